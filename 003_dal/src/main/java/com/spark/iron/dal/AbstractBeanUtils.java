package com.spark.iron.dal;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.ConvertUtilsBean;

/**
 * This class extends BeanUtils class from org.apache.commons.beanutils.
 * It provides access to ConvertUtilsBean instance.
 */
public class AbstractBeanUtils extends BeanUtils {
    
    /**
     * Returns ConvertUtilsBean instance.
     * @return the ConvertUtilsBean of the shared BeanUtilsBean instance
     */
    public static ConvertUtilsBean getConvertUtils() {
        // Reads the converters of the shared BeanUtilsBean, so converters registered here also
        // apply to later setProperty calls.
        return BeanUtilsBean.getInstance().getConvertUtils();
    }
}
