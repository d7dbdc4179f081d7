/*
 * Abstract serializable data object holding a name and data string, a user oid, a tid, a tenant
 * code and name, and a UserMapStatusEnum. It is built empty or copied from another instance.
 * toString delegates to dbgstr for a field-by-field debug string.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class UserMapStatus2CoreData extends AmaData implements Serializable
{
    private static final long serialVersionUID = 1L;

	public String name = null;
	public String data = null;
	public Integer userOid = null;
	public String tid = null;
	public String tenantCode = null;
	public String tenantName = null;
	public UserMapStatusEnum mapStatus = null;
	
	public UserMapStatus2CoreData()
	{
	}

	/**
	 * Copies each field reference one by one. A null copy throws NullPointerException on the first
	 * read.
	 */
	public UserMapStatus2CoreData(UserMapStatus2CoreData copy) throws Exception
	{
		this.name = copy.name;
		this.data = copy.data;
		this.userOid = copy.userOid;
		this.tid = copy.tid;
		this.tenantCode = copy.tenantCode;
		this.tenantName = copy.tenantName;
		this.mapStatus = copy.mapStatus;
	}
	
	/**
	 * Prints all seven fields as ClassName@hexIdentityHash[name=...,...,mapStatus=...]. On failure
	 * it logs at debug level through android.util.Log, tagged with the runtime class's simple
	 * name, and returns the partial text.
	 */
	public String dbgstr()
	{
		StringBuilder sb = new StringBuilder();
		
		try
		{
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("name=");
			sb.append(this.name);
			sb.append(",");
			sb.append("data=");
			sb.append(this.data);
			sb.append(",");
			sb.append("userOid=");
			sb.append(this.userOid);
			sb.append(",");
			sb.append("tid=");
			sb.append(this.tid);
			sb.append(",");
			sb.append("tenantCode=");
			sb.append(this.tenantCode);
			sb.append(",");
			sb.append("tenantName=");
			sb.append(this.tenantName);
			sb.append(",");
			sb.append("mapStatus=");
			sb.append(this.mapStatus);
			sb.append("]");
		}
		catch (Exception e)
		{
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		
		return sb.toString();
	}
	
	/**
	 * Delegating keeps the two outputs identical, so overriding dbgstr changes both.
	 */
	public String toString()
	{
		return dbgstr();
	}

}
