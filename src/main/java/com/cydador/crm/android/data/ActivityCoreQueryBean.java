/*
 * Search criteria over activity records. Each column has a single-value field, a value list and a
 * QueryOperEnum operator, and time and date columns also get From and To fields for ranges. All
 * criteria start null, and the protected constructor sets the inherited sort defaults. Extra
 * fields carry a nested contact query bean and a uid plus Account and TenantMember objects for the
 * contact user and for the creating user.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class ActivityCoreQueryBean extends BaseQueryBean
{
    public Integer actOid = null;
    public List<Integer> actOidValues = null;
    public QueryOperEnum actOidOper = null;

    public Integer ctcOid = null;
    public List<Integer> ctcOidValues = null;
    public QueryOperEnum ctcOidOper = null;

    public ActivityTypeEnum actType = null;
    public List<ActivityTypeEnum> actTypeValues = null;
    public QueryOperEnum actTypeOper = null;

    public String actLocation = null;
    public List<String> actLocationValues = null;
    public QueryOperEnum actLocationOper = null;

    /**
     * Time columns such as this one add From and To fields, giving a range form beside the exact
     * value and the list.
     */
    public Date actTime = null;
    public List<Date> actTimeValues = null;
    public Date actTimeFrom = null;
    public Date actTimeTo = null;
    /**
     * Each column has its own operator field, so one bean can combine different comparisons across
     * columns.
     */
    public QueryOperEnum actTimeOper = null;

    public String description = null;
    public List<String> descriptionValues = null;
    public QueryOperEnum descriptionOper = null;

    public Date actEndTime = null;
    public List<Date> actEndTimeValues = null;
    public Date actEndTimeFrom = null;
    public Date actEndTimeTo = null;
    public QueryOperEnum actEndTimeOper = null;

    public ActivityStateEnum actState = null;
    public List<ActivityStateEnum> actStateValues = null;
    public QueryOperEnum actStateOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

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

    public Date appointmentTime = null;
    public List<Date> appointmentTimeValues = null;
    public Date appointmentTimeFrom = null;
    public Date appointmentTimeTo = null;
    public QueryOperEnum appointmentTimeOper = null;

    public String appointmentDesc = null;
    public List<String> appointmentDescValues = null;
    public QueryOperEnum appointmentDescOper = null;

    public Date taskTime = null;
    public List<Date> taskTimeValues = null;
    public Date taskTimeFrom = null;
    public Date taskTimeTo = null;
    public QueryOperEnum taskTimeOper = null;

    public String taskDesc = null;
    public List<String> taskDescValues = null;
    public QueryOperEnum taskDescOper = null;

    public Date faceToFaceTime = null;
    public List<Date> faceToFaceTimeValues = null;
    public Date faceToFaceTimeFrom = null;
    public Date faceToFaceTimeTo = null;
    public QueryOperEnum faceToFaceTimeOper = null;

    public String faceToFaceDesc = null;
    public List<String> faceToFaceDescValues = null;
    public QueryOperEnum faceToFaceDescOper = null;

    public Date otherActTime = null;
    public List<Date> otherActTimeValues = null;
    public Date otherActTimeFrom = null;
    public Date otherActTimeTo = null;
    public QueryOperEnum otherActTimeOper = null;

    public String otherActDesc = null;
    public List<String> otherActDescValues = null;
    public QueryOperEnum otherActDescOper = null;

    public MobileActivityTypeEnum mobileActType = null;
    public List<MobileActivityTypeEnum> mobileActTypeValues = null;
    public QueryOperEnum mobileActTypeOper = null;

    /**
     * The date4Disp bounds use CalDate, the column's own type, while actTimeRange further down
     * bounds a DateRg column with plain Date values.
     */
    public CalDate date4Disp = null;
    public List<CalDate> date4DispValues = null;
    public CalDate date4DispFrom = null;
    public CalDate date4DispTo = null;
    public QueryOperEnum date4DispOper = null;

    /**
     * time4Disp has only the value and list forms and no From and To pair.
     */
    public Hhmm time4Disp = null;
    public List<Hhmm> time4DispValues = null;
    public QueryOperEnum time4DispOper = null;

    public DateRg actTimeRange = null;
    public List<DateRg> actTimeRangeValues = null;
    public Date actTimeRangeFrom = null;
    public Date actTimeRangeTo = null;
    public QueryOperEnum actTimeRangeOper = null;

    public Integer contactUserOid = null;
    public List<Integer> contactUserOidValues = null;
    public QueryOperEnum contactUserOidOper = null;

    /**
     * Nested criteria for the related contact, held as a whole ContactQueryBean rather than as
     * flat fields; null by default.
     */
    public ContactQueryBean contactSqb = null;
    public String contactUserUid = null;
    /**
     * These two have no initialiser but, as object fields, still start null like the rest.
     */
    public Account contactUserEbo;
    public TenantMember contactUserMemberEbo;

	/**
	 * The creating user's uid plus its Account and TenantMember objects, mirroring the
	 * contact-user fields above.
	 */
	public String createUserUid = null;
	public Account createUserEbo = null;
	public TenantMember createUserMemberEbo = null;
	
	/**
	 * Protected, so instances come through subclasses such as ActivityQueryBean; sets an empty
	 * orderBy string and ascending order as defaults.
	 */
	protected ActivityCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
