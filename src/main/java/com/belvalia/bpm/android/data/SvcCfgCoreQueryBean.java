package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Query filter for service configuration, using the same trio of single value, Values list and
 * Oper per field.
 */
public abstract class SvcCfgCoreQueryBean extends BaseQueryBean{
	public String svcName	= null;	//Service Name
	public List<String>svcNameValues	= null;	//Service Name
	public QueryOperEnum svcNameOper	= null;	//Service Name

	public Boolean simMode	= null;	//Simulation Mode
	public List<Boolean>simModeValues	= null;	//Simulation Mode
	public QueryOperEnum simModeOper	= null;	//Simulation Mode

	public String bpmBaseUrl	= null;	//BPM Base URL
	public List<String>bpmBaseUrlValues	= null;	//BPM Base URL
	public QueryOperEnum bpmBaseUrlOper	= null;	//BPM Base URL

	public BpmEngineEnum bpmEngine	= null;	//BPM Engine
	public List<BpmEngineEnum>bpmEngineValues	= null;	//BPM Engine
	public QueryOperEnum bpmEngineOper	= null;	//BPM Engine

	public String superUserId	= null;	//Super User ID
	public List<String>superUserIdValues	= null;	//Super User ID
	public QueryOperEnum superUserIdOper	= null;	//Super User ID

	public Integer readTimeout	= null;	//Read Timeout
	public List<Integer>readTimeoutValues	= null;	//Read Timeout
	public QueryOperEnum readTimeoutOper	= null;	//Read Timeout

	public String bpmWebSvcUrl	= null;	//BPM WebSvc URL
	public List<String>bpmWebSvcUrlValues	= null;	//BPM WebSvc URL
	public QueryOperEnum bpmWebSvcUrlOper	= null;	//BPM WebSvc URL

	public Boolean sendNotif	= null;	//Send Notification
	public List<Boolean>sendNotifValues	= null;	//Send Notification
	public QueryOperEnum sendNotifOper	= null;	//Send Notification


	/**
	 * Starts with an empty orderBy and ascending order.
	 */
	protected SvcCfgCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
