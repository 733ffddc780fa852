/*
 * Contract for an authority check that takes no arguments and reports its outcome as a String.
 */
package com.spark.iron.security.auth;

public interface IronAuthorizeManager {
    String checkUserAuthority();
}
