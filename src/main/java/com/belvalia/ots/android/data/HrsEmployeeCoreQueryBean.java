/*
 * Collects the filter criteria for an employee query: for each employee column it offers a single
 * value, a list of values and a QueryOperEnum, plus a from/to pair for takeOffDate and a nested
 * department query bean. Every criterion starts null, and the constructor sets the inherited sort
 * fields so a fresh bean has an empty orderBy and ascending order.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.List;

public abstract class HrsEmployeeCoreQueryBean extends BaseQueryBean {

    /**
     * Linked account objects and UID, carried with the criteria but not paired with a Values list
     * or operator.
     */
    public Account accountEbo;

    public TenantMember accountMemberEbo;

    public String accountUid;

    /**
     * This triple repeats for every column below: the plain field holds one value, the Values list
     * holds several, and the Oper field holds the operator chosen for that column.
     */
    public Integer empOid = null;

    public List<Integer> empOidValues = null;

    public QueryOperEnum empOidOper = null;

    public String empId = null;

    public List<String> empIdValues = null;

    public QueryOperEnum empIdOper = null;

    public String username = null;

    public List<String> usernameValues = null;

    public QueryOperEnum usernameOper = null;

    public Integer accountOid = null;

    public List<Integer> accountOidValues = null;

    public QueryOperEnum accountOidOper = null;

    public String name = null;

    public List<String> nameValues = null;

    public QueryOperEnum nameOper = null;

    public Integer depOid = null;

    public List<Integer> depOidValues = null;

    public QueryOperEnum depOidOper = null;

    public Integer branchOid = null;

    public List<Integer> branchOidValues = null;

    public QueryOperEnum branchOidOper = null;

    public Integer empTypeOid = null;

    public List<Integer> empTypeOidValues = null;

    public QueryOperEnum empTypeOidOper = null;

    public com.belvalia.hrs.android.data.GenderEnum gender = null;

    public List<com.belvalia.hrs.android.data.GenderEnum> genderValues = null;

    public QueryOperEnum genderOper = null;

    public CalDate takeOffDate = null;

    public List<CalDate> takeOffDateValues = null;

    /**
     * Bounds for takeOffDate; this is the only column here that has a From/To pair.
     */
    public CalDate takeOffDateFrom = null;

    public CalDate takeOffDateTo = null;

    public QueryOperEnum takeOffDateOper = null;

    public String workEmail = null;

    public List<String> workEmailValues = null;

    public QueryOperEnum workEmailOper = null;

    public EmpStateFsm state = null;

    public List<EmpStateFsm> stateValues = null;

    public QueryOperEnum stateOper = null;

    public MaritalStatusEnum maritalStatus = null;

    public List<MaritalStatusEnum> maritalStatusValues = null;

    public QueryOperEnum maritalStatusOper = null;

    public Integer dottedLineMgrOid = null;

    public List<Integer> dottedLineMgrOidValues = null;

    public QueryOperEnum dottedLineMgrOidOper = null;

    public Boolean signByDottedLine = null;

    public List<Boolean> signByDottedLineValues = null;

    public QueryOperEnum signByDottedLineOper = null;

    public String nameForList = null;

    public List<String> nameForListValues = null;

    public QueryOperEnum nameForListOper = null;

    public String nickname = null;

    public List<String> nicknameValues = null;

    public QueryOperEnum nicknameOper = null;

    public String empInfo = null;

    public List<String> empInfoValues = null;

    public QueryOperEnum empInfoOper = null;

    public Boolean subscribeLveReq = null;

    public List<Boolean> subscribeLveReqValues = null;

    public QueryOperEnum subscribeLveReqOper = null;

    public Integer monthOfService = null;

    public List<Integer> monthOfServiceValues = null;

    public QueryOperEnum monthOfServiceOper = null;

    /**
     * Sub Query Bean {@link HrsDepartmentQueryBean} : depSqb
     */
    public HrsDepartmentQueryBean depSqb = null;

    /**
     * Protected, so only subclasses such as HrsEmployeeQueryBean can build it; orderBy and
     * ascendant are not declared in this class and come from BaseQueryBean.
     */
    protected HrsEmployeeCoreQueryBean() {
        orderBy = "";
        ascendant = Boolean.TRUE;
    }

}
