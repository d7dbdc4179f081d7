/*
 * Inflates the email row layout into this view and wires the typEmail and email fields from it.
 * Each constructor registers the instance as a listener on its own OnViewChangedNotifier.
 * onFinishInflate then inflates the layout once and fires that notifier, which calls onViewChanged
 * to look up the children by id. The build factories call onFinishInflate themselves, so a row
 * created in code has its fields set before initView is called.
 */
package com.cydador.crm.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgPhoneEmail;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CRM501M10temView_ extends CRM501M10temView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that any later call does not inflate the layout a second
     * time and add duplicate children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CRM501M10temView_(Context context) {
        super(context);
        init_();
    }

    public CRM501M10temView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CRM501M10temView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Constructs the row and inflates it at once, so the returned view is ready for initView.
     */
    public static CRM501M10temView build(Context context) {
        CRM501M10temView_ instance = new CRM501M10temView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation must come before the notification, because onViewChanged looks the children up
        // by id.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.crm_501m10_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just long enough to register the listener on it. It then
        // restores the previous global notifier, so registration does not leak into other views
        // being set up.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CRM501M10temView build(Context context, AttributeSet attrs) {
        CRM501M10temView_ instance = new CRM501M10temView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CRM501M10temView build(Context context, AttributeSet attrs, int defStyle) {
        CRM501M10temView_ instance = new CRM501M10temView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null. A view of another type under the id makes the cast
        // throw.
        typEmail = (TextView) hasViews.internalFindViewById(R.id.type_email);
        email = (CgPhoneEmail) hasViews.internalFindViewById(R.id.email);
    }

}
