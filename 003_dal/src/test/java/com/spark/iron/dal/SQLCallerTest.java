/*
 * Runs SQLCaller against an in-memory Derby database bound in a test JNDI context under the FCDEV
 * name. It covers mapping rows to beans through field names and annotations, single and primitive
 * results, updates and batches, procedures, functions, anonymous blocks, and the settings call. It
 * also checks that a service context is pushed to the database before the statement, and the
 * mapping and lookup errors. The tables and Java procedures are created once for the class, so
 * tests that insert rows share them.
 */
package com.spark.iron.dal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.spark.iron.cl.annotation.dal.BooleanPattern;
import com.spark.iron.cl.annotation.dal.Column;
import com.spark.iron.cl.annotation.dal.Pattern;
import com.spark.iron.cl.context.IronServiceContextSetter;
import com.spark.iron.dal.SQLCaller.SQLExecuteBuilder;
import com.spark.iron.dal.model.IronSqlParam;
import com.spark.iron.dal.utils.DataSourceConstants;
import com.spark.iron.dal.utils.DataSourceHelper;
import com.spark.iron.dal.utils.IronDALException;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.lookup.DataSourceLookupFailureException;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

public class SQLCallerTest {

	/**
	 * Records the arguments of each call Derby makes to setDbValues; it is static because Derby
	 * runs procedures as static methods, and the context test clears it first.
	 */
	private static final List<List<Object>> dbValueCalls = new ArrayList<>();

	@BeforeClass
	public static void bindDatabase() throws Exception {
		// create=true builds the in-memory database on first connection, so no files are needed.
		DriverManagerDataSource ds = new DriverManagerDataSource("jdbc:derby:memory:fcdev;create=true");
		// Binding the data source under FCDEV's value lets jndiName(FCDEV) find it; FCTEST is
		// never bound, which the last test relies on.
		SimpleNamingContextBuilder.emptyActivatedContextBuilder().bind(DataSourceConstants.FCDEV.getValue(), ds);
		JdbcTemplate jdbc = new JdbcTemplate(ds);
		jdbc.execute("CREATE TABLE PERSON (ID INT, NAME VARCHAR(20), FULL_NAME VARCHAR(40), ACTIVE CHAR(1),"
				+ " BIRTH VARCHAR(10), STATUS CHAR(1))");
		jdbc.update("INSERT INTO PERSON VALUES (1, 'ali', 'Ali Veli', 'E', '15/01/1990', 'A'),"
				+ " (2, 'ayse', 'Ayse Fatma', 'H', '28/02/1985', 'P')");
		jdbc.execute("CREATE TABLE NOTE (ID INT, TEXT VARCHAR(20))");
		// Each Derby procedure or function below runs the public static method of this class named
		// after this prefix.
		String java = " PARAMETER STYLE JAVA NO SQL LANGUAGE JAVA EXTERNAL NAME 'com.spark.iron.dal.SQLCallerTest.";
		jdbc.execute("CREATE PROCEDURE CALC(IN A INT, OUT DOUBLED INT, INOUT TOTAL INT)" + java + "calc'");
		jdbc.execute("CREATE FUNCTION TWICE(X INT) RETURNS INT" + java + "twice'");
		jdbc.execute("CREATE PROCEDURE P_KS_YDT_PSL_SET_DB_VALUES(BRANCH INT, USERID INT, CHANNEL INT,"
				+ " IP VARCHAR(40), ROLE INT, UNITE INT, GMSUBE INT, IL VARCHAR(20), BANK INT, DOMAIN VARCHAR(20),"
				+ " VERSION VARCHAR(10), IMZA INT, VEZNE VARCHAR(10), FULLNAME VARCHAR(40), KASAILK VARCHAR(10),"
				+ " KASAKOD VARCHAR(10), TAHSILTL DECIMAL(10,2), TEDIYETL DECIMAL(10,2), TAHSILYP DECIMAL(10,2),"
				+ " TEDIYEYP DECIMAL(10,2))" + java + "setDbValues'");
	}

	/**
	 * Derby passes OUT and INOUT parameters as one-element arrays; with a = 5 and total = 10,
	 * doubled becomes 10 and total becomes 15.
	 */
	public static void calc(int a, int[] doubled, int[] total) {
		doubled[0] = a * 2;
		total[0] += a;
	}

