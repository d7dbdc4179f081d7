/*
 * A labelled input that adds a country code field from R.layout.bdd_phone_label_input. Tapping the
 * code notifies a Listener, and the code text can be set and read. countryCodeTv is found in
 * onViewCreated after the parent's setup, so setCountryCode and getCountryCode work only after
 * that has run.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhoneLabelInputView extends VerticalLabelInputView {
    private static final Logger logger = LoggerFactory.getLogger(PhoneLabelInputView.class);

    public static interface Listener {
        public void onCountryCodeClick();
    }

    private TextView countryCodeTv;

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        countryCodeTv = (TextView)view.findViewById(R.id.country_code);
        countryCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before a listener is set are ignored.
                if (listener != null) {
                    listener.onCountryCodeClick();
                }
            }
        });
    }

    public PhoneLabelInputView(Context context) {
        super(context);
    }

    public PhoneLabelInputView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public PhoneLabelInputView(Context context, AttributeSet attr, int arg2) {
        super(context, attr, arg2);
    }

    @Override
    protected int getLayoutResourcesId(Context context) {
        return R.layout.bdd_phone_label_input;
    }

    public void setCountryCode(String countryCode) {
        countryCodeTv.setText(countryCode);
    }

    public String getCountryCode() {
        // Returns the displayed text, so it reflects whatever was last set.
        return countryCodeTv.getText().toString();
    }
}
