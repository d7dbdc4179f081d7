/*
 * Gathers employee search criteria into one mutable bean of public fields, with no logic beyond a
 * constructor that sets two inherited defaults. Each criterion follows one shape: a single value,
 * a List of values and a QueryOperEnum, and the CalDate and Date criteria add From and To bounds,
 * so a caller fills only the members a search needs and leaves the rest null. Nested query beans
 * for related records, such as company, department and the dotted-line manager, sit after the
 * criteria, followed by six groups of Account, TenantMember and uid fields that share prefixes
 * with account Oid criteria. The class is abstract and its only constructor is protected, so a
 * subclass builds it: the BaseQueryBean constructor runs first, then these null initializers, then
 * the orderBy and ascendant assignments.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Fields are public, non-final and have no accessors, so every change is a direct assignment.
 * Nothing in this class validates a value or keeps a criterion's single value, list and operator
 * consistent with one another. Because this is the only constructor, every subclass constructor
 * chains to it, either implicitly or through super().
 */
public abstract class EmployeeCoreQueryBean extends BaseQueryBean {
  /**
   * First use of the three-member criterion shape. empOid takes one Integer, empOidValues a List
   * of Integers and empOidOper a QueryOperEnum. How the three combine is decided by whatever reads
   * the bean, not here, so setting several of them at once is allowed by this class and left to
   * that reader to resolve.
   */
  public Integer                       empOid               = null;                                 // EmpCode
  public List<Integer>                 empOidValues         = null;
  public QueryOperEnum                 empOidOper           = null;
  /**
   * empId is a String criterion separate from the Integer empOid, with its own list and operator.
   * origEmpId further down has the same String type, so values can be copied between the two
   * without conversion.
   */
  public String                        empId                = null;                                 // EmpId
  public List<String>                  empIdValues          = null;
  public QueryOperEnum                 empIdOper            = null;
  /**
   * companyOid is one of several company criteria. company further down is a String criterion with
   * the same trailing label, origCompanyOid is a second Integer criterion, and companySqb nests a
   * whole CompanyQueryBean. Each is set independently, so they can hold values that disagree.
   */
  public Integer                       companyOid           = null;                                 // Organization
  public List<Integer>                 companyOidValues     = null;
  public QueryOperEnum                 companyOidOper       = null;
  /**
   * depOid shares its trailing label with the String criterion department, so go by name and type
   * rather than the label. Other department-related members are depId, deptName, depForQuery,
   * origDepOid and the nested departmentSqb, each with its own operator.
   */
  public Integer                       depOid               = null;                                 // Department
  public List<Integer>                 depOidValues         = null;
  public QueryOperEnum                 depOidOper           = null;
  /**
   * branchOid and the later String criterion branch carry the same trailing label but differ in
   * type: an Integer here and a String there. origBranchOid and branchOfficeSqb are further
   * independent ways to filter on the same subject.
   */
  public Integer                       branchOid            = null;                                 // Branch
  public List<Integer>                 branchOidValues      = null;
  public QueryOperEnum                 branchOidOper        = null;
  /**
   * idNo is a String, so values keep any leading zeros or letters exactly as assigned. spouseIdNo,
   * entIdNo and origIdNo are separate String criteria, each with its own list and operator.
   */
  public String                        idNo                 = null;                                 // ID No
  public List<String>                  idNoValues           = null;
  public QueryOperEnum                 idNoOper             = null;
  /**
   * accountOid pairs by prefix with accountEbo, accountMemberEbo and accountUid at the end of the
   * class. Those three are plain fields too, and nothing here fills them from accountOid or keeps
   * them in step with it.
   */
  public Integer                       accountOid           = null;                                 // Account
  public List<Integer>                 accountOidValues     = null;
  public QueryOperEnum                 accountOidOper       = null;
  /**
   * username and nameLang2 are among the few criteria without a trailing label; their shape is
   * still value, list and operator. origUsername is the matching String criterion in the orig
   * group.
   */
  public String                        username             = null;
  public List<String>                  usernameValues       = null;
  public QueryOperEnum                 usernameOper         = null;
  /**
   * name is one of several String name criteria: nameLang2, nickname, nameForList, empName and
   * origName each have their own list and operator, so filling name alone leaves all of them null.
   */
  public String                        name                 = null;                                 // Name
  public List<String>                  nameValues           = null;
  public QueryOperEnum                 nameOper             = null;
  public String                        nameLang2            = null;
  public List<String>                  nameLang2Values      = null;
  public QueryOperEnum                 nameLang2Oper        = null;
  public String                        nickname             = null;                                 // Nickname
  public List<String>                  nicknameValues       = null;
  public QueryOperEnum                 nicknameOper         = null;
  /**
   * First use of the five-member range shape: birthday, birthdayValues, birthdayFrom, birthdayTo
   * and birthdayOper. The bounds are separate fields, so one can be set without the other; for
   * example, assigning only birthdayFrom leaves birthdayTo null. birthdayForClient repeats the
   * same shape independently.
   */
  public CalDate                       birthday             = null;                                 // Bday
  public List<CalDate>                 birthdayValues       = null;
  public CalDate                       birthdayFrom         = null;
  public CalDate                       birthdayTo           = null;
  public QueryOperEnum                 birthdayOper         = null;
  /**
   * nationality uses CountryEnum, the same type as eduCountry and exWorkCountry, so a CountryEnum
   * value or List can be assigned to any of the three without conversion.
   */
  public CountryEnum                   nationality          = null;                                 // Ntn
  public List<CountryEnum>             nationalityValues    = null;
  public QueryOperEnum                 nationalityOper      = null;
  public String                        passportNo           = null;                                 // Pss
  public List<String>                  passportNoValues     = null;
  public QueryOperEnum                 passportNoOper       = null;
  /**
   * gender, origGender and genderForClient all use GenderEnum. Being an object reference, each may
   * also be null, which is distinct from every enum constant.
   */
  public GenderEnum                    gender               = null;                                 // Sex
  public List<GenderEnum>              genderValues         = null;
  public QueryOperEnum                 genderOper           = null;
  /**
   * maritalStatus and hukouType each take their own enum type, so their Values lists are typed
   * accordingly, List<MaritalStatusEnum> and List<HukouTypeEnum>, and the compiler rejects mixing
   * them.
   */
  public MaritalStatusEnum             maritalStatus        = null;                                 // Mar
  public List<MaritalStatusEnum>       maritalStatusValues  = null;
  public QueryOperEnum                 maritalStatusOper    = null;
  public HukouTypeEnum                 hukouType            = null;                                 // Hukou
  public List<HukouTypeEnum>           hukouTypeValues      = null;
  public QueryOperEnum                 hukouTypeOper        = null;
  /**
   * hukouResidency here and hukouSource further down are free String criteria beside the
   * enum-typed hukouType.
   */
  public String                        hukouResidency       = null;                                 // HRes
  public List<String>                  hukouResidencyValues = null;
  public QueryOperEnum                 hukouResidencyOper   = null;
  public String                        ethnicGroup          = null;                                 // Eth
  public List<String>                  ethnicGroupValues    = null;
  public QueryOperEnum                 ethnicGroupOper      = null;
  /**
   * manager is a Boolean wrapper rather than a boolean primitive, so it has three states: null,
   * true and false. The same holds for every Boolean criterion in the class, including
   * signByDottedLine, isTerminated and faceDoPhotoChanged.
   */
  public Boolean                       manager              = null;                                 // Mgr
  public List<Boolean>                 managerValues        = null;
  public QueryOperEnum                 managerOper          = null;
  /**
   * photoFileName and photo carry the same trailing label but differ in type: photoFileName is a
   * String, photo a T3File. Choose by field name and type, not by the label.
   */
  public String                        photoFileName        = null;                                 // Pt
  public List<String>                  photoFileNameValues  = null;
  public QueryOperEnum                 photoFileNameOper    = null;
  /**
   * empTypeOid has a counterpart origEmpTypeOid, a nested employeeTypeSqb, and the range criterion
   * empTpEffectDate, each set independently.
   */
  public Integer                       empTypeOid           = null;                                 // EmpType
  public List<Integer>                 empTypeOidValues     = null;
  public QueryOperEnum                 empTypeOidOper       = null;
  /**
   * photo uses T3File, as do faceDoPhoto and displayPhoto, so the Values lists of all three are
   * List<T3File>.
   */
  public T3File                        photo                = null;                                 // Pt
  public List<T3File>                  photoValues          = null;
  public QueryOperEnum                 photoOper            = null;
  public Integer                       jobTitleOid          = null;                                 // JobTitle
  public List<Integer>                 jobTitleOidValues    = null;
  public QueryOperEnum                 jobTitleOidOper      = null;
  public Integer                       jobTypeOid           = null;                                 // JobType
  public List<Integer>                 jobTypeOidValues     = null;
  public QueryOperEnum                 jobTypeOidOper       = null;
  /**
   * takeOffDate is a CalDate range criterion; origTakeOffDate repeats the same five-member shape
   * with the same type, so a value can be moved between them directly.
   */
  public CalDate                       takeOffDate          = null;                                 // Hd
  public List<CalDate>                 takeOffDateValues    = null;
  public CalDate                       takeOffDateFrom      = null;
  public CalDate                       takeOffDateTo        = null;
  public QueryOperEnum                 takeOffDateOper      = null;
  /**
   * Numeric criteria such as wyBeforeHired and wyBeforeHd use BigDecimal and, unlike the CalDate
   * and Date criteria, have no From or To members; only the value, list and operator exist.
   */
  public BigDecimal                    wyBeforeHired        = null;                                 // Wyh
  public List<BigDecimal>              wyBeforeHiredValues  = null;
  public QueryOperEnum                 wyBeforeHiredOper    = null;
  public BigDecimal                    wyBeforeHd           = null;                                 // Wyb
  public List<BigDecimal>              wyBeforeHdValues     = null;
  public QueryOperEnum                 wyBeforeHdOper       = null;
  /**
   * workCity and the later offerWorkCity are separate String criteria; filling one leaves the
   * other null.
   */
  public String                        workCity             = null;                                 // WCit
  public List<String>                  workCityValues       = null;
  public QueryOperEnum                 workCityOper         = null;
  public String                        workLocation         = null;                                 // WLoc
  public List<String>                  workLocationValues   = null;
  public QueryOperEnum                 workLocationOper     = null;
  /**
   * mobilePhone, workPhone and personalPhone use the Phone type, whereas workFax and the later
   * fullWorkPhone and fullPersonalPhone are plain Strings, so a phone value must be built as a
   * Phone object for these three.
   */
  public Phone                         mobilePhone          = null;                                 // Mph
  public List<Phone>                   mobilePhoneValues    = null;
  public QueryOperEnum                 mobilePhoneOper      = null;
  public Phone                         workPhone            = null;                                 // WPh
  public List<Phone>                   workPhoneValues      = null;
  public QueryOperEnum                 workPhoneOper        = null;
  /**
   * workPhoneExt is a String criterion separate from workPhone, so a number and its extension are
   * set in two different criteria, each with its own operator.
   */
  public String                        workPhoneExt         = null;                                 // WPhExt
  public List<String>                  workPhoneExtValues   = null;
  public QueryOperEnum                 workPhoneExtOper     = null;
  public Phone                         personalPhone        = null;                                 // PPh
  public List<Phone>                   personalPhoneValues  = null;
  public QueryOperEnum                 personalPhoneOper    = null;
  public String                        personalPhoneExt     = null;                                 // PPhExt
  public List<String>                  personalPhoneExtValues = null;
  public QueryOperEnum                 personalPhoneExtOper = null;
  public String                        workFax              = null;                                 // WFax
  public List<String>                  workFaxValues        = null;
  public QueryOperEnum                 workFaxOper          = null;
  /**
   * workEmail, workEmail2, personalEmail and the later emailForClient are four independent String
   * criteria; none is derived from another in this class.
   */
  public String                        workEmail            = null;                                 // WEmail
  public List<String>                  workEmailValues      = null;
  public QueryOperEnum                 workEmailOper        = null;
  public String                        workEmail2           = null;                                 // WEmail2
  public List<String>                  workEmail2Values     = null;
  public QueryOperEnum                 workEmail2Oper       = null;
  public String                        personalEmail        = null;                                 // PEmail
  public List<String>                  personalEmailValues  = null;
  public QueryOperEnum                 personalEmailOper    = null;
  public String                        officeAddress        = null;                                 // WAdr
  public List<String>                  officeAddressValues  = null;
  public QueryOperEnum                 officeAddressOper    = null;
  public String                        homeAddress          = null;                                 // HAdr
  public List<String>                  homeAddressValues    = null;
  public QueryOperEnum                 homeAddressOper      = null;
  /**
   * terminateDate is one of several termination criteria, alongside terminateReason,
   * terminateLoginId, terminatedAccountOid, terminateExecDate, terminateType, terminateByName and
   * isTerminated. Each has its own operator, so they combine only as the reader of the bean
   * decides.
   */
  public CalDate                       terminateDate        = null;                                 // Lhd
  public List<CalDate>                 terminateDateValues  = null;
  public CalDate                       terminateDateFrom    = null;
  public CalDate                       terminateDateTo      = null;
  public QueryOperEnum                 terminateDateOper    = null;
  public String                        terminateReason      = null;                                 // Lhr
  public List<String>                  terminateReasonValues = null;
  public QueryOperEnum                 terminateReasonOper  = null;
  public String                        terminateLoginId     = null;                                 // Lbi
  public List<String>                  terminateLoginIdValues = null;
  public QueryOperEnum                 terminateLoginIdOper = null;
  /**
   * terminatedAccountOid pairs by prefix with terminatedAccountEbo, terminatedAccountMemberEbo and
   * terminatedAccountUid at the end of the class.
   */
  public Integer                       terminatedAccountOid = null;                                 // Lbu
  public List<Integer>                 terminatedAccountOidValues = null;
  public QueryOperEnum                 terminatedAccountOidOper = null;
  /**
   * state uses EmpStateFsm, the same type as origState, so a state value or List can be assigned
   * to either.
   */
  public EmpStateFsm                   state                = null;                                 // Hsc
  public List<EmpStateFsm>             stateValues          = null;
  public QueryOperEnum                 stateOper            = null;
  /**
   * createAccountOid and updateAccountOid each pair by prefix with an Account, TenantMember and
   * uid triple at the end of the class.
   */
  public Integer                       createAccountOid     = null;                                 // CreateAccount
  public List<Integer>                 createAccountOidValues = null;
  public QueryOperEnum                 createAccountOidOper = null;
  public Integer                       updateAccountOid     = null;                                 // UpdateAccount
  public List<Integer>                 updateAccountOidValues = null;
  public QueryOperEnum                 updateAccountOidOper = null;
  /**
   * activeTime, createTime and updateTime use java.util.Date, whereas calendar fields such as
   * birthday use CalDate, so the values, lists and bounds assigned here must be Date objects.
   */
  public Date                          activeTime           = null;                                 // ActiveTime
  public List<Date>                    activeTimeValues     = null;
  public Date                          activeTimeFrom       = null;
  public Date                          activeTimeTo         = null;
  public QueryOperEnum                 activeTimeOper       = null;
  public Date                          createTime           = null;                                 // CreateTime
  public List<Date>                    createTimeValues     = null;
  public Date                          createTimeFrom       = null;
  public Date                          createTimeTo         = null;
  public QueryOperEnum                 createTimeOper       = null;
  public Date                          updateTime           = null;                                 // UpdateTime
  public List<Date>                    updateTimeValues     = null;
  public Date                          updateTimeFrom       = null;
  public Date                          updateTimeTo         = null;
  public QueryOperEnum                 updateTimeOper       = null;
  /**
   * version is an Integer criterion with value, list and operator; unlike the timestamp criteria
   * above it has no bound fields.
   */
  public Integer                       version              = null;                                 // Version
  public List<Integer>                 versionValues        = null;
  public QueryOperEnum                 versionOper          = null;
  /**
   * dottedLineMgrOid is an Integer and dottedLineMgrId a String; dottedLineMgrSqb nests a full
   * EmployeeQueryBean for the same relation, and origDotLineMgr holds an Integer without the Oid
   * suffix.
   */
  public Integer                       dottedLineMgrOid     = null;                                 // DotLineMgr
  public List<Integer>                 dottedLineMgrOidValues = null;
  public QueryOperEnum                 dottedLineMgrOidOper = null;
  public String                        dottedLineMgrId      = null;                                 // DotLineMgrId
  public List<String>                  dottedLineMgrIdValues = null;
  public QueryOperEnum                 dottedLineMgrIdOper  = null;
  /**
   * signByDottedLine has an orig counterpart, origSignByDotLine, with the same Boolean type but a
   * shortened name.
   */
  public Boolean                       signByDottedLine     = null;                                 // SignByDotLine
  public List<Boolean>                 signByDottedLineValues = null;
  public QueryOperEnum                 signByDottedLineOper = null;
  /**
   * recruitSource is enum-typed while recruitSourceRemark is a free String, so the two are
   * filtered separately with their own operators.
   */
  public RecruitSourceTypeEnum         recruitSource        = null;                                 // RecruitSrc
  public List<RecruitSourceTypeEnum>   recruitSourceValues  = null;
  public QueryOperEnum                 recruitSourceOper    = null;
  public String                        recruitSourceRemark  = null;                                 // RecruitSrcRmk
  public List<String>                  recruitSourceRemarkValues = null;
  public QueryOperEnum                 recruitSourceRemarkOper = null;
  /**
   * role and hrRole use different enum types, WorkInfoRoleEnum and WorkInfoHrRoleEnum, so their
   * values are not interchangeable.
   */
  public WorkInfoRoleEnum              role                 = null;                                 // Role
  public List<WorkInfoRoleEnum>        roleValues           = null;
  public QueryOperEnum                 roleOper             = null;
  public WorkInfoHrRoleEnum            hrRole               = null;                                 // HrRole
  public List<WorkInfoHrRoleEnum>      hrRoleValues         = null;
  public QueryOperEnum                 hrRoleOper           = null;
  public String                        insurComp            = null;                                 // InsuranceComp
  public List<String>                  insurCompValues      = null;
  public QueryOperEnum                 insurCompOper        = null;
  public String                        idInFesco            = null;                                 // IdInFesco
  public List<String>                  idInFescoValues      = null;
  public QueryOperEnum                 idInFescoOper        = null;
  /**
   * enrollDate uses CalDate, while the next two range criteria, newEmpDate and terminateExecDate,
   * use java.util.Date; bounds must match each field's own type.
   */
  public CalDate                       enrollDate           = null;                                 // EnrollDate
  public List<CalDate>                 enrollDateValues     = null;
  public CalDate                       enrollDateFrom       = null;
  public CalDate                       enrollDateTo         = null;
  public QueryOperEnum                 enrollDateOper       = null;
  public Date                          newEmpDate           = null;                                 // NewEmpDate
  public List<Date>                    newEmpDateValues     = null;
  public Date                          newEmpDateFrom       = null;
  public Date                          newEmpDateTo         = null;
  public QueryOperEnum                 newEmpDateOper       = null;
  public Date                          terminateExecDate    = null;                                 // TerminateExecDate
  public List<Date>                    terminateExecDateValues = null;
  public Date                          terminateExecDateFrom = null;
  public Date                          terminateExecDateTo  = null;
  public QueryOperEnum                 terminateExecDateOper = null;
  /**
   * weddingDate is a CalDate range; spouseName and spouseIdNo after it are plain String criteria
   * without bounds.
   */
  public CalDate                       weddingDate          = null;                                 // WDay
  public List<CalDate>                 weddingDateValues    = null;
  public CalDate                       weddingDateFrom      = null;
  public CalDate                       weddingDateTo        = null;
  public QueryOperEnum                 weddingDateOper      = null;
  public String                        spouseName           = null;                                 // Spn
  public List<String>                  spouseNameValues     = null;
  public QueryOperEnum                 spouseNameOper       = null;
  public String                        spouseIdNo           = null;                                 // SpIn
  public List<String>                  spouseIdNoValues     = null;
  public QueryOperEnum                 spouseIdNoOper       = null;
  public String                        hukouSource          = null;                                 // Hcty
  public List<String>                  hukouSourceValues    = null;
  public QueryOperEnum                 hukouSourceOper      = null;
  public String                        placeOfBirth         = null;                                 // Pob
  public List<String>                  placeOfBirthValues   = null;
  public QueryOperEnum                 placeOfBirthOper     = null;
  /**
   * height is a BigDecimal, so a decimal value keeps its exact digits, unlike the Float used by
   * workHours.
   */
  public BigDecimal                    height               = null;                                 // H
  public List<BigDecimal>              heightValues         = null;
  public QueryOperEnum                 heightOper           = null;
  public String                        entIdNo              = null;                                 // EntIdNo
  public List<String>                  entIdNoValues        = null;
  public QueryOperEnum                 entIdNoOper          = null;
  public String                        remark               = null;                                 // Rmk
  public List<String>                  remarkValues         = null;
  public QueryOperEnum                 remarkOper           = null;
  /**
   * custStr1 to custStr4 are four String criteria of identical shape, labelled D1 to D4, each with
   * its own list and operator.
   */
  public String                        custStr1             = null;                                 // D1
  public List<String>                  custStr1Values       = null;
  public QueryOperEnum                 custStr1Oper         = null;
  public String                        custStr2             = null;                                 // D2
  public List<String>                  custStr2Values       = null;
  public QueryOperEnum                 custStr2Oper         = null;
  public String                        custStr3             = null;                                 // D3
  public List<String>                  custStr3Values       = null;
  public QueryOperEnum                 custStr3Oper         = null;
  public String                        custStr4             = null;                                 // D4
  public List<String>                  custStr4Values       = null;
  public QueryOperEnum                 custStr4Oper         = null;
  /**
   * Six CalDate effect-date range criteria follow: company, branch, department, job title, job
   * type and employee type. Each has five members. The orig group repeats all six, naming the job
   * title one origJobTtEffectDate.
   */
  public CalDate                       compEffectDate       = null;                                 // CompEffectDate
  public List<CalDate>                 compEffectDateValues = null;
  public CalDate                       compEffectDateFrom   = null;
  public CalDate                       compEffectDateTo     = null;
  public QueryOperEnum                 compEffectDateOper   = null;
  public CalDate                       branchEffectDate     = null;                                 // BranchEffectDate
  public List<CalDate>                 branchEffectDateValues = null;
  public CalDate                       branchEffectDateFrom = null;
  public CalDate                       branchEffectDateTo   = null;
  public QueryOperEnum                 branchEffectDateOper = null;
  public CalDate                       depEffectDate        = null;                                 // DepEffectDate
  public List<CalDate>                 depEffectDateValues  = null;
  public CalDate                       depEffectDateFrom    = null;
  public CalDate                       depEffectDateTo      = null;
  public QueryOperEnum                 depEffectDateOper    = null;
  public CalDate                       jobTitleEffectDate   = null;                                 // JobTitleEffectDate
  public List<CalDate>                 jobTitleEffectDateValues = null;
  public CalDate                       jobTitleEffectDateFrom = null;
  public CalDate                       jobTitleEffectDateTo = null;
  public QueryOperEnum                 jobTitleEffectDateOper = null;
  public CalDate                       jobTpEffectDate      = null;                                 // JobTpEffectDate
  public List<CalDate>                 jobTpEffectDateValues = null;
  public CalDate                       jobTpEffectDateFrom  = null;
  public CalDate                       jobTpEffectDateTo    = null;
  public QueryOperEnum                 jobTpEffectDateOper  = null;
  public CalDate                       empTpEffectDate      = null;                                 // EmpTpEffectDate
  public List<CalDate>                 empTpEffectDateValues = null;
  public CalDate                       empTpEffectDateFrom  = null;
  public CalDate                       empTpEffectDateTo    = null;
  public QueryOperEnum                 empTpEffectDateOper  = null;
  /**
   * terminateType uses TerminateTypeEnum; its list is typed to that enum alone.
   */
  public TerminateTypeEnum             terminateType        = null;                                 // TerminateType
  public List<TerminateTypeEnum>       terminateTypeValues  = null;
  public QueryOperEnum                 terminateTypeOper    = null;
  public String                        serviceCompany       = null;                                 // ServiceComp
  public List<String>                  serviceCompanyValues = null;
  public QueryOperEnum                 serviceCompanyOper   = null;
  /**
   * ccnRequired is a Boolean and ccnLocation a ClockInLocationEnum; the two are separate criteria
   * with separate operators.
   */
  public Boolean                       ccnRequired          = null;                                 // CcnRequired
  public List<Boolean>                 ccnRequiredValues    = null;
  public QueryOperEnum                 ccnRequiredOper      = null;
  public ClockInLocationEnum           ccnLocation          = null;                                 // CcnLocation
  public List<ClockInLocationEnum>     ccnLocationValues    = null;
  public QueryOperEnum                 ccnLocationOper      = null;
  /**
   * calListOid pairs in name with calListSqb, calListName and calListSortType, each set
   * independently.
   */
  public Integer                       calListOid           = null;                                 // CalList
  public List<Integer>                 calListOidValues     = null;
  public QueryOperEnum                 calListOidOper       = null;
  /**
   * deputy1stOid and deputy2ndOid each have a nested EmployeeQueryBean, deputy1stSqb and
   * deputy2ndSqb, and a String name criterion, plus the shared String criterion deputyForQuery.
   */
  public Integer                       deputy1stOid         = null;                                 // Deputy1st
  public List<Integer>                 deputy1stOidValues   = null;
  public QueryOperEnum                 deputy1stOidOper     = null;
  public Integer                       deputy2ndOid         = null;                                 // Deputy2nd
  public List<Integer>                 deputy2ndOidValues   = null;
  public QueryOperEnum                 deputy2ndOidOper     = null;
  /**
   * designatedApprover and designatedShiftMgr are Boolean criteria; only the latter has a matching
   * update-time range criterion, dsgndShiftMgrUpdTime.
   */
  public Boolean                       designatedApprover   = null;                                 // DesignatedApprover
  public List<Boolean>                 designatedApproverValues = null;
  public QueryOperEnum                 designatedApproverOper = null;
  public Boolean                       designatedShiftMgr   = null;                                 // DsgndShiftMgr
  public List<Boolean>                 designatedShiftMgrValues = null;
  public QueryOperEnum                 designatedShiftMgrOper = null;
  public Date                          dsgndShiftMgrUpdTime = null;                                 // DsgndShiftMgrUpdTime
  public List<Date>                    dsgndShiftMgrUpdTimeValues = null;
  public Date                          dsgndShiftMgrUpdTimeFrom = null;
  public Date                          dsgndShiftMgrUpdTimeTo = null;
  public QueryOperEnum                 dsgndShiftMgrUpdTimeOper = null;
  public TenantTypeEnum                tenantType           = null;                                 // TenantType
  public List<TenantTypeEnum>          tenantTypeValues     = null;
  public QueryOperEnum                 tenantTypeOper       = null;
  public String                        itemId               = null;                                 // ItemId
  public List<String>                  itemIdValues         = null;
  public QueryOperEnum                 itemIdOper           = null;
  /**
   * timeSlotOid, workTimeType and shiftTypeOid are each followed by an update-time range criterion
   * typed java.util.Date, so filtering on a setting and on when it changed uses two separate
   * criteria.
   */
  public Integer                       timeSlotOid          = null;                                 // TimeSlot
  public List<Integer>                 timeSlotOidValues    = null;
  public QueryOperEnum                 timeSlotOidOper      = null;
  public Date                          timeSlotUpdTime      = null;                                 // TimeSlotUpdTime
  public List<Date>                    timeSlotUpdTimeValues = null;
  public Date                          timeSlotUpdTimeFrom  = null;
  public Date                          timeSlotUpdTimeTo    = null;
  public QueryOperEnum                 timeSlotUpdTimeOper  = null;
  public EmpWorkTimeTypeEnum           workTimeType         = null;                                 // WorkTimeType
  public List<EmpWorkTimeTypeEnum>     workTimeTypeValues   = null;
  public QueryOperEnum                 workTimeTypeOper     = null;
  public Date                          workTimeTypeUpdTime  = null;                                 // WorkTimeTypeUpdTime
  public List<Date>                    workTimeTypeUpdTimeValues = null;
  public Date                          workTimeTypeUpdTimeFrom = null;
  public Date                          workTimeTypeUpdTimeTo = null;
  public QueryOperEnum                 workTimeTypeUpdTimeOper = null;
  public Integer                       shiftTypeOid         = null;                                 // ShiftType
  public List<Integer>                 shiftTypeOidValues   = null;
  public QueryOperEnum                 shiftTypeOidOper     = null;
  public Date                          shiftTypeUpdTime     = null;                                 // ShiftTypeUpdTime
  public List<Date>                    shiftTypeUpdTimeValues = null;
  public Date                          shiftTypeUpdTimeFrom = null;
  public Date                          shiftTypeUpdTimeTo   = null;
  public QueryOperEnum                 shiftTypeUpdTimeOper = null;
  /**
   * createType is enum-typed; createTypeUserOid pairs by prefix with createTypeUserEbo,
   * createTypeUserMemberEbo and createTypeUserUid at the end of the class.
   */
  public EmpCreateTypeEnum             createType           = null;                                 // CreateType
  public List<EmpCreateTypeEnum>       createTypeValues     = null;
  public QueryOperEnum                 createTypeOper       = null;
  public Integer                       createTypeUserOid    = null;                                 // CreateTypeUser
  public List<Integer>                 createTypeUserOidValues = null;
  public QueryOperEnum                 createTypeUserOidOper = null;
  /**
   * faceDoPhoto is a T3File criterion; faceId and the later faceDoPhotoChanged are separate String
   * and Boolean criteria.
   */
  public T3File                        faceDoPhoto          = null;                                 // FaceDoPhoto
  public List<T3File>                  faceDoPhotoValues    = null;
  public QueryOperEnum                 faceDoPhotoOper      = null;
  public String                        faceId               = null;                                 // FaceId
  public List<String>                  faceIdValues         = null;
  public QueryOperEnum                 faceIdOper           = null;
  /**
   * lastAccountOid pairs by prefix with lastAccountEbo, lastAccountMemberEbo and lastAccountUid at
   * the end of the class.
   */
  public Integer                       lastAccountOid       = null;                                 // LastAccount
  public List<Integer>                 lastAccountOidValues = null;
  public QueryOperEnum                 lastAccountOidOper   = null;
  /**
   * fullWorkPhone and fullPersonalPhone are Strings, unlike the Phone-typed workPhone and
   * personalPhone, so the same number is assigned differently depending on which criterion is
   * used.
   */
  public String                        fullWorkPhone        = null;                                 // FullWorkPhone
  public List<String>                  fullWorkPhoneValues  = null;
  public QueryOperEnum                 fullWorkPhoneOper    = null;
  public String                        fullPersonalPhone    = null;                                 // FullPersonalPhone
  public List<String>                  fullPersonalPhoneValues = null;
  public QueryOperEnum                 fullPersonalPhoneOper = null;
  /**
   * managerName is a String criterion, unrelated in type to the Boolean manager criterion above.
   */
  public String                        managerName          = null;                                 // MgrName
  public List<String>                  managerNameValues    = null;
  public QueryOperEnum                 managerNameOper      = null;
  /**
   * The orig criteria from here up to origTimeSlotOid mirror earlier criteria with the same value
   * types, for example origGender with GenderEnum and origWorkTimeType with EmpWorkTimeTypeEnum,
   * and each keeps its own list and operator.
   */
  public String                        origEmpId            = null;                                 // OrigEmpId
  public List<String>                  origEmpIdValues      = null;
  public QueryOperEnum                 origEmpIdOper        = null;
  public Integer                       origCompanyOid       = null;                                 // OrigCompanyOid
  public List<Integer>                 origCompanyOidValues = null;
  public QueryOperEnum                 origCompanyOidOper   = null;
  public Integer                       origBranchOid        = null;                                 // OrigBranchOid
  public List<Integer>                 origBranchOidValues  = null;
  public QueryOperEnum                 origBranchOidOper    = null;
  public Integer                       origDepOid           = null;                                 // OrigDepOid
  public List<Integer>                 origDepOidValues     = null;
  public QueryOperEnum                 origDepOidOper       = null;
  public String                        origIdNo             = null;                                 // OrigIdNo
  public List<String>                  origIdNoValues       = null;
  public QueryOperEnum                 origIdNoOper         = null;
  public String                        origUsername         = null;                                 // OrigUsername
  public List<String>                  origUsernameValues   = null;
  public QueryOperEnum                 origUsernameOper     = null;
  public String                        origName             = null;                                 // OrigName
  public List<String>                  origNameValues       = null;
  public QueryOperEnum                 origNameOper         = null;
  public GenderEnum                    origGender           = null;                                 // OrigGender
  public List<GenderEnum>              origGenderValues     = null;
  public QueryOperEnum                 origGenderOper       = null;
  public Integer                       origEmpTypeOid       = null;                                 // OrigEmpTypeOid
  public List<Integer>                 origEmpTypeOidValues = null;
  public QueryOperEnum                 origEmpTypeOidOper   = null;
  public Integer                       origJobTitleOid      = null;                                 // OrigJobTitleOid
  public List<Integer>                 origJobTitleOidValues = null;
  public QueryOperEnum                 origJobTitleOidOper  = null;
  public Integer                       origJobTypeOid       = null;                                 // OrigJobTypeOid
  public List<Integer>                 origJobTypeOidValues = null;
  public QueryOperEnum                 origJobTypeOidOper   = null;
  public CalDate                       origTakeOffDate      = null;                                 // OrigTakeOffDate
  public List<CalDate>                 origTakeOffDateValues = null;
  public CalDate                       origTakeOffDateFrom  = null;
  public CalDate                       origTakeOffDateTo    = null;
  public QueryOperEnum                 origTakeOffDateOper  = null;
  public EmpStateFsm                   origState            = null;                                 // OrigState
  public List<EmpStateFsm>             origStateValues      = null;
  public QueryOperEnum                 origStateOper        = null;
  /**
   * origDotLineMgr drops the Oid suffix that dottedLineMgrOid carries, though both are Integer.
   */
  public Integer                       origDotLineMgr       = null;                                 // OrigDotLineMgr
  public List<Integer>                 origDotLineMgrValues = null;
  public QueryOperEnum                 origDotLineMgrOper   = null;
  public Boolean                       origSignByDotLine    = null;                                 // OrigSignByDotLine
  public List<Boolean>                 origSignByDotLineValues = null;
  public QueryOperEnum                 origSignByDotLineOper = null;
  public EmpWorkTimeTypeEnum           origWorkTimeType     = null;                                 // OrigWorkTimeType
  public List<EmpWorkTimeTypeEnum>     origWorkTimeTypeValues = null;
  public QueryOperEnum                 origWorkTimeTypeOper = null;
  public Integer                       origTimeSlotOid      = null;                                 // OrigTimeSlotOid
  public List<Integer>                 origTimeSlotOidValues = null;
  public QueryOperEnum                 origTimeSlotOidOper  = null;
  /**
   * withLve is a Boolean criterion with the three-member shape.
   */
  public Boolean                       withLve              = null;                                 // WithLve
  public List<Boolean>                 withLveValues        = null;
  public QueryOperEnum                 withLveOper          = null;
  public String                        deputy1stName        = null;                                 // Deputy1stName
  public List<String>                  deputy1stNameValues  = null;
  public QueryOperEnum                 deputy1stNameOper    = null;
  public String                        deputy2ndName        = null;                                 // Deputy2ndName
  public List<String>                  deputy2ndNameValues  = null;
  public QueryOperEnum                 deputy2ndNameOper    = null;
  /**
   * nameForList carries no trailing label but otherwise matches the other String name criteria.
   */
  public String                        nameForList          = null;
  public List<String>                  nameForListValues    = null;
  public QueryOperEnum                 nameForListOper      = null;
  /**
   * ageFrom and ageTo are two independent Integer criteria, each with its own list and operator,
   * not the From and To bounds of one field as with birthdayFrom and birthdayTo.
   */
  public Integer                       ageFrom              = null;                                 // AgeFrom
  public List<Integer>                 ageFromValues        = null;
  public QueryOperEnum                 ageFromOper          = null;
  public Integer                       ageTo                = null;                                 // AgeTo
  public List<Integer>                 ageToValues          = null;
  public QueryOperEnum                 ageToOper            = null;
  /**
   * workYears and totalWorkExperience are BigDecimal criteria without bound fields, like the wy
   * criteria earlier.
   */
  public BigDecimal                    workYears            = null;                                 // WorkYears
  public List<BigDecimal>              workYearsValues      = null;
  public QueryOperEnum                 workYearsOper        = null;
  /**
   * The education criteria that follow pair names with aliases: schoolName with schoolNameAlias
   * and major with majorAlias, each a separate String criterion.
   */
  public String                        schoolName           = null;                                 // SchoolName
  public List<String>                  schoolNameValues     = null;
  public QueryOperEnum                 schoolNameOper       = null;
  public String                        schoolNameAlias      = null;                                 // SchoolNameAlias
  public List<String>                  schoolNameAliasValues = null;
  public QueryOperEnum                 schoolNameAliasOper  = null;
  public String                        major                = null;                                 // Major
  public List<String>                  majorValues          = null;
  public QueryOperEnum                 majorOper            = null;
  public String                        majorAlias           = null;                                 // MajorAlias
  public List<String>                  majorAliasValues     = null;
  public QueryOperEnum                 majorAliasOper       = null;
  /**
   * employerName, jobTitle, industry and exWorkCountry sit together; jobTitle here is a String
   * while jobTitleOid earlier is an Integer under the same label.
   */
  public String                        employerName         = null;                                 // EmployerName
  public List<String>                  employerNameValues   = null;
  public QueryOperEnum                 employerNameOper     = null;
  /**
   * degree uses EduDegreeEnum, so degreeValues accepts only that enum's constants.
   */
  public EduDegreeEnum                 degree               = null;                                 // Degree
  public List<EduDegreeEnum>           degreeValues         = null;
  public QueryOperEnum                 degreeOper           = null;
  public String                        jobTitle             = null;                                 // JobTitle
  public List<String>                  jobTitleValues       = null;
  public QueryOperEnum                 jobTitleOper         = null;
  public String                        industry             = null;                                 // Industry
  public List<String>                  industryValues       = null;
  public QueryOperEnum                 industryOper         = null;
  public CountryEnum                   eduCountry           = null;                                 // EduCountry
  public List<CountryEnum>             eduCountryValues     = null;
  public QueryOperEnum                 eduCountryOper       = null;
  public CountryEnum                   exWorkCountry        = null;                                 // ExWorkCountry
  public List<CountryEnum>             exWorkCountryValues  = null;
  public QueryOperEnum                 exWorkCountryOper    = null;
  /**
   * payrollUnit is a plain String criterion.
   */
  public String                        payrollUnit          = null;                                 // PayrollUnit
  public List<String>                  payrollUnitValues    = null;
  public QueryOperEnum                 payrollUnitOper      = null;
  public String                        offerWorkCity        = null;                                 // OfferWorkCity
  public List<String>                  offerWorkCityValues  = null;
  public QueryOperEnum                 offerWorkCityOper    = null;
  /**
   * dateRangeType is declared beside several sets of bound criteria: monthFrom and monthTo as
   * Strings, the season year and season pairs as Integers, yearFrom as an Integer, and
   * dateRangeFrom and dateRangeTo as Strings. Which set a given reader consults is not fixed here.
   */
  public DateRangeEnum                 dateRangeType        = null;                                 // DateRangeType
  public List<DateRangeEnum>           dateRangeTypeValues  = null;
  public QueryOperEnum                 dateRangeTypeOper    = null;
  /**
   * monthFrom and monthTo are Strings rather than CalDate, so nothing in this class parses or
   * checks their format.
   */
  public String                        monthFrom            = null;                                 // MonthFrom
  public List<String>                  monthFromValues      = null;
  public QueryOperEnum                 monthFromOper        = null;
  public String                        monthTo              = null;                                 // MonthTo
  public List<String>                  monthToValues        = null;
  public QueryOperEnum                 monthToOper          = null;
  /**
   * A season bound takes two Integer criteria, a year and a season number, so each end of a season
   * range spans two fields.
   */
  public Integer                       seasonYearFrom       = null;                                 // SeasonYearFrom
  public List<Integer>                 seasonYearFromValues = null;
  public QueryOperEnum                 seasonYearFromOper   = null;
  public Integer                       seasonFrom           = null;                                 // SeasonFrom
  public List<Integer>                 seasonFromValues     = null;
  public QueryOperEnum                 seasonFromOper       = null;
  public Integer                       seasonYearTo         = null;                                 // SeasonYearTo
  public List<Integer>                 seasonYearToValues   = null;
  public QueryOperEnum                 seasonYearToOper     = null;
  public Integer                       seasonTo             = null;                                 // SeasonTo
  public List<Integer>                 seasonToValues       = null;
  public QueryOperEnum                 seasonToOper         = null;
  public Integer                       yearFrom             = null;                                 // YearFrom
  public List<Integer>                 yearFromValues       = null;
  public QueryOperEnum                 yearFromOper         = null;
  public String                        dateRangeFrom        = null;                                 // DateRangeFrom
  public List<String>                  dateRangeFromValues  = null;
  public QueryOperEnum                 dateRangeFromOper    = null;
  public String                        dateRangeTo          = null;                                 // DateRangeTo
  public List<String>                  dateRangeToValues    = null;
  public QueryOperEnum                 dateRangeToOper      = null;
  /**
   * contractEndDate and probationExpDate are CalDate range criteria with the full five-member
   * shape.
   */
  public CalDate                       contractEndDate      = null;                                 // ContractEndDate
  public List<CalDate>                 contractEndDateValues = null;
  public CalDate                       contractEndDateFrom  = null;
  public CalDate                       contractEndDateTo    = null;
  public QueryOperEnum                 contractEndDateOper  = null;
  public CalDate                       probationExpDate     = null;                                 // ProbationExpDate
  public List<CalDate>                 probationExpDateValues = null;
  public CalDate                       probationExpDateFrom = null;
  public CalDate                       probationExpDateTo   = null;
  public QueryOperEnum                 probationExpDateOper = null;
  /**
   * isNeedPwdCheck is a Boolean criterion like the other is-prefixed flags.
   */
  public Boolean                       isNeedPwdCheck       = null;                                 // IsNeedPwdCheck
  public List<Boolean>                 isNeedPwdCheckValues = null;
  public QueryOperEnum                 isNeedPwdCheckOper   = null;
  /**
   * wyAfterHired and wyAfterHd are BigDecimal while wmAfterHired is an Integer, so these
   * neighbouring criteria take different numeric types.
   */
  public BigDecimal                    wyAfterHired         = null;                                 // WyAfterHired
  public List<BigDecimal>              wyAfterHiredValues   = null;
  public QueryOperEnum                 wyAfterHiredOper     = null;
  public Integer                       wmAfterHired         = null;                                 // WmAfterHired
  public List<Integer>                 wmAfterHiredValues   = null;
  public QueryOperEnum                 wmAfterHiredOper     = null;
  public BigDecimal                    wyAfterHd            = null;                                 // WyAfterHd
  public List<BigDecimal>              wyAfterHdValues      = null;
  public QueryOperEnum                 wyAfterHdOper        = null;
  public BigDecimal                    totalWorkExperience  = null;                                 // TotalWorkExperience
  public List<BigDecimal>              totalWorkExperienceValues = null;
  public QueryOperEnum                 totalWorkExperienceOper = null;
  /**
   * depForQuery is a String criterion, separate from the Integer depOid and the String department.
   */
  public String                        depForQuery          = null;                                 // DepForQuery
  public List<String>                  depForQueryValues    = null;
  public QueryOperEnum                 depForQueryOper      = null;
  public CalDate                       origCompEffectDate   = null;                                 // OrigCompEffectDate
  public List<CalDate>                 origCompEffectDateValues = null;
  public CalDate                       origCompEffectDateFrom = null;
  public CalDate                       origCompEffectDateTo = null;
  public QueryOperEnum                 origCompEffectDateOper = null;
  public CalDate                       origBranchEffectDate = null;                                 // OrigBranchEffectDate
  public List<CalDate>                 origBranchEffectDateValues = null;
  public CalDate                       origBranchEffectDateFrom = null;
  public CalDate                       origBranchEffectDateTo = null;
  public QueryOperEnum                 origBranchEffectDateOper = null;
  public CalDate                       origDepEffectDate    = null;                                 // OrigDepEffectDate
  public List<CalDate>                 origDepEffectDateValues = null;
  public CalDate                       origDepEffectDateFrom = null;
  public CalDate                       origDepEffectDateTo  = null;
  public QueryOperEnum                 origDepEffectDateOper = null;
  public CalDate                       origJobTtEffectDate  = null;                                 // OrigJobTtEffectDate
  public List<CalDate>                 origJobTtEffectDateValues = null;
  public CalDate                       origJobTtEffectDateFrom = null;
  public CalDate                       origJobTtEffectDateTo = null;
  public QueryOperEnum                 origJobTtEffectDateOper = null;
  public CalDate                       origJobTpEffectDate  = null;                                 // OrigJobTpEffectDate
  public List<CalDate>                 origJobTpEffectDateValues = null;
  public CalDate                       origJobTpEffectDateFrom = null;
  public CalDate                       origJobTpEffectDateTo = null;
  public QueryOperEnum                 origJobTpEffectDateOper = null;
  public CalDate                       origEmpTpEffectDate  = null;                                 // OrigEmpTpEffectDate
  public List<CalDate>                 origEmpTpEffectDateValues = null;
  public CalDate                       origEmpTpEffectDateFrom = null;
  public CalDate                       origEmpTpEffectDateTo = null;
  public QueryOperEnum                 origEmpTpEffectDateOper = null;
  /**
   * isTerminated is a Boolean criterion independent of terminateDate and the other termination
   * criteria.
   */
  public Boolean                       isTerminated         = null;                                 // IsTerminated
  public List<Boolean>                 isTerminatedValues   = null;
  public QueryOperEnum                 isTerminatedOper     = null;
  /**
   * rptEmpDate and yearMon are CalDate ranges; attrRptType and attrDateRangeType between them take
   * their own enum types.
   */
  public CalDate                       rptEmpDate           = null;                                 // RptEmpDate
  public List<CalDate>                 rptEmpDateValues     = null;
  public CalDate                       rptEmpDateFrom       = null;
  public CalDate                       rptEmpDateTo         = null;
  public QueryOperEnum                 rptEmpDateOper       = null;
  public AttritionRptTypeEnum          attrRptType          = null;                                 // AttrRptType
  public List<AttritionRptTypeEnum>    attrRptTypeValues    = null;
  public QueryOperEnum                 attrRptTypeOper      = null;
  public AttritionRangeTypeEnum        attrDateRangeType    = null;                                 // AttrDateRangeType
  public List<AttritionRangeTypeEnum>  attrDateRangeTypeValues = null;
  public QueryOperEnum                 attrDateRangeTypeOper = null;
  public CalDate                       yearMon              = null;                                 // YearMon
  public List<CalDate>                 yearMonValues        = null;
  public CalDate                       yearMonFrom          = null;
  public CalDate                       yearMonTo            = null;
  public QueryOperEnum                 yearMonOper          = null;
  /**
   * rpt280Type, rpt285Type and rpt290Type each use a different enum type, so a value built for one
   * cannot be assigned to another.
   */
  public Rpt280TypeEnum                rpt280Type           = null;                                 // Rpt280Type
  public List<Rpt280TypeEnum>          rpt280TypeValues     = null;
  public QueryOperEnum                 rpt280TypeOper       = null;
  public Rpt285TypeEnum                rpt285Type           = null;                                 // Rpt285Type
  public List<Rpt285TypeEnum>          rpt285TypeValues     = null;
  public QueryOperEnum                 rpt285TypeOper       = null;
  public Rpt290TypeEnum                rpt290Type           = null;                                 // Rpt290Type
  public List<Rpt290TypeEnum>          rpt290TypeValues     = null;
  public QueryOperEnum                 rpt290TypeOper       = null;
  /**
   * displayPhoto is a third T3File criterion beside photo and faceDoPhoto.
   */
  public T3File                        displayPhoto         = null;                                 // DisplayPhoto
  public List<T3File>                  displayPhotoValues   = null;
  public QueryOperEnum                 displayPhotoOper     = null;
  public String                        terminateByName      = null;                                 // TerminateByName
  public List<String>                  terminateByNameValues = null;
  public QueryOperEnum                 terminateByNameOper  = null;
  public Boolean                       showCienetCol        = null;                                 // ShowCienetCol
  public List<Boolean>                 showCienetColValues  = null;
  public QueryOperEnum                 showCienetColOper    = null;
  /**
   * effDateForChgRec is a CalDate range criterion with the full five-member shape.
   */
  public CalDate                       effDateForChgRec     = null;                                 // EffDateForChgRec
  public List<CalDate>                 effDateForChgRecValues = null;
  public CalDate                       effDateForChgRecFrom = null;
  public CalDate                       effDateForChgRecTo   = null;
  public QueryOperEnum                 effDateForChgRecOper = null;
  /**
   * empName is another String name criterion, separate from name and nameForList.
   */
  public String                        empName              = null;                                 // EmpName
  public List<String>                  empNameValues        = null;
  public QueryOperEnum                 empNameOper          = null;
  public String                        jobDisc              = null;                                 // JobDisc
  public List<String>                  jobDiscValues        = null;
  public QueryOperEnum                 jobDiscOper          = null;
  public String                        imSkype              = null;                                 // ImSkype
  public List<String>                  imSkypeValues        = null;
  public QueryOperEnum                 imSkypeOper          = null;
  public String                        imGoogle             = null;                                 // ImGoogle
  public List<String>                  imGoogleValues       = null;
  public QueryOperEnum                 imGoogleOper         = null;
  public String                        imYahoo              = null;                                 // ImYahoo
  public List<String>                  imYahooValues        = null;
  public QueryOperEnum                 imYahooOper          = null;
  /**
   * isContainSub, isContainOnboard and isContainResign are Boolean criteria; being wrappers, each
   * may be left null.
   */
  public Boolean                       isContainSub         = null;                                 // IsContainSub
  public List<Boolean>                 isContainSubValues   = null;
  public QueryOperEnum                 isContainSubOper     = null;
  /**
   * listType uses ListTypeEnum, so its list accepts only that enum's constants.
   */
  public ListTypeEnum                  listType             = null;                                 // ListType
  public List<ListTypeEnum>            listTypeValues       = null;
  public QueryOperEnum                 listTypeOper         = null;
  /**
   * company, branch and department are String criteria whose trailing labels repeat those of the
   * Integer companyOid, branchOid and depOid.
   */
  public String                        company              = null;                                 // Company
  public List<String>                  companyValues        = null;
  public QueryOperEnum                 companyOper          = null;
  public String                        branch               = null;                                 // Branch
  public List<String>                  branchValues         = null;
  public QueryOperEnum                 branchOper           = null;
  public String                        department           = null;                                 // Department
  public List<String>                  departmentValues     = null;
  public QueryOperEnum                 departmentOper       = null;
  public String                        depId                = null;                                 // DepId
  public List<String>                  depIdValues          = null;
  public QueryOperEnum                 depIdOper            = null;
  /**
   * total is an Integer criterion; showForNum1 to showForNum8 after it are eight more Integer
   * criteria of the same shape.
   */
  public Integer                       total                = null;                                 // Total
  public List<Integer>                 totalValues          = null;
  public QueryOperEnum                 totalOper            = null;
  public Integer                       showForNum1          = null;                                 // ShowForNum1
  public List<Integer>                 showForNum1Values    = null;
  public QueryOperEnum                 showForNum1Oper      = null;
  public Integer                       showForNum2          = null;                                 // ShowForNum2
  public List<Integer>                 showForNum2Values    = null;
  public QueryOperEnum                 showForNum2Oper      = null;
  public Integer                       showForNum3          = null;                                 // ShowForNum3
  public List<Integer>                 showForNum3Values    = null;
  public QueryOperEnum                 showForNum3Oper      = null;
  public Integer                       showForNum4          = null;                                 // ShowForNum4
  public List<Integer>                 showForNum4Values    = null;
  public QueryOperEnum                 showForNum4Oper      = null;
  public Integer                       showForNum5          = null;                                 // ShowForNum5
  public List<Integer>                 showForNum5Values    = null;
  public QueryOperEnum                 showForNum5Oper      = null;
  public Integer                       showForNum6          = null;                                 // ShowForNum6
  public List<Integer>                 showForNum6Values    = null;
  public QueryOperEnum                 showForNum6Oper      = null;
  public Integer                       showForNum7          = null;                                 // ShowForNum7
  public List<Integer>                 showForNum7Values    = null;
  public QueryOperEnum                 showForNum7Oper      = null;
  public Integer                       showForNum8          = null;                                 // ShowForNum8
  public List<Integer>                 showForNum8Values    = null;
  public QueryOperEnum                 showForNum8Oper      = null;
  /**
   * crossQuery and updatorName are plain String criteria.
   */
  public String                        crossQuery           = null;                                 // CrossQuery
  public List<String>                  crossQueryValues     = null;
  public QueryOperEnum                 crossQueryOper       = null;
  public String                        updatorName          = null;                                 // UpdatorName
  public List<String>                  updatorNameValues    = null;
  public QueryOperEnum                 updatorNameOper      = null;
  /**
   * approver is an Integer criterion without the Oid suffix used by the other Integer reference
   * criteria.
   */
  public Integer                       approver             = null;                                 // Approver
  public List<Integer>                 approverValues       = null;
  public QueryOperEnum                 approverOper         = null;
  public Boolean                       isContainOnboard     = null;                                 // IsContainOnboard
  public List<Boolean>                 isContainOnboardValues = null;
  public QueryOperEnum                 isContainOnboardOper = null;
  public Boolean                       isContainResign      = null;                                 // IsContainResign
  public List<Boolean>                 isContainResignValues = null;
  public QueryOperEnum                 isContainResignOper  = null;
  /**
   * monthOfService is an Integer criterion, separate from the BigDecimal workYears and wy
   * criteria.
   */
  public Integer                       monthOfService       = null;                                 // MonthOfService
  public List<Integer>                 monthOfServiceValues = null;
  public QueryOperEnum                 monthOfServiceOper   = null;
  public String                        deputyForQuery       = null;                                 // DeputyForQuery
  public List<String>                  deputyForQueryValues = null;
  public QueryOperEnum                 deputyForQueryOper   = null;
  /**
   * timeSlotOidOfSetting is an Integer criterion separate from timeSlotOid, and timeSlotName is a
   * String criterion.
   */
  public Integer                       timeSlotOidOfSetting = null;                                 // TimeSlotOidOfSetting
  public List<Integer>                 timeSlotOidOfSettingValues = null;
  public QueryOperEnum                 timeSlotOidOfSettingOper = null;
  public String                        timeSlotName         = null;                                 // TimeSlotName
  public List<String>                  timeSlotNameValues   = null;
  public QueryOperEnum                 timeSlotNameOper     = null;
  /**
   * timeSlotType and calListSortType share WorkDayTargetEnum, so a value of that enum fits either.
   */
  public WorkDayTargetEnum             timeSlotType         = null;                                 // TimeSlotType
  public List<WorkDayTargetEnum>       timeSlotTypeValues   = null;
  public QueryOperEnum                 timeSlotTypeOper     = null;
  public String                        shiftTypeName        = null;                                 // ShiftTypeName
  public List<String>                  shiftTypeNameValues  = null;
  public QueryOperEnum                 shiftTypeNameOper    = null;
  public WorkDayTargetEnum             calListSortType      = null;                                 // CalListSortType
  public List<WorkDayTargetEnum>       calListSortTypeValues = null;
  public QueryOperEnum                 calListSortTypeOper  = null;
  /**
   * slot1Time and slot2Time use HhmmRg and, unlike the CalDate and Date criteria, have no From or
   * To members.
   */
  public HhmmRg                        slot1Time            = null;                                 // Slot1Time
  public List<HhmmRg>                  slot1TimeValues      = null;
  public QueryOperEnum                 slot1TimeOper        = null;
  public HhmmRg                        slot2Time            = null;                                 // Slot2Time
  public List<HhmmRg>                  slot2TimeValues      = null;
  public QueryOperEnum                 slot2TimeOper        = null;
  /**
   * workHours is a Float, so a value such as 7.1 is stored as the nearest binary fraction, whereas
   * the BigDecimal criteria keep exact decimal digits.
   */
  public Float                         workHours            = null;                                 // WorkHours
  public List<Float>                   workHoursValues      = null;
  public QueryOperEnum                 workHoursOper        = null;
  /**
   * custWorkDay is a Bitmap typed by WeekEnum; its list holds whole Bitmap objects, one per
   * candidate value.
   */
  public Bitmap<WeekEnum>              custWorkDay          = null;                                 // CustWorkDay
  public List<Bitmap<WeekEnum>>        custWorkDayValues    = null;
  public QueryOperEnum                 custWorkDayOper      = null;
  /**
   * empReqDataOid is an Integer criterion; userUid is a String criterion unrelated in this class
   * to the uid fields at the end.
   */
  public Integer                       empReqDataOid        = null;                                 // EmpReqDataOid
  public List<Integer>                 empReqDataOidValues  = null;
  public QueryOperEnum                 empReqDataOidOper    = null;
  public String                        userUid              = null;                                 // UserUid
  public List<String>                  userUidValues        = null;
  public QueryOperEnum                 userUidOper          = null;
  public String                        deptName             = null;                                 // DeptName
  public List<String>                  deptNameValues       = null;
  public QueryOperEnum                 deptNameOper         = null;
  /**
   * The ForClient criteria mirror earlier ones with the same types: email and home address as
   * Strings, phone as Phone, birthday as a CalDate range, gender as GenderEnum, remark as a
   * String.
   */
  public String                        emailForClient       = null;                                 // EmailForClient
  public List<String>                  emailForClientValues = null;
  public QueryOperEnum                 emailForClientOper   = null;
  public Phone                         phoneForClient       = null;                                 // PhoneForClient
  public List<Phone>                   phoneForClientValues = null;
  public QueryOperEnum                 phoneForClientOper   = null;
  public CalDate                       birthdayForClient    = null;                                 // BirthdayForClient
  public List<CalDate>                 birthdayForClientValues = null;
  public CalDate                       birthdayForClientFrom = null;
  public CalDate                       birthdayForClientTo  = null;
  public QueryOperEnum                 birthdayForClientOper = null;
  public GenderEnum                    genderForClient      = null;                                 // GenderForClient
  public List<GenderEnum>              genderForClientValues = null;
  public QueryOperEnum                 genderForClientOper  = null;
  public String                        homeAddressForClient = null;                                 // HomeAddressForClient
  public List<String>                  homeAddressForClientValues = null;
  public QueryOperEnum                 homeAddressForClientOper = null;
  public String                        remarkForClient      = null;                                 // RemarkForClient
  public List<String>                  remarkForClientValues = null;
  public QueryOperEnum                 remarkForClientOper  = null;
  /**
   * calListName is a String criterion beside the Integer calListOid.
   */
  public String                        calListName          = null;                                 // CalListName
  public List<String>                  calListNameValues    = null;
  public QueryOperEnum                 calListNameOper      = null;
  /**
   * faceDoPhotoChanged is a Boolean criterion separate from faceDoPhoto.
   */
  public Boolean                       faceDoPhotoChanged   = null;                                 // FaceDoPhotoChanged
  public List<Boolean>                 faceDoPhotoChangedValues = null;
  public QueryOperEnum                 faceDoPhotoChangedOper = null;


