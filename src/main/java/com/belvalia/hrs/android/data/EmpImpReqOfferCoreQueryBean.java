/*
 * Carries search criteria for EmpImpReqOffer. Each column has a single-value field, a list field
 * and a QueryOperEnum field, and each of the five date columns also gets From and To bounds. All
 * criteria start null, three nested query beans are typed EmpImpReqDataQueryBean,
 * JobTitleQueryBean and EmpTypeQueryBean, and the constructor sets the inherited sort fields. The
 * class holds data only; EmpImpReqOfferQueryBean is the concrete type.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class EmpImpReqOfferCoreQueryBean
    extends BaseQueryBean
{
    /**
     * Java mapping: EmpImpReqOffer.dataOid
     */
    public Integer dataOid = null;
    /**
     * Each column's list field has the same element type as its single-value field, here Integer.
     */
    public java.util.List<Integer> dataOidValues = null;
    public QueryOperEnum dataOidOper = null;

    /**
     * Java mapping: EmpImpReqOffer.empDataOid
     */
    public Integer empDataOid = null;
    public java.util.List<Integer> empDataOidValues = null;
    public QueryOperEnum empDataOidOper = null;

    /**
     * Java mapping: EmpImpReqOffer.empTypeOid
     */
    public Integer empTypeOid = null;
    /**
     * empTypeOid and jobTitleOid are plain Integer criteria; the nested empTypeSqb and jobTitleSqb
     * beans are separate fields that nothing in this class ties to them.
     */
    public java.util.List<Integer> empTypeOidValues = null;
    public QueryOperEnum empTypeOidOper = null;

    /**
     * Java mapping: EmpImpReqOffer.jobTitleOid
     */
    public Integer jobTitleOid = null;
    public java.util.List<Integer> jobTitleOidValues = null;
    public QueryOperEnum jobTitleOidOper = null;

    /**
     * Java mapping: EmpImpReqOffer.workCity
     */
    public String workCity = null;
    public java.util.List<String> workCityValues = null;
    public QueryOperEnum workCityOper = null;

    /**
     * Java mapping: EmpImpReqOffer.payrollUnit
     */
    public String payrollUnit = null;
    public java.util.List<String> payrollUnitValues = null;
    public QueryOperEnum payrollUnitOper = null;

    /**
     * Java mapping: EmpImpReqOffer.contractStartDate
     */
    public CalDate contractStartDate = null;
    public java.util.List<CalDate> contractStartDateValues = null;
    /**
     * From and To appear only on the CalDate columns: contractStartDate, contractEndDate,
     * signedDate, renewDate and promotDate.
     */
    public CalDate contractStartDateFrom = null;
    public CalDate contractStartDateTo = null;
    public QueryOperEnum contractStartDateOper = null;

    /**
     * Java mapping: EmpImpReqOffer.contractEndDate
     */
    public CalDate contractEndDate = null;
    public java.util.List<CalDate> contractEndDateValues = null;
    public CalDate contractEndDateFrom = null;
    public CalDate contractEndDateTo = null;
    public QueryOperEnum contractEndDateOper = null;

    /**
     * Java mapping: EmpImpReqOffer.contractType
     */
    public ContractTypeEnum contractType = null;
    /**
     * Typed by ContractTypeEnum, so listed values are enum constants.
     */
    public java.util.List<ContractTypeEnum> contractTypeValues = null;
    public QueryOperEnum contractTypeOper = null;

    /**
     * Java mapping: EmpImpReqOffer.probationDays
     */
    public Integer probationDays = null;
    /**
     * probationDays is numeric but, unlike the dates, has no From or To bounds, only a list and an
     * operator.
     */
    public java.util.List<Integer> probationDaysValues = null;
    public QueryOperEnum probationDaysOper = null;

    /**
     * Java mapping: EmpImpReqOffer.signedDate
     */
    public CalDate signedDate = null;
    public java.util.List<CalDate> signedDateValues = null;
    public CalDate signedDateFrom = null;
    public CalDate signedDateTo = null;
    public QueryOperEnum signedDateOper = null;

    /**
     * Java mapping: EmpImpReqOffer.remark
     */
    public String remark = null;
    public java.util.List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;

    /**
     * Java mapping: EmpImpReqOffer.renewDate
     */
    public CalDate renewDate = null;
    public java.util.List<CalDate> renewDateValues = null;
    public CalDate renewDateFrom = null;
    public CalDate renewDateTo = null;
    public QueryOperEnum renewDateOper = null;

    /**
     * Java mapping: EmpImpReqOffer.timeAfter2008
     */
    public String timeAfter2008 = null;
    /**
     * timeAfter2008 is a String column, so its criteria are Strings, not dates.
     */
    public java.util.List<String> timeAfter2008Values = null;
    public QueryOperEnum timeAfter2008Oper = null;

    /**
     * Java mapping: EmpImpReqOffer.promotDate
     */
    public CalDate promotDate = null;
    public java.util.List<CalDate> promotDateValues = null;
    public CalDate promotDateFrom = null;
    public CalDate promotDateTo = null;
    public QueryOperEnum promotDateOper = null;

    /**
     * Java mapping: EmpImpReqOffer.promotDateRemark
     */
    public String promotDateRemark = null;
    public java.util.List<String> promotDateRemarkValues = null;
    public QueryOperEnum promotDateRemarkOper = null;

    /**
     * Java mapping: EmpImpReqOffer.showCienetCol
     */
    public Boolean showCienetCol = null;
    /**
     * A Boolean column still gets a list field, which can list both true and false.
     */
    public java.util.List<Boolean> showCienetColValues = null;
    public QueryOperEnum showCienetColOper = null;

    // Transient Variables
    public com.belvalia.hrs.android.data.EmpImpReqDataQueryBean reqDataSqb = null;
    public com.belvalia.hrs.android.data.JobTitleQueryBean jobTitleSqb = null;
    public com.belvalia.hrs.android.data.EmpTypeQueryBean empTypeSqb = null;

    /**
     * Protected in an abstract class, so instances come only from subclasses. The body runs after
     * BaseQueryBean's constructor and so replaces its values for orderBy and ascendant.
     */
    protected EmpImpReqOfferCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
