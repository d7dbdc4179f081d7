/*
 * Inflates the social account row layout into this view and wires the socialType and socialAccount
 * fields. Each constructor registers the instance on its own OnViewChangedNotifier.
 * onFinishInflate inflates the layout once and fires that notifier, which calls onViewChanged to
 * look up both children by id. The build factories call onFinishInflate themselves, so a row made
 * in code is ready for initView.
 */
package com.cydador.crm.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CRM501M40temView_ extends CRM501M40temView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so a later call does not add a second copy of the layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CRM501M40temView_(Context context) {
        super(context);
        init_();
    }

    public CRM501M40temView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CRM501M40temView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Builds and inflates in one step, so the returned row has its fields set.
     */
    public static CRM501M40temView build(Context context) {
        CRM501M40temView_ instance = new CRM501M40temView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation comes before the notification, because onViewChanged needs the children in
        // place.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.crm_501m40_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers on this view's own notifier, then restores the previous global notifier so
        // registration stays local to this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CRM501M40temView build(Context context, AttributeSet attrs) {
        CRM501M40temView_ instance = new CRM501M40temView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CRM501M40temView build(Context context, AttributeSet attrs, int defStyle) {
        CRM501M40temView_ instance = new CRM501M40temView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null. A view of another type under the id makes the cast
        // throw.
        socialType = (TextView) hasViews.internalFindViewById(R.id.social_type);
        socialAccount = (TextView) hasViews.internalFindViewById(R.id.social_account);
    }

}
