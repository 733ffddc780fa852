/*
 * Gives code outside Spring's beans static access to the ApplicationContext that created this
 * component. The field stays null until Spring creates the component and calls
 * setApplicationContext.
 */
package com.spark.iron.remote.hessian;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class ApplicationContextProvider implements ApplicationContextAware {

	/**
	 * Static, so a later context replaces the earlier one for all callers.
	 */
	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) {
		applicationContext = context;
	}

	public static ApplicationContext getApplicationContext() {
		return applicationContext;
	}
}
