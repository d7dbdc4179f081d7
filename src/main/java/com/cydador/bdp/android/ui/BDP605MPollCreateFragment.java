/*
 * Builds the screen for creating or editing a poll: a title, a reorderable list of option rows,
 * voters, an optional close time and five voting settings. initView fills the form either with
 * defaults or from pollDetailEbo when isEditPage is set, then records a concatenated snapshot in
 * changeCode that isDataChange compares against later. On send, startUpdateOrCreateEbo validates
 * the form, sendNotification stores passNotice, and UpDataPollToServer copies the views into a
 * PollEbo. That PollEbo goes to an upload service when files are attached, or otherwise to
 * CreateUpdatePollTask. Option rows report deletes, touches and drags back here, and their stored
 * indexes are renumbered after each change.
 */
package com.cydador.bdp.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.ActionBarChangeable;
import com.cydador.acc.android.ui.IntentOption;
import com.cydador.acc.android.util.RecentPostPreferenceUtil;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.RecentPostData;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.ui.AssigneeInfoView;
import com.cydador.bdd.android.ui.BDDCustomCreateFragment;
import com.cydador.bdd.android.ui.BDDScvCreateActivity_;
import com.cydador.bdd.android.ui.DragLinearLayout;
import com.cydador.bdp.android.data.MemberTypeEnum;
import com.cydador.bdp.android.data.OptionEbo;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.resource.BDP600MRsc;
import com.cydador.bdt.android.ui.QuickAssigneeView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.PerformanceTuningUtils;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.datepicker.DatePickUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(R.layout.bdp_605m_4_2_poll_create_fragment)
public class BDP605MPollCreateFragment extends BDDCustomCreateFragment<BDDScvCreateActivity_> implements CreatePollItemView.OnItemActionListener{

    private static final Logger logger = LoggerFactory.getLogger(BDP605MPollCreateFragment.class);

    @ViewById
    protected EditText mPollTitleView;

    @ViewById
    protected AssigneeInfoView assigneeInfoView;

    @ViewById
    protected TextView dueDateTv;

    @ViewById
    protected CheckBox mPollSecretVoting;

    @ViewById
    protected CheckBox mPollAllowUpdate;

    @ViewById
    protected CheckBox mPollMultiple;

    @ViewById
    protected CheckBox mPollAllowAddOptions;

    @ViewById
    protected CheckBox mPollHideVoteCount;

    @ViewById
    protected DragLinearLayout dragContainer;

    @ViewById
    protected QuickAssigneeView quick_assignee_view;

    @ViewById
    protected View IsMultiple, IsAllowAddOptions, IsSecretVoting, IsAllowUpdate, IsHideVoteCount;

    protected PollEbo pollDetailEbo;//Edit page use

    /**
     * 1000 * 60 * 60 * 24 * 7 = 604,800,000 ms, which still fits in an int before it is widened to
     * long.
     */
    private static final long oneWeek = 1000 * 60 * 60 * 24 * 7;

    /**
     * Close time sent to the server; null means no close time, which is the state after the
     * picker's clear action.
     */
    private Date mDueDate;

    /**
     * Null means no voters are chosen; All means every member; Single and Multiple mean that
     * assigneeList holds the chosen member ids.
     */
    private MemberTypeEnum assigneeType;

    /**
     * Member ids of the chosen voters, sent only when assigneeType is Single or Multiple; for
     * buddy groups it is replaced by the quick assignee view's selection before validation and
     * change checks.
     */
    private ArrayList<String> assigneeList;

    private ActionBarChangeable mActionBarChangeable;

    /**
     * Shared by the date picker callback, so each pick overwrites only the year through minute
     * fields of this one instance.
     */
    private Calendar calendar;

    /**
     * Chooses between the edit flow, which loads from pollDetailEbo and locks the settings, and
     * the create flow, which uses defaults; it must be set before the views are injected, because
     * initView reads it once.
     */
    protected boolean isEditPage;

    private ScrollView mScrollview;

