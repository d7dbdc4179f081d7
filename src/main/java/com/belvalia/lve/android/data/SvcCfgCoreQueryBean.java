/*
 * Holds the filter terms for a service-configuration query. Each column has a single value, a
 * typed list of values and a QueryOperEnum operator, and all three start at null.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class SvcCfgCoreQueryBean extends BaseQueryBean
{
	//@type:java.lang.String
	//@comment: WFO、ERP…
	//----------------------------------------
	
	
	public String svcName = null;
	public List<String> svcNameValues = null;
	public QueryOperEnum svcNameOper = null;

	//@type:java.lang.Boolean
	//@comment: 自動化流程模擬模式
	//----------------------------------------
	
	
	public Boolean simMode = null;
	public List<Boolean> simModeValues = null;
	public QueryOperEnum simModeOper = null;

	//@type:com.belvalia.lve.data.LeaveUnitTypeEnum
	//@comment: 休假申請以天或時數為單位
	//----------------------------------------
	
	
	public LeaveUnitTypeEnum leaveUnit = null;
	public List<LeaveUnitTypeEnum> leaveUnitValues = null;
	public QueryOperEnum leaveUnitOper = null;

	//@type:java.lang.Boolean
	//@comment: 隱藏敏感資料
	//----------------------------------------
	
	
	public Boolean hideSensitiveData = null;
	public List<Boolean> hideSensitiveDataValues = null;
	public QueryOperEnum hideSensitiveDataOper = null;

	/**
	 * Protected, so only subclasses such as SvcCfgQueryBean create instances. It sets the
	 * inherited orderBy to an empty string and ascendant to true.
	 */
	protected SvcCfgCoreQueryBean()
	{
		this.orderBy = "";
		this.ascendant = true;
	}

}
