/*
 * Holds search criteria for employee import request data as public fields, one group of fields per
 * column. Most columns get a single value, a list of values and a QueryOperEnum operator, and the
 * calendar and timestamp columns also get From and To bounds. Every criterion starts null. Nested
 * query beans let criteria reach related request, office, department, job, employee-type, user,
 * company, manager and department-request records, and the protected constructor fixes the
 * inherited ordering fields. The bean is abstract, so it is created through
 * EmpImpReqDataQueryBean.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Extends BaseQueryBean, which supplies the orderBy and ascendant fields that the constructor at
 * the end assigns.
 */
public abstract class EmpImpReqDataCoreQueryBean extends BaseQueryBean {
     /**
      * Each column starts a group of three fields: the plain field holds one value, the Values
      * list holds several, and the Oper field holds the operator. The three are independent, so
      * nothing here checks or resolves a combination such as both empDataOid and empDataOidValues
      * being set, or a value given while its operator stays null.
      */
     public Integer empDataOid = null;
     public List<Integer> empDataOidValues = null;
     public QueryOperEnum empDataOidOper = null;
     public Integer reqOid = null;
     public List<Integer> reqOidValues = null;
     public QueryOperEnum reqOidOper = null;
     public String empId = null;
     public List<String> empIdValues = null;
     public QueryOperEnum empIdOper = null;
     public Integer depOid = null;
     public List<Integer> depOidValues = null;
     public QueryOperEnum depOidOper = null;
     public Integer branchOid = null;
     public List<Integer> branchOidValues = null;
     public QueryOperEnum branchOidOper = null;
     public String idNo = null;
     public List<String> idNoValues = null;
     public QueryOperEnum idNoOper = null;
     public Integer accountOid = null;
     public List<Integer> accountOidValues = null;
     public QueryOperEnum accountOidOper = null;
     public String username = null;
     public List<String> usernameValues = null;
     public QueryOperEnum usernameOper = null;
     public String name = null;
     public List<String> nameValues = null;
     public QueryOperEnum nameOper = null;
     public String nameLang2 = null;
     public List<String> nameLang2Values = null;
     public QueryOperEnum nameLang2Oper = null;
     public String nickname = null;
     public List<String> nicknameValues = null;
     public QueryOperEnum nicknameOper = null;
     /**
      * Calendar columns such as birthday get two extra fields, From and To, for a range. Each
      * bound is its own nullable field, so a range can be left open on either end. The same
      * five-field layout repeats for takeOffDate, the effect dates, enrollDate and weddingDate.
      */
     public CalDate birthday = null;
     public List<CalDate> birthdayValues = null;
     public CalDate birthdayFrom = null;
     public CalDate birthdayTo = null;
     public QueryOperEnum birthdayOper = null;
     /**
      * Enum columns use the enum type for both the single value and the list, so nationalityValues
      * holds CountryEnum constants rather than codes or strings.
      */
     public CountryEnum nationality = null;
     public List<CountryEnum> nationalityValues = null;
     public QueryOperEnum nationalityOper = null;
     public GenderEnum gender = null;
     public List<GenderEnum> genderValues = null;
     public QueryOperEnum genderOper = null;
     public MaritalStatusEnum maritalStatus = null;
     public List<MaritalStatusEnum> maritalStatusValues = null;
     public QueryOperEnum maritalStatusOper = null;
     public String photoFileName = null;
     public List<String> photoFileNameValues = null;
     public QueryOperEnum photoFileNameOper = null;
     public Integer empTypeOid = null;
     public List<Integer> empTypeOidValues = null;
     public QueryOperEnum empTypeOidOper = null;
     public Integer jobTitleOid = null;
     public List<Integer> jobTitleOidValues = null;
     public QueryOperEnum jobTitleOidOper = null;
     public CalDate takeOffDate = null;
     public List<CalDate> takeOffDateValues = null;
     public CalDate takeOffDateFrom = null;
     public CalDate takeOffDateTo = null;
     public QueryOperEnum takeOffDateOper = null;
     /**
      * mobilePhone is the only phone criterion typed as Phone. The work and personal phone,
      * extension and fax criteria below are plain Strings, so their values are not interchangeable
      * with it without conversion.
      */
     public Phone mobilePhone = null;
     public List<Phone> mobilePhoneValues = null;
     public QueryOperEnum mobilePhoneOper = null;
     public String workPhone = null;
     public List<String> workPhoneValues = null;
     public QueryOperEnum workPhoneOper = null;
     public String workPhoneExt = null;
     public List<String> workPhoneExtValues = null;
     public QueryOperEnum workPhoneExtOper = null;
     public String personalPhone = null;
     public List<String> personalPhoneValues = null;
     public QueryOperEnum personalPhoneOper = null;
     public String personalPhoneExt = null;
     public List<String> personalPhoneExtValues = null;
     public QueryOperEnum personalPhoneExtOper = null;
     public String workFax = null;
     public List<String> workFaxValues = null;
     public QueryOperEnum workFaxOper = null;
     public String workEmail = null;
     public List<String> workEmailValues = null;
     public QueryOperEnum workEmailOper = null;
     public String personalEmail = null;
     public List<String> personalEmailValues = null;
     public QueryOperEnum personalEmailOper = null;
     public String officeAddress = null;
     public List<String> officeAddressValues = null;
     public QueryOperEnum officeAddressOper = null;
     public String homeAddress = null;
     public List<String> homeAddressValues = null;
     public QueryOperEnum homeAddressOper = null;
     /**
      * Employee state is matched as EmpStateFsm, a different type from the AsyncStateFsm used by
      * reqState further down, so the two state criteria take separate value sets.
      */
     public EmpStateFsm state = null;
     public List<EmpStateFsm> stateValues = null;
     public QueryOperEnum stateOper = null;
     public String errorMsg = null;
     public List<String> errorMsgValues = null;
     public QueryOperEnum errorMsgOper = null;
     /**
      * Using Boolean rather than boolean lets ignored stay null, which is distinct from an
      * explicit false. withLve and showCienetCol work the same way.
      */
     public Boolean ignored = null;
     public List<Boolean> ignoredValues = null;
     public QueryOperEnum ignoredOper = null;
     public Integer updateAccountOid = null;
     public List<Integer> updateAccountOidValues = null;
     public QueryOperEnum updateAccountOidOper = null;
     /**
      * updateTime is a java.util.Date, an instant that carries a time of day, unlike the CalDate
      * columns. Its From and To bounds are Date values as well.
      */
     public Date updateTime = null;
     public List<Date> updateTimeValues = null;
     public Date updateTimeFrom = null;
     public Date updateTimeTo = null;
     public QueryOperEnum updateTimeOper = null;
     public Integer empOid = null;
     public List<Integer> empOidValues = null;
     public QueryOperEnum empOidOper = null;
     public Integer depReqDataOid = null;
     public List<Integer> depReqDataOidValues = null;
     public QueryOperEnum depReqDataOidOper = null;
     public String depName = null;
     public List<String> depNameValues = null;
     public QueryOperEnum depNameOper = null;
     public Integer companyOid = null;
     public List<Integer> companyOidValues = null;
     public QueryOperEnum companyOidOper = null;
     public String passportNo = null;
     public List<String> passportNoValues = null;
     public QueryOperEnum passportNoOper = null;
     public HukouTypeEnum hukouType = null;
     public List<HukouTypeEnum> hukouTypeValues = null;
     public QueryOperEnum hukouTypeOper = null;
     public String hukouResidency = null;
     public List<String> hukouResidencyValues = null;
     public QueryOperEnum hukouResidencyOper = null;
     public String ethnicGroup = null;
     public List<String> ethnicGroupValues = null;
     public QueryOperEnum ethnicGroupOper = null;
     public Integer jobTypeOid = null;
     public List<Integer> jobTypeOidValues = null;
     public QueryOperEnum jobTypeOidOper = null;
     /**
      * BigDecimal criteria such as wyBeforeHired, wyBeforeHd and height carry decimal values. They
      * get only a value, a list and an operator, with no From and To bounds.
      */
     public BigDecimal wyBeforeHired = null;
     public List<BigDecimal> wyBeforeHiredValues = null;
     public QueryOperEnum wyBeforeHiredOper = null;
     public String workEmail2 = null;
     public List<String> workEmail2Values = null;
     public QueryOperEnum workEmail2Oper = null;
     public Integer dottedLineMgrOid = null;
     public List<Integer> dottedLineMgrOidValues = null;
     public QueryOperEnum dottedLineMgrOidOper = null;
     public String dottedLineMgrId = null;
     public List<String> dottedLineMgrIdValues = null;
     public QueryOperEnum dottedLineMgrIdOper = null;
     public RecruitSourceTypeEnum recruitSource = null;
     public List<RecruitSourceTypeEnum> recruitSourceValues = null;
     public QueryOperEnum recruitSourceOper = null;
     public String recruitSourceRemark = null;
     public List<String> recruitSourceRemarkValues = null;
     public QueryOperEnum recruitSourceRemarkOper = null;
     public BigDecimal wyBeforeHd = null;
     public List<BigDecimal> wyBeforeHdValues = null;
     public QueryOperEnum wyBeforeHdOper = null;
     public CalDate compEffectDate = null;
     public List<CalDate> compEffectDateValues = null;
     public CalDate compEffectDateFrom = null;
     public CalDate compEffectDateTo = null;
     public QueryOperEnum compEffectDateOper = null;
     public CalDate branchEffectDate = null;
     public List<CalDate> branchEffectDateValues = null;
     public CalDate branchEffectDateFrom = null;
     public CalDate branchEffectDateTo = null;
     public QueryOperEnum branchEffectDateOper = null;
     public CalDate depEffectDate = null;
     public List<CalDate> depEffectDateValues = null;
     public CalDate depEffectDateFrom = null;
     public CalDate depEffectDateTo = null;
     public QueryOperEnum depEffectDateOper = null;
     public CalDate jobTitleEffectDate = null;
     public List<CalDate> jobTitleEffectDateValues = null;
     public CalDate jobTitleEffectDateFrom = null;
     public CalDate jobTitleEffectDateTo = null;
     public QueryOperEnum jobTitleEffectDateOper = null;
     public CalDate jobTpEffectDate = null;
     public List<CalDate> jobTpEffectDateValues = null;
     public CalDate jobTpEffectDateFrom = null;
     public CalDate jobTpEffectDateTo = null;
     public QueryOperEnum jobTpEffectDateOper = null;
     public CalDate empTpEffectDate = null;
     public List<CalDate> empTpEffectDateValues = null;
     public CalDate empTpEffectDateFrom = null;
     public CalDate empTpEffectDateTo = null;
     public QueryOperEnum empTpEffectDateOper = null;
     public WorkInfoRoleEnum role = null;
     public List<WorkInfoRoleEnum> roleValues = null;
     public QueryOperEnum roleOper = null;
     public WorkInfoHrRoleEnum hrRole = null;
     public List<WorkInfoHrRoleEnum> hrRoleValues = null;
     public QueryOperEnum hrRoleOper = null;
     public String serviceCompany = null;
     public List<String> serviceCompanyValues = null;
     public QueryOperEnum serviceCompanyOper = null;
     public String insurComp = null;
     public List<String> insurCompValues = null;
     public QueryOperEnum insurCompOper = null;
     public String idInFesco = null;
     public List<String> idInFescoValues = null;
     public QueryOperEnum idInFescoOper = null;
     public CalDate enrollDate = null;
     public List<CalDate> enrollDateValues = null;
     public CalDate enrollDateFrom = null;
     public CalDate enrollDateTo = null;
     public QueryOperEnum enrollDateOper = null;
     public CalDate weddingDate = null;
     public List<CalDate> weddingDateValues = null;
     public CalDate weddingDateFrom = null;
     public CalDate weddingDateTo = null;
     public QueryOperEnum weddingDateOper = null;
     public String spouseName = null;
     public List<String> spouseNameValues = null;
     public QueryOperEnum spouseNameOper = null;
     public String spouseIdNo = null;
     public List<String> spouseIdNoValues = null;
     public QueryOperEnum spouseIdNoOper = null;
     public String hukouSource = null;
     public List<String> hukouSourceValues = null;
     public QueryOperEnum hukouSourceOper = null;
     public String placeOfBirth = null;
     public List<String> placeOfBirthValues = null;
     public QueryOperEnum placeOfBirthOper = null;
     public BigDecimal height = null;
     public List<BigDecimal> heightValues = null;
     public QueryOperEnum heightOper = null;
     public String fullWorkPhone = null;
     public List<String> fullWorkPhoneValues = null;
     public QueryOperEnum fullWorkPhoneOper = null;
     public String fullPersonalPhone = null;
     public List<String> fullPersonalPhoneValues = null;
     public QueryOperEnum fullPersonalPhoneOper = null;
     public String managerName = null;
     public List<String> managerNameValues = null;
     public QueryOperEnum managerNameOper = null;
     public String reqFileName = null;
     public List<String> reqFileNameValues = null;
     public QueryOperEnum reqFileNameOper = null;
     public LocaleEnum fileLocale = null;
     public List<LocaleEnum> fileLocaleValues = null;
     public QueryOperEnum fileLocaleOper = null;
     /**
      * The four request counters are Integer criteria with only value, list and operator fields.
      * They have no From and To pair like the date columns.
      */
     public Integer reqTotalCount = null;
     public List<Integer> reqTotalCountValues = null;
     public QueryOperEnum reqTotalCountOper = null;
     public Integer reqSuccessCount = null;
     public List<Integer> reqSuccessCountValues = null;
     public QueryOperEnum reqSuccessCountOper = null;
     public Integer reqFailCount = null;
     public List<Integer> reqFailCountValues = null;
     public QueryOperEnum reqFailCountOper = null;
     public Integer reqIgnoreCount = null;
     public List<Integer> reqIgnoreCountValues = null;
     public QueryOperEnum reqIgnoreCountOper = null;
    /**
     * This is the last criteria group: reqState, then the Boolean flags withLve and showCienetCol.
     * After them come resolved objects and nested query beans rather than criteria.
     */
    public AsyncStateFsm reqState = null;
    public List<AsyncStateFsm> reqStateValues = null;
    public QueryOperEnum reqStateOper = null;
    public Boolean withLve = null;
    public List<Boolean> withLveValues = null;
    public QueryOperEnum withLveOper = null;
    public Boolean showCienetCol = null;
    public List<Boolean> showCienetColValues = null;
    public QueryOperEnum showCienetColOper = null;

