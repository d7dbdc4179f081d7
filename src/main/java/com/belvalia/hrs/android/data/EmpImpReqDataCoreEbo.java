/*
 * Holds one row of an employee import request: the employee attributes read for that row, its
 * processing state, error message and ignored flag, request-level file, locale, counts and state,
 * lists of child records, and linked entities each kept beside a String AppId. Many Integer oid
 * columns have a String Enc twin that is set separately. The photo and request file getters fill a
 * missing file name from the matching name field. toString prints the scalar columns and logs a
 * warning instead of throwing on failure.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract, so rows are created through subclasses; the public no-arg constructor below only
 * serves them.
 */
public abstract class EmpImpReqDataCoreEbo extends AmaEbo {

    /**
     * Used only by toString to log a failure.
     */
    private static final Logger logger = LoggerFactory.getLogger(EmpImpReqDataCoreEbo.class);

    /**
     * Key object for this row; toString leaves it out.
     */
    public EmpImpReqDataPk pk = null;

    /**
     * Defaults to "EmpImpReqData"; because it is a public non-final field, each instance can
     * change it.
     */
    public String tblName = "EmpImpReqData";

    /**
     * Mapping to emp own oid
     */
    public Integer empDataOid = null;

	/**
	 * String twin of empDataOid; nothing in this class converts between the two, so updating one
	 * leaves the other unchanged.
	 */
	public String empDataOidEnc = null;

    /**
     * Mapping to EmpImpReq oid
     */
    public Integer reqOid = null;

    /**
     * Emp ID
     */
    public String empId = null;

    /**
     * Mapping to emp own department
     */
    public Integer depOid = null;

	/**
	 * Like the other Enc fields, depOidEnc is left out of toString, so debug output shows only the
	 * numeric depOid.
	 */
	public String depOidEnc = null;

    /**
     * Mapping to emp own branch office
     */
    public Integer branchOid = null;

	public String branchOidEnc = null;

    /**
     * Identity ID No.
     */
    public String idNo = null;

    /**
     * Account oid
     */
    public Integer accountOid = null;

    /**
     * Username
     */
    public String username = null;

    /**
     * Name
     */
    public String name = null;

    /**
     * Name Lang2
     */
    public String nameLang2 = null;

    /**
     * Eng Name or Nickname
     */
    public String nickname = null;

    /**
     * birthday
     */
    public CalDate birthday = null;

    /**
     * Nationality
     */
    public CountryEnum nationality = null;

    /**
     * Gender
     */
    public GenderEnum gender = null;

    /**
     * marital Status
     */
    public MaritalStatusEnum maritalStatus = null;

    /**
     * photoFile
     */
    public UploadFileInfo photoFile = null;

    /**
     * Fallback name for photoFile, applied by getPhotoFile only while the file object's own name
     * is null.
     */
    public String photoFileName = null;
    /**
     * Writes into the held object. With photoFile's name null and photoFileName "p.jpg", the first
     * call sets the name to "p.jpg" and returns that same object; once the name is set, a later
     * change to photoFileName is not copied. A null photoFile returns null.
     */
    public UploadFileInfo getPhotoFile() {
        // Only a null name is replaced; an empty name is kept as it is.
        if (photoFile != null && photoFile.getFileName() == null)
            photoFile.setFileName(photoFileName);
        return photoFile;
    }
    /**
     * Does not touch photoFileName, so an unnamed file set here still gets that name on the next
     * get.
     */
    public void setPhotoFile(UploadFileInfo photoFile) {
        this.photoFile = photoFile;
    }

    /**
     * Employee type oid
     */
    public Integer empTypeOid = null;

	public String empTypeOidEnc = null;

    /**
     * jobTitle Oid
     */
    public Integer jobTitleOid = null;

	public String jobTitleOidEnc = null;

    /**
     * last day of work
     */
    public CalDate takeOffDate = null;

    /**
     * mobilePhone
     */
    public Phone mobilePhone = null;

    /**
     * workPhone
     */
    public String workPhone = null;

    /**
     * workPhoneExt
     */
    public String workPhoneExt = null;

    /**
     * personalPhone
     */
    public String personalPhone = null;

    /**
     * personalPhoneExt
     */
    public String personalPhoneExt = null;

    /**
     * workFax
     */
    public String workFax = null;

    /**
     * workEmail
     */
    public String workEmail = null;

    /**
     * personalEmail
     */
    public String personalEmail = null;

    /**
     * officeAddress.
     */
    public String officeAddress = null;

    /**
     * homeAddress
     */
    public String homeAddress = null;

    /**
     * Employee Request Status
     */
    public EmpStateFsm state = null;

    /**
     * errorMsg
     */
    public String errorMsg = null;

