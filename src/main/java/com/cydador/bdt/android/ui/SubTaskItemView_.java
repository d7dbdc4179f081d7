/*
 * Concrete form of the row view that wires its dependencies and child views. The constructor
 * assigns BuddyDao and settings, then runs afterInject. build calls onFinishInflate, which
 * inflates subtask_item_view into this view and notifies the listener. onViewChanged then looks up
 * the child fields and hooks the avatar click. Use build, or framework inflation, before bind,
 * because the child fields stay null until then.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.ui.BDDCommonIconsView;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubTaskItemView_ extends SubTaskItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated only once, whether onFinishInflate comes from build or from
     * the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public SubTaskItemView_(Context context) {
        super(context);
        init_();
    }

    public static SubTaskItemView build(Context context) {
        SubTaskItemView_ instance = new SubTaskItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.subtask_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier for the duration of the registration, so this view is
        // registered with it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        buddyDao = BuddyDao_.getInstance_(getContext());
        settings = SkyMobileSetting_.getInstance_(getContext());
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        isCompleted = ((CheckBox) hasViews.internalFindViewById(R.id.todo_task_cb_item));
        taskAssigneeIcon = ((RoundedImageView) hasViews.internalFindViewById(R.id.todo_task_iv_asignee_view));
        topic = ((TextView) hasViews.internalFindViewById(R.id.todoitem_tv_topic));
        imgDiscard = ((ImageView) hasViews.internalFindViewById(R.id.img_discard));
        iconsView = ((BDDCommonIconsView) hasViews.internalFindViewById(R.id.icons_view));
        checkZone = ((FrameLayout) hasViews.internalFindViewById(R.id.check_zone));
        {
            // The avatar click handler is attached only when the layout provides that view.
            if (taskAssigneeIcon != null) {
                taskAssigneeIcon.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onUserIconClick();
                    }
                });
            }
        }
    }

}
