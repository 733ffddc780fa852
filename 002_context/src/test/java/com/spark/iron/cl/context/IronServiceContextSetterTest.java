/*
 * Checks that the service context is session scoped: values written through
 * IronServiceContextSetter during one session's request are read back in that session after
 * another session has written its own. A web application context over a mock servlet context is
 * used, because session scope only exists in a web context.
 */
package com.spark.iron.cl.context;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;

public class IronServiceContextSetterTest {

	/**
	 * Clears the request bound to the thread so no session leaks into later tests run on the same
	 * thread.
	 */
	@After
	public void unbindRequest() {
		RequestContextHolder.resetRequestAttributes();
	}

	/**
	 * Binds a mock request carrying the given session to the current thread; Spring resolves
	 * session-scoped beans through this binding, so it must be called before each setter call.
	 */
	private static void requestIn(MockHttpSession session) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setSession(session);
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
	}

	@Test
	public void eachSessionKeepsItsOwnContext() {
		AnnotationConfigWebApplicationContext context = new AnnotationConfigWebApplicationContext();
		context.setServletContext(new MockServletContext());
		context.register(IronServiceContextSetter.class);
		context.refresh();
		IronServiceContextSetter setter = context.getBean(IronServiceContextSetter.class);
		MockHttpSession ali = new MockHttpSession();
		MockHttpSession veli = new MockHttpSession();

		// Both sessions write a user name in turn, and ali's session is bound again last, so the
		// read must see "ali" and not the later "veli".
		requestIn(ali);
		setter.setUserName("ali");
		requestIn(veli);
		setter.setUserName("veli");
		requestIn(ali);

		// Only the setter class was registered, yet a bean is found by the IronServiceContext type
		// and it sees the value the setter wrote for this session.
		assertEquals("ali", context.getBean(IronServiceContext.class).getUserName());
		context.close();
	}
}
