/*
 * Query criteria for departments. Each column has a triple of fields: one value, a list of values
 * and a QueryOperEnum, all null until a caller fills them in.
 */
package com.belvalia.rfa.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class DepartmentCoreQueryBean extends BaseQueryBean {
	public Integer	depOid	= null;
	public List<Integer> depOidValues = null;
	public QueryOperEnum depOidOper = null;

	public String	depId	= null;
	public List<String> depIdValues = null;
	public QueryOperEnum depIdOper = null;

	public String	name	= null;
	public List<String> nameValues = null;
	public QueryOperEnum nameOper = null;

	public Integer	managerOid	= null;
	public List<Integer> managerOidValues = null;
	public QueryOperEnum managerOidOper = null;

	public Integer	parentDepOid	= null;
	public List<Integer> parentDepOidValues = null;
	public QueryOperEnum parentDepOidOper = null;

	/**
	 * Starts with an empty orderBy and ascending order. The constructor is protected, so only
	 * subclasses create instances.
	 */
	protected DepartmentCoreQueryBean() {
		this.orderBy = "";
		this.ascendant = true;
	}
}
