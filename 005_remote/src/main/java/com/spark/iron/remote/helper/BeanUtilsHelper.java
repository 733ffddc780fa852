/*
 * Converts source into a new object of target's class through Jackson property mapping; the target
 * object itself is left unchanged.
 */
package com.spark.iron.remote.helper;

import com.fasterxml.jackson.databind.ObjectMapper;

public class BeanUtilsHelper {
    public static Object copyProperties(Object source, Object target) {
        ObjectMapper mapper=new ObjectMapper();
        return mapper.convertValue(source, target.getClass());
    }
}
