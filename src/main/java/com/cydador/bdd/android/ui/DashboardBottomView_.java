/*
 * Builds DashboardBottomView from code. build() runs onFinishInflate, which inflates
 * dashboard_bottom_view into the view itself and fires the view's notifier. onViewChanged then
 * finds both buttons, attaches their click handlers and calls afterViews.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardBottomView_
    extends DashboardBottomView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, since onFinishInflate is called by build() and also by the
     * framework when this view comes from XML; a second call only reaches super.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DashboardBottomView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Returns the parent type, but the object is a DashboardBottomView_ with its views already
     * bound.
     */
    public static DashboardBottomView build(Context context) {
        DashboardBottomView_ instance = new DashboardBottomView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dashboard_bottom_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap makes the registration go to this view's own notifier, and the previous
        // notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.approveBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_approve));
        this.rejectBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_reject));
        if (this.approveBtn!= null) {
            this.approveBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    DashboardBottomView_.this.onApproveClicked();
                }

            }
            );
        }
        if (this.rejectBtn!= null) {
            this.rejectBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    DashboardBottomView_.this.onRejectClicked();
                }

            }
            );
        }
        // Runs once the buttons are bound, so refreshView inside afterViews finds them set.
        afterViews();
    }

}
