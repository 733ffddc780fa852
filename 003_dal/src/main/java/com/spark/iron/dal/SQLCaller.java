/*
 * Runs SQL text, stored procedures and functions against a data source chosen by a
 * DataSourceConstants key. Callers fill a SQLExecuteBuilder, whose execute() only constructs a
 * SQLCaller holding its settings; nothing reaches the database until a result method such as
 * listResult, update or functionResult is called. Each of those builds a fresh JdbcTemplate
 * through getJdbcTemplate, which applies the fetch, row, timeout and warning settings and runs
 * KostebDBSetting.beforeExecute first. Query rows are mapped to mapperClazz by ResultSetMapper,
 * while procedures and functions go through IronCallableStatementCreator and
 * IronCallableStatementCallbackImpl over the shared callableParams list.
 */
package com.spark.iron.dal;

import com.spark.iron.cl.context.IronServiceContext;
import com.spark.iron.dal.interceptor.KostebDBSetting;
import com.spark.iron.dal.model.IronSqlParam;
import com.spark.iron.dal.utils.DataSourceConstants;
import com.spark.iron.dal.utils.DataSourceHelper;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.SqlInOutParameter;
import org.springframework.jdbc.core.SqlOutParameter;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;
import org.springframework.jdbc.support.rowset.SqlRowSet;
import org.springframework.lang.Nullable;

public class SQLCaller<T> {
    
    /**
     * Holds the rows of the latest listResult or singleResult query; each run replaces it, and it
     * is null when the query returned no rows.
     */
    private List<T> list;
    
    private DataSourceConstants datasourceJndiName;
    
    /**
     * Positional arguments for sqlText, the i-th element bound to the i-th "?"; after construction
     * this is the builder's own list, not a copy.
     */
    private List<Object> variables = new ArrayList<Object>();

    /**
     * Ordered callable parameters; list index i maps to statement position i+1, so for a function
     * index 0 is the return slot.
     */
    private List<IronSqlParam> callableParams = new ArrayList<>();
    
    private String sqlText;
    
    private Class<T> mapperClazz;
    
    /**
     * One Object[] per batch run, read only by updateBatch.
     */
    private List<Object[]> batchVariables = new ArrayList<Object[]>(); 
    
    /**
     * JdbcTemplate's own default is also true; false makes SQL warnings raise an exception instead
     * of being logged.
     */
    private boolean ignoreWarnings = true;

    private String sequenceFunctionName;
    
    private String functionName;
    
    private String procedureName;
    
    /**
     * Passed to KostebDBSetting.beforeExecute before every template-based execution.
     */
    private IronServiceContext ironServiceContext;
    
    /**
     * Reassigned on each getJdbcTemplate call, so it refers to the template of the execution in
     * progress.
     */
    private JdbcTemplate jdbcTemplate;
    
    /**
     * Procedure name read by dbSetting; the builder has no setter for it, so it must be assigned
     * directly before dbSetting is called.
     */
    public String dbSettingApiName;    
    
    /**
     * The value -1 here and in maxRows and queryTimeout leaves the JDBC driver's defaults in
     * place, because JdbcTemplate only applies values other than -1.
     */
    private int fetchSize = -1;
    
    private int maxRows = -1;
    
    private int queryTimeout = -1;
    
    
    private SQLCaller() {
        System.out.println("service installed.");
    }
    
    /**
     * Assigns the builder's list references rather than copying them, so parameters added to the
     * builder after execute() are still seen by this caller.
     */
    private SQLCaller(SQLExecuteBuilder<T> sqlExecuter) {
        this.datasourceJndiName = sqlExecuter.datasourceJndiName;
        this.fetchSize = sqlExecuter.fetchSize;
        this.ignoreWarnings = sqlExecuter.ignoreWarnings;
        this.mapperClazz = sqlExecuter.mapperClazz;
        this.maxRows = sqlExecuter.maxRows;
        this.queryTimeout = sqlExecuter.queryTimeout;
        this.sqlText = sqlExecuter.sqlText;
        this.variables = sqlExecuter.variables;
        this.batchVariables = sqlExecuter.batchVariables;
        this.functionName = sqlExecuter.functionName;
        this.procedureName = sqlExecuter.procedureName;
        this.sequenceFunctionName = sqlExecuter.sequenceFunctionName;
        this.ironServiceContext = sqlExecuter.ironServiceContext;
        this.callableParams = sqlExecuter.callableParams;
    }
    
