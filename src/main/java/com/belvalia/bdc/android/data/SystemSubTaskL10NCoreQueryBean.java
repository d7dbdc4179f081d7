/*
 * Holds the filter criteria for querying localized sub-task rows as public mutable fields on a
 * BaseQueryBean. Each column has a value, a Values list and a QueryOperEnum operator, and the two
 * timestamp columns add From and To bounds. subTaskSqb nests criteria for the owning sub-task. All
 * fields start null.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class SystemSubTaskL10NCoreQueryBean extends BaseQueryBean {

    public Integer localeOid = null;
    public List<Integer> localeOidValues = null;
    public QueryOperEnum localeOidOper = null;

    public Integer subTaskOid = null;
    public List<Integer> subTaskOidValues = null;
    public QueryOperEnum subTaskOidOper = null;

    public LocaleEnum localeValue = null;
    public List<LocaleEnum> localeValueValues = null;
    public QueryOperEnum localeValueOper = null;

    public String subject = null;
    public List<String> subjectValues = null;
    public QueryOperEnum subjectOper = null;

    public String content = null;
    public List<String> contentValues = null;
    public QueryOperEnum contentOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    public SystemSubTaskQueryBean subTaskSqb = null;

    protected SystemSubTaskL10NCoreQueryBean() {
        super();

        // Sort defaults are set after super(), so an empty orderBy and ascendant true replace
        // whatever the base constructor chose.
        super.orderBy = "";
        super.ascendant = true;
    }

}