    /**
     * These six fields have no Values or Oper companions and no initializer, so they default to
     * null and are not criteria groups. They hold Account and TenantMember objects plus uid
     * strings, alongside the updateAccountOid and accountOid criteria.
     */
    public Account updateAccountEbo;
    public TenantMember updateAccountMemberEbo;
    public String updateAccountUid;
    public Account accountEbo;
    public TenantMember accountMemberEbo;
    public String accountUid;

    /**
     * reqSqb holds a whole EmpImpReqQueryBean, so the import request can be filtered by its own
     * columns. Each Sqb field below follows the same shape and starts null.
     */
    public EmpImpReqQueryBean reqSqb = null;

    public BranchOfficeQueryBean branchOfficeSqb = null;

    public DepartmentQueryBean departmentSqb = null;

    public JobTitleQueryBean jobTitleSqb = null;

    public EmpTypeQueryBean employeeTypeSqb = null;

    public AccUserQueryBean accUserSqb = null;

    public CompanyQueryBean companySqb = null;

    /**
     * dotLineMgrSqb is typed EmployeeQueryBean, so its criteria are employee columns rather than
     * those of a dedicated manager bean.
     */
    public EmployeeQueryBean dotLineMgrSqb = null;

    public JobTypeQueryBean jobTypeSqb = null;

    /**
     * depImpReqSqb is typed DepImpReqDataQueryBean, a nested bean over department import request
     * data, alongside the depReqDataOid criterion.
     */
    public DepImpReqDataQueryBean depImpReqSqb = null;

    /**
     * The constructor is protected, so only subclasses such as EmpImpReqDataQueryBean can
     * construct the bean. Every new bean gets an empty orderBy and ascendant set to true, and a
     * caller that wants another ordering must overwrite those inherited fields after construction.
     */
    protected EmpImpReqDataCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
