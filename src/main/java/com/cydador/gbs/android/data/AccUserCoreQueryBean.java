/*
 * Query criteria for user records. Each column has a single-value field, a list of candidate
 * values and a QueryOperEnum operator, and all of them start null. The update time also has From
 * and To bounds. The protected constructor presets the ordering fields inherited from
 * BaseQueryBean.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class AccUserCoreQueryBean extends BaseQueryBean {

	/**
	 * Every column uses the same triple, named by suffix: the plain value, a Values list and an
	 * Oper field.
	 */
	public Integer userOid = null;
	public List<Integer> userOidValues = null;
	public QueryOperEnum userOidOper = null;
	public String userName = null;
	public List<String> userNameValues = null;
	public QueryOperEnum userNameOper = null;
	public String email = null;
	public List<String> emailValues = null;
	public QueryOperEnum emailOper = null;
	public LocaleEnum locale = null;
	public List<LocaleEnum> localeValues = null;
	public QueryOperEnum localeOper = null;
	public String timeZone = null;
	public List<String> timeZoneValues = null;
	public QueryOperEnum timeZoneOper = null;
	public String photoFileName = null;
	public List<String> photoFileNameValues = null;
	public QueryOperEnum photoFileNameOper = null;
	public UserStateFsm userState = null;
	public List<UserStateFsm> userStateValues = null;
	public QueryOperEnum userStateOper = null;
	public Boolean useUserInfo = null;
	public List<Boolean> useUserInfoValues = null;
	public QueryOperEnum useUserInfoOper = null;
	public String firstName = null;
	public List<String> firstNameValues = null;
	public QueryOperEnum firstNameOper = null;
	public String lastName = null;
	public List<String> lastNameValues = null;
	public QueryOperEnum lastNameOper = null;
	public String userNickname = null;
	public List<String> userNicknameValues = null;
	public QueryOperEnum userNicknameOper = null;
	public String tenantUserNickname = null;
	public List<String> tenantUserNicknameValues = null;
	public QueryOperEnum tenantUserNicknameOper = null;
	public Boolean deleted = null;
	public List<Boolean> deletedValues = null;
	public QueryOperEnum deletedOper = null;
	public Date updateTime = null;
	public List<Date> updateTimeValues = null;
	/**
	 * Only the date column has From and To fields, which give range bounds on top of the exact
	 * value and the value list.
	 */
	public Date updateTimeFrom = null;
	public Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;
	public String fullDispName = null;
	public List<String> fullDispNameValues = null;
	public QueryOperEnum fullDispNameOper = null;
	
	/**
	 * Protected, so only subclasses can build one. It sets the inherited orderBy to empty and
	 * ascendant to true before any subclass constructor runs.
	 */
	protected AccUserCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
