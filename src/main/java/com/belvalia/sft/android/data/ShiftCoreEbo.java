/*
 * Mirrors one row of the shift table in public fields, keyed by a ShiftPk. It also has slots for
 * related objects: the shift type, day shifts and day entries, attached files, and the accounts
 * and members who created or last updated the row. Only toString is defined, and it lists the
 * column fields but leaves out the key, table name, files and related objects.
 */
package com.belvalia.sft.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.RgbColor;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
  * The POJO class that map to the database shift table
  * @schema-type EBO
  */
public abstract class ShiftCoreEbo extends AmaEbo {
    private final static Logger logger = LoggerFactory.getLogger(ShiftCoreEbo.class);

    /** The primary key */
    public  ShiftPk pk = null;
    public  String  tblName = "Shift";
    public  Integer shiftOid = null;
    public  Integer shiftTypeOid = null;
    public  String  shiftName = null;
    public  String  abbr = null;
    public  HhmmRg  range = null;
    public  RgbColor    color = null;
    public  Integer minMemberCnt = null;
    public  Boolean deleted = null;
    public  Integer createUserOid = null;
    public  Integer updateUserOid = null;
    public  Date    createTime = null;
    public  Date    updateTime = null;
    /**
     * Starts as an empty map, while the lists and object links below start null until something
     * fills them.
     */
    public  Map<String, UploadFileInfo>  fileInfoMap = new HashMap<>();

    public ShiftTypeEbo shiftTypeEbo = null;
    public List<DayShiftEbo> dayShiftList;
    public List<DayEntryEbo> dayEntryList;
    public String shiftTypeAppId = null;


    public  String  createUserUid;
    public  String  updateUserUid;

    public  TenantMember  createUserMemberEbo;
    public  TenantMember  updateUserMemberEbo;
    public Account createUserEbo;
    public Account updateUserEbo;



    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            // Output looks like ShiftEbo@<identity hash in
            // hex>[shiftOid=3,shiftTypeOid=1,...,updateTime=null], with Date fields printed
            // through Date.toString.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
                        sb.append("shiftOid=").append(shiftOid).append(",");
                        sb.append("shiftTypeOid=").append(shiftTypeOid).append(",");
                        sb.append("shiftName=").append(shiftName).append(",");
                        sb.append("abbr=").append(abbr).append(",");
                        sb.append("range=").append(range).append(",");
                        sb.append("color=").append(color).append(",");
                        sb.append("minMemberCnt=").append(minMemberCnt).append(",");
                        sb.append("deleted=").append(deleted).append(",");
                        sb.append("createUserOid=").append(createUserOid).append(",");
                        sb.append("updateUserOid=").append(updateUserOid).append(",");
                        sb.append("createTime=").append(createTime).append(",");
                        sb.append("updateTime=").append(updateTime).append("]");
        }
        catch (Exception ex) {
            // Unlike the Data classes, this sends a failure to the slf4j logger at warn level, and
            // the partial text is still returned.
            logger.warn("dbgstr failed", ex);
        }
        return sb.toString();
    }
}
