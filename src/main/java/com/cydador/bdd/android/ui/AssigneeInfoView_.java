/*
 * Completes AssigneeInfoView by injecting the shared helper instances, inflating
 * layout_assignee_info_view into itself, binding the child views and then calling afterViews. The
 * order is constructor, then init_, which registers this instance as a listener and fetches the
 * helpers, then onFinishInflate, which inflates once and fires the notifier, then onViewChanged,
 * which binds the views. Views inflated from XML get onFinishInflate from the framework, while the
 * build methods call it themselves for instances made in code.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.util.DisplayUserRetriever_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssigneeInfoView_
    extends AssigneeInfoView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is called by both build and the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AssigneeInfoView_(Context context) {
        super(context);
        init_();
    }

    public AssigneeInfoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AssigneeInfoView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public AssigneeInfoView_(Context context, AttributeSet attrs, int defAttr, int defRes) {
        super(context, attrs, defAttr, defRes);
        init_();
    }

    /**
     * A view made in code never gets onFinishInflate from the framework, so it is called here to
     * inflate and bind before the instance is returned.
     */
    public static AssigneeInfoView build(Context context) {
        AssigneeInfoView_ instance = new AssigneeInfoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating into this attaches the layout's children directly to this view.
            inflate(getContext(), R.layout.layout_assignee_info_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Installs this instance's notifier only for the registration, then restores the previous one
     * so that other views being built are unaffected. The helpers are fetched here because the
     * superclass constructor has already finished.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        displayUserRetriever = DisplayUserRetriever_.getInstance_(getContext());
        bam = BuddyAccountManager_.getInstance_(getContext());
        buddyDao = BuddyDao_.getInstance_(getContext());
        setting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static AssigneeInfoView build(Context context, AttributeSet attrs) {
        AssigneeInfoView_ instance = new AssigneeInfoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AssigneeInfoView build(Context context, AttributeSet attrs, int defStyle) {
        AssigneeInfoView_ instance = new AssigneeInfoView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static AssigneeInfoView build(Context context, AttributeSet attrs, int defAttr, int defRes) {
        AssigneeInfoView_ instance = new AssigneeInfoView_(context, attrs, defAttr, defRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding must finish before afterViews, which triggers updateView and needs icon to be
        // non-null.
        icon = hasViews.internalFindViewById(R.id.riv_assignee_icon);
        name = hasViews.internalFindViewById(R.id.tv_assignee_name);
        detail = hasViews.internalFindViewById(R.id.iv_assignee_detail);
        selectAssignee = hasViews.internalFindViewById(R.id.select_assignee);
        editAssignee = hasViews.internalFindViewById(R.id.edit_assignee);
        cZone = hasViews.internalFindViewById(R.id.completion_zone);
        afterViews();
    }

}
