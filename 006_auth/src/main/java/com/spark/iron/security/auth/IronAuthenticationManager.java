/*
 * Contract for checking a username and password, giving either a String result or a User.
 */
package com.spark.iron.security.auth;

import com.spark.iron.security.model.User;

public interface IronAuthenticationManager {

    String USER = "user";

    String authenticate(String username, String password);

    User getUser(String username, String password);


}
