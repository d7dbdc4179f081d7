package com.belvalia.bdd.api.android.data;

/**
 * For resource DomainJoinInfo.
 * 
 * 客體網域管理員查詢會員加入網域的資訊（包括加入日期、加入來源、邀請加入網域的管理員等）。
 * 
 */
public class DomainJoinInfoData extends DomainJoinInfoCoreData {
	// Derived fields.
	public String displayName;
	/**
	 * Set after construction, not by the copy constructor of the base class.
	 */
	public TenantUserTypeEnum userType;
}
