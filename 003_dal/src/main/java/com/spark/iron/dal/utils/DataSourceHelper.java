package com.spark.iron.dal.utils;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabase;
import org.springframework.jdbc.datasource.lookup.JndiDataSourceLookup;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.transaction.jta.JtaTransactionManager;

@EnableTransactionManagement
@Configuration
public class DataSourceHelper {

	/**
	 * Static and shared across all callers, a HashMap with no synchronization.
	 */
	private static Map<String, DataSource> dsMap = new HashMap<String, DataSource>();
	private static EmbeddedDatabase embeddedDS;

	/**
	 * Returns the source bound under the JNDI name, looked up on first use and cached after.
	 */
	public static DataSource getDataSource(DataSourceConstants datasourceJndiName) {

		JndiDataSourceLookup lookup = new JndiDataSourceLookup();
		DataSource ds = null;

		// The first call for a name looks it up; a name bound to nothing throws the lookup error.
		if (dsMap.get(datasourceJndiName.getValue()) == null) {
			ds = lookup.getDataSource(datasourceJndiName.getValue());
			if (ds != null) {
				dsMap.put(datasourceJndiName.getValue(), ds);
			}
		}
		return dsMap.get(datasourceJndiName.getValue());
	}

	@Bean
	public PlatformTransactionManager txManager() {

		return new JtaTransactionManager();

	}
}
