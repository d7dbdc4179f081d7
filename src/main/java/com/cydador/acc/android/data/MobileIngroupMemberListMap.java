/*
 * Carries two lists for one group, its user mappings and its member requests, through plain
 * getters and setters that store and return the list references as given.
 */
package com.cydador.acc.android.data;

import java.util.List;

public class MobileIngroupMemberListMap {

	private List<TenantUserMapEbo> TenantUserMapList;
	
	private List<MemberReqEbo> MemberReqList;

	public List<TenantUserMapEbo> getTenantUserMapList() {
		return TenantUserMapList;
	}

	public void setTenantUserMapList(List<TenantUserMapEbo> tenantUserMapList) {
		TenantUserMapList = tenantUserMapList;
	}

	public List<MemberReqEbo> getMemberReqList() {
		return MemberReqList;
	}

	public void setMemberReqList(List<MemberReqEbo> memberReqList) {
		MemberReqList = memberReqList;
	}
	

}
