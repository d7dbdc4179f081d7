/*
 * A concrete CalendarViewer that inflates R.layout.calendar_view into itself, looks up the
 * annotated view fields, attaches click listeners that route to handleClickEvent, and then calls
 * afterViews. Binding runs through an OnViewChangedNotifier: init_ registers this object with its
 * own notifier, onFinishInflate inflates and fires that notifier, and onViewChanged does the
 * binding.
 */
package com.ralvovo.ama.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.coreui.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CalendarViewer_
    extends CalendarViewer
    implements HasViews, OnViewChangedListener
{

    /**
     * This guard makes the layout inflate only once, even if onFinishInflate is called both by
     * build and by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CalendarViewer_(Context context) {
        super(context);
        init_();
    }

    public CalendarViewer_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code is not inflated from XML, so build calls onFinishInflate itself;
     * without that call the view fields would stay null.
     */
    public static CalendarViewer build(Context context) {
        CalendarViewer_ instance = new CalendarViewer_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_=true;
            inflate(getContext(), R.layout.calendar_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This temporarily makes this instance's notifier the current one so the registration
        // below attaches to it, then restores whatever was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static CalendarViewer build(Context context, AttributeSet attrs) {
        CalendarViewer_ instance = new CalendarViewer_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        todayTv = (TextView) hasViews.internalFindViewById(R.id.tv_today);
        dateTv = (TextView) hasViews.internalFindViewById(R.id.tv_date);
        arrowIv = (ImageView) hasViews.internalFindViewById(R.id.iv_arrow);
        calendarHeader = (RelativeLayout) hasViews.internalFindViewById(R.id.calendar_header);
        contentView = (CalendarListView) hasViews.internalFindViewById(R.id.content_view);
        calendarView = (CalendarView) hasViews.internalFindViewById(R.id.calendar_view);
        calendarLayout = (CalendarLayout) hasViews.internalFindViewById(R.id.calendar_layout);
        top_line = hasViews.internalFindViewById(R.id.top_line);
        // Listeners are attached only to views that exist in the inflated layout.
        if (todayTv!= null) {
            todayTv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    handleClickEvent(view);
                }
            }
            );
        }
        if (arrowIv!= null) {
            arrowIv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    handleClickEvent(view);
                }
            }
            );
        }
        // afterViews runs last, so every field it uses has been assigned by then.
        afterViews();
    }

}
