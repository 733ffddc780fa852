/*
 * Holds one user account as a serializable bean: a numeric id, a username, a password string, a
 * creation timestamp, a validated flag and a sponsor user id. The values come in through the full
 * constructor or the setters, and the getters return them unchanged. Nothing is validated or
 * derived.
 */
package com.spark.iron.security.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class User implements Serializable  {

	private static final long serialVersionUID = 1729233968475466613L;
	
	private int userId;
	
	private String username;
	
	/**
	 * Stored exactly as passed in, because no method here transforms it.
	 */
	private String encPasswd; 
	
	private Timestamp createDate;
	
	private boolean isValidated;
	
	/**
	 * With the empty constructor, this reads as 0 and isValidated reads as false until they are
	 * set.
	 */
	private int sponsorUserId;
	
	public User() {
		
	}

	public User(int userId, String username, String encPasswd, Timestamp createDate, boolean isValidated,
			int sponsorUserId) {
		this.userId = userId;
		this.username = username;
		this.encPasswd = encPasswd;
		this.createDate = createDate;
		this.isValidated = isValidated;
		this.sponsorUserId = sponsorUserId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getEncPasswd() {
		return encPasswd;
	}

	public void setEncPasswd(String encPasswd) {
		this.encPasswd = encPasswd;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	/**
	 * The isValidated/setValidated pair makes the bean property name "validated".
	 */
	public boolean isValidated() {
		return isValidated;
	}

	public void setValidated(boolean isValidated) {
		this.isValidated = isValidated;
	}

	public int getSponsorUserId() {
		return sponsorUserId;
	}

	public void setSponsorUserId(int sponsorUserId) {
		this.sponsorUserId = sponsorUserId;
	}
	
	

}
