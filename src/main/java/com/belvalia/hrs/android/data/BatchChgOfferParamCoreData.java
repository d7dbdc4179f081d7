/*
 * Carries the contract-related parameters for an offer and an employee: the contract type, start
 * and expire dates, work city and the timeAfter2008 string. Both date getters return new CalDate
 * objects built from the fields, or null, and toString hands off to dbgstr.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class BatchChgOfferParamCoreData extends AmaData implements Serializable{
	private static final long serialVersionUID = 1L;
	public Integer offerOid = null;
	public Integer empOid = null;
	/**
	 * Held as a plain String, and copied and printed as it stands.
	 */
	public String timeAfter2008 = null;
	public ContractTypeEnum contractType = null;
	public CalDate contractStartDate = null;
	public CalDate contractExpireDate = null;
	public String workCity = null;
	
	public BatchChgOfferParamCoreData(){
	}
	
	/**
	 * Assigns all seven references from src, so the dates and the enum value are shared with it; a
	 * null src throws NullPointerException.
	 */
	public BatchChgOfferParamCoreData(BatchChgOfferParamCoreData src) throws Exception {
		offerOid = src.offerOid;
		empOid = src.empOid;
		timeAfter2008 = src.timeAfter2008;
		contractType = src.contractType;
		contractStartDate = src.contractStartDate;
		contractExpireDate = src.contractExpireDate;
		workCity = src.workCity;
	}
	
	/**
	 * Returns null when unset; otherwise returns a new CalDate constructed from the field.
	 */
	public CalDate getContractStartDate() {
		
		if ( this.contractStartDate == null ) {
			return null;
		}
		
		return new CalDate(this.contractStartDate);
	}
	/**
	 * Mirrors getContractStartDate, here for the expire date.
	 */
	public CalDate getContractExpireDate() {
		
		if ( this.contractExpireDate == null ) {
			return null;
		}
		
		return new CalDate(this.contractExpireDate);
	}
	
	public String dbgstr() {
		
		StringBuilder sb = new StringBuilder();
		
		// If any field's toString throws, the exception is logged at debug level and the partial
		// text is returned.
		try{
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("offerOid="+offerOid);
			sb.append(","+"empOid="+empOid);
			sb.append(","+"timeAfter2008="+timeAfter2008);
			sb.append(","+"contractType="+contractType);
			sb.append(","+"contractStartDate="+contractStartDate);
			sb.append(","+"contractExpireDate="+contractExpireDate);
			sb.append(","+"workCity="+workCity);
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
