/*
 * Read-only view of per-session request data: user name, encrypted password, client IP and sponsor
 * user id, with string constants naming each value as a key.
 */
package com.spark.iron.cl.context;

import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;
import org.springframework.web.context.WebApplicationContext;

/**
 * Session scope with a TARGET_CLASS proxy means longer-lived beans hold a proxy, and each call
 * reaches the instance bound to the current HTTP session.
 */
@Component
@Scope(value = WebApplicationContext.SCOPE_SESSION, proxyMode = ScopedProxyMode.TARGET_CLASS)
public interface IronServiceContext {

	/** the key for username value */
	public static final String USER_NAME = "userName";

	/** the key for encrypted password */
	public static final String ENC_PASSWORD = "encPassword";

	/** the key for client ip for request */
	public static final String CLIENT_IP = "clientIp";

	/** the key for sponsorUserId for request */
	public static final String SPONSORUSERID = "sponsorUserId";

	public abstract String getUserName();

	public abstract String getEncPassword();

	public abstract String getClientIp();

	public abstract String getSponsorUserId();

}
