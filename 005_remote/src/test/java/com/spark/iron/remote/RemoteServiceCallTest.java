/*
 * Runs the example Hessian server in embedded Tomcat and calls it over HTTP. One test checks that
 * a call and its user context reach the server; others check that a service outside the exported
 * packages and a business-context header of the wrong type are refused. A last test checks
 * RemotingConfigManager's replacing addConfig. The server is started once for the class, and the
 * tests share its port and URL.
 */
package com.spark.iron.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.caucho.hessian.client.HessianConnectionException;
import com.caucho.hessian.io.Hessian2Output;
import com.spark.iron.cl.context.IronServiceContextSetter;
import com.spark.iron.example.CustomerExample;
import com.spark.iron.example.CustomerService;
import com.spark.iron.remote.hessian.HessianProxyWithContextFactory;
import com.spark.iron.security.model.Customer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.stereotype.Service;
import org.springframework.util.Base64Utils;
import org.springframework.util.SerializationUtils;

public class RemoteServiceCallTest {

	/**
	 * Shared by all tests; started in startServer and stopped in stopServer.
	 */
	private static Tomcat tomcat;
	private static String url;

	public interface InternalService {
		String secret();
	}

	/** a service bean of the server whose package is not exported */
	@Service("internalService")
	public static class InternalServiceImpl implements InternalService {
		@Override
		public String secret() {
			return "secret";
		}
	}

	@BeforeClass
	public static void startServer() throws Exception {
		// The extra service is registered before the server starts, so the bean exists on the
		// server although its package is not exported.
		CustomerExample.server.register(InternalServiceImpl.class);
		tomcat = CustomerExample.startServer();
		// getLocalPort gives the port the connector actually bound, which the client and raw calls
		// use.
		url = "http://localhost:" + tomcat.getConnector().getLocalPort() + "/RemoteServerService";
	}

	@AfterClass
	public static void stopServer() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	@Test
	public void callAndContextCrossToTheServerInTomcat() throws Exception {
		// The server prints the user it sees to System.out, so output is captured here and
		// restored in finally even if the call fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			// The client is made for user "ali", and customer "1002" is expected to come back as
			// Ayse Fatma from Izmir.
			Customer customer = CustomerExample.client(tomcat.getConnector().getLocalPort(), "ali").getCustomer("1002");

			assertEquals("Ayse Fatma", customer.getAd());
			assertEquals("Izmir", customer.getAnaSube());
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("User seen by the server: ali"));
	}

	@Test
	public void serviceOutsideTheExportedPackagesIsRefused() throws Exception {
		CustomerExample.client(tomcat.getConnector().getLocalPort(), "ali");
		HessianProxyWithContextFactory factory = new HessianProxyWithContextFactory();
		// The api-interface header names the interface to call; the server answers an unexported
		// one with HTTP 500, which Hessian reports as a connection exception.
		factory.putContext("api-interface", InternalService.class.getName());
		InternalService internal = (InternalService) factory.create(InternalService.class, url);
		try {
			internal.secret();
			fail("a service outside the exported packages must not be called");
		} catch (HessianConnectionException e) {
			assertTrue(e.getMessage().contains("500"));
		}
	}

	@Test
	public void businessContextHoldingAnotherTypeIsRefused() throws Exception {
		IronServiceContextSetter context = new IronServiceContextSetter();
		context.setUserRole(1);
		context.setTahsilTL(new BigDecimal("1.50"));
		// A serialized context of the expected type is accepted with 200, while a serialized Date
		// is refused with 500.
		assertEquals(200, call(context));
		assertEquals(500, call(new Date()));
	}

	/**
	 * Builds the request by hand: the interface header, a business-context header holding the
	 * Base64 of the Java-serialized object, then a Hessian 2 call to getCustomer, and returns only
	 * the HTTP status.
	 */
	private static int call(Object businessContext) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("api-interface", CustomerService.class.getName());
		connection.setRequestProperty("business-context",
				Base64Utils.encodeToString(SerializationUtils.serialize(businessContext)));
		Hessian2Output output = new Hessian2Output(connection.getOutputStream());
		output.call("getCustomer", new Object[] { "1001" });
		output.flush();
		return connection.getResponseCode();
	}

	@Test
	public void addConfigReplacesAnEarlierUrl() {
		RemotingConfigManager.getInstance().addConfig("com.spark.iron.test", "http://localhost:1/first");
		// With true as the third argument the second URL replaces the first under the same key.
		RemotingConfigManager.getInstance().addConfig("com.spark.iron.test", "http://localhost:2/second", true);
		assertEquals("http://localhost:2/second",
				RemotingConfigManager.getInstance().getConfigValue("com.spark.iron.test").getRemoteServiceUrl());
	}
}
