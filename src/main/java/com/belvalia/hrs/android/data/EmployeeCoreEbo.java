/*
 * Holds one employee record as a wide set of public, mutable fields, plus related objects, account
 * links and child lists that other code fills in. Almost every field starts out null. The abstract
 * class extends AmaEbo and adds two behaviours. getPhotoFile copies photoFileName into the held
 * upload when that upload has no name of its own. toString renders the scalar fields as
 * comma-separated name=value pairs. Callers read and write the fields directly, and nothing here
 * checks one field against another. toString reads photoFile straight from the field, so the name
 * it shows includes a copied-in value only if getPhotoFile has already run on that object.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.T3File;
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
 * Declares no abstract methods of its own, so only a subclass is ever instantiated. As a result,
 * getClass in toString always reports that subclass's name, never this one.
 */
public abstract class EmployeeCoreEbo extends AmaEbo {
  /**
   * Static, so one logger is shared by every instance. Its only use here is the warning written
   * when toString fails partway.
   */
  private static final Logger logger = LoggerFactory.getLogger(EmployeeCoreEbo.class);

  /**
   * Starts as null. Neither getPhotoFile nor toString reads it, so it stays null until a caller
   * assigns it.
   */
  public EmployeePk pk = null;
  /**
   * An instance field rather than a static constant, so each object gets its own copy set to
   * "Employee" and callers can reassign it per instance. toString does not print it.
   */
  public String tblName = "Employee";

  /**
   * Does no work, so every field holds its declared initializer after construction. That means
   * null for most fields, "Employee" for tblName and an empty HashMap for fileInfoMap. Fields
   * declared without an initializer take Java's default of null.
   */
  public EmployeeCoreEbo() {
  }

