package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Query criteria for AppRole; null fields add no condition.
 */
public abstract class AppRoleCoreQueryBean extends BaseQueryBean {

    /**
     * Auto Generated class field for [roleCode] extracted from database.
     */
	public String roleCode = null;

    public List<String> roleCodeValues = null;
	public QueryOperEnum roleCodeOper = null;

    /**
     * Auto Generated class field for [appCode] extracted from database.
     */
	public String appCode = null;

    public List<String> appCodeValues = null;
	public QueryOperEnum appCodeOper = null;

    /**
     * Auto Generated class field for [webType] extracted from database.
     */
	public WebTypeEnum webType = null;

    public List<WebTypeEnum> webTypeValues = null;
	public QueryOperEnum webTypeOper = null;

    /**
     * Auto Generated class field for [isDefault] extracted from database.
     */
	public Boolean isDefault = null;

    public List<Boolean> isDefaultValues = null;
	public QueryOperEnum isDefaultOper = null;

    /**
     * Auto Generated class field for [funcCodeList] extracted from database.
     */
	public String funcCodeList = null;

    /**
     * funcCodeList is matched as a single String here, unlike the List field on the entity.
     */
    public List<String> funcCodeListValues = null;
	public QueryOperEnum funcCodeListOper = null;

    /**
     * Auto Generated class field for [name] extracted from database.
     */
	public String name = null;

    public List<String> nameValues = null;
	public QueryOperEnum nameOper = null;

    /**
     * Auto Generated class field for [info] extracted from database.
     */
	public String info = null;

    public List<String> infoValues = null;
	public QueryOperEnum infoOper = null;

    /**
     * Auto Generated class field for [dispName] extracted from database.
     */
	public String dispName = null;

    public List<String> dispNameValues = null;
	public QueryOperEnum dispNameOper = null;

    /**
     * Auto Generated class field for [memberCnt] extracted from database.
     */
	public Integer memberCnt = null;

    public List<Integer> memberCntValues = null;
	public QueryOperEnum memberCntOper = null;

    /**
     * Auto Generated class field for [App] extracted from database.
     */
	public AppQueryBean appSqb = null;
	
    /**
     * Auto Generated class field construct method
     */
    protected AppRoleCoreQueryBean(){
    	// Defaults to no explicit sort column, ascending.
    	orderBy = "";
    	ascendant = true;
        
    }
}
