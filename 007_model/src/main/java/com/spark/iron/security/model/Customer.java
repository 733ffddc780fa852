/*
 * Holds five string values of one customer as a serializable bean. It is filled either through the
 * all-fields constructor or through the empty constructor followed by setters. Nothing is checked
 * or defaulted, so any field may be null.
 */
package com.spark.iron.security.model;

import java.io.Serializable;

public class Customer implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -284929546280728796L;
	
	private String mobisNo;
	private String ad;
	private String anaSube;
	private String musteriTip;
	private String durum;
	
	/**
	 * Leaves every field null until the setters run.
	 */
	public Customer() {
	}

	public Customer(String mobisNo, String ad, String anaSube, String musteriTip, String durum) {
		this.mobisNo = mobisNo;
		this.ad = ad;
		this.anaSube = anaSube;
		this.musteriTip = musteriTip;
		this.durum = durum;
	}

	public String getMobisNo() {
		return mobisNo;
	}

	public void setMobisNo(String mobisNo) {
		this.mobisNo = mobisNo;
	}

	public String getAd() {
		return ad;
	}

	public void setAd(String ad) {
		this.ad = ad;
	}

	public String getAnaSube() {
		return anaSube;
	}

	public void setAnaSube(String anaSube) {
		this.anaSube = anaSube;
	}

	public String getMusteriTip() {
		return musteriTip;
	}

	public void setMusteriTip(String musteriTip) {
		this.musteriTip = musteriTip;
	}

	public String getDurum() {
		return durum;
	}

	public void setDurum(String durum) {
		this.durum = durum;
	}

}
