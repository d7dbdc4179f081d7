/*
 * Shows one social account as a row of a type label and an account name. The fields are assigned
 * by a subclass after inflation, and initView must run after that.
 */
package com.cydador.crm.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.crm.android.data.SocialInfoEbo;

public class CRM501M40temView extends LinearLayout {
    public CRM501M40temView(Context context) {
        super(context);
    }

    public CRM501M40temView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CRM501M40temView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected TextView socialType;
    protected TextView socialAccount;

    /**
     * Returns without touching the views when given null. The social type is turned into text
     * through this view's context.
     */
    public void initView(SocialInfoEbo socialInfo) {
        if (socialInfo == null)
            return;
        socialType.setText(socialInfo.socialType.toString(getContext()));
        socialAccount.setText(socialInfo.socialAccount);
    }
}
