/*
 * Department record held in public, mutable fields, with no logic of its own beyond a debug
 * string. It keeps the stored columns: keys such as depOid, parentDepOid, managerOid, timeSlotOid
 * and calListOid, plus state, contact and count values. It also keeps values set only for display
 * or editing. Related records sit beside their keys, such as managerEbo for managerOid,
 * parentDepEbo for parentDepOid and calListEbo for calListOid, along with lists of employees,
 * child departments and transfer records. Every instance field starts null except tblName and
 * fileInfoMap, and nothing here keeps a key and its related record in step.
 */
package com.belvalia.hrs.android.data;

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

/**
 * core class for DepartmentEbo
 */
public abstract class DepartmentCoreEbo extends AmaEbo {
    /**
     * Used only by toString, to report a failure while building the text.
     */
    private static final Logger logger = LoggerFactory.getLogger(DepartmentCoreEbo.class);

    /**
     * Key object kept apart from depOid; toString leaves it out.
     */
    public com.belvalia.hrs.android.data.DepartmentPk pk = null;

    /** 資料表名，為給FileUpload識別用 */
    public String tblName = "Department";

    public Integer depOid = null;

    /**
     * String companion of depOid; like every *Enc field, toString does not print it.
     */
    public String depOidEnc = null;

    /**
     * 與Department為 1:N的關係, 注意:無關係時為NULL或0
     */
    public Integer parentDepOid = null;

    public String parentDepOidEnc = null;

    public String name = null;

    public Integer managerOid = null;

    public String managerOidEnc = null;

    public StateEnum state = null;

    public String depId = null;

    public String address = null;

    public String phone = null;

    public String phoneExt = null;

    public String fax = null;

    public String email = null;

    public Integer empNum = null;

    public Integer empNumIncChild = null;

    public Date createTime = null;

    public Date updateTime = null;

    public Integer createAccountOid = null;

    public Integer updateAccountOid = null;

    public Boolean autoCreateGroup = null;

    public Integer timeSlotOid = null;

    public Date timeSlotUpdTime = null;

    public BrandTypeEnum brandType = null;

    public String did = null;

    public Integer calListOid = null;

    public Integer currManagerOid = null;

    public String nameWithId = null;

    /** 冗餘欄位，將上層部門名稱取到前端 */
    public String parentDepName = null;

    /** 判斷 deleteDep 當前部門頁籤狀況 */
    public DepartmentSituationEnum deleteDepFlag = null;

    /** 當前部門主管，供刪除部門頁籤顯示 */
    public String currManagerForShow = null;

    /** 修改部門前原有的主管 Oid */
    public Integer origManagerOid = null;

    /** 修改部門前原有的班別 Oid */
    public Integer origTimeSlotOid = null;

    /** 是否依據簽核流程進行部門更新 */
    public Boolean isSignFlow = null;

    /** 由誰簽核 */
    public Integer signByWhom = null;

    /** 簽核者的 Login Oid */
    public Integer loginIdForSign = null;

    /** 部門名稱加上 empNum 顯示用 */
    public String nameWithIdEmpNum = null;

    /** 修改部門前原有的上層部門 Oid */
    public Integer origParentDepOid = null;

    /** 管理員姓名，負責UI顯示用 */
    public String managerNameForUi = null;

    /** 班別名稱，負責UI顯示用 */
    public String timeSlotName = null;

    /** 班別類型，負責UI顯示用 */
    public WorkDayTargetEnum timeSlotType = null;

    /** 部門的記錄 Oid */
    public Integer depReqDataOid = null;

    /** 上層部門的記錄 Oid */
    public Integer parentDepReqDataOid = null;

    public String managerUid = null;

    public String calListName = null;

    /** 檔案紀錄 */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Related record for timeSlotOid. Each related record below has a string AppId companion, and
     * setting a record changes neither its key field nor its AppId, nor the other way round.
     */
    public CustWorkTimeSlotEbo workTimeSlotEbo = null;

    public String workTimeSlotAppId = null;

    public EmployeeEbo managerEbo = null;

    public String managerAppId = null;

    public DepartmentEbo parentDepEbo = null;

    public String parentDepAppId = null;

    public CalendarListEbo calListEbo = null;

    public String calListAppId = null;

    /**
     * The account fields below have no initializer, so they default to null like the explicit
     * nulls above.
     */
    public Account createAccountEbo;

    public Account updateAccountEbo;

    public String createAccountUid;

    public String updateAccountUid;

    public TenantMember createAccountMemberEbo;