	public static int twice(int x) {
		return x * 2;
	}

	/**
	 * The parameter order must match P_KS_YDT_PSL_SET_DB_VALUES, because Derby maps by position.
	 */
	public static void setDbValues(Integer branchNo, Integer userId, Integer channelNo, String clientIp,
			Integer userRole, Integer uniteNo, Integer gmSubeNo, String ilAd, Integer bankNo, String domain,
			String version, Integer imzaDerecesi, String vezneModel, String fullName, String kasaIlk, String kasaKod,
			BigDecimal tahsilTL, BigDecimal tediyeTL, BigDecimal tahsilYP, BigDecimal tediyeYP) {
		dbValueCalls.add(Arrays.asList(branchNo, userId, channelNo, clientIp, userRole, uniteNo, gmSubeNo, ilAd,
				bankNo, domain, version, imzaDerecesi, vezneModel, fullName, kasaIlk, kasaKod, tahsilTL, tediyeTL,
				tahsilYP, tediyeYP));
	}

	/**
	 * Holds one-letter codes that the STATUS column carries, so 'A' must map to ACTIVE and 'P' to
	 * PASSIVE through value and fromValue.
	 */
	public enum Status {
		ACTIVE("A"), PASSIVE("P");

		private final String code;

		Status(String code) {
			this.code = code;
		}

		public String value() {
			return code;
		}

		/**
		 * Returns null for a code that matches no constant.
		 */
		public static Status fromValue(String code) {
			for (Status status : values()) {
				if (status.code.equals(code))
					return status;
			}
			return null;
		}
	}

	/**
	 * The id sits in a superclass, so mapping the ID column shows that inherited fields are
	 * filled.
	 */
	public static class Entity {
		private int id;

		public void setId(int id) {
			this.id = id;
		}
	}

	public static class Person extends Entity {
		private String name;
		@Column(name = "FULL_NAME")
		private String fullName;
		@BooleanPattern(trueValue = "E", falseValue = "H", nullOrEmptyValue = false)
		private boolean active;
		@Pattern("dd/MM/yyyy")
		private Date birth;
		private Status status;
		@BooleanPattern(trueValue = "E", falseValue = "H", nullOrEmptyValue = true)
		private boolean approved;

		public void setName(String name) {
			this.name = name;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

		public void setActive(boolean active) {
			this.active = active;
		}

		public void setBirth(Date birth) {
			this.birth = birth;
		}

		public void setStatus(Status status) {
			this.status = status;
		}

		public void setApproved(boolean approved) {
			this.approved = approved;
		}
	}

	/**
	 * Has no constructor without arguments, so the mapper cannot create it and must fail.
	 */
	public static class NoDefaultConstructor {
		public NoDefaultConstructor(int id) {
		}
	}

	/**
	 * Every query here goes through FCDEV with a bean or primitive mapper; null is passed when no
	 * rows are read.
	 */
	private static <T> SQLExecuteBuilder<T> fcdev(String sql, Class<T> mapperClass) {
		return new SQLExecuteBuilder<T>().jndiName(DataSourceConstants.FCDEV).sqlText(sql).mapperClass(mapperClass);
	}

	@Test
	public void listResultMapsRowsToBeans() {
		// ID > 0 selects both rows, and ORDER BY ID puts ali first.
		List<Person> people = fcdev("SELECT * FROM PERSON WHERE ID > ? ORDER BY ID", Person.class).addParameter(0)
				.execute().listResult();

		assertEquals(2, people.size());
		Person ali = people.get(0);
		// The cast is needed because id is private to Entity and cannot be reached through the
		// Person type.
		assertEquals(1, ((Entity) ali).id);
		assertEquals("ali", ali.name);
		assertEquals("Ali Veli", ali.fullName);
		assertTrue(ali.active);
		assertFalse(people.get(1).active);
		// The deprecated constructor counts years from 1900 and months from zero, so (90, 0, 15)
		// is midnight on 15 January 1990, matching '15/01/1990' read with dd/MM/yyyy.
		assertEquals(new Date(90, 0, 15), ali.birth);
		assertEquals(Status.ACTIVE, ali.status);
		assertEquals(Status.PASSIVE, people.get(1).status);
		// A NULL column with nullOrEmptyValue = true gives true.
		assertTrue(fcdev("SELECT CAST(NULL AS CHAR(1)) AS APPROVED FROM PERSON", Person.class).execute().singleResult().approved);

		// A query with no rows gives null rather than an empty list.
		assertNull(fcdev("SELECT * FROM PERSON WHERE ID < 0", Person.class).execute().listResult());
	}

