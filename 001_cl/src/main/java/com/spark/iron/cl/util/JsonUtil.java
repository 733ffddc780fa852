/*
 * Reads a single top-level field from a JSON text. Each call parses the whole string again with a
 * new ObjectMapper, and a parse failure is rethrown as IronTechnicalException.
 */
package com.spark.iron.cl.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.spark.iron.cl.exception.IronTechnicalException;

import java.io.IOException;
import java.util.Date;

public final class JsonUtil {
	private static JsonNode getJsonNode(String jsonString) {
		ObjectMapper mapper = new ObjectMapper();
		try {
			return mapper.readTree(jsonString);
		} catch (IOException e) {
			throw new IronTechnicalException(e);
		}
	}

	public static String getStringValue(String jsonString, String paramName) {
		String result;

		// toString gives the JSON form, so a text value still has its quotes; cutting the first
		// and last character turns "\"abc\"" into abc, while escapes inside stay as written.
		result = getJsonNode(jsonString).get(paramName).toString().substring(1);
		return result.substring(0, result.length() - 1);
	}

	public static int getIntValue(String jsonString, String paramName) {
		return getJsonNode(jsonString).get(paramName).asInt();
	}

	public static Date getDateValue(String jsonString, String paramName) {
		// The field is read as epoch milliseconds.
		Long milliseconds = getJsonNode(jsonString).get(paramName).asLong();
		return new Date(milliseconds);
	}
}
