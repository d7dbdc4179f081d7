/*
 * Extends LVE005M2LeaveTypeView by inflating the lve_005_leavetype_item layout into itself and
 * assigning the mLveType and mLveStatus fields from it. Each constructor registers this view on
 * its own private notifier. onFinishInflate inflates once and fires that notifier, which calls
 * back onViewChanged to look the text views up. The build methods construct an instance and call
 * onFinishInflate themselves, so a view made in code has its fields bound before it is returned.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVE005M2LeaveTypeView_ extends LVE005M2LeaveTypeView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a second call neither inflates the layout again nor
     * rebinds the fields and only reaches the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LVE005M2LeaveTypeView_(Context context) {
        super(context);
        init_();
    }

    public LVE005M2LeaveTypeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LVE005M2LeaveTypeView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LVE005M2LeaveTypeView build(Context context) {
        LVE005M2LeaveTypeView_ instance = new LVE005M2LeaveTypeView_(context);
        // A view created with new is not finished by an inflater, so this call is what inflates
        // the layout; without it mLveType and mLveStatus stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lve_005_leavetype_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current at that moment.
        // Swapping in, registering and swapping back puts this view on its own notifier and leaves
        // the previous one as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * A convenience builder to create the view given the init params.
     */
    public static LVE005M2LeaveTypeView build(Context context, AttributeSet attrs) {
        LVE005M2LeaveTypeView_ instance = new LVE005M2LeaveTypeView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A convenience builder to create the view given the init params.
     */
    public static LVE005M2LeaveTypeView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LVE005M2LeaveTypeView_ instance = new LVE005M2LeaveTypeView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLveType = ((TextView) hasViews.internalFindViewById(R.id.lve_type));
        mLveStatus = ((TextView) hasViews.internalFindViewById(R.id.lve_status));
    }

}
