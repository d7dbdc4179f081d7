/*
 * Criteria holder for searching service configuration records, with one group per setting column
 * of SvcCfgCoreEbo: a single value, a Values list and an Oper operator, all null until set. No
 * column here has From/To bounds, not even the numeric caps. The protected constructor gives every
 * subclass an empty orderBy and ascendant set to true.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.BaseQueryBean;

abstract public class SvcCfgCoreQueryBean extends BaseQueryBean {
    public String svcName = null;
    public java.util.List<String> svcNameValues = null;
    public com.ralvovo.ama.data.QueryOperEnum svcNameOper = null;
    public Boolean simMode = null;
    public java.util.List<Boolean> simModeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum simModeOper = null;
    public OtReqPolicyEnum otReqPolicy = null;
    public java.util.List<OtReqPolicyEnum> otReqPolicyValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otReqPolicyOper = null;
    public OtDurationTypeEnum otDurationType = null;
    public java.util.List<OtDurationTypeEnum> otDurationTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otDurationTypeOper = null;
    /**
     * hrsEmpTypeList is a String here, while SvcCfgCoreEbo declares the field of that name as
     * List<Integer>, so criteria on it are given as text.
     */
    public String hrsEmpTypeList = null;
    public java.util.List<String> hrsEmpTypeListValues = null;
    public com.ralvovo.ama.data.QueryOperEnum hrsEmpTypeListOper = null;
    /**
    * OT max/Month
    */
    public Float monthlyMaxOt = null;
    public java.util.List<Float> monthlyMaxOtValues = null;
    public com.ralvovo.ama.data.QueryOperEnum monthlyMaxOtOper = null;
    /**
     * The Float cap and ratio columns take one Float value or a list of them, with the operator
     * field as the only other setting; no bound fields exist.
     */
    public Float workDayMaxOt = null;
    public java.util.List<Float> workDayMaxOtValues = null;
    public com.ralvovo.ama.data.QueryOperEnum workDayMaxOtOper = null;
    public Float nonWorkDayMaxOt = null;
    public java.util.List<Float> nonWorkDayMaxOtValues = null;
    public com.ralvovo.ama.data.QueryOperEnum nonWorkDayMaxOtOper = null;
    /**
    * Compensation
    */
    public com.ralvovo.ama.data.Bitmap<CompensationTypeEnum> compensationType = null;
    /**
     * Each entry of compensationTypeValues is a whole Bitmap, not a single CompensationTypeEnum.
     */
    public java.util.List<com.ralvovo.ama.data.Bitmap<CompensationTypeEnum>> compensationTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum compensationTypeOper = null;
    public Float compensationRatio = null;
    public java.util.List<Float> compensationRatioValues = null;
    public com.ralvovo.ama.data.QueryOperEnum compensationRatioOper = null;
    public CompensationTypeEnum defaultCompensation = null;
    public java.util.List<CompensationTypeEnum> defaultCompensationValues = null;
    public com.ralvovo.ama.data.QueryOperEnum defaultCompensationOper = null;
    public Integer effectiveDay = null;
    public java.util.List<Integer> effectiveDayValues = null;
    public com.ralvovo.ama.data.QueryOperEnum effectiveDayOper = null;
    public Boolean allowMgrOverride = null;
    public java.util.List<Boolean> allowMgrOverrideValues = null;
    public com.ralvovo.ama.data.QueryOperEnum allowMgrOverrideOper = null;
    public Integer otCompGrantTime = null;
    public java.util.List<Integer> otCompGrantTimeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otCompGrantTimeOper = null;
    public Boolean isUseWorkDayBreak = null;
    public java.util.List<Boolean> isUseWorkDayBreakValues = null;
    public com.ralvovo.ama.data.QueryOperEnum isUseWorkDayBreakOper = null;
    public Float workHourPerBreak = null;
    public java.util.List<Float> workHourPerBreakValues = null;
    public com.ralvovo.ama.data.QueryOperEnum workHourPerBreakOper = null;
    public Float workDayBreakTime = null;
    public java.util.List<Float> workDayBreakTimeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum workDayBreakTimeOper = null;


    /**
     * Sets the same defaults as the overtime request query bean, orderBy empty and ascendant true,
     * on each construction before any subclass body runs.
     */
    protected SvcCfgCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
