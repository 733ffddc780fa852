package com.spark.iron.example;

import com.spark.iron.security.model.Customer;

/**
 * The example's remote service: reads a customer by number.
 */
public interface CustomerService {

	Customer getCustomer(String mobisNo);
}
