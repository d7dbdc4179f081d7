/*
 * Shows the assignees of an item in one text view: a single uid is resolved to a name right away,
 * several uids are resolved asynchronously and joined into a comma list with the current user
 * first and in bold, and the all-members flag replaces the list with a fixed string.
 * setAssigneeInfo stores the input and calls updateView. updateView cancels any pending
 * MemberNameCallback before starting new work, so a late result cannot overwrite newer text.
 * tv_assignee, bam, setting and displayUserRetriever are assigned from outside this class and must
 * be set before setAssigneeInfo is called.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.util.DURUiCallback;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.DisplayUserRetriever;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListAssigneeInfoView extends LinearLayout {
    protected TextView tv_assignee;

    protected CoreApplication mApp;

    protected DisplayUserRetriever displayUserRetriever;

    protected BuddyAccountManager bam;

    protected BuddyDao buddyDao;

    protected SkyMobileSetting setting;

    /**
     * Current domain id, read once in afterViews and passed to the async member lookup.
     */
    protected String did;

    protected String tid;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * -1 means not yet fetched; it is filled lazily from bam by the comparator or by onComplete
     * and then reused.
     */
    private long bamUserId = -1L;

    private boolean isAllGroupMember = false;

    /**
     * Owned copy of the last uid list passed to setAssigneeInfo; it is cleared and refilled on
     * every call.
     */
    private List<String> assigneeList = new ArrayList<>();

    public void setTid(String tid) {
        this.tid = tid;
    }

    public ListAssigneeInfoView(Context context) {
        this(context, null);
    }

    public ListAssigneeInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListAssigneeInfoView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public ListAssigneeInfoView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
    }

    /**
     * Copies the uids into a list owned by this view, so later changes to the caller's list do not
     * affect it; null or empty input clears the list and the shown text.
     */
    public void setAssigneeInfo(List<String> inUidList, boolean isAllGroupMember) {
        this.isAllGroupMember = isAllGroupMember;
        assigneeList.clear();
        if (inUidList != null && !inUidList.isEmpty()) {
            assigneeList.addAll(inUidList);
        }
        updateView();
    }

    /**
     * Called once the text view is bound, so setting must already be assigned by then.
     */
    protected void afterViews() {
        this.did = setting.getCurrentDomainId();
    }

    /**
     * Each request gets a fresh callback because updateView nulls the field after cancelling the
     * old one; the uid list is kept only for the error report in onComplete.
     */
    private DURUiCallback getMemberNameCallback(List<String> inUidList) {
        if (memberNameCallback == null) {
            memberNameCallback = new MemberNameCallback();
        }
        memberNameCallback.uidList = inUidList;
        return memberNameCallback;
    }

    /**
     * Keeps the first ten uids and appends the current user's uid if it was cut off.
     */
    private List<String> handleUidList(List<String> inUidList) {
        List<String> outUidList = new ArrayList<String>();
        // Lists of ten or fewer come back as the same instance, not a copy.
        if (inUidList.size() <= 10) {
            return inUidList;
        }
        boolean hasMe = false;
        for (int i = 0; i < 10; i++) {
            if (inUidList.get(i).equals(bam.getUid())) {
                hasMe = true;
            }
            outUidList.add(inUidList.get(i));
        }
        // Example: 12 uids with the current user at index 11 gives the first ten plus that uid, 11
        // entries; with the user at index 3 the result is just the first ten.
        if (!hasMe) {
            for (String userOid : inUidList) {
                if (userOid.equals(bam.getUid())) {
                    outUidList.add(userOid);
                    break;
                }
            }
        }
        return outUidList;
    }

    private MemberNameCallback memberNameCallback;

    private class MemberNameCallback implements DURUiCallback {
        private List<String> uidList;

        /**
         * Set by updateView and read later in onComplete, hence volatile; once it is true the
         * result is dropped.
         */
        private volatile boolean cancel = false;

        @Override
        public void onComplete(ArrayList<DisplayUser> users, Throwable t) {
            // Reads the view's current flag, so switching to all-members after the request started
            // discards the result.
            if(isAllGroupMember) {
                return;
            }
            // On failure nothing is shown; a report with tid, uid list and error message is sent
            // only if at least one uid fails Utils.validateUid.
            if (t != null) {
                boolean validateUid = true;
                for (String uid : uidList) {
                    if (!Utils.validateUid(uid)) {
                        validateUid = false;
                    }
                }
                if (!validateUid) {
                    Map<String, String> context = new HashMap<String, String>();
                    context.put("tid", tid);
                    context.put("uidList", uidList != null ? Arrays.toString(uidList.toArray(new String[0])) : "");
                    context.put("exceptionMsg", t.getLocalizedMessage());
                    AssertReportService.report(getContext(), new Exception("uid invalidate"), "520", context);
                }
                return;
            }

            String userName = null;
            if (users != null && !users.isEmpty()) {
                if (bamUserId == -1L) {
                    bamUserId = bam.getUserOid();
                }
                // Sorting puts the current user first, so the bold range normally starts at 0;
                // e.g. Bob (current), Ann, Cy gives "Bob, Ann, Cy" with bold over characters 0 to
                // 3.
                Collections.sort(users, comparator);
                int count = 0;
                int startIndex = -1;
                int endIndex = -1;
                StringBuffer buf = new StringBuffer();
                for (DisplayUser displayUser : users) {
                    if (displayUser == null) {
                        continue;
                    }
                    // Separator goes before every name but the first, so skipped null entries
                    // leave no trailing ", ".
                    if (count > 0) {
                        buf.append(", ");
                    }
                    if (displayUser.getUserOid() == bamUserId) {
                        startIndex = buf.length();
                        endIndex = startIndex + displayUser.getName().length();
                    }
                    buf.append(displayUser.getName());
                    count++;
                }
                userName = buf.toString();
                // An empty name for the current user makes endIndex equal startIndex, so the
                // plain-text path is taken instead.
                if (startIndex >= 0 && endIndex > startIndex) {
                    // Current user's name is shown in bold
                    SpannableString ss1 = new SpannableString(userName);
                    ss1.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Cancel is checked right before each setText so a superseded request never
                    // writes to the view.
                    if (cancel) {
                        return;
                    }
                    tv_assignee.setText(ss1);
                    return;
                }
            }
            if (cancel) {
                return;
            }
            tv_assignee.setText(userName);
        }
    }

    /**
     * Puts the current user first, then nulls, then the rest alphabetically.
     */
    private Comparator<DisplayUser> comparator = new Comparator<DisplayUser>() {
        @Override
        public int compare(DisplayUser user1, DisplayUser user2) {
            // bamUserId is looked up once, on first use, and then kept for this view; onComplete
            // also sets it before sorting, so the bold check works even when no comparison runs.
            if (bamUserId == -1L) {
                bamUserId = bam.getUserOid();
            }
            // The current user sorts before anything; nulls come next, ahead of named users, and
            // the rest compare alphabetically by name.
            if (user1 != null && user1.getUserOid() == bamUserId) {
                return -1;
            }
            if (user2 != null && user2.getUserOid() == bamUserId) {
                return 1;
            }
            if (user1 == null && user2 != null) {
                return -1;
            }
            if (user1 != null && user2 == null) {
                return 1;
            }
            if (user1 == null && user2 == null) {
                return 0;
            }
            return ComparisonUtils.compareAlphabetically(user1.getName(), user2.getName());
        }
    };

    private void updateView() {
        // The pending request is cancelled and forgotten first, whichever branch runs next.
        if (memberNameCallback != null) {
            memberNameCallback.cancel = true;
            memberNameCallback = null;
        }
        if (isAllGroupMember) {
            tv_assignee.setText(getContext().getString(R.string.bdd_856m_1_action_allMembers));
            return;
        }

        // The text is cleared while the lookup runs. The LinkedHashSet drops duplicate uids while
        // keeping the truncated order, but the callback still gets the full list for its error
        // report.
        if (assigneeList.size() > 1) {
            tv_assignee.setText(null);
            Set<String> uidSet = new LinkedHashSet<String>();
            uidSet.addAll(handleUidList(assigneeList));
            displayUserRetriever.asyncObtain(tid, uidSet, false, getMemberNameCallback(assigneeList), "A1054", did);
        } else if (assigneeList.size() == 1) {
            String uid = assigneeList.get(0);
            tv_assignee.setText(displayNameRetriever.obtainDisplayName(tid, uid, "A1142"));
        } else {
            tv_assignee.setText(null);
        }
    }
}
