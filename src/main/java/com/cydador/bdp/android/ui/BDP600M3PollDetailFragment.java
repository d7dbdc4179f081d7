/*
 * Shows one poll's detail screen: it loads the poll from a REST resource in a background task,
 * renders it through a reused PollDetailItemView and builds a "more" menu whose entries are gated
 * by the poll's btnDisplayMap. Menu clicks either open other screens or go through a confirm
 * dialog that starts a delete, close, discard or void task. Vote clicks and added options run
 * their own tasks. The close, discard, void and load tasks replace the pollEbo field with the
 * server's copy, then call syncDataToUi before initPopupWindow. A broadcast receiver, registered
 * in onCreate and unregistered in onDestroy, reloads the poll when event 11551 names this poll's
 * record id.
 */
package com.cydador.bdp.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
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
import com.cydador.bdp.android.data.OptionAddOptionArgData;
import com.cydador.bdp.android.data.OptionEbo;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.resource.BDP600MRsc;
import com.cydador.common.android.widget.DetailMoreButtonMenu;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.service.ShareLinkUtilInterface;
import com.ralvovo.ama.ui.AmaActivity;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;

import java.sql.SQLException;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Detail Fragment (600M3)
 *
 */
public class BDP600M3PollDetailFragment extends BDDCustomDetailFragment<AmaActivity> implements
        PollDetailItemView.OnPollItemClickListener, PollDetailItemView.OnPollAddOptionListener {

    /**
     * Used only by loadData, to log a missing-input error with a stack trace.
     */
    private Logger logger = LoggerFactory.getLogger(BDP600M3PollDetailFragment.class);

    /**
     * Poll being shown; it may be set before the first load, is replaced by task results, and
     * stays null until one of those happens, which initPopupWindow and the receiver both check
     * for.
     */
    protected PollEbo pollEbo;

    /**
     * Built once on the first syncDataToUi and reused afterwards; AddOptionsTask treats null as
     * "nothing rendered yet" and skips redrawing.
     */
    private PollDetailItemView newView;

    /**
     * The poll's myVoted as of the latest load; onPollItemClick compares the click's isChange with
     * it to choose the refresh flag.
     */
    private boolean originalMyVoted;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Event id 11551 must match the id the receiver checks in onReceive, otherwise change
        // notifications for this poll are never acted on.
        DeviceEventBroadcastUtil.register(getActivity(), mServiceDetailItemReceiver, 11551);
    }

    @Override
    protected void initPopupWindow() {
        // Keys are added in array order, so the order of these arrays is the order of the menu
        // entries.
        ArrayList<String> popList = new ArrayList<>();
        if (pollEbo != null && pollEbo.btnDisplayMap != null) {

            // Once isPolled is true the "update" key is not looked up at all, so editing
            // disappears from the menu as soon as the poll has any voter.
            String[] arr = {"close", isPolled(pollEbo) ? "" : "update", "delete", "remind", "discard", "voidVote"};
            for (int i = 0; i < arr.length; i++) {
                // A key is kept only when the map both contains it and maps it to true; a key
                // mapped to false is dropped.
                if (pollEbo.btnDisplayMap.containsKey(arr[i]) && pollEbo.btnDisplayMap.get(arr[i]))
                    popList.add(arr[i]);
            }
            try {
                // Share is offered only for a poll that is neither a moment nor the user's own and
                // whose tid is neither a buddy group nor a business group; if either DAO lookup
                // throws, share is left out.
                if (!this.isMoment && !this.isMySelf && (!buddyDao.isBuddyGroup(pollEbo.getTid()) && !groupDao.isBizGroup(pollEbo.getTid())))
                    popList.add("share");

            } catch (SQLException e) {
                e.printStackTrace();
            }
            // At most one of pin and unPin is added, and pin wins when both flags are set.
            if (pinMenu) {
                popList.add("pin");
            } else if (unpinMenu) {
                popList.add("unPin");
            }
            // "report" is looked up only in BelvaLia, and even then the map must enable it.
            String[] arr2 = {"help", Utils.isBelvaLia(getActivity()) ? "report" : ""}; //add help menu
            for (int i = 0; i < arr2.length; i++) {
                if (pollEbo.btnDisplayMap.containsKey(arr2[i]) && pollEbo.btnDisplayMap.get(arr2[i]))
                    popList.add(arr2[i]);
            }
            // With no entries the method returns before building a menu, so any menu object from
            // an earlier call is left in place while isShowMore hides the button.
            if (popList.size() == 0) {
                isShowMore = false;
                return;
            } else {
                isShowMore = true;
            }
            // A fresh menu is built on every call, each one sharing onClickListener.
            detailMoreButtonMenu = new DetailMoreButtonMenu(getActivity(), popList, onClickListener);
        }

    }

    @Override
    protected String getCurrentSvcName() {
        return "bdp";
    }

    /**
     * Dismisses the menu first and then dispatches on the clicked view id; delete, close, discard
     * and void go through showConfirmDialog with indices 0 to 3.
     */
    View.OnClickListener onClickListener = (view -> {
        detailMoreButtonMenu.dismiss();
        if (view.getId() == R.id.custom_update) {
            DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);
            // The Today list is told its data changed before the editor opens with the
            // EDIT_SVC_DETAIL request code.
            Starter.startBDDCustom605M(pollEbo, true, pageData.tid, RequestCodeStore.EDIT_SVC_DETAIL, isMySelf, getActivity());
        } else if (view.getId() == R.id.custom_delete) {
            showConfirmDialog(0);
        } else if (view.getId() == R.id.poll_close) {
            showConfirmDialog(1);
        } else if (view.getId() == R.id.custom_discard) {
            showConfirmDialog(2);
        } else if (view.getId() == R.id.custom__remind) {
            // The member-selection screen is hosted by a single-fragment activity, which gets the
            // fragment's class name and a Bundle holding the domain id, the poll's tid and the
            // poll itself.
            Bundle bundle = new Bundle();
            bundle.putString("did", mSkyMobileSetting.getCurrentDomainId());
            bundle.putString("tid", pollEbo.getTid());
            bundle.putSerializable("ebo", pollEbo);

            Intent intent = new Intent(getActivity(), SingleFragmentActivity_.class);
            intent.putExtra("fragmentClass", BDD856M2SelectMemberFragment_.class.getCanonicalName());
            intent.putExtra("args", bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.custom_share) {
            if (null != pollEbo) {
                Ids ids = new Ids().tid(pollEbo.getTid());
                shareLinkUtil.shareLink(getActivity(), ids, pollEbo.getItemId(), ShareLinkUtilInterface.Service.POLL, ShareLinkUtilInterface.LinkType.ShareLink, pollEbo.subject);
            }
        } else if (view.getId() == R.id.poll_void) {
            showConfirmDialog(3);
        } else if (view.getId() == R.id.custom__pin) {
            pinItem(this);
        } else if (view.getId() == R.id.custom__unpin) {
            unPinItem(this);
        } else if (view.getId() == R.id.custom__report) {
            // pollEbo is not null-checked here; the menu is only ever built while pollEbo is
            // non-null.
            startReportFragment(this.getActivity(), pollEbo.itemId, pollEbo.createUserUid);
        } else if (view.getId() == R.id.custom__help) {
            startServiceHelpFragment();
        }
    });

    /**
     * Index 0 is delete, 1 close, 2 discard and 3 void; the same index picks both the dialog text
     * and the task the confirm button starts. For example, index 1 shows the close message with a
     * confirm button and runs CloseTask. Any other index leaves the message and right button text
     * empty and starts nothing.
     */
    private void showConfirmDialog(int index) {
        String left = getString(R.string.bdd_system_common_btn_cancel);
        String right = "";
        String message_btn = "";
        if (index == 0) {
            message_btn = getString(R.string.bdp_600m_3_ppContent_delete);
            right = getString(R.string.bdd_system_common_btn_delete);
        } else if (index == 1) {
            message_btn = getString(R.string.bdp_600m_3_ppContent_close);
            right = getString(R.string.bdd_system_common_btn_confirm);
        } else if (index == 2) {
            message_btn = getString(R.string.bdp_600m_3_ppContent_discardConfirm);
            right = getString(R.string.bdd_system_common_btn_confirm);
        } else if (index == 3) {
            message_btn = getString(R.string.bdp_600m_3_ppContent_voidConfirm);
            right = getString(R.string.bdd_system_common_btn_confirm);
        }

        final DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                message_btn);
        dialog.setButtonText(new CharSequence[]{left, right});
        // The left (cancel) button only dismisses the dialog.
        dialog.setButtonListeners((view -> {
            dialog.dismiss();
        }), (view -> {
            // Each branch notifies the Today list before starting its task, and the dialog is
            // dismissed after the task has been started.
            int type = index;
            if (type == 0) {
                DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);
                new DeleteTask(getActivity()).execute(pollEbo);
            } else if (type == 1) {
                DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);
                new CloseTask(getActivity()).execute(pollEbo);
            } else if (type == 2) {
                DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);
                new DiscardTask(getActivity()).execute(pollEbo);
            } else if (type == 3) {
                DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);
                // Unlike the other three tasks, this one gets no argument and reads the pollEbo
                // field when it runs.
                new VoidPollTask(getActivity()).execute();
            }
            dialog.dismiss();
        }));
        dialog.show();
    }

    /**
     * Voids the poll by its pollOid under the page's tid; a failed call yields null, which leaves
     * the screen unchanged.
     */
    private class VoidPollTask extends AccAsyncTask<Void, Void, PollEbo> {

        VoidPollTask(Context context) {
            super(context);
        }

        @Override
        protected PollEbo doInBackground(Void... voids) {
            Ids ids = new Ids().tid(pageData.tid);
            RestResult<PollEbo> restResult = RestRscHolder.getObjectMap(BDP600MRsc.class).voidVoteSync(pollEbo.pollOid, ids);
            return restResult.isSuccess() ? restResult.getEntity() : null;
        }

        @Override
        protected void onPostExecute(PollEbo pollEbo) {
            super.onPostExecute(pollEbo);
            // The fragment may have been detached while the request was running; getActivity() is
            // null then and the result is ignored.
            if (getActivity() == null) return;

            if (null != pollEbo) {
                // The list or calendar screen that opened this detail is flagged for refresh.
                if (isFromListPage || isFromCalendarList) {
                    collectForRefreshList(true, false);
                }
                // The menu is rebuilt after re-binding because the new voter count decides whether
                // "update" is still offered.
                BDP600M3PollDetailFragment.this.pollEbo = pollEbo;
                syncDataToUi();
                initPopupWindow();
            }
        }
    }

    /**
     * isChecked must be set before execute: true sends a vote and false a withdrawal, each for the
     * single Integer passed to execute.
     */
    private class ChoiceTask extends AccAsyncTask<Integer, Void, PollEbo> {
        public boolean isChecked;

        ChoiceTask(Context context) {
            super(context);
        }

        @Override
        protected PollEbo doInBackground(Integer... integers) {
            Ids ids = new Ids().tid(pageData.tid);
            RestResult<PollEbo> restResult = null;
            if (isChecked) {
                restResult = RestRscHolder.getObjectMap(BDP600MRsc.class).voteSync(integers[0], ids);
            } else {
                restResult = RestRscHolder.getObjectMap(BDP600MRsc.class).withdrawSync(integers[0], ids);
            }
            return restResult.isSuccess() ? restResult.getEntity() : null;
        }

        @Override
        protected void onPostExecute(PollEbo pollEbo) {
            super.onPostExecute(pollEbo);
            if (getActivity() == null) return;

            if (null != pollEbo) {
                MessageUtil.showToastNoTrack(getContext(), R.string.bdd_system_common_msg_successful);
                BDP600M3PollDetailFragment.this.pollEbo = pollEbo;
                // Only the menu is rebuilt, not the view; the new voter count can add or remove
                // the "update" entry.
                updateEditButton();
            }
        }
    }

    @Override
    public void onPollItemClick(int index, boolean on, boolean isChange) {
        if (isChange) {
            DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);
        }
        ChoiceTask choieTask = new ChoiceTask(getActivity());
        choieTask.setShowProgress(false);
        choieTask.isChecked = on;

        choieTask.execute(index);
        if (isFromListPage || isFromCalendarList)
            collectForRefreshList(isChange == originalMyVoted ? false : true, false);
    }

    @Override
    protected void loadData() {
        // A request needs either an item id from the page data or an already-set poll; with
        // neither, only the error is logged and no task starts.
        if (pageData.recordItemId == null && pollEbo == null) {
            logger.error("Incorrect Input Parameter", new IllegalArgumentException());
        } else {
            LoadEboTask loadEboTask = new LoadEboTask(getActivity());
            loadEboTask.setShowProgress(false);
            loadEboTask.execute();
        }
    }

    /**
     * A poll handed in beforehand is shown at once, except when opened from a calendar list; a
     * fresh copy is loaded in every case.
     */
    protected void initAfterViews() {
        if (getActivity() != null && getActivity().getActionBar() != null) {
            getActivity().getActionBar().setTitle(getResources().getString(R.string.bdp_600m_3_header_detail));
        }
        if (pollEbo != null && !isFromCalendarList) {
            syncDataToUi();
        }
        loadData();
    }

    /**
     * Rebinds the whole detail view from pollEbo and copies isMySelf and isMoment back from it.
     * initPopupWindow reads those two flags for the share entry, which is why every task runs this
     * method before initPopupWindow.
     */
    protected void syncDataToUi() {
        invalidateOptionsMenu();
        // The reused view is removed and then re-added, so main never holds it twice.
        main.removeAllViews();
        if (newView == null) {
            newView = PollDetailItemView_.build(getActivity());
        }
        newView.setOnPollItemClickListener(this);
        newView.setOnPollAddOptionListener(this);
        main.addView(newView);
        newView.bind(pageData.tid, pollEbo);
        newView.setId(R.id.detailItemView);

        if (listener != null) {
            listener.onRecieved();
        }
        this.isMySelf = newView.isMySelf;
        this.isMoment = newView.isMoment;

    }

    /**
     * Fetches the poll by pollOid from recordOid (null if absent), preferring the current poll's
     * itemId over the page's recordItemId.
     */
    private class LoadEboTask extends AccAsyncTask<Void, Void, PollEbo> {

        LoadEboTask(Context context) {
            super(context);
        }

        @Override
        protected PollEbo doInBackground(Void... params) {
            PollEbo p = new PollEbo();
            p.pollOid = pageData.recordOid == null ? null : pageData.recordOid.intValue();
            if (pollEbo != null && pollEbo.itemId != null) {
                p.itemId = pollEbo.itemId;
            } else if (pageData.recordItemId != null)
                p.itemId = pageData.recordItemId;
            // Automatic REST error handling is switched off so that failures reach this task's own
            // onCancelled.
            Ids ids = new Ids().tid(pageData.tid).autoHandleRestException(false);
            RestResult<PollEbo> restResult = RestRscHolder.getObjectMap(BDP600MRsc.class).viewFromList600M2Sync(p, ids);
            if (restResult.isSuccess()) {
                return restResult.getEntity();
            } else {
                // On failure the RestException is passed to onCancelled and null is returned, so
                // onPostExecute does nothing.
                onCancelled(restResult.getRestException());
            }
            return null;
        }

        @Override
        protected void onCancelled(Exception e) {
            // An exception whose message is "-1" gets the base class's cancel handling; any other
            // is cast to RestException and handed to wallUtils with the activity and tid.
            if ("-1".equalsIgnoreCase(e.getLocalizedMessage())) {
                super.onCancelled(e);
                return;
            }
            BDP600M3PollDetailFragment.this.wallUtils.handleQueryDetails((RestException) e,
                    BDP600M3PollDetailFragment.this.getActivity(), pageData.tid);
        }

        @Override
        protected void onPostExecute(PollEbo result) {
            super.onPostExecute(result);
            // Besides detachment, a finishing or destroyed activity also skips the update.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                return;

            if (null != result) {
                BDP600M3PollDetailFragment.this.pollEbo = result;
                // getPinMenu is called with the new poll before initPopupWindow, so the pin or
                // unpin entry is chosen from this poll.
                getPinMenu(pollEbo);
                // Reset on every load, including reloads started by the receiver, so later vote
                // clicks compare against the server's latest state.
                originalMyVoted = pollEbo.myVoted;
                syncDataToUi();
                initPopupWindow();
                // The host is cast to BDDCustom851MActivity, and it is told the load has finished.
                BDDCustom851MActivity activityInstance = (BDDCustom851MActivity) getActivityInstance();
                if (activityInstance != null) {
                    activityInstance.onLoadFinish();
                }
            }
        }
    }

    @Override
    public WallActivityIntf getDetailEbo() {
        // Null until a poll is passed in or loaded; the receiver checks for that.
        return pollEbo;
    }

    /**
     * 刪除
     */
    private class DeleteTask extends AccAsyncTask<PollEbo, Void, Void> {

        DeleteTask(Context context) {
            super(context);
        }

        @Override
        protected Void doInBackground(PollEbo... params) {
            // With no poll passed in, a stub carrying only pollOid from recordOid is deleted, so
            // recordOid must be non-null in that case.
            PollEbo pollEboP = params[0];
            Ids ids = new Ids().tid(pageData.tid);

            if (pollEboP == null) {
                pollEboP = new PollEbo();
                pollEboP.pollOid = pageData.recordOid.intValue();
            }

            RestResult<Object> restResult = RestRscHolder.getObjectMap(BDP600MRsc.class).deleteFromList600M2Sync(pollEboP, ids);

            if (!restResult.isSuccess()) {
                // A failed delete is reported through cancelOnException rather than by the return
                // value.
                cancelOnException(restResult.getRestException());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (getActivity() == null) return;

            // The list is flagged with (true, true) and the whole detail activity is closed, since
            // the poll no longer exists.
            collectForRefreshList(true, true);
            getActivity().finish();
        }
    }

    /**
     * Closes the poll by the pollOid of the poll passed in; on success it re-binds and rebuilds
     * the menu from the returned poll.
     */
    private class CloseTask extends AccAsyncTask<PollEbo, Void, PollEbo> {
        CloseTask(Context context) {
            super(context);
        }

        @Override
        protected PollEbo doInBackground(PollEbo... pollEbo) {
            PollEbo pollEboP = pollEbo[0];
            Ids ids = new Ids().tid(pageData.tid);
            RestResult<PollEbo> restResult = RestRscHolder.getObjectMap(BDP600MRsc.class).closeSync(pollEboP.pollOid, ids);
            return restResult.isSuccess() ? restResult.getEntity() : null;
        }

        @Override
        protected void onPostExecute(PollEbo pollEboResponse) {
            super.onPostExecute(pollEboResponse);
            if (getActivity() == null) return;

            if (null != pollEboResponse) {
                // A list-page origin takes precedence: it is flagged (true, true), a calendar
                // origin (true, false), and any other origin is not flagged.
                if (isFromListPage) {
                    collectForRefreshList(true, true);
                } else if (isFromCalendarList) {
                    collectForRefreshList(true, false);
                }
                BDP600M3PollDetailFragment.this.pollEbo = pollEboResponse;
                syncDataToUi();
                initPopupWindow();
            }
        }
    }

    private class DiscardTask extends AccAsyncTask<PollEbo, Void, PollEbo> {
        DiscardTask(Context context) {
            super(context);
        }

        @Override
        protected PollEbo doInBackground(PollEbo... params) {
            // This local pollEbo shadows the field; the discard is sent for the poll passed to
            // execute.
            final PollEbo pollEbo = params[0];
            Ids ids = new Ids().tid(pageData.tid);
            RestResult<PollEbo> result = RestRscHolder.getObjectMap(BDP600MRsc.class).discardSync(
                    pollEbo.pollOid, ids);
            return result.isSuccess() ? result.getEntity() : null;
        }

        @Override
        protected void onPostExecute(PollEbo result) {
            super.onPostExecute(result);
            if (getActivity() == null) return;

            if (null != result) {
                // Uses the same origin rules as CloseTask: (true, true) for a list page, (true,
                // false) for a calendar list.
                if (isFromListPage) {
                    collectForRefreshList(true, true);
                } else if (isFromCalendarList) {
                    collectForRefreshList(true, false);
                }
                BDP600M3PollDetailFragment.this.pollEbo = result;
                syncDataToUi();
                initPopupWindow();
            }
        }
    }

    @Override
    public void addPollOptionClick(String subject) {
        OptionAddOptionArgData arg = new OptionAddOptionArgData();
        arg.pollOid = pollEbo.pollOid;
        arg.subject = subject;
        new AddOptionsTask(getActivity()).execute(arg);
    }

    /**
     * 加入選項 Background Task
     */
    private class AddOptionsTask extends AccAsyncTask<OptionAddOptionArgData, Void, OptionEbo> {

        AddOptionsTask(Context context) {
            super(context);
            this.setShowProgress(false);
        }

        @Override
        protected OptionEbo doInBackground(OptionAddOptionArgData... params) {
            Ids ids = new Ids().tid(pageData.tid);
            RestResult<OptionEbo> restResult = RestRscHolder.getObjectMap(BDP600MRsc.class).addOptionSync(params[0], ids);
            return restResult.isSuccess() ? restResult.getEntity() : null;
        }

        @Override
        protected void onPostExecute(OptionEbo optionEbo) {
            super.onPostExecute(optionEbo);
            if (getActivity() == null) return;

            // Before the first render there is nothing to update.
            if (newView == null) {
                return;
            }
            if (optionEbo != null) {
                // The new option is appended to the local list instead of reloading the poll, and
                // the view is re-bound even when the call failed.
                pollEbo.optionList.add(optionEbo);
            }
            syncDataToUi();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (getActivity() == null) return;

            if (newView == null) return;
            syncDataToUi();
        }
    }

    private void updateEditButton() {
        // Only the menu depends on the vote state handled here, so nothing else is rebuilt.
        initPopupWindow();
    }

    private boolean isPolled(PollEbo pollEboP) {
        // For example, voterCnt 0 gives false and keeps "update" in the menu, while voterCnt 1
        // gives true; a null poll also gives false.
        return pollEboP != null && pollEboP.voterCnt.intValue() > 0;
    }

    //android data data listener
    private BroadcastReceiver mServiceDetailItemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotifyData notifyData = (NotifyData) intent.getSerializableExtra("NOTIFY_DATA");

            if (null == notifyData)
                return;

            // An intent with no EVENT_ID reads as 0, which never matches 11551.
            int eventId = intent.getIntExtra("EVENT_ID", 0);

            // poll detail item changed
            if (11551 == eventId) {
                WallActivityIntf detailEbo = getDetailEbo();

                if (null == detailEbo)
                    return;

                if (detailEbo.getRecordOid().equals(notifyData.getRecordId())) {
                    loadData();
                }
            }
        }
    };

    /***
     * release broadcast Receiver
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration pairs with the register call in onCreate, so the receiver cannot call
        // loadData after the fragment is destroyed.
        DeviceEventBroadcastUtil.unregister(getActivity(), mServiceDetailItemReceiver);
    }


}
