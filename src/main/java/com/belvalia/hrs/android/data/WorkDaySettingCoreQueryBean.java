/*
 * Holds query criteria for work-day settings as public fields that a caller fills in before
 * passing the bean on, and every criterion starts null. Each filterable column follows one
 * pattern: a single value, a list of values and a QueryOperEnum, and the date columns also get
 * From and To bounds. A parallel set of Cfg-suffixed columns repeats the weekly day, flag, stage
 * time and active date columns. The creator and updater columns also carry an account object, an
 * id string and a member object.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class WorkDaySettingCoreQueryBean extends BaseQueryBean {

    /**
     * Sets the two inherited sort fields for every new bean, orderBy to an empty string and
     * ascendant to true, before any criterion is set.
     */
    protected WorkDaySettingCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;

    }

    /**
     * First criterion triple: the key value, a list of candidate keys, and the QueryOperEnum that
     * goes with them.
     */
    public Integer settingOid = null;
    public List<Integer> settingOidValues = null;
    public QueryOperEnum settingOidOper = null;

    /**
     * Weekly work days are a Bitmap over WeekEnum, so one value can hold several days together.
     */
    public Bitmap<WeekEnum> weeklyWorkDay = null;
    public List<Bitmap<WeekEnum>> weeklyWorkDayValues = null;
    public QueryOperEnum weeklyWorkDayOper = null;

    public Boolean ccnRequiredByDefault = null;
    public List<Boolean> ccnRequiredByDefaultValues = null;
    public QueryOperEnum ccnRequiredByDefaultOper = null;

    /**
     * Stage times here are Strings, unlike the Date fields WorkTimeCoreData uses for its stage
     * start and end times.
     */
    public String stage1stStartTime = null;
    public List<String> stage1stStartTimeValues = null;
    public QueryOperEnum stage1stStartTimeOper = null;

    public String stage1stEndTime = null;
    public List<String> stage1stEndTimeValues = null;
    public QueryOperEnum stage1stEndTimeOper = null;

    public String stage2ndStartTime = null;
    public List<String> stage2ndStartTimeValues = null;
    public QueryOperEnum stage2ndStartTimeOper = null;

    public String stage2ndEndTime = null;
    public List<String> stage2ndEndTimeValues = null;
    public QueryOperEnum stage2ndEndTimeOper = null;

    /**
     * Date criteria add From and To bounds beside the single value and the list.
     */
    public CalDate activeDate = null;
    public List<CalDate> activeDateValues = null;
    public CalDate activeDateFrom = null;
    public CalDate activeDateTo = null;
    public QueryOperEnum activeDateOper = null;

    /**
     * The Cfg-suffixed group, down to activeDateCfgOper, repeats the weekly day, flag, stage time
     * and active date criteria above with identical types.
     */
    public Bitmap<WeekEnum> weeklyWorkDayCfg = null;
    public List<Bitmap<WeekEnum>> weeklyWorkDayCfgValues = null;
    public QueryOperEnum weeklyWorkDayCfgOper = null;

    public Boolean ccnRequiredByDefCfg = null;
    public List<Boolean> ccnRequiredByDefCfgValues = null;
    public QueryOperEnum ccnRequiredByDefCfgOper = null;

    public String stage1stStartTimeCfg = null;
    public List<String> stage1stStartTimeCfgValues = null;
    public QueryOperEnum stage1stStartTimeCfgOper = null;

    public String stage1stEndTimeCfg = null;
    public List<String> stage1stEndTimeCfgValues = null;
    public QueryOperEnum stage1stEndTimeCfgOper = null;

    public String stage2ndStartTimeCfg = null;
    public List<String> stage2ndStartTimeCfgValues = null;
    public QueryOperEnum stage2ndStartTimeCfgOper = null;

    public String stage2ndEndTimeCfg = null;
    public List<String> stage2ndEndTimeCfgValues = null;
    public QueryOperEnum stage2ndEndTimeCfgOper = null;

    public CalDate activeDateCfg = null;
    public List<CalDate> activeDateCfgValues = null;
    public CalDate activeDateCfgFrom = null;
    public CalDate activeDateCfgTo = null;
    public QueryOperEnum activeDateCfgOper = null;

    public Boolean confirm = null;
    public List<Boolean> confirmValues = null;
    public QueryOperEnum confirmOper = null;

    /**
     * Hour and minute parts of each stage time are separate String criteria, as are hourList and
     * minuteList.
     */
    public String stage1stStartHour = null;
    public List<String> stage1stStartHourValues = null;
    public QueryOperEnum stage1stStartHourOper = null;

    public String stage1stStartMinute = null;
    public List<String> stage1stStartMinuteValues = null;
    public QueryOperEnum stage1stStartMinuteOper = null;

    public String stage1stEndHour = null;
    public List<String> stage1stEndHourValues = null;
    public QueryOperEnum stage1stEndHourOper = null;

    public String stage1stEndMinute = null;
    public List<String> stage1stEndMinuteValues = null;
    public QueryOperEnum stage1stEndMinuteOper = null;

    public String stage2ndStartHour = null;
    public List<String> stage2ndStartHourValues = null;
    public QueryOperEnum stage2ndStartHourOper = null;

    public String stage2ndStartMinute = null;
    public List<String> stage2ndStartMinuteValues = null;
    public QueryOperEnum stage2ndStartMinuteOper = null;

    public String stage2ndEndHour = null;
    public List<String> stage2ndEndHourValues = null;
    public QueryOperEnum stage2ndEndHourOper = null;

    public String stage2ndEndMinute = null;
    public List<String> stage2ndEndMinuteValues = null;
    public QueryOperEnum stage2ndEndMinuteOper = null;

    public String hourList = null;
    public List<String> hourListValues = null;
    public QueryOperEnum hourListOper = null;

    public String minuteList = null;
    public List<String> minuteListValues = null;
    public QueryOperEnum minuteListOper = null;

    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;

    /**
     * Create and update times use java.util.Date rather than CalDate but keep the same From and To
     * bounds.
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

    public Integer createAccountOid = null;
    public List<Integer> createAccountOidValues = null;
    public QueryOperEnum createAccountOidOper = null;

    /**
     * These have no initializer, but as object fields they still start null like every criterion;
     * they sit beside createAccountOid as an Account, a uid String and a TenantMember.
     */
    public Account createAccountEbo;
    public String createAccountUid;
    public TenantMember createAccountMemberEbo;

    public Integer updateAccountOid = null;
    public List<Integer> updateAccountOidValues = null;
    public QueryOperEnum updateAccountOidOper = null;

    /**
     * Same Account, uid and TenantMember trio for the update account.
     */
    public Account updateAccountEbo;
    public String updateAccountUid;
    public TenantMember updateAccountMemberEbo;

    public Boolean withCcn = null;
    public List<Boolean> withCcnValues = null;
    public QueryOperEnum withCcnOper = null;
}
