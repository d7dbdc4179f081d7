/*
 * Generated companion for BDD758mSeperatorView. The constructor injects the settings bean; build
 * inflates the separator layout once, and the notifier then binds the label by id so update can be
 * called. Only setting is injected, and there is no afterInject step.
 */
package com.cydador.acc.android.ui.domaindrawer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD758mSeperatorView_ extends BDD758mSeperatorView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and the label bound only once, even if onFinishInflate is
     * called again after build.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD758mSeperatorView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Use this instead of the constructor; without the onFinishInflate call, separatorName stays
     * null and update would fail.
     */
    public static BDD758mSeperatorView build(Context context) {
        BDD758mSeperatorView_ instance = new BDD758mSeperatorView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_758m_domain_seperator_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view registers with its own notifier while that notifier is current, then the
        // previous notifier is put back. As a result, the notify call in onFinishInflate binds
        // only this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation; until then separatorName is null.
        separatorName = ((TextView) hasViews.internalFindViewById(R.id.tv_domain_separator));
    }

}
