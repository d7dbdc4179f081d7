/*
 * Search criteria for EmpImpReqAgm records, with one group of public fields per column of the EBO,
 * all starting null. Each column has a value, a list of values and a QueryOperEnum. The three date
 * columns, startDate, endDate and signedDate, also have From and To bounds, while the Money
 * columns fee and penalty get none. reqDataSqb nests criteria for the linked request data.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Core QBE class for EmpImpReqAgmEbo.
 */
public abstract class EmpImpReqAgmCoreQueryBean extends BaseQueryBean {
    public Integer dataOid = null;
    public List<Integer> dataOidValues = null;
    public QueryOperEnum dataOidOper = null;
    public Integer empDataOid = null;
    public List<Integer> empDataOidValues = null;
    public QueryOperEnum empDataOidOper = null;
    public com.belvalia.hrs.android.data.EmpAgreementTypeEnum agreementType = null;
    public List<com.belvalia.hrs.android.data.EmpAgreementTypeEnum> agreementTypeValues = null;
    public QueryOperEnum agreementTypeOper = null;
    public String info = null;
    public List<String> infoValues = null;
    public QueryOperEnum infoOper = null;
    public com.ralvovo.ama.data.CalDate startDate = null;
    public List<com.ralvovo.ama.data.CalDate> startDateValues = null;
    public com.ralvovo.ama.data.CalDate startDateFrom = null;
    public com.ralvovo.ama.data.CalDate startDateTo = null;
    public QueryOperEnum startDateOper = null;
    public com.ralvovo.ama.data.CalDate endDate = null;
    public List<com.ralvovo.ama.data.CalDate> endDateValues = null;
    public com.ralvovo.ama.data.CalDate endDateFrom = null;
    public com.ralvovo.ama.data.CalDate endDateTo = null;
    public QueryOperEnum endDateOper = null;
    public com.ralvovo.ama.data.CalDate signedDate = null;
    public List<com.ralvovo.ama.data.CalDate> signedDateValues = null;
    public com.ralvovo.ama.data.CalDate signedDateFrom = null;
    public com.ralvovo.ama.data.CalDate signedDateTo = null;
    public QueryOperEnum signedDateOper = null;
    public Money fee = null;
    public List<Money> feeValues = null;
    public QueryOperEnum feeOper = null;
    public Money penalty = null;
    public List<Money> penaltyValues = null;
    public QueryOperEnum penaltyOper = null;
    public String remark = null;
    public List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;

    public com.belvalia.hrs.android.data.EmpImpReqDataQueryBean reqDataSqb = null;

    /**
     * Runs after the superclass is initialised, so an empty orderBy and ascendant true are the
     * starting sort settings of every subclass instance.
     */
    protected EmpImpReqAgmCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
