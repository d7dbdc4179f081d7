/*
 * Holds the filter criteria for querying room booking requests, as public fields that callers set
 * one by one. Most attributes come as a group of three fields: a single value, a list of values
 * and a QueryOperEnum operator. The Date and CalDate attributes add From and To bounds to that
 * group. After the groups come Account and TenantMember objects and uid strings for four users,
 * then nested query beans for room, area and referenced request. The class is abstract and its
 * constructor protected, so only a subclass such as RoomBookingReqQueryBean can be created.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;

/**
 * Extends BaseQueryBean, which supplies the orderBy and ascendant fields that the constructor
 * presets.
 */
public abstract class RoomBookingReqCoreQueryBean extends BaseQueryBean {

    /**
     * Runs for every subclass instance, so each new bean starts with an empty orderBy string and
     * ascendant set to true. A caller that needs another sort must overwrite these fields after
     * construction.
     */
    protected RoomBookingReqCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }

    /**
     * reqOid, reqOidValues and reqOidOper form one criterion group. The same value, list and
     * operator triple repeats for every attribute below, and every member of a group starts as
     * null.
     */
    public Integer reqOid = null;

    public java.util.List<Integer> reqOidValues = null;

    public QueryOperEnum reqOidOper = null;

    public Integer roomOid = null;

    public java.util.List<Integer> roomOidValues = null;

    public QueryOperEnum roomOidOper = null;

    public Integer areaOid = null;

    public java.util.List<Integer> areaOidValues = null;

    public QueryOperEnum areaOidOper = null;

    public Integer hostUserOid = null;

    public java.util.List<Integer> hostUserOidValues = null;

    public QueryOperEnum hostUserOidOper = null;

    public String name = null;

    public java.util.List<String> nameValues = null;

    public QueryOperEnum nameOper = null;

    public String description = null;

    public java.util.List<String> descriptionValues = null;

    public QueryOperEnum descriptionOper = null;

    public RoomTypeEnum roomType = null;

    public java.util.List<RoomTypeEnum> roomTypeValues = null;

    public QueryOperEnum roomTypeOper = null;

    /**
     * startTime adds startTimeFrom and startTimeTo to the usual triple, giving a lower and an
     * upper bound. endTime, repeatEndDate, stateChgTime, createTime and updateTime use the same
     * five-field layout.
     */
    public Date startTime = null;

    public java.util.List<java.util.Date> startTimeValues = null;

    public Date startTimeFrom = null;

    public Date startTimeTo = null;

    public QueryOperEnum startTimeOper = null;

    public Date endTime = null;

    public java.util.List<java.util.Date> endTimeValues = null;

    public Date endTimeFrom = null;

    public Date endTimeTo = null;

    public QueryOperEnum endTimeOper = null;

    public RepeatTypeEnum repeatType = null;

    public java.util.List<RepeatTypeEnum> repeatTypeValues = null;

    public QueryOperEnum repeatTypeOper = null;

    public Integer repeatIntvl = null;

    public java.util.List<Integer> repeatIntvlValues = null;

    public QueryOperEnum repeatIntvlOper = null;

    /**
     * The element type is Bitmap of WeekDayEnum, so both the single value and each entry of
     * repeatWeekDayValues hold a whole bitmap, not one weekday.
     */
    public Bitmap<WeekDayEnum> repeatWeekDay = null;

    public java.util.List<Bitmap<WeekDayEnum>> repeatWeekDayValues = null;

    public QueryOperEnum repeatWeekDayOper = null;

    public MonthTypeEnum repeatMonthType = null;

    public java.util.List<MonthTypeEnum> repeatMonthTypeValues = null;

    public QueryOperEnum repeatMonthTypeOper = null;

    public Integer repeatMonthDay = null;

    public java.util.List<Integer> repeatMonthDayValues = null;

    public QueryOperEnum repeatMonthDayOper = null;

    public Date repeatEndDate = null;

    public java.util.List<java.util.Date> repeatEndDateValues = null;

    public Date repeatEndDateFrom = null;

    public Date repeatEndDateTo = null;

    public QueryOperEnum repeatEndDateOper = null;

    /**
     * This is the only state group typed by ReqStateFsm rather than by an enum class, so its value
     * and list entries are of that type.
     */
    public ReqStateFsm reqState = null;

    public java.util.List<ReqStateFsm> reqStateValues = null;

    public QueryOperEnum reqStateOper = null;

    public Integer refReqOid = null;

    public java.util.List<Integer> refReqOidValues = null;

    public QueryOperEnum refReqOidOper = null;

    public Integer createUserOid = null;

    public java.util.List<Integer> createUserOidValues = null;

    public QueryOperEnum createUserOidOper = null;

    public Integer updateUserOid = null;

    public java.util.List<Integer> updateUserOidValues = null;

    public QueryOperEnum updateUserOidOper = null;

    public Date stateChgTime = null;

    public java.util.List<java.util.Date> stateChgTimeValues = null;

    public Date stateChgTimeFrom = null;

    public Date stateChgTimeTo = null;

    public QueryOperEnum stateChgTimeOper = null;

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

    /**
     * sendEmail, sendCancellation and withBdd are Boolean objects rather than primitives, so each
     * can hold null as well as true or false.
     */
    public Boolean sendEmail = null;

    public java.util.List<Boolean> sendEmailValues = null;

    public QueryOperEnum sendEmailOper = null;

    public Boolean sendCancellation = null;

    public java.util.List<Boolean> sendCancellationValues = null;

    public QueryOperEnum sendCancellationOper = null;

    public Boolean withBdd = null;

    public java.util.List<Boolean> withBddValues = null;

    public QueryOperEnum withBddOper = null;

    /**
     * startDate, endDate, rpEndDate, maxBookDay and maxRepeatDay use CalDate instead of Date, but
     * keep the same From and To bounds as the Date groups.
     */
    public CalDate startDate = null;

    public java.util.List<CalDate> startDateValues = null;

    public CalDate startDateFrom = null;

    public CalDate startDateTo = null;

    public QueryOperEnum startDateOper = null;

    public CalDate endDate = null;

    public java.util.List<CalDate> endDateValues = null;

    public CalDate endDateFrom = null;

    public CalDate endDateTo = null;

    public QueryOperEnum endDateOper = null;

    /**
     * rsvStartTime, rsvEndTime, repeatDayDes and defaultStartTime are String criteria, so they
     * have only the value, list and operator, with no From or To bounds.
     */
    public String rsvStartTime = null;

    public java.util.List<String> rsvStartTimeValues = null;

    public QueryOperEnum rsvStartTimeOper = null;

    public String rsvEndTime = null;

    public java.util.List<String> rsvEndTimeValues = null;

    public QueryOperEnum rsvEndTimeOper = null;

    public CalDate rpEndDate = null;

    public java.util.List<CalDate> rpEndDateValues = null;

    public CalDate rpEndDateFrom = null;

    public CalDate rpEndDateTo = null;

    public QueryOperEnum rpEndDateOper = null;

    public CalDate maxBookDay = null;

    public java.util.List<CalDate> maxBookDayValues = null;

    public CalDate maxBookDayFrom = null;

    public CalDate maxBookDayTo = null;

    public QueryOperEnum maxBookDayOper = null;

    public CalDate maxRepeatDay = null;

    public java.util.List<CalDate> maxRepeatDayValues = null;

    public CalDate maxRepeatDayFrom = null;

    public CalDate maxRepeatDayTo = null;

    public QueryOperEnum maxRepeatDayOper = null;

    public String repeatDayDes = null;

    public java.util.List<String> repeatDayDesValues = null;

    public QueryOperEnum repeatDayDesOper = null;

    public String defaultStartTime = null;

    public java.util.List<String> defaultStartTimeValues = null;

    public QueryOperEnum defaultStartTimeOper = null;

    public Integer sessionUserOid = null;

    public java.util.List<Integer> sessionUserOidValues = null;

    public QueryOperEnum sessionUserOidOper = null;

    public String roommitinName = null;

    public java.util.List<String> roommitinNameValues = null;

    public QueryOperEnum roommitinNameOper = null;

    /**
     * availRooms and availRoomOids are single String criteria, not lists of rooms or oids.
     */
    public String availRooms = null;

    public java.util.List<String> availRoomsValues = null;

    public QueryOperEnum availRoomsOper = null;

    public String availRoomOids = null;

    public java.util.List<String> availRoomOidsValues = null;

    public QueryOperEnum availRoomOidsOper = null;

    public String roomAvailTime = null;

    public java.util.List<String> roomAvailTimeValues = null;

    public QueryOperEnum roomAvailTimeOper = null;

    public Integer hour2GMT = null;

    public java.util.List<Integer> hour2GMTValues = null;

    public QueryOperEnum hour2GMTOper = null;

    public Integer maxBookRepeatPeriod = null;

    public java.util.List<Integer> maxBookRepeatPeriodValues = null;

    public QueryOperEnum maxBookRepeatPeriodOper = null;

    public String tid = null;

    public java.util.List<String> tidValues = null;

    public QueryOperEnum tidOper = null;

    /**
     * From here down the fields have no initializer, but as reference fields they still start
     * null. Each of the four user oid attributes (host, session, create, update) is paired with an
     * Account and a TenantMember object.
     */
    public Account hostUserEbo;

    public TenantMember hostUserMemberEbo;

    public Account sessionUserEbo;

    public TenantMember sessionUserMemberEbo;

    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    /**
     * Uid strings for the same four users, stored beside the oid criteria above and the objects
     * just before.
     */
    public String sessionUserUid;

    public String hostUserUid;

    public String createUserUid;

    public String updateUserUid;

    /**
     * Nested query beans for the related room, area and referenced request.
     */
    public RoomQueryBean roomSqb = null;

    public AreaQueryBean areaSqb = null;

    /**
     * Typed by the concrete RoomBookingReqQueryBean, so a request query can hold another request
     * query, nested as deep as the caller builds it.
     */
    public RoomBookingReqQueryBean refReqSqb = null;

}
