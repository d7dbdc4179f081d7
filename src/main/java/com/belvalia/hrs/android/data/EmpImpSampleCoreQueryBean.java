/*
 * Carries search criteria for EmpImpSample, with a single value, a list and an operator for the
 * oid, the locale and fileName; the file content itself has no criteria.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class EmpImpSampleCoreQueryBean
    extends BaseQueryBean
{
    /**
     * Oid
     */
    public Integer sampleOid = null;
    public java.util.List<Integer> sampleOidValues = null;
    public QueryOperEnum sampleOidOper = null;

    /**
     * File Locale
     */
    public LocaleEnum fileLocale = null;
    public java.util.List<LocaleEnum> fileLocaleValues = null;
    public QueryOperEnum fileLocaleOper = null;

    /**
     * File Name
     */
    public String fileName = null;
    public java.util.List<String> fileNameValues = null;
    public QueryOperEnum fileNameOper = null;

    /**
     * Runs after BaseQueryBean's constructor, replacing its values for the two sort fields.
     */
    protected EmpImpSampleCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
