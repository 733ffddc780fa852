/*
 * Answers the example's customer lookup on the server side: it prints the user name from the
 * injected service context, then reads the CUSTOMER row with the given number through the FCDEV
 * data source as a Customer.
 */
package com.spark.iron.example;

import com.spark.iron.cl.context.IronServiceContext;
import com.spark.iron.dal.SQLCaller;
import com.spark.iron.dal.utils.DataSourceConstants;
import com.spark.iron.security.model.Customer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerServiceImpl implements CustomerService {

	@Autowired
	private IronServiceContext ironServiceContext;

	@Override
	public Customer getCustomer(String mobisNo) {
		System.out.println("User seen by the server: " + ironServiceContext.getUserName());
		// The number goes in as a bound parameter rather than into the SQL text.
		return new SQLCaller.SQLExecuteBuilder<Customer>().jndiName(DataSourceConstants.FCDEV)
				.sqlText("SELECT * FROM CUSTOMER WHERE MOBISNO = ?").addParameter(mobisNo)
				.mapperClass(Customer.class).execute().singleResult();
	}
}