  /**
   * There are thirteen nested query beans, each typed to a related record's bean class and null by
   * default. Assigning one stores a reference, as with any Java field, so later changes to that
   * bean are visible through this one.
   */
  public CompanyQueryBean           companySqb      = null;
  public BranchOfficeQueryBean      branchOfficeSqb = null;
  public DepartmentQueryBean        departmentSqb   = null;
  public JobTitleQueryBean          jobTitleSqb     = null;
  public CalendarListQueryBean      calListSqb      = null;
  public EmpTypeQueryBean           employeeTypeSqb = null;
  public AccUserQueryBean           accUserSqb      = null;
  /**
   * dottedLineMgrSqb, deputy1stSqb and deputy2ndSqb all use EmployeeQueryBean, matching the
   * dottedLineMgrOid, deputy1stOid and deputy2ndOid criteria by name.
   */
  public EmployeeQueryBean          dottedLineMgrSqb = null;
  public JobTypeQueryBean           jobTypeSqb      = null;
  public EmployeeQueryBean          deputy1stSqb    = null;
  public EmployeeQueryBean          deputy2ndSqb    = null;
  /**
   * workTimeSlotSqb and shiftTypeSqb are typed CustWorkTimeSlotQueryBean and ShiftTypeQueryBean
   * and are set independently of the Integer criteria timeSlotOid and shiftTypeOid.
   */
  public CustWorkTimeSlotQueryBean  workTimeSlotSqb = null;
  public ShiftTypeQueryBean         shiftTypeSqb    = null;


