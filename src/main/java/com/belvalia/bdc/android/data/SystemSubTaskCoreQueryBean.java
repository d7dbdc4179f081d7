/*
 * Holds the filter criteria for querying sub-task records as public mutable fields, and inherits
 * its sort settings from BaseQueryBean. Each column gets a value field, a Values list and an Oper
 * field of QueryOperEnum. The dueDate, createTime and updateTime columns also get From and To
 * bounds. Every field starts as null, and the constructor fixes the inherited sort fields.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

public abstract class SystemSubTaskCoreQueryBean extends BaseQueryBean {

    /**
     * The sub-task key column. Like every group below, the value, list and operator are
     * independent fields, so setting one leaves the others null.
     */
    public Integer subTaskOid = null;
    public List<Integer> subTaskOidValues = null;
    public QueryOperEnum subTaskOidOper = null;

    public Integer taskOid = null;
    public List<Integer> taskOidValues = null;
    public QueryOperEnum taskOidOper = null;

    /**
     * dueDate and its bounds use CalDate, while createTime and updateTime use java.util.Date.
     */
    public CalDate dueDate = null;
    public List<CalDate> dueDateValues = null;
    public CalDate dueDateFrom = null;
    public CalDate dueDateTo = null;
    public QueryOperEnum dueDateOper = null;

    public MemberTypeEnum memberType = null;
    public List<MemberTypeEnum> memberTypeValues = null;
    public QueryOperEnum memberTypeOper = null;

    public T3FileSet images = null;
    public List<T3FileSet> imagesValues = null;
    public QueryOperEnum imagesOper = null;

    public T3FileSet attFiles = null;
    public List<T3FileSet> attFilesValues = null;
    public QueryOperEnum attFilesOper = null;

    public String previewUrl = null;
    public List<String> previewUrlValues = null;
    public QueryOperEnum previewUrlOper = null;

    public PrivacyEnum privacy = null;
    public List<PrivacyEnum> privacyValues = null;
    public QueryOperEnum privacyOper = null;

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

    public String subject = null;
    public List<String> subjectValues = null;
    public QueryOperEnum subjectOper = null;

    public String content = null;
    public List<String> contentValues = null;
    public QueryOperEnum contentOper = null;

    /**
     * Nested criteria object for the parent task, typed as SystemTaskQueryBean; it stays null
     * unless a caller assigns one.
     */
    public SystemTaskQueryBean taskSqb = null;

    protected SystemSubTaskCoreQueryBean() {
        super();

        // These run after super(), so an empty orderBy and ascendant true replace whatever the
        // base constructor set.
        super.orderBy = "";
        super.ascendant = true;
    }

}
