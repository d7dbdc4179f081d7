/*
 * Concrete item view that inflates the ccn_113m2_item_view layout into itself and fills the
 * parent's widget fields and helpers. The constructor runs init_, which registers this view as a
 * listener on its own notifier and obtains the PaidLockUtil and SkyMobileSetting instances.
 * build() then calls onFinishInflate, which inflates once and notifies, so onViewChanged looks up
 * each widget by id. Creating the view with the constructor alone leaves the widget fields null.
 */
package com.belvalia.ccn.android.ui.list113m2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCN113M2ItemView_
    extends CCN113M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards so that a later onFinishInflate call does not inflate the layout a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CCN113M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public static CCN113M2ItemView build(Context context) {
        CCN113M2ItemView_ instance = new CCN113M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.ccn_113m2_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The registration goes to the notifier just swapped in, this view's own, so the notify in
        // onFinishInflate reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        paidLockUtil = PaidLockUtil_.getInstance_(getContext());
        settings = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own children, which exist only after inflation.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in the inflated layout with the matching widget type; a missing id
        // leaves the field null and a wrong type throws ClassCastException.
        tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tv_count = ((TextView) hasViews.internalFindViewById(R.id.tv_count));
        customModeView = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_custom_mode));
        calendarModeView = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_calendar_mode));
        tv_subject = ((TextView) hasViews.internalFindViewById(R.id.tv_subject));
        tv_detail = ((TextView) hasViews.internalFindViewById(R.id.tv_detail));
        tv_send_time = ((TextView) hasViews.internalFindViewById(R.id.tv_send_time));
        tv_status = ((TextView) hasViews.internalFindViewById(R.id.tv_status));
        tv_address = ((TextView) hasViews.internalFindViewById(R.id.tv_address));
        layout_address = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_address));
        tv_done = ((TextView) hasViews.internalFindViewById(R.id.tv_done));
    }

}
