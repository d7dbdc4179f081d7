/*
 * Pairs user, employee and department identifiers with a calendar list OID. It is Serializable,
 * and toString hands off to dbgstr for a bracketed field dump.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class BatchChgCalListParamCoreData extends AmaData implements Serializable{
	private static final long serialVersionUID = 1L;
	public String userUid = null;
	public Integer empOid = null;
	public Integer depOid = null;
	public Integer calListOid = null;
	
	public BatchChgCalListParamCoreData(){
	}
	
	/**
	 * Copies the four references from src field by field; a null src throws NullPointerException.
	 */
	public BatchChgCalListParamCoreData(BatchChgCalListParamCoreData src) throws Exception {
		userUid = src.userUid;
		empOid = src.empOid;
		depOid = src.depOid;
		calListOid = src.calListOid;
	}
	
	public String dbgstr() {
		
		StringBuilder sb = new StringBuilder();
		
		// If a field's toString throws, the exception is logged at debug level and the partly
		// built text is returned.
		try{
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("userUid="+userUid);
			sb.append(","+"empOid="+empOid);
			sb.append(","+"depOid="+depOid);
			sb.append(","+"calListOid="+calListOid);
			sb.append("]");
		}catch(Exception ex){
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
		}
		
		return sb.toString();
	}
	
	@Override
	public String toString() {
		
		return dbgstr();
	}
}
