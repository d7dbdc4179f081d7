/*
 * Search criteria for service configuration records: a value, a value list and a QueryOperEnum
 * operator for svcName and for simMode, all null until set.
 */
package com.belvalia.bdb.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

@SuppressWarnings("serial")
public abstract class SvcCfgCoreQueryBean extends BaseQueryBean {
	public String svcName = null;
	public List<String> svcNameValues = null;
	public QueryOperEnum svcNameOper = null;

	public Boolean simMode = null;
	public List<Boolean> simModeValues = null;
	public QueryOperEnum simModeOper = null;

	protected SvcCfgCoreQueryBean() {
		super();
		this.orderBy = "";
		this.ascendant=true;
	}
}
