/*
 * Holds one employee row of the "300" report as a flat set of public, nullable fields covering
 * identity, personal details, contracts, transfers, fee agreements and references. Text values are
 * kept as String and dates as CalDate. Every field starts null, and null means "not set". The copy
 * constructor moves every field across by reference. Each date getter hands back a new CalDate
 * instead of the stored one. toString and dbgstr turn the whole record into a "name=value" list,
 * in the same order as the field declarations, for logging.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

/**
 * Abstract, so it can only be created through a subclass. It is Serializable, so all non-transient
 * fields below, including the CalDate ones, go into a serialized stream. Any field added here must
 * also be added to the copy constructor and to dbgstr, and to the getter set if it is a date.
 * Nothing links those lists, and a field left out is silently dropped from copies or logs.
 */
public abstract class HrsReport300CoreData extends AmaData implements
		Serializable {
	/**
	 * The version id is fixed, so Java serialization accepts streams written before fields were
	 * added or removed. Fields missing from an older stream come back as null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Callers read and write every field directly; no setter checks anything. Null is the
	 * "unknown" value throughout, so code reading any field must allow for null.
	 */
	public String hrid = null;
	public String spellName = null;
	public String chineseName = null;
	public String englishName = null;
	public String department = null;
	public String departmentSite = null;
	public String comp = null;
	/**
	 * Reading this field directly gives the stored CalDate instance itself. getHireDate returns a
	 * new instance instead, so callers who want to change a date without touching this record
	 * should use the getter.
	 */
	public CalDate hireDate = null;
	public String workNow = null;
	public CalDate quitDate = null;
	public String quitType = null;
	public String quitRemark = null;
	public String gender = null;
	/**
	 * Numeric-looking values such as height, probationMonth and the fee amounts are held as raw
	 * text. Nothing in this class parses or checks them, so a value like "abc" is stored as is.
	 */
	public String height = null;
	public CalDate birthday = null;
	public String placeofBirth = null;
	public String maritalStatus = null;
	public CalDate weddingDate = null;
	public String spouseName = null;
	public String spouseIdNo = null;
	public String registeredResidency = null;
	public String hukouCategory = null;
	public String hukouSource = null;
	public String nationality = null;
	public String nation = null;
	public String homeAddress = null;
	public String idNo = null;
	public String passportNo = null;
	public CalDate casEnrollDate = null;
	public String serviceCompany = null;
	public String socialInsuranceComp = null;
	public String title = null;
	public String jobType = null;
	public String role = null;
	public String hrRole = null;
	public String source = null;
	public String contact = null;
	public String extensionNo = null;
	public String handle = null;
	public String handle1 = null;
	public String personalHandle = null;
	public String entId = null;
	public String contact1Relationship = null;
	public String contact1Name = null;
	public String contact1Phone = null;
	public String contact2Relationship = null;
	public String contact2Name = null;
	public String contact2Phone = null;
	public String university = null;
	public String universityCN = null;
	public String major = null;
	public String majorCN = null;
	public String hd = null;
	public CalDate hdEnrollmentDate = null;
	public CalDate hdGraduateDate = null;
	public String graduateRemark = null;
	public String weBeforeHired = null;
	public String weAfterHired = null;
	public String weBeforeHD = null;
	public String weAfterhd = null;
	public String contractType = null;
	public CalDate contractStartDate = null;
	public CalDate contractExpireDate = null;
	public String contractSite = null;
	public String laborContractType = null;
	public String contractTimes2008 = null;
	public CalDate contractRenewDate = null;
	public CalDate contractRenewDate1 = null;
	public String probation = null;
	public String probationMonth = null;
	public CalDate probationExpireDate = null;
	public CalDate promotionDate = null;
	public String promotionRemark = null;
	public String transferFrom = null;
	public CalDate transferDate = null;
	public String transferFrom1 = null;
	public CalDate transferDate1 = null;
	public String transferFrom2 = null;
	public CalDate transferDate2 = null;
	public String transferRemark = null;
	public CalDate compTransferDate = null;
	public CalDate compTransferDate1 = null;
	public String previousCompName = null;
	public String hrMgrName = null;
	public String hrMgrContactNo = null;
	public String directMgrName = null;
	public String directMgrContactNo = null;
	public String colleagueName = null;
	public String colleagueContactNo = null;
	/**
	 * The loan, training and relocation groups each follow the same shape: a flag or agreement
	 * text, an amount, a start and an expiry date, and a remark. Each group's two dates have
	 * matching getters below.
	 */
	public String loanFee = null;
	public String loanFeeAmount = null;
	public CalDate loanFeeServiceStart = null;
	public CalDate loanFeeServiceExpire = null;
	public String loanFeeRemark = null;
	public String trnAgreement = null;
	public String trnFeeAmount = null;
	public CalDate trnServiceStart = null;
	public CalDate trnServiceExpire = null;
	public String trnRemark = null;
	public String relocFee = null;
	public String relocFeeAmount = null;
	public CalDate relocServiceStart = null;
	public CalDate relocServiceExpire = null;
	public String relocFeeRemark = null;
	public String crp = null;
	public String compensation = null;
	public String penalty = null;
	public CalDate effectiveDate = null;
	public String crpPeriod = null;
	public String contractRemark = null;
	public String dottedLineMgrName = null;
	/**
	 * A boxed Boolean, so it has three states: null (unset), TRUE and FALSE. Unboxing it into a
	 * plain boolean while it is null throws NullPointerException.
	 */
	public Boolean signByDottedLine = null;

	/**
	 * Leaves every field null for the caller to fill in one by one.
	 */
	public HrsReport300CoreData() {

	}

	/**
	 * Copies the source field by field with plain assignment, so the new object and pSrcData share
	 * the same String and CalDate instances. A null pSrcData throws NullPointerException at the
	 * first assignment. The body throws no checked exception itself, but the throws clause still
	 * forces callers to catch or declare Exception.
	 */
	public HrsReport300CoreData(HrsReport300CoreData pSrcData) throws Exception {
		hrid = pSrcData.hrid;
		spellName = pSrcData.spellName;
		chineseName = pSrcData.chineseName;
		englishName = pSrcData.englishName;
		department = pSrcData.department;
		departmentSite = pSrcData.departmentSite;
		comp = pSrcData.comp;
		// Date fields are shared, not duplicated. If the CalDate instance is ever changed in
		// place, the change shows through both records.
		hireDate = pSrcData.hireDate;
		workNow = pSrcData.workNow;
		quitDate = pSrcData.quitDate;
		quitType = pSrcData.quitType;
		quitRemark = pSrcData.quitRemark;
		gender = pSrcData.gender;
		height = pSrcData.height;
		birthday = pSrcData.birthday;
		placeofBirth = pSrcData.placeofBirth;
		maritalStatus = pSrcData.maritalStatus;
		weddingDate = pSrcData.weddingDate;
		spouseName = pSrcData.spouseName;
		spouseIdNo = pSrcData.spouseIdNo;
		registeredResidency = pSrcData.registeredResidency;
		hukouCategory = pSrcData.hukouCategory;
		hukouSource = pSrcData.hukouSource;
		nationality = pSrcData.nationality;
		nation = pSrcData.nation;
		homeAddress = pSrcData.homeAddress;
		idNo = pSrcData.idNo;
		passportNo = pSrcData.passportNo;
		casEnrollDate = pSrcData.casEnrollDate;
		serviceCompany = pSrcData.serviceCompany;
		socialInsuranceComp = pSrcData.socialInsuranceComp;
		title = pSrcData.title;
		jobType = pSrcData.jobType;
		role = pSrcData.role;
		hrRole = pSrcData.hrRole;
		source = pSrcData.source;
		contact = pSrcData.contact;
		extensionNo = pSrcData.extensionNo;
		handle = pSrcData.handle;
		handle1 = pSrcData.handle1;
		personalHandle = pSrcData.personalHandle;
		entId = pSrcData.entId;
		contact1Relationship = pSrcData.contact1Relationship;
		contact1Name = pSrcData.contact1Name;
		contact1Phone = pSrcData.contact1Phone;
		contact2Relationship = pSrcData.contact2Relationship;
		contact2Name = pSrcData.contact2Name;
		contact2Phone = pSrcData.contact2Phone;
		university = pSrcData.university;
		universityCN = pSrcData.universityCN;
		major = pSrcData.major;
		majorCN = pSrcData.majorCN;
		hd = pSrcData.hd;
		hdEnrollmentDate = pSrcData.hdEnrollmentDate;
		hdGraduateDate = pSrcData.hdGraduateDate;
		graduateRemark = pSrcData.graduateRemark;
		weBeforeHired = pSrcData.weBeforeHired;
		weAfterHired = pSrcData.weAfterHired;
		weBeforeHD = pSrcData.weBeforeHD;
		weAfterhd = pSrcData.weAfterhd;
		contractType = pSrcData.contractType;
		contractStartDate = pSrcData.contractStartDate;
		contractExpireDate = pSrcData.contractExpireDate;
		contractSite = pSrcData.contractSite;
		laborContractType = pSrcData.laborContractType;
		contractTimes2008 = pSrcData.contractTimes2008;
		contractRenewDate = pSrcData.contractRenewDate;
		contractRenewDate1 = pSrcData.contractRenewDate1;
		probation = pSrcData.probation;
		probationMonth = pSrcData.probationMonth;
		probationExpireDate = pSrcData.probationExpireDate;
		promotionDate = pSrcData.promotionDate;
		promotionRemark = pSrcData.promotionRemark;
		transferFrom = pSrcData.transferFrom;
		transferDate = pSrcData.transferDate;
		transferFrom1 = pSrcData.transferFrom1;
		transferDate1 = pSrcData.transferDate1;
		transferFrom2 = pSrcData.transferFrom2;
		transferDate2 = pSrcData.transferDate2;
		transferRemark = pSrcData.transferRemark;
		compTransferDate = pSrcData.compTransferDate;
		compTransferDate1 = pSrcData.compTransferDate1;
		previousCompName = pSrcData.previousCompName;
		hrMgrName = pSrcData.hrMgrName;
		hrMgrContactNo = pSrcData.hrMgrContactNo;
		directMgrName = pSrcData.directMgrName;
		directMgrContactNo = pSrcData.directMgrContactNo;
		colleagueName = pSrcData.colleagueName;
		colleagueContactNo = pSrcData.colleagueContactNo;
		loanFee = pSrcData.loanFee;
		loanFeeAmount = pSrcData.loanFeeAmount;
		loanFeeServiceStart = pSrcData.loanFeeServiceStart;
		loanFeeServiceExpire = pSrcData.loanFeeServiceExpire;
		loanFeeRemark = pSrcData.loanFeeRemark;
		trnAgreement = pSrcData.trnAgreement;
		trnFeeAmount = pSrcData.trnFeeAmount;
		trnServiceStart = pSrcData.trnServiceStart;
		trnServiceExpire = pSrcData.trnServiceExpire;
		trnRemark = pSrcData.trnRemark;
		relocFee = pSrcData.relocFee;
		relocFeeAmount = pSrcData.relocFeeAmount;
		relocServiceStart = pSrcData.relocServiceStart;
		relocServiceExpire = pSrcData.relocServiceExpire;
		relocFeeRemark = pSrcData.relocFeeRemark;
		crp = pSrcData.crp;
		compensation = pSrcData.compensation;
		penalty = pSrcData.penalty;
		effectiveDate = pSrcData.effectiveDate;
		crpPeriod = pSrcData.crpPeriod;
		contractRemark = pSrcData.contractRemark;
		dottedLineMgrName = pSrcData.dottedLineMgrName;
		// This is the last assignment. It must stay in step with the field list above, or the new
		// field will stay null in every copy.
		signByDottedLine = pSrcData.signByDottedLine;
	}

	/**
	 * Every date getter follows this pattern. A null field gives null. Otherwise the getter
	 * returns new CalDate(field), a distinct instance from the stored one, so a caller changing
	 * the returned object leaves this record's field as it was.
	 */
	public CalDate getHireDate() {
		if (hireDate == null) {
			return null;
		}
		// A new instance is built on every call, so two calls return two different objects:
		// getHireDate() == getHireDate() is false even when the date is set.
		return new CalDate(hireDate);
	}

	public CalDate getQuitDate() {
		if (quitDate == null) {
			return null;
		}
		return new CalDate(quitDate);
	}

	public CalDate getBirthday() {
		if (birthday == null) {
			return null;
		}
		return new CalDate(birthday);
	}

	public CalDate getWeddingDate() {
		if (weddingDate == null) {
			return null;
		}
		return new CalDate(weddingDate);
	}

	public CalDate getCasEnrollDate() {
		if (casEnrollDate == null) {
			return null;
		}
		return new CalDate(casEnrollDate);
	}

	/**
	 * Same pattern as getHireDate, applied to the "hd" enrollment date.
	 */
	public CalDate getHdEnrollmentDate() {
		if (hdEnrollmentDate == null) {
			return null;
		}
		return new CalDate(hdEnrollmentDate);
	}

	public CalDate getHdGraduateDate() {
		if (hdGraduateDate == null) {
			return null;
		}
		return new CalDate(hdGraduateDate);
	}

	public CalDate getContractStartDate() {
		if (contractStartDate == null) {
			return null;
		}
		return new CalDate(contractStartDate);
	}

	/**
	 * Same pattern; a null contractExpireDate gives null rather than a default date, so callers
	 * comparing expiry dates must check for null first.
	 */
	public CalDate getContractExpireDate() {
		if (contractExpireDate == null) {
			return null;
		}
		return new CalDate(contractExpireDate);
	}

	public CalDate getContractRenewDate() {
		if (contractRenewDate == null) {
			return null;
		}
		return new CalDate(contractRenewDate);
	}

	public CalDate getContractRenewDate1() {
		if (contractRenewDate1 == null) {
			return null;
		}
		return new CalDate(contractRenewDate1);
	}

	/**
	 * Same pattern for the probation expiry date. Nothing here derives it from probationMonth or
	 * contractStartDate; it is whatever was stored.
	 */
	public CalDate getProbationExpireDate() {
		if (probationExpireDate == null) {
			return null;
		}
		return new CalDate(probationExpireDate);
	}

	public CalDate getPromotionDate() {
		if (promotionDate == null) {
			return null;
		}
		return new CalDate(promotionDate);
	}

	public CalDate getTransferDate() {
		if (transferDate == null) {
			return null;
		}
		return new CalDate(transferDate);
	}

	public CalDate getTransferDate1() {
		if (transferDate1 == null) {
			return null;
		}
		return new CalDate(transferDate1);
	}

	public CalDate getTransferDate2() {
		if (transferDate2 == null) {
			return null;
		}
		return new CalDate(transferDate2);
	}

	public CalDate getCompTransferDate() {
		if (compTransferDate == null) {
			return null;
		}
		return new CalDate(compTransferDate);
	}

	public CalDate getCompTransferDate1() {
		if (compTransferDate1 == null) {
			return null;
		}
		return new CalDate(compTransferDate1);
	}

	/**
	 * Same pattern for the start of the loan-fee service period; the expiry getter follows right
	 * after.
	 */
	public CalDate getLoanFeeServiceStart() {
		if (loanFeeServiceStart == null) {
			return null;
		}
		return new CalDate(loanFeeServiceStart);
	}

	public CalDate getLoanFeeServiceExpire() {
		if (loanFeeServiceExpire == null) {
			return null;
		}
		return new CalDate(loanFeeServiceExpire);
	}

	public CalDate getTrnServiceStart() {
		if (trnServiceStart == null) {
			return null;
		}
		return new CalDate(trnServiceStart);
	}

	public CalDate getTrnServiceExpire() {
		if (trnServiceExpire == null) {
			return null;
		}
		return new CalDate(trnServiceExpire);
	}

	public CalDate getRelocServiceStart() {
		if (relocServiceStart == null) {
			return null;
		}
		return new CalDate(relocServiceStart);
	}

	public CalDate getRelocServiceExpire() {
		if (relocServiceExpire == null) {
			return null;
		}
		return new CalDate(relocServiceExpire);
	}

	/**
	 * The last of the date getters. Fields that are not CalDate (for example signByDottedLine)
	 * have no getter and are read directly.
	 */
	public CalDate getEffectiveDate() {
		if (effectiveDate == null) {
			return null;
		}
		return new CalDate(effectiveDate);
	}
	
	/**
	 * Delegates to dbgstr, so string concatenation, logging and debugger views of this object all
	 * print the full field list.
	 */
	@Override
	public String toString() {
		return dbgstr();
	}

	/**
	 * Builds "RuntimeClassName@hexIdentityHash[field=value,...]" using the runtime subclass name.
	 * For example, a HrsReport300Data with hrid "E7" and everything else null gives
	 * "com.belvalia.hrs.android.data.HrsReport300Data@<hex>[hrid=E7,spellName=null,...,signByDottedLine=null]".
	 * StringBuilder.append writes null values as the text "null".
	 */
	public String dbgstr() {
		// Declared before the try block so that whatever was appended before a failure can still
		// be returned after the catch.
		final StringBuilder ret = new StringBuilder();

		try {
			// Uses System.identityHashCode rather than hashCode, so the hex part matches the
			// default Object.toString form and does not depend on any hashCode override in AmaData
			// or a subclass.
			ret.append(getClass().getName()).append('@').append(
					Integer.toHexString(System.identityHashCode(this)));

			// The bracketed list that follows has one "name=value," entry per field, in
			// declaration order.
			ret.append("[");

			// The label is a literal string, not derived from the field, so renaming a field
			// leaves its old label here until this line is edited too.
			ret.append("hrid").append("=").append(hrid).append(",");
			ret.append("spellName").append("=").append(spellName).append(",");
			ret.append("chineseName").append("=").append(chineseName)
					.append(",");
			ret.append("englishName").append("=").append(englishName)
					.append(",");
			ret.append("department").append("=").append(department).append(",");
			ret.append("departmentSite").append("=").append(departmentSite)
					.append(",");
			ret.append("comp").append("=").append(comp).append(",");
			// CalDate values are rendered through CalDate's own toString; a null date prints as
			// "null".
			ret.append("hireDate").append("=").append(hireDate).append(",");
			ret.append("workNow").append("=").append(workNow).append(",");
			ret.append("quitDate").append("=").append(quitDate).append(",");
			ret.append("quitType").append("=").append(quitType).append(",");
			ret.append("quitRemark").append("=").append(quitRemark)
					.append(",");
			ret.append("gender").append("=").append(gender).append(",");
			ret.append("height").append("=").append(height).append(",");
			ret.append("birthday").append("=").append(birthday).append(",");
			ret.append("placeofBirth").append("=").append(placeofBirth)
					.append(",");
			ret.append("maritalStatus").append("=").append(maritalStatus)
					.append(",");
			ret.append("weddingDate").append("=").append(weddingDate)
					.append(",");
			ret.append("spouseName").append("=").append(spouseName)
					.append(",");
			ret.append("spouseIdNo").append("=").append(spouseIdNo)
					.append(",");
			ret.append("registeredResidency").append("=").append(
					registeredResidency).append(",");
			ret.append("hukouCategory").append("=").append(hukouCategory)
					.append(",");
			ret.append("hukouSource").append("=").append(hukouSource)
					.append(",");
			ret.append("nationality").append("=").append(nationality)
					.append(",");
			ret.append("nation").append("=").append(nation).append(",");
			ret.append("homeAddress").append("=").append(homeAddress).append(
					",");
			ret.append("idNo").append("=").append(idNo).append(",");
			ret.append("passportNo").append("=").append(passportNo)
					.append(",");
			ret.append("casEnrollDate").append("=").append(casEnrollDate)
					.append(",");
			ret.append("serviceCompany").append("=").append(serviceCompany)
					.append(",");
			ret.append("socialInsuranceComp").append("=").append(
					socialInsuranceComp).append(",");
			ret.append("title").append("=").append(title).append(",");
			ret.append("jobType").append("=").append(jobType).append(",");
			ret.append("role").append("=").append(role).append(",");
			ret.append("hrRole").append("=").append(hrRole).append(",");
			ret.append("source").append("=").append(source).append(",");
			ret.append("contact").append("=").append(contact).append(",");
			ret.append("extensionNo").append("=").append(extensionNo).append(
					",");
			ret.append("handle").append("=").append(handle).append(",");
			ret.append("handle1").append("=").append(handle1).append(",");
			ret.append("personalHandle").append("=").append(personalHandle)
					.append(",");
			ret.append("entId").append("=").append(entId).append(",");
			ret.append("contact1Relationship").append("=").append(
					contact1Relationship).append(",");
			ret.append("contact1Name").append("=").append(contact1Name)
					.append(",");
			ret.append("contact1Phone").append("=").append(contact1Phone)
					.append(",");
			ret.append("contact2Relationship").append("=").append(
					contact2Relationship).append(",");
			ret.append("contact2Name").append("=").append(contact2Name)
					.append(",");
			ret.append("contact2Phone").append("=").append(contact2Phone)
					.append(",");
			ret.append("university").append("=").append(university).append(
					",");
			ret.append("universityCN").append("=").append(universityCN)
					.append(",");
			ret.append("major").append("=").append(major).append(",");
			ret.append("majorCN").append("=").append(majorCN).append(",");
			// The label is written exactly as the field name, "hd", with no expansion.
			ret.append("hd").append("=").append(hd).append(",");
			ret.append("hdEnrollmentDate").append("=").append(hdEnrollmentDate)
					.append(",");
			ret.append("hdGraduateDate").append("=").append(hdGraduateDate)
					.append(",");
			ret.append("graduateRemark").append("=").append(graduateRemark)
					.append(",");
			ret.append("weBeforeHired").append("=").append(weBeforeHired)
					.append(",");
			ret.append("weAfterHired").append("=").append(weAfterHired)
					.append(",");
			ret.append("weBeforeHD").append("=").append(weBeforeHD)
					.append(",");
			ret.append("weAfterhd").append("=").append(weAfterhd).append(",");
			ret.append("contractType").append("=").append(contractType).append(
					",");
			ret.append("contractStartDate").append("=").append(
					contractStartDate).append(",");
			ret.append("contractExpireDate").append("=").append(
					contractExpireDate).append(",");
			ret.append("contractSite").append("=").append(contractSite)
					.append(",");
			ret.append("laborContractType").append("=").append(
					laborContractType).append(",");
			ret.append("contractTimes2008").append("=").append(
					contractTimes2008).append(",");
			ret.append("contractRenewDate").append("=").append(
					contractRenewDate).append(",");
			ret.append("contractRenewDate1").append("=").append(
					contractRenewDate1).append(",");
			ret.append("probation").append("=").append(probation).append(",");
			ret.append("probationMonth").append("=").append(probationMonth)
					.append(",");
			ret.append("probationExpireDate").append("=").append(
					probationExpireDate).append(",");
			ret.append("promotionDate").append("=").append(promotionDate)
					.append(",");
			ret.append("promotionRemark").append("=").append(promotionRemark)
					.append(",");
			ret.append("transferFrom").append("=").append(transferFrom)
					.append(",");
			ret.append("transferDate").append("=").append(transferDate).append(
					",");
			ret.append("transferFrom1").append("=").append(transferFrom1)
					.append(",");
			ret.append("transferDate1").append("=").append(transferDate1)
					.append(",");
			ret.append("transferFrom2").append("=").append(transferFrom2)
					.append(",");
			ret.append("transferDate2").append("=").append(transferDate2)
					.append(",");
			ret.append("transferRemark").append("=").append(transferRemark)
					.append(",");
			ret.append("compTransferDate").append("=").append(compTransferDate)
					.append(",");
			ret.append("compTransferDate1").append("=").append(
					compTransferDate1).append(",");
			ret.append("previousCompName").append("=").append(previousCompName)
					.append(",");
			ret.append("hrMgrName").append("=").append(hrMgrName).append(",");
			ret.append("hrMgrContactNo").append("=").append(hrMgrContactNo)
					.append(",");
			ret.append("directMgrName").append("=").append(directMgrName)
					.append(",");
			ret.append("directMgrContactNo").append("=").append(
					directMgrContactNo).append(",");
			ret.append("colleagueName").append("=").append(colleagueName)
					.append(",");
			ret.append("colleagueContactNo").append("=").append(
					colleagueContactNo).append(",");
			ret.append("loanFee").append("=").append(loanFee).append(",");
			ret.append("loanFeeAmount").append("=").append(loanFeeAmount)
					.append(",");
			ret.append("loanFeeServiceStart").append("=").append(
					loanFeeServiceStart).append(",");
			ret.append("loanFeeServiceExpire").append("=").append(
					loanFeeServiceExpire).append(",");
			ret.append("loanFeeRemark").append("=").append(loanFeeRemark)
					.append(",");
			ret.append("trnAgreement").append("=").append(trnAgreement)
					.append(",");
			ret.append("trnFeeAmount").append("=").append(trnFeeAmount)
					.append(",");
			ret.append("trnServiceStart").append("=").append(trnServiceStart)
					.append(",");
			ret.append("trnServiceExpire").append("=").append(
					trnServiceExpire).append(",");
			ret.append("trnRemark").append("=").append(trnRemark).append(",");
			ret.append("relocFee").append("=").append(relocFee).append(",");
			ret.append("relocFeeAmount").append("=").append(relocFeeAmount)
					.append(",");
			ret.append("relocServiceStart").append("=").append(
					relocServiceStart).append(",");
			ret.append("relocServiceExpire").append("=").append(
					relocServiceExpire).append(",");
			ret.append("relocFeeRemark").append("=").append(relocFeeRemark)
					.append(",");
			ret.append("crp").append("=").append(crp).append(",");
			ret.append("compensation").append("=").append(compensation)
					.append(",");
			ret.append("penalty").append("=").append(penalty).append(",");
			ret.append("effectiveDate").append("=").append(effectiveDate)
					.append(",");
			ret.append("crpPeriod").append("=").append(crpPeriod)
					.append(",");
			ret.append("contractRemark").append("=").append(contractRemark)
					.append(",");
			ret.append("dottedLineMgrName").append("=").append(dottedLineMgrName)
					.append(",");
			// Only the last entry has no trailing comma, so the list closes as
			// "...,signByDottedLine=false]". A field added after it needs a comma put back on this
			// line.
			ret.append("signByDottedLine").append("=").append(signByDottedLine);

			// Reached only when every append succeeded. On failure the text ends without the
			// closing bracket.
			ret.append("]");
		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		// Never returns null: at worst it returns the empty or partial text collected before a
		// failure.
		return ret.toString();
	}
}