    /**
     * A new template is created for every execution; the field must be assigned before preExecute
     * runs, because preExecute reads the field rather than taking a parameter.
     */
    private JdbcTemplate getJdbcTemplate() {
        jdbcTemplate = new JdbcTemplate(DataSourceHelper.getDataSource(datasourceJndiName));
        jdbcTemplate.setFetchSize(fetchSize);
        jdbcTemplate.setIgnoreWarnings(ignoreWarnings);
        jdbcTemplate.setQueryTimeout(queryTimeout);
        jdbcTemplate.setMaxRows(maxRows);
        preExecute();
        return jdbcTemplate;
    }

    private void preExecute() {
        new KostebDBSetting().beforeExecute(ironServiceContext, jdbcTemplate);
    }
    
    /**
     * queryForRowSet reads the rows into a disconnected row set, and ResultSetMapper then turns
     * each row into a new mapperClazz instance.
     */
    private void executeQueryForList(){
        SqlRowSet sqlRowSet = this.getJdbcTemplate().queryForRowSet(sqlText, this.variables.toArray());
        ResultSetMapper<T> resultSetMapper = new ResultSetMapper<>();
        this.list = resultSetMapper.mapRersultSetToObject(sqlRowSet, mapperClazz);
    }
    
    /**
     * Runs the query again on every call and returns null, not an empty list, when there are no
     * rows.
     */
    public List<T> listResult() {
        executeQueryForList();
        return list;
    }
    
    /**
     * For primitive classes such as int.class, queryForObject expects exactly one row with one
     * column and throws otherwise; for other classes all rows are mapped and only the first is
     * returned, or null when there are none.
     */
    public T singleResult() {
        if(mapperClazz.isPrimitive()){
            return this.getJdbcTemplate().queryForObject(sqlText, this.variables.toArray(), mapperClazz);
        }else{
            executeQueryForList();
            if(list!=null && list.size()>0){
                return list.get(0);
            }
            return null;
        }
    }

    /**
     * Binds variables in order and returns the number of affected rows.
     */
    public int update(){
        return this.getJdbcTemplate().update(sqlText, this.variables.toArray());
    }
    
    /**
     * Returns one update count per batch entry; for example, two addToBatch calls give an array of
     * length two.
     */
    public int[] updateBatch(){
        // Executes sqlText once per array added with addToBatch; variables is not used here.
        return this.getJdbcTemplate().batchUpdate(sqlText,this.batchVariables);
    }

    /**
     * Calls procedureName with one placeholder per callable parameter; the list has one entry per
     * parameter, null where a parameter returns no output. A SQLException raised inside is
     * translated by JdbcTemplate into a DataAccessException.
     */
    public List<Object> procedureListResult() throws SQLException{
        IronCallableStatementCreator psc = new IronCallableStatementCreator(callableParams, ApiType.PROCEDURE, procedureName);
        IronCallableStatementCallbackImpl callback =  new IronCallableStatementCallbackImpl(callableParams, IronCallableStatementCallbackImpl.CallableReturnType.LIST);
        return (List<Object>) getJdbcTemplate().execute(psc, callback);
    }
    
    /**
     * Returns output values keyed by parameter name; an output registered without a name makes the
     * callback throw, so the named registerOutParam and registerInOutParam overloads are needed
     * here.
     */
    public Map<String, Object> procedureMapResult() throws SQLException{
        IronCallableStatementCreator psc = new IronCallableStatementCreator(callableParams, ApiType.PROCEDURE, procedureName);
        IronCallableStatementCallbackImpl callback = new IronCallableStatementCallbackImpl(callableParams, IronCallableStatementCallbackImpl.CallableReturnType.MAP);
        return (Map<String, Object>) getJdbcTemplate().execute(psc, callback);
    }
    
    /**
     * Element 0 is the value at statement position 1, the "? =" return slot, so the first callable
     * parameter must be the function's output. Example: registerOutParam(Types.NUMERIC) then
     * addParameter("A") builds "{ ? = call fn(?)}" and returns the numeric result.
     */
    public Object functionResult() {
        IronCallableStatementCreator psc = new IronCallableStatementCreator(callableParams, ApiType.FUNCTION, functionName);
        IronCallableStatementCallbackImpl callback =  new IronCallableStatementCallbackImpl(callableParams, IronCallableStatementCallbackImpl.CallableReturnType.LIST);
        List<Object> result = (List<Object>) getJdbcTemplate().execute(psc, callback);
        return result.get(0);
    }

    /**
     * Uses its own template without the fetch, row, timeout and warning settings and without
     * preExecute; SimpleJdbcCall passes the arguments in list order.
     */
    public Map<String, Object> dbSetting(List<Object> variables) {
        JdbcTemplate jdbcTemplate=new JdbcTemplate(DataSourceHelper.getDataSource(datasourceJndiName));
        SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName(this.dbSettingApiName);
        return simpleJdbcCall.execute(variables.toArray());
    }
    
