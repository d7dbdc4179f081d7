/*
 * Renders the detail header for one task: topic, a due date coloured by urgency, a completion
 * checkbox, assignees, a completion-rate bar for group tasks, the subtask list and a link to the
 * parent task. bindContent runs every setter in a fixed order. The completed-member count and the
 * two subtask counters are fields shared between that bind pass and the click handlers, so the
 * screen updates locally before the host is told through OnTaskItemListener. The fragment and the
 * view-full flag must be set before binding, because subtask rows and the parent link read them
 * while binding. The parent link fetches the main task in the background and opens its detail
 * screen.
 */
package com.cydador.bdt.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.PrgsStateClcData;
import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.MemberTypeEnum;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskStatusEnum;
import com.belvalia.bdt.android.resource.BDT650MRsc;
import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.AssigneeInfoView;
import com.cydador.bdd.android.ui.ServiceItemDetailView;
import com.cydador.bdp.android.ui.BarTextViewGroup;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskDetailItemView extends ServiceItemDetailView<TaskEbo> {

    /**
     * Copied from the fragment's static FROM during each bind and later passed to DetailTask to
     * choose how the parent task is opened.
     */
    private int fromVal = 0;
    /**
     * Defaults to hiding the parent-task link, so setViewFullTask(false) must be called before
     * binding for the link to appear.
     */
    private boolean isHide = true;

    /** The bar for displaying completion info */
    private BarTextViewGroup completionBar;

    /**
     * Number of group members who have completed the task; the bar and the checkbox listener both
     * change it.
     */
    private int maintaskCompletedNum;
    /**
     * Denominator of the completion bar: completed plus in-progress members, rebuilt on each
     * setCompletionInfo call.
     */
    private int assignTaskNum;

    private View completionView;
    private OnTaskItemListener listener;

    public TaskDetailItemView(Context context) {
        this(context, null);
    }

    public TaskDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The inflated view is kept and added to the assignee zone again on every bind, so it is
     * created once in afterViews rather than per bind.
     */
    private View initCompletionView() {
        View result = LayoutInflater.from(getContext()).inflate(R.layout.completion_bar_view, null);

        completionBar = (BarTextViewGroup) result.findViewById(R.id.completion_bar);
        return result;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The create-subtask entry is always hidden in this view.
        createSubTask.setVisibility(View.GONE);
        completionView = initCompletionView();
    }

    @Override
    protected void bindContent() {
        super.bindContent();

        // Clears the zone first so that repeated binds do not stack several copies of the
        // completion view.
        assigneeInfoView.removeView2CZone();

        //completionView只在群组任务中显示
        if (currentData.memberType != MemberTypeEnum.Single) {
            assigneeInfoView.addView2CZone(completionView);
        }

        setTopic(currentData.subject);
        setSubTasks(currentData.subTaskCnt, currentData.completedSubTaskCnt);
        // Because && binds tighter than ||, the date is shown as completed when isCompleted is
        // true or when my progress state is 2.
        setDate(currentData, currentData.isCompleted || currentData.myPrgsStateValue != null &&
                                                        currentData.myPrgsStateValue == 2);
        setAssignee(mTid);
        setTaskStatusCheckbox(currentData);
        setCompletionInfo(currentData);
        // FROM is read and then reset to 0, so the value is used by one bind only; swapping these
        // two lines would always pass 0.
        fromVal                 = BDT650M4TaskDetailFragment.FROM;
        BDT650M4TaskDetailFragment.FROM = 0;
        initViewFullTask();
        initSubtasks();
    }

    private void initViewFullTask () {
        // The link appears only when the host has allowed it and the bound task is not itself a
        // main task.
        if (! isHide && ! currentData.mainTask) {
            viewFullTask.setVisibility(View.VISIBLE);

            String string = "<u>" + getContext().getString(R.string.bdt_650m_5_btn_viewFull)
                            + "</u>";
            viewFullTask.setText(Html.fromHtml(string));

            viewFullTask.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click starts a fresh request each time, using the main task's oid and
                    // the origin value saved for this bind.
                    new DetailTask(fragment.getActivity(), currentData.mainTaskOid, fromVal).execute();
                }
            });
        } else {
            viewFullTask.setVisibility(View.GONE);
        }
    }

    private void initSubtasks() {
        // subtasksZone holds the rows and subtaskZone is the container whose visibility is
        // toggled; the container stays hidden when the list is null or empty.
        if (subtasksZone != null) {
            subtasksZone.removeAllViews();
        }

        List<TaskEbo> taskEboList = currentData.getTaskList();

        subtaskZone.setVisibility(View.GONE);
        if (taskEboList != null && taskEboList.size() > 0) {
            subtaskZone.setVisibility(View.VISIBLE);
            for (int i = 0; i < taskEboList.size(); i++) {
                addSubTaskItem(mTid, taskEboList.get(i));
            }
        }
    }

    /**
     * Only All and Multiple tasks are counted here. Each PrgsStateClcData entry gives a state and
     * a count: state 1 is in progress and state 2 is completed. With entries {1,3} and {2,2} the
     * bar shows 2/5 at a rate of 0.4. If a state appears twice, the later entry wins.
     */
    public void setCompletionInfo(TaskEbo data) {
        int happeningTaskNum = 0;

        //在群组任务中需要显示完成率状态
        if (data.memberType == MemberTypeEnum.All
            || data.memberType == MemberTypeEnum.Multiple) {
            maintaskCompletedNum = 0;
            List<PrgsStateClcData> prgsStateClcDatas = data.prgsStateClcList;
            if (prgsStateClcDatas != null && prgsStateClcDatas.size() > 0) {
                for (int i = 0; i < prgsStateClcDatas.size(); i++) {
                    PrgsStateClcData clcData = prgsStateClcDatas.get(i);
                    if (clcData.stateValue == 1) {
                        happeningTaskNum = clcData.count;  //处理中的任务数量
                    }
                    if (clcData.stateValue == 2) {
                        maintaskCompletedNum = clcData.count; //已完成的任务数量
                    }
                }
            }
        }
        // maintaskCompletedNum is a field that is reset here only for group tasks. For single-member tasks it
        // keeps whatever value it held before, including any change made by checkbox clicks.
        assignTaskNum = maintaskCompletedNum + happeningTaskNum;
        setupCompletionBar();
    }

    /**
     * 配置完成率信息
     */
    private void setupCompletionBar() {
        // The rate is a float division, so 2 completed out of 5 gives 0.4.
        completionBar.setRate(maintaskCompletedNum / (float) assignTaskNum, true);
        completionBar.setText(maintaskCompletedNum + "/" + assignTaskNum);
        completionBar.invalidate();

        //群组任务完成后，不能取消完成信息
        if (currentData.memberType != MemberTypeEnum.Single) {
            // The checkbox is locked once every listed member has completed, so the status cannot
            // be taken back from this screen.
            if (maintaskCompletedNum == currentData.memberList.size()) {
                taskStatus.setEnabled(false);
            }
        }
    }

    /**
     * Seeded by setSubTasks and changed only by updateSubtaskNum; isAllTaskCompleted compares it
     * with numOfAllTask.
     */
    private int numOfCompleted; //完成subTask的数量
    private int numOfAllTask = 0; //所有subTask数量

    /**
     * A completed subtask that may now be resumed counts up, and a reopened subtask that may now
     * be completed counts down. The count is clamped to the range 0..numOfAllTask, so 5/5 stays
     * 5/5 on a further completion. The new count is written back to currentData so a later bind
     * shows the same number.
     */
    public void updateSubtaskNum(boolean subTaskCompleted, boolean btnCompleteEnabled,
                                 boolean btnResumeEnabled) {
        if (subTaskCompleted && btnResumeEnabled) {
            if (numOfCompleted < numOfAllTask) {
                numOfCompleted++;
            }
        } else if (subTaskCompleted == false && btnCompleteEnabled) {
            if (numOfCompleted > 0) {
                numOfCompleted--;
            }
        }

        subtaskTitle.setVisibility(View.VISIBLE);
        subtaskTitle.setText(getContext().getString(R.string.bdt_650m_4_separator_compSingleSubtask) + " (" + numOfCompleted + "/" + numOfAllTask + ")");
        currentData.completedSubTaskCnt = numOfCompleted;
    }

    private View.OnClickListener assigneeClickListener;

    private View.OnClickListener getAssigneeZoneClickListener(final TaskEbo data) {
        assigneeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() == null) {
                    return;
                }
                if (data == null) {
                    return;
                }
                // No breakdown of progress states means there is no detail screen to open, so the
                // tap is ignored.
                if (data.prgsStateClcList == null || data.prgsStateClcList.size() < 1) {
                    return;
                }

                Bundle args = new Bundle();
                args.putString("tid", mTid);
                // The cast needs the list to be an ArrayList at runtime so it can go into the
                // Bundle as Serializable.
                args.putSerializable("mPrgsStateClcList", (ArrayList<PrgsStateClcData>) data.prgsStateClcList);

                SingleFragmentActivity_.intent(getContext())
                        .fragmentClass(BDT652M1CompletedStatusFragment_.class.getCanonicalName())
                        .args(args)
                        .start();
            }
        };

        return assigneeClickListener;
    }

    public void setViewFullTask(boolean isHide) {
        this.isHide = isHide;
    }

    private BDT650M4TaskDetailFragment fragment;
    public void setFragment(BDT650M4TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.todo_detail_item_view;
    }

    @Override
    public TextView getContentTextView() {
        // Returning null tells the base class that this layout has no single content text view.
        return null;
    }

    @Override
    public String getCurrentService() {
        return "bdt";
    }

    @Override
    public int getServiceNameID() {
        return R.string.bdd_system_common_svcName_sTask;
    }

    @Override
    public int getServiceNameBackground() {
        return R.drawable.background_service_task;
    }

    TextView topic;

    CheckBox taskStatus;

    LinearLayout dueDateLayout;

    TextView dueDateTv;

    ImageView dueDateImg;

    ImageView imgDiscard;

    RelativeLayout assigneeZone;

    protected AssigneeInfoView assigneeInfoView;

    protected View assigneeHeadLine;

    LinearLayout createSubTask;

    public void setOnTaskItemListener(OnTaskItemListener listener) {
        this.listener = listener;
    }

    private void setTopic(String topicString) {
        if (topicString == null) {
            return;
        }

        topic.setText(topicString);

        // The margin is set in onPostExecute, after a round trip through a background thread, so
        // the line count is read on a later main-thread pass rather than right after setText.
        new SetTopicTopMarginTask().start();
    }

    private class SetTopicTopMarginTask extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        public void start() {
            this.execute(0);
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            // There is no background work; the returned value is not used.
            return 1;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            int lineCount = topic.getLineCount();

            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) topic.getLayoutParams();

            // A one-line topic gets a 5dp top margin. Any other line count, including 0 before
            // layout, gets none.
            if (lineCount == 1) {
                param.topMargin = (int) mDisplayUtil.getPxFromDp(5);
            } else {
                param.topMargin = (int) mDisplayUtil.getPxFromDp(0);
            }

            topic.setLayoutParams(param);
        }
    }

    private void addSubTaskItem(final String tid, final TaskEbo data) {
        SubTaskItemView view = SubTaskItemView_.build(getContext());
        // Rows report to the fragment, so setFragment must be called before a bind that has
        // subtasks.
        view.setOnTaskItemListener(fragment);
        view.bind(tid, data, isMySelf);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row opens that subtask's own detail screen with the same tid.
                Starter.startBDD650MDetail(fragment.getActivity(), data, tid, false, true);
            }
        });
        subtasksZone.addView(view);
    }

    private void setTaskStatusCheckbox(final TaskEbo ebo) {
        imgDiscard.setVisibility(View.GONE);
        taskStatus.setVisibility(View.VISIBLE);

        // A discarded task shows the discard icon instead of the checkbox and gets no click
        // listener.
        if (ebo.isDiscarded) {
            imgDiscard.setVisibility(View.VISIBLE);
            taskStatus.setVisibility(View.GONE);
        } else {
            taskStatus.setChecked(ebo.taskStatus == TaskStatusEnum.Completed);

            // Tapping is allowed only when the server's button map marks "complete" as true; a
            // missing map or key means disabled.
            boolean statusEnabled = ebo.btnDisplayMap == null ? false : (ebo.btnDisplayMap.get("complete") == null? false : ebo.btnDisplayMap.get("complete").booleanValue());
            // Once the task counts as done, the "resume" flag decides instead. For a single task
            // that means status Completed; for a group task it means my progress state is 2.
            if (ebo.memberType == MemberTypeEnum.Single) {
                if (ebo.taskStatus == TaskStatusEnum.Completed) {
                    taskStatus.setChecked(true);
                    if (ebo.btnDisplayMap != null && ebo.btnDisplayMap.get("resume") != null) {
                        statusEnabled = ebo.btnDisplayMap.get("resume").booleanValue();
                    }
                }
            } else {
                if (ebo.myPrgsStateValue != null && ebo.myPrgsStateValue == 2) {
                    taskStatus.setChecked(true);
                    if (ebo.btnDisplayMap != null && ebo.btnDisplayMap.get("resume") != null) {
                        statusEnabled = ebo.btnDisplayMap.get("resume").booleanValue();
                    }
                }
            }

            taskStatus.setEnabled(statusEnabled);

            taskStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the checkbox still toggles, but counts, date and bar are
                    // left unchanged.
                    if (listener == null) {
                        return;
                    }

                    boolean btnComplete =
                            ((CheckBox)v).isChecked();

                    if (btnComplete) {
                        // The local count is changed before the listener runs, so the bar shows
                        // the new ratio right away, e.g. 2/5 becomes 3/5.
                        maintaskCompletedNum++;
                    } else {
                        maintaskCompletedNum--;
                    }

                    setDate(currentData, btnComplete);
                    setupCompletionBar();
                    listener.onTaskCompletedChanged(ebo, btnComplete,
                                                    TaskDetailItemView.this);
                }
            });
        }
    }

    protected boolean isAllTaskCompleted() {
        // Group tasks need every listed member completed, while single tasks need the checkbox
        // checked. Either way, when a subtask list exists, all of its subtasks must also be
        // completed.
        if (currentData.memberType == MemberTypeEnum.All ||
            currentData.memberType == MemberTypeEnum.Multiple) {
            if (maintaskCompletedNum != currentData.memberList.size()) {
                return false;
            }
        } else {
            if (! taskStatus.isChecked()) {
                return false;
            }
        }

        if (currentData.getTaskList() != null && currentData.getTaskList().size() > 0) {
            if (numOfCompleted != numOfAllTask) {
                return false;
            }
        }

        return true;
    }

    protected boolean getMainTaskStatus() {
        return taskStatus.isChecked();
    }

    private void setDate(TaskEbo data, Boolean isCompleted) {
        Date date;
        boolean useLocalTime ;

        // With no time-mode flag the date-only due date is used and compared as a calendar date.
        if (data.useLocalTime == null) {
            date = data.dueDate;
            useLocalTime = false;
        } else {
            date = data.useLocalTime? data.dueTime : data.dueDate;
            useLocalTime = data.useLocalTime;
        }

        if (date != null) {
            dueDateLayout.setVisibility(View.VISIBLE);
            dueDateTv.setText(DateUtil.getFormatedTime(getContext(), date, DateUtil.TIME_FORMAT_12));

            // Completed or discarded tasks get the grey style whatever the due date is.
            if ((isCompleted != null && isCompleted) || (data.taskStatus != null && TaskStatusEnum.Discarded.equals(data.taskStatus))) {
                dueDateTv.setTextAppearance(getContext(), R.style.svc6b);
                dueDateImg.setImageResource(R.drawable.ic_attachment_time_gray);
            } else {
                int diffDays = DateUtil.getDaystoNow(date, new Date());
                // Local-time tasks are compared with the current instant, others with a CalDate. A
                // future date due today is orange, and a future date on another day is blue.
                if (date.after(useLocalTime? new Date() : new CalDate())) {
                    if (diffDays == 0) {
                        dueDateTv.setTextAppearance(getContext(), R.style.svc5d);
                        dueDateImg.setImageResource(R.drawable.ic_attachment_time_orange);
                    } else {
                        dueDateTv.setTextAppearance(getContext(), R.style.svc5b);
                        dueDateImg.setImageResource(R.drawable.ic_attachment_time_blue);
                    }
                } else if (diffDays == 0 && !useLocalTime) { //以完整天为单位进行比较; 24:00则任务过期
                    dueDateTv.setTextAppearance(getContext(), R.style.svc5d);
                    dueDateImg.setImageResource(R.drawable.ic_attachment_time_orange);
                } else {
                    // Past due, other than a date-only task due today, shows red.
                    dueDateTv.setTextAppearance(getContext(), R.style.svc5c);
                    dueDateImg.setImageResource(R.drawable.ic_attachment_time_red);
                }
            }
        } else {
            dueDateLayout.setVisibility(View.GONE);
        }
    }

    private void setSubTasks(Integer subTaskCnt, Integer subTaskCompletedCnt) {
        subtaskTitle.setVisibility(View.GONE);

        // With either count missing the title stays hidden and the previous subtask counters are
        // kept.
        if (subTaskCnt == null || subTaskCompletedCnt == null) {
            return;
        }

        if (subTaskCnt > 0) {
            subtaskTitle.setVisibility(View.VISIBLE);
            subtaskTitle.setText(getContext().getString(R.string.bdt_650m_4_separator_compSingleSubtask) + " (" + subTaskCompletedCnt + "/" + subTaskCnt + ")");
        }

        numOfCompleted = subTaskCompletedCnt;
        numOfAllTask   = subTaskCnt;
    }

    private void setAssignee(String tid) {
        // For the user's own task the assignee area is hidden, but assigneeInfoView is still
        // filled below.
        if (isMySelf) {
            assigneeHeadLine.setVisibility(View.GONE);
            assigneeZone.setVisibility(View.GONE);
        }
        // Without data the view falls back to an empty list with member type All.
        MemberTypeEnum memberTypeEnum = MemberTypeEnum.All;
        ArrayList<String> assigneeList = new ArrayList<>();

        if (currentData != null) {
            if (currentData.memberType != null) {
                memberTypeEnum = currentData.memberType;
            }
            if (currentData.memberList != null && !currentData.memberList.isEmpty()) {
                assigneeList.addAll(currentData.memberList);
            }
        }

        assigneeInfoView.setTid(tid);

        assigneeInfoView.setOnClickListener(getAssigneeZoneClickListener(currentData));
        assigneeInfoView.setAssigneeInfo(assigneeList, memberTypeEnum == MemberTypeEnum.All);
    }

    /**
     * Rebuilds the assignee click listener around a newer task object so the detail screen gets
     * its current progress breakdown.
     */
    public void updateTaskEbo(TaskEbo ebo) {
        assigneeInfoView.setOnClickListener(getAssigneeZoneClickListener(ebo));
    }

    /**
     * Loads a task by oid on a background thread, then opens its detail screen from the fragment's
     * activity.
     */
    private class DetailTask extends AccAsyncTask<Void, Void, TaskEbo> {
        /** Task oid */
        private int taskOid;
        private int from;

        public DetailTask(Context context, int taskOid, int from) {
            super(context);
            this.taskOid = taskOid;
            this.from    = from;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected TaskEbo doInBackground(Void... params) {
            Ids ids = new Ids().tid(mTid);
            RestResult<TaskEbo> restResult =  null;
            TaskEbo taskEbo = new TaskEbo();
            taskEbo.taskOid = taskOid;
            restResult = RestRscHolder.getObjectMap(BDT650MRsc.class).viewFromList650M2Sync(taskEbo, ids);
            if (restResult.isSuccess()) {
                return restResult.getEntity();
            }

            // Cancelling makes AsyncTask skip onPostExecute, so a failed request opens nothing.
            cancel(true);
            return null;
        }

        @Override
        protected void onPostExecute(TaskEbo result) {
            super.onPostExecute(result);

            Activity act = fragment.getActivity();
            if (act == null) {
                return;
            }

            // For origins 1 and 2, two activities are launched together: the group frame on the
            // Other tab and, on top of it, the task detail. Back from the detail then lands in the
            // group rather than in this screen.
            if (from == 1 || from == 2) {
                ACCCustom702M1Activity.saveCurSvc(mTid, "bdt");

                act.startActivities(new Intent[]{
                        Starter713.getIntentBuilderForTask(act, mTid, BDD713M1InGroupFrameActivity.Tab.Other, 0).get(),
                        Starter.getIntentBuilderBDD650MDetail(act, result, mTid, false, true, -1, -1, false, false).get()
                });

            } else {
                // For any other origin the detail screen replaces the current one, and this view's
                // activity is finished when its context is an Activity.
                Starter.startBDD650MDetail(act, result, mTid, false, true);

                if (getContext() instanceof Activity) {
                    ((Activity)getContext()).finish();
                }
            }
        }
    }


}
