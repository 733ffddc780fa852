package com.spark.iron.dal;

import com.spark.iron.dal.model.IronSqlParam;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;

/**
 * The result is collected from corresponding output parameter and 
 * is placed to the return object.
 *
 */
public class IronCallableStatementCallbackImpl implements CallableStatementCallback<Object> {
    
    private List<IronSqlParam> params;
    private CallableReturnType returnType;
    
    /**
     * Shape of the value returned by doInCallableStatement.
     */
    protected enum CallableReturnType {
        MAP, LIST;
    }
    
    public IronCallableStatementCallbackImpl(List<IronSqlParam> params, CallableReturnType returnType) {
        this.params = params;
        this.returnType = returnType;
    }
    
    /**
     * Runs the prepared call, then reads back each parameter marked as returning a value. JDBC
     * positions are 1-based, so position i reads params index i-1.
     */
    @Override
    public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
        //execute SQL statement
        cs.executeUpdate();
        
        //store results of SQL statement into corresponding output parameters
        //and return them as List object 
        if (returnType.equals(CallableReturnType.LIST)) {
            List<Object> returnList = new ArrayList<Object>();
            for (int i=1; i<=params.size(); i++) {
                if (params.get(i-1).isReturnTypeSupported()) {
                    returnList.add(cs.getObject(i));
                } else {
                    // Input-only positions get a null placeholder so list indexes match parameter
                    // positions. For a FUNCTION call, index 0 holds the value of the leading "?
                    // =".
                    returnList.add(null);
                }
            }
            
            return returnList;
        } 
        //store results of SQL statement into corresponding output parameters
        //and return them as Map object 
        else if (returnType.equals(CallableReturnType.MAP)) {
            Map<String, Object> returnMap = new HashMap<String, Object>();
            for (int i=1; i<=params.size(); i++) {
                if (params.get(i-1).isReturnTypeSupported()) {
                    // Map entries are keyed by parameter name, so every returned parameter needs a
                    // name. Input-only parameters are left out of the map.
                    if (params.get(i-1).getName() == null || params.get(i-1).getName() == "") {
                        throw new SQLException("Names for return parameters must be specified.");
                    }
                    
                    returnMap.put(params.get(i-1).getName(), cs.getObject(i));
                }
            }
            
            return returnMap;
        }
        
        // Not reached for either enum value.
        return null;
    }
    
}
