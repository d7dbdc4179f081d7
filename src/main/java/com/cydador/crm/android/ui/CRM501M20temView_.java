/*
 * Inflates the phone row layout into this view and wires the typePhone, phone and extension fields
 * from it. Each constructor registers the instance on its own OnViewChangedNotifier.
 * onFinishInflate inflates the layout once and fires that notifier, which calls onViewChanged to
 * look up the three children by id. The build factories call onFinishInflate directly, so a row
 * made in code has its fields set before initView.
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

public final class CRM501M20temView_ extends CRM501M20temView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that repeated calls do not inflate the layout again and
     * duplicate the children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CRM501M20temView_(Context context) {
        super(context);
        init_();
    }

    public CRM501M20temView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CRM501M20temView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Constructs and inflates in one step, so the returned row can be passed to initView at once.
     */
    public static CRM501M20temView build(Context context) {
        CRM501M20temView_ instance = new CRM501M20temView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation runs before the notification, because onViewChanged needs the children in
        // place.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.crm_501m20_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view as listener on its own notifier, then puts back whatever notifier
        // was global before, so other views are left as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CRM501M20temView build(Context context, AttributeSet attrs) {
        CRM501M20temView_ instance = new CRM501M20temView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CRM501M20temView build(Context context, AttributeSet attrs, int defStyle) {
        CRM501M20temView_ instance = new CRM501M20temView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null. A view of another type under the id makes the cast
        // throw.
        typePhone = (TextView) hasViews.internalFindViewById(R.id.type_phone);
        phone = (CgPhoneEmail) hasViews.internalFindViewById(R.id.phone);
        extension = (TextView) hasViews.internalFindViewById(R.id.extension);
    }

}
