/*
 * A linear layout showing one privacy text line, which defaults to the Protected label and can be
 * replaced through setPrivacyInfo.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.PrivacyEnum;

public class SelectPrivacyView extends LinearLayout {
    protected TextView privacyInfo;

    public SelectPrivacyView(Context context) {
        super(context);
    }

    public SelectPrivacyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectPrivacyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void afterViews() {
        // privacyInfo is not assigned in this class, so it must be bound before this method or
        // setPrivacyInfo runs.
        privacyInfo.setText(PrivacyEnum.Protected.toString(getContext()));
    }

    public void setPrivacyInfo(String text) {
        privacyInfo.setText(text);
    }
}
