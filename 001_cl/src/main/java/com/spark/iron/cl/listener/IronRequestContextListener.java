/*
 * Registers Spring's RequestContextListener with the servlet container through @WebListener, so
 * each request thread has its current request bound.
 */
package com.spark.iron.cl.listener;

import javax.servlet.annotation.WebListener;

import org.springframework.web.context.request.RequestContextListener;

@WebListener
public class IronRequestContextListener extends RequestContextListener {

}
