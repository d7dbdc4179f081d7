/*
 * Search criteria for EmpImAccount records, as public fields that all start null. Each of the five
 * columns has a value, a value list and an operator. Two nested query beans hold criteria for the
 * linked employee and the IM account type.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Core QBE class for EmpImAccountEbo.
 */
public abstract class EmpImAccountCoreQueryBean extends BaseQueryBean {
    public Integer dataOid = null;
    public List<Integer> dataOidValues = null;
    public QueryOperEnum dataOidOper = null;
    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;
    public Integer imTypeOid = null;
    public List<Integer> imTypeOidValues = null;
    public QueryOperEnum imTypeOidOper = null;
    public String imAccount = null;
    public List<String> imAccountValues = null;
    public QueryOperEnum imAccountOper = null;
    public String typeName = null;
    public List<String> typeNameValues = null;
    public QueryOperEnum typeNameOper = null;

    public com.belvalia.hrs.android.data.EmployeeQueryBean employeeSqb = null;
    public com.belvalia.hrs.android.data.ImAccountTypeQueryBean imTypeSqb = null;

    /**
     * Resets the inherited sort to an empty orderBy and ascending order for every subclass
     * instance.
     */
    protected EmpImAccountCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
