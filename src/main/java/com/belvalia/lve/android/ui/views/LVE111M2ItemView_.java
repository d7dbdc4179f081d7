/*
 * Extends LVE111M2ItemView by inflating lve_calendar_list_item_view into itself and binding the
 * photo ImageView, the middle divider View and five TextViews from it. init_ registers this view
 * on its own notifier, onFinishInflate inflates once and notifies, and onViewChanged fills the
 * fields. The build overloads run onFinishInflate right after constructing, so a view made in code
 * is ready for initView.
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

public final class LVE111M2ItemView_ extends LVE111M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * True after the first inflation, so later onFinishInflate calls only reach the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LVE111M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public LVE111M2ItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LVE111M2ItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LVE111M2ItemView build(Context context) {
        // Calling onFinishInflate here is required, because initView with a non-null request
        // dereferences every bound field and would throw on a fresh, uninflated instance.
        LVE111M2ItemView_ instance = new LVE111M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lve_calendar_list_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this one is swapped in for the
        // call and the previous one put back, keeping other registrations apart.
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
    public static LVE111M2ItemView build(Context context, AttributeSet attrs) {
        LVE111M2ItemView_ instance = new LVE111M2ItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A convenience builder to create the view given the init params.
     */
    public static LVE111M2ItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LVE111M2ItemView_ instance = new LVE111M2ItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_userName));
        depName = ((TextView) hasViews.internalFindViewById(R.id.tv_depName));
        date1 = ((TextView) hasViews.internalFindViewById(R.id.tv_time_1));
        // middleLine is cast to plain View since it is only shown or hidden, never given text.
        middleLine = ((View) hasViews.internalFindViewById(R.id.middle_line));
        date2 = ((TextView) hasViews.internalFindViewById(R.id.tv_time_2));
        formTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_formTitle));
    }

}
