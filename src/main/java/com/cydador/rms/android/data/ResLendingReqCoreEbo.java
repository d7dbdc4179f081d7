/*
 * Holds one borrowing request: the resource and borrower, its BorrowReqStateFsm state and when
 * that state last changed, start, expected and actual return times, category, availability and
 * tenant id. Alongside these columns it carries encoded id strings and slots for related room,
 * resource, account and tenant member objects, all of which start null. Fields are public and set
 * directly, and ResLendingReqEbo is the concrete form.
 */
package com.cydador.rms.android.data;

public abstract class ResLendingReqCoreEbo extends com.ralvovo.ama.data.AmaEbo {
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ResLendingReqCoreEbo.class);

	public ResLendingReqPk pk = null;
	public java.lang.String tblName = "ResLendingReq";
	public java.lang.Integer reqOid= null;
	/**
	 * Encoded companions such as reqOidEnc sit apart from the integer ids, and toString prints
	 * only the integer ids.
	 */
	public java.lang.String reqOidEnc= null;
	public java.lang.Integer resOid= null;
	public java.lang.String resOidEnc= null;
	public BorrowerTypeEnum borrowerType= null;
	public java.lang.Integer borrowerOid= null;
	public java.lang.String borrowerOidEnc= null;
	/**
	 * 狀態序號
	 */
	public BorrowReqStateFsm reqState= null;
	/**
	 * 狀態改變時間
	 */
	public java.util.Date stateChgTime= null;
	/**
	 * 開始時間
	 */
	public java.util.Date startTime= null;
	/**
	 * 預計歸還時間
	 */
	public java.util.Date expectReturnTime= null;
	/**
	 * 實際歸還時間
	 */
	public java.util.Date realReturnTime= null;
	/**
	 * 請求新增時間
	 */
	public java.util.Date createTime= null;
	/**
	 * 請求修改時間
	 */
	public java.util.Date updateTime= null;
	/**
	 * 類別
	 */
	public CategoryEnum category= null;
	/**
	 * 借用者名稱
	 */
	public java.lang.String borrowerName= null;
	/**
	 * 借用者帳號序號
	 */
	public java.lang.Integer borrowUserOid= null;
	/**
	 * 是否可借用
	 */
	public java.lang.Boolean available= null;
	/**
	 * Tenant Id
	 */
	public java.lang.String tid= null;
	/**
	 * An empty map rather than null, so callers can add upload entries straight away.
	 */
	public java.util.Map<java.lang.String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap= new java.util.HashMap<java.lang.String, com.ralvovo.ama.data.UploadFileInfo>();

	/**
	 * toString leaves out the related room, resource and user objects, so printing a request never
	 * prints them.
	 */
	public RoomEbo roomEbo= null;
	public java.lang.String roomAppId= null;
	public ResourceEbo resourceEbo= null;
	public java.lang.String resourceAppId= null;
	/**
	 * This field has no initializer, so Java leaves it null like the other related objects.
	 */
	public com.ralvovo.ama.data.Account borrowUserEbo;

	public com.ralvovo.ama.data.TenantMember borrowUserMemberEbo;

	public java.lang.String borrowUserUid;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			// The hex identity hash tells apart two requests whose printed fields are equal.
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("reqOid=");
			sb.append(this.reqOid);
			sb.append(",");
			sb.append("resOid=");
			sb.append(this.resOid);
			sb.append(",");
			sb.append("borrowerType=");
			sb.append(this.borrowerType);
			sb.append(",");
			sb.append("borrowerOid=");
			sb.append(this.borrowerOid);
			sb.append(",");
			sb.append("reqState=");
			sb.append(this.reqState);
			sb.append(",");
			sb.append("stateChgTime=");
			sb.append(this.stateChgTime);
			sb.append(",");
			sb.append("startTime=");
			sb.append(this.startTime);
			sb.append(",");
			sb.append("expectReturnTime=");
			sb.append(this.expectReturnTime);
			sb.append(",");
			sb.append("realReturnTime=");
			sb.append(this.realReturnTime);
			sb.append(",");
			sb.append("createTime=");
			sb.append(this.createTime);
			sb.append(",");
			sb.append("updateTime=");
			sb.append(this.updateTime);
			sb.append(",");
			sb.append("category=");
			sb.append(this.category);
			sb.append(",");
			sb.append("borrowerName=");
			sb.append(this.borrowerName);
			sb.append(",");
			sb.append("borrowUserOid=");
			sb.append(this.borrowUserOid);
			sb.append(",");
			sb.append("available=");
			sb.append(this.available);
			sb.append(",");
			sb.append("tid=");
			sb.append(this.tid);
			sb.append("]");
		} catch (Exception e) {
			// A failing append leaves the text built so far, and that partial text is still
			// returned.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
