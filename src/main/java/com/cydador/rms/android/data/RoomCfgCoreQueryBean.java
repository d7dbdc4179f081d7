/*
 * Filter criteria for room configuration queries. Each of five attributes has a single value, a
 * list of values and a QueryOperEnum operator, all starting null, with no From or To bounds. The
 * protected constructor presets an empty orderBy and ascending order for every subclass instance.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class RoomCfgCoreQueryBean extends BaseQueryBean {

    protected RoomCfgCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }

    public String svcName = null;

    public java.util.List<String> svcNameValues = null;

    public QueryOperEnum svcNameOper = null;

    public String defaultStartTime = null;

    public java.util.List<String> defaultStartTimeValues = null;

    public QueryOperEnum defaultStartTimeOper = null;

    public String defaultEndTime = null;

    public java.util.List<String> defaultEndTimeValues = null;

    public QueryOperEnum defaultEndTimeOper = null;

    /**
     * Unlike the String criteria above, maxBookDay and maxBookRepeatPeriod take Integer values and
     * lists.
     */
    public Integer maxBookDay = null;

    public java.util.List<Integer> maxBookDayValues = null;

    public QueryOperEnum maxBookDayOper = null;

    public Integer maxBookRepeatPeriod = null;

    public java.util.List<Integer> maxBookRepeatPeriodValues = null;

    public QueryOperEnum maxBookRepeatPeriodOper = null;

}
