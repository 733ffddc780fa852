package com.spark.iron.dal;

import com.spark.iron.cl.annotation.dal.BooleanPattern;
import com.spark.iron.cl.annotation.dal.Column;
import com.spark.iron.cl.annotation.dal.Pattern;
import com.spark.iron.dal.utils.EnumConverter;
import com.spark.iron.dal.utils.IronDALException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.beanutils.converters.DateConverter;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.support.rowset.SqlRowSet;
import org.springframework.jdbc.support.rowset.SqlRowSetMetaData;

/**
 * The generic mapping of database result set records to user defined objects
 */
public class ResultSetMapper<T> implements RowMapper<T> {    
    /**
     * Always returns null. SQLCaller maps rows through mapRersultSetToObject instead.
     */
    @Override
    public T mapRow(ResultSet rs, int rowNum) throws SQLException {
        return null;
    }
    
    /**
     * Maps Resultset to a object
     * @param rs the row set to map
     * @param outputClass the class each row is mapped to
     * @return the mapped objects, or null if there are no rows
     */
    public List<T> mapRersultSetToObject(SqlRowSet rs, Class outputClass) {
        // Stays null until the first row is mapped, so an empty row set returns null rather than
        // an empty list.
        List<T> outputList = null;
        
        try {
            // make sure resultset is not null
            if (rs == null) {
                return null;
            }
            
            // get the resultset metadata
            SqlRowSetMetaData rsmd = rs.getMetaData();
            while (rs.next()) {
                // outputClass needs an accessible no-argument constructor. Reflection failures stop
                // mapping with IronDALException.
                T bean = (T) outputClass.newInstance();
                
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    // getColumnName() : to get the name of the column in the current result set
                    String columnName = rsmd.getColumnName(i + 1);
                    // getObject() : to get the value of the column in the current result set
                    Object columnValue = rs.getObject(i + 1);                    

                    // collect the fields of outputClass and all its superclasses
                    List<Field> fields = new ArrayList<Field>();
                    // Fields of the class and every superclass are collected again for each
                    // column. The class's own fields come first, so a subclass field is matched
                    // before a same-named superclass field.
                    fields.addAll(Arrays.asList(outputClass.getDeclaredFields()));
                    Class browsedClazz = outputClass;
                    while (browsedClazz.getSuperclass() != null) {
                        browsedClazz = browsedClazz.getSuperclass();
                        Field[] fieldArr = browsedClazz.getDeclaredFields();
                        if (fieldArr.length > 0) {
                            fields.addAll(Arrays.asList(fieldArr));
                        }
                    }                    
                    for (Field field : fields) {
                        String patternValue = "";
                        String trueValue = "";
                        String falseValue = "";
                        boolean nullOrEmptyValue = false;
                        boolean found = false;
                        // match the 'columnName' to attributes field name
                        if (field.getName().equalsIgnoreCase(columnName)
                                && (columnValue != null || field.isAnnotationPresent(BooleanPattern.class))) {
                            found = true;
                        }
                        
                        // match with attributes annotated column name
                        if (field.isAnnotationPresent(Column.class)
                                && !found) {
                            Column column = field.getAnnotation(Column.class);
                            if (column.name().equalsIgnoreCase(columnName)) {
                                found = true;
                            }
                        }                             
                        
                        // after mapping process continue if there is a match
                        if (found) {
                            // check the field type is of enum type
                            if(field.getType().isEnum()) {                                
                                // Enum fields are converted from the raw column value before the
                                // boolean and date handling below.
                                EnumConverter enumConverter = new EnumConverter(field.getType());
                                columnValue = enumConverter.convert(columnValue);
                            }                           
                            
                            //Retrieve the pattern for date type
                            if (field.isAnnotationPresent(Pattern.class)) {
                                Pattern pattern = field.getAnnotation(Pattern.class);
                                patternValue = pattern.value();
                            }

                            ///Retrieve the true/false values for boolean type
                            if (field.isAnnotationPresent(BooleanPattern.class)) {
                                BooleanPattern booleanAnnotation = field.getAnnotation(BooleanPattern.class);
                                trueValue = booleanAnnotation.trueValue();
                                falseValue = booleanAnnotation.falseValue();
                                nullOrEmptyValue = booleanAnnotation.nullOrEmptyValue();
                                
                                // With @BooleanPattern, null or empty text becomes
                                // nullOrEmptyValue. Any other text must equal trueValue or
                                // falseValue exactly, or mapping stops with IronDALException.
                                if (columnValue == null || "".equals(columnValue)) {
                                    columnValue = nullOrEmptyValue;
                                } else {                                
                                    if (trueValue.equals(columnValue.toString())) {
                                        columnValue = true;
                                    }
                                    else if (falseValue.equals(columnValue.toString())){
                                        columnValue = false;
                                    } else {
                                        throw new IronDALException("Boolean pattern is not mapped with SQL column name!");
                                    }
                                }
                            }     
                            
                            // The value is converted with this field's own pattern, so no other
                            // field or call sees it. A null default makes values that cannot be
                            // converted become null instead of throwing.
                            if (!patternValue.equals("")) {
                                DateConverter dateConverter = new DateConverter(null);
                                dateConverter.setLocale(Locale.US);
                                dateConverter.setPattern(patternValue);
                                columnValue = dateConverter.convert(Date.class, columnValue);
                            }       
                            
                            // setProperty converts columnValue to the field type through the
                            // registered converters. The break stops at the first matching field,
                            // so a column fills at most one field.
                            AbstractBeanUtils.setProperty(bean, field.getName(), columnValue);
                            break;
                        }
                    }
                }
                
                if (outputList == null) {
                    outputList = new ArrayList<T>();
                }
                
                outputList.add(bean);
            }
            
        } catch (IllegalAccessException e) {
            throw new IronDALException("Bean is not mapped. " + e);
        } catch (InstantiationException e) {
            throw new IronDALException("Bean is not mapped. " + e);
        } catch (InvocationTargetException e) {
            throw new IronDALException("Bean is not mapped. " + e);
        }    
        
        return outputList;
    }
}
