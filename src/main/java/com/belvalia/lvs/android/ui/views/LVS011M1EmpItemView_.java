/*
 * Builds LVS011M1EmpItemView by inflating lvs_011m1_employee_view into the view itself and binding
 * its three text fields through the AndroidAnnotations OnViewChangedNotifier. Every constructor
 * registers this view with its own notifier; onFinishInflate then inflates the layout once and
 * fires the notifier, which calls onViewChanged to assign the fields. The build methods call
 * onFinishInflate themselves, so views made in code are ready for initView.
 */
package com.belvalia.lvs.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVS011M1EmpItemView_ extends LVS011M1EmpItemView implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LVS011M1EmpItemView_(Context context) {
        super(context);
        init_();
    }

    public LVS011M1EmpItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LVS011M1EmpItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Use these instead of the constructors when creating the row in code, since a bare
     * constructor leaves the text fields null until onFinishInflate runs.
     */
    public static LVS011M1EmpItemView build(Context context) {
        LVS011M1EmpItemView_ instance = new LVS011M1EmpItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // onFinishInflate also runs when the framework inflates this view from XML, so the flag
        // keeps the layout from being added twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lvs_011m1_employee_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only while registering, so this view attaches to its own
        // notifier and the previously active one is restored for any other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException where the result
        // is assigned, and a missing id gives null.
        return (T) findViewById(id);
    }

    public static LVS011M1EmpItemView build(Context context, AttributeSet attrs) {
        LVS011M1EmpItemView_ instance = new LVS011M1EmpItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LVS011M1EmpItemView build(Context context, AttributeSet attrs, int defStyle) {
        LVS011M1EmpItemView_ instance = new LVS011M1EmpItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        lvsType = ((TextView) hasViews.internalFindViewById(R.id.lvs_type_value));
        lvsOdd = ((TextView) hasViews.internalFindViewById(R.id.lvs_odd_value));
        lvsApply = ((TextView) hasViews.internalFindViewById(R.id.lvs_apply));
    }

}
