/*
 * A list row view for one sub-task, showing its subject, a completion checkbox or a discard
 * marker, an assignee avatar and a row of icons. bind fills all of these from a TaskEbo, so the
 * view fields, buddyDao and settings must already be assigned, as the subclass does when it is
 * constructed and inflated. A checkbox click reports the new state to the listener, updates the
 * icons view's date, and adds the task to the static needRemoveSubTask list of
 * BDT650MTaskListFragment. setupSubTaskView can later disable the checkbox, based on completion
 * info from the icons view.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.MemberTypeEnum;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskStatusEnum;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.SizableImageSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.ui.BDDCommonIconsView;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.RoundedImageView;

public class SubTaskItemView extends RelativeLayout {
    private OnTaskItemListener listener;

    CheckBox isCompleted;

    RoundedImageView taskAssigneeIcon;

    TextView topic;

    ImageView imgDiscard;

    BDDCommonIconsView iconsView;

    FrameLayout checkZone;

    private TaskEbo ebo;
    private String did;
    private String tid;

    protected BuddyDao buddyDao;

    protected SkyMobileSetting settings;

    /**
     * Caches the current domain id, so settings must be assigned before this runs. did is later
     * used to open the member view and to key user photos.
     */
    protected void afterInject() {
        did = settings.getCurrentDomainId();
    }


    public SubTaskItemView(Context context) {
        super(context);
    }

    /**
     * Can be called again on a reused view, because each step resets what it shows. tid is kept
     * for onUserIconClick and passed to setAssignee as the owner id.
     */
    public void bind(String tid, TaskEbo ebo, boolean hideAssign) {
        this.tid = tid;
        this.ebo = ebo;
        iconsView.initView("bdt", this.ebo, false);
        this.setTopic(ebo.subject);
        setTaskStatusCheckbox(ebo);
        this.setAssignee(tid, ebo, hideAssign);
        setCheckZoneListener();
    }

    private void setCheckZoneListener() {
        // stretch the check zone to the full height of the item once laid out
        this.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams checkZoneLayoutParams = (LayoutParams) checkZone.getLayoutParams();
                checkZoneLayoutParams.height = SubTaskItemView.this.getHeight();
                checkZone.setLayoutParams(checkZoneLayoutParams);
            }
        });
        checkZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps pass to the checkbox only when it is shown and enabled, so discarded or
                // locked tasks ignore them. performClick toggles the box and runs its own click
                // listener.
                if (isCompleted.getVisibility() == VISIBLE &&
                        isCompleted.isEnabled()) isCompleted.performClick();
            }
        });
    }

    /**
     * Acts only for a single-member task with at least one member, and opens the first member. The
     * cast requires the context to be a FragmentActivity.
     */
    protected void onUserIconClick() {
        if (ebo.memberType == MemberTypeEnum.Single
                && ebo.memberList != null
                && ebo.memberList.size() > 0) {

            MemberViewStarter.start(
                    (FragmentActivity) getContext(),
                    did,
                    this.tid,
                    ebo.memberList.get(0),
                    null);
        }
    }

    public void setOnTaskItemListener(OnTaskItemListener l) {

        this.listener = l;
    }

    private void setTaskStatusCheckbox(final TaskEbo ebo) {
        // Both views are reset to the non-discarded state first, because an earlier bind may have
        // hidden the checkbox.
        imgDiscard.setVisibility(View.GONE);
        isCompleted.setVisibility(View.VISIBLE);
        if (ebo.isDiscarded) {
            imgDiscard.setVisibility(View.VISIBLE);
            isCompleted.setVisibility(View.GONE);
            return;
        }

        // default
        isCompleted.setChecked(ebo.taskStatus == TaskStatusEnum.Completed);
        // The checkbox is disabled unless the "complete" entry says otherwise; when the task shows
        // as done, a "resume" entry overrides it. Example: Single, Completed, map {complete: true,
        // resume: false} gives checked and disabled.
        boolean isEnable = false;
        if (ebo.btnDisplayMap != null && ebo.btnDisplayMap.get("complete") != null)
            isEnable = ebo.btnDisplayMap.get("complete");

        if (ebo.memberType == MemberTypeEnum.Single) {
            if (ebo.taskStatus == TaskStatusEnum.Completed) {
                isCompleted.setChecked(true);
                if (ebo.btnDisplayMap != null && ebo.btnDisplayMap.get("resume") != null)
                    isEnable = ebo.btnDisplayMap.get("resume");
            }
        } else {
            // For non-single tasks, a progress state of 2 marks the box checked and switches to
            // "resume". A Completed status still checks the box via the earlier setChecked, but
            // the enabled state then comes from "complete".
            if (ebo.myPrgsStateValue != null && ebo.myPrgsStateValue.intValue() == 2) {
                isCompleted.setChecked(true);
                if (ebo.btnDisplayMap != null && ebo.btnDisplayMap.get("resume") != null)
                    isEnable = ebo.btnDisplayMap.get("resume");
            }
        }
        isCompleted.setEnabled(isEnable);
        isCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the box still toggles on screen, but nothing is reported or
                // queued. The task is added to the shared list only when that list exists and does
                // not already contain it.
                if (listener != null) {
                    // call back
                    CheckBox cbComplete = (CheckBox)v;
                    boolean completed = cbComplete.isChecked();
                    listener.onTaskCompletedChanged(ebo, completed, SubTaskItemView.this);
                    iconsView.setDate(ebo, completed);
                    if (BDT650MTaskListFragment.needRemoveSubTask != null && !BDT650MTaskListFragment.needRemoveSubTask.contains(ebo))
                        BDT650MTaskListFragment.needRemoveSubTask.add(ebo);
                }
            }
        });
    }

    /**
     * ownerId is the tid from bind. For All or Multiple tasks the avatar shows a fixed drawable.
     * Otherwise it loads the first member's tiny photo, keyed by domain when the owner is a buddy
     * group and by owner when it is not. With no members the avatar is hidden.
     */
    private void setAssignee(String ownerId, final TaskEbo ebo, boolean hideAssign) {
        if (hideAssign) {
            this.taskAssigneeIcon.setVisibility(GONE);
        } else {
            this.taskAssigneeIcon.setVisibility(VISIBLE);
            if (ebo.memberType == MemberTypeEnum.All)
                this.taskAssigneeIcon.setImageResource(R.drawable.img_avatar_select_all);
            else if (ebo.memberType == MemberTypeEnum.Multiple)
                this.taskAssigneeIcon.setImageResource(R.drawable.img_avatar_select_members);
            else if (ebo.memberList != null && ebo.memberList.size() > 0) {


                String iconIdStr = ebo.memberList.get(0);

                SizableImageSource imageSource;
                if (buddyDao.isBuddyGroup(ownerId)) {
                    imageSource = new UserPhotoSource(iconIdStr, did, ImageSizeEnum.Tiny);
                } else {
                    imageSource = new MemberPhotoSource(iconIdStr, ownerId, ImageSizeEnum.Tiny);
                }
                BDDImageLoader.loadPhoto(this.taskAssigneeIcon, imageSource);
            } else {
                this.taskAssigneeIcon.setVisibility(GONE);
            }
        }
    }

    public boolean isSubTaskComp() {
        return iconsView.isSubtaskComp();
    }

    public boolean setupSubTaskView(boolean countSubTask) {
        boolean isSubTaskNormalEbo = iconsView.updateCompletionInfo(countSubTask);
        // Overrides the enabled state set in setTaskStatusCheckbox, so call this after bind. When
        // updateCompletionInfo returns true and the task is not Single, the checkbox ends up
        // disabled.
        if (isSubTaskNormalEbo && ebo.memberType != MemberTypeEnum.Single)
            isCompleted.setEnabled(false);
        return isSubTaskNormalEbo;
    }

    private void setTopic(String topStr) {
        // Null subject clears the previous text, so a recycled view does not show a stale
        // topic.
        if (topStr == null)
            topStr = "";
        this.topic.setText(topStr);
    }
}
