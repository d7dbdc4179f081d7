package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Query criteria for the AppLog table; every field left null is taken as no condition on that
 * column.
 */
public abstract class AppLogCoreQueryBean extends BaseQueryBean {

    /**
     * Auto Generated class field for [logOid] extracted from database.
     */
	public Integer logOid = null;

    /**
     * Multi-value form of the logOid condition, read together with logOidOper.
     */
    public List<Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;

    /**
     * Auto Generated class field for [logTime] extracted from database.
     */
	public Date logTime = null;

    /**
     * Time criteria can be given as one value, a list, or a From/To pair; logTimeOper says which
     * comparison applies.
     */
    public List<Date> logTimeValues = null;
	public Date logTimeFrom = null;
	public Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;

    /**
     * Auto Generated class field for [appCode] extracted from database.
     */
	public String appCode = null;

    public List<String> appCodeValues = null;
	public QueryOperEnum appCodeOper = null;

    /**
     * Auto Generated class field for [operation] extracted from database.
     */
	public AppOperationEnum operation = null;

    public List<AppOperationEnum> operationValues = null;
	public QueryOperEnum operationOper = null;

    /**
     * Auto Generated class field for [createUserOid] extracted from database.
     */
	public Integer createUserOid = null;

    public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;

    /**
     * Auto Generated class field for [remark] extracted from database.
     */
	public String remark = null;

    public List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;

    /**
     * Auto Generated class field for [App] extracted from database.
     */
	public AppQueryBean appSqb = null;

    /**
     * Auto Generated class field for [User] extracted from database.
     */
	public UserQueryBean createUserSqb = null;
	
    /**
     * Auto Generated class field construct method
     */
    protected AppLogCoreQueryBean(){
    	// Defaults to no explicit sort column and ascending order until a caller sets them.
    	orderBy = "";
    	ascendant = true;
    	
    }

}
