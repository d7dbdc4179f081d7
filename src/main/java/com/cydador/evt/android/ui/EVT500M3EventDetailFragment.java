/*
 * Shows one event's detail page. It loads the event from the server in the background, rebuilds
 * the detail view and the reminder ("clock") banner from it, and builds the overflow menu from the
 * server's button flags. LoadEboTask stores its result in mEventEbo and then runs syncAllData
 * followed by initPopupWindow. The menu leads to edit, delete, discard, remind, share, pin,
 * report, help or the reminder picker; delete and discard first ask for confirmation and then run
 * their own background tasks. The picker's choice returns through onActivityResult to
 * sendClockTask, which updates the banner. The tasks and menu actions all read mEventEbo as shared
 * state.
 */
package com.cydador.evt.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.cydador.bdd.android.ui.BDD856M2SelectMemberFragment_;
import com.cydador.bdd.android.ui.BDD863MTodayFragment;
import com.cydador.bdd.android.ui.BDDCustom851MActivity;
import com.cydador.bdd.android.ui.BDDCustomDetailFragment;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.DetailMoreButtonMenu;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventGetEventEbo4ViewArgData;
import com.cydador.evt.android.data.EventGetEventEbo4ViewByOidEncArgData;
import com.cydador.evt.android.data.EventInviteeSetReminderArgData;
import com.cydador.evt.android.data.ReminderTypeEnum;
import com.cydador.evt.android.data.ReplyTypeEnum;
import com.cydador.evt.android.resource.EVT500MRsc;
import com.cydador.evt.android.resource.EVT501MRsc;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.service.ShareLinkUtilInterface;
import com.ralvovo.ama.ui.AmaActivity;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Implements EventDetailView's refresh listener, so the embedded detail view can hand back an
 * updated event through refreshEventEbo.
 */
