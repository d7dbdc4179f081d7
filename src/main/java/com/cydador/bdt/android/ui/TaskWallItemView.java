/*
 * List row for a task in a service item feed, built on ServiceItemListView with TaskEbo data.
 * bindContent runs the base binding and then sets the topic, a status icon, the assignee summary
 * and the shared icon strip, and shows main tasks in bold. The layout, service name string, label
 * background and the service key "bdt" are supplied through overridden hooks, and
 * updateBottomLineVisible hides the like and comment bar when no content zones are showing.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class TaskWallItemView extends ServiceItemListView<TaskEbo> {
    ImageView taskStatus;
    TextView topic;
    BDDCommonIconsView iconsView;

    protected ListAssigneeInfoView mAssigneeInfoView;

    protected BuddyDao buddyDao;
    protected NoteInfoUtil noteInfoUtil;

    public TaskWallItemView(Context context) {
        this(context, null);
    }

    public TaskWallItemView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindContent() {
        // The base binding runs first; the steps after it read currentData and isMySelf for this
        // row.
        super.bindContent();
        setTopic(this.currentData.subject);
        setStatus(this.currentData.taskStatus);
        setAssignee();
        this.iconsView.setIsMySelfArg(isMySelf);
        this.iconsView.initView("bdt", currentData, true);

        // The Paint keeps the fake-bold flag between binds, so it is set explicitly to false as
        // well, which clears bold left over from an earlier main task.
        if (this.currentData.mainTask) {
            this.topic.getPaint().setFakeBoldText(true);
        } else {
            this.topic.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.todo_item_view_v2;
    }

    @Override
    public int getServiceNameID() {
        return R.string.bdd_system_common_svcName_sTask;
    }

    @Override
    public int getServiceNameBackground() {
        return R.drawable.ic_bdd740m_tasklabel;
    }

    /**
     * Chooses among five icons: for example, a Completed task with btnDisplayMap {"complete":
     * true} gets the done icon, while a missing map or key leaves isDone false and selects the
     * general variant; Discarded ignores isDone.
     */
    private void setStatus(TaskStatusEnum status) {
        boolean isDone = false;
        // The null check on the looked-up value avoids a NullPointerException when it is unboxed
        // into the primitive isDone.
        if (this.currentData.btnDisplayMap != null && this.currentData.btnDisplayMap.get("complete") != null) {
            isDone = this.currentData.btnDisplayMap.get("complete");
        }

        if (status == TaskStatusEnum.Discarded) {
            this.taskStatus.setImageResource(R.drawable.ic_bdt650m_walltask_terminate);
        } else if (status == TaskStatusEnum.Completed) {
            if (isDone) {
                this.taskStatus.setImageResource(R.drawable.ic_bdt650m_walltask_done);
            } else {
                this.taskStatus.setImageResource(R.drawable.ic_bdt650m_walltask_done_general);
            }
        } else {
            if (isDone) {
                this.taskStatus.setImageResource(R.drawable.ic_bdt650m_walltask_none);
            } else {
                this.taskStatus.setImageResource(R.drawable.ic_bdt650m_walltask_none_general);
            }
        }
    }

    private void setTopic(String value) {
        // A null subject leaves the previous topic text in place instead of clearing it.
        if (value == null) return;
        this.topic.setText(value);
    }

    private void setAssignee() {
        if(isMySelf){//是自己的需要隐藏掉
            mAssigneeInfoView.setVisibility(View.GONE);
        }else{
            mAssigneeInfoView.setVisibility(View.VISIBLE);
            // memberType defaults to All, so a null type or null data yields true for the second
            // setAssigneeInfo argument; the member ids are copied into a new list, which is empty
            // when memberList is null or empty.
            MemberTypeEnum memberType = MemberTypeEnum.All;
            ArrayList<String> memberIds = new ArrayList<String>();

            if (currentData != null) {
                if (currentData.memberType != null) memberType = currentData.memberType;

                if (currentData.memberList != null && !currentData.memberList.isEmpty()) {
                    memberIds.addAll(currentData.memberList);
                }
            }
            mAssigneeInfoView.setTid(mTid);
            mAssigneeInfoView.setAssigneeInfo(memberIds, memberType == MemberTypeEnum.All ? true : false);

        }

    }

    @Override
    public TextView getContentTextView() {
        return topic;
    }

    @Override
    protected void updateBottomLineVisible() {
        // The bar is hidden only when all five zones are GONE; a zone that is INVISIBLE still
        // counts as shown and keeps the bar visible.
        super.updateBottomLineVisible();
        if(layout_textcount.getVisibility()==View.GONE 
                && mMemoZone.getVisibility()==View.GONE 
                && mPhotoZone.getVisibility()==View.GONE
                && mLinkZone.getVisibility()==View.GONE
                && mFileZone.getVisibility()==View.GONE)
            view_likecmt_bar.setVisibility(View.GONE);
        else
            view_likecmt_bar.setVisibility(View.VISIBLE);
    }

    /**
     * The same "bdt" key is passed to iconsView.initView in bindContent.
     */
    @Override
    public String getCurrentService() {
        return "bdt";
    }
}