  /**
   * Each XxxOid Integer that has a matching XxxOidEnc String is declared directly before it.
   * Examples are companyOid, depOid, branchOid, empTypeOid, jobTitleOid, jobTypeOid,
   * dottedLineMgrOid and both deputies. toString prints every such Integer but none of the Enc
   * strings, and nothing in this class keeps a pair in step.
   */
  public Integer empOid = null;
  public String empOidEnc = null;
  public String empId = null;
  public Integer companyOid = null;
  public String companyOidEnc = null;
  public Integer depOid = null;
  public String depOidEnc = null;
  public Integer branchOid = null;
  public String branchOidEnc = null;
  public String idNo = null;
  public Integer accountOid = null;
  public String username = null;
  public String name = null;
  public String nameLang2 = null;
  public String nickname = null;
  public CalDate birthday = null;
  public CountryEnum nationality = null;
  public String passportNo = null;
  public GenderEnum gender = null;
  public MaritalStatusEnum maritalStatus = null;
  public HukouTypeEnum hukouType = null;
  public String hukouResidency = null;
  public String ethnicGroup = null;
  /**
   * A Boolean wrapper, so it has three states: null, TRUE and FALSE. Code that tests it with a
   * plain if unboxes it and throws NullPointerException while it is still null. toString prints
   * the unset state as "null", which is distinct from "false". The same holds for every Boolean
   * field below.
   */
  public Boolean manager = null;
  /**
   * Reading through getPhotoFile may fill in this object's file name from photoFileName. Reading
   * the field directly, as toString does, returns it without that step.
   */
  public UploadFileInfo photoFile = null;
  /**
   * Used only as the fallback name in getPhotoFile, and copied only when the upload's own name is
   * null. Setting this after a name has been filled in does not reach the upload.
   */
  public String photoFileName = null;
  public Integer empTypeOid = null;
  public String empTypeOidEnc = null;
  public T3File photo = null;
  public Integer jobTitleOid = null;
  public String jobTitleOidEnc = null;
  public Integer jobTypeOid = null;
  public String jobTypeOidEnc = null;
  public CalDate takeOffDate = null;
  public BigDecimal wyBeforeHired = null;
  public BigDecimal wyBeforeHd = null;
  public String workCity = null;
  public String workLocation = null;
  public Phone mobilePhone = null;
  public Phone workPhone = null;
  public String workPhoneExt = null;
  public Phone personalPhone = null;
  public String personalPhoneExt = null;
  public String workFax = null;
  public String workEmail = null;
  public String workEmail2 = null;
  public String personalEmail = null;
  public String officeAddress = null;
  public String homeAddress = null;
  public CalDate terminateDate = null;
  public String terminateReason = null;
  public String terminateLoginId = null;
  public Integer terminatedAccountOid = null;
  /**
   * Printed by toString through the object's own string form. This class never changes it, so any
   * state change is made by callers assigning a new value.
   */
  public EmpStateFsm state = null;
  public Integer createAccountOid = null;
  public Integer updateAccountOid = null;
  public Date activeTime = null;
  public Date createTime = null;
  public Date updateTime = null;
  public Integer version = null;
  public Integer dottedLineMgrOid = null;
  public String dottedLineMgrOidEnc = null;
  public String dottedLineMgrId = null;
  public Boolean signByDottedLine = null;
  public RecruitSourceTypeEnum recruitSource = null;
  public String recruitSourceRemark = null;
  public WorkInfoRoleEnum role = null;
  public WorkInfoHrRoleEnum hrRole = null;
  public String insurComp = null;
  public String idInFesco = null;
  public CalDate enrollDate = null;
  public Date newEmpDate = null;
  public Date terminateExecDate = null;
  public CalDate weddingDate = null;
  public String spouseName = null;
  public String spouseIdNo = null;
  public String hukouSource = null;
  public String placeOfBirth = null;
  public BigDecimal height = null;
  public String entIdNo = null;
  public String remark = null;
  public String custStr1 = null;
  public String custStr2 = null;
  public String custStr3 = null;
  public String custStr4 = null;
  public CalDate compEffectDate = null;
  public CalDate branchEffectDate = null;
  public CalDate depEffectDate = null;
  public CalDate jobTitleEffectDate = null;
  public CalDate jobTpEffectDate = null;
  public CalDate empTpEffectDate = null;
  public TerminateTypeEnum terminateType = null;
  public String serviceCompany = null;
  public Boolean ccnRequired = null;
  public ClockInLocationEnum ccnLocation = null;
  public Integer calListOid = null;
  public Integer deputy1stOid = null;
  public String deputy1stOidEnc = null;
  public Integer deputy2ndOid = null;
  public String deputy2ndOidEnc = null;
  public Boolean designatedApprover = null;
  public Boolean designatedShiftMgr = null;
  public Date dsgndShiftMgrUpdTime = null;
  public TenantTypeEnum tenantType = null;
  public String itemId = null;
  public Integer timeSlotOid = null;
  public Date timeSlotUpdTime = null;
  public EmpWorkTimeTypeEnum workTimeType = null;
  public Date workTimeTypeUpdTime = null;
  public Integer shiftTypeOid = null;
  public Date shiftTypeUpdTime = null;
  public EmpCreateTypeEnum createType = null;
  public Integer createTypeUserOid = null;
  public T3File faceDoPhoto = null;
  public String faceId = null;
  public Integer lastAccountOid = null;
  public String fullWorkPhone = null;
  public String fullPersonalPhone = null;
  public String managerName = null;
  public String origEmpId = null;
  public Integer origCompanyOid = null;
  public Integer origBranchOid = null;
  public Integer origDepOid = null;
  public String origIdNo = null;
  public String origUsername = null;
  public String origName = null;
  /**
   * The orig-prefixed fields share the types of their counterparts, for example origGender is a
   * GenderEnum like gender and origState an EmpStateFsm like state. No method here copies or
   * compares values between the two sets, so any pairing is maintained entirely by callers.
   */
  public GenderEnum origGender = null;
  public Integer origEmpTypeOid = null;
  public Integer origJobTitleOid = null;
  public Integer origJobTypeOid = null;
  public CalDate origTakeOffDate = null;
  public EmpStateFsm origState = null;
  public Integer origDotLineMgr = null;
  public Boolean origSignByDotLine = null;
  public EmpWorkTimeTypeEnum origWorkTimeType = null;
  public Integer origTimeSlotOid = null;
  public Boolean withLve = null;
  public String deputy1stName = null;
  public String deputy2ndName = null;
  public String nameForList = null;
  /**
   * No ordering between ageFrom and ageTo is checked here. Both may be null, and a caller may set
   * ageFrom above ageTo without any error from this class.
   */
  public Integer ageFrom = null;
  public Integer ageTo = null;
  public BigDecimal workYears = null;
  public String schoolName = null;
  public String schoolNameAlias = null;
  public String major = null;
  public String majorAlias = null;
  public String employerName = null;
  public EduDegreeEnum degree = null;
  public String jobTitle = null;
  public String industry = null;
  public CountryEnum eduCountry = null;
  public CountryEnum exWorkCountry = null;
  public String payrollUnit = null;
  public String offerWorkCity = null;
  /**
   * This range type sits alongside several from/to fields of mixed types: month bounds as Strings,
   * season and year bounds as Integers, and dateRange bounds as Strings again. Nothing here ties
   * the chosen type to which of them must be set.
   */
  public DateRangeEnum dateRangeType = null;
  public String monthFrom = null;
  public String monthTo = null;
  public Integer seasonYearFrom = null;
  public Integer seasonFrom = null;
  public Integer seasonYearTo = null;
  public Integer seasonTo = null;
  public Integer yearFrom = null;
  public String dateRangeFrom = null;
  public String dateRangeTo = null;
  public CalDate contractEndDate = null;
  public CalDate probationExpDate = null;
  public Boolean isNeedPwdCheck = null;
  public BigDecimal wyAfterHired = null;
  public Integer wmAfterHired = null;
  public BigDecimal wyAfterHd = null;
  public BigDecimal totalWorkExperience = null;
  public String depForQuery = null;
  public CalDate origCompEffectDate = null;
  public CalDate origBranchEffectDate = null;
  public CalDate origDepEffectDate = null;
  public CalDate origJobTtEffectDate = null;
  public CalDate origJobTpEffectDate = null;
  public CalDate origEmpTpEffectDate = null;
  public Boolean isTerminated = null;
  public CalDate rptEmpDate = null;
  public AttritionRptTypeEnum attrRptType = null;
  public AttritionRangeTypeEnum attrDateRangeType = null;
  public CalDate yearMon = null;
  public Rpt280TypeEnum rpt280Type = null;
  public Rpt285TypeEnum rpt285Type = null;
  public Rpt290TypeEnum rpt290Type = null;
  public T3File displayPhoto = null;
  public String terminateByName = null;
  public Boolean showCienetCol = null;
  public CalDate effDateForChgRec = null;
  public String empName = null;
  public String jobDisc = null;
  public String imSkype = null;
  public String imGoogle = null;
  public String imYahoo = null;
  public Boolean isContainSub = null;
  public ListTypeEnum listType = null;
  public String company = null;
  public String branch = null;
  public String department = null;
  public String depId = null;
  public Integer total = null;
  /**
   * The eight showForNum Integers are independent nullable fields. toString prints them in numeric
   * order, each as its own name=value pair.
   */
  public Integer showForNum1 = null;
  public Integer showForNum2 = null;
  public Integer showForNum3 = null;
  public Integer showForNum4 = null;
  public Integer showForNum5 = null;
  public Integer showForNum6 = null;
  public Integer showForNum7 = null;
  public Integer showForNum8 = null;
  public String crossQuery = null;
  public String updatorName = null;
  public Integer approver = null;
  public Boolean isContainOnboard = null;
  public Boolean isContainResign = null;
  public Integer monthOfService = null;
  public String deputyForQuery = null;
  public Integer timeSlotOidOfSetting = null;
  public String timeSlotName = null;
  public WorkDayTargetEnum timeSlotType = null;
  public String shiftTypeName = null;
  public WorkDayTargetEnum calListSortType = null;
  public HhmmRg slot1Time = null;
  public HhmmRg slot2Time = null;
  /**
   * A boxed Float, not a BigDecimal like the year fields above. toString prints it through
   * Float.toString, so a value of 8 hours appears as "8.0", and null appears as "null".
   */
  public Float workHours = null;
  /**
   * The one field in this scalar run, besides the Enc strings, that toString leaves out. Its
   * contents never appear in the string form.
   */
  public Bitmap<WeekEnum> custWorkDay = null;
  public Integer empReqDataOid = null;
  public String userUid = null;
  public String deptName = null;
  public String emailForClient = null;
  public Phone phoneForClient = null;
  public CalDate birthdayForClient = null;
  public GenderEnum genderForClient = null;
  public String homeAddressForClient = null;
  public String remarkForClient = null;
  public String calListName = null;
  public Boolean faceDoPhotoChanged = null;
  /**
   * Each account link is a triple of member object, account object and uid string. These triples
   * cover create, update, terminated, account, lastAccount and createTypeUser. They have no
   * initializer and so default to null. No method here reads them or keeps them consistent with
   * the matching Oid Integer fields above.
   */
  public TenantMember createAccountMemberEbo; 
  public Account createAccountEbo; 
  public String createAccountUid;
  public TenantMember updateAccountMemberEbo; 
  public Account updateAccountEbo; 
  public String updateAccountUid;
  public TenantMember terminatedAccountMemberEbo; 
  public Account terminatedAccountEbo; 
  public String terminatedAccountUid;
  public TenantMember accountMemberEbo; 
  public Account accountEbo; 
  public String accountUid;
  public TenantMember lastAccountMemberEbo; 
  public Account lastAccountEbo; 
  public String lastAccountUid;
  public TenantMember createTypeUserMemberEbo; 
  public Account createTypeUserEbo; 
  public String createTypeUserUid;
  /**
   * The only collection created eagerly: each instance gets its own empty map, so callers can put
   * into it without a null check. toString does not print it.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
  /**
   * Each related object is paired with an AppId string declared right after it, and both start
   * null. toString prints none of these objects, so printing an employee does not walk into its
   * department, company or job records.
   */
  public DepartmentEbo departmentEbo = null;
  public String departmentAppId = null;
  /**
   * List fields have no initializer, unlike fileInfoMap, so they are null rather than empty until
   * assigned. Code that iterates them must check for null first.
   */
  public List<ChildDeptEbo> childDeptList;
  public List<ManageDeptEbo> manageDeptList;
  public EmpTypeEbo employeeTypeEbo = null;
  public String employeeTypeAppId = null;
  public CompanyEbo companyEbo = null;
  public String companyAppId = null;
  public BranchOfficeEbo branchOfficeEbo = null;
  public String branchOfficeAppId = null;
  public ShiftTypeEbo shiftTypeEbo = null;
  public String shiftTypeAppId = null;
  /**
   * Several links point at other EmployeeEbo instances: both deputies and the dotted-line manager.
   * The lists of employees naming this one as deputy or dotted-line manager point at them too.
   * Because toString prints none of these, two employees that reference each other cannot send it
   * into endless recursion.
   */
  public EmployeeEbo deputy2ndEbo = null;
  public String deputy2ndAppId = null;
  public JobTitleEbo jobTitleEbo = null;
  public String jobTitleAppId = null;
  public CustWorkTimeSlotEbo workTimeSlotEbo = null;
  public String workTimeSlotAppId = null;
  public CalendarListEbo calListEbo = null;
  public String calListAppId = null;
  public JobTypeEbo jobTypeEbo = null;
  public String jobTypeAppId = null;
  public AccUserEbo accUserEbo = null;
  public String accUserAppId = null;
  public EmployeeEbo dottedLineMgrEbo = null;
  public String dottedLineMgrAppId = null;
  public EmployeeEbo deputy1stEbo = null;
  public String deputy1stAppId = null;
  /**
   * Like the lists above, each of these starts null and is not printed by toString. Its size or
   * contents never show up in the string form.
   */
  public List<EmpStateDataEbo> empStateDataList;
  public List<EmployeeEbo> employee4DottedLineMgrList;
  public List<EmployeeEbo> employee4Deputy1stList;
  public List<EmployeeEbo> employee4Deputy2ndList;
  public List<EmerContactEbo> emerContactList;
  public List<EmpEduEbo> empEduList;
  public List<EmpExWorkEbo> empExWorkList;
  public List<EmpCompanyChgRecEbo> empCompanyChgRecList;
  public List<EmpBranchChgRecEbo> empBranchChgRecList;
  public List<LeaveBalanceEbo> leaveBalanceList;
  public List<FutureCalendarEbo> futureCalendarList;
  public List<PreviousCalendarEbo> previousCalendarList;
  public List<CalendarEbo> calendarList;
  public List<PrjEmpLogEbo> prjEmpLog4CreateEmployeeList;
  public List<PrjEmpLogEbo> prjEmpLog4EmployeeList;
  public List<ProjectLogEbo> projectLogList;
  public List<DepartmentEbo> departmentList;
  public List<EmpImAccountEbo> empImAccountList;
  public List<EmpImpReqDataEbo> empImpReqDataList;
  public List<EmpAgreementEbo> empAgreementList;
  public List<EmpOfferEbo> empOfferList;
  public List<PrjEmpMapEbo> prjEmpMapList;
  public List<IssueEbo> issueList;
  public List<EmpTxferRecEbo> empTxferRecList;
  public List<EmpSuspendRecEbo> empSuspendRecList;
  public List<EmpTerminateRecEbo> empTerminateRecList;
  public List<EmpJobTypeChgRecEbo> empJobTypeChgRecList;
  public List<EmpTypeChgRecEbo> empTypeChgRecList;
  public List<EmpJobTitleChgRecEbo> empJobTitleChgRecList;