  /**
   * Six triples of Account, TenantMember and String uid follow, each sharing its prefix with an
   * Integer Oid criterion: account, createAccount, updateAccount, terminatedAccount,
   * createTypeUser and lastAccount. All start null, and nothing here fills them from those
   * criteria.
   */
  public Account                    accountEbo                         = null;
  public TenantMember               accountMemberEbo                   = null;
  public String                     accountUid                         = null;
  /**
   * createAccount and updateAccount triples pair by prefix with createAccountOid and
   * updateAccountOid.
   */
  public Account                    createAccountEbo                   = null;
  public TenantMember               createAccountMemberEbo             = null;
  public String                     createAccountUid                   = null;
  public Account                    updateAccountEbo                   = null;
  public TenantMember               updateAccountMemberEbo             = null;
  public String                     updateAccountUid                   = null;
  /**
   * The terminatedAccount triple pairs with terminatedAccountOid; terminateLoginId and
   * terminateByName are separate String criteria.
   */
  public Account                    terminatedAccountEbo               = null;
  public TenantMember               terminatedAccountMemberEbo         = null;
  public String                     terminatedAccountUid               = null;
  /**
   * The createTypeUser triple pairs with createTypeUserOid, which sits beside the enum-typed
   * createType criterion.
   */
  public Account                    createTypeUserEbo                  = null;
  public TenantMember               createTypeUserMemberEbo            = null;
  public String                     createTypeUserUid                  = null;
  /**
   * The lastAccount triple pairs with lastAccountOid; like the others, its three fields are set
   * independently of one another.
   */
  public Account                    lastAccountEbo                     = null;
  public TenantMember               lastAccountMemberEbo               = null;
  public String                     lastAccountUid                     = null;


  /**
   * The body runs after the BaseQueryBean constructor and after every field initializer in this
   * class. Any value given to a field here during the base constructor would therefore be reset to
   * null by those initializers.
   */
  protected EmployeeCoreQueryBean() {
    // orderBy is inherited rather than declared here. This assignment replaces whatever the base
    // constructor set, and a subclass constructor body, which runs later, may replace it again.
    orderBy   = "";
    // ascendant is also inherited. It starts true for every instance unless a subclass or a caller
    // changes it after construction.
    ascendant = true;
  }
}
