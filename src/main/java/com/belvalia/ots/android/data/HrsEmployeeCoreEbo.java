/*
 * Holds one employee record as a plain data object with public fields for its identity,
 * department, branch, personal details, state and the overtime requests linked to it, and renders
 * it as a debug string. Fields are read and written directly, and no method here validates or
 * fills them, so every field starts null except tblName and fileInfoMap. toString walks a fixed
 * subset of the scalar columns in declaration order and logs through the class logger if building
 * the text throws.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HrsEmployeeCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory
            .getLogger(HrsEmployeeCoreEbo.class);

    /**
     * Linked account and tenant-member objects plus the account UID travel with the employee
     * alongside the numeric accountOid; nothing here keeps them in step.
     */
    public Account accountEbo;

    public TenantMember accountMemberEbo;

    public String accountUid;

    /**
     * Overtime requests where this employee is the e-form approver, kept apart from
     * overtimeReq4EmpList, which holds requests filed for the employee; both start null rather
     * than empty.
     */
    public List<OvertimeReqEbo> overtimeReq4EformApproverList;

    public List<OvertimeReqEbo> overtimeReq4EmpList;

    /**
     * Primary-key object, left null until assigned; it is separate from empOid, and this class
     * does not derive one from the other.
     */
    public HrsEmployeePk pk = null;

    /**
     * Fixed table name string, set to the same value in every instance.
     */
    public String tblName = "HrsEmployee";

    /**
     * 系統產生的流水號，PK
     */
    public Integer empOid = null;

    /**
     * 加密的empOid
     */
    public String empOidEnc = null;

    /**
     * 提供給外部使用的員工編號
     */
    public String empId = null;

    /**
     * 使用者名稱
     */
    public String username = null;

    /**
     * 相對應的會員編號
     */
    public Integer accountOid = null;

    /**
     * 員工名稱
     */
    public String name = null;

    /**
     * 部門
     */
    public Integer depOid = null;

    /**
     * 加密的depOid
     */
    public String depOidEnc = null;

    /**
     * 分支機構
     */
    public Integer branchOid = null;

    /**
     * 員工類別
     */
    public Integer empTypeOid = null;

    /**
     * 性別
     */
    public com.belvalia.hrs.android.data.GenderEnum gender = null;

    /**
     * 到職日
     */
    public CalDate takeOffDate = null;

    /**
     * 公司電子郵件
     */
    public String workEmail = null;

    /**
     * 員工狀態
     */
    public EmpStateFsm state = null;

    /**
     * 婚姻狀況
     */
    public MaritalStatusEnum maritalStatus = null;

    /**
     * 虛線主管
     */
    public Integer dottedLineMgrOid = null;

    /**
     * 是否由虛線主管簽核
     */
    public Boolean signByDottedLine = null;

    /**
     * 顯示用名稱，用在人員查詢列表上面
     */
    public String nameForList = null;

    /**
     * 暱稱
     */
    public String nickname = null;

    /**
     * 簡短資訊
     */
    public String empInfo = null;

    /**
     * 是否訂閱(Subscribe)請假單
     */
    public Boolean subscribeLveReq = null;

    /**
     * 員工在職月份數，單位月
     */
    public Integer monthOfService = null;

    /**
     * The only collection created eagerly, so callers can put entries without a null check; keys
     * are plain strings.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * 所屬部門的實體
     */
    public HrsDepartmentEbo depEbo = null;

    /**
     * 所屬部門的 ID
     */
    public String depAppId = null;

    /**
     * Output looks like ClassName@1a2b[empOid=5,empId=E01,...,monthOfService=12]; empOidEnc,
     * depOidEnc, the linked objects, the lists, fileInfoMap, depEbo and depAppId are left out, and
     * null fields print as the word null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName())
                    .append('@')
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append("[");
            sb.append("empOid").append("=").append(empOid).append(",");
            sb.append("empId").append("=").append(empId).append(",");
            sb.append("username").append("=").append(username).append(",");
            sb.append("accountOid").append("=").append(accountOid).append(",");
            sb.append("name").append("=").append(name).append(",");
            sb.append("depOid").append("=").append(depOid).append(",");
            sb.append("branchOid").append("=").append(branchOid).append(",");
            sb.append("empTypeOid").append("=").append(empTypeOid).append(",");
            sb.append("gender").append("=").append(gender).append(",");
            sb.append("takeOffDate").append("=").append(takeOffDate)
                    .append(",");
            sb.append("workEmail").append("=").append(workEmail).append(",");
            sb.append("state").append("=").append(state).append(",");
            sb.append("maritalStatus").append("=").append(maritalStatus)
                    .append(",");
            sb.append("dottedLineMgrOid").append("=").append(dottedLineMgrOid)
                    .append(",");
            sb.append("signByDottedLine").append("=")
                    .append(signByDottedLine).append(",");
            sb.append("nameForList").append("=").append(nameForList)
                    .append(",");
            sb.append("nickname").append("=").append(nickname).append(",");
            sb.append("empInfo").append("=").append(empInfo).append(",");
            sb.append("subscribeLveReq").append("=").append(subscribeLveReq)
                    .append(",");
            // The last pair carries no trailing comma, so new pairs go before it.
            sb.append("monthOfService").append("=").append(monthOfService);
            sb.append("]");
        } catch (Exception e) {
            // Whatever was appended before the failure is still returned, so the string can be cut
            // short but is never null.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }

}
