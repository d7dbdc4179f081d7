/*
 * Serializable holder for four nullable account fields, with a copy constructor and a debug string
 * that toString returns.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class AccountTidInfoCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * All four fields start null and are public, so callers assign them directly.
	 */
	public Integer userOid          = null;
	public String  did              = null;
	public String  uid              = null;
	public String  accountTid       = null;
	
	public AccountTidInfoCoreData() {
	}
	
	/**
	 * Copy constructor
	 */
	public AccountTidInfoCoreData(AccountTidInfoCoreData accountTidInfoCoreData)
	throws Exception {
		// Copies the four references one by one; a null argument throws NullPointerException at
		// this first access.
		userOid                    = accountTidInfoCoreData.userOid;
		did                        = accountTidInfoCoreData.did;
		uid                        = accountTidInfoCoreData.uid;
		accountTid                 = accountTidInfoCoreData.accountTid;
	}
	
	public String dbgstr() {
		StringBuilder b = new StringBuilder();
		
		try {
			b.append(getClass().getName());
			b.append('@');
			b.append(Integer.toHexString(System.identityHashCode(this)));
			b.append("[");
			
			b.append("userOid=");
			b.append(userOid);
			b.append(",");
			
			b.append("did=");
			b.append(did);
			b.append(",");
			
			b.append("uid=");
			b.append(uid);
			b.append(",");
			
			b.append("accountTid=");
			b.append(accountTid);
			b.append("]");
		}
		catch (Exception e) {
			// If anything fails, the debug message is logged under the subclass's simple name and
			// the partial text built so far is still returned.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		
		return b.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
