package com.spark.iron.dal.utils;

import com.spark.iron.cl.util.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class EnumConverter<T extends Enum<T>> {

	Class<T> type;

	public EnumConverter(Class<T> type) {
		this.type = type;
	}

	/**
	 * convert Object to generic Enum
	 * 
	 * @param value
	 * @return
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 * @throws InvocationTargetException
	 * @throws SecurityException
	 * @throws InstantiationException
	 */
	public Enum<T> convert(Object value) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException,
			SecurityException, InstantiationException {
		// Uses the first declared static one-parameter method named fromValue, get or value,
		// ignoring case; declared-method order is unspecified by reflection.
		for (Method method : type.getDeclaredMethods()) {
			if (Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1 && (method.getName().equalsIgnoreCase("fromValue") || method.getName().equalsIgnoreCase("get") || method.getName().equalsIgnoreCase("value"))) {
				// A null value throws here.
				value = StringUtil.stringToType(value.toString(), method.getParameters()[0].getType()); // value type cast the method's argument type
				return (Enum<T>) method.invoke(type, value);
			}
		}
		// Null when the enum declares none of those factory methods.
		return null;
	}
}
