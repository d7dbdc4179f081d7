/*
 * Holds one tenant app's descriptive and state fields as public references that default to null,
 * and renders all of them as a bracketed debug string. The copy constructor fills a new instance
 * from an existing one, and toString hands off to dbgstr, so printing or logging an instance gives
 * the same field list. Subclasses inherit both the fields and the formatting, and the class name
 * in the string is the runtime subclass rather than this abstract type.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;
import java.util.List;

/**
 * Both Serializable and the AmaData parent apply to every subclass, which adds no fields of its
 * own here.
 */
public abstract class TenantAppInfoCoreData extends AmaData implements Serializable
{
	private static final long serialVersionUID = 1L;
	public String /* code */       appCode = null;
	public SkyAppTypeEnum         appType = null;
	public String /* code */       defaultRoleCode = null;
	public Boolean                deleted = null;
	public String                 name = null;
	public String                 info = null;
	public String                 dispName = null;
	public T3File                 appIcon = null;
	public T3File                 svgIcon = null;
	public Boolean                enable = null;
	public AppRoleListData        roles = null;
	public List</* code */String>   needApps = null;
	public List</* code */String>   neededByApps = null;
	public AppStateFsm            appState = null;

	public TenantAppInfoCoreData()
	{
	}

	/**
	 * Each field is copied by plain reference assignment, so roles, needApps, neededByApps, the
	 * icons and appState are the same objects in both instances, and adding to a list through the
	 * copy also changes the source. A null argument fails with NullPointerException at the first
	 * field read.
	 */
	public TenantAppInfoCoreData(TenantAppInfoCoreData tenantSchemeApp) throws Exception
	{
		appCode         = tenantSchemeApp.appCode;
		appType         = tenantSchemeApp.appType;
		defaultRoleCode = tenantSchemeApp.defaultRoleCode;
		deleted         = tenantSchemeApp.deleted;
		name            = tenantSchemeApp.name;
		info            = tenantSchemeApp.info;
		dispName        = tenantSchemeApp.dispName;
		appIcon         = tenantSchemeApp.appIcon;
		svgIcon         = tenantSchemeApp.svgIcon;
		enable          = tenantSchemeApp.enable;
		roles           = tenantSchemeApp.roles;
		needApps        = tenantSchemeApp.needApps;
		neededByApps    = tenantSchemeApp.neededByApps;
		appState        = tenantSchemeApp.appState;
	}
	public String dbgstr()
	{
		// The appends run inside try so that a field whose toString throws still leaves the text
		// added before it. The exception is logged at debug level, tagged with the runtime class's
		// simple name, and the partial string is returned.
		StringBuilder sb = new StringBuilder();
		try
		{
			sb.append(getClass().getName());
			sb.append('@');
			// The identity hash is used instead of hashCode, so two copies with equal fields still
			// print distinct tags, e.g.
			// ...TenantAppInfoData@1b6d3586[appCode=null,appType=null,...].
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");

			sb.append("appCode=");
			sb.append(this.appCode);
			sb.append(",");

			sb.append("appType=");
			sb.append(this.appType);
			sb.append(",");

			sb.append("defaultRoleCode=");
			sb.append(this.defaultRoleCode);
			sb.append(",");

			sb.append("deleted=");
			sb.append(this.deleted);
			sb.append(",");

			sb.append("name=");
			sb.append(this.name);
			sb.append(",");

			sb.append("info=");
			sb.append(this.info);
			sb.append(",");

			sb.append("dispName=");
			sb.append(this.dispName);
			sb.append(",");

			sb.append("appIcon=");
			sb.append(this.appIcon);
			sb.append(",");

			sb.append("svgIcon=");
			sb.append(this.svgIcon);
			sb.append(",");

			sb.append("enable=");
			sb.append(this.enable);
			sb.append(",");

			sb.append("roles=");
			sb.append(this.roles);
			sb.append(",");

			sb.append("needApps=");
			sb.append(this.needApps);
			sb.append(",");

			sb.append("neededByApps=");
			sb.append(this.neededByApps);
			sb.append(",");

			sb.append("appState=");
			sb.append(this.appState);
			sb.append("]");
		}catch(Exception e){
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}


	@Override
	public String toString()
	{
		return dbgstr();
	}
}
