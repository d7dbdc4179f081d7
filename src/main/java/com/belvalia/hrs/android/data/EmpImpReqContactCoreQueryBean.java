/*
 * Search criteria for EmpImpReqContact records. Each of the seven columns has a value, a value
 * list and a QueryOperEnum, all null at first and with no range bounds. reqDataSqb holds criteria
 * on the linked request data.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Core QBE class for EmpImpReqContactEbo.
 */
public abstract class EmpImpReqContactCoreQueryBean extends BaseQueryBean {
    public Integer dataOid = null;
    public List<Integer> dataOidValues = null;
    public QueryOperEnum dataOidOper = null;
    public Integer empDataOid = null;
    public List<Integer> empDataOidValues = null;
    public QueryOperEnum empDataOidOper = null;
    public com.belvalia.hrs.android.data.RelationshipEnum relationship = null;
    public List<com.belvalia.hrs.android.data.RelationshipEnum> relationshipValues = null;
    public QueryOperEnum relationshipOper = null;
    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;
    public String idNo = null;
    public List<String> idNoValues = null;
    public QueryOperEnum idNoOper = null;
    public String phone = null;
    public List<String> phoneValues = null;
    public QueryOperEnum phoneOper = null;
    public String address = null;
    public List<String> addressValues = null;
    public QueryOperEnum addressOper = null;

    public com.belvalia.hrs.android.data.EmpImpReqDataQueryBean reqDataSqb = null;

    /**
     * Starts every subclass instance with an empty orderBy and ascending order, set after the
     * superclass has been initialised.
     */
    protected EmpImpReqContactCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