    /**
     * Collects settings and parameters, and execute() hands them to a new SQLCaller. Every
     * addParameter call appends to both variables and callableParams, so plain SQL and callable
     * execution see the same order.
     */
    public static class SQLExecuteBuilder<T>{
        
        /**
         * Handed to DataSourceHelper.getDataSource on every execution; it stays null unless
         * jndiName is called.
         */
        private DataSourceConstants datasourceJndiName;
        
        private final List<Object> variables = new ArrayList<Object>();
        
        private String sqlText;
        
        private Class<T> mapperClazz;
        
        /**
         * Receives both addParameter values and registered out or in-out parameters, so its order
         * is the order of those calls.
         */
        private List<IronSqlParam> callableParams = new ArrayList<>();
        
        private final List<Object[]> batchVariables = new ArrayList<Object[]>();
        
        private String sequenceFunctionName;

        private String functionName;

        private String procedureName;
        
        private boolean ignoreWarnings = true;
        
        private IronServiceContext ironServiceContext;
        
        private boolean consoleOutputEnabled;
        
        private String anonymousSQLBlock;
        
        private int fetchSize = -1;

        private int maxRows = -1;

        private int queryTimeout = -1;

        private boolean skipResultsProcessing = false;

        private boolean skipUndeclaredResults = false;

        private boolean resultsMapCaseInsensitive = false;
        
        public SQLExecuteBuilder() {
        }

        public SQLExecuteBuilder<T> addServiceContext(IronServiceContext value) {
            this.ironServiceContext = value;
            return this;
        }
        
        public SQLExecuteBuilder<T> anonymousSQLBlock(String value) {
            this.anonymousSQLBlock = value;
            return this;
        }
        
        public SQLExecuteBuilder<T> jndiName(DataSourceConstants datasourceJndiName) {
            this.datasourceJndiName = datasourceJndiName;
            return this;
        }
        
        public SQLExecuteBuilder<T> addSequenceFunction(String value){
            sequenceFunctionName = value;
            return this;
        }
        
        /**
         * Inserted into the generated "? = call" string as written.
         */
        public SQLExecuteBuilder<T> functionName(String value) {
            this.functionName = value;
            return this;
        }
        
        /**
         * Stores the array reference itself; each array supplies the arguments for one run of
         * sqlText in updateBatch.
         */
        public SQLExecuteBuilder<T> addToBatch(Object[] value) {
            this.batchVariables.add(value);
            return this;
        }
        
        /**
         * Inserted into the generated "call" string as written.
         */
        public SQLExecuteBuilder<T> procedureName(String value) {
            this.procedureName = value;
            return this;
        }
        
        /**
         * Adds to callableParams only, not to variables: the parameter takes a statement position
         * but no plain-SQL argument, carries no input value and is marked for output. The name
         * becomes its key in procedureMapResult.
         */
        public SQLExecuteBuilder<T> registerOutParam(int sqlType, @Nullable String name) {
            SqlOutParameter outParameter = new SqlOutParameter(name, sqlType);
            IronSqlParam ironSqlParam = new IronSqlParam(outParameter, null);
            ironSqlParam.setInputValueProvided(false);
            ironSqlParam.setReturnTypeSupported(true);
            this.callableParams.add(ironSqlParam);
            return this;
        }
        
        /**
         * Behaves like the named overload with a null name, which procedureMapResult rejects.
         */
        public SQLExecuteBuilder<T> registerOutParam(int sqlType) {
            SqlOutParameter outParameter = new SqlOutParameter(null, sqlType);
            IronSqlParam ironSqlParam = new IronSqlParam(outParameter, null);
            ironSqlParam.setInputValueProvided(false);
            ironSqlParam.setReturnTypeSupported(true);
            this.callableParams.add(ironSqlParam);
            return this;
        }
        
        /**
         * The value is bound as input and the same position is also registered for output, so the
         * returned list or map holds the value the database wrote back.
         */
        public SQLExecuteBuilder<T> registerInOutParam(int sqlType, @Nullable String name, Object value) {
            SqlInOutParameter inOutParameter = new SqlInOutParameter(name, sqlType);
            IronSqlParam ironSqlParam = new IronSqlParam(inOutParameter, value);
            ironSqlParam.setReturnTypeSupported(true);
            this.callableParams.add(ironSqlParam);
            return this;
        }
        
        public SQLExecuteBuilder<T> registerInOutParam(int sqlType, Object value) {
            SqlInOutParameter inOutParameter = new SqlInOutParameter(null, sqlType);
            IronSqlParam ironSqlParam = new IronSqlParam(inOutParameter, value);
            ironSqlParam.setReturnTypeSupported(true);
            this.callableParams.add(ironSqlParam);
            return this;
        }

