package com.spark.iron.dal;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * The service interface for capturing console output log
 * produced by a database API.
 */
public interface DBMSConsoleOutput {

    /**
     * It is responsible for getting the resulting console log output.
     * 
     * @return the collected console log
     */
    public String getConsoleLog();

    /**
     * It is used for collecting the console output log.
     * 
     * @param cs the statement the console output is collected for
     * 
     * @throws SQLException 
     */
    public void collectConsoleOutput(CallableStatement cs) throws SQLException;

    /**
     * Releases the resources held by this service.
     * @throws SQLException 
     */
    public void close() throws SQLException;
}
