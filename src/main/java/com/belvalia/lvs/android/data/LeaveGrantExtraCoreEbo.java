/*
 * Carries one LeaveGrantExtra row: its own oid and leaveOid, and a lower limit in both Integer and
 * String form. It also holds bonus and maximum balances as DayHour and as strings, yearly-increase
 * and grant-quota floats (each in a UI and a plain variant), and a LeaveDataUnitEnum. leaveTypeEbo
 * holds a linked LeaveTypeCodeEbo, and toString renders the plain fields as a one-line debug
 * string.
 */
package com.belvalia.lvs.android.data;

public abstract class LeaveGrantExtraCoreEbo extends com.ralvovo.ama.data.AmaEbo {

	/**
	 * Only toString uses this, to log a failure while building the debug string.
	 */
	static final private org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(LeaveGrantExtraCoreEbo.class);

	/**
	 * Pk field
	 */
	public LeaveGrantExtraPk pk = null;

	public String tblName = "LeaveGrantExtra";

	/**
	 * Extra Oid
	 */
	public Integer extraOid = null;

	/**
	 * Extra Oid
	 */
	public String extraOidEnc = null;

	/**
	 * Leave balance request Oid
	 */
	public Integer leaveOid = null;

	/**
	 * Leave balance request Oid
	 */
	public String leaveOidEnc = null;

	/**
	 * 年資
	 */
	public Integer yearsLowerLimit = null;

	/**
	 * Bonus balance
	 */
	public com.ralvovo.ama.data.DayHour bonusBalance = null;

	/**
	 * Max balance
	 */
	public com.ralvovo.ama.data.DayHour maxBalance = null;

	/**
	 * Yearly Increase
	 */
	public Float uiYearlyIncrease = null;

	/**
	 * MaxGrantQuota
	 */
	public Float maxGrantQuotaForUi = null;

	/**
	 * 年資
	 */
	public String lowerLimit = null;

	/**
	 * Year Increase Quota
	 */
	public Float yearlyIncreaseQuota = null;

	/**
	 * MaxGrantQuota
	 */
	public Float maxGrantQuota = null;

	/**
	 * Bonus balance
	 */
	public String bonusBalanceStr = null;

	/**
	 * Max balance
	 */
	public String maxBalanceStr = null;

	/**
	 * Leave data unit
	 */
	public LeaveDataUnitEnum leaveDataUnit = null;

	/**
	 * fileInfoMap field in e-forms
	 */
	public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();


	/**
	 * Remote fields
	 */
	public com.belvalia.lvs.android.data.LeaveTypeCodeEbo leaveTypeEbo = null;

	/**
	 * Unlike the fields above, this one has no initialiser, but it still starts null by default.
	 */
	public String leaveTypeAppId;

	/*
	 * Return debug string for this class
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			// The output is the runtime class name, '@', the identity hash in hex, then bracketed
			// name=value pairs from extraOid to leaveDataUnit. DayHour values print through their
			// own toString, and pk, tblName, the Enc fields, fileInfoMap and leaveTypeEbo are
			// omitted.
			sb.append(getClass().getName()).append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
			.append("[")
			.append("extraOid=").append(extraOid).append(",")
			.append("leaveOid=").append(leaveOid).append(",")
			.append("yearsLowerLimit=").append(yearsLowerLimit).append(",")
			.append("bonusBalance=").append(bonusBalance).append(",")
			.append("maxBalance=").append(maxBalance).append(",")
			.append("uiYearlyIncrease=").append(uiYearlyIncrease).append(",")
			.append("maxGrantQuotaForUi=").append(maxGrantQuotaForUi).append(",")
			.append("lowerLimit=").append(lowerLimit).append(",")
			.append("yearlyIncreaseQuota=").append(yearlyIncreaseQuota).append(",")
			.append("maxGrantQuota=").append(maxGrantQuota).append(",")
			.append("bonusBalanceStr=").append(bonusBalanceStr).append(",")
			.append("maxBalanceStr=").append(maxBalanceStr).append(",")
			.append("leaveDataUnit=").append(leaveDataUnit)
			.append("]");
		} catch (Exception e) {
			// The exception is logged and not rethrown, so a partial string is still returned.
			logger.warn("dbgstr failed", e);
		}

		return sb.toString();
	}


}
