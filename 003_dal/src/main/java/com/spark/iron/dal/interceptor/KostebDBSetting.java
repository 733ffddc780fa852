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
		// A null context skips the call entirely, leaving no session values set.
		if (param != null) {
			List<Object> variableMap = new ArrayList<Object>();
			

			// Fixed value sent as the eleventh argument, between domain and signature level.
			String versionCode = "27062018";

			variableMap.add(param.getBranchNo());
			variableMap.add(param.getUserId());
			variableMap.add(param.getChannelNo());
			variableMap.add(param.getClientIp());
			variableMap.add(param.getUserRole());
			variableMap.add(param.getUniteNo());
			variableMap.add(param.getGmSubeNo());
			variableMap.add(param.getIlAd());
			variableMap.add(param.getBankNo());
			variableMap.add(param.getDomain());
			variableMap.add(versionCode);
			variableMap.add(param.getImzaDerecesi());
			variableMap.add(param.getVezneModel());
			variableMap.add(param.getFullName());
			variableMap.add(param.getKasaIlk());
			variableMap.add(param.getKasaKod());
			variableMap.add(param.getTahsilTL());
			variableMap.add(param.getTediyeTL());
			variableMap.add(param.getTahsilYP());
			variableMap.add(param.getTediyeYP());
			
			// The twenty values are bound by position, so the list order must match the
			// procedure's parameter order exactly.
			jdbcTemplate.update("call P_KS_YDT_PSL_SET_DB_VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", variableMap.toArray());
		}
	}

}