        /**
         * A null date is still appended to both lists so later positions do not shift; otherwise
         * the millisecond value is wrapped in java.sql.Date and typed as DATE.
         */
        public SQLExecuteBuilder<T> addParameter(Date value) {
            java.sql.Date sqlDate = null;
            if(value!=null){
                sqlDate = new java.sql.Date(value.getTime());
            }
            IronSqlParam ironSqlParam = new IronSqlParam(java.sql.Types.DATE, sqlDate);
            
            this.callableParams.add(ironSqlParam);
            this.variables.add(sqlDate);
            
            return this;
        }
        
        public SQLExecuteBuilder<T> addParameter(String value) {
            IronSqlParam ironSqlParam = new IronSqlParam(java.sql.Types.VARCHAR, value);
            this.callableParams.add(ironSqlParam);
            this.variables.add(value);
            return this;
        }
        
        /**
         * Primitive values are boxed when stored, for example 5 becomes Integer 5 typed INTEGER;
         * the long, double and float overloads use NUMERIC, DOUBLE and FLOAT.
         */
        public SQLExecuteBuilder<T> addParameter(int value) {
            IronSqlParam ironSqlParam = new IronSqlParam(java.sql.Types.INTEGER, value);
            this.callableParams.add(ironSqlParam);
            this.variables.add(value);
            return this;
        }
        
        public SQLExecuteBuilder<T> addParameter(BigDecimal value) {
            IronSqlParam ironSqlParam = new IronSqlParam(java.sql.Types.DECIMAL, value);
            this.callableParams.add(ironSqlParam);
            this.variables.add(value);
            return this;
        }
        
        public SQLExecuteBuilder<T> addParameter(long value) {
            IronSqlParam ironSqlParam = new IronSqlParam(java.sql.Types.NUMERIC, value);
            this.callableParams.add(ironSqlParam);
            this.variables.add(value);
            return this;
        }
        
        public SQLExecuteBuilder<T> addParameter(double value) {
            IronSqlParam ironSqlParam = new IronSqlParam(java.sql.Types.DOUBLE, value);
            this.callableParams.add(ironSqlParam);
            this.variables.add(value);
            return this;
        }
        
        public SQLExecuteBuilder<T> addParameter(float value) {
            IronSqlParam ironSqlParam = new IronSqlParam(java.sql.Types.FLOAT, value);
            this.callableParams.add(ironSqlParam);
            this.variables.add(value);
            return this;
        }
        
        /**
         * Read by listResult, singleResult, update and updateBatch; procedure and function calls
         * do not use it.
         */
        public SQLExecuteBuilder<T> sqlText(String sqlText) {
            this.sqlText = sqlText;
            return this;
        }
        
        /**
         * Target class for row mapping; ResultSetMapper needs a no-argument constructor and
         * matches columns to fields by name ignoring case or by a Column annotation.
         */
        public SQLExecuteBuilder<T> mapperClass(Class<T> mapperClazz) {
            this.mapperClazz = mapperClazz;
            return this;
        }

        /**
         * See javadoc for JdbcTemplate
         * @param ignoreWarnings
         * @return
         */
        public SQLExecuteBuilder<T> ignoreWarnings(boolean ignoreWarnings) {
            this.ignoreWarnings = ignoreWarnings;
            return this;
        }

        /**
         * See javadoc for JdbcTemplate
         * @param fetchSize
         * @return
         */
        public SQLExecuteBuilder<T> fetchSize(int fetchSize) {
            this.fetchSize = fetchSize;
            return this;
        }

        /**
         * See javadoc for JdbcTemplate
         * @param maxRows
         * @return
         */
        public SQLExecuteBuilder<T> maxRows(int maxRows) {
            this.maxRows = maxRows;
            return this;
        }

       /**
         * See javadoc for JdbcTemplate
         * @param queryTimeout
         * @return
         */
        public SQLExecuteBuilder<T> queryTimeout(int queryTimeout) {
            this.queryTimeout = queryTimeout;
            return this;
        }

        public SQLExecuteBuilder<T> skipResultsProcessing(boolean skipResultsProcessing) {
            this.skipResultsProcessing = skipResultsProcessing;
            return this;
        }

        public SQLExecuteBuilder<T> skipUndeclaredResults(boolean skipUndeclaredResults) {
            this.skipUndeclaredResults = skipUndeclaredResults;
            return this;
        }
        
        public SQLExecuteBuilder<T> resultsMapCaseInsensitive(boolean resultsMapCaseInsensitive) {
            this.resultsMapCaseInsensitive = resultsMapCaseInsensitive;
            return this;
        }
        
        /**
         * Only constructs the caller; the SQL runs when one of its result methods is called, and
         * each such call runs it again.
         */
        public SQLCaller<T> execute() {
            return new SQLCaller<T>(this);
        }        
    }
}
