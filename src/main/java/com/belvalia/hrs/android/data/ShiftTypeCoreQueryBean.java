/*
 * Query criteria for ShiftType records, with a value, a Values list and a QueryOperEnum operator
 * for each column, plus From and To bounds on createTime and updateTime. All criteria start null,
 * and unlike the Shift query bean there is no nested query bean for related records.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class ShiftTypeCoreQueryBean extends BaseQueryBean {

    /**
     * Defaults the inherited ordering to an empty orderBy, ascending; the class is abstract, so
     * instances come from a subclass.
     */
    protected ShiftTypeCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

    public Integer shiftTypeOid = null;
    public List<Integer> shiftTypeOidValues = null;
    public QueryOperEnum shiftTypeOidOper = null;
    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;
    public String description = null;
    public List<String> descriptionValues = null;
    public QueryOperEnum descriptionOper = null;
    /**
     * Category criteria take ShiftTypeCategoryEnum constants, alone or as a list such as
     * categoryValues holding Normal and WorkHour.
     */
    public com.belvalia.hrs.android.data.ShiftTypeCategoryEnum category = null;
    public List<com.belvalia.hrs.android.data.ShiftTypeCategoryEnum> categoryValues = null;
    public QueryOperEnum categoryOper = null;
    /**
     * Weekly work days are given as whole Bitmap<WeekEnum> values.
     */
    public com.ralvovo.ama.data.Bitmap<WeekEnum> weeklyWorkDay = null;
    public List<com.ralvovo.ama.data.Bitmap<WeekEnum>> weeklyWorkDayValues = null;
    public QueryOperEnum weeklyWorkDayOper = null;
    public com.ralvovo.ama.data.GeoPoint gpsLocation = null;
    public List<com.ralvovo.ama.data.GeoPoint> gpsLocationValues = null;
    public QueryOperEnum gpsLocationOper = null;
    public String gpsPlace = null;
    public List<String> gpsPlaceValues = null;
    public QueryOperEnum gpsPlaceOper = null;
    public Boolean deleted = null;
    public List<Boolean> deletedValues = null;
    public QueryOperEnum deletedOper = null;
    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;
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
    public Integer memberCnt = null;
    public List<Integer> memberCntValues = null;
    public QueryOperEnum memberCntOper = null;
    /**
     * Unlike the List<String> field on ShiftTypeCoreEbo, memberUidList here is a single String
     * criterion with a list of String candidates.
     */
    public String memberUidList = null;
    public List<String> memberUidListValues = null;
    public QueryOperEnum memberUidListOper = null;


    /**
     * These user-related fields mirror those of ShiftTypeCoreEbo.
     */
    public com.ralvovo.ama.data.Account createUserEbo;

    public String createUserUid;

    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

    public com.ralvovo.ama.data.Account updateUserEbo;

    public String updateUserUid;

    public com.ralvovo.ama.data.TenantMember updateUserMemberEbo;

}