    /**
     * need to ignored?
     */
    public Boolean ignored = null;

    /**
     * updateAccoun.Oid
     */
    public Integer updateAccountOid = null;

    /**
     * update Time
     */
    public Date updateTime = null;

    /**
     * EmployeeOid
     */
    public Integer empOid = null;

    /**
     * department req Data Oid
     */
    public Integer depReqDataOid = null;

    /**
     * departmentName
     */
    public String depName = null;

    /**
     * company Oid
     */
    public Integer companyOid = null;

	public String companyOidEnc = null;

    /**
     * passport NO.
     */
    public String passportNo = null;

    /**
     * 户口类型
     */
    public HukouTypeEnum hukouType = null;

    /**
     * 户口所在地
     */
    public String hukouResidency = null;

    /**
     * 民族
     */
    public String ethnicGroup = null;

    /**
     * 工作类别
     */
    public Integer jobTypeOid = null;

	public String jobTypeOidEnc = null;

    /**
     * 人力资源管理始年(月)
     */
    public BigDecimal wyBeforeHired = null;

    /**
     * Email (Company)
     */
    public String workEmail2 = null;

    /**
     * 虚线主管
     */
    public Integer dottedLineMgrOid = null;

	/**
	 * dottedLineMgrOidEnc, dottedLineMgrOid, dottedLineMgrId and the dotLineMgrEbo object below
	 * are independent fields; none is derived from another here.
	 */
	public String dottedLineMgrOidEnc = null;

    /**
     * 虚线主管ID
     */
    public String dottedLineMgrId = null;

    /**
     * 招聘来源类型
     */
    public RecruitSourceTypeEnum recruitSource = null;

    /**
     * 招聘来源类型备注
     */
    public String recruitSourceRemark = null;

    /**
     * 此前司龄(月),入职前工龄
     */
    public BigDecimal wyBeforeHd = null;

    /**
     * 公司生效日
     */
    public CalDate compEffectDate = null;

    /**
     * 工作地点生效日
     */
    public CalDate branchEffectDate = null;

    /**
     * 部门生效日
     */
    public CalDate depEffectDate = null;

    /**
     * 岗位生效日
     */
    public CalDate jobTitleEffectDate = null;

    /**
     * 工作类别生效日
     */
    public CalDate jobTpEffectDate = null;

    /**
     * 员工类型生效日
     */
    public CalDate empTpEffectDate = null;

    /**
     * 人员岗位(角色信息角色权限)
     */
    public WorkInfoRoleEnum role = null;

    /**
     * 人力资源岗位(角色信息人事角色)
     */
    public WorkInfoHrRoleEnum hrRole = null;

    /**
     * 服务公司
     */
    public String serviceCompany = null;

    /**
     * 参保公司
     */
    public String insurComp = null;

    /**
     * 公司员工号
     */
    public String idInFesco = null;

    /**
     * 入司日期
     */
    public CalDate enrollDate = null;

    /**
     * 结婚日期
     */
    public CalDate weddingDate = null;

    /**
     * 配偶姓名
     */
    public String spouseName = null;

    /**
     * 配偶身分证
     */
    public String spouseIdNo = null;

    /**
     * 籍贯
     */
    public String hukouSource = null;

    /**
     * 出生地(籍贯)
     */
    public String placeOfBirth = null;

    /**
     * 身高(CM)
     */
    public BigDecimal height = null;

    /**
     * 完整办公电话
     */
    public String fullWorkPhone = null;

    /**
     * 完整私人电话
     */
    public String fullPersonalPhone = null;

    /**
     * 直属Manager名字
     */
    public String managerName = null;

    /**
     * reqFile
     */
    public UploadFileInfo reqFile = null;

    /**
     * Fallback name for reqFile on this row, used the same way as photoFileName.
     */
    public String reqFileName = null;
    /**
     * Same back-fill as getPhotoFile. toString reads reqFile and photoFile directly, so printing a
     * row never sets either name.
     */
    public UploadFileInfo getReqFile() {
        if (reqFile != null && reqFile.getFileName() == null)
            reqFile.setFileName(reqFileName);
        return reqFile;
    }
    public void setReqFile(UploadFileInfo reqFile) {
        this.reqFile = reqFile;
    }

    /**
     * fileLocale and the req counts below sit on each row beside reqEbo; nothing in this class
     * copies them from reqEbo, so the two can disagree if only one is updated.
     */
    public LocaleEnum fileLocale = null;

    public Integer reqTotalCount = null;

    public Integer reqSuccessCount = null;

    public Integer reqFailCount = null;

    public Integer reqIgnoreCount = null;

    /**
     * Request-level state, separate from this row's own state field of type EmpStateFsm.
     */
    public AsyncStateFsm reqState = null;

