package com.spark.iron.example;

import com.spark.iron.dal.SQLCaller;
import com.spark.iron.dal.utils.DataSourceConstants;
import com.spark.iron.security.model.Customer;

import org.springframework.stereotype.Service;

@Service
public class CustomerServiceImpl implements CustomerService {

	@Override
	public Customer getCustomer(String mobisNo) {
		return new SQLCaller.SQLExecuteBuilder<Customer>().jndiName(DataSourceConstants.FCDEV)
				.sqlText("SELECT * FROM CUSTOMER WHERE MOBISNO = ?").addParameter(mobisNo)
				.mapperClass(Customer.class).execute().singleResult();
	}
}
