/*
 * Holds the filter criteria for querying localized task rows as public mutable fields on a
 * BaseQueryBean. Each column, including the file sets and preview URL, has a value, a Values list
 * and a QueryOperEnum operator. createTime and updateTime also have From and To bounds. taskSqb
 * nests criteria for the owning task, and every field starts null.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

public abstract class SystemTaskL10NCoreQueryBean extends BaseQueryBean {

    public Integer localeOid = null;
    public List<Integer> localeOidValues = null;
    public QueryOperEnum localeOidOper = null;

    public Integer taskOid = null;
    public List<Integer> taskOidValues = null;
    public QueryOperEnum taskOidOper = null;

    public LocaleEnum localeValue = null;
    public List<LocaleEnum> localeValueValues = null;
    public QueryOperEnum localeValueOper = null;

    public T3FileSet images = null;
    public List<T3FileSet> imagesValues = null;
    public QueryOperEnum imagesOper = null;

    public T3FileSet attFiles = null;
    public List<T3FileSet> attFilesValues = null;
    public QueryOperEnum attFilesOper = null;

    public String previewUrl = null;
    public List<String> previewUrlValues = null;
    public QueryOperEnum previewUrlOper = null;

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

    /**
     * Typed as SystemTaskQueryBean, the same nested type the sub-task query bean uses for its
     * parent task.
     */
    public SystemTaskQueryBean taskSqb = null;

    protected SystemTaskL10NCoreQueryBean() {
        super();

        // Set after super(), so these sort defaults, an empty orderBy and ascendant true, win over
        // the base constructor.
        super.orderBy = "";
        super.ascendant = true;
    }

}
