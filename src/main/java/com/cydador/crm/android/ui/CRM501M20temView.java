/*
 * Shows one phone entry as a row: the type label, the number, and an extension line that is hidden
 * when there is none. The fields are assigned by a subclass after inflation, so initView must run
 * after that.
 */
package com.cydador.crm.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.codegen.widget.CgPhoneEmail;
import com.cydador.crm.android.data.PhoneInfoEbo;
import com.ralvovo.ama.util.StringUtil;

public class CRM501M20temView extends LinearLayout {
    public CRM501M20temView(Context context) {
        super(context);
    }

    public CRM501M20temView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CRM501M20temView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected TextView typePhone;
    protected CgPhoneEmail phone;
    protected TextView extension;

    /**
     * Returns without touching the views when given null.
     */
    public void initView(PhoneInfoEbo phoneInfoEbo) {
        if (phoneInfoEbo == null)
            return;
        typePhone.setText(phoneInfoEbo.phoneType.toString(getContext()));
        phone.setValue(phoneInfoEbo.number);
        // Visibility is set on both branches, so a reused row whose earlier entry had an extension
        // hides the line for an entry without one. For example, an extension "12" shows and sets
        // the text, while an empty extension hides the line.
        if (!StringUtil.isEmpty(phoneInfoEbo.extension)) {
            extension.setVisibility(View.VISIBLE);
            extension.setText(phoneInfoEbo.extension);
        } else {
            extension.setVisibility(View.GONE);
        }
    }
}
