/*
 * Abstract serializable data object holding a user oid, a tid, a tenant code and name, and a
 * UserMapStatusEnum. It is built empty or copied from another instance, and toString delegates to
 * dbgstr.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class UserMapStatusCoreData extends AmaData implements Serializable
{
    private static final long serialVersionUID = 1L;

	public Integer userOid = null;
	public String tid = null;
	public String tenantCode = null;
	public String tenantName = null;
	public UserMapStatusEnum mapStatus = null;
	
	public UserMapStatusCoreData()
	{
	}

	/**
	 * Copies each of the five field references. A null copy throws NullPointerException.
	 */
	public UserMapStatusCoreData(UserMapStatusCoreData copy) throws Exception
	{
		this.userOid = copy.userOid;
		this.tid = copy.tid;
		this.tenantCode = copy.tenantCode;
		this.tenantName = copy.tenantName;
		this.mapStatus = copy.mapStatus;
	}
	
	/**
	 * Prints
	 * ClassName@hexIdentityHash[userOid=...,tid=...,tenantCode=...,tenantName=...,mapStatus=...].
	 * On failure it logs at debug level with the runtime class's simple name as the tag and
	 * returns the partial text.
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
	
	public String toString()
	{
		return dbgstr();
	}

}
