/*
 * Filter criteria for room queries as public fields. Each attribute has a single value, a list of
 * values and a QueryOperEnum operator. createTime, updateTime, queryDate and queryTime also have
 * From and To bounds. bookingTime, closedTime, bookingInfo, bookingReqOids and equipments are
 * String criteria here, although RoomCoreEbo holds them as lists. User objects, uid strings and a
 * nested AreaQueryBean follow, and the protected constructor presets sorting.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;

public abstract class RoomCoreQueryBean extends BaseQueryBean {

    /**
     * Runs for every subclass instance, giving each new bean an empty orderBy and ascendant set to
     * true until a caller overwrites them.
     */
    protected RoomCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }

    /**
     * roomOid, roomOidValues and roomOidOper make up one criterion group, and every group below
     * starts null.
     */
    public Integer roomOid = null;

    public java.util.List<Integer> roomOidValues = null;

    public QueryOperEnum roomOidOper = null;

    public String roomName = null;

    public java.util.List<String> roomNameValues = null;

    public QueryOperEnum roomNameOper = null;

    public String description = null;

    public java.util.List<String> descriptionValues = null;

    public QueryOperEnum descriptionOper = null;

    public StatusEnum roomStatus = null;

    public java.util.List<StatusEnum> roomStatusValues = null;

    public QueryOperEnum roomStatusOper = null;

    public Integer areaOid = null;

    public java.util.List<Integer> areaOidValues = null;

    public QueryOperEnum areaOidOper = null;

    public Integer capacity = null;

    public java.util.List<Integer> capacityValues = null;

    public QueryOperEnum capacityOper = null;

    public Boolean publicRoom = null;

    public java.util.List<Boolean> publicRoomValues = null;

    public QueryOperEnum publicRoomOper = null;

    public RoomTypeEnum roomType = null;

    public java.util.List<RoomTypeEnum> roomTypeValues = null;

    public QueryOperEnum roomTypeOper = null;

    public String defaultStartTime = null;

    public java.util.List<String> defaultStartTimeValues = null;

    public QueryOperEnum defaultStartTimeOper = null;

    public String defaultEndTime = null;

    public java.util.List<String> defaultEndTimeValues = null;

    public QueryOperEnum defaultEndTimeOper = null;

    public Integer createUserOid = null;

    public java.util.List<Integer> createUserOidValues = null;

    public QueryOperEnum createUserOidOper = null;

    public Integer updateUserOid = null;

    public java.util.List<Integer> updateUserOidValues = null;

    public QueryOperEnum updateUserOidOper = null;

    /**
     * createTime and updateTime are Date criteria with From and To bounds in addition to the
     * value, list and operator.
     */
    public Date createTime = null;

    public java.util.List<java.util.Date> createTimeValues = null;

    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;

    public java.util.List<java.util.Date> updateTimeValues = null;

    public Date updateTimeFrom = null;

    public Date updateTimeTo = null;

    public QueryOperEnum updateTimeOper = null;

    public String roomRsv = null;

    public java.util.List<String> roomRsvValues = null;

    public QueryOperEnum roomRsvOper = null;

    /**
     * These are Strings rather than the Integer lists of RoomCoreEbo, so a criterion here cannot
     * be copied across from an entity field without conversion.
     */
    public String bookingTime = null;

    public java.util.List<String> bookingTimeValues = null;

    public QueryOperEnum bookingTimeOper = null;

    public String closedTime = null;

    public java.util.List<String> closedTimeValues = null;

    public QueryOperEnum closedTimeOper = null;

    /**
     * queryDate uses CalDate rather than Date, yet keeps the same From and To bounds as the Date
     * groups.
     */
    public CalDate queryDate = null;

    public java.util.List<CalDate> queryDateValues = null;

    public CalDate queryDateFrom = null;

    public CalDate queryDateTo = null;

    public QueryOperEnum queryDateOper = null;

    public Date queryTime = null;

    public java.util.List<java.util.Date> queryTimeValues = null;

    public Date queryTimeFrom = null;

    public Date queryTimeTo = null;

    public QueryOperEnum queryTimeOper = null;

    public String bookingInfo = null;

    public java.util.List<String> bookingInfoValues = null;

    public QueryOperEnum bookingInfoOper = null;

    public String bookingReqOids = null;

    public java.util.List<String> bookingReqOidsValues = null;

    public QueryOperEnum bookingReqOidsOper = null;

    public String equipments = null;

    public java.util.List<String> equipmentsValues = null;

    public QueryOperEnum equipmentsOper = null;

    public Integer hour2GMT = null;

    public java.util.List<Integer> hour2GMTValues = null;

    public QueryOperEnum hour2GMTOper = null;

    /**
     * These have no initializer and start null; each audit user has an Account, a TenantMember and
     * a uid string.
     */
    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    public String createUserUid;

    public String updateUserUid;

    /**
     * Nested criteria for the room's area, typed as AreaQueryBean.
     */
    public AreaQueryBean areaSqb = null;

}
