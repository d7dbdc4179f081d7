/*
 * Pairs user, employee and department identifiers with a new custom work-time slot OID. It is
 * Serializable, and toString hands off to dbgstr.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class BatchChgCustWorkTimeParamCoreData extends AmaData implements Serializable{
	private static final long serialVersionUID = 1L;
	public String userUid = null;
	public Integer empOid = null;
	public Integer depOid = null;
	public Integer newCustWorkTimeSlotOid = null;
	
	public BatchChgCustWorkTimeParamCoreData(){
	}
	
	/**
	 * Assigns the four fields from src by reference; a null src throws NullPointerException.
	 */
	public BatchChgCustWorkTimeParamCoreData(BatchChgCustWorkTimeParamCoreData src) throws Exception {
		userUid = src.userUid;
		empOid = src.empOid;
		depOid = src.depOid;
		newCustWorkTimeSlotOid = src.newCustWorkTimeSlotOid;
	}
	
	public String dbgstr() {
		
		StringBuilder sb = new StringBuilder();
		
		// The text starts with the class name and the identity hash in hex, so two instances with
		// equal fields still print differently. On failure the exception is logged and the partial
		// text is returned.
		try{
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("userUid="+userUid);
			sb.append(","+"empOid="+empOid);
			sb.append(","+"depOid="+depOid);
			sb.append(","+"newCustWorkTimeSlotOid="+newCustWorkTimeSlotOid);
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
