/*
 * Holds one room booking request as public mutable fields: its keys, room, area and host, schedule
 * and repeat rule, state and audit columns, notification flags, form helper values, and links to
 * related user, area, room, invitee and request objects. Callers fill and read the fields
 * directly; nothing here checks or derives them. The attachment map starts empty and the table
 * name starts as "RoomBookingReq", while every other field starts null. toString prints the scalar
 * fields for logging and leaves out the object links, the key, the table name, the week-day
 * bitmap, the fields ending in Enc and the attachments.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This enterprise bean class represents the business entity object
 */
public abstract class RoomBookingReqCoreEbo extends AmaEbo
{
    /**
     * Used only by toString, to report a failure while building its text.
     */
    private static final Logger logger = LoggerFactory.getLogger(RoomBookingReqCoreEbo.class);
    /**
     * Account objects for the creating and updating users; they sit beside the numeric OIDs and
     * uid strings and are not printed by toString.
     */
    public Account createUserEbo;
    public Account updateUserEbo;
    public String createUserUid;
    public String updateUserUid;
    /**
     * Tenant member objects for the creator and updater, set by callers alongside the account
     * fields above.
     */
    public TenantMember createUserMemberEbo;
    public TenantMember updateUserMemberEbo;
    /**
     * Member object for the host user, held beside hostUserOid; toString prints only the OID.
     */
    public TenantMember hostUserMemberEbo;
    /**
     * Primary Key 
     */
    public RoomBookingReqPk pk                      = null;
    
    /**
     * Table Name
     */
    public String tblName                      = "RoomBookingReq";
    
    /**
     * request OID. *(Primary Key*)
     */
    public Integer reqOid                      = null;
    
    /**
     * request OID. *(Primary Key*)
     */
    public String reqOidEnc                   = null;
    
    /**
     * room OID
     */
    public Integer roomOid                     = null;
    
    /**
     * room OID
     */
    public String roomOidEnc                  = null;
    
    /**
     * area OID
     */
    public Integer areaOid                     = null;
    
    /**
     * area OID
     */
    public String areaOidEnc                  = null;
    
    /**
     * host user OID
     */
    public Integer hostUserOid                = null;
    
    /**
     * name
     */
    public String name                         = null;
    
    /**
     * description
     */
    public String description                  = null;
    
    /**
     * room type
     */
    public RoomTypeEnum roomType               = null;
    
    /**
     * start time
     */
    public java.util.Date startTime            = null;
    
    /**
     * endTime.
     */
    public java.util.Date endTime              = null;
    
    /**
     * repeat type
     */
    public RepeatTypeEnum repeatType           = null;
    
    /**
     * repeat interval
     */
    public Integer repeatIntvl                 = null;
    
    /**
     * repeat week day
     */
    public Bitmap<WeekDayEnum> repeatWeekDay   = null;
    
    /**
     * repeat month type
     */
    public MonthTypeEnum repeatMonthType  = null;
    
    /**
     * repeat month day
     */
    public Integer repeatMonthDay         = null;
    
    /**
     * repeat end date 
     */
    public java.util.Date repeatEndDate   = null;
    
    /**
     * request state
     */
    public ReqStateFsm reqState                = null;
    
    /**
     * reference request OID
     */
    public Integer refReqOid                   = null;
    
    /**
     * reference request OID
     */
    public String refReqOidEnc                = null;
    
    /**
     * create user OID
     */
    public Integer createUserOid               = null;
    
    /**
     * update user OID
     */
    public Integer updateUserOid               = null;
    
    /**
     * state change time
     */
    public java.util.Date stateChgTime         = null;
    
    /**
     * create time
     */
    public java.util.Date createTime           = null;
    
    /**
     * update time
     */
    public java.util.Date updateTime           = null;
    
    /**
     * send/re-send booking notice email/sms.
     */
    public Boolean sendEmail                   = null;
    
    /**
     * send email/sms for cancellation.
     */
    public Boolean sendCancellation            = null;
    
    /**
     * if nonull, reqeust room booking with budget/fund/cost.
     */
    public Boolean withBdd                     = null;
    
    /**
     * start date
     */
    public CalDate startDate = null;
    
    /**
     * end date
     */
    public CalDate endDate = null;
    
    /**
     * repeat start time
     */
    public String rsvStartTime = null;
    
    /**
     * repeat end time
     */
    public String rsvEndTime = null;
    
    /**
     * repeat end date
     */
    public CalDate rpEndDate = null;
    
    /**
     * max book day
     */
    public CalDate maxBookDay = null;
    
    /**
     * max repeat day
     */
    public CalDate maxRepeatDay = null;
    
    /**
     * repeat day description
     */
    public String repeatDayDes = null;
    
    /**
     * default start time
     */
    public String defaultStartTime = null;
    
    /**
     * Has no javadoc of its own but is printed by toString, while the session user objects further
     * down are not.
     */
    public Integer sessionUserOid = null;
    
    /**
     * Used as it stands; toString prints it right after sessionUserOid.
     */
    public String roommitinName = null;
    
    /**
     * toString appends this list through its own toString, so a null prints as "null" and a list
     * as its elements in square brackets.
     */
    public List<String> availRooms = null;
    
    /**
     * Printed the same way as availRooms; the class keeps no rule tying the two lists' sizes or
     * order together.
     */
    public List<Integer> availRoomOids = null;
    
    /**
     * Printed like the two lists above; any format of its strings is set by whoever fills it.
     */
    public List<String> roomAvailTime = null;
    
    /**
     * Printed by toString; the class places no range or meaning on it.
     */
    public Integer hour2GMT = null;
    
