/*
 * Declares the read-only view of per-user session data: identity, client address, language,
 * organisational numbers, cash settings and monetary amounts. Each value is exposed only through a
 * getter, so callers cannot change it. The string constants give a name for each value, and
 * IronServiceContextSetter implements the getters from its own fields. The annotations ask Spring
 * for one instance per HTTP session, reached through a class-based proxy.
 */
package com.spark.iron.cl.context;

import java.math.BigDecimal;

import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

@Component
@Scope(value = "session", proxyMode = ScopedProxyMode.TARGET_CLASS)
public interface IronServiceContext {

	/**
	 * Each constant's text matches the property name of one getter below, with two differences:
	 * KASAILK and KASAKOD start with an upper-case K, while the properties are kasaIlk and
	 * kasaKod, and getApplicationUri has no constant at all.
	 */
	public static final String USER_NAME = "userName";
	public static final String ENC_PASSWORD = "encPassword";
	public static final String USER_ID = "userId";
	public static final String USER_ROLE = "userRole";
	public static final String CLIENT_IP = "clientIp";
	public static final String PROVIDER = "provider";
	public static final String LANGUAGE = "language";
	public static final String FULLNAME = "fullName";
	public static final String BRANCHNO = "branchNo";
	public static final String CHANNELNO = "channelNo";
	public static final String UNITENO = "uniteNo";
	public static final String GMSUBENO = "gmSubeNo";
	public static final String ILAD = "ilAd";
	public static final String BANKNO = "bankNo";
	public static final String DOMAIN = "domain";
	public static final String CALTARSTR = "calTarStr";
	public static final String IMZADERECESI = "imzaDerecesi";
	public static final String VEZNEMODEL = "vezneModel";
	public static final String KASAILK = "KasaIlk";
	public static final String KASAKOD = "KasaKod";
	public static final String TAHSILTL = "tahsilTL";
	public static final String TEDIYETL = "tediyeTL";
	public static final String TAHSILYP = "tahsilYP";
	public static final String TEDIYEYP = "tediyeYP";
	public static final String PORTFOYAD = "portfoyAd";
	public static final String PORTFOYNO = "portfoyNo";
	public static final String SPONSORUSERID = "sponsorUserId";

	public String getUserName();

	/**
	 * Primitive int results read 0 when the value was never set, while getUserRole and
	 * getChannelNo return Integer and may be null, so callers must check for null before unboxing
	 * them.
	 */
	public int getUserId();

	public Integer getUserRole();

	public String getClientIp();

	public String getApplicationUri();

	public String getProvider();

	public String getLanguage();

	public String getFullName();

	public int getBranchNo();

	public Integer getChannelNo();

	public int getUniteNo();

	public int getGmSubeNo();

	public String getIlAd();

	public int getBankNo();

	public String getDomain();

	public String getCalTarStr();

	public int getImzaDerecesi();

	public String getVezneModel();

	public String getKasaIlk();

	public String getKasaKod();

	public BigDecimal getTahsilTL();

	public BigDecimal getTediyeTL();

	public BigDecimal getTahsilYP();

	public BigDecimal getTediyeYP();

	public String getPortfoyAd();

	public int getPortfoyNo();

	public String getEncPassword();

	public String getSponsorUserId();

}
