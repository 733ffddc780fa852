/*
 * Builds a Hessian client proxy for the interface type declared at a Spring injection point. The
 * interface's canonical name and package go into the factory as api-interface and
 * package-namespace header values. The target URL is the one registered in RemotingConfigManager
 * for that package. The proxy comes back cast to the caller's type.
 */
package com.spark.iron.remote;

import com.caucho.hessian.client.HessianProxy;
import com.spark.iron.cl.context.IronServiceContext;
import com.spark.iron.remote.hessian.HessianProxyWithContextFactory;

import java.net.MalformedURLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.beans.factory.InjectionPoint;
import org.springframework.beans.factory.annotation.Autowired;

public class RemoteServiceCall {

	@Autowired
	private static IronServiceContext ironServiceContext;

	public static <T> T getInstance(InjectionPoint ip) {

		Logger.getLogger(HessianProxy.class.getName()).setLevel(Level.FINEST);
		HessianProxyWithContextFactory factory = new HessianProxyWithContextFactory();

		factory.putContext("api-interface", ip.getDeclaredType().getCanonicalName());
		factory.putContext("package-namespace", ip.getDeclaredType().getPackage().getName());

		// A config must already be added for this package; otherwise getConfigValue returns null
		// and this line throws.
		String remoteServiceUrl = RemotingConfigManager.getInstance().getConfigValue(ip
				.getDeclaredType().getPackage().getName()).getRemoteServiceUrl();
		Object obj = null;

		factory.setOverloadEnabled(true);

		try {
			obj = factory.create(ip.getDeclaredType(), remoteServiceUrl);

		}
		catch (MalformedURLException e1) {
			throw new RuntimeException("Remote service url is malformed." + e1.toString());
		}
		return (T) obj;
	}

}
