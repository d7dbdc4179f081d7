/*
 * Holds one employee row as public, mutable fields, with slots for linked objects, and turns part
 * of it into text in toString. There are no accessors, so any code holding the object reads and
 * writes the fields directly. Scalar fields start null, linked objects and lists start unset, and
 * only fileInfoMap begins as an empty map. The class is abstract, so every instance is a subclass
 * such as HrsEmployeeEbo, and toString reports that subclass's name.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public abstract class HrsEmployeeCoreEbo extends AmaEbo {
	/**
	 * Used only when building the toString text throws.
	 */
	private static final Logger logger = LoggerFactory.getLogger(HrsEmployeeCoreEbo.class);

    /**
     * Key object kept apart from empOid; nothing in this class keeps the two in step, so code that
     * sets one must set the other.
     */
    public HrsEmployeePk pk = null;
    //    primary key

    public String tblName = "HrsEmployee";

    /**
     * Boxed types are used so that null means the value is not set in this object, which is
     * distinct from 0 or false.
     */
    public Integer empOid = null;
    //    Int

    public String empOidEnc = null;
    //    String

    public String empId = null;
    //    String

    public String username = null;
    //    String

    public Integer accountOid = null;
    //    Int

    public String name = null;
    //    String

    public Boolean manager = null;
    //    Boolean

    public EmpStateFsm state = null;
    //    STATE_FIELD

    public Integer depOid = null;
    //    Int

    public String depOidEnc = null;
    //    String

    public Integer deputy1stOid = null;
    //    Int

    public Integer deputy2ndOid = null;
    //    Int

    public String nameForList = null;
    //    String

    public String nickname = null;
    //    String

    public T3File empPhoto = null;
    //    File

    public String deputy1stUid = null;
    //    String

    public String deputy2ndUid = null;
    //    String

    public String deputy1stName = null;
    //    String

    public String deputy2ndName = null;
    //    String

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Linked objects and lists have no initialiser, so they stay null, not empty, until something
     * assigns them, and callers must check for null before iterating. Nothing here fills them from
     * accountOid, depOid or the deputy ids.
     */
    public TenantMember accountMemberEbo;
    public Account accountEbo;
    public List<LeaveReqEbo> leaveReq4EmpList;
    public List<LveEmployeeEbo> lveEmployee4EmpList;
    public List<LveEmployeeEbo> lveEmployee4Deputy1stEmpList;
    public List<LveEmployeeEbo> lveEmployee4Deputy2ndEmpList;
    public List<UpcomingLeaveReqEbo> upcomingLeaveReqList;
    public List<LeaveReqEbo> leaveReq4EformApproverEmpList;
    public String accountUid;
    /**
     * Department object for depOid; it is never set from depOid here, so the two can disagree.
     */
    public HrsDepartmentEbo depEbo = null;

    public String depAppId = null;
    //    String

    @Override
    public String toString() {
        // Lists fields in a fixed order, comma separated inside brackets after the class name and
        // identity hash. pk, tblName, the Enc fields, fileInfoMap, depAppId, accountUid and all
        // linked objects are left out. With empOid 7 and empId "E01" the list starts
        // [empOid=7,empId=E01, and a null field shows as name=null.
        StringBuilder strBuilder = new StringBuilder();
        try {
            strBuilder.append(this.getClass().getName());
            strBuilder.append('@');
            // The identity hash is used rather than hashCode, so the prefix does not depend on any
            // hashCode a subclass defines.
            strBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            strBuilder.append("[");
            strBuilder.append("empOid=");
            strBuilder.append(this.empOid);
            strBuilder.append(",");
            strBuilder.append("empId=");
            strBuilder.append(this.empId);
            strBuilder.append(",");
            strBuilder.append("username=");
            strBuilder.append(this.username);
            strBuilder.append(",");
            strBuilder.append("accountOid=");
            strBuilder.append(this.accountOid);
            strBuilder.append(",");
            strBuilder.append("name=");
            strBuilder.append(this.name);
            strBuilder.append(",");
            strBuilder.append("manager=");
            strBuilder.append(this.manager);
            strBuilder.append(",");
            strBuilder.append("state=");
            strBuilder.append(this.state);
            strBuilder.append(",");
            strBuilder.append("depOid=");
            strBuilder.append(this.depOid);
            strBuilder.append(",");
            strBuilder.append("deputy1stOid=");
            strBuilder.append(this.deputy1stOid);
            strBuilder.append(",");
            strBuilder.append("deputy2ndOid=");
            strBuilder.append(this.deputy2ndOid);
            strBuilder.append(",");
            strBuilder.append("nameForList=");
            strBuilder.append(this.nameForList);
            strBuilder.append(",");
            strBuilder.append("nickname=");
            strBuilder.append(this.nickname);
            strBuilder.append(",");
            strBuilder.append("empPhoto=");
            // Appends whatever T3File.toString returns. Like the state value, this runs code
            // outside this class, which is why the whole build is guarded.
            strBuilder.append(this.empPhoto);
            strBuilder.append(",");
            strBuilder.append("deputy1stUid=");
            strBuilder.append(this.deputy1stUid);
            strBuilder.append(",");
            strBuilder.append("deputy2ndUid=");
            strBuilder.append(this.deputy2ndUid);
            strBuilder.append(",");
            strBuilder.append("deputy1stName=");
            strBuilder.append(this.deputy1stName);
            strBuilder.append(",");
            strBuilder.append("deputy2ndName=");
            strBuilder.append(this.deputy2ndName);
            strBuilder.append("]");
        } catch (Exception e) {
            // On failure the text built so far is kept and returned, so the result can stop
            // mid-list with no closing bracket.
            logger.warn("dbgstr failed", e);
        }

        return strBuilder.toString();
    }

}
