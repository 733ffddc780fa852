package com.spark.iron.example;

import com.spark.iron.cl.context.IronServiceContextSetter;
import com.spark.iron.cl.listener.IronRequestContextListener;
import com.spark.iron.dal.utils.DataSourceConstants;
import com.spark.iron.remote.RemoteServiceCall;
import com.spark.iron.remote.RemotingConfigManager;
import com.spark.iron.remote.configuration.HessianServerConfiguration;
import com.spark.iron.remote.hessian.ApplicationContextProvider;
import com.spark.iron.security.model.Customer;

import java.io.File;
import java.util.Map;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.springframework.beans.factory.InjectionPoint;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Scope;
import org.springframework.context.support.SimpleThreadScope;
import org.springframework.core.env.MapPropertySource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * Calls CustomerService over Hessian, from a client Spring context to a server one in embedded
 * Tomcat, and prints the customer whose number is given; the server prints the user name it saw.
 */
public class CustomerExample {

	/** the server's Spring context, held by its DispatcherServlet */
	public static final AnnotationConfigWebApplicationContext server = new AnnotationConfigWebApplicationContext();

	public static void main(String[] args) throws Exception {
		Tomcat tomcat = startServer();
		try {
			CustomerService customerService = client(tomcat.getConnector().getLocalPort(), "example-user");
			Customer customer = customerService.getCustomer(args[0]);
			if (customer == null) {
				System.out.println("No customer " + args[0]);
			} else {
				System.out.println("Customer " + customer.getMobisNo() + ": " + customer.getAd() + ", branch "
						+ customer.getAnaSube() + ", type " + customer.getMusteriTip() + ", status " + customer.getDurum());
			}
		} finally {
			tomcat.stop();
			tomcat.destroy();
		}
	}

	/**
	 * Binds a Derby database with a CUSTOMER table under java:/jdbc/fcdev and serves the server
	 * context, which exports the interfaces of CustomerService's package, on a free port.
	 */
	public static Tomcat startServer() throws Exception {
		DriverManagerDataSource ds = new DriverManagerDataSource("jdbc:derby:memory:fcdev;create=true");
		SimpleNamingContextBuilder.emptyActivatedContextBuilder().bind(DataSourceConstants.FCDEV.getValue(), ds);
		JdbcTemplate jdbc = new JdbcTemplate(ds);
		jdbc.execute("CREATE TABLE CUSTOMER (MOBISNO VARCHAR(10), AD VARCHAR(40), ANASUBE VARCHAR(20),"
				+ " MUSTERITIP VARCHAR(10), DURUM VARCHAR(10))");
		jdbc.update("INSERT INTO CUSTOMER VALUES ('1001', 'Ali Veli', 'Ankara', 'Bireysel', 'Aktif'),"
				+ " ('1002', 'Ayse Fatma', 'Izmir', 'Kurumsal', 'Pasif')");

		server.getEnvironment().getPropertySources().addFirst(new MapPropertySource("example",
				Map.of("remote.package-namespaces", CustomerService.class.getPackageName())));
		// client and server share this JVM, so both define their context proxies in one class loader
		server.setClassLoader(CustomerExample.class.getClassLoader());
		server.register(HessianServerConfiguration.class, IronServiceContextSetter.class, CustomerServiceImpl.class);
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(new File("target", "tomcat").getAbsolutePath());
		tomcat.setPort(0);
		Context context = tomcat.addContext("", null);
		context.addApplicationListener(IronRequestContextListener.class.getName());
		Tomcat.addServlet(context, "dispatcher", new DispatcherServlet(server)).setLoadOnStartup(1);
		context.addServletMappingDecoded("/", "dispatcher");
		tomcat.getConnector();
		tomcat.start();
		return tomcat;
	}

	/**
	 * Builds the client context against the server on the given port, with the user name set on
	 * the client's service context, and returns its remote CustomerService. The calling thread
	 * stands for the user's HTTP session.
	 */
	public static CustomerService client(int port, String userName) {
		RemotingConfigManager.getInstance().addConfig(CustomerService.class.getPackage().getName(),
				"http://localhost:" + port + "/RemoteServerService", true);
		AnnotationConfigApplicationContext client = new AnnotationConfigApplicationContext();
		client.getBeanFactory().registerScope("session", new SimpleThreadScope());
		client.register(IronServiceContextSetter.class, ApplicationContextProvider.class, RemoteServices.class, Caller.class);
		client.refresh();
		client.getBean(IronServiceContextSetter.class).setUserName(userName);
		return client.getBean(Caller.class).customerService;
	}

	public static class RemoteServices {
		@Bean
		@Scope("prototype")
		public CustomerService customerService(InjectionPoint injectionPoint) {
			return RemoteServiceCall.getInstance(injectionPoint);
		}
	}

	public static class Caller {
		@Autowired
		private CustomerService customerService;
	}
}
