/*
 * Search criteria for users: each column has a single value, a value list and a QueryOperEnum
 * operator, all starting null.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class AccUserCoreQueryBean extends BaseQueryBean {
	public Integer userOid = null;
	public List<Integer> userOidValues = null;
	public QueryOperEnum userOidOper = null;

	public String loginId = null;
	public List<String> loginIdValues = null;
	public QueryOperEnum loginIdOper = null;

	public String name = null;
	public List<String> nameValues = null;
	public QueryOperEnum nameOper = null;
	
	/**
	 * Sets the inherited sort defaults: an empty orderBy string and ascending order.
	 */
	protected AccUserCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
