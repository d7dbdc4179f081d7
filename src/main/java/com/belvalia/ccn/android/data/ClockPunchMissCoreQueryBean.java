/*
 * Query criteria for missed-punch records that mirror the entity's fields. Each field has a single
 * value, a list of values and a QueryOperEnum, and missDay and createTime also carry From and To
 * bounds. Every criterion starts null, and the constructor sets the default ordering.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class ClockPunchMissCoreQueryBean
        extends
        BaseQueryBean
{
    public Integer recOid = null;
    public List<Integer> recOidValues = null;
    public QueryOperEnum recOidOper = null;
    public Integer depOid = null;
    public List<Integer> depOidValues = null;
    public QueryOperEnum depOidOper = null;
    /**
     * employee ebo
     */
    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;
    /**
     * 補登類型。 - $enum$PunchTypeEnum
     */
    public PunchTypeEnum type = null;
    public List<PunchTypeEnum> typeValues = null;
    public QueryOperEnum typeOper = null;
    /**
     * 補登日
     */
    public CalDate missDay = null;
    public List<CalDate> missDayValues = null;
    /**
     * Only the two date-typed fields, missDay and createTime, have range bounds.
     */
    public CalDate missDayFrom = null;
    public CalDate missDayTo = null;
    public QueryOperEnum missDayOper = null;
    /**
     * 補登原因。 - $enum$MissReasonEnum$
     */
    public MissReasonEnum missReason = null;
    public List<MissReasonEnum> missReasonValues = null;
    public QueryOperEnum missReasonOper = null;
    /**
     * 狀態。 - $enum$PunchStateFsm
     */
    public PunchStateFsm state = null;
    public List<PunchStateFsm> stateValues = null;
    public QueryOperEnum stateOper = null;
    /**
     * 建立時間
     */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    /**
     * The class is abstract and this constructor is protected, so instances come only through
     * subclasses such as ClockPunchMissQueryBean; it sets the inherited orderBy to an empty string
     * and ascendant to true.
     */
    protected ClockPunchMissCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
