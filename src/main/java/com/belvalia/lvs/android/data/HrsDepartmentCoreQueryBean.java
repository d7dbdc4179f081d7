/*
 * Department query criteria. Each column has a single value, a list of values and a QueryOperEnum
 * operator, and all of them stay null until set. upperDepSqb holds a nested department query bean.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class HrsDepartmentCoreQueryBean extends BaseQueryBean {
    /**
    Department OID
     */
    public Integer depOid = null;
    public java.util.List<Integer> depOidValues = null;
    public QueryOperEnum depOidOper = null;
    /**
    Parent Department OID
     */
    public Integer parentDepOid = null;
    public java.util.List<Integer> parentDepOidValues = null;
    public QueryOperEnum parentDepOidOper = null;
    /**
    Name
     */
    public String name = null;
    public java.util.List<String> nameValues = null;
    public QueryOperEnum nameOper = null;
    /**
    Manager OID
     */
    public Integer managerOid = null;
    public java.util.List<Integer> managerOidValues = null;
    public QueryOperEnum managerOidOper = null;

    public HrsDepartmentQueryBean upperDepSqb = null;

    /**
     * Protected, so instances come from subclasses; after the base constructor it sets an empty
     * orderBy and ascending order.
     */
    protected HrsDepartmentCoreQueryBean() {
        super();

        orderBy = "";
        ascendant = true;
    }
}
