/*
 * Holds one agreement record of an employee, as the base of EmpAgreementEbo. It carries the keys,
 * agreement type, dates, fee and penalty amounts, remark and flag, a file map, and a many-to-one
 * link to the owning employee. toString renders the data fields for logs.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpAgreementCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EmpAgreementCoreEbo.class);

    /**
     * tblName is fixed to EmpAgreement for every instance, while pk starts null.
     */
    public EmpAgreementPk pk = null;
    public String tblName = "EmpAgreement";

	public Integer agreementOid = null;
	public String agreementOidEnc = null;
	public Integer empOid = null;
	public String empOidEnc = null;
	public EmpAgreementTypeEnum agreementType = null;
	public String info = null;
	/**
	 * startDate, endDate and signedDate are independent CalDate fields, and fee and penalty are
	 * Money fields; all start null.
	 */
	public CalDate startDate = null;
	public CalDate endDate = null;
	public CalDate signedDate = null;
	public Money fee = null;
	public Money penalty = null;
	public String remark = null;
	public Boolean isContainSub = null;

 /**
  * Starts as an empty HashMap on each new instance.
  */
 public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

//ManyToOne
/* 契約所歸屬的員工 */
	public EmployeeEbo employeeEbo = null;
	/* 契約所歸屬的員工 */
	public String employeeAppId = null;

	//<editor-fold defaultstate="collapsed" desc="8 方法: toString() ">
	@Override
	public String toString() {
		// Prints every data field except the Enc strings, the file map and the employee link, as
		// class@hexIdentityHash[name=value,...]. On an exception it logs at warn level and returns
		// what was built.
		StringBuilder strBuilder = new StringBuilder();

		try {
			strBuilder.append(this.getClass().getName()).
				append('@').
				append(Integer.toHexString(System.identityHashCode(this)));
			strBuilder.append("[");
				strBuilder.append("agreementOid").append("=").append(this.agreementOid).append(",");
				strBuilder.append("empOid").append("=").append(this.empOid).append(",");
				strBuilder.append("agreementType").append("=").append(this.agreementType).append(",");
				strBuilder.append("info").append("=").append(this.info).append(",");
				strBuilder.append("startDate").append("=").append(this.startDate).append(",");
				strBuilder.append("endDate").append("=").append(this.endDate).append(",");
				strBuilder.append("signedDate").append("=").append(this.signedDate).append(",");
				strBuilder.append("fee").append("=").append(this.fee).append(",");
				strBuilder.append("penalty").append("=").append(this.penalty).append(",");
				strBuilder.append("remark").append("=").append(this.remark).append(",");
				strBuilder.append("isContainSub").append("=").append(this.isContainSub);
			strBuilder.append("]");
		}
		catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}

		return strBuilder.toString();
	}
	//</editor-fold>
}
