/*
 * Query criteria for SvcCfg. Each of the four columns has a value, a list of values and an
 * operator, and the constructor sets ascending order with an empty orderBy.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * The SvcCfg query bean class.
 */
public abstract class SvcCfgCoreQueryBean extends BaseQueryBean {
	public String svcName = null;
	public List<String> svcNameValues = null;
	public QueryOperEnum svcNameOper = null;
	/**
	 * Boxed Boolean, so null leaves the criterion unset instead of matching false.
	 */
	public Boolean emailNotify = null;
	public List<Boolean> emailNotifyValues = null;
	public QueryOperEnum emailNotifyOper = null;
	public CurrencyTypeEnum defaultCurrency = null;
	public List<CurrencyTypeEnum> defaultCurrencyValues = null;
	public QueryOperEnum defaultCurrencyOper = null;
	public Integer vrfEventStateIntvl = null;
	public List<Integer> vrfEventStateIntvlValues = null;
	public QueryOperEnum vrfEventStateIntvlOper = null;
	
	/**
	 * Default constructor.
	 */
	protected SvcCfgCoreQueryBean() {
		super.orderBy = "";
		super.ascendant = true;
	}

}
