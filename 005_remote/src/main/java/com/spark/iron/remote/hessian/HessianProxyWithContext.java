/*
 * A Hessian client proxy that adds headers to every call. First comes the current
 * IronServiceContext from the Spring context, Java-serialized and Base64-encoded as
 * business-context. Then come Hessian's default headers, then each entry of the context map given
 * to setContext.
 */
package com.spark.iron.remote.hessian;

import com.caucho.hessian.client.HessianConnection;
import com.caucho.hessian.client.HessianProxy;
import com.caucho.hessian.client.HessianProxyFactory;
import com.spark.iron.cl.context.IronServiceContext;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.springframework.aop.scope.ScopedObject;
import org.springframework.util.Base64Utils;
import org.springframework.util.SerializationUtils;

public class HessianProxyWithContext extends HessianProxy {

	private static final long serialVersionUID = 1L;
	
	

	/**
	 * Empty until setContext, which replaces the map reference without copying it.
	 */
	private Map<String, String> context = new HashMap<String, String>();

	protected HessianProxyWithContext(URL url, HessianProxyFactory factory, Class<?> type) {
		super(url, factory, type);
	}

	protected HessianProxyWithContext(URL url, HessianProxyFactory factory) {
		super(url, factory);
	}

	protected void setContext(Map<String, String> context) {
		this.context = context;
	}

	@Override
	protected void addRequestHeaders(HessianConnection conn) {


		// Looked up on every call, so the header carries the context visible in the caller's
		// current scope.
		Object ironServiceContext = ApplicationContextProvider.getApplicationContext()
				.getBean(IronServiceContext.class);
		// the session's own object is sent, not the proxy that reaches it
		if (ironServiceContext instanceof ScopedObject)
			ironServiceContext = ((ScopedObject) ironServiceContext).getTargetObject();
		String businessContext ="";
		if ("".equals(ironServiceContext)||ironServiceContext != null) {
			

		 // SerializationUtils uses standard Java serialization, so the context must be
		 // Serializable; the server reads it back under its class filter.
		 businessContext = Base64Utils.encodeToString(SerializationUtils.serialize(ironServiceContext));
		}
		conn.addHeader("business-context", businessContext);
		super.addRequestHeaders(conn);

		// These entries, such as api-interface and package-namespace, let the server pick the
		// service to export.
		for (Map.Entry<String, String> e : context.entrySet()) {
			conn.addHeader(e.getKey(), e.getValue());
		}
	}

}
