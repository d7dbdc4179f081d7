/*
 * Abstract query description for wall activities. Each column offers a single value, a list of
 * values and a QueryOperEnum operator, and createTime also has a From and To pair. Everything
 * starts null, so a caller sets only the columns it filters on, while the sort fields inherited
 * from BaseQueryBean get a fixed default.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class WallActivityCoreQueryBean extends BaseQueryBean {
    public String activityUuid;

    public List<String> activityUuidValues;

    public QueryOperEnum activityUuidOper;

    public String tid;

    public List<String> tidValues;

    public QueryOperEnum tidOper;

    public AppCodeTypeEnum appCodeType;

    public List<AppCodeTypeEnum> appCodeTypeValues;

    public QueryOperEnum appCodeTypeOper;

    public String appCode;

    public List<String> appCodeValues;

    public QueryOperEnum appCodeOper;

    public String tblName;

    public List<String> tblNameValues;

    public QueryOperEnum tblNameOper;

    public String record;

    public List<String> recordValues;

    public QueryOperEnum recordOper;

    public Date createTime;

    public List<Date> createTimeValues;

    /**
     * createTime is the only column here with a From and To pair in addition to a single value and
     * a value list.
     */
    public Date createTimeFrom;

    public Date createTimeTo;

    public QueryOperEnum createTimeOper;


    protected WallActivityCoreQueryBean() {
        activityUuid = null;
        activityUuidValues = null;
        activityUuidOper = null;
        tid = null;
        tidValues = null;
        tidOper = null;
        appCodeType = null;
        appCodeTypeValues = null;
        appCodeTypeOper = null;
        appCode = null;
        appCodeValues = null;
        appCodeOper = null;
        tblName = null;
        tblNameValues = null;
        tblNameOper = null;
        record = null;
        recordValues = null;
        recordOper = null;
        createTime = null;
        createTimeValues = null;
        createTimeFrom = null;
        createTimeTo = null;
        createTimeOper = null;

        // orderBy and ascendant are inherited fields. Every subclass therefore starts with an
        // empty orderBy and ascendant set to true.
        orderBy = "";
        ascendant = true;
    }
}
