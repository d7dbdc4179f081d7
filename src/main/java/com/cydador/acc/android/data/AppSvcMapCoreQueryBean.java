package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Query criteria for AppSvcMap; null fields add no condition.
 */
public abstract class AppSvcMapCoreQueryBean extends BaseQueryBean {

    /**
     * Auto Generated class field for [mapOid] extracted from database.
     */
	public Integer mapOid = null;

    public List<Integer> mapOidValues = null;
	public QueryOperEnum mapOidOper = null;

    /**
     * Auto Generated class field for [appCode] extracted from database.
     */
	public String appCode = null;

    public List<String> appCodeValues = null;
	public QueryOperEnum appCodeOper = null;

    /**
     * Auto Generated class field for [svcCode] extracted from database.
     */
	public String svcCode = null;

    public List<String> svcCodeValues = null;
	public QueryOperEnum svcCodeOper = null;

    /**
     * Auto Generated class field for [createTime] extracted from database.
     */
	public Date createTime = null;

    /**
     * createTime may be matched by value, by list, or by a From/To range, chosen through
     * createTimeOper.
     */
    public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

    /**
     * Auto Generated class field for [updateTime] extracted from database.
     */
	public Date updateTime = null;

    /**
     * Same range options apply to updateTime.
     */
    public List<Date> updateTimeValues = null;
	public Date updateTimeFrom = null;
	public Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;

    /**
     * Auto Generated class field for [App] extracted from database.
     */
	public AppQueryBean appSqb = null;
	
    /**
     * Auto Generated class field for [Svc] extracted from database.
     */
	public SvcQueryBean svcSqb = null;
	
    /**
     * Auto Generated class field construct method
     */
    protected AppSvcMapCoreQueryBean(){
    	// Defaults to no explicit sort column, ascending.
    	orderBy = "";
    	ascendant = true;
        
    }
}
