/*
 * Holds one room's data as public fields: oid and encoded oid strings, name, description, status,
 * area, capacity, public flag, type, default times, and the users and times of creation and
 * update. It also carries bookingTime, closedTime, bookingInfo, bookingReqOids, equipments,
 * queryDate, queryTime and hour2GMT. It holds lists of the room's lending and booking requests,
 * the related AreaEbo and a file info map. toString prints the scalar and list fields in a fixed
 * order and leaves out pk, the request lists, encoded oids, file map, user objects and area.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RoomCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(RoomCoreEbo.class);

    public RoomPk pk = null;

    /**
     * resLendingReqList and roomBookingReqList have no initializer, so they stay null until
     * assigned; code that reads them must check for null.
     */
    public java.util.List<ResLendingReqEbo> resLendingReqList;

    public java.util.List<RoomBookingReqEbo> roomBookingReqList;

    public String tblName = "Room";

    public Integer roomOid = null;

    /**
     * roomOidEnc and areaOidEnc are String companions to the Integer oids, and toString leaves
     * both out.
     */
    public String roomOidEnc = null;

    public String roomName = null;

    public String description = null;

    public StatusEnum roomStatus = null;

    public Integer areaOid = null;

    public String areaOidEnc = null;

    public Integer capacity = null;

    public Boolean publicRoom = null;

    public RoomTypeEnum roomType = null;

    public String defaultStartTime = null;

    public String defaultEndTime = null;

    public Integer createUserOid = null;

    public Integer updateUserOid = null;

    public Date createTime = null;

    public Date updateTime = null;

    public String roomRsv = null;

    /**
     * bookingTime and closedTime are lists of Integer here, whereas RoomCoreQueryBean types the
     * criteria of the same names as String.
     */
    public java.util.List<Integer> bookingTime = null;

    public java.util.List<Integer> closedTime = null;

    public CalDate queryDate = null;

    public Date queryTime = null;

    /**
     * bookingInfo and bookingReqOids are separate lists, and this class does nothing to keep their
     * lengths or order matched.
     */
    public java.util.List<String> bookingInfo = null;

    public java.util.List<Integer> bookingReqOids = null;

    public java.util.List<String> equipments = null;

    public Integer hour2GMT = null;

    /**
     * Unlike the request lists, this map is created empty for each instance, so entries can be
     * added to a new object without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * The user objects and uid strings up to areaAppId have no initializer and start null.
     */
    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    public String createUserUid;

    public String updateUserUid;

    /**
     * areaEbo sits beside the plain areaOid and encoded areaOidEnc.
     */
    public AreaEbo areaEbo = null;

    public String areaAppId = null;

    public RoomCoreEbo() {
    }

    /**
     * Appends the class name, '@', the hex identity hash, then 23 name=value pairs in brackets
     * separated by commas. Lists print through their own toString, and null fields print as
     * "null". For example, a room with only roomOid 5 set starts "[roomOid=5,roomName=null,". An
     * exception is logged as a warning, and the partial text is returned.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("roomOid=");
            builder.append(this.roomOid);
            builder.append(",");
            builder.append("roomName=");
            builder.append(this.roomName);
            builder.append(",");
            builder.append("description=");
            builder.append(this.description);
            builder.append(",");
            builder.append("roomStatus=");
            builder.append(this.roomStatus);
            builder.append(",");
            builder.append("areaOid=");
            builder.append(this.areaOid);
            builder.append(",");
            builder.append("capacity=");
            builder.append(this.capacity);
            builder.append(",");
            builder.append("publicRoom=");
            builder.append(this.publicRoom);
            builder.append(",");
            builder.append("roomType=");
            builder.append(this.roomType);
            builder.append(",");
            builder.append("defaultStartTime=");
            builder.append(this.defaultStartTime);
            builder.append(",");
            builder.append("defaultEndTime=");
            builder.append(this.defaultEndTime);
            builder.append(",");
            builder.append("createUserOid=");
            builder.append(this.createUserOid);
            builder.append(",");
            builder.append("updateUserOid=");
            builder.append(this.updateUserOid);
            builder.append(",");
            builder.append("createTime=");
            builder.append(this.createTime);
            builder.append(",");
            builder.append("updateTime=");
            builder.append(this.updateTime);
            builder.append(",");
            builder.append("roomRsv=");
            builder.append(this.roomRsv);
            builder.append(",");
            builder.append("bookingTime=");
            builder.append(this.bookingTime);
            builder.append(",");
            builder.append("closedTime=");
            builder.append(this.closedTime);
            builder.append(",");
            builder.append("queryDate=");
            builder.append(this.queryDate);
            builder.append(",");
            builder.append("queryTime=");
            builder.append(this.queryTime);
            builder.append(",");
            builder.append("bookingInfo=");
            builder.append(this.bookingInfo);
            builder.append(",");
            builder.append("bookingReqOids=");
            builder.append(this.bookingReqOids);
            builder.append(",");
            builder.append("equipments=");
            builder.append(this.equipments);
            builder.append(",");
            builder.append("hour2GMT=");
            builder.append(this.hour2GMT);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return builder.toString();
    }

}