	@Test
	public void singleResultReturnsFirstRowOrPrimitive() {
		// Only the first row is mapped; with the order descending that is ayse, and fields with no
		// column keep their defaults.
		assertEquals("ayse", fcdev("SELECT NAME FROM PERSON ORDER BY ID DESC", Person.class).execute()
				.singleResult().name);
		// With int.class as mapper the single column comes back boxed as an Integer.
		assertEquals(Integer.valueOf(2), fcdev("SELECT COUNT(*) FROM PERSON", int.class).execute().singleResult());
	}

	@Test
	public void updateAndUpdateBatch() {
		// update returns the row count, and updateBatch returns one count for each added parameter
		// array.
		assertEquals(1, fcdev("INSERT INTO NOTE VALUES (?, ?)", null).addParameter(1).addParameter("one").execute()
				.update());
		assertArrayEquals(new int[] { 1, 1 }, fcdev("INSERT INTO NOTE VALUES (?, ?)", null)
				.addToBatch(new Object[] { 2, "two" }).addToBatch(new Object[] { 3, "three" }).execute().updateBatch());
		assertEquals(Integer.valueOf(3), fcdev("SELECT COUNT(*) FROM NOTE", int.class).execute().singleResult());
	}

	/**
	 * Starts a CALC call with 5 as the IN parameter; each test then registers the OUT and INOUT
	 * slots in parameter order.
	 */
	private static SQLExecuteBuilder<Object> calc() {
		return new SQLExecuteBuilder<Object>().jndiName(DataSourceConstants.FCDEV).procedureName("CALC").addParameter(5);
	}

	@Test
	public void procedureResultsWithInOutAndInOutParameters() throws Exception {
		// The list holds one entry per parameter in order: null for the IN slot, 10 for doubled,
		// and 10 + 5 = 15 for the INOUT total.
		assertEquals(Arrays.asList(null, 10, 15), calc().registerOutParam(Types.INTEGER, "doubled")
				.registerInOutParam(Types.INTEGER, 10).execute().procedureListResult());

		// The map is keyed by the registered names and holds only returned values, so the IN
		// parameter adds no entry and the size is 2.
		Map<String, Object> result = calc().registerOutParam(Types.INTEGER, "doubled")
				.registerInOutParam(Types.INTEGER, "total", 10).execute().procedureMapResult();
		assertEquals(10, result.get("doubled"));
		assertEquals(15, result.get("total"));
		assertEquals(2, result.size());

		// An OUT parameter registered without a name cannot be a map key, so map mode refuses it
		// with a DataAccessException.
		try {
			calc().registerOutParam(Types.INTEGER).registerInOutParam(Types.INTEGER, "total", 10).execute()
					.procedureMapResult();
			fail("an unnamed out parameter must be refused");
		} catch (DataAccessException e) {
			assertTrue(e.getMessage().contains("Names for return parameters must be specified."));
		}
	}

	@Test
	public void anonymousBlockIsPreparedAsGiven() {
		// doubled has no input value but returns one; total sends 10 and also returns; the first
		// parameter only sends 5.
		IronSqlParam doubled = new IronSqlParam(Types.INTEGER, null);
		doubled.setInputValueProvided(false);
		doubled.setReturnTypeSupported(true);
		IronSqlParam total = new IronSqlParam(Types.INTEGER, 10);
		total.setReturnTypeSupported(true);
		List<IronSqlParam> params = Arrays.asList(new IronSqlParam(Types.INTEGER, 5), doubled, total);
		// With ANONYMOUS_BLOCK the SQL text is sent as given, and the LIST callback returns the
		// same list as procedureListResult.
		assertEquals(Arrays.asList(null, 10, 15), new JdbcTemplate(DataSourceHelper.getDataSource(DataSourceConstants.FCDEV))
				.execute(new IronCallableStatementCreator(params, ApiType.ANONYMOUS_BLOCK, "CALL CALC(?, ?, ?)"),
						new IronCallableStatementCallbackImpl(params, IronCallableStatementCallbackImpl.CallableReturnType.LIST)));
	}

