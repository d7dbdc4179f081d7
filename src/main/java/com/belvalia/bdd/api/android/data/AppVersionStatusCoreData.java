/*
 * Carries version and device status settings as public nullable fields, each starting as null. The
 * copy constructor copies every field by reference. dbgstr renders all the fields as one line of
 * text, and toString returns that text, so printing or logging an instance always goes through
 * dbgstr. AppVersionStatusData extends this class without adding members.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.cydador.acc.android.data.ICESystemData;
import com.cydador.acc.android.data.IMSystemData;
import com.cydador.acc.android.data.SimpleSiteInfoData;
import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**	 App version status data. */
public abstract class AppVersionStatusCoreData extends AmaData implements Serializable {
	/**
	 * The serial version is fixed for Java serialization rather than computed from the shape of
	 * the class.
	 */
	private static final long serialVersionUID = 1L;

	/** Device status. */
	public DeviceStatusEnum status = null;

	/** The time interval between each status check. */
	public Integer checkStatusIntvl = null;

	/** The interval for reminding upgrade. */
	public Integer remindUpgradeIntvl = null;

	/** The interval for reminding invite user. */
	public Integer remindInviteIntvl = null;

	/**
	 * Interval and count fields are boxed Integers, so null means no value was given, and unboxing
	 * one of them into an int while it is null throws NullPointerException.
	 */
	public Integer paymentRemindIntvl = null;

	public Integer extTrialPeriod = null;

	public Integer warnAllBeforeLockedDays = null;

	public Integer maxFreeMemberCount = null;

	public Integer maxTrialCount = null;

	public String latestAppVersion = null;

	/** IM system data. */
	public IMSystemData imSystemData = null;

	/** ICE system data. */
	public ICESystemData iceSystemData = null;

	public String appUrl = null;

	public String adminHost = null;

	public SimpleSiteInfoData defaultTenantSite = null;

	public SimpleSiteInfoData userSite = null;

	/**
	 * Maps a string key to an Integer value; the copy constructor shares this same map instead of
	 * building a new one.
	 */
	public Map<String, Integer> packVersions = null;

	/** Size configuration. */
	public SizeCfgEbo sizeCfg = null;

	public List<DomainPlanData> domainPlans = null;

	public String portalUrl = null;

	public Boolean enable81 = null;

	public List<String> shopUrlKeys = null;

	public List<String> shopUrls = null;

	public Boolean enableShop = null;

	public CountryEnum userRegion = null;

	/** Default constructor */
	public AppVersionStatusCoreData() {
	}

	/** Copy constructor */
	public AppVersionStatusCoreData(AppVersionStatusCoreData source) throws Exception {
		// Each assignment copies only a reference, so the copy shares the lists, the map and the
		// nested data objects with source. A change inside one of them, such as adding to
		// domainPlans, shows in both objects. A null source fails here with NullPointerException.
		this.status = source.status;
		this.checkStatusIntvl = source.checkStatusIntvl;
		this.remindUpgradeIntvl = source.remindUpgradeIntvl;
		this.remindInviteIntvl = source.remindInviteIntvl;
		this.paymentRemindIntvl = source.paymentRemindIntvl;
		this.extTrialPeriod = source.extTrialPeriod;
		this.warnAllBeforeLockedDays = source.warnAllBeforeLockedDays;
		this.maxFreeMemberCount = source.maxFreeMemberCount;
		this.maxTrialCount = source.maxTrialCount;
		this.latestAppVersion = source.latestAppVersion;
		this.imSystemData = source.imSystemData;
		this.iceSystemData = source.iceSystemData;
		this.appUrl = source.appUrl;
		this.adminHost = source.adminHost;
		this.defaultTenantSite = source.defaultTenantSite;
		this.userSite = source.userSite;
		this.packVersions = source.packVersions;
		this.sizeCfg = source.sizeCfg;
		this.domainPlans = source.domainPlans;
		this.portalUrl = source.portalUrl;
		this.enable81 = source.enable81;
		this.shopUrlKeys = source.shopUrlKeys;
		this.shopUrls = source.shopUrls;
		this.enableShop = source.enableShop;
		this.userRegion = source.userRegion;
	}

	public String dbgstr() {
		// Output looks like
		// ClassName@1b6d3586[status=...,checkStatusIntvl=...,...,userRegion=...]. Null fields
		// print as the text null, and nested objects print through their own toString.
		StringBuilder sb = new StringBuilder();
    	try {
			sb.append(getClass().getName());
			sb.append('@');
			// Uses the identity hash rather than hashCode, so the tag names this exact instance
			// even if a subclass overrides hashCode.
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("status=");
			sb.append(this.status);
			sb.append(",");
			sb.append("checkStatusIntvl=");
			sb.append(this.checkStatusIntvl);
			sb.append(",");
			sb.append("remindUpgradeIntvl=");
			sb.append(this.remindUpgradeIntvl);
			sb.append(",");
			sb.append("remindInviteIntvl=");
			sb.append(this.remindInviteIntvl);
			sb.append(",");
			sb.append("paymentRemindIntvl=");
			sb.append(this.paymentRemindIntvl);
			sb.append(",");
			sb.append("extTrialPeriod=");
			sb.append(this.extTrialPeriod);
			sb.append(",");
			sb.append("warnAllBeforeLockedDays=");
			sb.append(this.warnAllBeforeLockedDays);
			sb.append(",");
			sb.append("maxFreeMemberCount=");
			sb.append(this.maxFreeMemberCount);
			sb.append(",");
			sb.append("maxTrialCount=");
			sb.append(this.maxTrialCount);
			sb.append(",");
			sb.append("latestAppVersion=");
			sb.append(this.latestAppVersion);
			sb.append(",");
			sb.append("imSystemData=");
			sb.append(this.imSystemData);
			sb.append(",");
			sb.append("iceSystemData=");
			sb.append(this.iceSystemData);
			sb.append(",");
			sb.append("appUrl=");
			sb.append(this.appUrl);
			sb.append(",");
			sb.append("adminHost=");
			sb.append(this.adminHost);
			sb.append(",");
			sb.append("defaultTenantSite=");
			sb.append(this.defaultTenantSite);
			sb.append(",");
			sb.append("userSite=");
			sb.append(this.userSite);
			sb.append(",");
			sb.append("packVersions=");
			sb.append(this.packVersions);
			sb.append(",");
			sb.append("sizeCfg=");
			sb.append(this.sizeCfg);
			sb.append(",");
			sb.append("domainPlans=");
			sb.append(this.domainPlans);
			sb.append(",");
			sb.append("portalUrl=");
			sb.append(this.portalUrl);
			sb.append(",");
			sb.append("enable81=");
			sb.append(this.enable81);
			sb.append(",");
			sb.append("shopUrlKeys=");
			sb.append(this.shopUrlKeys);
			sb.append(",");
			sb.append("shopUrls=");
			sb.append(this.shopUrls);
			sb.append(",");
			sb.append("enableShop=");
			sb.append(this.enableShop);
			sb.append(",");
			sb.append("userRegion=");
			sb.append(this.userRegion);
			sb.append("]");
		} catch (Exception e) {
			// If a nested toString throws, the error is only logged at debug level, and the
			// partial text built so far is still returned.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
        return sb.toString();
	}

	@Override
	public String toString() {
		// Delegates to dbgstr so that string concatenation and logging of this object use the same
		// format.
		return dbgstr();
	}

}
