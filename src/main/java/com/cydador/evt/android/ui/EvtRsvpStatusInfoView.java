/*
 * Shows four RSVP tallies in a RelativeLayout: going, not going, maybe and no reply.
 * EvtRsvpStatusInfoView_ assigns the TextViews.
 */
package com.cydador.evt.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EvtRsvpStatusInfoView extends RelativeLayout {

    /**
     * These are null until EvtRsvpStatusInfoView_.onViewChanged binds them from the inflated
     * layout.
     */
    protected TextView rsvpGoingCount;
    protected TextView rsvpNoGoingCount;
    protected TextView rsvpMaybeCount;
    protected TextView rsvpNoReplyCount;

    public EvtRsvpStatusInfoView(Context context) {
        super(context);
    }

    public EvtRsvpStatusInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvtRsvpStatusInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Joining with "" turns each int into its decimal text, so 3 shows as "3". The views must
     * already be bound.
     */
    public void initRsvpCount(int going, int noGoing, int maybe, int noResponse) {
        rsvpGoingCount.setText("" + going);
        rsvpNoGoingCount.setText("" + noGoing);
        rsvpMaybeCount.setText("" + maybe);
        rsvpNoReplyCount.setText("" + noResponse);


    }


}
