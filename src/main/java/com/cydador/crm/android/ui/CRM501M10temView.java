/*
 * Shows one email entry as a row of two child views, a type label and an address. The fields stay
 * null until a subclass assigns them after inflating the row layout, so initView must run after
 * that.
 */
package com.cydador.crm.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.codegen.widget.CgPhoneEmail;
import com.cydador.crm.android.data.EmailInfoEbo;

public class CRM501M10temView extends LinearLayout {
    public CRM501M10temView(Context context) {
        super(context);
    }

    public CRM501M10temView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CRM501M10temView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected TextView typEmail;
    protected CgPhoneEmail email;

    /**
     * Returns without touching the views when given null. Otherwise the email type is turned into
     * text through this view's context, and the address is passed to the email widget.
     */
    public void initView(EmailInfoEbo emailInfoEbo) {
        if (emailInfoEbo == null)
            return;
        typEmail.setText(emailInfoEbo.emailType.toString(getContext()));
        email.setValue(emailInfoEbo.address);
    }
}