    /**
     * Number of empty option rows shown on a new poll.
     */
    private final int DEFAULT_NUM_OF_OPTION = 3;

    public BDP605MPollCreateFragment(){
    }


    /**
     * Runs after view injection; the order matters because the change snapshot must be taken only
     * after options, title, close time and voters are all filled in.
     */
    @AfterViews
    protected void initView(){
        // The scroll view is looked up in the host activity, not in this fragment's layout, and is
        // later used by focusOnView.
        mScrollview = (ScrollView) getActivity().findViewById(R.id.scroll_body);

        calendar = Calendar.getInstance();

        // ORs the underline flag into the existing paint flags so that other flags on the text
        // view are kept.
        dueDateTv.getPaint().setFlags(dueDateTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        dragContainer.setOnViewSwapListener(mSwapListener);

        // Default close time for a new poll: the clock is rounded up to the next full hour, then
        // one week is added. For example, 14:25 becomes 15:00 seven days later, while 14:00 stays
        // 14:00 seven days later.
        if(!isEditPage){
            Calendar cal = Calendar.getInstance();

            int minute = cal.get(Calendar.MINUTE);
            if (minute > 0 && minute < 60) {
                cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) + 1);
                cal.set(Calendar.MINUTE, 0);
            }

            Date date = new Date(cal.getTimeInMillis() + oneWeek);
            dueDateTv.setText(DateUtil.getFormatedTime(getActivity(), date, DateUtil.TIME_FORMAT_10));
            mDueDate = date;
        }


        dueDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker starts at the current close time, does not allow earlier than now,
                // and offers a clear action that removes the close time.
                new DatePickUtil.Builder(getContext())
                        .enableTimePicker(true)
                        .setDefaultDate(mDueDate)
                        .setMinDate(new Date())
                        .enableClear(true)
                        .setCallback(new DatePickUtil.DatePickerCallback() {
                            @Override
                            public void pickDone(DatePicker datePicker, TimePicker timePicker) {
                                calendar.set(Calendar.YEAR, datePicker.getYear());
                                calendar.set(Calendar.MONTH, datePicker.getMonth());
                                calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());

                                dueDateTv.setText(DateUtil.getFormatedTime(getActivity(), calendar.getTime(), DateUtil.TIME_FORMAT_10));
                                mDueDate = calendar.getTime();
                            }

                            @Override
                            public void clear() {
                                // The label goes back to the placeholder text, so the change
                                // snapshot sees the text change as well as the value change.
                                dueDateTv.setText(R.string.bdp_600m_4_btn_endTime);
                                mDueDate = null;
                            }
                        }).show();
            }
        });

        // The action bar is only available when the host activity implemented ActionBarChangeable
        // at attach time.
        if(mActionBarChangeable != null){
            mActionBarChangeable.setTitle(isEditPage ? R.string.bdp_600m_5_header_edit : R.string.bdp_600m_4_header_create);
            mActionBarChangeable.setSubTitle(tenantNameUtils.getTenantOrBuddyName(tid));
        }

        //原始為新增Item, 所以View不同了。
        if(isEditPage){
            setUpEditPageView();
        } else{
            // On create, the five settings views are hidden; on edit, they stay visible but are
            // disabled in setUpEditPageView.
            setVisibility(View.GONE, IsSecretVoting, IsAllowUpdate, IsMultiple, IsAllowAddOptions, IsHideVoteCount);

            for (int i = 0; i < DEFAULT_NUM_OF_OPTION; i++) {
                addCreatePollItemView(null);
            }
        }

        // Voters are seeded from the poll being edited; memberType defaults to All when missing,
        // and member ids are copied only when the type is not All.
        assigneeList = new ArrayList<>();
        if (pollDetailEbo != null) {
            assigneeType = pollDetailEbo.memberType != null ? pollDetailEbo.memberType : MemberTypeEnum.All;

            if (pollDetailEbo.memberType == null || pollDetailEbo.memberType != MemberTypeEnum.All) {
                if (pollDetailEbo.memberList != null && !pollDetailEbo.memberList.isEmpty()) {
                    assigneeList.addAll(pollDetailEbo.memberList);
                }
            }
        }

        assigneeInfoView.setInviteText(getString(R.string.bdp_600m_4_btn_selectVoters));

        // Edit mode takes its snapshot here, because setUpEditPageView has already filled the
        // form; create mode takes it inside getDefaultAssignee after the default voters are set.
        if(isEditPage){
            setupAssigneeView();
            initChangeCode();
        } else{
            getDefaultAssignee();
        }

        // Buddy groups pick voters through the inline quick assignee view, seeded with
        // assigneeList; other groups use the tappable assignee summary instead.
        if(isBuddyGroup()){
            assigneeInfoView.setVisibility(View.GONE);
            quick_assignee_view.setVisibility(View.VISIBLE);
            quick_assignee_view.initData(tid, "bdp", assigneeList);
        } else{
            assigneeInfoView.setVisibility(View.VISIBLE);
            quick_assignee_view.setVisibility(View.GONE);
        }
    }

    /**
     * Stores in changeCode a snapshot string made of the title, voter type, member ids, option
     * texts, close-time label and the five checkbox states; isDataChange builds the same string in
     * the same order, so both must be changed together.
     */
    private void initChangeCode() {
        String options = "";
        for (int i = 0; i < dragContainer.getChildCount(); i++) {
            CreatePollItemView createPollItemView = (CreatePollItemView) dragContainer.getChildAt(i);
            if (createPollItemView != null) {
                options += createPollItemView.getOptionText();
            }
        }

        String member = "";
        if(assigneeList != null && assigneeList.size() > 0){
            for(String id : assigneeList){
                member += id;
            }
        }

        changeCode = mPollTitleView.getText().toString()
                + assigneeType
                + member
                + options
                + dueDateTv.getText().toString()
                + mPollSecretVoting.isChecked()
                + mPollAllowUpdate.isChecked()
                + mPollMultiple.isChecked()
                + mPollAllowAddOptions.isChecked()
                + mPollHideVoteCount.isChecked();
    }

    /**
     * Default voters for a new poll: in a buddy group, every member id from memberDao, sorted,
     * with type Multiple even for a single member; in any other group, type All with an empty
     * list.
     */
    protected void getDefaultAssignee(){
        if (buddyDao.isBuddyGroup(tid)) {
            List<Member> memberList = memberDao.getAllMemberByTid(tid);
            // With no members, this returns immediately without setting up the assignee view or
            // the snapshot.
            if (memberList == null || memberList.size() == 0)
                return;

            for (int i = 0; i < memberList.size(); i++) {
                Member m = memberList.get(i);
                // Collection stops at the first member that is null or has no uid, so any later
                // members are not added.
                if (m == null || m.uid == null) {
                    break;
                }
                assigneeList.add(m.uid);
                if( assigneeList.size() > 1 ){
                    Collections.sort(assigneeList);
                }
            }
            assigneeType = MemberTypeEnum.Multiple;
        } else{
            assigneeType = MemberTypeEnum.All;
        }

        setupAssigneeView();
        initChangeCode();
    }

    /**
     * Buddy groups keep the summary view hidden; otherwise it shows the chosen ids, or the
     * everyone state when the type is All.
     */
    protected void setupAssigneeView() {
        if(isBuddyGroup()){
            assigneeInfoView.setVisibility(View.GONE);
        } else{
            assigneeInfoView.setTid(tid);
            assigneeInfoView.setAssigneeInfo(assigneeList, assigneeType == MemberTypeEnum.All);
        }
    }


    @Click(R.id.assigneeInfoView)
    protected void onAssigneeClicked() {
        // Opens member selection with the current choice and whether everyone is selected; the
        // result comes back through onActivityResult with SELECT_ASSIGNEE.
        goToAssignMember(-1, assigneeType == MemberTypeEnum.All, assigneeList, RequestCodeStore.SELECT_ASSIGNEE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof ActionBarChangeable){
            mActionBarChangeable = (ActionBarChangeable)activity;
        }
    }

    @Override
    public void sendNotification(boolean passNotice) {
        this.passNotice = passNotice;
        UpDataPollToServer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned list replaces the current voters; the type becomes All if everyone was
        // chosen, Multiple if any ids came back, and null otherwise, which the send check then
        // rejects.
        if (requestCode == RequestCodeStore.SELECT_ASSIGNEE && resultCode == Activity.RESULT_OK) {
            if(data != null) {
                ArrayList groupMemberList = (ArrayList) data.getSerializableExtra(GroupMemberData.class.getCanonicalName());
                boolean isSelectAllMemberList = data.getBooleanExtra("isSelectAllMemberList", false);

                assigneeList.clear();
                if (!groupMemberList.isEmpty()) {
                    assigneeList.addAll(groupMemberList);
                }

                if (isSelectAllMemberList) {
                    assigneeType = MemberTypeEnum.All;
                } else if (assigneeList.size() > 0) {
                    assigneeType = MemberTypeEnum.Multiple;
                } else {
                    assigneeType = null;
                }

                setupAssigneeView();
            }
        }
    }

    /**
     * Validates in this order and stops at the first failure: title, voters, at least two filled
     * options, and a close time at least ten minutes ahead. It then asks about notifying others
     * only when editing a poll not created by this user.
     */
    @Override
    public void startUpdateOrCreateEbo(){
        logger.debug("onSendClikced()");

        // For buddy groups the type follows the count of selected members: 0 gives null, 1 gives
        // Single, 2 or more give Multiple.
        if(isBuddyGroup()){
            assigneeList = quick_assignee_view.getMember();
            if( assigneeList.size() == 0 ){
                assigneeType = null;
            } else if( assigneeList.size() == 1 ){
                assigneeType = MemberTypeEnum.Single;
            } else{
                assigneeType = MemberTypeEnum.Multiple;
            }
        }

        if (StringUtil.isEmpty(mPollTitleView.getText().toString())) {
            ErrorMessageUtil_.getInstance_(getContext()).showMessageByClientErrorCode(getContext(), 611, null);

            return;
        }

        // Type All passes even with an empty list; only a missing type with no ids is rejected.
        if (assigneeType == null && assigneeList.size() == 0) {
            showDialog(getString(R.string.bdp_600m_common_ppContent_noVoter));
            return;
        }

        // Blank option rows, including the trailing empty row, do not count. For example, rows
        // "A", "", "B" give 2, which passes.
        int numberofOptions = 0;
        for (int i = 0; i < dragContainer.getChildCount(); i++) {
            CreatePollItemView createPollItemView = (CreatePollItemView) dragContainer.getChildAt(i);
            if (createPollItemView != null && !StringUtil.isEmpty(createPollItemView.getOptionText())) {
                numberofOptions += 1;
            }
        }
        if(numberofOptions < 2){
            ErrorMessageUtil_.getInstance_(getContext()).showMessageByClientErrorCode(getContext(), 612, null);
            return;
        }

        //截止時間不能小於當前時間十分鐘
        if(mDueDate != null && mDueDate.getTime() - System.currentTimeMillis() < 1000 * 60 * 10) {
            showDialog(getString(R.string.bdp_600m_4_msg_endTimeEarly));
            return;
        }

        if (isEditPage && !isFromMySelf) {
            sendNotificationConfirm();
        } else {
            sendNotification(false);
        }
    }

    /**
     * When posting to a group other than the current one, the group is saved as the recent post
     * target and a change broadcast is sent before the upload check runs.
     */
    protected void onSendClicked() {
        /* If not current selected tenant, change it*/
        if ( !isFromMySelf ) {
            RecentPostPreferenceUtil.saveRecentPostData(new RecentPostData(did, tid));

            CacheUpdatedActionHelper.broadRecentBuddyGroupChange(getActivity());
        }

        checkReady2Upload();
    }

    /**
     * Loads the poll being edited into the form; the voting settings are shown but disabled, and a
     * null flag displays as unchecked.
     */
    private void setUpEditPageView() {
        if (pollDetailEbo == null) {
            logger.debug("PollDetailEbo is null !");
            return;
        }

        setEnable(false, mPollSecretVoting, mPollAllowUpdate, mPollMultiple, mPollAllowAddOptions, mPollHideVoteCount);

        mPollSecretVoting.setChecked(pollDetailEbo.secret != null ? pollDetailEbo.secret : false);
        mPollAllowUpdate.setChecked(pollDetailEbo.revotable != null ? pollDetailEbo.revotable : false);
        mPollMultiple.setChecked(pollDetailEbo.multiChoice != null ? pollDetailEbo.multiChoice : false);
        mPollAllowAddOptions.setChecked(pollDetailEbo.allowAddOption != null ? pollDetailEbo.allowAddOption : false);
        mPollHideVoteCount.setChecked(pollDetailEbo.blackbox != null ? pollDetailEbo.blackbox : false);

        // Each existing option becomes a row in list order; rows are added after the existing
        // children of the container.
        if(pollDetailEbo.optionList != null && pollDetailEbo.optionList.size() > 0){
            for(OptionEbo op : pollDetailEbo.optionList){
                addCreatePollItemView(op);
            }
        }

        mPollTitleView.setText(pollDetailEbo.subject);

        // Without a close time, the label keeps the layout's text and mDueDate stays null.
        if (pollDetailEbo.closeTime != null) {
            dueDateTv.setText(DateUtil.getFormatedTime(getActivity(), pollDetailEbo.closeTime, DateUtil.TIME_FORMAT_10));
            mDueDate = pollDetailEbo.closeTime;
        }
    }

    /**
     * Copies the form into a PollEbo and sends it; when editing, pollDetailEbo itself is modified,
     * so the detail object and the sent object are the same instance.
     */
    private void UpDataPollToServer() {
        List<OptionEbo> optionEboList = new ArrayList<>();

        PollEbo tempPollEbo = isEditPage ? pollDetailEbo : new PollEbo();

        // Options are collected in the container's current order, which reflects any drag
        // reordering; rows with empty text are left out.
        for (int i = 0; i < dragContainer.getChildCount(); i++) {
            CreatePollItemView createPollItemView = (CreatePollItemView) dragContainer.getChildAt(i);
            if (createPollItemView != null) {
                String optionText = createPollItemView.getOptionText();
                if (!optionText.equals("")) {
                    optionEboList.add(createPollItemView.getItemEbo());
                }
            }
        }

        tempPollEbo.optionList = optionEboList;
        tempPollEbo.subject = mPollTitleView.getText().toString().trim();
        tempPollEbo.closeTime = mDueDate;
        if (null != mMemoContent) {
            tempPollEbo.content = mMemoContent;
        }

        tempPollEbo.previewUrls = urlList;

        // Attachment info in tempInfo is appended to any file info list the poll already has,
        // creating the list if needed.
        if (tempInfo != null) {
            if(tempPollEbo.getFileInfoList() == null) {
                tempPollEbo.setFileInfoList(new Vector<>());
            }
            tempPollEbo.getFileInfoList().addAll(tempInfo);
        }
        tempPollEbo.memberType = assigneeType;
        // Member ids are sent only for Single or Multiple; if the list is empty, an existing
        // memberList is left as it is. For other types, memberList is set to null.
        if (assigneeType == MemberTypeEnum.Multiple || assigneeType == MemberTypeEnum.Single) {
            if (assigneeList != null && !assigneeList.isEmpty()) {
                if (tempPollEbo.memberList == null) {
                    tempPollEbo.memberList = new ArrayList<>();
                } else {
                    tempPollEbo.memberList.clear();
                }
                tempPollEbo.memberList.addAll(assigneeList);
            }
        } else {
            tempPollEbo.memberList = null;
        }

        tempPollEbo.secret = mPollSecretVoting.isChecked();
        tempPollEbo.revotable = mPollAllowUpdate.isChecked();
        tempPollEbo.multiChoice = mPollMultiple.isChecked();
        tempPollEbo.allowAddOption = mPollAllowAddOptions.isChecked();
        tempPollEbo.blackbox = mPollHideVoteCount.isChecked();

        tempPollEbo.tid = tid;
        tempPollEbo.passNotice = passNotice;

        // When local files are attached, sending goes through the upload service with these
        // module, type and field names; otherwise the async task sends the poll directly.
        if (fileList != null && fileList.size() > 0) {
            startUploadService(tempPollEbo, "bdp", "Poll", "attFiles");
        } else {
            new CreateUpdatePollTask(getActivity(), tempPollEbo).execute(new Void[0]);
        }
    }

    @Override
    public WallActivityIntf getDetailEbo() {
        return pollDetailEbo;
    }

    /**
     * Refuses to go below two rows, showing the same client error code 612 as the options check;
     * after a removal, the remaining rows are renumbered so their stored indexes match their
     * positions again.
     */
    @Override
    public void onDeleteItemClick(int index) {
        if (dragContainer.getChildCount() < 0) {
            return;
        }

        if (dragContainer.getChildCount() == 2) {
            ErrorMessageUtil_.getInstance_(getContext()).showMessageByClientErrorCode(getContext(), 612, null);

            return;
        }
        dragContainer.removeViewAt(index);
        resetAllIndex();
    }

    /**
     * Touching the last row appends a new empty one, so there is always a spare row at the end to
     * type into.
     */
    @Override
    public void onItemTouch(View view, int index) {
        logger.debug("Position view : " + index + " clicked");
        if (index == dragContainer.getChildCount()-1) {
            addCreatePollItemView(null);
        }
        focusOnView(view, index);
    }

    private void setVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    private void setEnable(boolean enable, View... views) {
        for (View view : views) {
            view.setEnabled(enable);
        }
    }


    private void addCreatePollItemView(OptionEbo data) {
        int position = dragContainer.getChildCount();
        CreatePollItemView createPollItemView = CreatePollItemView_.build(getActivity());
        createPollItemView.setOnItemActionListener(this);
        createPollItemView.setItemIndex(position);
        createPollItemView.initView(data);

        dragContainer.addDragView( createPollItemView, createPollItemView.getDragView());
    }

    /**
     * Scrolling waits 200 ms so that a row just appended is laid out first. A row that is not last
     * scrolls to the title's bottom plus that row's bottom; the last row scrolls down by arrow
     * focus.
     */
    private void focusOnView(final View view, final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int visibleIndex = dragContainer.getChildCount();

                if(position+1 < visibleIndex) {
                    mScrollview.scrollTo(0, mPollTitleView.getBottom() + dragContainer.getChildAt(position).getBottom());
                } else {
                    mScrollview.arrowScroll(ScrollView.FOCUS_DOWN);
                }
                view.requestFocus();
            }
        }, 200L);
    }

    @Override
    protected boolean isDataChange() {
        String options = "";
        for (int i = 0; i < dragContainer.getChildCount(); i++) {
            CreatePollItemView createPollItemView = (CreatePollItemView) dragContainer.getChildAt(i);
            if (createPollItemView != null) {
                options += createPollItemView.getOptionText();
            }
        }

        if(isBuddyGroup()){
            assigneeList = quick_assignee_view.getMember();
        }

        String member = "";
        if(assigneeList != null && assigneeList.size() > 0){
            for(String id : assigneeList){
                member += id;
            }
        }

        String afterChangeCode = mPollTitleView.getText().toString()
            + assigneeType
            + member
            + options
            + dueDateTv.getText().toString()
            + mPollSecretVoting.isChecked()
            + mPollAllowUpdate.isChecked()
            + mPollMultiple.isChecked()
            + mPollAllowAddOptions.isChecked()
            + mPollHideVoteCount.isChecked();

        return !changeCode.equals(afterChangeCode);
    }

    /**
     * Cast is to the generated row class, because every row is built through
     * CreatePollItemView_.build.
     */
    protected void resetAllIndex(){
        for(int i=0; i < dragContainer.getChildCount(); i++){
            ((CreatePollItemView_)dragContainer.getChildAt(i)).setItemIndex(i);
        }
    }

    /**
     * After a drag swap, positions change, so stored indexes are rebuilt; otherwise, delete
     * callbacks would remove the wrong child.
     */
    private DragLinearLayout.OnViewSwapListener mSwapListener = new DragLinearLayout.OnViewSwapListener(){

        @Override
        public void onSwap(View firstView, int firstPosition, View secondView, int secondPosition) {
            resetAllIndex();
        }
    };

    /**
     * Sends the poll on a background thread and closes the screen on success; updates go to
     * saveFromUpdate600M4Sync, and creates go through PerformanceTuningUtils.
     */
    private class CreateUpdatePollTask extends AccAsyncTask<Void, Void, RestResult<PollEbo>> {
        private PollEbo pollEbo;

        CreateUpdatePollTask(Context context, PollEbo pollEbo) {
            super(context);
            this.pollEbo = pollEbo;
        }

        @Override
        protected RestResult<PollEbo> doInBackground(Void... params) {
            // The original subject is captured before the lambda, so each call that adds a prefix
            // starts from it. For example, sequence 7 turns "Lunch" into "7_Lunch", not
            // "7_7_Lunch".
            final PollEbo ebo = pollEbo;
            String subject = ebo.subject;
            Ids ids = new Ids().tid(tid);

            if (isEditPage){
                return RestRscHolder.getObjectMap(BDP600MRsc.class).saveFromUpdate600M4Sync(ebo, ids);
            } else {
                return PerformanceTuningUtils.INSTANCE.send((hasLag, sequenceNumber) -> {
                    if (hasLag) {
                        ebo.subject = String.valueOf(sequenceNumber) + "_" + subject;
                        return RestRscHolder.getObjectMap(BDP600MRsc.class).saveFromCreate600M4Sync(ebo, ids);
                    } else {
                        return RestRscHolder.getObjectMap(BDP600MRsc.class).saveFromCreate600M4Sync(ebo, ids);
                    }
                });
            }
        }

        @Override
        protected void onPostExecute(RestResult<PollEbo> result) {
            super.onPostExecute(result);
            // Skips the work if the fragment has already been detached from its activity.
            if (getActivity() == null) {
                return;
            }

            if (result != null && result.isSuccess()) {
                // Wall and poll refresh flags are set for every create, and for an edit only when
                // the server returns a different lastUpdateTime.
                if(!isEditPage || (result.getEntity() != null && !pollDetailEbo.lastUpdateTime.equals(result.getEntity().lastUpdateTime))){
                    wallUtils.setNeedsRefresh(true);
                    wallUtils.setPollNeedsRefresh(true);
                }

                // Returns the result with RESULT_OK, together with an IntentOption for function
                // "bdp", to the caller, then finishes the activity.
                Intent data = new Intent();
                data.putExtra("data", result);
                IntentOption.Function function = IntentOption.Function.getFunction("bdp");
                IntentOption option = new IntentOption();
                option.function = function;
                Bundle bundle = new Bundle();
                bundle.putParcelable("intentOption", option);
                data.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        }

        @Override
        protected void onCancelled(Exception e) {
            // For RestException code 11511, the server message is shown and the screen closes with
            // RESULT_OK when the dialog is dismissed; every other failure goes to the shared
            // exception handler.
            if (e instanceof RestException) {
                RestException re = (RestException)e;
                if (re.getErrorCode() == 11511) {
                    ErrorMessageUtil_.getInstance_(getActivity()).showRestExceptionMessage(getActivity(), re, dialog -> {
                        getActivity().setResult(Activity.RESULT_OK, new Intent());
                        getActivity().finish();
                    });

                    return;
                }
            }
            SkyServiceUtil.handleException(getActivity(), e);
        }
    }

    @Override
    public String getMenuTitle() {
        // The menu action reads as save when editing and as post when creating.
        return getString(isEditPage ? R.string.bdd_system_common_btn_save1 : R.string.bdd_system_common_btn_post);
    }

    @Override
    public void clearDetailEbo() {

    }
}
