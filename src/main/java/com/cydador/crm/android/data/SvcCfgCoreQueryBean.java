package com.cydador.crm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class SvcCfgCoreQueryBean extends BaseQueryBean {

	/**
	 * service name
	 */
	public String svcName = null;

	/**
	 * service name values
	 */
	public List<String> svcNameValues = null;

	/**
	 * service name operator
	 */
	public QueryOperEnum svcNameOper = null;

	/**
	 * simulation mode
	 */
	public Boolean simMode = null;

	/**
	 * simulation mode values
	 */
	public List<Boolean> simModeValues = null;

	/**
	 * simulation mode operator
	 */
	public QueryOperEnum simModeOper = null;

	/**
	 * Starts with no sort key and ascending order.
	 */
	protected SvcCfgCoreQueryBean() {
		this.orderBy = "";
		this.ascendant = true;
	}
}