    /**
     * Boolean objects, so null is a third value distinct from false; toString prints null as
     * "null".
     */
    public Boolean withLve = null;

    public Boolean showCienetCol = null;

    //dao this attribute.
    public List<EmpImpReqAgmEbo> empImpReqAgmList;

    /**
     * The child lists are never initialised here and stay null until assigned; toString skips
     * every list.
     */
    public List<EmpImpReqContactEbo> empImpReqContactList;

    public List<EmpImpReqOfferEbo> empImpReqOfferList;

    public List<EmpImpReqImEbo> empImpReqImList;

    public List<EmpImpReqEduEbo> empImpReqEduList;

    public List<EmpImpReqExWorkEbo> empImpReqExWorkList;

    //Base attributes.
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * The Account, Uid and member forms of the updating account are independent of
     * updateAccountOid, and none of them appears in toString.
     */
    public Account updateAccountEbo;
    public String updateAccountUid;
    public TenantMember updateAccountMemberEbo;

    /**
     * Each linked entity has a matching AppId String; this class neither fills nor reads the
     * pairs, and toString omits them.
     */
    public DepartmentEbo departmentEbo = null;
    public String departmentAppId = null;
    public EmpTypeEbo employeeTypeEbo = null;
    public String employeeTypeAppId = null;
    public CompanyEbo companyEbo = null;
    public String companyAppId = null;
    public BranchOfficeEbo branchOfficeEbo = null;
    public String branchOfficeAppId = null;
    /**
     * depImpReqEbo is a separate field from depReqDataOid; nothing here keeps the object and the
     * oid in step.
     */
    public DepImpReqDataEbo depImpReqEbo = null;
    public String depImpReqAppId = null;
    public JobTitleEbo jobTitleEbo = null;
    public String jobTitleAppId = null;
    /**
     * dotLineMgrEbo holds the manager as an EmployeeEbo, independent of the dottedLineMgr fields
     * above.
     */
    public EmployeeEbo dotLineMgrEbo = null;
    public String dotLineMgrAppId = null;
    /**
     * reqEbo refers to a request object and is held apart from the numeric reqOid.
     */
    public EmpImpReqEbo reqEbo = null;
    public String reqAppId = null;
    public JobTypeEbo jobTypeEbo = null;
    public String jobTypeAppId = null;
    public AccUserEbo accUserEbo = null;
    public String accUserAppId = null;

    /**
     * Leaves every field at its declared default: null, except fileInfoMap and the tblName string.
     */
    public EmpImpReqDataCoreEbo() {
    }

