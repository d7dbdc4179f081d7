/*
 * Builds EvtRsvpStatusInfoView: on the first onFinishInflate call it inflates the RSVP layout into
 * this view and binds the four count TextViews. init_ only registers the view with its notifier,
 * and there are no dependencies to fill in. The build methods call onFinishInflate themselves, so
 * a view made in code gets its children before initRsvpCount is used.
 */
package com.cydador.evt.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EvtRsvpStatusInfoView_ extends EvtRsvpStatusInfoView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second onFinishInflate call from inflating the layout again, which would add a
     * duplicate set of children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EvtRsvpStatusInfoView_(Context context) {
        super(context);
        init_();
    }

    public EvtRsvpStatusInfoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public EvtRsvpStatusInfoView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static EvtRsvpStatusInfoView build(Context context) {
        EvtRsvpStatusInfoView_ instance = new EvtRsvpStatusInfoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this view as root attaches the children before the notifier fires, so
            // the lookups in onViewChanged can find them.
            inflate(getContext(), R.layout.evt_rsvp_status_info_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static EvtRsvpStatusInfoView build(Context context, AttributeSet attrs) {
        EvtRsvpStatusInfoView_ instance = new EvtRsvpStatusInfoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static EvtRsvpStatusInfoView build(Context context, AttributeSet attrs, int defStyle) {
        EvtRsvpStatusInfoView_ instance = new EvtRsvpStatusInfoView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks the id, and initRsvpCount would then throw.
        rsvpGoingCount = ((TextView) hasViews.internalFindViewById(R.id.evt_going_count));
        rsvpNoGoingCount = ((TextView) hasViews.internalFindViewById(R.id.evt_no_going_count));
        rsvpMaybeCount = ((TextView) hasViews.internalFindViewById(R.id.evt_maybe_count));
        rsvpNoReplyCount = ((TextView) hasViews.internalFindViewById(R.id.evt_no_reply_count));
    }

}
