/*
 * Holds the per-session user context as plain fields, each read by its IronServiceContext getter
 * and written by a matching setter with no checks or conversion. Whatever fills the context calls
 * the setters once the values are known, and later readers in the same HTTP session see those
 * values through the getters. Nothing is computed or derived here. Values left unset stay at Java
 * defaults: 0 for int fields, and null for String, Integer and BigDecimal fields.
 */
package com.spark.iron.cl.context;

import java.io.Serializable;
import java.math.BigDecimal;

import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

/**
 * This is the mutable implementation behind the read-only interface. Code that fills the context
 * uses the setters, and consumers should depend only on IronServiceContext. It is kept in the
 * HTTP session, behind a class-based proxy, as IronServiceContext describes.
 */
@Component
@Scope(value = "session", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class IronServiceContextSetter implements IronServiceContext, Serializable {

	/**
	 * A fixed serial version lets a serialized session holding this bean be read back, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The fields are public, yet code holding the injected proxy must use the getters and setters:
	 * a class-based proxy forwards method calls to the session's instance, but reading or writing
	 * a field touches the proxy object itself.
	 */
	public String userName;
	public int userId;
	/**
	 * Integer rather than int, so an unset role is null and can be told apart from a role of 0.
	 */
	public Integer userRole;
	public String clientIp;
	public String applicationUri;
	public String provider;
	public String language;
	public String fullName;
	public int branchNo;
	/**
	 * channelNo is also Integer, so null means it was never set, while the other numeric ids are
	 * int and cannot tell unset from 0.
	 */
	public Integer channelNo;
	public int portfoyNo;
	public String portfoyAd;
	public int uniteNo;
	public int gmSubeNo;
	public String ilAd;
	public int bankNo;
	public String domain;
	public String calTarStr;
	public int imzaDerecesi;
	public String vezneModel;
	public String kasaIlk;
	public String kasaKod;
	/**
	 * The four amounts are stored exactly as passed. BigDecimal values cannot change after
	 * creation, so holding the caller's instance keeps the amount fixed, and null is stored as is.
	 */
	public BigDecimal tahsilTL;
	public BigDecimal tediyeTL;
	public BigDecimal tahsilYP;
	public BigDecimal tediyeYP;
	/**
	 * Holds the string exactly as given; nothing here encrypts or checks it.
	 */
	public String encPassword;
	public String sponsorUserId;

	@Override
	public String getUserName() {
		return this.userName;
	}

	@Override
	public int getUserId() {
		return this.userId;
	}

	@Override
	public Integer getUserRole() {
		return this.userRole;
	}

	@Override
	public String getClientIp() {
		return this.clientIp;
	}

	@Override
	public String getApplicationUri() {
		return this.applicationUri;
	}

	@Override
	public String getProvider() {
		return this.provider;
	}

	@Override
	public String getLanguage() {
		return this.language;
	}

	@Override
	public String getFullName() {
		return this.fullName;
	}

	@Override
	public int getBranchNo() {
		return this.branchNo;
	}

	/**
	 * Setters assign without validation, so null, empty or repeated values simply replace the
	 * previous one, and the latest call always wins.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserRole(Integer userRole) {
		this.userRole = userRole;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public void setApplicationUri(String applicationUri) {
		this.applicationUri = applicationUri;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setBranchNo(int branchNo) {
		this.branchNo = branchNo;
	}

	@Override
	public Integer getChannelNo() {
		return channelNo;
	}

	public void setChannelNo(Integer channelNo) {
		this.channelNo = channelNo;
	}

	@Override
	public int getPortfoyNo() {
		return portfoyNo;
	}

	public void setPortfoyNo(int portfoyNo) {
		this.portfoyNo = portfoyNo;
	}

	@Override
	public String getPortfoyAd() {
		return portfoyAd;
	}

	public void setPortfoyAd(String portfoyAd) {
		this.portfoyAd = portfoyAd;
	}

	@Override
	public int getUniteNo() {
		return uniteNo;
	}

	public void setUniteNo(int uniteNo) {
		this.uniteNo = uniteNo;
	}

	@Override
	public int getGmSubeNo() {
		return gmSubeNo;
	}

	public void setGmSubeNo(int gmSubeNo) {
		this.gmSubeNo = gmSubeNo;
	}

	@Override
	public String getIlAd() {
		return ilAd;
	}

	public void setIlAd(String ilAd) {
		this.ilAd = ilAd;
	}

	@Override
	public int getBankNo() {
		return bankNo;
	}

	public void setBankNo(int bankNo) {
		this.bankNo = bankNo;
	}

	@Override
	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	@Override
	public String getCalTarStr() {
		return calTarStr;
	}

	public void setCalTarStr(String calTarStr) {
		this.calTarStr = calTarStr;
	}

	@Override
	public int getImzaDerecesi() {
		return imzaDerecesi;
	}

	public void setImzaDerecesi(int imzaDerecesi) {
		this.imzaDerecesi = imzaDerecesi;
	}

	@Override
	public String getVezneModel() {
		return vezneModel;
	}

	public void setVezneModel(String vezneModel) {
		this.vezneModel = vezneModel;
	}

	@Override
	public String getKasaIlk() {
		return kasaIlk;
	}

	public void setKasaIlk(String kasaIlk) {
		this.kasaIlk = kasaIlk;
	}

	@Override
	public String getKasaKod() {
		return kasaKod;
	}

	public void setKasaKod(String kasaKod) {
		this.kasaKod = kasaKod;
	}

	@Override
	public BigDecimal getTahsilTL() {
		return tahsilTL;
	}

	public void setTahsilTL(BigDecimal tahsilTL) {
		this.tahsilTL = tahsilTL;
	}

	@Override
	public BigDecimal getTediyeTL() {
		return tediyeTL;
	}

	public void setTediyeTL(BigDecimal tediyeTL) {
		this.tediyeTL = tediyeTL;
	}

	@Override
	public BigDecimal getTahsilYP() {
		return tahsilYP;
	}

	public void setTahsilYP(BigDecimal tahsilYP) {
		this.tahsilYP = tahsilYP;
	}

	@Override
	public BigDecimal getTediyeYP() {
		return tediyeYP;
	}

	public void setTediyeYP(BigDecimal tediyeYP) {
		this.tediyeYP = tediyeYP;
	}

	@Override
	public String getEncPassword() {
		return encPassword;
	}

	public void setEncPassword(String encPassword) {
		this.encPassword = encPassword;
	}

	@Override
	public String getSponsorUserId() {
		return sponsorUserId;
	}

	/**
	 * Stored as a String, unlike the int userId; no conversion between the two happens here.
	 */
	public void setSponsorUserId(String sponsorUserId) {
		this.sponsorUserId = sponsorUserId;
	}

}
