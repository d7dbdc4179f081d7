/*
 * Binds the children of the lve_approve_item layout to the approve-item fields it inherits. Every
 * constructor registers this view with its own notifier. onFinishInflate is reached from build, or
 * from the framework after XML inflation. It inflates the layout once and fires the notifier,
 * which calls onViewChanged to look up six child views by id.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVE121M1ApproveItemView_ extends LVE121M1ApproveItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is inflated only once even if that method
     * runs again, which would otherwise add a second child tree.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LVE121M1ApproveItemView_(Context context) {
        super(context);
        init_();
    }

    public LVE121M1ApproveItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LVE121M1ApproveItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LVE121M1ApproveItemView build(Context context) {
        LVE121M1ApproveItemView_ instance = new LVE121M1ApproveItemView_(context);
        // Inflates and binds at once, so the returned view's fields are set before it is attached
        // anywhere.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lve_approve_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this view's own one only while registering,
        // then restored, so the listener is not attached to another view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. A missing id yields null, and a wrong widget type fails with
        // ClassCastException at the caller's cast.
        return ((T) findViewById(id));
    }

    public static LVE121M1ApproveItemView build(Context context, AttributeSet attrs) {
        LVE121M1ApproveItemView_ instance = new LVE121M1ApproveItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LVE121M1ApproveItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LVE121M1ApproveItemView_ instance = new LVE121M1ApproveItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLveType = ((TextView) hasViews.internalFindViewById(R.id.lve_type));
        mLveDuration = ((TextView) hasViews.internalFindViewById(R.id.lve_duration));
        mDaysApplied = ((TextView) hasViews.internalFindViewById(R.id.days_applied));
        mName = ((TextView) hasViews.internalFindViewById(R.id.name));
        mSelect = ((ImageView) hasViews.internalFindViewById(R.id.select));
        mStatus = ((TextView) hasViews.internalFindViewById(R.id.lve_status));
    }

}