	@Test
	public void functionResultReturnsTheValueRegisteredFirst() {
		// The OUT parameter registered first receives the function's return value; 21 doubled
		// gives 42.
		assertEquals(42, new SQLExecuteBuilder<Object>().jndiName(DataSourceConstants.FCDEV).functionName("TWICE")
				.registerOutParam(Types.INTEGER).addParameter(21).execute().functionResult());
	}

	@Test
	public void dbSettingCallsTheNamedProcedure() {
		SQLCaller<Object> caller = new SQLExecuteBuilder<Object>().jndiName(DataSourceConstants.FCDEV).execute();
		// The procedure name is set on the field, so dbSetting calls CALC with the list values in
		// order.
		caller.dbSettingApiName = "CALC";
		Map<String, Object> result = caller.dbSetting(Arrays.asList(5, 10));
		// The keys come out upper-cased as DOUBLED and TOTAL, unlike the names chosen by the
		// caller at 583.
		assertEquals(10, result.get("DOUBLED"));
		assertEquals(15, result.get("TOTAL"));
	}

	@Test
	public void serviceContextIsSetInTheDatabaseBeforeTheStatement() {
		dbValueCalls.clear();
		// Without addServiceContext no settings procedure is called, so nothing is recorded.
		fcdev("SELECT COUNT(*) FROM PERSON", int.class).execute().singleResult();
		assertTrue(dbValueCalls.isEmpty());

		IronServiceContextSetter context = new IronServiceContextSetter();
		context.setBranchNo(1);
		context.setUserId(2);
		context.setChannelNo(3);
		context.setClientIp("127.0.0.1");
		context.setUserRole(5);
		context.setUniteNo(6);
		context.setGmSubeNo(7);
		context.setIlAd("Ankara");
		context.setBankNo(9);
		context.setDomain("dom");
		context.setImzaDerecesi(12);
		context.setVezneModel("vm");
		context.setFullName("Ali Veli");
		context.setKasaIlk("ki");
		context.setKasaKod("kk");
		context.setTahsilTL(new BigDecimal("17.00"));
		context.setTediyeTL(new BigDecimal("18.00"));
		context.setTahsilYP(new BigDecimal("19.00"));
		context.setTediyeYP(new BigDecimal("20.00"));
		fcdev("SELECT COUNT(*) FROM PERSON", int.class).addServiceContext(context).execute().singleResult();

		// One call is recorded with the setter values in the procedure's order; the version slot
		// holds a fixed text although the version is never set here.
		assertEquals(Arrays.asList(Arrays.asList(1, 2, 3, "127.0.0.1", 5, 6, 7, "Ankara", 9, "dom", "27062018", 12,
				"vm", "Ali Veli", "ki", "kk", new BigDecimal("17.00"), new BigDecimal("18.00"),
				new BigDecimal("19.00"), new BigDecimal("20.00"))), dbValueCalls);
	}

	/**
	 * 'X' matches neither E nor H, so mapping stops with IronDALException instead of taking a
	 * default.
	 */
	@Test(expected = IronDALException.class)
	public void unmatchedBooleanPatternStopsMapping() {
		fcdev("SELECT 'X' AS ACTIVE FROM PERSON", Person.class).execute().listResult();
	}

	@Test(expected = IronDALException.class)
	public void beanWithoutNoArgumentConstructorStopsMapping() {
		fcdev("SELECT * FROM PERSON", NoDefaultConstructor.class).execute().listResult();
	}

	/**
	 * FCTEST has no JNDI binding, so the data source lookup fails before any SQL runs.
	 */
	@Test(expected = DataSourceLookupFailureException.class)
	public void unboundJndiNameFailsLookup() {
		new SQLExecuteBuilder<Object>().jndiName(DataSourceConstants.FCTEST).sqlText("VALUES 1").execute().update();
	}
}
