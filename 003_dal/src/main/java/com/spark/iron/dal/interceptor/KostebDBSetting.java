/*
 * Before a service does its database work, copies the caller's session attributes from the service
 * context into the database by calling one stored procedure through the given JdbcTemplate. The
 * arguments are collected in a list in a fixed order and passed as positional parameters. A null
 * context skips the call entirely.
 */
package com.spark.iron.dal.interceptor;

import com.spark.iron.cl.context.IronServiceContext;

import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

@Component
public class KostebDBSetting implements DBSettingInterceptor {

	@Override
	public void beforeExecute(IronServiceContext param, JdbcTemplate jdbcTemplate) {
		if (param != null) {
			List<Object> variables = new ArrayList<Object>();
			

			// Fixed version code, sent as the eleventh argument between the getDomain and
			// getImzaDerecesi values.
			String versionCode = "27062018";

			// Binding is positional: each add fills the next of the twenty placeholders, so
			// reordering or dropping one shifts every later argument.
			variables.add(param.getBranchNo());
			variables.add(param.getUserId());
			variables.add(param.getChannelNo());
			variables.add(param.getClientIp());
			variables.add(param.getUserRole());
			variables.add(param.getUniteNo());
			variables.add(param.getGmSubeNo());
			variables.add(param.getIlAd());
			variables.add(param.getBankNo());
			variables.add(param.getDomain());
			variables.add(versionCode);
			variables.add(param.getImzaDerecesi());
			variables.add(param.getVezneModel());
			variables.add(param.getFullName());
			variables.add(param.getKasaIlk());
			variables.add(param.getKasaKod());
			variables.add(param.getTahsilTL());
			variables.add(param.getTediyeTL());
			variables.add(param.getTahsilYP());
			variables.add(param.getTediyeYP());
			
			jdbcTemplate.update("call P_KS_YDT_PSL_SET_DB_VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", variables.toArray());
		}
	}

}
