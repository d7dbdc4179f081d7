/*
 * Subclass of CCN113M2ItemView that inflates ccn_113m2_item_view into itself, injects the
 * PaidLockUtil and SkyMobileSetting singletons, and binds every annotated view field. The
 * constructor's init_ registers this view as a listener on its own notifier. The first
 * onFinishInflate inflates the layout and notifies that notifier, which calls onViewChanged to
 * fill the fields by id. The bind methods must therefore run only after onFinishInflate, which
 * build() guarantees.
 */
package com.belvalia.ccn.android.ui;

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

public final class CCN113M2ItemView_ extends CCN113M2ItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Stops a second onFinishInflate call from inflating the layout again and adding duplicate
     * children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CCN113M2ItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Preferred way to create the row: it inflates and binds at once. Using the constructor alone
     * leaves the view fields null.
     */
    public static CCN113M2ItemView build(Context context) {
        CCN113M2ItemView_ instance = new CCN113M2ItemView_(context);
        instance.onFinishInflate();
        return instance; 
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.ccn_113m2_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The beans are assigned here in the constructor, so they are ready before inflation; the
     * previous notifier is restored afterwards.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        paidLockUtil = PaidLockUtil_.getInstance_(getContext());
        settings = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast; a mismatched T surfaces as ClassCastException where the caller assigns the
     * result.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns every @ViewById field the parent declares; a missing id in the layout leaves
        // that field null.
        tv_title = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        tv_count = (TextView) hasViews.internalFindViewById(R.id.tv_count);
        customModeView = (RelativeLayout) hasViews.internalFindViewById(R.id.layout_custom_mode);
        calendarModeView = (LinearLayout) hasViews.internalFindViewById(R.id.layout_calendar_mode);
        tv_subject = (TextView) hasViews.internalFindViewById(R.id.tv_subject);
        tv_detail = (TextView) hasViews.internalFindViewById(R.id.tv_detail);
        tv_send_time = (TextView) hasViews.internalFindViewById(R.id.tv_send_time);
        tv_status = (TextView) hasViews.internalFindViewById(R.id.tv_status);
        tv_address = (TextView) hasViews.internalFindViewById(R.id.tv_address);
        layout_address = (RelativeLayout) hasViews.internalFindViewById(R.id.layout_address);
        tv_done = (TextView) hasViews.internalFindViewById(R.id.tv_done);
    }

}
