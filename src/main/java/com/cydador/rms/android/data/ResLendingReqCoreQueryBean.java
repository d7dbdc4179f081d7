/*
 * Holds search criteria for borrowing requests, filled in through public fields. Each column is a
 * triple of a single value, a list of values and a QueryOperEnum operator. Each date column
 * (stateChgTime, startTime, expectReturnTime, realReturnTime, createTime, updateTime) also has
 * From and To bounds. Nested criteria for the related resource and room, plus borrow-user objects,
 * sit beside the columns. Every field starts null, the protected constructor only presets the
 * inherited sort order, and ResLendingReqQueryBean is the concrete class.
 */
package com.cydador.rms.android.data;

public abstract class ResLendingReqCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean {
	/**
	 * The id columns have no doc comments but keep the same value, value-list and operator triple
	 * as the documented columns.
	 */
	public java.lang.Integer reqOid= null;
	public java.util.List<java.lang.Integer> reqOidValues= null;
	public com.ralvovo.ama.data.QueryOperEnum reqOidOper= null;
	public java.lang.Integer resOid= null;
	public java.util.List<java.lang.Integer> resOidValues= null;
	public com.ralvovo.ama.data.QueryOperEnum resOidOper= null;
	/**
	 * Typed as BorrowerTypeEnum, so both the single value and the value list hold enum constants
	 * rather than numeric codes.
	 */
	public BorrowerTypeEnum borrowerType= null;
	public java.util.List<BorrowerTypeEnum> borrowerTypeValues= null;
	public com.ralvovo.ama.data.QueryOperEnum borrowerTypeOper= null;
	public java.lang.Integer borrowerOid= null;
	public java.util.List<java.lang.Integer> borrowerOidValues= null;
	public com.ralvovo.ama.data.QueryOperEnum borrowerOidOper= null;
	/**
	 * 狀態序號
	 */
	public BorrowReqStateFsm reqState= null;
	/**
	 * 狀態序號
	 */
	public java.util.List<BorrowReqStateFsm> reqStateValues= null;
	/**
	 * 狀態序號
	 */
	public com.ralvovo.ama.data.QueryOperEnum reqStateOper= null;
	/**
	 * 狀態改變時間
	 */
	public java.util.Date stateChgTime= null;
	/**
	 * 狀態改變時間
	 */
	public java.util.List<java.util.Date> stateChgTimeValues= null;
	/**
	 * 狀態改變時間
	 */
	public java.util.Date stateChgTimeFrom= null;
	/**
	 * 狀態改變時間
	 */
	public java.util.Date stateChgTimeTo= null;
	/**
	 * 狀態改變時間
	 */
	public com.ralvovo.ama.data.QueryOperEnum stateChgTimeOper= null;
	/**
	 * 開始時間
	 */
	public java.util.Date startTime= null;
	/**
	 * 開始時間
	 */
	public java.util.List<java.util.Date> startTimeValues= null;
	/**
	 * 開始時間
	 */
	public java.util.Date startTimeFrom= null;
	/**
	 * 開始時間
	 */
	public java.util.Date startTimeTo= null;
	/**
	 * 開始時間
	 */
	public com.ralvovo.ama.data.QueryOperEnum startTimeOper= null;
	/**
	 * 預計歸還時間
	 */
	public java.util.Date expectReturnTime= null;
	/**
	 * 預計歸還時間
	 */
	public java.util.List<java.util.Date> expectReturnTimeValues= null;
	/**
	 * 預計歸還時間
	 */
	public java.util.Date expectReturnTimeFrom= null;
	/**
	 * 預計歸還時間
	 */
	public java.util.Date expectReturnTimeTo= null;
	/**
	 * 預計歸還時間
	 */
	public com.ralvovo.ama.data.QueryOperEnum expectReturnTimeOper= null;
	/**
	 * 實際歸還時間
	 */
	public java.util.Date realReturnTime= null;
	/**
	 * 實際歸還時間
	 */
	public java.util.List<java.util.Date> realReturnTimeValues= null;
	/**
	 * 實際歸還時間
	 */
	public java.util.Date realReturnTimeFrom= null;
	/**
	 * 實際歸還時間
	 */
	public java.util.Date realReturnTimeTo= null;
	/**
	 * 實際歸還時間
	 */
	public com.ralvovo.ama.data.QueryOperEnum realReturnTimeOper= null;
	/**
	 * 請求新增時間
	 */
	public java.util.Date createTime= null;
	/**
	 * 請求新增時間
	 */
	public java.util.List<java.util.Date> createTimeValues= null;
	/**
	 * 請求新增時間
	 */
	public java.util.Date createTimeFrom= null;
	/**
	 * 請求新增時間
	 */
	public java.util.Date createTimeTo= null;
	/**
	 * 請求新增時間
	 */
	public com.ralvovo.ama.data.QueryOperEnum createTimeOper= null;
	/**
	 * 請求修改時間
	 */
	public java.util.Date updateTime= null;
	/**
	 * 請求修改時間
	 */
	public java.util.List<java.util.Date> updateTimeValues= null;
	/**
	 * 請求修改時間
	 */
	public java.util.Date updateTimeFrom= null;
	/**
	 * 請求修改時間
	 */
	public java.util.Date updateTimeTo= null;
	/**
	 * 請求修改時間
	 */
	public com.ralvovo.ama.data.QueryOperEnum updateTimeOper= null;
	/**
	 * 類別
	 */
	public CategoryEnum category= null;
	/**
	 * 類別
	 */
	public java.util.List<CategoryEnum> categoryValues= null;
	/**
	 * 類別
	 */
	public com.ralvovo.ama.data.QueryOperEnum categoryOper= null;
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
	 * 借用者帳號序號
	 */
	public java.lang.Integer borrowUserOid= null;
	/**
	 * 借用者帳號序號
	 */
	public java.util.List<java.lang.Integer> borrowUserOidValues= null;
	/**
	 * 借用者帳號序號
	 */
	public com.ralvovo.ama.data.QueryOperEnum borrowUserOidOper= null;
	/**
	 * 是否可借用
	 */
	public java.lang.Boolean available= null;
	/**
	 * 是否可借用
	 */
	public java.util.List<java.lang.Boolean> availableValues= null;
	/**
	 * 是否可借用
	 */
	public com.ralvovo.ama.data.QueryOperEnum availableOper= null;
	/**
	 * Tenant Id
	 */
	public java.lang.String tid= null;
	/**
	 * Tenant Id
	 */
	public java.util.List<java.lang.String> tidValues= null;
	/**
	 * Tenant Id
	 */
	public com.ralvovo.ama.data.QueryOperEnum tidOper= null;
	/**
	 * Nested criteria for the related resource, null until a caller sets it.
	 */
	public ResourceQueryBean resourceSqb= null;
	/**
	 * Room criteria appear here, while the lending log criteria carry only resource criteria.
	 */
	public RoomQueryBean roomSqb= null;
	/**
	 * Holds a whole Account object rather than criteria fields, and with no initializer it starts
	 * null like the rest.
	 */
	public com.ralvovo.ama.data.Account borrowUserEbo;

	public com.ralvovo.ama.data.TenantMember borrowUserMemberEbo;

	/**
	 * A plain string with no matching value list or operator, unlike the column triples above.
	 */
	public java.lang.String borrowUserUid;

	protected ResLendingReqCoreQueryBean() {
		// Presets the inherited sort to an empty column name in ascending order.
		this.orderBy = "";
		this.ascendant = true;
	}
}
