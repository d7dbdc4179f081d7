/*
 * Query criteria for category records. Each column has a value, a value list and an operator, and
 * both timestamps also have From and To bounds. Creator and updater account, uid and member fields
 * are carried as well. The protected constructor presets the inherited ordering.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class CategoryCoreQueryBean extends BaseQueryBean {

	public Integer catOid = null;
	public List<Integer> catOidValues = null;
	public QueryOperEnum catOidOper = null;
	public String catName = null;
	public List<String> catNameValues = null;
	public QueryOperEnum catNameOper = null;
	public StateEnum state = null;
	public List<StateEnum> stateValues = null;
	public QueryOperEnum stateOper = null;
	public Bitmap<CatAttrTypeEnum> attributeType = null;
	/**
	 * Each list element is a whole bitmap, not a single attribute type.
	 */
	public List<Bitmap<CatAttrTypeEnum>> attributeTypeValues = null;
	public QueryOperEnum attributeTypeOper = null;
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
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public Integer updateUserOid = null;
	public List<Integer> updateUserOidValues = null;
	public QueryOperEnum updateUserOidOper = null;
	/**
	 * Unlike the columns above, these have no Values list or Oper field.
	 */
	public Account createUserEbo;
	public String createUserUid;
	public TenantMember createUserMemberEbo;
	public Account updateUserEbo;
	public String updateUserUid;
	public TenantMember updateUserMemberEbo;
	
	/**
	 * Sets the inherited orderBy to empty and ascendant to true; only subclasses can call it.
	 */
	protected CategoryCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
