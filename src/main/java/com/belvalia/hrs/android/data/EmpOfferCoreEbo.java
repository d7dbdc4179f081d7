/*
 * Holds one EmpOffer row as public fields that all start null: offer, employee, type and title
 * keys in both plain and encrypted string form, contract, probation and promotion dates, remarks
 * and flags, plus the linked employee, type and title objects and their app ids. toString renders
 * just the plain column values as a debug string.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpOfferCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(EmpOfferCoreEbo.class);

	public EmpOfferPk pk = null; 

	/**
	 * Table name carried on each instance as an ordinary field rather than as a constant.
	 */
	public String tblName = "EmpOffer";

	/** 
	 * 录用人员主键
	 */
	public Integer offerOid = null;

	/** 
	 * 录用人员主键(Encrypted)
	 */
	public String offerOidEnc = null;

	/** 
	 * 员工
	 */
	public Integer empOid = null;

	/** 
	 * 员工(Encrypted)
	 */
	public String empOidEnc = null;

	/** 
	 * 员工类型
	 */
	public Integer empTypeOid = null;

	/** 
	 * 员工类型(Encrypted)
	 */
	public String empTypeOidEnc = null;

	/** 
	 * 员工职务
	 */
	public Integer jobTitleOid = null;

	/** 
	 * 员工职务(Encrypted)
	 */
	public String jobTitleOidEnc = null;

	/** 
	 * 工作地区
	 */
	public String workCity = null;

	/** 
	 * 发薪单元
	 */
	public String payrollUnit = null;

	/** 
	 * 合同起始日
	 */
	public CalDate contractStartDate = null;

	/** 
	 * 合同截止日
	 */
	public CalDate contractEndDate = null;

	/** 
	 * 合同类型
	 */
	public ContractTypeEnum contractType = null;

	/** 
	 * 试用期天数
	 */
	public Integer probationDays = null;

	/** 
	 * 试用期到期日
	 */
	public CalDate probationExpDate = null;

	/** 
	 * 签署日期
	 */
	public CalDate signedDate = null;

	/** 
	 * 备注说明
	 */
	public String remark = null;

	/** 
	 * 续签日期
	 */
	public CalDate renewDate = null;

	/** 
	 * 2008年后建立劳动关系(是/否)逻辑字段
	 */
	public String timeAfter2008 = null;

	/** 
	 * 转正日期
	 */
	public CalDate promotDate = null;

	/** 
	 * 转正日备注
	 */
	public String promotDateRemark = null;

	/** 
	 * Whether to show the extra employee columns; logic field
	 */
	public Boolean showCienetCol = null;

	/** 
	 * 是否包含下属
	 */
	public Boolean isContainSub = null;

	/**
	 * Unlike the other fields it starts as an empty map per instance, so callers can put file
	 * entries without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/** 
	 * 员工类型
	 */
	public EmpTypeEbo employeeTypeEbo = null;

	/** 
	 * 员工类型
	 */
	public String employeeTypeAppId = null;

	/** 
	 * 员工
	 */
	public EmployeeEbo employeeEbo = null;

	/** 
	 * 员工
	 */
	public String employeeAppId = null;

	/** 
	 * 职务
	 */
	public JobTitleEbo jobTitleEbo = null;

	/** 
	 * 职务
	 */
	public String jobTitleAppId = null;

	public EmpOfferCoreEbo() {
	}

	/**
	 * Leaves out pk, tblName, the encrypted ids, the linked objects, their app ids and
	 * fileInfoMap, so their contents never show in this text.
	 */
	@Override
	public String toString() {
		final StringBuilder buf = new StringBuilder();
		try {
			// Prefix is the class name, '@' and the identity hash in hex, then '['; two objects
			// with equal fields still print differently.
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			// Each column is appended as name=value with a trailing comma, and a null field prints
			// as the word null, so offerOid 5 with empOid unset gives offerOid=5,empOid=null,.
			buf.append("offerOid").append('=').append(offerOid).append(",");
			buf.append("empOid").append('=').append(empOid).append(",");
			buf.append("empTypeOid").append('=').append(empTypeOid).append(",");
			buf.append("jobTitleOid").append('=').append(jobTitleOid).append(",");
			buf.append("workCity").append('=').append(workCity).append(",");
			buf.append("payrollUnit").append('=').append(payrollUnit).append(",");
			buf.append("contractStartDate").append('=').append(contractStartDate).append(",");
			buf.append("contractEndDate").append('=').append(contractEndDate).append(",");
			buf.append("contractType").append('=').append(contractType).append(",");
			buf.append("probationDays").append('=').append(probationDays).append(",");
			buf.append("probationExpDate").append('=').append(probationExpDate).append(",");
			buf.append("signedDate").append('=').append(signedDate).append(",");
			buf.append("remark").append('=').append(remark).append(",");
			buf.append("renewDate").append('=').append(renewDate).append(",");
			buf.append("timeAfter2008").append('=').append(timeAfter2008).append(",");
			buf.append("promotDate").append('=').append(promotDate).append(",");
			buf.append("promotDateRemark").append('=').append(promotDateRemark).append(",");
			buf.append("showCienetCol").append('=').append(showCienetCol).append(",");
			// Last column has no trailing comma before the closing bracket.
			buf.append("isContainSub").append('=').append(isContainSub);
			buf.append("]");
		} 
		catch (Exception e) {
			// A failure is only logged at warn level, and the text built so far is still returned
			// instead of an exception.
			logger.warn("dbgstr failed", e);
		}
		return buf.toString();
	}
}
