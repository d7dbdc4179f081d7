/*
 * Filter and sort settings for user actions, with a value, a Values list and a QueryOperEnum for
 * each of taskId, flowAction and actionComment. All start null. UserActionQueryBean is the
 * concrete subclass.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class UserActionCoreQueryBean extends BaseQueryBean {
    public String                taskId           = null       ;
    public List<String>          taskIdValues     = null       ;
    public QueryOperEnum         taskIdOper       = null       ;
    public String                flowAction       = null       ;
    public List<String>          flowActionValues = null       ;
    public QueryOperEnum         flowActionOper   = null       ;
    public String                actionComment    = null       ;
    public List<String>          actionCommentValues = null       ;
    public QueryOperEnum         actionCommentOper = null       ;

    protected UserActionCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
