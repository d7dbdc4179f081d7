/*
 * Holds one Area record: its column values, an encoded form of the oid, a file-info map, related
 * booking request and room lists, and the uid, account and membership of the creating and updating
 * users. Fields are public and start null, apart from tblName and fileInfoMap, so callers fill
 * them directly. toString gives a one-line debug view of the plain columns only.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public abstract class AreaCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(AreaCoreEbo.class);

    public AreaPk pk = null;

    public String tblName = "Area";

    public Integer areaOid = null;

    public String areaOidEnc = null;

    public String areaName = null;

    public String description = null;

    public String timeZone = null;

    public StatusEnum areaStatus = null;

    public Integer createUserOid = null;

    public Integer updateUserOid = null;

    public Date createTime = null;

    public Date updateTime = null;

    public Integer roomCount = null;

    /**
     * Starts as an empty map, unlike the lists below, so a caller can put entries into it without
     * a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public List<RoomBookingReqEbo> roomBookingReqList = null;

    public List<RoomEbo> roomList = null;

    // Relational fields
    public String createUserUid;

    /**
     * Each user oid has matching uid, account and membership fields, and nothing in this class
     * keeps them in step.
     */
    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public String updateUserUid;

    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    public AreaCoreEbo() {
    }

    @Override
    public String toString() {
        // Produces text such as the runtime class name, '@', the hex identity hash, then
        // "[areaOid=5,areaName=null,...]"; null fields print as null, and pk, the encoded oid, the
        // lists, the file map and the user objects are left out.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("areaOid=");
            sb.append(areaOid);
            sb.append(",");
            sb.append("areaName=");
            sb.append(areaName);
            sb.append(",");
            sb.append("description=");
            sb.append(description);
            sb.append(",");
            sb.append("timeZone=");
            sb.append(timeZone);
            sb.append(",");
            sb.append("areaStatus=");
            sb.append(areaStatus);
            sb.append(",");
            sb.append("createUserOid=");
            sb.append(createUserOid);
            sb.append(",");
            sb.append("updateUserOid=");
            sb.append(updateUserOid);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(updateTime);
            sb.append(",");
            sb.append("roomCount=");
            sb.append(roomCount);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
