/*
 * Holds search criteria for lending log entries, filled in through public fields. Each column
 * offers a single value, a list of values and a QueryOperEnum operator, and logTime adds From and
 * To bounds for a range. Every criterion starts null, and the protected constructor only presets
 * the inherited sort fields, so ResLendingLogQueryBean is the class to instantiate.
 */
package com.cydador.rms.android.data;

public abstract class ResLendingLogCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean {
	/**
	 * logOid has no doc comment but keeps the same value, value-list and operator triple as the
	 * documented columns below.
	 */
	public java.lang.Integer logOid= null;
	public java.util.List<java.lang.Integer> logOidValues= null;
	public com.ralvovo.ama.data.QueryOperEnum logOidOper= null;
	/**
	 * 請求序號
	 */
	public java.lang.Integer reqOid= null;
	/**
	 * 請求序號
	 */
	public java.util.List<java.lang.Integer> reqOidValues= null;
	/**
	 * 請求序號
	 */
	public com.ralvovo.ama.data.QueryOperEnum reqOidOper= null;
	/**
	 * 資源序號
	 */
	public java.lang.Integer resOid= null;
	/**
	 * 資源序號
	 */
	public java.util.List<java.lang.Integer> resOidValues= null;
	/**
	 * 資源序號
	 */
	public com.ralvovo.ama.data.QueryOperEnum resOidOper= null;
	/**
	 * 資源名稱
	 */
	public java.lang.String resName= null;
	/**
	 * 資源名稱
	 */
	public java.util.List<java.lang.String> resNameValues= null;
	/**
	 * 資源名稱
	 */
	public com.ralvovo.ama.data.QueryOperEnum resNameOper= null;
	/**
	 * 借用者類型
	 */
	public BorrowerTypeEnum borrowerType= null;
	/**
	 * 借用者類型
	 */
	public java.util.List<BorrowerTypeEnum> borrowerTypeValues= null;
	/**
	 * 借用者類型
	 */
	public com.ralvovo.ama.data.QueryOperEnum borrowerTypeOper= null;
	/**
	 * 借用者序號
	 */
	public java.lang.Integer borrowerOid= null;
	/**
	 * 借用者序號
	 */
	public java.util.List<java.lang.Integer> borrowerOidValues= null;
	/**
	 * 借用者序號
	 */
	public com.ralvovo.ama.data.QueryOperEnum borrowerOidOper= null;
	/**
	 * 借用者名稱
	 */
	public java.lang.String borrowerName= null;
	/**
	 * 借用者名稱
	 */
	public java.util.List<java.lang.String> borrowerNameValues= null;
	/**
	 * 借用者名稱
	 */
	public com.ralvovo.ama.data.QueryOperEnum borrowerNameOper= null;
	/**
	 * 狀態序號
	 */
	public BorrowStatusEnum reqState= null;
	/**
	 * 狀態序號
	 */
	public java.util.List<BorrowStatusEnum> reqStateValues= null;
	/**
	 * 狀態序號
	 */
	public com.ralvovo.ama.data.QueryOperEnum reqStateOper= null;
	/**
	 * 記錄時間
	 */
	public java.util.Date logTime= null;
	/**
	 * 記錄時間
	 */
	public java.util.List<java.util.Date> logTimeValues= null;
	/**
	 * 記錄時間
	 */
	public java.util.Date logTimeFrom= null;
	/**
	 * 記錄時間
	 */
	public java.util.Date logTimeTo= null;
	/**
	 * 記錄時間
	 */
	public com.ralvovo.ama.data.QueryOperEnum logTimeOper= null;

	/**
	 * Nested criteria for the related resource, null until a caller sets it.
	 */
	public ResourceQueryBean resourceSqb= null;

	protected ResLendingLogCoreQueryBean() {
		// The sort starts as an empty orderBy string in ascending order until a caller picks a
		// column.
		this.orderBy = "";
		this.ascendant = true;
	}
}
