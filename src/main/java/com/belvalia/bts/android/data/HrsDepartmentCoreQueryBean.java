/*
 * Query criteria for departments. Each column pairs a single value, a list of values and a
 * QueryOperEnum operator, all null until set, and upperDepSqb nests criteria for the upper
 * department.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class HrsDepartmentCoreQueryBean extends BaseQueryBean {

    public Integer depOid = null;
    public List<Integer> depOidValues = null;
    public QueryOperEnum depOidOper = null;

    public Integer parentDepOid = null;
    public List<Integer> parentDepOidValues = null;
    public QueryOperEnum parentDepOidOper = null;

    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;

    public Integer managerOid = null;
    public List<Integer> managerOidValues = null;
    public QueryOperEnum managerOidOper = null;

    public HrsDepartmentQueryBean upperDepSqb = null;

    /**
     * Defaults to an empty orderBy in ascending order; both fields are inherited from
     * BaseQueryBean.
     */
    protected HrsDepartmentCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }

}
