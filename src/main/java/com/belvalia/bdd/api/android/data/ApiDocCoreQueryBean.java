/*
 * Search criteria for ApiDoc rows, giving each column a value, a value list and an operator, with
 * From/To bounds for the two Date columns.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

public abstract class ApiDocCoreQueryBean extends BaseQueryBean {

    // fields
    public Integer dataOid = null;
    public List<Integer> dataOidValues = null;
    public QueryOperEnum dataOidOper = null;

    public ApiDocTypeEnum docType = null;
    public List<ApiDocTypeEnum> docTypeValues = null;
    public QueryOperEnum docTypeOper = null;

    public T3File docFile = null;
    /**
     * The file column can be matched by T3File values too, in single or list form.
     */
    public List<T3File> docFileValues = null;
    public QueryOperEnum docFileOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom;
    public Date createTimeTo;
    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom;
    public Date updateTimeTo;
    public QueryOperEnum updateTimeOper = null;

    /**
     * Unlike AndReferrerDetailCoreQueryBean, no ordering column is named: orderBy is set to an
     * empty string and ascendant to true.
     */
    protected ApiDocCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }
}
