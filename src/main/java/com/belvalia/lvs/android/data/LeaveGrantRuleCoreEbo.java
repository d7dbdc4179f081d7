/*
 * Holds one leave grant rule record in memory as an AmaEbo with public fields, plus related
 * account, member and leave type objects attached alongside its own columns. Callers set the
 * fields directly. The only behaviour is toString, which prints the column fields in a fixed order
 * and logs through the class logger instead of throwing if building the text fails.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LeaveGrantRuleCoreEbo extends AmaEbo {

	/**
	 * Static, so one logger serves every instance; only toString writes to it.
	 */
	private static final Logger logger = LoggerFactory.getLogger(LeaveGrantRuleCoreEbo.class);
	public LeaveGrantRulePk pk = null;
	/**
	 * An instance field rather than a constant, so each object carries its own copy.
	 */
	public String tblName = "LeaveGrantRule";
	public Integer ruleOid = null;
	public String ruleOidEnc = null;
	public Integer leaveOid = null;
	public String leaveOidEnc = null;
	public Integer yearsLowerLimit = null;
	public Integer yearsUpperLimit = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer createAccountOid = null;
	public Integer updateAccountOid = null;
	public DayHour monthlyBalance = null;
	public DayHour yearlyBalance = null;
	public Float grantQuotaForGrid = null;
	public String lowerLimit = null;
	public String upperLimit = null;
	public Float monthlyQuota = null;
	public Float yearlyQuota = null;
	public String monthlyBalanceStr = null;
	public String yearlyBalanceStr = null;
	public LeaveDataUnitEnum leaveDataUnit = null;
	/**
	 * Starts as an empty HashMap instead of null, so entries can be added without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	public LeaveTypeCodeEbo leaveTypeEbo = null;
	public String leaveTypeAppId = null;

/**
 * Output looks like
 * com.belvalia.lvs.android.data.LeaveGrantRuleEbo@1f[ruleOid=3,leaveOid=7,yearsLowerLimit=null,...,leaveDataUnit=null].
 * getClass gives the runtime subclass name, identityHashCode ignores any overridden hashCode, and
 * null fields print as null. The text leaves out pk, tblName, ruleOidEnc, leaveOidEnc,
 * fileInfoMap, leaveTypeEbo, leaveTypeAppId and the account fields.
 */
public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("ruleOid=");
			sb.append(this.ruleOid);
			sb.append(",");
			sb.append("leaveOid=");
			sb.append(this.leaveOid);
			sb.append(",");
			sb.append("yearsLowerLimit=");
			sb.append(this.yearsLowerLimit);
			sb.append(",");
			sb.append("yearsUpperLimit=");
			sb.append(this.yearsUpperLimit);
			sb.append(",");
			sb.append("createTime=");
			sb.append(this.createTime);
			sb.append(",");
			sb.append("updateTime=");
			sb.append(this.updateTime);
			sb.append(",");
			sb.append("createAccountOid=");
			sb.append(this.createAccountOid);
			sb.append(",");
			sb.append("updateAccountOid=");
			sb.append(this.updateAccountOid);
			sb.append(",");
			sb.append("monthlyBalance=");
			sb.append(this.monthlyBalance);
			sb.append(",");
			sb.append("yearlyBalance=");
			sb.append(this.yearlyBalance);
			sb.append(",");
			sb.append("grantQuotaForGrid=");
			sb.append(this.grantQuotaForGrid);
			sb.append(",");
			sb.append("lowerLimit=");
			sb.append(this.lowerLimit);
			sb.append(",");
			sb.append("upperLimit=");
			sb.append(this.upperLimit);
			sb.append(",");
			sb.append("monthlyQuota=");
			sb.append(this.monthlyQuota);
			sb.append(",");
			sb.append("yearlyQuota=");
			sb.append(this.yearlyQuota);
			sb.append(",");
			sb.append("monthlyBalanceStr=");
			sb.append(this.monthlyBalanceStr);
			sb.append(",");
			sb.append("yearlyBalanceStr=");
			sb.append(this.yearlyBalanceStr);
			sb.append(",");
			sb.append("leaveDataUnit=");
			sb.append(this.leaveDataUnit);
			sb.append("]");
		} catch (Exception e) {
			// If a field's own toString throws, the text built so far is still returned, without
			// the closing bracket.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
	/**
	 * These related account and member objects and uids start as null like any reference field,
	 * and toString does not print them.
	 */
	public Account createAccountEbo;
	public Account updateAccountEbo;
	public TenantMember createAccountMemberEbo;
	public TenantMember updateAccountMemberEbo;
	public String createAccountUid;
	public String updateAccountUid;
}
