/*
 * Wires BDDServiceLogItemView to the bdd_service_log_itemview layout. The constructor injects only
 * the GroupDao singleton and has no afterInject step. onFinishInflate inflates the layout once and
 * fires onViewChanged, which binds the message and date text views. The list adapter creates rows
 * through build, so both steps are done before initData runs.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDServiceLogItemView_ extends BDDServiceLogItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDDServiceLogItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate directly so the text view fields are bound before the row is returned.
     */
    public static BDDServiceLogItemView build(Context context) {
        BDDServiceLogItemView_ instance = new BDDServiceLogItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // On a second call only the superclass method runs, and the layout is not inflated again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_service_log_itemview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration targets this instance's notifier while it is installed, and the earlier
        // notifier is restored after groupDao is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        groupDao = GroupDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds tv_message to logMessage and tv_date to logTime, which initData writes into.
        logMessage = (TextView) hasViews.internalFindViewById(R.id.tv_message);
        logTime = (TextView) hasViews.internalFindViewById(R.id.tv_date);
    }

}