    /**
     * Printed by toString; nothing here checks it against the repeat fields or the dates.
     */
    public Integer maxBookRepeatPeriod = null;
    
    /**
     * The last field toString prints, so it is written without a trailing comma before the closing
     * bracket.
     */
    public String tid = null;
    
    /**
     * BDD attachments
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    
    /**
     * Session user identity in three forms; toString prints none of them, so only sessionUserOid
     * shows in logs.
     */
    public String sessionUserUid                 = null;
    public TenantMember sessionUserMemberEbo = null;
    public Account sessionUserEbo       = null;
    /**
     * Links to a related request, the area and the room, each paired with a string; toString
     * leaves all of them out, so printing a request never walks into these objects.
     */
    public RoomBookingReqEbo refReqEbo             = null;
    public String refReqAppId                 = null;
    public AreaEbo areaEbo                     = null;
    public String areaAppId                   = null;
    public RoomEbo roomEbo                     = null;
    public String roomAppId                   = null;
    /**
     * Invitees and related requests; toString omits both lists, so a long list never bloats the
     * log line.
     */
    public List<MeetInviteeEbo> meetInviteeList = null;
    public List<RoomBookingReqEbo> roomBookingReqList = null;
/**
 * Builds a one-line dump for logs in a fixed field order; a field added to the class shows up only
 * if a matching append is added here.
 */
public String toString() 
{
     // The buffer is created outside the try so that whatever was appended before an exception can
     // still be returned.
     StringBuilder dbgbuf = new StringBuilder();
     try
     { 
            // getClass gives the runtime class, so a subclass instance shows its own name, and the
            // identity hash in hex ignores any overridden hashCode, as Object.toString does.
            dbgbuf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            dbgbuf.append("["); 
            // StringBuilder.append(Object) goes through String.valueOf, so an unset field prints
            // as "null": a request with only reqOid 5 set begins "[reqOid=5,roomOid=null,".
            dbgbuf.append("reqOid=").append(reqOid).append(","); 
            dbgbuf.append("roomOid=").append(roomOid).append(","); 
            dbgbuf.append("areaOid=").append(areaOid).append(","); 
            dbgbuf.append("hostUserOid=").append(hostUserOid).append(","); 
            dbgbuf.append("name=").append(name).append(","); 
            dbgbuf.append("description=").append(description).append(","); 
            dbgbuf.append("roomType=").append(roomType).append(","); 
            // Date fields print through Date.toString in the device's default time zone, unlike
            // the CalDate fields, which print through their own toString.
            dbgbuf.append("startTime=").append(startTime).append(","); 
            dbgbuf.append("endTime=").append(endTime).append(","); 
            dbgbuf.append("repeatType=").append(repeatType).append(","); 
            dbgbuf.append("repeatIntvl=").append(repeatIntvl).append(","); 
            dbgbuf.append("repeatMonthType=").append(repeatMonthType).append(","); 
            dbgbuf.append("repeatMonthDay=").append(repeatMonthDay).append(","); 
            dbgbuf.append("repeatEndDate=").append(repeatEndDate).append(","); 
            dbgbuf.append("reqState=").append(reqState).append(","); 
            dbgbuf.append("refReqOid=").append(refReqOid).append(","); 
            dbgbuf.append("createUserOid=").append(createUserOid).append(","); 
            dbgbuf.append("updateUserOid=").append(updateUserOid).append(","); 
            dbgbuf.append("stateChgTime=").append(stateChgTime).append(","); 
            dbgbuf.append("createTime=").append(createTime).append(","); 
            dbgbuf.append("updateTime=").append(updateTime).append(","); 
            dbgbuf.append("sendEmail=").append(sendEmail).append(","); 
            dbgbuf.append("sendCancellation=").append(sendCancellation).append(","); 
            dbgbuf.append("withBdd=").append(withBdd).append(","); 
            dbgbuf.append("startDate=").append(startDate).append(","); 
            dbgbuf.append("endDate=").append(endDate).append(","); 
            dbgbuf.append("rsvStartTime=").append(rsvStartTime).append(","); 
            dbgbuf.append("rsvEndTime=").append(rsvEndTime).append(","); 
            dbgbuf.append("rpEndDate=").append(rpEndDate).append(","); 
            dbgbuf.append("maxBookDay=").append(maxBookDay).append(","); 
            dbgbuf.append("maxRepeatDay=").append(maxRepeatDay).append(","); 
            dbgbuf.append("repeatDayDes=").append(repeatDayDes).append(","); 
            dbgbuf.append("defaultStartTime=").append(defaultStartTime).append(","); 
            dbgbuf.append("sessionUserOid=").append(sessionUserOid).append(","); 
            // From here the list fields are printed whole, so their size sets the length of the
            // line.
            dbgbuf.append("roommitinName=").append(roommitinName).append(",");
            dbgbuf.append("availRooms=").append(availRooms).append(",");
            dbgbuf.append("availRoomOids=").append(availRoomOids).append(","); 
            dbgbuf.append("roomAvailTime=").append(roomAvailTime).append(",");
            dbgbuf.append("hour2GMT=").append(hour2GMT).append(","); 
            dbgbuf.append("maxBookRepeatPeriod=").append(maxBookRepeatPeriod).append(",");
            dbgbuf.append("tid=").append(tid); 
            // Closes the field list opened before reqOid.
            dbgbuf.append("]"); 
     }
     catch (Exception e) 
     {
          // The failure is only logged, and the text built so far is returned, so logging a
          // request never throws to the caller.
          logger.warn("dbgstr failed",e);
     }
     return dbgbuf.toString(); 
 } 
}
