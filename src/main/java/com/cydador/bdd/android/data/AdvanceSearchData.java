/*
 * Holds the criteria of an advanced search as public mutable fields: free-text content, an app
 * code, creator and assignee ids and names, update-time and due-date ranges, a status with its
 * display name, and a post id. Being Serializable, a filled instance can be passed whole.
 */
package com.cydador.bdd.android.data;

import com.belvalia.bdc.android.data.SvcItemStatusEnum;

import java.io.Serializable;
import java.util.Date;

public class AdvanceSearchData implements Serializable {
    public String content;
    public String appCode;
    public String creatorUid;
    public Date updateTimeFrom;
    public Date updateTimeTo;

    public String creatorName;
    public Date dueDateFrom;
    public Date dueDateTo;
    public String assigneeUid;
    public String assigneeName;
    public SvcItemStatusEnum status;
    public String statusName;
    public Integer postId;


    @Override
    public String toString() {
        // Prints every field in declaration order. Null fields print as null. Dates use
        // Date.toString. Only content, appCode and creatorUid are wrapped in quotes.
        return "AdvanceSearchData{" +
                "content='" + content + '\'' +
                ", appCode='" + appCode + '\'' +
                ", creatorUid='" + creatorUid + '\'' +
                ", updateTimeFrom=" + updateTimeFrom +
                ", updateTimeTo=" + updateTimeTo +
                ", creatorName=" + creatorName +
                ", dueDateFrom=" + dueDateFrom +
                ", dueDateTo=" + dueDateTo +
                ", assigneeUid=" + assigneeUid +
                ", assigneeName=" + assigneeName +
                ", status=" + status +
                ", statusName=" + statusName +
                ", postId=" + postId +
                '}';
    }
}
