/*
 * Holds the filter criteria for querying task records as public mutable fields on a BaseQueryBean.
 * For each task column it keeps a single value, a Values list and a QueryOperEnum operator. The
 * dueDate, createTime and updateTime columns also add From and To bounds. Unlike the sub-task and
 * localized query beans, it nests no other query bean, and all its fields start null.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

public abstract class SystemTaskCoreQueryBean extends BaseQueryBean {

    public Integer taskOid = null;
    public List<Integer> taskOidValues = null;
    public QueryOperEnum taskOidOper = null;

    public TenantTypeEnum tenantType = null;
    public List<TenantTypeEnum> tenantTypeValues = null;
    public QueryOperEnum tenantTypeOper = null;

    public Integer mainTaskOid = null;
    public List<Integer> mainTaskOidValues = null;
    public QueryOperEnum mainTaskOidOper = null;

    /**
     * dueDate uses CalDate while the timestamps use java.util.Date, so the range bounds differ in
     * type from column to column.
     */
    public CalDate dueDate = null;
    public List<CalDate> dueDateValues = null;
    public CalDate dueDateFrom = null;
    public CalDate dueDateTo = null;
    public QueryOperEnum dueDateOper = null;

    public MemberTypeEnum memberType = null;
    public List<MemberTypeEnum> memberTypeValues = null;
    public QueryOperEnum memberTypeOper = null;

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

    public T3FileSet images = null;
    public List<T3FileSet> imagesValues = null;
    public QueryOperEnum imagesOper = null;

    public T3FileSet attFiles = null;
    public List<T3FileSet> attFilesValues = null;
    public QueryOperEnum attFilesOper = null;

    /**
     * previewUrl is matched as a single String and a list of Strings, although the task entity
     * stores it as List<String>.
     */
    public String previewUrl = null;
    public List<String> previewUrlValues = null;
    public QueryOperEnum previewUrlOper = null;

    public String subject = null;
    public List<String> subjectValues = null;
    public QueryOperEnum subjectOper = null;

    public String content = null;
    public List<String> contentValues = null;
    public QueryOperEnum contentOper = null;

    protected SystemTaskCoreQueryBean() {
        super();

        // Sort defaults run after super(), so orderBy becomes empty and ascendant becomes true.
        super.orderBy = "";
        super.ascendant = true;
    }

}
