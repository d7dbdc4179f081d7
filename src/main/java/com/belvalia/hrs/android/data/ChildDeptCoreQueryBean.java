/*
 * Query criteria for the department tree node: each column comes as a single value, a list of
 * values and a QueryOperEnum operator, all null until set. Two nested query beans let criteria on
 * the manager employee and on the parent department be attached. The constructor defaults to an
 * empty orderBy in ascending order.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class ChildDeptCoreQueryBean extends BaseQueryBean {
    public Integer depOid = null;
    public List<Integer> depOidValues = null;
    public QueryOperEnum depOidOper = null;

    /**
     * parent dep
     */
    public Integer parentDepOid = null;
    public List<Integer> parentDepOidValues = null;
    public QueryOperEnum parentDepOidOper = null;

    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;

    /**
     * manager
     */
    public Integer managerOid = null;
    public List<Integer> managerOidValues = null;
    public QueryOperEnum managerOidOper = null;

    /**
     * current dep employee number
     */
    public Integer empNum = null;
    public List<Integer> empNumValues = null;
    public QueryOperEnum empNumOper = null;

    /**
     * child dept employee number include child dept employee number
     */
    public Integer empNumIncChild = null;
    public List<Integer> empNumIncChildValues = null;
    public QueryOperEnum empNumIncChildOper = null;

    /**
     * manager name for ui
     */
    public String managerNameForUi = null;
    public List<String> managerNameForUiValues = null;
    public QueryOperEnum managerNameForUiOper = null;

    /**
     * manager uid
     */
    public String managerUid = null;
    public List<String> managerUidValues = null;
    public QueryOperEnum managerUidOper = null;

    /**
     * Here childDeptList is typed as a String with String values, unlike the list of entities on
     * the entity class.
     */
    public String childDeptList = null;
    public List<String> childDeptListValues = null;
    public QueryOperEnum childDeptListOper = null;


    /**
     * Criteria on the related employee and department records, null until a caller builds one.
     */
    public EmployeeQueryBean managerSqb = null;
    public DepartmentQueryBean parentDepSqb = null;


    /**
     * Protected, so instances come from subclasses such as ChildDeptQueryBean; orderBy and
     * ascendant are declared outside this class.
     */
    protected ChildDeptCoreQueryBean(){
        this.orderBy = "";
        this.ascendant = true;
    }
}