public class EVT500M3EventDetailFragment extends BDDCustomDetailFragment<AmaActivity> implements EventDetailView.onRefreshEvtEboListener{
    /**
     * tv_time shows the formatted reminder time; layout_clock is the banner holding it, which is
     * hidden, shown or shifted through its top margin.
     */
    TextView tv_time;
    RelativeLayout layout_clock;
    private EVT500MRsc evt500mRsc;
    private EVT501MRsc evt501mRsc;
    /**
     * Tracks whether the banner is currently shown, so setTopClock only makes it visible and moves
     * it when it was hidden.
     */
    private boolean isShowClock = false;
    /**
     * Event being displayed. initTopClock, setQueryDetail501M1 and showClockSettingView return
     * early while it is null.
     */
    protected EventEbo mEventEbo;
    /**
     * Reply type captured on the first sync with a non-null event; onMenuClick compares later
     * reply types against it.
     */
    private ReplyTypeEnum myReplyType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both REST resource objects are fetched once per creation and reused by the load, delete
        // and reminder tasks.
        evt500mRsc = RestRscHolder.getObjectMap(EVT500MRsc.class);
        evt501mRsc = RestRscHolder.getObjectMap(EVT501MRsc.class);
    }

    @Override
    protected void initPopupWindow() {
        if (!Utils.isContextExist(getActivity())) {
            return;
        }
        // The options menu is invalidated before the null checks below, so it is re-created even
        // when no menu list is built.
        invalidateOptionsMenu();
        ArrayList<String> permissionList = new ArrayList<>();
        if (getActivity()==null || mEventEbo==null || mEventEbo.btnDisplayMap==null) {
            return;
        }

        // Only these keys are read. A key is added only when the map holds it with TRUE, e.g.
        // {"update": true, "delete": false} yields just "update".
        String[] needParseStr = {"update", "delete", "remind", "discard", "reminder"};
        int len = needParseStr.length;
        for (int i = 0; i < len; i++) {
            String fieldName = needParseStr[i];

            Boolean display = mEventEbo.btnDisplayMap.get(fieldName);
            if (mEventEbo.btnDisplayMap.containsKey(fieldName) && display != null && display) {
                permissionList.add(fieldName);
            }
        }
        try {
            // Share is offered only when the item is neither a moment nor the user's own, and its
            // tid is neither a buddy group nor a biz group. If a lookup throws SQLException, the
            // trace is printed and share is left out.
            if (!isMoment && !isMySelf && !buddyDao.isBuddyGroup(mEventEbo.getTid()) && !groupDao.isBizGroup(mEventEbo.getTid())) {
                permissionList.add("share");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // At most one of pin and unPin is added, and pin wins when both flags are set.
        if (pinMenu) {
            permissionList.add("pin");
        } else if (unpinMenu) {
            permissionList.add("unPin");
        }
        // Outside BelvaLia the second entry is "", which is still looked up and added only if the
        // map shows "" as TRUE.
        String[] needParse_str = {"help", Utils.isBelvaLia(getActivity()) ? "report" : ""};
        int len_str = needParse_str.length;
        for (int i = 0; i < len_str; i++) {
            String fieldName_str = needParse_str[i];
            Boolean display = mEventEbo.btnDisplayMap.get(fieldName_str);

            if (mEventEbo.btnDisplayMap.containsKey(fieldName_str) && display != null && display) {
                permissionList.add(fieldName_str);
            }
        }

        // With an empty list the more button is hidden and detailMoreButtonMenu is not rebuilt;
        // otherwise a new menu is built from the collected keys in insertion order.
        if (permissionList.size() == 0) {
            isShowMore = false;
        } else {
            isShowMore = true;
            detailMoreButtonMenu = new DetailMoreButtonMenu(getActivity(), permissionList, onClickListener);
        }
    }

    /**
     * Dispatches by the clicked view's id, and dismisses the menu first on every click.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            detailMoreButtonMenu.dismiss();
            if (view.getId() == R.id.custom_update) {
                // The today list is told its data changed before the editor opens, so it reloads
                // after an edit.
                DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);
                Starter.startBDDCustom500M2Edit(getActivity(), pageData.tid, mEventEbo, isMySelf);
            } else if (view.getId() == R.id.custom_delete) {
                showConfirmDialog(0);
            } else if (view.getId() == R.id.custom_discard) {
                showConfirmDialog(1);
            } else if (view.getId() == R.id.custom__remind) {
                // The member-selection fragment runs inside SingleFragmentActivity_ and receives
                // the current domain id, the event's tid and the whole event as a Serializable.
                Bundle bundle = new Bundle();
                bundle.putString("did", mSkyMobileSetting.getCurrentDomainId());
                bundle.putString("tid", mEventEbo.getTid());
                bundle.putSerializable("ebo", mEventEbo);
                Intent intent = new Intent(getActivity(), SingleFragmentActivity_.class);
                intent.putExtra("fragmentClass", BDD856M2SelectMemberFragment_.class.getCanonicalName());
                intent.putExtra("args", bundle);
                startActivity(intent);
            } else if (view.getId() == R.id.custom_share) {
                if (mEventEbo != null) {
                    Ids ids = new Ids().tid(mEventEbo.getTid());
                    shareLinkUtil.shareLink(getActivity(), ids, mEventEbo.getItemId(), ShareLinkUtilInterface.Service.EVENT, ShareLinkUtilInterface.LinkType.ShareLink, mEventEbo.subject);
                }
            } else if (view.getId() == R.id.custom__pin) {
                pinItem(EVT500M3EventDetailFragment.this);
            } else if (view.getId() == R.id.custom__unpin) {
                unPinItem(EVT500M3EventDetailFragment.this);
            } else if (view.getId() == R.id.custom__report) {
                startReportFragment(getActivity(), mEventEbo.itemId, mEventEbo.createUserUid);
            } else if (view.getId() == R.id.custom__help) {
                startServiceHelpFragment();
            } else if (view.getId() == R.id.edit_alarm) {
                showClockSettingView();
            }

        }
    };

    /**
     * Index 0 asks to confirm a delete and index 1 a discard; any other index does nothing. In
     * both dialogs the first button only dismisses, and the second notifies the today list, starts
     * the task and then dismisses.
     */
    private void showConfirmDialog(final int index) {

        if (0 == index) {
            final DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.evt_500m_104_ppContent_deleteConfirm));

            dialogHelper.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_delete)});

            dialogHelper.setButtonListeners(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialogHelper.dismiss();
                                                }
                                            }
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);
                            // The delete task receives the whole event object, while the discard
                            // task below receives only its eventOidEnc.
                            new DeleteEventTask(getActivity()).execute(mEventEbo);
                            dialogHelper.dismiss();
                        }
                    });
            dialogHelper.show();
        } else if (1 == index) {
            final DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.evt_500m_104_ppContent_discardConfirm));

            dialogHelper.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_confirm)});

            dialogHelper.setButtonListeners(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialogHelper.dismiss();
                                                }
                                            }
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);
                            new DiscardTask(getActivity()).execute(mEventEbo.eventOidEnc);
                            dialogHelper.dismiss();
                        }
                    });
            dialogHelper.show();
        }
    }

    @Override
    public WallActivityIntf getDetailEbo() {
        return mEventEbo;
    }

    /**
     * Makes the reply-type capture in syncAllData happen once, so later reloads do not overwrite
     * the baseline used by onMenuClick.
     */
    private boolean isInitReplyType = true;
    protected void initView() {
        if (getActivity()!=null && getActivity().getActionBar()!=null){
            getActivity().getActionBar().setTitle(R.string.evt_500m_104_header_detail);
        }
        // When opened from the calendar list, the initial sync is skipped and the page is built
        // only after LoadEboTask returns.
        if (mEventEbo!=null && !isFromCalendarList) {
            syncAllData();
        }
        // Runs even when an event was already passed in, so the page is always refreshed from the
        // server.
        loadData();
    }

    private void syncAllData(){
        getPinMenu(mEventEbo);
        if (isInitReplyType && mEventEbo!=null) {
            myReplyType = mEventEbo.myReplyType;
            isInitReplyType = false;
        }
        setQueryDetail501M1();
        initTopClock();
    }

    protected void setQueryDetail501M1() {
        // The container is cleared first so repeated calls do not stack detail views; with a null
        // event it stays empty.
        main.removeAllViews();
        if(mEventEbo == null) return;

        EventDetailView detailItemView = EventDetailView_.build(getActivity());
        detailItemView.setOnRefreshEvtEboListener(this);
        detailItemView.setId(R.id.detailItemView);
        main.addView(detailItemView);
        detailItemView.bind(pageData.tid, mEventEbo);
        if(listener != null) {
            listener.onRecieved();
        }
        // isMySelf and isMoment are copied from the freshly bound view, and initPopupWindow's
        // share check relies on them.
        isMySelf = detailItemView.isMySelf;
        isMoment = detailItemView.isMoment;
    }

    /**
     * After an RSVP reply the whole event is reloaded rather than patched locally.
     */
    protected void onSuccessReplyRsvp(){
        loadData();
    }
    @Override
    protected void loadData() {
        LoadEboTask loadEboMasterTask = new LoadEboTask(getActivity());
        // Loads run without a progress indicator.
        loadEboMasterTask.setShowProgress(false);
        loadEboMasterTask.execute();
    }

    @Override
    public void refreshEventEbo(EventEbo eventEbo) {
        if (eventEbo!=null){
            this.mEventEbo = eventEbo;
        }
        refreshAfterReply();
    }

    protected void refreshAfterReply() {
        if(getActivity() == null)
            return;
        setTopClock();
    }

    private class LoadEboTask extends AccAsyncTask<Void, Void, EventEbo> {
        LoadEboTask(Context context) {
            super(context);
        }

        @Override
        protected EventEbo doInBackground(Void... params) {
            RestResult<EventEbo> restResult;
            // Automatic REST error handling is turned off so the failure branch below decides what
            // to do.
            Ids ids = new Ids().tid(pageData.tid).autoHandleRestException(false);

            // Source order: the current event's itemId, then pageData.recordItemId, then
            // recordOidEnc unless opened from a chatroom, else recordOid. E.g. with no itemIds,
            // chatroom true and recordOidEnc set, the numeric recordOid path is still used.
            if(mEventEbo!= null && mEventEbo.itemId != null){
                restResult = evt501mRsc.getDetailByItemId(mEventEbo.itemId, ids);
            }else if(pageData.recordItemId != null){
                restResult = evt501mRsc.getDetailByItemId(pageData.recordItemId, ids);
            }else{
                if(!pageData.chatroom && pageData.recordOidEnc != null){

                    EventGetEventEbo4ViewByOidEncArgData postData = new EventGetEventEbo4ViewByOidEncArgData();
                    postData.eventOidEnc = pageData.recordOidEnc;
                    restResult = evt500mRsc.getEventEbo4ViewByOidEncSync(postData, ids);

                }else{

                    EventGetEventEbo4ViewArgData postData = new EventGetEventEbo4ViewArgData();
                    postData.eventOid = pageData.recordOid.intValue();
                    restResult = evt500mRsc.getEventEbo4ViewSync(postData, ids);

                }
            }
            if (restResult.isSuccess())
                return restResult.getEntity();
            else {
                // Every failure path returns null. With no exception nothing else happens; a
                // message of "-1" cancels the task through cancelOnException; any other exception
                // goes to wallUtils.handleQueryDetails.
                RestException ex = restResult.getRestException();
                if(ex == null)
                    return null;
                else if("-1".equals(ex.getLocalizedMessage()))
                    cancelOnException(ex);
                else
                    wallUtils.handleQueryDetails(ex, getActivity(), pageData.tid);

            }
            return null;
        }

        @Override
        protected void onPostExecute(EventEbo ebo) {
            super.onPostExecute(ebo);
            // Results arriving after the activity is gone, finishing or destroyed are dropped.
            if (getActivity() == null || getActivity().isFinishing()||getActivity().isDestroyed())
                return;
            if (ebo != null) {
                mEventEbo = ebo;

                // The menu is built after syncAllData, which rebuilds the detail view and updates
                // isMySelf/isMoment. So the "share" check here reads the flags from this bind.
                syncAllData();
                initPopupWindow();
                ((BDDCustom851MActivity)getActivityInstance()).onLoadFinish();
            }
        }
    }

    private class DiscardTask extends AccAsyncTask<String, Void, EventEbo>{

        DiscardTask(Context context) {
            super(context);
        }

        @Override
        protected EventEbo doInBackground(String... params) {
            // Discards by the encoded event id and returns the server's updated event, or null
            // when the result has no entity.
            Ids ids = new Ids().tid(pageData.tid);
            return RestRscHolder.getObjectMap(EVT500MRsc.class).discardSync(params[0], ids).getEntity();
        }

        @Override
        protected void onPostExecute(EventEbo eventEbo) {
            super.onPostExecute(eventEbo);
            if (getActivity() == null)
                return;

            // The parent list is marked for refresh only when the page was opened from a list.
            if (isFromListPage) {
                collectForRefreshList(true, false);
            }
            // A null result from the discard call keeps the current mEventEbo, so the detail
            // area is rebuilt from it.
            if (eventEbo != null)
                mEventEbo = eventEbo;
            // Both the detail view and the menu are rebuilt, since discarding can change which
            // buttons the event offers.
            setQueryDetail501M1();
            initPopupWindow();
        }
    }

    private class DeleteEventTask extends AccAsyncTask<EventEbo, Void, Void>{

        DeleteEventTask(Context context) {
            super(context);
        }

        @Override
        protected Void doInBackground(EventEbo... params) {
            Ids ids = new Ids().tid(pageData.tid);
            // The delete result is not inspected; onPostExecute marks the list for refresh and
            // closes the activity either way.
            evt501mRsc.deleteFromList501M2Sync(params[0], ids);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (getActivity() == null)
                return;

            collectForRefreshList(true, true);
            getActivity().finish();
        }
    }

    // Marks the list for refresh when the reply type differs from the initial one
    @Override
    public void onMenuClick(EventEbo eboItem) {
        // Returns early when the page was not opened from a list or the item is null. When not
        // from the calendar list and both the baseline and new reply are Yes or Maybe, a further
        // call with (false, false) follows the first one; e.g. Yes to Maybe calls (true, false)
        // then (false, false).
        if(!isFromListPage) return;
        if (eboItem == null) return;

        if (eboItem.myReplyType!=myReplyType){
            collectForRefreshList(true, false);
        }else {
            collectForRefreshList(false, false);
        }

        if(!isFromCalendarList){
            if((eboItem.myReplyType==ReplyTypeEnum.Yes||eboItem.myReplyType==ReplyTypeEnum.Maybe) && (myReplyType==ReplyTypeEnum.Yes||myReplyType==ReplyTypeEnum.Maybe)) {
                collectForRefreshList(false, false);
            }
        }
    }

    private void showClockSettingView() {
        if (mEventEbo==null){
            return;
        }
        Bundle args = new Bundle();
        // A null myReminderType is treated as None, as in initTopClock.
        args.putInt("select_value", mEventEbo.myReminderType == null ? ReminderTypeEnum.None.value() : mEventEbo.myReminderType.value());
        Intent intent = new Intent(getActivity(), SingleFragmentActivity_.class);
        intent.putExtra("fragmentClass", EVT500M4ClockSettingFragment_.class.getCanonicalName());
        intent.putExtra("args", args);
        // The choice comes back in onActivityResult under the CLOCK_SETTING request code.
        startActivityForResult(intent, RequestCodeStore.CLOCK_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes and a null intent are ignored. A missing "clock_index" extra reads
        // as -1 and is dropped, as is any value getEnum cannot map.
        if(requestCode == RequestCodeStore.CLOCK_SETTING && intent != null){
            int selected_value = intent.getIntExtra("clock_index", -1);
            if(selected_value == -1)
                return;
            ReminderTypeEnum type = ReminderTypeEnum.getEnum(selected_value);
            if (type == null)
                return;

            // The new reminder type is sent to the server in the background; the banner updates
            // when it returns.
            new sendClockTask(getActivity()).execute(type);
        }
    }

    /**
     * Banner colour depends on the app type, and tapping it opens the reminder picker. A null or
     * None reminder hides the banner and sets a -44 dp top margin; otherwise it shows the
     * formatted remind time with a 0 margin.
     */
    protected void initTopClock(){
        if (mEventEbo==null) return;
        layout_clock.setBackgroundResource(AppType.isBuddyType(mApp)?R.color.noti_back_unread_bd:R.color.noti_back_unread_wd);
        layout_clock.setOnClickListener(view->showClockSettingView());
        if (mEventEbo.myReminderType==null || mEventEbo.myReminderType==ReminderTypeEnum.None){
            layout_clock.setVisibility(View.GONE);
            isShowClock = false;
            setClockTopMargin(-44);
        }else {
            tv_time.setText(getString(R.string.evt_500m_104_sysMsg_alarm, DateUtil.getFormatedTime(getActivity(), mEventEbo.myRemindTime, DateUtil.TIME_FORMAT_5)));
            layout_clock.setVisibility(View.VISIBLE);
            setClockTopMargin(0);
            isShowClock = true;
        }
    }

    /**
     * Converts dp to pixels for the banner's top margin; it is not assigned in this class.
     */
    protected DisplayUtil mDisplayUtil;
    private void setTopClock(){
        // A None reminder only shifts the margin to -44 dp without changing visibility. Otherwise,
        // if the banner is already shown only the text is updated; if not, it is also made visible
        // and its margin reset to 0.
        if (mEventEbo.myReminderType==ReminderTypeEnum.None){
            MoveView(-44);
            isShowClock = false;
        }else {
            if (isShowClock){
                tv_time.setText(getString(R.string.evt_500m_104_sysMsg_alarm, DateUtil.getFormatedTime(getActivity(), mEventEbo.myRemindTime, DateUtil.TIME_FORMAT_5)));
            }else {
                isShowClock = true;
                tv_time.setText(getString(R.string.evt_500m_104_sysMsg_alarm, DateUtil.getFormatedTime(getActivity(), mEventEbo.myRemindTime, DateUtil.TIME_FORMAT_5)));
                layout_clock.setVisibility(View.VISIBLE);
                MoveView(0);
            }
        }
    }

    private void setClockTopMargin(int top){
        // The cast requires the banner's parent to be a LinearLayout; the dp value is converted to
        // pixels before it is applied.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)layout_clock.getLayoutParams();
        layoutParams.topMargin = (int)mDisplayUtil.getPxFromDp(top);
        layout_clock.setLayoutParams(layoutParams);
    }

    private void MoveView(int top) {
        setClockTopMargin(top);
    }

    /**
     * Sends the chosen reminder type for the current event without a progress indicator and
     * returns the server's updated event, or null.
     */
    private class sendClockTask extends AccAsyncTask<ReminderTypeEnum, Void, EventEbo> {

        sendClockTask(Context context) {
            super(context);
            setShowProgress(false);
        }

        @Override
        protected EventEbo doInBackground(ReminderTypeEnum... params) {
            EventInviteeSetReminderArgData postData = new EventInviteeSetReminderArgData();
            postData.eventOid = mEventEbo.eventOid;
            postData.reminderType = params[0];
            Ids ids = new Ids().tid(pageData.tid);
            return evt500mRsc.setReminderSync(postData, ids).getEntity();
        }

        @Override
        protected void onPostExecute(EventEbo eventEbo) {
            super.onPostExecute(eventEbo);
            if (getActivity() == null)
                return;
            // The success toast is shown only when the server returns an entity. Otherwise the
            // local reminder fields keep their old values.
            if (eventEbo!=null){
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
                // Only the two reminder fields are copied into the current event; the rest of the
                // displayed event is left unchanged.
                mEventEbo.myReminderType = eventEbo.myReminderType;
                mEventEbo.myRemindTime = eventEbo.myRemindTime;
            }
            //刷新clock
            setTopClock();
        }
    }

    @Override
    protected String getCurrentSvcName() {
        return "evt";
    }
}
