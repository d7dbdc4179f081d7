/*
 * Holds search criteria for import request education records. Each column gets a value, a value
 * list and a QueryOperEnum operator, and startDate and endDate also get From and To bounds.
 * reqDataSqb nests an EmpImpReqDataQueryBean, so education records can also be filtered by the
 * columns of their data row. All criteria start null.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class EmpImpReqEduCoreQueryBean extends BaseQueryBean {
     /**
      * The three fields of each criterion are independent, so a value and a list for the same
      * column can both be set without any check here.
      */
     public Integer eduOid = null;
     public List<Integer> eduOidValues = null;
     public QueryOperEnum eduOidOper = null;
     public Integer empDataOid = null;
     public List<Integer> empDataOidValues = null;
     public QueryOperEnum empDataOidOper = null;
     public String schoolName = null;
     public List<String> schoolNameValues = null;
     public QueryOperEnum schoolNameOper = null;
     public String schoolNameAlias = null;
     public List<String> schoolNameAliasValues = null;
     public QueryOperEnum schoolNameAliasOper = null;
     public String major = null;
     public List<String> majorValues = null;
     public QueryOperEnum majorOper = null;
     public String majorAlias = null;
     public List<String> majorAliasValues = null;
     public QueryOperEnum majorAliasOper = null;
     /**
      * startDate and endDate are the only columns with range bounds in this bean, and each bound
      * is a separate nullable CalDate.
      */
     public CalDate startDate = null;
     public List<CalDate> startDateValues = null;
     public CalDate startDateFrom = null;
     public CalDate startDateTo = null;
     public QueryOperEnum startDateOper = null;
     public CalDate endDate = null;
     public List<CalDate> endDateValues = null;
     public CalDate endDateFrom = null;
     public CalDate endDateTo = null;
     public QueryOperEnum endDateOper = null;
     public EduDegreeEnum degree = null;
     public List<EduDegreeEnum> degreeValues = null;
     public QueryOperEnum degreeOper = null;
     public String description = null;
     public List<String> descriptionValues = null;
     public QueryOperEnum descriptionOper = null;
     public CountryEnum country = null;
     public List<CountryEnum> countryValues = null;
     public QueryOperEnum countryOper = null;
     public String location = null;
     public List<String> locationValues = null;
     public QueryOperEnum locationOper = null;
     public EducationStatusEnum status = null;
     public List<EducationStatusEnum> statusValues = null;
     public QueryOperEnum statusOper = null;
     public String remark = null;
     public List<String> remarkValues = null;
     public QueryOperEnum remarkOper = null;
     public String schoolNameForList = null;
     public List<String> schoolNameForListValues = null;
     public QueryOperEnum schoolNameForListOper = null;
     public String majorForList = null;
     public List<String> majorForListValues = null;
     public QueryOperEnum majorForListOper = null;

    public EmpImpReqDataQueryBean reqDataSqb = null;

    /**
     * The constructor is protected, so EmpImpReqEduQueryBean is the way to build one. Each
     * instance begins with an empty orderBy and ascendant set to true.
     */
    protected EmpImpReqEduCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
