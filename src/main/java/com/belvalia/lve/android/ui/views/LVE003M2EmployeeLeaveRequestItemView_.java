/*
 * Inflates the employee leave request item layout into the parent view and binds the five text
 * fields it fills. Each constructor registers this instance with its own notifier. The first
 * onFinishInflate inflates the layout, fires the notifier so onViewChanged runs, then calls the
 * parent's onFinishInflate. Instances made through build get that call at once, XML-inflated ones
 * get it from the framework, and initView is usable only afterwards.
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

public final class LVE003M2EmployeeLeaveRequestItemView_
    extends LVE003M2EmployeeLeaveRequestItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation happen once; later onFinishInflate calls only reach the parent.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LVE003M2EmployeeLeaveRequestItemView_(Context context) {
        super(context);
        init_();
    }

    public LVE003M2EmployeeLeaveRequestItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LVE003M2EmployeeLeaveRequestItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LVE003M2EmployeeLeaveRequestItemView build(Context context) {
        LVE003M2EmployeeLeaveRequestItemView_ instance = new LVE003M2EmployeeLeaveRequestItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override    
    public void onFinishInflate() {
        if (alreadyInflated_) {
            super.onFinishInflate();
            return ;
        }
        alreadyInflated_ = true;
        inflate(getContext(), R.layout.lve_003_employee_leave_request_item, this);
        onViewChangedNotifier_.notifyViewChanged(this);
        super.onFinishInflate();
    }

    /**
     * Swaps in this instance's notifier so the listener registration goes to it, then puts the
     * previous notifier back.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override    
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a mismatched view type fails at its assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    public static LVE003M2EmployeeLeaveRequestItemView build(Context context, AttributeSet attrs) {
        LVE003M2EmployeeLeaveRequestItemView_ instance = new LVE003M2EmployeeLeaveRequestItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LVE003M2EmployeeLeaveRequestItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LVE003M2EmployeeLeaveRequestItemView_ instance = new LVE003M2EmployeeLeaveRequestItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * An id missing from lve_003_employee_leave_request_item leaves its field null.
     */
    public void onViewChanged(HasViews hasViews) {
        mLveType = ((TextView) hasViews.internalFindViewById(R.id.leave_type));
        mLveDuration = ((TextView) hasViews.internalFindViewById(R.id.lve_duration));
        mDaysApplied = ((TextView) hasViews.internalFindViewById(R.id.days_applied));
        mLveStatus = ((TextView) hasViews.internalFindViewById(R.id.lve_status));
        mLveName = ((TextView) hasViews.internalFindViewById(R.id.lve_name));
    }

}
