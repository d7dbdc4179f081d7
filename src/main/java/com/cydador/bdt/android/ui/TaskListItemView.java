/*
 * Shows one task as a row in a list: topic, assignees, a completion checkbox or a discarded icon,
 * and the shared service icons. bindContent fills these from currentData through the private
 * setters. Ticking the checkbox reports the change to the registered listener, then updates the
 * local copy of the task's status and progress counts. It then rebinds the checkbox from that
 * copy, so the row changes without a reload. isHide, set from outside, hides both the assignee
 * view and the like/comment bar.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdc.android.data.PrgsStateClcData;
import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.MemberTypeEnum;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskStatusEnum;
import com.cydador.acc.android.util.NoteInfoUtil;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.ui.BDDCommonIconsView;
import com.cydador.bdd.android.ui.ListAssigneeInfoView;
import com.cydador.bdd.android.ui.ServiceItemListView;

import java.util.ArrayList;
import java.util.List;

public class TaskListItemView extends ServiceItemListView<TaskEbo> {
    TextView topic;
    BDDCommonIconsView iconsView;
    protected ListAssigneeInfoView mAssigneeInfoView;
    protected NoteInfoUtil noteInfoUtil;
    CheckBox isCompleted;
    ImageView imgDiscard;
    /**
     * When true, hides the assignee view in setAssignee and the like/comment bar in
     * updateBottomLineVisible; it takes effect at the next bind.
     */
    private boolean isHide = false;
    protected BuddyDao buddyDao;

    public TaskListItemView(Context context) {
        super(context);
    }

    public TaskListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindContent() {
        // The parent binds first, so currentData, mTid and isMySelf are set before the
        // task-specific parts read them.
        super.bindContent();
        setTopic(currentData.subject);
        setAssignee(mTid, currentData);
        setTaskStatusCheckbox(currentData);
        iconsView.setIsMySelfArg(isMySelf);
        iconsView.initView("bdt", currentData, false);
    }

    /**
     * Only stores the flag; nothing is redrawn until bindContent or updateBottomLineVisible runs
     * again.
     */
    public void setTaskAssignVisibility(boolean isHide){
        this.isHide = isHide;
    }

    @Override
    public int getContentLayout() {
        return R.layout.task_list_item_view;
    }

    @Override
    public int getServiceNameID() {
        return R.string.bdd_system_common_svcName_sTask;
    }

    @Override
    public int getServiceNameBackground() {
        return R.drawable.background_service_task;
    }

    /**
     * If no listener is set, a click still toggles the checkbox itself, but the change is not
     * reported and the icons and counts are not refreshed.
     */
    private OnTaskItemListener listener;

    public void setOnTaskItemListener(OnTaskItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void updateBottomLineVisible(){
        super.updateBottomLineVisible();
        // The bar is hidden when all five content areas are gone; otherwise isHide decides.
        if(layout_textcount.getVisibility()== View.GONE &&
           mMemoZone.getVisibility() == View.GONE &&
           mPhotoZone.getVisibility() == View.GONE &&
           mLinkZone.getVisibility() == View.GONE &&
           mFileZone.getVisibility() == View.GONE)
            view_likecmt_bar.setVisibility(View.GONE);
        else if(isHide){
            view_likecmt_bar.setVisibility(View.GONE);
        }else{
            view_likecmt_bar.setVisibility(View.VISIBLE);
        }
    }

    private void setTaskStatusCheckbox(final TaskEbo ebo) {
        boolean isEnable = false;
        // Both views are reset first because rows are reused. A discarded task returns early, so
        // its checked state, enabled flag and click listener are left as they were.
        isCompleted.setVisibility(View.VISIBLE);
        imgDiscard.setVisibility(View.GONE);
        if (ebo.isDiscarded) {//已废弃：不显示完成框，显示废弃图标
            isCompleted.setVisibility(View.GONE);
            imgDiscard.setVisibility(View.VISIBLE);
            return;
        }
        // Enabling starts from the map's "complete" entry. Null map entries are skipped, so with
        // no entry the box stays disabled.
        isCompleted.setChecked(ebo.taskStatus == TaskStatusEnum.Completed);
        if (ebo.btnDisplayMap != null && ebo.btnDisplayMap.get("complete") != null)
            isEnable = ebo.btnDisplayMap.get("complete");
        // For a single assignee the task status decides. For other member types the box shows this
        // user's own progress, where 2 marks it as done, and the "resume" entry then decides
        // whether it can be unticked.
        if (ebo.memberType == MemberTypeEnum.Single) {//单独分配
            if (ebo.taskStatus == TaskStatusEnum.Completed) {//已完成
                isCompleted.setChecked(true);
                if (ebo.btnDisplayMap != null && ebo.btnDisplayMap.get("resume") != null)
                    isEnable = ebo.btnDisplayMap.get("resume");
            }
        } else {
            if (ebo.myPrgsStateValue != null && ebo.myPrgsStateValue == 2) {
                isCompleted.setChecked(true);//自己完成了
                if (ebo.btnDisplayMap != null && ebo.btnDisplayMap.get("resume") != null)
                    isEnable = ebo.btnDisplayMap.get("resume");
            }
        }
        isCompleted.setEnabled(isEnable);

        // The order is: report to the listener, update the icons, then refreshView, which rebinds
        // this checkbox from the changed data.
        isCompleted.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    boolean isChecked = ((CheckBox) v).isChecked();
                    listener.onTaskCompletedChanged(ebo, isChecked, TaskListItemView.this);
                    iconsView.setDate(currentData,isChecked);
                    refreshView(ebo, isChecked);
                }
            }
        });
    }

    /**
     * Updates currentData in place to match the tick. Example for a group task with 3 members
     * whose stateValue-2 entry has count 2: ticking records beforeCount 2 and raises the count to
     * 3. Since 3 == 2 + 1, both "complete" and "resume" become false. With a count of 1, both
     * would become true.
     */
    private void refreshView(TaskEbo ebo,boolean isChecked){
        int beforeCount = 0;
        if(ebo.memberType == MemberTypeEnum.Single) {
            // A single-assignee task only flips its status; the icons were already updated by
            // setDate in the click handler.
            currentData.taskStatus = isChecked ? TaskStatusEnum.Completed : TaskStatusEnum.Uncompleted;
        } else {
            currentData.myPrgsStateValue = isChecked ? 2 : 1;//状态改变
            // With no members, nCount is 0, so the counts are left unchanged and the "all
            // completed" test (0 == 0 + 1) is false.
            int nCount = ebo.memberList != null ? ebo.memberList.size() : 0;
            List<PrgsStateClcData> prgsStateClcList = ebo.prgsStateClcList;
            if (prgsStateClcList != null && prgsStateClcList.size() > 0) {
                for (int i = 0; i < prgsStateClcList.size(); i++) {
                    PrgsStateClcData data = prgsStateClcList.get(i);
                    if (data.stateValue == 2) {
                        if (nCount > 0) {
                            beforeCount = data.count;
                            if (isChecked)
                                data.count = data.count + 1;
                            else
                                data.count = data.count - 1;
                        }
                        break;
                    }
                }
            }
            // Button flags are only rewritten when ticking; unticking lowers the count but leaves
            // both flags as they were.
            if (isChecked && ebo.btnDisplayMap != null && ebo.btnDisplayMap.get("complete") != null) {
                boolean isAllCompleted = nCount == beforeCount + 1;//全部都完成了
                currentData.btnDisplayMap.put("complete", !isAllCompleted);
            }
            if (isChecked && ebo.btnDisplayMap != null && ebo.btnDisplayMap.get("resume") != null) {
                boolean isAllCompleted = nCount == beforeCount + 1;//全部都完成了
                currentData.btnDisplayMap.put("resume", isAllCompleted ? false : true);
            }
            iconsView.initView("bdt", currentData, false);
        }
        // The checkbox is rebound from the changed currentData, so its checked state and enabled
        // flag follow the new values.
        setTaskStatusCheckbox(currentData);
    }

    public boolean checkIsRemove(boolean isReadyRemove){
        boolean result = iconsView.checkIsRemove4Tasklist(isReadyRemove);
        return result;
    }

    private void setTopic(String subject){
        // A null subject clears the text, so a recycled row does not keep another task's topic.
        if(subject == null)
            subject = "";
        topic.setText(subject);
    }

    private void setAssignee(String myTid, TaskEbo ebo) {
        // Own tasks and hidden rows show no assignees. Otherwise a missing memberType counts as
        // All, and the member ids are copied into a new list before being passed on.
        if (isMySelf || isHide) {
            mAssigneeInfoView.setVisibility(View.GONE);
        } else {
            mAssigneeInfoView.setVisibility(View.VISIBLE);
            MemberTypeEnum assignType = MemberTypeEnum.All;
            ArrayList<String> oids = new ArrayList<String>();
            if (null != ebo) {
                if (null != ebo.memberType) {
                    assignType = ebo.memberType;
                }
                if (null != ebo.memberList && !ebo.memberList.isEmpty()) {
                    oids.addAll(ebo.memberList);
                }
            }
            mAssigneeInfoView.setTid(mTid);
            // The flag is true only for an All assignment, including the fallback when memberType
            // is null.
            mAssigneeInfoView.setAssigneeInfo(oids, assignType == MemberTypeEnum.All ? true : false);
        }
    }

    @Override
    public TextView getContentTextView() {
        // The topic view is the text the parent works with as this row's content.
        return topic;
    }

    @Override
    public String getCurrentService() {
        return "bdt";
    }
}
