/*
 * Carries search criteria for EmpImpReqIm, with a single value, a value list and an operator for
 * each column, all null at first. Nested EmpImpReqDataQueryBean and ImAccountTypeQueryBean fields
 * sit beside them, and EmpImpReqImQueryBean is the concrete type.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class EmpImpReqImCoreQueryBean
    extends BaseQueryBean
{
    /**
     * Java mapping: EmpImpReqIm.imOid
     */
    public Integer imOid = null;
    public java.util.List<Integer> imOidValues = null;
    public QueryOperEnum imOidOper = null;

    /**
     * Java mapping: EmpImpReqIm.empDataOid
     */
    public Integer empDataOid = null;
    public java.util.List<Integer> empDataOidValues = null;
    public QueryOperEnum empDataOidOper = null;

    /**
     * Java mapping: EmpImpReqIm.imTypeOid
     */
    public Integer imTypeOid = null;
    public java.util.List<Integer> imTypeOidValues = null;
    public QueryOperEnum imTypeOidOper = null;

    /**
     * Java mapping: EmpImpReqIm.imAccount
     */
    public String imAccount = null;
    public java.util.List<String> imAccountValues = null;
    public QueryOperEnum imAccountOper = null;

    // Transient Variables
    public com.belvalia.hrs.android.data.EmpImpReqDataQueryBean reqDataSqb = null;
    public com.belvalia.hrs.android.data.ImAccountTypeQueryBean imTypeSqb = null;

    /**
     * Runs after the BaseQueryBean constructor, so these values replace any defaults it gave the
     * inherited sort fields.
     */
    protected EmpImpReqImCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