    @Override
    public String toString() {
        // Builds ClassName@hexIdentity[field=value,...]; for a row with only empId "E1" set, the
        // bracketed part begins "[empDataOid=null,reqOid=null,empId=E1,".
        StringBuilder sb = new StringBuilder();
        try {
            // The tag uses the identity hash, not hashCode, so it does not depend on any hashCode
            // override in the class chain.
            sb.append(getClass().getName()).append('@')
                .append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("empDataOid").append("=").append(empDataOid).append(",");
            sb.append("reqOid").append("=").append(reqOid).append(",");
            sb.append("empId").append("=").append(empId).append(",");
            sb.append("depOid").append("=").append(depOid).append(",");
            sb.append("branchOid").append("=").append(branchOid).append(",");
            sb.append("idNo").append("=").append(idNo).append(",");
            sb.append("accountOid").append("=").append(accountOid).append(",");
            sb.append("username").append("=").append(username).append(",");
            sb.append("name").append("=").append(name).append(",");
            sb.append("nameLang2").append("=").append(nameLang2).append(",");
            sb.append("nickname").append("=").append(nickname).append(",");
            sb.append("birthday").append("=").append(birthday).append(",");
            sb.append("nationality").append("=").append(nationality).append(",");
            sb.append("gender").append("=").append(gender).append(",");
            sb.append("maritalStatus").append("=").append(maritalStatus).append(",");
            // Appends the UploadFileInfo itself, so its text is whatever that class's toString
            // returns.
            sb.append("photoFile").append("=").append(photoFile).append(",");
            sb.append("photoFileName").append("=").append(photoFileName).append(",");
            sb.append("empTypeOid").append("=").append(empTypeOid).append(",");
            sb.append("jobTitleOid").append("=").append(jobTitleOid).append(",");
            sb.append("takeOffDate").append("=").append(takeOffDate).append(",");
            sb.append("mobilePhone").append("=").append(mobilePhone).append(",");
            sb.append("workPhone").append("=").append(workPhone).append(",");
            sb.append("workPhoneExt").append("=").append(workPhoneExt).append(",");
            sb.append("personalPhone").append("=").append(personalPhone).append(",");
            sb.append("personalPhoneExt").append("=").append(personalPhoneExt).append(",");
            sb.append("workFax").append("=").append(workFax).append(",");
            sb.append("workEmail").append("=").append(workEmail).append(",");
            sb.append("personalEmail").append("=").append(personalEmail).append(",");
            sb.append("officeAddress").append("=").append(officeAddress).append(",");
            sb.append("homeAddress").append("=").append(homeAddress).append(",");
            // state is this row's EmpStateFsm, distinct from reqState printed near the end.
            sb.append("state").append("=").append(state).append(",");
            sb.append("errorMsg").append("=").append(errorMsg).append(",");
            sb.append("ignored").append("=").append(ignored).append(",");
            sb.append("updateAccountOid").append("=").append(updateAccountOid).append(",");
            sb.append("updateTime").append("=").append(updateTime).append(",");
            sb.append("empOid").append("=").append(empOid).append(",");
            sb.append("depReqDataOid").append("=").append(depReqDataOid).append(",");
            sb.append("depName").append("=").append(depName).append(",");
            sb.append("companyOid").append("=").append(companyOid).append(",");
            sb.append("passportNo").append("=").append(passportNo).append(",");
            sb.append("hukouType").append("=").append(hukouType).append(",");
            sb.append("hukouResidency").append("=").append(hukouResidency).append(",");
            sb.append("ethnicGroup").append("=").append(ethnicGroup).append(",");
            sb.append("jobTypeOid").append("=").append(jobTypeOid).append(",");
            sb.append("wyBeforeHired").append("=").append(wyBeforeHired).append(",");
            sb.append("workEmail2").append("=").append(workEmail2).append(",");
            sb.append("dottedLineMgrOid").append("=").append(dottedLineMgrOid).append(",");
            sb.append("dottedLineMgrId").append("=").append(dottedLineMgrId).append(",");
            sb.append("recruitSource").append("=").append(recruitSource).append(",");
            sb.append("recruitSourceRemark").append("=").append(recruitSourceRemark).append(",");
            sb.append("wyBeforeHd").append("=").append(wyBeforeHd).append(",");
            sb.append("compEffectDate").append("=").append(compEffectDate).append(",");
            sb.append("branchEffectDate").append("=").append(branchEffectDate).append(",");
            sb.append("depEffectDate").append("=").append(depEffectDate).append(",");
            sb.append("jobTitleEffectDate").append("=").append(jobTitleEffectDate).append(",");
            sb.append("jobTpEffectDate").append("=").append(jobTpEffectDate).append(",");
            sb.append("empTpEffectDate").append("=").append(empTpEffectDate).append(",");
            sb.append("role").append("=").append(role).append(",");
            sb.append("hrRole").append("=").append(hrRole).append(",");
            sb.append("serviceCompany").append("=").append(serviceCompany).append(",");
            sb.append("insurComp").append("=").append(insurComp).append(",");
            sb.append("idInFesco").append("=").append(idInFesco).append(",");
            sb.append("enrollDate").append("=").append(enrollDate).append(",");
            sb.append("weddingDate").append("=").append(weddingDate).append(",");
            sb.append("spouseName").append("=").append(spouseName).append(",");
            sb.append("spouseIdNo").append("=").append(spouseIdNo).append(",");
            sb.append("hukouSource").append("=").append(hukouSource).append(",");
            sb.append("placeOfBirth").append("=").append(placeOfBirth).append(",");
            sb.append("height").append("=").append(height).append(",");
            sb.append("fullWorkPhone").append("=").append(fullWorkPhone).append(",");
            sb.append("fullPersonalPhone").append("=").append(fullPersonalPhone).append(",");
            sb.append("managerName").append("=").append(managerName).append(",");
            sb.append("reqFile").append("=").append(reqFile).append(",");
            sb.append("reqFileName").append("=").append(reqFileName).append(",");
            sb.append("fileLocale").append("=").append(fileLocale).append(",");
            sb.append("reqTotalCount").append("=").append(reqTotalCount).append(",");
            sb.append("reqSuccessCount").append("=").append(reqSuccessCount).append(",");
            sb.append("reqFailCount").append("=").append(reqFailCount).append(",");
            sb.append("reqIgnoreCount").append("=").append(reqIgnoreCount).append(",");
            sb.append("reqState").append("=").append(reqState).append(",");
            sb.append("withLve").append("=").append(withLve).append(",");
            // The last field has no trailing comma; the closing bracket is appended on the next
            // line.
            sb.append("showCienetCol").append("=").append(showCienetCol)
            .append("]");
        } catch (Exception exp) {
            // On failure the partial text is returned without its closing bracket, so a log line
            // may end mid-field.
            logger.warn("dbgstr failed", exp);
        }
        return sb.toString();
    }
}
