/*
 * Inflates the list layout into this view once, then binds the parent's view fields by id. Each
 * constructor registers the instance with its own notifier. onFinishInflate inflates the layout
 * and fires that notifier, which calls onViewChanged to look up the views and then afterViews. The
 * static build methods call onFinishInflate themselves, so views created in code end up bound like
 * views inflated from XML.
 */
package com.ralvovo.ama.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvalia.coreui.R;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.ralvovo.ama.widget.PDRListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 日历列表控件
 */
public final class CalendarListView_ extends CalendarListView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated into this view more than once if onFinishInflate runs
     * again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CalendarListView_(Context context) {
        super(context);
        init_();
    }

    public CalendarListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CalendarListView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CalendarListView build(Context context) {
        CalendarListView_ instance = new CalendarListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children must exist before notifyViewChanged, because onViewChanged finds them by id
            // among them.
            inflate(getContext(), R.layout.calendar_listview_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this instance's notifier is
        // swapped in for the call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong target type only fails where the result is assigned.
        return (T) findViewById(id);
    }

    public static CalendarListView build(Context context, AttributeSet attrs) {
        CalendarListView_ instance = new CalendarListView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CalendarListView build(Context context, AttributeSet attrs, int defStyle) {
        CalendarListView_ instance = new CalendarListView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field is left null if the layout lacks that id; afterViews runs only after all six
        // fields are assigned.
        pdrListView = hasViews.internalFindViewById(R.id.pdr_list_view);
        progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        emptyViewFrame = hasViews.internalFindViewById(R.id.empty_view_frame);
        emptyContainer = hasViews.internalFindViewById(R.id.empty_container);
        emptyContainerView = hasViews.internalFindViewById(R.id.empty_container_view);
        emptyTv = hasViews.internalFindViewById(R.id.empty_tv);
        afterViews();
    }
}
