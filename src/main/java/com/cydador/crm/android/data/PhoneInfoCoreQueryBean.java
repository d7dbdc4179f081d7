/*
 * Query criteria for phone records. Each column has a single value, a list of values and a
 * QueryOperEnum, and the two time columns also have From and To bounds. All criteria start null,
 * and contactSqb carries a nested ContactQueryBean for the linked contact.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class PhoneInfoCoreQueryBean extends BaseQueryBean {
	public Integer phoneInfoOid = null;
	public List<Integer> phoneInfoOidValues = null;
	public QueryOperEnum phoneInfoOidOper = null;
	public Integer ctcOid = null;
	public List<Integer> ctcOidValues = null;
	public QueryOperEnum ctcOidOper = null;
	public PhoneTypeEnum phoneType = null;
	public List<PhoneTypeEnum> phoneTypeValues = null;
	public QueryOperEnum phoneTypeOper = null;
	public Phone number = null;
	public List<Phone> numberValues = null;
	public QueryOperEnum numberOper = null;
	public String extension = null;
	public List<String> extensionValues = null;
	public QueryOperEnum extensionOper = null;
	public String description = null;
	public List<String> descriptionValues = null;
	public QueryOperEnum descriptionOper = null;
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	public Date updateTime = null;
	public List<Date> updateTimeValues = null;
	public Date updateTimeFrom = null;
	public Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;
	public String numberWithExt = null;
	public List<String> numberWithExtValues = null;
	public QueryOperEnum numberWithExtOper = null;
	public String displayPhone = null;
	public List<String> displayPhoneValues = null;
	public QueryOperEnum displayPhoneOper = null;
	public ContactQueryBean contactSqb = null;

	/**
	 * Protected, and the class is abstract, so this runs only through subclass constructors such
	 * as PhoneInfoQueryBean's. It starts with an empty orderBy and ascending order, both fields
	 * inherited from BaseQueryBean.
	 */
	protected PhoneInfoCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
