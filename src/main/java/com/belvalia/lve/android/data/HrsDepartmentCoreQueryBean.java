/*
 * Criteria for querying departments. Each of depOid, parentDepOid, name and managerOid has a
 * single value, a value list and a QueryOperEnum operator. upperDepSqb nests a further department
 * query bean. Every criterion starts null.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class HrsDepartmentCoreQueryBean extends BaseQueryBean {

    public Integer          depOid                                  = null;
    public List<Integer>    depOidValues                            = null;
    public QueryOperEnum    depOidOper                              = null;
    public Integer          parentDepOid                            = null;
    public List<Integer>    parentDepOidValues                      = null;
    public QueryOperEnum    parentDepOidOper                        = null;
    public String           name                                    = null;
    public List<String>     nameValues                              = null;
    public QueryOperEnum    nameOper                                = null;
    public Integer          managerOid                              = null;
    public List<Integer>    managerOidValues                        = null;
    public QueryOperEnum    managerOidOper                          = null;
    /**
     * Its type is the concrete subclass, so nested criteria can be chained to any depth.
     */
    public HrsDepartmentQueryBean upperDepSqb                       = null;


    protected HrsDepartmentCoreQueryBean() {
        super();
        // Sets the inherited ordering fields: orderBy starts empty and the order is ascending.
        orderBy = "";
        ascendant = true;
    }

}
