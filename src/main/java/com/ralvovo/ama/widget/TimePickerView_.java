/*
 * Subclass of TimePickerView that inflates time_picker_view into itself and then binds the hour
 * and minute pickers by id through the AndroidAnnotations notifier. The constructors register this
 * view on its own notifier, and onFinishInflate inflates once and fires it, which calls
 * onViewChanged. Until then both pickers are null, so bindData must follow inflation.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;

import com.belvalia.coreui.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimePickerView_
    extends TimePickerView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TimePickerView_(Context context) {
        super(context);
        init_();
    }

    public TimePickerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TimePickerView build(Context context) {
        TimePickerView_ instance = new TimePickerView_(context);
        // Views built in code get no inflation callback from the framework, so it is invoked here
        // to attach the layout before the instance is used.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guards against adding the layout's children a second time if onFinishInflate is called
        // again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.time_picker_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The registration call is static, so this notifier is made current for it, and the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static TimePickerView build(Context context, AttributeSet attrs) {
        TimePickerView_ instance = new TimePickerView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        hourPicker = ((NumberPicker) hasViews.internalFindViewById(R.id.hour));
        minutePicker = ((NumberPicker) hasViews.internalFindViewById(R.id.minute));
    }

}
