/*
 * Carries filter settings for querying calendar lists. Each column has a single value, a Values
 * list and an Oper field, and the two date columns also have From and To bounds. Every field
 * starts null.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class CalendarListCoreQueryBean extends BaseQueryBean {

    public Integer calListOid = null;
    public List<Integer> calListOidValues = null;
    public QueryOperEnum calListOidOper = null;

    public String title = null;
    public List<String> titleValues = null;
    public QueryOperEnum titleOper = null;

    public String description = null;
    public List<String> descriptionValues = null;
    public QueryOperEnum descriptionOper = null;

    public Boolean isDefault = null;
    public List<Boolean> isDefaultValues = null;
    public QueryOperEnum isDefaultOper = null;

    public Boolean refDefCal = null;
    public List<Boolean> refDefCalValues = null;
    public QueryOperEnum refDefCalOper = null;

    public StateEnum state = null;
    public List<StateEnum> stateValues = null;
    public QueryOperEnum stateOper = null;

    /**
     * Date columns add a From/To pair next to the single value and the value list.
     */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    public Boolean refDefCalChanged = null;
    public List<Boolean> refDefCalChangedValues = null;
    public QueryOperEnum refDefCalChangedOper = null;

    /**
     * Protected, so only subclasses such as CalendarListQueryBean create it; it sets the inherited
     * orderBy to an empty string and the inherited ascendant flag to true.
     */
    protected CalendarListCoreQueryBean(){
        orderBy = "";
        ascendant = true;
    }

}
