package com.spark.iron.dal.interceptor;

import com.spark.iron.cl.context.IronServiceContext;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Implementations run once per service call, before the data layer executes, using the caller's
 * context and the same JdbcTemplate.
 */
public interface DBSettingInterceptor {

	/**
	 * 
	 * ben servise ilk erişimde verilerin db de karşılığı olan paket ve fonksyonũ çağrır
	 * 
	 * @param param
	 * @param jdbcTemplate
	 */
	public void beforeExecute(IronServiceContext param, JdbcTemplate jdbcTemplate);

}
