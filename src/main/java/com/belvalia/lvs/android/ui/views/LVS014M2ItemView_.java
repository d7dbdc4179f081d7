/*
 * Builds LVS014M2ItemView by inflating lve_calendar_list_item_view into the view itself and
 * binding its photo, name, department, title, two date views and the separator line through the
 * AndroidAnnotations OnViewChangedNotifier. Each constructor registers the view with its own
 * notifier; onFinishInflate inflates the layout once and fires the notifier, which runs
 * onViewChanged to assign the fields that initView uses. The build methods call onFinishInflate
 * directly, so a row created in code is complete on return.
 */
package com.belvalia.lvs.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVS014M2ItemView_ extends LVS014M2ItemView implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LVS014M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public LVS014M2ItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LVS014M2ItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Prefer these to the constructors in code, as the constructors alone leave every bound field
     * null.
     */
    public static LVS014M2ItemView build(Context context) {
        LVS014M2ItemView_ instance = new LVS014M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guards against double inflation when the framework also calls onFinishInflate after XML
        // inflation.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lve_calendar_list_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration happens on this view's notifier only; the previously active notifier is
        // restored at once so other views keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong view type surfaces as ClassCastException at the assignment in
        // onViewChanged.
        return (T) findViewById(id);
    }

    public static LVS014M2ItemView build(Context context, AttributeSet attrs) {
        LVS014M2ItemView_ instance = new LVS014M2ItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LVS014M2ItemView build(Context context, AttributeSet attrs, int defStyle) {
        LVS014M2ItemView_ instance = new LVS014M2ItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_userName));
        depName = ((TextView) hasViews.internalFindViewById(R.id.tv_depName));
        // Kept as a plain View because initView only toggles its visibility.
        middleLine = (hasViews.internalFindViewById(R.id.middle_line));
        date1 = ((TextView) hasViews.internalFindViewById(R.id.tv_time_1));
        date2 = ((TextView) hasViews.internalFindViewById(R.id.tv_time_2));
        formTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_formTitle));
    }

}
