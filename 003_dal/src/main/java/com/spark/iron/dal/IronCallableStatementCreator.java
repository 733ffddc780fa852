/*
 * Builds a JDBC call from an ordered parameter list: createCallableStatement writes an
 * escape-syntax call string whose placeholder count follows the list size, prepares it on the
 * given connection, then binds each parameter at its 1-based position. An anonymous block skips
 * the generated string and is prepared from callableName exactly as written.
 */
package com.spark.iron.dal;

import com.spark.iron.dal.model.IronSqlParam;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.CallableStatementCreator;

/**
 * The CallableStatement is created with respect to input parameters.
 */
public class IronCallableStatementCreator implements CallableStatementCreator {
    
    private List<IronSqlParam> params;
    private ApiType apiType;
    private String callableName;
    
    public IronCallableStatementCreator(List<IronSqlParam> params, ApiType apiType, String callableName){
        this.apiType = apiType;
        this.params = params;
        this.callableName = callableName;
    }
    
    @Override
    public CallableStatement createCallableStatement(Connection connection) throws SQLException {
        StringBuilder callStr = new StringBuilder();
        callStr.append("{ ");
        
        // With three params and name p the loop adds "?," twice and "?)}" closes it, giving "{
        // call p(?,?,?)}".
        if (apiType.equals(ApiType.PROCEDURE)) {
            callStr.append("call " + callableName + "(");
            for (int i=0; i<params.size()-1; i++) {
                callStr.append("?,");
            }
            
            callStr.append("?)}");
        } else if (apiType.equals(ApiType.FUNCTION)) {
            // Position 1 is the "? =" return slot, so the first parameter in the list fills it and
            // the rest become arguments; three params and name f give "{ ? = call f(?,?)}", one
            // param gives "{ ? = call f} ".
            callStr.append("? = call " + callableName);
            if (params.size() > 2) {
                callStr.append("(");
                for (int i=0; i<params.size()-2; i++) {
                    callStr.append("?,");
                }
                callStr.append("?)}");
            } else if (params.size() == 2) {
                callStr.append("(?)}");
            } else {
                callStr.append("} ");
            }
        }
        
        // An ANONYMOUS_BLOCK is prepared as given in callableName.
        CallableStatement cs = connection.prepareCall(apiType.equals(ApiType.ANONYMOUS_BLOCK) ? callableName : callStr.toString());
        
        // A parameter can be both bound and registered for output, as an in-out parameter is.
        for (int i=1; i<=params.size(); i++) {
            if (params.get(i-1).isInputValueProvided()) {
                cs.setObject(i, params.get(i-1).getValue());
            }
            
            if (params.get(i-1).isReturnTypeSupported()) {
                cs.registerOutParameter(i, params.get(i-1).getSqlType());
            }
        }
                
        return cs;
    }
    
}
