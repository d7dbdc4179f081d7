/*
 * Carries search criteria for the EmpImpReqExWork table. Every column has a single-value field, a
 * list field and a QueryOperEnum field, and the two date columns also have From and To bounds.
 * Every criterion starts null, and the protected constructor sets the inherited sort settings. The
 * class holds data only; the code that reads these fields is outside it, and
 * EmpImpReqExWorkQueryBean is the concrete type to instantiate.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class EmpImpReqExWorkCoreQueryBean
    extends BaseQueryBean
{
    /**
     * Java mapping: EmpImpReqExWork.dataOid
     */
    public Integer dataOid = null;
    /**
     * The list form lets a criterion hold several dataOid values at once; the three dataOid fields
     * share a name prefix, a pattern every column here follows.
     */
    public java.util.List<Integer> dataOidValues = null;
    /**
     * Operator kept with this column's criteria; it stays null until a caller sets one.
     */
    public QueryOperEnum dataOidOper = null;

    /**
     * Java mapping: EmpImpReqExWork.empDataOid
     */
    public Integer empDataOid = null;
    public java.util.List<Integer> empDataOidValues = null;
    public QueryOperEnum empDataOidOper = null;

    /**
     * Java mapping: EmpImpReqExWork.employerName
     */
    public String employerName = null;
    public java.util.List<String> employerNameValues = null;
    public QueryOperEnum employerNameOper = null;

    /**
     * Java mapping: EmpImpReqExWork.startDate
     */
    public CalDate startDate = null;
    public java.util.List<CalDate> startDateValues = null;
    /**
     * Only startDate and endDate get a From and To pair, a lower and upper date for the column; no
     * other column here has them.
     */
    public CalDate startDateFrom = null;
    public CalDate startDateTo = null;
    public QueryOperEnum startDateOper = null;

    /**
     * Java mapping: EmpImpReqExWork.endDate
     */
    public CalDate endDate = null;
    public java.util.List<CalDate> endDateValues = null;
    public CalDate endDateFrom = null;
    public CalDate endDateTo = null;
    public QueryOperEnum endDateOper = null;

    /**
     * Java mapping: EmpImpReqExWork.jobDescription
     */
    public String jobDescription = null;
    public java.util.List<String> jobDescriptionValues = null;
    public QueryOperEnum jobDescriptionOper = null;

    /**
     * Java mapping: EmpImpReqExWork.jobTitle
     */
    public String jobTitle = null;
    public java.util.List<String> jobTitleValues = null;
    public QueryOperEnum jobTitleOper = null;

    /**
     * Java mapping: EmpImpReqExWork.industry
     */
    public String industry = null;
    public java.util.List<String> industryValues = null;
    public QueryOperEnum industryOper = null;

    /**
     * Java mapping: EmpImpReqExWork.hrMgrName
     */
    public String hrMgrName = null;
    public java.util.List<String> hrMgrNameValues = null;
    public QueryOperEnum hrMgrNameOper = null;

    /**
     * Java mapping: EmpImpReqExWork.hrMgrContact
     */
    public String hrMgrContact = null;
    public java.util.List<String> hrMgrContactValues = null;
    public QueryOperEnum hrMgrContactOper = null;

    /**
     * Java mapping: EmpImpReqExWork.rptMgrName
     */
    public String rptMgrName = null;
    public java.util.List<String> rptMgrNameValues = null;
    public QueryOperEnum rptMgrNameOper = null;

    /**
     * Java mapping: EmpImpReqExWork.rptMgrContact
     */
    public String rptMgrContact = null;
    public java.util.List<String> rptMgrContactValues = null;
    public QueryOperEnum rptMgrContactOper = null;

    /**
     * Java mapping: EmpImpReqExWork.colleagueName
     */
    public String colleagueName = null;
    public java.util.List<String> colleagueNameValues = null;
    public QueryOperEnum colleagueNameOper = null;

    /**
     * Java mapping: EmpImpReqExWork.colleagueContact
     */
    public String colleagueContact = null;
    public java.util.List<String> colleagueContactValues = null;
    public QueryOperEnum colleagueContactOper = null;

    /**
     * Java mapping: EmpImpReqExWork.country
     */
    public CountryEnum country = null;
    /**
     * Typed by CountryEnum like the country field, so only enum constants can be listed.
     */
    public java.util.List<CountryEnum> countryValues = null;
    public QueryOperEnum countryOper = null;

    /**
     * Java mapping: EmpImpReqExWork.location
     */
    public String location = null;
    public java.util.List<String> locationValues = null;
    public QueryOperEnum locationOper = null;

    /**
     * Java mapping: EmpImpReqExWork.remark
     */
    public String remark = null;
    public java.util.List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;

    // Transient Variables
    public com.belvalia.hrs.android.data.EmpImpReqDataQueryBean reqDataSqb = null;

    /**
     * Protected in an abstract class, so instances come only through a subclass such as
     * EmpImpReqExWorkQueryBean. The body runs after the BaseQueryBean constructor, so these two
     * assignments replace whatever that constructor gave orderBy and ascendant.
     */
    protected EmpImpReqExWorkCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
