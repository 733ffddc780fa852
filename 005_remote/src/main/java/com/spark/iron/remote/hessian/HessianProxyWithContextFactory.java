/*
 * Makes Hessian client proxies that carry a key-value map of context entries into a
 * HessianProxyWithContext handler, which sends them as request headers. Entries are added with
 * putContext, and create gives each new proxy's handler this factory's map.
 */
package com.spark.iron.remote.hessian;

import com.caucho.hessian.client.HessianProxyFactory;
import com.caucho.hessian.io.HessianRemoteObject;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates proxies whose calls send the entries given to putContext as request headers.
 */
public class HessianProxyWithContextFactory extends HessianProxyFactory {

	/**
	 * Written by putContext and handed to each proxy at creation.
	 */
	private Map<String, String> context = new HashMap<String, String>();

	public void putContext(String key, String value) {
		// A second put with the same key replaces the earlier value.
		context.put(key, value);
	}

	@Override
	public Object create(Class<?> api, URL url, ClassLoader loader) {
		HessianProxyWithContext handler = new HessianProxyWithContext(url, this, api);
		handler.setContext(context);
		// The proxy implements both the requested interface and HessianRemoteObject, and every
		// call on it goes to the handler.
		return Proxy.newProxyInstance(loader, new Class[] { api, HessianRemoteObject.class }, handler);
	}
}
