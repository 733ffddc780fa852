package com.spark.iron.dal.interceptor;

import com.spark.iron.cl.context.IronServiceContext;

import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

@Component
public class KostebDBSetting implements DBSettingInterceptor {

    /**
     * Runs before a statement is executed through the given JdbcTemplate.
     */
    @Override
    public void beforeExecute(IronServiceContext ironServiceContext, JdbcTemplate jdbcTemplate) {

        // With no service context the interceptor does nothing, so the template is left untouched
        // before execution.
        if(ironServiceContext == null) {
            return;
        }



        List<Object> infoList = new ArrayList<>();
    }

}
