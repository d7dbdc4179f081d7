/*
 * Carries the filter for EmailTemplate queries, giving each column a single value, a list of
 * values and a QueryOperEnum. updateTime also gets From and To bounds. Every field starts null.
 * The constructor sets only the inherited sort fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

abstract public class EmailTemplateCoreQueryBean extends BaseQueryBean {
    public String emailKey = null;
    public List<String> emailKeyValues = null;
    public QueryOperEnum emailKeyOper = null;
    public LocaleEnum emailLocale = null;
    public List<LocaleEnum> emailLocaleValues = null;
    public QueryOperEnum emailLocaleOper = null;
    public String appCode = null;
    public List<String> appCodeValues = null;
    public QueryOperEnum appCodeOper = null;
    public String subject = null;
    public List<String> subjectValues = null;
    public QueryOperEnum subjectOper = null;
    /**
     * Even the T3File column follows the same pattern of value, list and operator.
     */
    public T3File contentTemplate = null;
    public List<T3File> contentTemplateValues = null;
    public QueryOperEnum contentTemplateOper = null;
    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;
    
    /**
     * Protected, so it is reached only through subclasses. Sets orderBy to an empty string and
     * ascendant to true.
     */
    protected EmailTemplateCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
