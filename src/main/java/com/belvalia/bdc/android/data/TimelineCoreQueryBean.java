/*
 * Carries timeline query criteria: for each column a single value, a list of values and a
 * QueryOperEnum, with createTime also taking From and To bounds. Every criterion starts null. The
 * protected constructor sets the inherited orderBy and ascendant fields, so only subclasses such
 * as TimelineQueryBean are created.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class TimelineCoreQueryBean extends BaseQueryBean
{
	public String              	uid 	= null;
	public List<String>        	uidValues = null;
	public QueryOperEnum 		uidOper = null;
	public String              	did 	= null;
	public List<String>        	didValues = null;
	public QueryOperEnum 		didOper = null;
	public TenantTypeEnum      	tenantType 	= null;
	public List<TenantTypeEnum>	tenantTypeValues = null;
	public QueryOperEnum      	tenantTypeOper = null;
	public String              	activityUuid 	= null;
	public List<String>        	activityUuidValues = null;
	public QueryOperEnum 		activityUuidOper = null;
	public String              	tid 	= null;
	public List<String>        	tidValues = null;
	public QueryOperEnum 		tidOper = null;
	public Date      	createTime 	= null;
	public List<Date>	createTimeValues = null;
	public Date			createTimeFrom	= null;
	public Date			createTimeTo 	= null;
	public QueryOperEnum 		createTimeOper = null;

    protected TimelineCoreQueryBean() {
        orderBy = "";
        // Ascending order is the default until a caller changes it.
        ascendant = true;
    }
}
