package com.spark.iron.remote;

import static org.junit.Assert.assertEquals;

import com.spark.iron.cl.context.IronServiceContext;
import com.spark.iron.example.CustomerExample;
import com.spark.iron.security.model.Customer;

import org.apache.catalina.startup.Tomcat;
import org.junit.Test;

public class RemoteServiceCallTest {

	@Test
	public void callAndContextCrossToTheServerInTomcat() throws Exception {
		Tomcat tomcat = CustomerExample.startServer();
		try {
			Customer customer = CustomerExample.client(tomcat.getConnector().getLocalPort(), "ali").getCustomer("1002");

			assertEquals("Ayse Fatma", customer.getAd());
			assertEquals("Izmir", customer.getAnaSube());
			assertEquals("ali", CustomerExample.server.getBean(IronServiceContext.class).getUserName());
		} finally {
			tomcat.stop();
			tomcat.destroy();
		}
	}

	@Test
	public void addConfigReplacesAnEarlierUrl() {
		RemotingConfigManager.getInstance().addConfig("com.spark.iron.test", "http://localhost:1/first");
		RemotingConfigManager.getInstance().addConfig("com.spark.iron.test", "http://localhost:2/second");
		assertEquals("http://localhost:2/second",
				RemotingConfigManager.getInstance().getConfigValue("com.spark.iron.test").getRemoteServiceUrl());
	}
}