  public UploadFileInfo getPhotoFile() {
    // The inner if binds to the outer one, so the name is filled only when photoFile exists and
    // its own name is null. For example, with no name set and photoFileName "a.jpg", the upload's
    // name becomes "a.jpg". A later call that finds photoFileName changed to "b.jpg" leaves
    // "a.jpg" in place, because the name is no longer null. If photoFileName is null, setting it
    // changes nothing visible.
    if (photoFile != null)
      if (photoFile.getFileName() == null)
        photoFile.setFileName(photoFileName);
    // Returns the same object held in the field, not a copy. Both the filled-in name and any
    // change the caller makes to the result are seen by every other holder of this entity.
    return photoFile;
  }

  /**
   * Stores the reference only and leaves photoFileName alone. Passing null makes the next
   * getPhotoFile return null, and any name set on a new upload is kept as is.
   */
  public void setPhotoFile(UploadFileInfo photoFile) {
    this.photoFile = photoFile;
  }


  public String toString() {
    // Builds the whole string in one builder. The catch block below can then still return whatever
    // was appended before a failure.
    StringBuilder sb = new StringBuilder();
    try {
      // Uses the runtime class, so the text names the concrete subclass even though the code lives
      // here.
      sb.append(getClass().getName());
      sb.append(
        '@'
      );
      // Uses the identity hash rather than hashCode, so the tag does not depend on any equals or
      // hashCode override. For example, an identity hash of 255 appears as "ff". Two live objects
      // with equal field values can therefore still be told apart in logs.
      sb.append(
        Integer.toHexString(System.identityHashCode(this))
      );
      // Everything from here to the closing bracket is the field list. The result has the shape
      // ClassName@hex[empOid=7,empId=E01,...,faceDoPhotoChanged=null].
      sb.append("[");
      // append(Object) renders a null field as the four letters "null". An unset field is
      // therefore printed rather than skipped, and every pair appears even when empty.
      sb.append("empOid=");
      sb.append(empOid);
      sb.append(
        ","
      );
      sb.append("empId=");
      sb.append(empId);
      sb.append(
        ","
      );
      sb.append("companyOid=");
      sb.append(companyOid);
      sb.append(
        ","
      );
      sb.append("depOid=");
      sb.append(depOid);
      sb.append(
        ","
      );
      sb.append("branchOid=");
      sb.append(branchOid);
      sb.append(
        ","
      );
      sb.append("idNo=");
      sb.append(idNo);
      sb.append(
        ","
      );
      sb.append("accountOid=");
      sb.append(accountOid);
      sb.append(
        ","
      );
      sb.append("username=");
      sb.append(username);
      sb.append(
        ","
      );
      sb.append("name=");
      sb.append(name);
      sb.append(
        ","
      );
      sb.append("nameLang2=");
      sb.append(nameLang2);
      sb.append(
        ","
      );
      sb.append("nickname=");
      sb.append(nickname);
      sb.append(
        ","
      );
      sb.append("birthday=");
      sb.append(birthday);
      sb.append(
        ","
      );
      sb.append("nationality=");
      sb.append(nationality);
      sb.append(
        ","
      );
      sb.append("passportNo=");
      sb.append(passportNo);
      sb.append(
        ","
      );
      sb.append("gender=");
      sb.append(gender);
      sb.append(
        ","
      );
      sb.append("maritalStatus=");
      sb.append(maritalStatus);
      sb.append(
        ","
      );
      sb.append("hukouType=");
      sb.append(hukouType);
      sb.append(
        ","
      );
      sb.append("hukouResidency=");
      sb.append(hukouResidency);
      sb.append(
        ","
      );
      sb.append("ethnicGroup=");
      sb.append(ethnicGroup);
      sb.append(
        ","
      );
      sb.append("manager=");
      sb.append(manager);
      sb.append(
        ","
      );
      sb.append("photoFile=");
      // Printed straight from the field, without going through getPhotoFile. If the upload's name
      // is null and getPhotoFile has not run, whatever the upload prints reflects that null name.
      sb.append(photoFile);
      sb.append(
        ","
      );
      sb.append("photoFileName=");
      sb.append(photoFileName);
      sb.append(
        ","
      );
      sb.append("empTypeOid=");
      sb.append(empTypeOid);
      sb.append(
        ","
      );
      sb.append("photo=");
      sb.append(photo);
      sb.append(
        ","
      );
      sb.append("jobTitleOid=");
      sb.append(jobTitleOid);
      sb.append(
        ","
      );
      sb.append("jobTypeOid=");
      sb.append(jobTypeOid);
      sb.append(
        ","
      );
      sb.append("takeOffDate=");
      sb.append(takeOffDate);
      sb.append(
        ","
      );
      // BigDecimal values print through BigDecimal.toString, which can use exponent form. For
      // example, a value built from "1E+2" prints as "1E+2", not "100". The same applies to every
      // BigDecimal field printed below.
      sb.append("wyBeforeHired=");
      sb.append(wyBeforeHired);
      sb.append(
        ","
      );
      sb.append("wyBeforeHd=");
      sb.append(wyBeforeHd);
      sb.append(
        ","
      );
      sb.append("workCity=");
      sb.append(workCity);
      sb.append(
        ","
      );
      sb.append("workLocation=");
      sb.append(workLocation);
      sb.append(
        ","
      );
      sb.append("mobilePhone=");
      sb.append(mobilePhone);
      sb.append(
        ","
      );
      sb.append("workPhone=");
      sb.append(workPhone);
      sb.append(
        ","
      );
      sb.append("workPhoneExt=");
      sb.append(workPhoneExt);
      sb.append(
        ","
      );
      sb.append("personalPhone=");
      sb.append(personalPhone);
      sb.append(
        ","
      );
      sb.append("personalPhoneExt=");
      sb.append(personalPhoneExt);
      sb.append(
        ","
      );
      sb.append("workFax=");
      sb.append(workFax);
      sb.append(
        ","
      );
      sb.append("workEmail=");
      sb.append(workEmail);
      sb.append(
        ","
      );
      sb.append("workEmail2=");
      sb.append(workEmail2);
      sb.append(
        ","
      );
      sb.append("personalEmail=");
      sb.append(personalEmail);
      sb.append(
        ","
      );
      sb.append("officeAddress=");
      sb.append(officeAddress);
      sb.append(
        ","
      );
      sb.append("homeAddress=");
      sb.append(homeAddress);
      sb.append(
        ","
      );
      sb.append("terminateDate=");
      sb.append(terminateDate);
      sb.append(
        ","
      );
      sb.append("terminateReason=");
      sb.append(terminateReason);
      sb.append(
        ","
      );
      sb.append("terminateLoginId=");
      sb.append(terminateLoginId);
      sb.append(
        ","
      );
      sb.append("terminatedAccountOid=");
      sb.append(terminatedAccountOid);
      sb.append(
        ","
      );
      sb.append("state=");
      sb.append(state);
      sb.append(
        ","
      );
      sb.append("createAccountOid=");
      sb.append(createAccountOid);
      sb.append(
        ","
      );
      sb.append("updateAccountOid=");
      sb.append(updateAccountOid);
      sb.append(
        ","
      );
      // java.util.Date values print through Date.toString, which formats in the JVM's default time
      // zone. The same instant can therefore read differently on machines with different settings.
      sb.append("activeTime=");
      sb.append(activeTime);
      sb.append(
        ","
      );
      sb.append("createTime=");
      sb.append(createTime);
      sb.append(
        ","
      );
      sb.append("updateTime=");
      sb.append(updateTime);
      sb.append(
        ","
      );
      sb.append("version=");
      sb.append(version);
      sb.append(
        ","
      );
      sb.append("dottedLineMgrOid=");
      sb.append(dottedLineMgrOid);
      sb.append(
        ","
      );
      sb.append("dottedLineMgrId=");
      sb.append(dottedLineMgrId);
      sb.append(
        ","
      );
      sb.append("signByDottedLine=");
      sb.append(signByDottedLine);
      sb.append(
        ","
      );
      sb.append("recruitSource=");
      sb.append(recruitSource);
      sb.append(
        ","
      );
      sb.append("recruitSourceRemark=");
      sb.append(recruitSourceRemark);
      sb.append(
        ","
      );
      sb.append("role=");
      sb.append(role);
      sb.append(
        ","
      );
      sb.append("hrRole=");
      sb.append(hrRole);
      sb.append(
        ","
      );
      sb.append("insurComp=");
      sb.append(insurComp);
      sb.append(
        ","
      );
      sb.append("idInFesco=");
      sb.append(idInFesco);
      sb.append(
        ","
      );
      sb.append("enrollDate=");
      sb.append(enrollDate);
      sb.append(
        ","
      );
      sb.append("newEmpDate=");
      sb.append(newEmpDate);
      sb.append(
        ","
      );
      sb.append("terminateExecDate=");
      sb.append(terminateExecDate);
      sb.append(
        ","
      );
      sb.append("weddingDate=");
      sb.append(weddingDate);
      sb.append(
        ","
      );
      sb.append("spouseName=");
      sb.append(spouseName);
      sb.append(
        ","
      );
      sb.append("spouseIdNo=");
      sb.append(spouseIdNo);
      sb.append(
        ","
      );
      sb.append("hukouSource=");
      sb.append(hukouSource);
      sb.append(
        ","
      );
      sb.append("placeOfBirth=");
      sb.append(placeOfBirth);
      sb.append(
        ","
      );
      // height is a BigDecimal, so its printed text keeps the value's scale. For example, 170.50
      // prints as "170.50", not "170.5".
      sb.append("height=");
      sb.append(height);
      sb.append(
        ","
      );
      sb.append("entIdNo=");
      sb.append(entIdNo);
      sb.append(
        ","
      );
      sb.append("remark=");
      sb.append(remark);
      sb.append(
        ","
      );
      sb.append("custStr1=");
      sb.append(custStr1);
      sb.append(
        ","
      );
      sb.append("custStr2=");
      sb.append(custStr2);
      sb.append(
        ","
      );
      sb.append("custStr3=");
      sb.append(custStr3);
      sb.append(
        ","
      );
      sb.append("custStr4=");
      sb.append(custStr4);
      sb.append(
        ","
      );
      sb.append("compEffectDate=");
      sb.append(compEffectDate);
      sb.append(
        ","
      );
      sb.append("branchEffectDate=");
      sb.append(branchEffectDate);
      sb.append(
        ","
      );
      sb.append("depEffectDate=");
      sb.append(depEffectDate);
      sb.append(
        ","
      );
      sb.append("jobTitleEffectDate=");
      sb.append(jobTitleEffectDate);
      sb.append(
        ","
      );
      sb.append("jobTpEffectDate=");
      sb.append(jobTpEffectDate);
      sb.append(
        ","
      );
      sb.append("empTpEffectDate=");
      sb.append(empTpEffectDate);
      sb.append(
        ","
      );
      sb.append("terminateType=");
      sb.append(terminateType);
      sb.append(
        ","
      );
      sb.append("serviceCompany=");
      sb.append(serviceCompany);
      sb.append(
        ","
      );
      sb.append("ccnRequired=");
      sb.append(ccnRequired);
      sb.append(
        ","
      );
      sb.append("ccnLocation=");
      sb.append(ccnLocation);
      sb.append(
        ","
      );
      sb.append("calListOid=");
      sb.append(calListOid);
      sb.append(
        ","
      );
      sb.append("deputy1stOid=");
      sb.append(deputy1stOid);
      sb.append(
        ","
      );
      sb.append("deputy2ndOid=");
      sb.append(deputy2ndOid);
      sb.append(
        ","
      );
      sb.append("designatedApprover=");
      sb.append(designatedApprover);
      sb.append(
        ","
      );
      sb.append("designatedShiftMgr=");
      sb.append(designatedShiftMgr);
      sb.append(
        ","
      );
      sb.append("dsgndShiftMgrUpdTime=");
      sb.append(dsgndShiftMgrUpdTime);
      sb.append(
        ","
      );
      sb.append("tenantType=");
      sb.append(tenantType);
      sb.append(
        ","
      );
      sb.append("itemId=");
      sb.append(itemId);
      sb.append(
        ","
      );
      sb.append("timeSlotOid=");
      sb.append(timeSlotOid);
      sb.append(
        ","
      );
      sb.append("timeSlotUpdTime=");
      sb.append(timeSlotUpdTime);
      sb.append(
        ","
      );
      sb.append("workTimeType=");
      sb.append(workTimeType);
      sb.append(
        ","
      );
      sb.append("workTimeTypeUpdTime=");
      sb.append(workTimeTypeUpdTime);
      sb.append(
        ","
      );
      sb.append("shiftTypeOid=");
      sb.append(shiftTypeOid);
      sb.append(
        ","
      );
      sb.append("shiftTypeUpdTime=");
      sb.append(shiftTypeUpdTime);
      sb.append(
        ","
      );
      sb.append("createType=");
      sb.append(createType);
      sb.append(
        ","
      );
      sb.append("createTypeUserOid=");
      sb.append(createTypeUserOid);
      sb.append(
        ","
      );
      sb.append("faceDoPhoto=");
      sb.append(faceDoPhoto);
      sb.append(
        ","
      );
      sb.append("faceId=");
      sb.append(faceId);
      sb.append(
        ","
      );
      sb.append("lastAccountOid=");
      sb.append(lastAccountOid);
      sb.append(
        ","
      );
      sb.append("fullWorkPhone=");
      sb.append(fullWorkPhone);
      sb.append(
        ","
      );
      sb.append("fullPersonalPhone=");
      sb.append(fullPersonalPhone);
      sb.append(
        ","
      );
      sb.append("managerName=");
      sb.append(managerName);
      sb.append(
        ","
      );
      // The orig-prefixed fields are printed here in the order they are declared, directly after
      // managerName and before withLve. Comparing a value with its counterpart in a log means
      // finding both pairs in different parts of the string.
      sb.append("origEmpId=");
      sb.append(origEmpId);
      sb.append(
        ","
      );
      sb.append("origCompanyOid=");
      sb.append(origCompanyOid);
      sb.append(
        ","
      );
      sb.append("origBranchOid=");
      sb.append(origBranchOid);
      sb.append(
        ","
      );
      sb.append("origDepOid=");
      sb.append(origDepOid);
      sb.append(
        ","
      );
      sb.append("origIdNo=");
      sb.append(origIdNo);
      sb.append(
        ","
      );
      sb.append("origUsername=");
      sb.append(origUsername);
      sb.append(
        ","
      );
      sb.append("origName=");
      sb.append(origName);
      sb.append(
        ","
      );
      sb.append("origGender=");
      sb.append(origGender);
      sb.append(
        ","
      );
      sb.append("origEmpTypeOid=");
      sb.append(origEmpTypeOid);
      sb.append(
        ","
      );
      sb.append("origJobTitleOid=");
      sb.append(origJobTitleOid);
      sb.append(
        ","
      );
      sb.append("origJobTypeOid=");
      sb.append(origJobTypeOid);
      sb.append(
        ","
      );
      sb.append("origTakeOffDate=");
      sb.append(origTakeOffDate);
      sb.append(
        ","
      );
      sb.append("origState=");
      sb.append(origState);
      sb.append(
        ","
      );
      sb.append("origDotLineMgr=");
      sb.append(origDotLineMgr);
      sb.append(
        ","
      );
      sb.append("origSignByDotLine=");
      sb.append(origSignByDotLine);
      sb.append(
        ","
      );
      sb.append("origWorkTimeType=");
      sb.append(origWorkTimeType);
      sb.append(
        ","
      );
      sb.append("origTimeSlotOid=");
      sb.append(origTimeSlotOid);
      sb.append(
        ","
      );
      sb.append("withLve=");
      sb.append(withLve);
      sb.append(
        ","
      );
      sb.append("deputy1stName=");
      sb.append(deputy1stName);
      sb.append(
        ","
      );
      sb.append("deputy2ndName=");
      sb.append(deputy2ndName);
      sb.append(
        ","
      );
      sb.append("nameForList=");
      sb.append(nameForList);
      sb.append(
        ","
      );
      sb.append("ageFrom=");
      sb.append(ageFrom);
      sb.append(
        ","
      );
      sb.append("ageTo=");
      sb.append(ageTo);
      sb.append(
        ","
      );
      sb.append("workYears=");
      sb.append(workYears);
      sb.append(
        ","
      );
      sb.append("schoolName=");
      sb.append(schoolName);
      sb.append(
        ","
      );
      sb.append("schoolNameAlias=");
      sb.append(schoolNameAlias);
      sb.append(
        ","
      );
      sb.append("major=");
      sb.append(major);
      sb.append(
        ","
      );
      sb.append("majorAlias=");
      sb.append(majorAlias);
      sb.append(
        ","
      );
      sb.append("employerName=");
      sb.append(employerName);
      sb.append(
        ","
      );
      sb.append("degree=");
      sb.append(degree);
      sb.append(
        ","
      );
      sb.append("jobTitle=");
      sb.append(jobTitle);
      sb.append(
        ","
      );
      sb.append("industry=");
      sb.append(industry);
      sb.append(
        ","
      );
      sb.append("eduCountry=");
      sb.append(eduCountry);
      sb.append(
        ","
      );
      sb.append("exWorkCountry=");
      sb.append(exWorkCountry);
      sb.append(
        ","
      );
      sb.append("payrollUnit=");
      sb.append(payrollUnit);
      sb.append(
        ","
      );
      sb.append("offerWorkCity=");
      sb.append(offerWorkCity);
      sb.append(
        ","
      );
      sb.append("dateRangeType=");
      sb.append(dateRangeType);
      sb.append(
        ","
      );
      sb.append("monthFrom=");
      sb.append(monthFrom);
      sb.append(
        ","
      );
      sb.append("monthTo=");
      sb.append(monthTo);
      sb.append(
        ","
      );
      sb.append("seasonYearFrom=");
      sb.append(seasonYearFrom);
      sb.append(
        ","
      );
      sb.append("seasonFrom=");
      sb.append(seasonFrom);
      sb.append(
        ","
      );
      sb.append("seasonYearTo=");
      sb.append(seasonYearTo);
      sb.append(
        ","
      );
      sb.append("seasonTo=");
      sb.append(seasonTo);
      sb.append(
        ","
      );
      sb.append("yearFrom=");
      sb.append(yearFrom);
      sb.append(
        ","
      );
      sb.append("dateRangeFrom=");
      sb.append(dateRangeFrom);
      sb.append(
        ","
      );
      sb.append("dateRangeTo=");
      sb.append(dateRangeTo);
      sb.append(
        ","
      );
      sb.append("contractEndDate=");
      sb.append(contractEndDate);
      sb.append(
        ","
      );
      sb.append("probationExpDate=");
      sb.append(probationExpDate);
      sb.append(
        ","
      );
      sb.append("isNeedPwdCheck=");
      sb.append(isNeedPwdCheck);
      sb.append(
        ","
      );
      sb.append("wyAfterHired=");
      sb.append(wyAfterHired);
      sb.append(
        ","
      );
      sb.append("wmAfterHired=");
      sb.append(wmAfterHired);
      sb.append(
        ","
      );
      sb.append("wyAfterHd=");
      sb.append(wyAfterHd);
      sb.append(
        ","
      );
      sb.append("totalWorkExperience=");
      sb.append(totalWorkExperience);
      sb.append(
        ","
      );
      sb.append("depForQuery=");
      sb.append(depForQuery);
      sb.append(
        ","
      );
      sb.append("origCompEffectDate=");
      sb.append(origCompEffectDate);
      sb.append(
        ","
      );
      sb.append("origBranchEffectDate=");
      sb.append(origBranchEffectDate);
      sb.append(
        ","
      );
      sb.append("origDepEffectDate=");
      sb.append(origDepEffectDate);
      sb.append(
        ","
      );
      sb.append("origJobTtEffectDate=");
      sb.append(origJobTtEffectDate);
      sb.append(
        ","
      );
      sb.append("origJobTpEffectDate=");
      sb.append(origJobTpEffectDate);
      sb.append(
        ","
      );
      sb.append("origEmpTpEffectDate=");
      sb.append(origEmpTpEffectDate);
      sb.append(
        ","
      );
      sb.append("isTerminated=");
      sb.append(isTerminated);
      sb.append(
        ","
      );
      sb.append("rptEmpDate=");
      sb.append(rptEmpDate);
      sb.append(
        ","
      );
      sb.append("attrRptType=");
      sb.append(attrRptType);
      sb.append(
        ","
      );
      sb.append("attrDateRangeType=");
      sb.append(attrDateRangeType);
      sb.append(
        ","
      );
      sb.append("yearMon=");
      sb.append(yearMon);
      sb.append(
        ","
      );
      sb.append("rpt280Type=");
      sb.append(rpt280Type);
      sb.append(
        ","
      );
      sb.append("rpt285Type=");
      sb.append(rpt285Type);
      sb.append(
        ","
      );
      sb.append("rpt290Type=");
      sb.append(rpt290Type);
      sb.append(
        ","
      );
      sb.append("displayPhoto=");
      sb.append(displayPhoto);
      sb.append(
        ","
      );
      sb.append("terminateByName=");
      sb.append(terminateByName);
      sb.append(
        ","
      );
      sb.append("showCienetCol=");
      sb.append(showCienetCol);
      sb.append(
        ","
      );
      sb.append("effDateForChgRec=");
      sb.append(effDateForChgRec);
      sb.append(
        ","
      );
      sb.append("empName=");
      sb.append(empName);
      sb.append(
        ","
      );
      sb.append("jobDisc=");
      sb.append(jobDisc);
      sb.append(
        ","
      );
      sb.append("imSkype=");
      sb.append(imSkype);
      sb.append(
        ","
      );
      sb.append("imGoogle=");
      sb.append(imGoogle);
      sb.append(
        ","
      );
      sb.append("imYahoo=");
      sb.append(imYahoo);
      sb.append(
        ","
      );
      sb.append("isContainSub=");
      sb.append(isContainSub);
      sb.append(
        ","
      );
      sb.append("listType=");
      sb.append(listType);
      sb.append(
        ","
      );
      sb.append("company=");
      sb.append(company);
      sb.append(
        ","
      );
      sb.append("branch=");
      sb.append(branch);
      sb.append(
        ","
      );
      sb.append("department=");
      sb.append(department);
      sb.append(
        ","
      );
      sb.append("depId=");
      sb.append(depId);
      sb.append(
        ","
      );
      sb.append("total=");
      sb.append(total);
      sb.append(
        ","
      );
      // The eight showForNum pairs follow one another in numeric order. All eight appear even when
      // null.
      sb.append("showForNum1=");
      sb.append(showForNum1);
      sb.append(
        ","
      );
      sb.append("showForNum2=");
      sb.append(showForNum2);
      sb.append(
        ","
      );
      sb.append("showForNum3=");
      sb.append(showForNum3);
      sb.append(
        ","
      );
      sb.append("showForNum4=");
      sb.append(showForNum4);
      sb.append(
        ","
      );
      sb.append("showForNum5=");
      sb.append(showForNum5);
      sb.append(
        ","
      );
      sb.append("showForNum6=");
      sb.append(showForNum6);
      sb.append(
        ","
      );
      sb.append("showForNum7=");
      sb.append(showForNum7);
      sb.append(
        ","
      );
      sb.append("showForNum8=");
      sb.append(showForNum8);
      sb.append(
        ","
      );
      sb.append("crossQuery=");
      sb.append(crossQuery);
      sb.append(
        ","
      );
      sb.append("updatorName=");
      sb.append(updatorName);
      sb.append(
        ","
      );
      sb.append("approver=");
      sb.append(approver);
      sb.append(
        ","
      );
      sb.append("isContainOnboard=");
      sb.append(isContainOnboard);
      sb.append(
        ","
      );
      sb.append("isContainResign=");
      sb.append(isContainResign);
      sb.append(
        ","
      );
      sb.append("monthOfService=");
      sb.append(monthOfService);
      sb.append(
        ","
      );
      sb.append("deputyForQuery=");
      sb.append(deputyForQuery);
      sb.append(
        ","
      );
      sb.append("timeSlotOidOfSetting=");
      sb.append(timeSlotOidOfSetting);
      sb.append(
        ","
      );
      sb.append("timeSlotName=");
      sb.append(timeSlotName);
      sb.append(
        ","
      );
      sb.append("timeSlotType=");
      sb.append(timeSlotType);
      sb.append(
        ","
      );
      sb.append("shiftTypeName=");
      sb.append(shiftTypeName);
      sb.append(
        ","
      );
      sb.append("calListSortType=");
      sb.append(calListSortType);
      sb.append(
        ","
      );
      sb.append("slot1Time=");
      sb.append(slot1Time);
      sb.append(
        ","
      );
      sb.append("slot2Time=");
      sb.append(slot2Time);
      sb.append(
        ","
      );
      // workHours is a boxed Float and appears as, for example, "7.5" or "null". The next pair is
      // empReqDataOid because custWorkDay, declared between them, is not printed.
      sb.append("workHours=");
      sb.append(workHours);
      sb.append(
        ","
      );
      sb.append("empReqDataOid=");
      sb.append(empReqDataOid);
      sb.append(
        ","
      );
      sb.append("userUid=");
      sb.append(userUid);
      sb.append(
        ","
      );
      sb.append("deptName=");
      sb.append(deptName);
      sb.append(
        ","
      );
      sb.append("emailForClient=");
      sb.append(emailForClient);
      sb.append(
        ","
      );
      sb.append("phoneForClient=");
      sb.append(phoneForClient);
      sb.append(
        ","
      );
      sb.append("birthdayForClient=");
      sb.append(birthdayForClient);
      sb.append(
        ","
      );
      sb.append("genderForClient=");
      sb.append(genderForClient);
      sb.append(
        ","
      );
      sb.append("homeAddressForClient=");
      sb.append(homeAddressForClient);
      sb.append(
        ","
      );
      sb.append("remarkForClient=");
      sb.append(remarkForClient);
      sb.append(
        ","
      );
      sb.append("calListName=");
      sb.append(calListName);
      sb.append(
        ","
      );
      // The last pair is followed by "]" instead of a comma, so the list never ends with a
      // trailing separator. Any field added to the printed set must be placed before this pair, or
      // this pair must gain a comma.
      sb.append("faceDoPhotoChanged=");
      sb.append(faceDoPhotoChanged);
      sb.append(
        "]"
      );

    } catch (Exception e) {
      // Catches any exception thrown while appending, such as one raised by a field's own string
      // conversion. The warning is logged with the exception, and the method still returns
      // normally.
      logger.warn("dbgstr failed", e);
    }
    // After a failure this returns the text built so far, cut off at the failing field and without
    // the closing bracket. A string without a final "]" therefore marks a partial result.
    return sb.toString();
  }
}
