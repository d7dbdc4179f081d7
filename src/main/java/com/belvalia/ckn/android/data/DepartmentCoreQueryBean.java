/*
 * Carries department search criteria: each of the five columns has a single value, a value list
 * and a QueryOperEnum operator, all null at first. The protected constructor resets the inherited
 * sort to an empty orderBy in ascending order, and only subclasses can be instantiated.
 */
package com.belvalia.ckn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Core EBO/QueryBean for Department
 *
 */
public abstract class DepartmentCoreQueryBean extends BaseQueryBean {

    /**
     * Ebo.depOid: Integer
     */
    public Integer depOid = null;

    /**
     * List-valued form of depOid; each column below follows the same value, list and operator
     * pattern.
     */
    public List<Integer> depOidValues = null;
    public QueryOperEnum depOidOper = null;

    /**
     * Ebo.depId: String
     */
    public String depId = null;

    public List<String> depIdValues = null;
    public QueryOperEnum depIdOper = null;

    /**
     * Ebo.name: String
     */
    public String name = null;

    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;

    /**
     * Ebo.managerOid: Integer
     */
    public Integer managerOid = null;

    public List<Integer> managerOidValues = null;
    public QueryOperEnum managerOidOper = null;

    /**
     * Ebo.parentDepOid: Integer
     */
    public Integer parentDepOid = null;

    public List<Integer> parentDepOidValues = null;
    public QueryOperEnum parentDepOidOper = null;


    protected DepartmentCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

}
