/*
 * Wraps a list of tenant-user map entities as serializable data, with a copy constructor and a
 * toString that returns dbgstr's bracketed text.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.cydador.acc.android.data.TenantUserMapEbo;
import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

/**
 * The base data object for UserTenantList.
 */
public abstract class UserTenantListCoreData extends AmaData implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The Tenant.
	 */
	public List<TenantUserMapEbo> tenants = null;


		/**
		 * Default constructor.
		 */
		public UserTenantListCoreData()
		{
			super();
		}

		/**
		 * Copy constructor.
		 */
		public UserTenantListCoreData(UserTenantListCoreData org) throws Exception
		{
			super();
			// Shares the same list object, so adding or removing tenants through either copy is
			// seen by both; a null org throws NullPointerException.
			tenants = org.tenants;
		}

	public String dbgstr()
	{
		StringBuilder sb = new StringBuilder();

		try
		{
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
			.append("[");
			sb.append("tenants=").append(tenants);
			sb.append("]");
		}
		catch (Exception e)
		{
			// Failures are logged at debug level and the partial text is returned.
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
