/*
 * Query criteria for detail-cache records. For each column it carries a single value, a list of
 * values and a QueryOperEnum, and createTime also has From and To bounds.
 * SvcItemDetailCacheQueryBean extends it unchanged.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class SvcItemDetailCacheCoreQueryBean extends BaseQueryBean {

    public String itemKey = null;
    public List<String> itemKeyValues = null;
    public QueryOperEnum itemKeyOper = null;
    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    public AppCodeTypeEnum appCodeType = null;
    public List<AppCodeTypeEnum> appCodeTypeValues = null;
    public QueryOperEnum appCodeTypeOper = null;
    public String tblName = null;
    public List<String> tblNameValues = null;
    public QueryOperEnum tblNameOper = null;
    public String appRecordId = null;
    public List<String> appRecordIdValues = null;
    public QueryOperEnum appRecordIdOper = null;
    public String value = null;
    public List<String> valueValues = null;
    public QueryOperEnum valueOper = null;

    /**
     * Only createTime has createTimeFrom and createTimeTo, alongside its single value and its
     * value list.
     */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    /**
     * Protected, so it runs only through subclasses. After the base constructor it sets the
     * inherited orderBy to an empty string and ascendant to true.
     */
    protected SvcItemDetailCacheCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
