/*
 * Shows who a task, poll or event is assigned to, as one avatar icon plus a name line. The line
 * shows "all members", a single member's photo and name, or a comma-separated list of several
 * members fetched asynchronously; with nothing assigned it shows an invite prompt in edit mode and
 * a placeholder icon otherwise. The subclass AssigneeInfoView_ fills in the child views and
 * helpers and then calls afterViews; until then updateView returns early. setAssigneeInfo is the
 * main entry point and redraws through updateView, and each redraw cancels the pending name
 * callback so an older result cannot overwrite newer text.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.SizableImageSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DURUiCallback;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.DisplayUserRetriever;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssigneeInfoView extends LinearLayout {
    /**
     * Kind of item the view describes; it picks which edit label setAssigneeInfo shows, and its
     * int values are what the assigneeType XML attribute supplies.
     */
    public static enum ViewType{
        TASK(0), POLL(1), EVENT(2);

        private final int value;
        private ViewType(int value) {
            this.value = value;
        }
        /**
         * Maps the attribute value back to a constant; anything outside 0 to 2, for example 7 or
         * -1, falls back to EVENT.
         */
        public static ViewType valueOf(int value){
            switch (value){
                case 0:
                    return TASK;
                case 1:
                    return POLL;
                case 2:
                    return EVENT;
             default:
                 return EVENT;

            }
        }
    }

    protected RoundedImageView icon;
    protected TextView name;
    protected ImageView detail;
    protected LinearLayout selectAssignee;
    protected TextView editAssignee;
    protected FrameLayout cZone;


    protected DisplayUserRetriever displayUserRetriever;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    protected BuddyAccountManager bam;
    protected BuddyDao buddyDao;
    protected SkyMobileSetting setting;

    private boolean isEditAssignee;
    private boolean isListView;
    private boolean isDetailView;

    private MemberNameCallback memberNameCallback;
    protected String did;
    protected String tid;

    /**
     * Underlined prompt shown as the name when editing with nothing assigned; a value set through
     * setInviteText only appears at the next updateView.
     */
    private String invite_text = "";
    private ViewType viewType = ViewType.TASK;
    /**
     * Numeric id of the signed-in user, fetched lazily on the comparator's first call, with -1
     * meaning not fetched yet; MemberNameCallback compares against it to bold the user's own name.
     */
    private long bamUserId = -1;
    private boolean isAllGroupMember;
    /**
     * Working copy of the uids: setAssigneeInfo clears and refills it, so the caller's list itself
     * is not kept.
     */
    private List<String> assigneeList;
    private Comparator<DisplayUser> comparator;

    public AssigneeInfoView(Context context) {
        this(context, null);
    }

    /**
     * Only the three-argument super constructor is called, so defStyleRes reaches just the
     * styled-attribute lookup. The comparator orders the current user first, then null entries,
     * then names alphabetically; for example me, null, "Bob", "Al" sort to me, null, "Al", "Bob".
     */
    public AssigneeInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        this.invite_text = getContext().getString(R.string.bdt_650m_6_btn_selectAssignee);
        isAllGroupMember = false;
        assigneeList = new ArrayList<>();
        this.comparator = new Comparator<DisplayUser>() {
            @Override
            public int compare(DisplayUser o1, DisplayUser o2) {
                // bam is assigned by the subclass's init_, which runs after this constructor, so
                // the user id can only be looked up later, inside compare.
                if (bamUserId == -1) {
                    bamUserId = bam.getUserOid();
                }
                if (o1 != null && o1.getUserOid() == bamUserId) {
                    return -1;
                }
                if (o2 != null && o2.getUserOid() == bamUserId) {
                    return 1;
                }

                if (o1 == null && o2 != null) return -1;
                if (o1 != null && o2 == null) return 1;
                if (o1 == null && o2 == null) return 0;

                return ComparisonUtils.compareAlphabetically(o1.getName(), o2.getName());
            }
        };
        getWithAttributes(context.obtainStyledAttributes(attrs, R.styleable.AssigneeInfoView, defStyleAttr, defStyleRes));
    }

    public AssigneeInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssigneeInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Redraws immediately, but the edit label row is refreshed only by setAssigneeInfo.
     */
    public void setIsEditAssignee(boolean isEdit) {
        isEditAssignee = isEdit;
        updateView();
    }

    /**
     * Only stored: the smaller icon and single-line name take effect at the next updateView.
     */
    public void setIsListView(boolean isListView) {
        this.isListView = isListView;
    }




    /**
     * Stored even before views are bound so that afterViews can reapply it.
     */
    public void setIsDetailView(boolean isDetailView) {
        this.isDetailView = isDetailView;
        if(detail == null) {
            return ;
        }
        detail.setVisibility(isDetailView ? VISIBLE : GONE);
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * A null or empty uidList gives an empty assignee list. In edit mode the edit label row is
     * shown when anything is assigned, with underlined text chosen by viewType; outside edit mode
     * the row's visibility is left untouched.
     */
    public void setAssigneeInfo(final List<String> uidList, final boolean isAllGroupMember) {
        this.isAllGroupMember = isAllGroupMember;
        assigneeList.clear();
        if (uidList != null && !uidList.isEmpty()) {
            assigneeList.addAll(uidList);
        }
        updateView();


        if (isEditAssignee) {
            if (assigneeList.size() > 0 || isAllGroupMember) {
                selectAssignee.setVisibility(VISIBLE);
                String str = "";
                if (viewType == ViewType.TASK) {
                    str = getContext().getString(R.string.bdt_650m_7_btn_editAssignee);
                } else if (viewType == ViewType.EVENT) {
                    str = getContext().getString(R.string.evt_500m_106_btn_editInvitee);
                } else if (viewType == ViewType.POLL) {
                    str = getContext().getString(R.string.bdp_600m_5_btn_editVoter);
                }
                SpannableString spanString = new SpannableString(str);
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                editAssignee.setText(spanString);
            } else {
                selectAssignee.setVisibility(GONE);
            }
        }
    }

    /**
     * Runs once the subclass has bound the child views; reapplying the stored flags performs the
     * first real updateView and sets the detail arrow. did must be set first because updateView
     * passes it to its lookups.
     */
    protected void afterViews() {
        did = setting.getCurrentDomainId();
        setIsEditAssignee(isEditAssignee);

        setIsDetailView(isDetailView);
    }

    /**
     * Reads the XML flags, defaulting to non-edit, no detail arrow and TASK; the TypedArray is
     * recycled here and must not be used afterwards.
     */
    private void getWithAttributes(TypedArray attributes) {
        isEditAssignee = attributes.getBoolean(R.styleable.AssigneeInfoView_isEdit, false);
        isDetailView = attributes.getBoolean(R.styleable.AssigneeInfoView_isDetailView, false);
        viewType = ViewType.valueOf(attributes.getInteger(R.styleable.AssigneeInfoView_assigneeType, 0));
        attributes.recycle();
    }

    /**
     * updateView clears the field before every redraw, so each multi-member lookup gets a fresh
     * callback that carries the full uid list for its error check.
     */
    private DURUiCallback getMemberNameCallback(final List<String> uidList) {
        if (this.memberNameCallback == null) {
            this.memberNameCallback = new MemberNameCallback();
        }
        memberNameCallback.uidList = uidList;
        return memberNameCallback;
    }

    /**
     * Chooses the display in priority order: all members, more than one uid, exactly one uid,
     * empty in edit mode, empty otherwise.
     */
    private void updateView() {
        if (icon == null) {
            return;
        }

        // Marks any pending name lookup as stale so that its late result is dropped.
        if (this.memberNameCallback != null) {
            this.memberNameCallback.cancel = true;
            this.memberNameCallback = null;
        }

        if (isListView){
            // 28 dp converted to pixels, e.g. 84 px at a density of 3.
            int size = (int)DisplayUtil_.getInstance_(this.getContext()).getPxFromDp(28);
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            layoutParams.height = size;
            layoutParams.width = size;
            icon.setLayoutParams(layoutParams);
        }

        name.setMaxLines(isListView ? 1 : 2);
        icon.setOnClickListener(null);
        // Dropping the listener leaves the icon clickable, which would swallow taps meant for
        // this view's own click listener.
        icon.setClickable(false);

        if (isAllGroupMember) {
            icon.setImageResource(isListView ? R.drawable.img_avatar_svclist_all : R.drawable.img_avatar_select_all);
            name.setText(getContext().getString(R.string.bdd_856m_1_action_allMembers));
        } else if (assigneeList.size() > 1) {
            icon.setImageResource(isListView ? R.drawable.img_avatar_svclist_members : R.drawable.img_avatar_select_members);
            name.setText(null);

            // The LinkedHashSet drops duplicate uids while keeping their order; handleUidList caps
            // the lookup at ten uids, or eleven when the current user is added.
            final Set<String> finalList = new LinkedHashSet<>();
            finalList.addAll(handleUidList(assigneeList));

            // Names arrive later through MemberNameCallback, which gets the full assigneeList
            // rather than the trimmed set.
            displayUserRetriever.asyncObtain(tid, finalList, false, getMemberNameCallback(assigneeList), "A1054", did);
        } else if (assigneeList.size() == 1) {
            // Load photo
            final String uid =  assigneeList.get(0);
            final SizableImageSource imgSrc;
            // Buddy groups load the user photo scoped by domain; other ids load the member photo
            // scoped by tid.
            if (this.buddyDao.isBuddyGroup(tid)){
                imgSrc = new UserPhotoSource(uid, did, ImageSizeEnum.Tiny);
            }
            else {
                imgSrc = new MemberPhotoSource(uid, tid, ImageSizeEnum.Tiny);
            }
            BDDImageLoader.loadPhoto(icon, imgSrc);
            name.setText(displayNameRetriever.obtainDisplayName(tid, uid, "A1140"));

            // Tapping the single avatar opens that member's profile only outside edit mode.
            if (!isEditAssignee) {
                icon.setOnClickListener(getDefaultIconClickListener(tid, uid));
            }
        } else if (isEditAssignee) {
            icon.setImageResource(R.drawable.ic_bdt650m_assignee);
            SpannableString spanString = new SpannableString(invite_text);
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            name.setText(spanString);
        } else {
            icon.setImageResource(R.drawable.ic_bdt650m_assignallgroup);
            name.setText(null);
        }
    }

    public void setInviteText(String str){
        invite_text = str;
    }


    /**
     * handle uidlist. if uidList <= 10, return it unchanged.
     * else take the first 10 uids; if they don't contain self uid and the rest of the list does,
     * append self uid (11 entries).
     */
    private List<String> handleUidList(List<String> assigneeList){
        // Example: 12 uids with the current user at index 11 give the first 10 plus that uid, 11
        // entries; with the user at index 3 the result is just the first 10. Lists of 10 or fewer
        // come back as the same object.
        List<String> finalList = new ArrayList<>();
        if( assigneeList.size() <= 10 ){
            return assigneeList;
        }
        boolean isContains = false;
        for(int i =0; i < 10; i ++){
            if( assigneeList.get(i).equals(bam.getUid()) ){
                isContains = true;
            }
            finalList.add(assigneeList.get(i));
        }
        if( !isContains ){
            for (String uid: assigneeList){
                if( uid.equals(bam.getUid()) ){
                    finalList.add(uid);
                    break;
                }
            }
        }
        return finalList;
    }

    /**
     * tid and uid are captured when the listener is created, so a later setTid does not change
     * whose profile opens, while did is read at tap time. The cast requires the view's context to
     * be a FragmentActivity.
     */
    private View.OnClickListener getDefaultIconClickListener(final String localTid, final String localUid){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberViewStarter.start((FragmentActivity)getContext(), did, localTid, localUid, null);
            }
        };
    }

    /**
     * Keeps at most one child in the completion zone by clearing it before adding.
     */
    public void addView2CZone(final View view){
        cZone.removeAllViews();
        cZone.addView(view);
    }

    public void removeView2CZone(){
        cZone.removeAllViews();
    }

    /**
     * Receives the names for one multi-member lookup; updateView abandons it through cancel when
     * the view is redrawn.
     */
    private class MemberNameCallback implements DURUiCallback {
        private List<String> uidList;
        /**
         * Written by updateView and read at the end of onComplete; volatile makes the write
         * visible to whichever thread delivers the result.
         */
        private volatile boolean cancel = false;

        @Override
        public void onComplete(ArrayList<DisplayUser> users, Throwable e) {
            // A switch to all members after the request means these names are no longer shown.
            if (isAllGroupMember) {
                return;
            }

            // On failure a report is filed only when at least one uid fails validation, and the
            // name text is left as it was.
            if (e != null) {
                boolean isReport = false;
                for (String uid : uidList) {
                    if (!Utils.validateUid(uid)) {
                        isReport = true;
                    }
                }
                if (isReport) {
                    Map<String, String> params = new HashMap<>();
                    params.put("tid", tid);
                    String uidListStr = "";
                    if (uidList != null) {
                        uidListStr = Arrays.toString(uidList.toArray(new String[0]));
                    }
                    params.put("uidList", uidListStr);
                    params.put("exceptionMsg", e.getLocalizedMessage());
                    AssertReportService.report(getContext(), new Exception("uid invalidate"), "520", params);
                }
                return;
            }

            CharSequence ret = null;
            if (users != null && !users.isEmpty()) {
                int cnt = 0;

                // Sorting puts the current user first, so their name normally begins the string.
                Collections.sort(users, comparator);
                StringBuffer sb = new StringBuffer();
                ret = sb;

                int bamIdxFrom = -1;
                int bamIdxTo = -1;
                for (DisplayUser buddy : users ) {
                    if (buddy == null) continue;

                    // Records the character range of the current user's name for bolding; for "Me,
                    // Al" the range is 0 to 2.
                    if (buddy.getUserOid() == bamUserId) {
                        bamIdxFrom = sb.length();
                        bamIdxTo = bamIdxFrom + buddy.getName().length();
                    }

                    sb.append(buddy.getName());
                    cnt++;

                    if (cnt < users.size()) {
                        sb.append(", ");
                    }
                }

                if (bamIdxFrom >= 0 && bamIdxTo > bamIdxFrom ) {
                    SpannableString s = new SpannableString(ret);
                    s.setSpan(new StyleSpan(Typeface.BOLD), bamIdxFrom, bamIdxTo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ret = s;
                }
            }

            // Checked after the text is built, so a redraw that happens during the build still
            // wins.
            if (cancel) {
                return;
            }

            // A null or empty user list clears the name.
            name.setText(ret);
        }

    }
}
