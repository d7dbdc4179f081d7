/*
 * Wraps PhoneNumberView so that its layout is inflated once and its child views are bound before
 * afterViews runs. Each constructor calls init_, which registers this object with its own
 * OnViewChangedNotifier and fetches the DisplayUtil instance. onFinishInflate then inflates
 * view_phone_number into this view and fires that notifier, which calls onViewChanged to look up
 * the country, code and number fields, attach a watcher to the code field and call afterViews. The
 * static build methods run the same path for views created in code, where the framework does not
 * call onFinishInflate itself.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneNumberView_
    extends PhoneNumberView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a repeated call skips inflation and the binding pass,
     * and listeners are not attached twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PhoneNumberView_(Context context) {
        super(context);
        init_();
    }

    public PhoneNumberView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PhoneNumberView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Calls onFinishInflate by hand because a view built in code never goes through XML inflation.
     */
    public static PhoneNumberView build(Context context) {
        PhoneNumberView_ instance = new PhoneNumberView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_phone_number, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped in only while registering, so this view lands on
        // its own notifier, and the previous one is put back so other objects being set up at the
        // same time are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        displayUtil = DisplayUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * A replica of {@link #build(Context)} that accepts an {@link android.util.AttributeSet}
     *  and returns an instance of it inflated from XML.
     */
    public static PhoneNumberView build(Context context, AttributeSet attrs) {
        PhoneNumberView_ instance = new PhoneNumberView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A replica of {@link #build(Context)} that accepts an {@link android.util.AttributeSet},
     *  a defaultStyleAttribute and returns an instance of it inflated from XML.
     */
    public static PhoneNumberView build(Context context, AttributeSet attrs, int defStyle) {
        PhoneNumberView_ instance = new PhoneNumberView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        countrySpinner = ((TextView) hasViews.internalFindViewById(R.id.country));
        countryCodeTx = ((EditText) hasViews.internalFindViewById(R.id.country_code));
        numberTx = ((EditText) hasViews.internalFindViewById(R.id.number));
        final TextView view_countryCodeTx_ = ((TextView) hasViews.internalFindViewById(R.id.country_code));
        // If the layout has no country_code view, no watcher is attached, but afterViews still
        // runs.
        if (view_countryCodeTx_!= null) {
            view_countryCodeTx_.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // Forwards each edit of the country code field to onCountryCodeChanged with
                    // the new text and the field itself.
                    onCountryCodeChanged(charSequence, view_countryCodeTx_, i2, i, i3);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }

            }
                    );
        }
        afterViews();
    }

}
