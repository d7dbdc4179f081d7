package com.cydador.bdt.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvalia.bdc.android.data.PrgsStateClcData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.MemberTypeEnum;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskStatusEnum;
import com.belvalia.bdt.android.resource.BDT650MRsc;
import com.cydador.acc.android.data.PageData;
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
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.service.ShareLinkUtilInterface;
import com.ralvovo.ama.ui.AmaActivity;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.AfterViews;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDT650M4TaskDetailFragment extends BDDCustomDetailFragment<AmaActivity> implements OnTaskItemListener{
    private final static Logger logger = LoggerFactory.getLogger(BDT650M4TaskDetailFragment.class);

    /**
     * Found or built in updateDetailView, so it stays null until the first successful bind;
     * onTaskCompletedChanged dereferences it without a check.
     */
    private TaskDetailItemView details;
    /**
     * Current task; it may be set before afterViews and is replaced after each successful load,
     * discard, or main-item completion request.
     */
    protected TaskEbo ebo;
    protected String tid;
    /**
     * When this is 1 and the change comes from the main item view, the list-refresh decision
     * compares against mainTaskStatus instead of the all-completed snapshot.
     */
    protected Integer bottomBarIndex = -1;
    public static int FROM = 0;
    protected boolean isFromDetail;
    protected int from;
    /**
     * Main task completion state captured on the first bind only, so later reloads compare against
     * the state the page opened with.
     */
    private boolean mainTaskStatus;
    /**
     * All-completed state at first bind; when it differs from the current view,
     * collectForRefreshList is called with true.
     */
    private boolean originalIsAllCompleted;
    /**
     * Toggled on each non-subtask change on a subtask page, so complete then uncomplete leaves the
     * refresh flag false again.
     */
    private boolean isCheckBoxClick = false;
    private boolean firstInit = true;

    @AfterViews
    public void afterViews() {
        // Guarantees pageData is non-null, because loadData and every background task read
        // pageData.tid.
        if(pageData==null){
            pageData = new PageData();
        }

        // An explicitly set tid wins; pageData.tid is only a fallback.
        if (tid == null&&pageData.tid!=null) {
            tid = pageData.tid;
        }

        // Shows the already known task at once while the fresh copy loads, except when opened from
        // the calendar list.
        if (ebo != null && !isFromCalendarList) {
            updateDetailView(ebo);
        }

        loadData();
    }

    @Override
    protected void loadData() {
        // Runs without a progress indicator; the result is applied in onPostExecute.
        TodoListTask task = new TodoListTask(getActivity());
        task.setShowProgress(false);
        task.execute();
    }

    @Override
    protected void initPopupWindow(){
        // Order of entries: server-driven buttons, then share, then pin or unpin, then help and
        // report.
        ArrayList<String> list = new ArrayList<String>();
        if (getActivity() != null) {
            if(ebo != null && ebo.btnDisplayMap != null){
                String[] btnNames = new String[]{"update", "delete", "remind", "discard", "viewLog"};

                for(String btn: btnNames){
                    Boolean show = ebo.btnDisplayMap.get(btn);
                    // A key that is absent or mapped to null is skipped just like one mapped to
                    // false.
                    if(ebo.btnDisplayMap.containsKey(btn) && show != null && show){
                        list.add(btn);
                    }
                }

                try {
                    // Share is offered only for items that are not moments, not the user's own,
                    // and whose tid is neither a buddy group nor a biz group. A SQLException
                    // leaves share out and still builds the rest of the menu.
                    if(!isMoment&& !isMySelf && !buddyDao.isBuddyGroup(ebo.getTid()) && !groupDao.isBizGroup(ebo.getTid())){
                        list.add("share");
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                // Pin takes precedence, so at most one of pin and unPin is added.
                if(pinMenu){
                    list.add("pin");
                }else if(unpinMenu){
                    list.add("unPin");
                }

                // When Utils.isBelvaLia is false the second entry is an empty string, which gets
                // added only if the map holds a true value under that key.
                String[] commonBtnNames = new String[]{"help", (Utils.isBelvaLia(getActivity()))?"report":""};

                for(String btn: commonBtnNames){
                    Boolean show = ebo.btnDisplayMap.get(btn);
                    if(ebo.btnDisplayMap.containsKey(btn) && show != null && show){
                        list.add(btn);
                    }
                }

                // An empty list hides the more button and leaves any earlier detailMoreButtonMenu
                // unchanged.
                if(list.size()==0){
                    isShowMore = false;
                }else{
                    isShowMore = true;
                    detailMoreButtonMenu = new DetailMoreButtonMenu(getActivity(), list, onClickListener);
                }
            }
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The menu is closed before dispatching, so each action starts with the popup gone.
            detailMoreButtonMenu.dismiss();
            if (v.getId() == R.id.custom_update) {
                // The Today list is notified before the editor opens; the negated mainTask flag
                // tells the editor whether this is a subtask.
                DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);
                Starter.startBDT650MCreate(ebo,RequestCodeStore.EDIT_SVC_DETAIL, tid, !ebo.mainTask, isMySelf, getActivity());
            } else if (v.getId() == R.id.custom_delete) {
                showConfirmDialog(0);
            } else if (v.getId() == R.id.custom_discard) {
                showConfirmDialog(1);
            } else if(v.getId() == R.id.custom__remind){
                // Opens the member-selection fragment inside a generic single-fragment activity,
                // passing the domain id, tid and the whole task.
                Bundle b = new Bundle();
                b.putString("did",mSkyMobileSetting.getCurrentDomainId());
                b.putString("tid", tid);
                b.putSerializable("ebo", ebo);
                Intent i = new Intent(getActivity(), SingleFragmentActivity_.class);
                i.putExtra("fragmentClass", BDD856M2SelectMemberFragment_.class.getCanonicalName());
                i.putExtra("args", b);

                startActivity(i);
            } else if (v.getId() == R.id.custom_share){
                if(ebo != null){
                    Ids i = new Ids().tid(ebo.getTid());

                    shareLinkUtil.shareLink(getActivity(), i, ebo.getItemId(), ShareLinkUtilInterface.Service.TASK, ShareLinkUtilInterface.LinkType.ShareLink, ebo.subject);
                }
            } else if(v.getId() == R.id.custom__pin){
                pinItem(BDT650M4TaskDetailFragment.this);
            } else if(v.getId() == R.id.custom__unpin){
                unPinItem(BDT650M4TaskDetailFragment.this);
            } else if(v.getId() == R.id.custom__report){
                startReportFragment(getActivity(), ebo.itemId ,ebo.createUserUid);
            } else if(v.getId() == R.id.custom__help){
            	startServiceHelpFragment();
            } else if(v.getId() == R.id.edit_log){
                startServiceLogFragment(getActivity());
            }
        }
    };

    /**
     * Flag 0 asks to confirm a delete and 1 a discard; any other value shows nothing.
     */
    private void showConfirmDialog(int dialogFlag) {
        DialogHelper dialog;
        if (dialogFlag == 0) {
            dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,null,getString(R.string.bdt_650m_4_ppContent_deleteTask));

            dialog.setButtonText(
                new CharSequence[]{
                    getString(R.string.bdd_system_common_btn_cancel),  getString(R.string.bdd_system_common_btn_delete)
                }
            );


            dialog.setButtonListeners(
                    v -> {
                        dialog.dismiss();
                    },
                    v -> {
                        // Delete starts in the background and the dialog closes without waiting.
                        // For a subtask, the refresh flag makes the main task page reload in its
                        // onResume.
                        DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);
                        new DeleteFromDetail650MTask(getActivity()).execute(ebo);
                        if(!ebo.mainTask){
                            wallUtils.setTaskDetailPageNeedsRefresh(true);
                        }
                        dialog.dismiss();
                    }
            );

            dialog.show();
        } else if (dialogFlag == 1) {
            dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,null,getString(R.string.bdt_650m_4_ppContent_discardTask));
            dialog.setButtonText(
                    new CharSequence[]{
                            getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_confirm)
                    }
            );


            dialog.setButtonListeners(
                    v -> {
                        dialog.dismiss();
                    },
                    v -> {
                        DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);
                        // Discard sends only the numeric taskOid, not the whole task.
                        new DiscardFromDetail650MTask(getActivity()).execute(ebo.taskOid);
                        dialog.dismiss();
                    }
            );

            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a main task page reloads on resume, and only when the shared flag is set;
        // updateDetailView then clears it.
        if(ebo != null && ebo.mainTask != null && ebo.mainTask){
            if(wallUtils.isTaskDetailPageNeedRefresh()){
                loadData();
            }
        }
    }

    @Override
    public WallActivityIntf getDetailEbo(){
        return ebo;
    }

    /**
     * Fetches the task by its oid and item id and routes failures to the wall helpers.
     */
    private class TodoListTask extends AccAsyncTask<Void, Void, TaskEbo> {
        TodoListTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected TaskEbo doInBackground(Void... params) {
            // autoHandleRestException(false) makes errors come back inside the RestResult so they
            // can be routed below.
            Ids i = new Ids()
                    .tid(pageData.tid)
                    .autoHandleRestException(false);

            TaskEbo tebo = new TaskEbo();
            // taskOid comes from pageData.recordOid narrowed to int. itemId prefers the loaded
            // task's value and otherwise uses pageData.recordItemId.
            tebo.taskOid = (pageData.recordOid ==null?null:pageData.recordOid.intValue());
            if(ebo!=null && ebo.itemId != null){
                tebo.itemId = ebo.itemId;
            }
            else if(pageData.recordItemId != null){
                tebo.itemId = pageData.recordItemId;
            }

            RestResult<TaskEbo> res = RestRscHolder.getObjectMap(BDT650MRsc.class).viewFromList650M2Sync(tebo, i);

            // A null return leaves the current view as it is, because onPostExecute ignores null.
            if(res == null){
                return null;
            }else if (!res.isSuccess()){
                RestException re = res.getRestException();

                // A "-1" message goes to the base cancellation handling. Other errors go to
                // wallUtils.handleQueryDetails, but only when a non-empty tid is known.
                if ("-1".equals(re.getLocalizedMessage())){
                    super.onCancelled(re);
                } else if (pageData != null && StringUtil.isNonEmpty(pageData.tid)){
                    wallUtils.handleQueryDetails(re, getActivity(), pageData.tid);
                }
                return null;
            }else{
                TaskEbo result = res.getEntity();

                return result;
            }
        }

        @Override
        protected void onCancelled(java.lang.Exception e) {
            if(e==null){
                return;
            }

            if ("-1".equals(e.getLocalizedMessage())){
                super.onCancelled(e);
            } else if (pageData != null && StringUtil.isNonEmpty(pageData.tid)){
                wallUtils.handleQueryDetails((RestException) e, getActivity(), pageData.tid);
            }

        }

        @Override
        protected void onPostExecute(TaskEbo ret) {
            super.onPostExecute(ret);

            // The fragment may have left its activity while the request ran.
            if (getActivity() == null) {
                return;
            }

            if (ret != null) {
                // ebo is set first so getPinMenu can fill the pin flags. updateDetailView must run
                // before initPopupWindow because it sets the isMySelf and isMoment values the menu
                // reads.
                ebo = ret;
                getPinMenu(ebo);
                updateDetailView(ret);
                initPopupWindow();
                // Assumes the host is a BDDCustom851MActivity and tells it loading is done.
                BDDCustom851MActivity activity = (BDDCustom851MActivity) getActivityInstance();
                if(activity!=null){
                    activity.onLoadFinish();
                }
            }
        }

    }
    @Override
    public void onTaskCompletedChanged(TaskEbo data, boolean isCompleted, View view) {
        if(ebo==null){
            return;
        }

        DataBroadcastUtil.notifyDataChanged(getActivity(), BDD863MTodayFragment.class);

        // On a subtask row with a non-Single member type, the row recomputes its own state and the
        // count uses its before and after values. A Single row counts as a plain flip; checking it
        // passes before false and after true.
        if(view instanceof SubTaskItemView){
            if(data.memberType!= MemberTypeEnum.Single){
                SubTaskItemView v = (SubTaskItemView)view;
                boolean before = v.isSubTaskComp();
                boolean after = v.setupSubTaskView(isCompleted);
                details.updateSubtaskNum(isCompleted, before, after);
            } else{
                details.updateSubtaskNum(isCompleted, !isCompleted, isCompleted);
            }
        } else{
            // The page shows a subtask, so only the shared refresh flag is toggled.
            if(!ebo.mainTask){
                if(isCheckBoxClick){
                    isCheckBoxClick = false;
                    wallUtils.setTaskDetailPageNeedsRefresh(false);
                } else{
                    isCheckBoxClick = true;
                    wallUtils.setTaskDetailPageNeedsRefresh(true);
                }
            } else{
                // Main task: a Single task flips taskStatus. Otherwise myPrgsStateValue becomes 2
                // or 1, and the first progress entry with stateValue 2 gains or loses one when
                // members exist; a count of 3 becomes 4 on completion.
                if(ebo.memberType == MemberTypeEnum.Single){
                    ebo.taskStatus = isCompleted ? TaskStatusEnum.Completed:TaskStatusEnum.Uncompleted;
                }else{
                    if(isCompleted){
                        ebo.myPrgsStateValue = 2;
                    } else{
                        ebo.myPrgsStateValue = 1;
                    }
                    List<PrgsStateClcData> dataList = ebo.prgsStateClcList;
                    if(dataList!=null&&dataList.size()>0){
                        for(int i=0;i<dataList.size();i++){
                            PrgsStateClcData tempData = dataList.get(i);
                            if(tempData.stateValue.intValue() ==2){
                                if(ebo.memberList == null || ebo.memberList.size()<=0 ){
                                    break;
                                }
                                if(isCompleted){
                                    tempData.count = tempData.count + 1;
                                } else{
                                    tempData.count = tempData.count - 1;
                                }
                                break;
                            }

                        }
                    }

                }

            }
        }



        // Example: the snapshot is false and the user checks the main item, so the states differ
        // and the list gets the true argument.
        if (bottomBarIndex == 1&&view instanceof TaskDetailItemView) {
            if(mainTaskStatus != isCompleted){
                collectForRefreshList(true, false);
            } else{
                collectForRefreshList(false, false);
            }
        } else{
            if(originalIsAllCompleted != details.isAllTaskCompleted()){
                collectForRefreshList(true, false);
            } else {
                collectForRefreshList(false, false);
            }
        }

        // Local changes above are applied before the server replies; isCompleted selects the
        // complete or the resume endpoint.
        UpdateTodoListTask updatetask = new UpdateTodoListTask(getActivity(), view);
        updatetask.setShowProgress(false);
        updatetask.isCompleted = isCompleted;
        updatetask.execute(data.taskOid);
    }

    /**
     * Binds the task into the single detail view, updates the title and the menu inputs, and takes
     * the pending refresh flag.
     */
    private void updateDetailView(TaskEbo ebo) {
        if(ebo == null)
            return;

        // The options menu is rebuilt so it reflects the newly bound task.
        invalidateOptionsMenu();

        if (getActivity() != null) {
            if (getActivity().getActionBar() != null) {
                if(ebo.mainTask){
                    getActivity().getActionBar().setTitle(getString(R.string.bdt_650m_4_header_taskDetail));
                }else{
                    getActivity().getActionBar().setTitle(getString(R.string.bdt_650m_5_header_subtaskDetail));
                }

            }
        }

        // The view is reused by id and built only once, so repeated binds do not stack detail
        // views.
        details = (TaskDetailItemView) main.findViewById(R.id.detailItemView);
        if(details == null) {
            details = TaskDetailItemView_.build(getActivity());
            main.addView(details);
            details.setId(R.id.detailItemView);
        }
        details.setFragment(this);
        details.setViewFullTask(isFromDetail);
        details.bind(tid, ebo);
        details.setOnTaskItemListener(this);

        if (listener != null) {
            listener.onRecieved();
        }

        // initPopupWindow reads these copies, so they must be set before it runs.
        isMySelf = details.isMySelf;
        isMoment = details.isMoment;

        // The snapshots are taken on the first bind only, so later binds compare against the
        // opening state.
        if(firstInit){
            mainTaskStatus = details.getMainTaskStatus();
            originalIsAllCompleted = ebo.isAllCompleted;
            firstInit = false;
        }

        // Consume the pending refresh flag for the main task
        if(this.ebo.mainTask&&wallUtils.isTaskDetailPageNeedRefresh()){
            if(originalIsAllCompleted != details.isAllTaskCompleted()){
                collectForRefreshList(true, false);
            } else {
                collectForRefreshList(false, false);
            }
            // The flag is cleared after use so a later onResume does not reload again.
            wallUtils.setTaskDetailPageNeedsRefresh(false);
        }
    }



    /**
     * Ends the task through the terminate endpoint and rebinds with the returned task.
     */
    private class DiscardFromDetail650MTask extends AccAsyncTask<Integer, Void, TaskEbo> {

        DiscardFromDetail650MTask(Context context) {
            super(context);
        }


        @Override
        protected TaskEbo doInBackground(Integer... params) {
            Ids i = new Ids()
                    .tid(pageData.tid);

            RestResult<TaskEbo> res = RestRscHolder.getObjectMap(BDT650MRsc.class).terminateSync(params[0], i);

            return res.isSuccess() ? res.getEntity() : null;
        }

        @Override
        protected void onPostExecute(TaskEbo result) {
            super.onPostExecute(result);
            if (getActivity() == null || result == null) {
                return;
            }

            MessageUtil.showToastNoTrack(getActivity(), R.string.bdt_650m_4_msg_discardTask);
            // The list is refreshed only when the page was opened from a list. Afterwards the view
            // and the menu are rebuilt, since the returned task can change which buttons show.
            if (isFromListPage) {
                collectForRefreshList(true, false);
            }
            ebo = result;
            updateDetailView(ebo);
            initPopupWindow();
        }
    }


    /**
     * Sends either complete or resume for one taskOid, depending on isCompleted, which must be set
     * before execute.
     */
    private class UpdateTodoListTask extends AccAsyncTask<Integer, Void, TaskEbo> {
        public boolean isCompleted = false;
        private View view;

        UpdateTodoListTask(Context context, View v) {
            super(context);
            this.view = v;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected TaskEbo doInBackground(Integer... params) {
            Ids i = new Ids()
                    .tid(pageData.tid);

            if(isCompleted){
                RestResult<TaskEbo> res = RestRscHolder.getObjectMap(BDT650MRsc.class).completeTskSync(params[0], i);
                return res.isSuccess() ? res.getEntity():null;
            } else{
                RestResult<TaskEbo> res = RestRscHolder.getObjectMap(BDT650MRsc.class).resumeTskSync(params[0], i);

                return res.isSuccess() ? res.getEntity() : null;
            }
        }

        @Override
        protected void onPostExecute(TaskEbo result) {
            super.onPostExecute(result);

            // Returns early if the fragment has been detached or left its activity while the
            // request ran.
            if (getActivity() == null || isDetached() ) {
                return;
            }

            if (result != null) {
                MessageUtil.showToastNoTrack(getContext(), R.string.bdd_system_common_msg_successful);
                // Only the main item view receives the server copy; subtask rows keep their
                // locally updated state.
                if(view instanceof TaskDetailItemView){
                    ebo = result;
                    ((TaskDetailItemView)view).updateTaskEbo(result);
                }

            }
        }

    }

    /**
     * Deletes the task and then closes the page.
     */
    private class DeleteFromDetail650MTask extends AccAsyncTask<TaskEbo, Void, RestResult<Object>> {

        DeleteFromDetail650MTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Object> doInBackground(TaskEbo... params) {
            try {
                Ids i = new Ids()
                        .tid(pageData.tid);
                RestResult<Object> result = RestRscHolder.getObjectMap(BDT650MRsc.class).deleteFromList650M10Sync(params[0],i);
                return result;
            } catch (Exception ex) {
                logger.error("saveFromCreate712M1 failed!", ex);
                // On an exception, the task is cancelled through cancelOnException and returns
                // null.
                cancelOnException(ex);
                return null;
            }
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);
            if (getActivity() == null) {
                return;
            }
            // The list is marked for refresh and the activity finishes whatever the result was,
            // once it is still attached.
            collectForRefreshList(true, true);
            getActivity().finish();
        }

    }

    @Override
    protected String getCurrentSvcName() {
        return "bdt";
    }
}
