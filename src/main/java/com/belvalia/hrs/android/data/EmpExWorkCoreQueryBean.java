/*
 * Describes search criteria for EmpExWork records as public fields, one group per column of the
 * matching EBO. Each column has a single value, a list of values and a QueryOperEnum operator. The
 * two date columns also have From and To bounds. Every criterion starts null, and employeeSqb
 * nests criteria for the linked employee as an EmployeeQueryBean. The constructor fixes the
 * inherited sort settings, and the empty subclass EmpExWorkQueryBean is the concrete type.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.math.BigDecimal;
import java.util.List;

/**
 * Core QBE class for EmpExWorkEbo.
 */
public abstract class EmpExWorkCoreQueryBean extends BaseQueryBean {
    public Integer workOid = null;
    public List<Integer> workOidValues = null;
    public QueryOperEnum workOidOper = null;
    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;
    public String employerName = null;
    public List<String> employerNameValues = null;
    public QueryOperEnum employerNameOper = null;
    public com.ralvovo.ama.data.CalDate startDate = null;
    public List<com.ralvovo.ama.data.CalDate> startDateValues = null;
    /**
     * Only the date columns carry From/To pairs. workYears, though numeric, has just a value, a
     * list and an operator.
     */
    public com.ralvovo.ama.data.CalDate startDateFrom = null;
    public com.ralvovo.ama.data.CalDate startDateTo = null;
    public QueryOperEnum startDateOper = null;
    public com.ralvovo.ama.data.CalDate endDate = null;
    public List<com.ralvovo.ama.data.CalDate> endDateValues = null;
    public com.ralvovo.ama.data.CalDate endDateFrom = null;
    public com.ralvovo.ama.data.CalDate endDateTo = null;
    public QueryOperEnum endDateOper = null;
    public BigDecimal workYears = null;
    public List<BigDecimal> workYearsValues = null;
    public QueryOperEnum workYearsOper = null;
    public String hrMgrName = null;
    public List<String> hrMgrNameValues = null;
    public QueryOperEnum hrMgrNameOper = null;
    public String hrMgrContact = null;
    public List<String> hrMgrContactValues = null;
    public QueryOperEnum hrMgrContactOper = null;
    public String rptMgrName = null;
    public List<String> rptMgrNameValues = null;
    public QueryOperEnum rptMgrNameOper = null;
    public String rptMgrContact = null;
    public List<String> rptMgrContactValues = null;
    public QueryOperEnum rptMgrContactOper = null;
    public String colleagueName = null;
    public List<String> colleagueNameValues = null;
    public QueryOperEnum colleagueNameOper = null;
    public String colleagueContact = null;
    public List<String> colleagueContactValues = null;
    public QueryOperEnum colleagueContactOper = null;
    public String jobDescription = null;
    public List<String> jobDescriptionValues = null;
    public QueryOperEnum jobDescriptionOper = null;
    public String jobTitle = null;
    public List<String> jobTitleValues = null;
    public QueryOperEnum jobTitleOper = null;
    public String industry = null;
    public List<String> industryValues = null;
    public QueryOperEnum industryOper = null;
    public com.belvalia.hrs.android.data.CountryEnum country = null;
    public List<com.belvalia.hrs.android.data.CountryEnum> countryValues = null;
    public QueryOperEnum countryOper = null;
    public String location = null;
    public List<String> locationValues = null;
    public QueryOperEnum locationOper = null;
    public String remark = null;
    public List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;

    /**
     * Criteria on the related employee are kept as a separate query bean rather than flattened
     * into fields here. Like every other criterion, this one starts null.
     */
    public com.belvalia.hrs.android.data.EmployeeQueryBean employeeSqb = null;

    /**
     * Protected because the class is abstract. The body runs after BaseQueryBean's own
     * initialisation, so every subclass instance starts with orderBy as an empty string and
     * ascendant true.
     */
    protected EmpExWorkCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