    public TenantMember updateAccountMemberEbo;

    /**
     * The list fields default to null rather than to an empty list, so readers must check for null
     * before iterating. fileInfoMap, by contrast, starts as a fresh empty HashMap for each
     * instance.
     */
    public List<EmployeeEbo> employeeList;

    public List<DepartmentEbo> departmentList;

    public List<EmpStateDataEbo> empStateDataList;

    public List<ChildDeptEbo> childDeptList;

    public List<EmpImpReqDataEbo> empImpReqDataList;

    public List<EmpTxferRecEbo> empTxferRec4FromDepList;

    public List<EmpTxferRecEbo> empTxferRec4ToDepList;

    /**
     * Builds a debug string: the runtime class name, '@', the identity hash in hex, then depOid
     * through calListName as name=value pairs in brackets. pk, tblName, the *Enc strings,
     * fileInfoMap, related records and lists are left out. Null fields print as "null", so a
     * DepartmentEbo with depOid 7 and no parent starts
     * "...DepartmentEbo@<hex>[depOid=7,parentDepOid=null,".
     */
    @Override
    public String toString () {
        StringBuilder sb = new StringBuilder();
        // Appending an enum or a Date calls its toString. If any append throws, the warning is
        // logged and the text built so far, without the closing bracket, is returned instead of
        // the exception.
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("depOid").append('=').append(depOid).append(",");
            sb.append("parentDepOid").append('=').append(parentDepOid).append(",");
            sb.append("name").append('=').append(name).append(",");
            sb.append("managerOid").append('=').append(managerOid).append(",");
            sb.append("state").append('=').append(state).append(",");
            sb.append("depId").append('=').append(depId).append(",");
            sb.append("address").append('=').append(address).append(",");
            sb.append("phone").append('=').append(phone).append(",");
            sb.append("phoneExt").append('=').append(phoneExt).append(",");
            sb.append("fax").append('=').append(fax).append(",");
            sb.append("email").append('=').append(email).append(",");
            sb.append("empNum").append('=').append(empNum).append(",");
            sb.append("empNumIncChild").append('=').append(empNumIncChild).append(",");
            sb.append("createTime").append('=').append(createTime).append(",");
            sb.append("updateTime").append('=').append(updateTime).append(",");
            sb.append("createAccountOid").append('=').append(createAccountOid).append(",");
            sb.append("updateAccountOid").append('=').append(updateAccountOid).append(",");
            sb.append("autoCreateGroup").append('=').append(autoCreateGroup).append(",");
            sb.append("timeSlotOid").append('=').append(timeSlotOid).append(",");
            sb.append("timeSlotUpdTime").append('=').append(timeSlotUpdTime).append(",");
            sb.append("brandType").append('=').append(brandType).append(",");
            sb.append("did").append('=').append(did).append(",");
            sb.append("calListOid").append('=').append(calListOid).append(",");
            sb.append("currManagerOid").append('=').append(currManagerOid).append(",");
            sb.append("nameWithId").append('=').append(nameWithId).append(",");
            sb.append("parentDepName").append('=').append(parentDepName).append(",");
            sb.append("deleteDepFlag").append('=').append(deleteDepFlag).append(",");
            sb.append("currManagerForShow").append('=').append(currManagerForShow).append(",");
            sb.append("origManagerOid").append('=').append(origManagerOid).append(",");
            sb.append("origTimeSlotOid").append('=').append(origTimeSlotOid).append(",");
            sb.append("isSignFlow").append('=').append(isSignFlow).append(",");
            sb.append("signByWhom").append('=').append(signByWhom).append(",");
            sb.append("loginIdForSign").append('=').append(loginIdForSign).append(",");
            sb.append("nameWithIdEmpNum").append('=').append(nameWithIdEmpNum).append(",");
            sb.append("origParentDepOid").append('=').append(origParentDepOid).append(",");
            sb.append("managerNameForUi").append('=').append(managerNameForUi).append(",");
            sb.append("timeSlotName").append('=').append(timeSlotName).append(",");
            sb.append("timeSlotType").append('=').append(timeSlotType).append(",");
            sb.append("depReqDataOid").append('=').append(depReqDataOid).append(",");
            sb.append("parentDepReqDataOid").append('=').append(parentDepReqDataOid).append(",");
            sb.append("managerUid").append('=').append(managerUid).append(",");
            // The last pair closes with "]" instead of ",", so a field added after calListName
            // must take over the bracket.
            sb.append("calListName").append('=').append(calListName).append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
