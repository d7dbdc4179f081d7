/*
 * Renders one log entry as a row: a time label and a message built from the log's id, its text
 * parameters and an actor name. initData stores the entry and the group id, formats the time, and
 * then calls getAllLogMessage. That method picks the actor name through getBizGroupInfo and
 * isBizGroupAdmin, selects a string resource by logId, and fills it with the name plus a parameter
 * or a service name from getServiceName. groupDao must be injected before initData runs, because
 * the name lookup queries it.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.ItemLogEbo;
import com.belvalia.bdt.android.data.MemberTypeEnum;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.Date;

public class BDDServiceLogItemView extends LinearLayout {

    protected TextView logMessage;
    protected TextView logTime;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    protected GroupDao groupDao;

    /**
     * Set by initData and read by getAllLogMessage, so a row reused by an adapter renders the
     * entry that was passed to it last.
     */
    private ItemLogEbo logEbo;
    private String tid;

    private Context context;

    public BDDServiceLogItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A null entry returns early and leaves the texts from the row's previous use on screen.
     */
    protected void initData(String tid, ItemLogEbo logEbo) {
        if (logEbo == null)
            return;
        this.logEbo = logEbo;
        this.tid = tid;
        if (logEbo.logTime != null) {
            // Entries from today are shown with TIME_FORMAT_1 and older ones with TIME_FORMAT_2; a
            // missing time clears the label instead of keeping a recycled value.
            if (DateUtil.isSameDay(new Date(), logEbo.logTime)) {
                logTime.setText(DateUtil.getFormatedTime(context, logEbo.logTime, DateUtil.TIME_FORMAT_1));
            } else {
                logTime.setText(DateUtil.getFormatedTime(context, logEbo.logTime, DateUtil.TIME_FORMAT_2));
            }
        } else {
            logTime.setText("");
        }

        logMessage.setText(getAllLogMessage());
    }

    /**
     * For the actor name, if the tid has business group data whose group user type is not Admin,
     * the group's name is shown. Otherwise the editor's display name is used, or "" when there is
     * no editor uid.
     */
    private CharSequence getAllLogMessage(){
        String groupName;
        String message = "";

        DispGroupData grpInfo = getBizGroupInfo();
        if(grpInfo != null && !isBizGroupAdmin())
            groupName = getBizGroupDisplayName();
        else if (!StringUtil.isEmpty(logEbo.editorUid)) {
            groupName = displayNameRetriever.obtainDisplayName(tid, logEbo.editorUid, "A1143");
        } else {
            groupName = "";
        }

        // Each recognised logId chooses a string resource; 11600 and 11802 share createSvcItem,
        // and an unknown id falls through to the bare name.
        if ("11600".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_createSvcItem, groupName, getServiceName(logEbo.appCode));
        } else if ("11601".equals(logEbo.logId)) {
            String subject = "";

            if (logEbo.textParams != null && !logEbo.textParams.isEmpty()) {
                // A null or empty textParams list leaves the subject empty.
                subject = logEbo.textParams.get(0);
            }

            message = context.getString(R.string.bdd_system_common_txt_changeSubject, groupName, subject);
        } else if ("11602".equals(logEbo.logId)) {
            // textParams[0] is either the All marker, the Multiple marker or an assignee id; with
            // no parameters the message stays "", so the row shows an empty message.
            if (logEbo.textParams != null && logEbo.textParams.size() > 0) {
                if (MemberTypeEnum.All.toString().equals((logEbo.textParams.get(0).toString()))) {
                    message = context.getString(R.string.bdd_system_common_txt_changeAssigneeAll, groupName);
                } else if (MemberTypeEnum.Multiple.toString().equals((logEbo.textParams.get(0).toString()))) {
                    message = context.getString(R.string.bdd_system_common_txt_changeAssigneeMulti, groupName);
                } else {
                    message = context.getString(R.string.bdd_system_common_txt_changeAssignee, groupName,
                            displayNameRetriever.obtainDisplayName(tid, logEbo.textParams.get(0), "A1144"));
                }
            }
        } else if ("11603".equals(logEbo.logId)) {
            String dueDate = "";
            if (logEbo.textParams != null && !logEbo.textParams.isEmpty()) {
                dueDate = logEbo.textParams.get(0);
            }

            // A missing parameter still reaches the parser as an empty string; the date is
            // expected in "yyyy-MM-dd" form and is shown with TIME_FORMAT_3.
            Date parseDueDate = DateUtil.parseDateWithZoneFromString(dueDate, "yyyy-MM-dd");
            String formatedDue = DateUtil.getFormatedTime(context, parseDueDate, DateUtil.TIME_FORMAT_3);

            message = context.getString(R.string.bdd_system_common_txt_changeDue, groupName, formatedDue);
        } else if ("11604".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_removeDue, groupName);
        } else if ("11605".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_discardTask, groupName);
        } else if ("11606".equals(logEbo.logId)) {
            String dueTime = "";
            if (logEbo.textParams != null && !logEbo.textParams.isEmpty()) {
                dueTime = logEbo.textParams.get(0);
            }

            // Works like the due-date case, but the parameter carries a time of day and is shown
            // with TIME_FORMAT_10.
            Date parseDueTime = DateUtil.parseDateWithZoneFromString(dueTime, "yyyy-MM-dd HH:mm");
            String formatedDue = DateUtil.getFormatedTime(context, parseDueTime, DateUtil.TIME_FORMAT_10);

            message = context.getString(R.string.bdd_system_common_txt_changeDueTime, groupName, formatedDue);
        } else if ("11607".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_removeDueTime, groupName);
        } else if ("11800".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_changeAttach, groupName);
        } else if ("11801".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_changeViewPrivacy, groupName);
        } else if ("7700".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_createEvent, groupName,
                    getServiceName(logEbo.appCode));
        } else if ("7701".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_editEvent, groupName,
                    getServiceName(logEbo.appCode));
        } else if ("7702".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_discardEvent, groupName,
                    getServiceName(logEbo.appCode));
        } else if ("11802".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_createSvcItem, groupName,
                    getServiceName(logEbo.appCode));
        } else if ("11803".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_editSvcItem, groupName,
                    getServiceName(logEbo.appCode));
        } else if ("11804".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_discardSvcItem, groupName,
                    getServiceName(logEbo.appCode));
        } else if ("11805".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_uploadSvcItem, groupName,
                    getServiceName(logEbo.appCode));
        } else if ("11806".equals(logEbo.logId)) {
            message = context.getString(R.string.bdd_system_common_txt_closeSvcItem, groupName,
                    getServiceName(logEbo.appCode));
        } else {
            message = groupName;
        }
        // The bold range covers the first groupName.length() characters, clipped to the message
        // length. For example, name "Ann" with message "Ann created a Task" bolds 0..3, and an
        // empty message gives 0..0 without an exception.
        SpannableString ss1=  new SpannableString(message);
        // Show the leading name in bold
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(groupName.length(), message.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss1;
    }

    /**
     * Maps an app code to its localized service name; a null, empty or unrecognised code gives "",
     * which leaves that slot of the message blank.
     */
    private String getServiceName(String appName) {
        if (StringUtil.isEmpty(appName)) {
            return "";
        }

        switch (appName) {
            case "bdt":
                return getContext().getString(R.string.bdd_system_common_svcName_sTaskL);
            case "lnk":
                return getContext().getString(R.string.bdd_system_common_svcName_sLinkL);
            case "bbs":
                return getContext().getString(R.string.bdd_system_common_svcName_sBulletinL);
            case "bdp":
                return getContext().getString(R.string.bdd_system_common_svcName_sPollL);
            case "nts":
                return getContext().getString(R.string.bdd_system_common_svcName_sNoteL);
            case "fms":
                return getContext().getString(R.string.bdd_system_common_svcName_sFileL);
            case "evt":
                return getContext().getString(R.string.bdd_system_common_svcName_sEventL);
            default:
                return "";
        }
    }

    /**
     * Makes its own groupDao query rather than reusing the one made in getAllLogMessage, so each
     * message costs two lookups.
     */
    private boolean isBizGroupAdmin() {
        DispGroupData grpInfo = getBizGroupInfo();

        if (grpInfo == null) {
            return false;
        }

        boolean admin = false;

        if (grpInfo.getGroupUserType() == TenantUserTypeEnum.Admin) {
            admin = true;
        }

        return admin;
    }

    /**
     * Relies on the tid set by initData; a null return means the tid has no business group data,
     * and the editor's name is used instead.
     */
    protected DispGroupData getBizGroupInfo() {
        return groupDao.queryBizDispGroupData(tid);
    }

    private String getBizGroupDisplayName() {
        return displayNameRetriever.obtainGroupName(tid);
    }
}
