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
	 * Returns the cached source for the JNDI name, or null when nothing is cached for it.
	 */
	public static DataSource getDataSource(DataSourceConstants datasourceJndiName) {

		JndiDataSourceLookup lookup = new JndiDataSourceLookup();
		DataSource ds = null;

		// The cache is filled only when ds is non-null, and ds is never assigned here, so this
		// branch adds nothing.
		if (dsMap.get(datasourceJndiName.getValue()) == null) {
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
