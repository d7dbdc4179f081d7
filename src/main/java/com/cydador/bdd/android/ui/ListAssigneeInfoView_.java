/*
 * Subclass that supplies ListAssigneeInfoView's dependencies and binds its text view. The
 * constructors fetch shared instances in init_. The layout is inflated once in onFinishInflate,
 * which notifies onViewChanged to bind tv_assignee and then call afterViews, so setting is always
 * set before afterViews reads it. Code that creates the view directly should use a build method,
 * since only those call onFinishInflate themselves.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.util.DisplayUserRetriever_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListAssigneeInfoView_ extends ListAssigneeInfoView
    implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ListAssigneeInfoView_(Context context) {
        super(context);
        init_();
    }

    public ListAssigneeInfoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ListAssigneeInfoView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public ListAssigneeInfoView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    /**
     * Views made with new rather than inflated from XML never get onFinishInflate from the
     * framework, so build calls it to inflate and bind.
     */
    public static ListAssigneeInfoView build(Context context) {
        ListAssigneeInfoView_ instance = new ListAssigneeInfoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_list_assignee_info_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in so registerOnViewChangedListener attaches this view to its
        // own notifier; the previous one is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mApp = CoreApplication_.getInstance();
        displayUserRetriever = DisplayUserRetriever_.getInstance_(getContext());
        bam = BuddyAccountManager_.getInstance_(getContext());
        buddyDao = BuddyDao_.getInstance_(getContext());
        setting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException where the result
        // is assigned.
        return (T) findViewById(id);
    }

    public static ListAssigneeInfoView build(Context context, AttributeSet attrs) {
        ListAssigneeInfoView_ instance = new ListAssigneeInfoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ListAssigneeInfoView build(Context context, AttributeSet attrs, int defStyle) {
        ListAssigneeInfoView_ instance = new ListAssigneeInfoView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static ListAssigneeInfoView build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        ListAssigneeInfoView_ instance = new ListAssigneeInfoView_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_assignee = ((TextView) hasViews.internalFindViewById(R.id.tv_assignee));
        // Runs after tv_assignee is bound; setAssigneeInfo depends on this having happened.
        afterViews();
    }
}
