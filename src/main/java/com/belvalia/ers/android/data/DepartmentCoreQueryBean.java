/*
 * Holds optional filters for a department query. Each field comes as a single value, a value list
 * and a QueryOperEnum operator, and all stay null until a caller sets them.
 */
package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class DepartmentCoreQueryBean extends BaseQueryBean {
    public Integer depOid = null;
    public List<Integer> depOidValues = null;
    public QueryOperEnum depOidOper = null;

    public String depId = null;
    public List<String> depIdValues = null;
    public QueryOperEnum depIdOper = null;

    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;

    public Integer managerOid = null;
    public List<Integer> managerOidValues = null;
    public QueryOperEnum managerOidOper = null;

    public Integer parentDepOid = null;
    public List<Integer> parentDepOidValues = null;
    public QueryOperEnum parentDepOidOper = null;

    /**
     * Starts with an empty orderBy and ascending order; both fields are inherited from
     * BaseQueryBean.
     */
    protected DepartmentCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
