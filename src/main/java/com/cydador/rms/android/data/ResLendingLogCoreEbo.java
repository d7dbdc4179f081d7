/*
 * Holds one lending log entry: the request and resource involved, the borrower, the borrow status
 * and when the entry was logged. All fields are public and read or written directly. Every
 * instance field starts null except tblName and fileInfoMap, so readers must null-check before
 * use, and ResLendingLogEbo is the concrete form.
 */
package com.cydador.rms.android.data;

public abstract class ResLendingLogCoreEbo extends com.ralvovo.ama.data.AmaEbo {
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ResLendingLogCoreEbo.class);

	public ResLendingLogPk pk = null;
	public java.lang.String tblName = "ResLendingLog";
	public java.lang.Integer logOid= null;
	public java.lang.String logOidEnc= null;
	/**
	 * 請求序號
	 */
	public java.lang.Integer reqOid= null;
	/**
	 * 資源序號
	 */
	public java.lang.Integer resOid= null;
	public java.lang.String resOidEnc= null;
	/**
	 * 資源名稱
	 */
	public java.lang.String resName= null;
	/**
	 * 借用者類型
	 */
	public BorrowerTypeEnum borrowerType= null;
	/**
	 * 借用者序號
	 */
	public java.lang.Integer borrowerOid= null;
	/**
	 * 借用者名稱
	 */
	public java.lang.String borrowerName= null;
	/**
	 * 狀態序號
	 */
	public BorrowStatusEnum reqState= null;
	/**
	 * 記錄時間
	 */
	public java.util.Date logTime= null;
	/**
	 * Starts as an empty HashMap rather than null, so entries can be put without a null check.
	 */
	public java.util.Map<java.lang.String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap= new java.util.HashMap<java.lang.String, com.ralvovo.ama.data.UploadFileInfo>();

	/**
	 * The related resource stays null until something fills it, and toString leaves it out.
	 */
	public ResourceEbo resourceEbo= null;
	public java.lang.String resourceAppId= null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			// Uses the identity hash rather than hashCode, so the prefix stays stable even when
			// field values change.
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("logOid=");
			sb.append(this.logOid);
			sb.append(",");
			sb.append("reqOid=");
			sb.append(this.reqOid);
			sb.append(",");
			sb.append("resOid=");
			sb.append(this.resOid);
			sb.append(",");
			sb.append("resName=");
			sb.append(this.resName);
			sb.append(",");
			sb.append("borrowerType=");
			sb.append(this.borrowerType);
			sb.append(",");
			sb.append("borrowerOid=");
			sb.append(this.borrowerOid);
			sb.append(",");
			sb.append("borrowerName=");
			sb.append(this.borrowerName);
			sb.append(",");
			sb.append("reqState=");
			sb.append(this.reqState);
			sb.append(",");
			sb.append("logTime=");
			sb.append(this.logTime);
			sb.append("]");
		} catch (Exception e) {
			// After the warning, whatever text was built before the failure is still returned.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
