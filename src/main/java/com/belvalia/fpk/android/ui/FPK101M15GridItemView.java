/*
 * Grid cell for one contact phone entry, showing a type label and the number. The two child views
 * are assigned by the subclass after its layout is inflated, so initView only works once that has
 * happened.
 */
package com.belvalia.fpk.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.codegen.widget.CgPhoneEmail;
import com.belvalia.fpk.android.data.ContactPhoneEbo;

public class FPK101M15GridItemView extends LinearLayout {

    public FPK101M15GridItemView(Context context) {
        super(context);
    }

    public FPK101M15GridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FPK101M15GridItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected TextView typePhone;
    protected CgPhoneEmail phone;

    public void initView(ContactPhoneEbo ebo) {
        // A null entry returns early and leaves both views showing whatever they held before.
        if(ebo == null) return;
        // The phone type becomes display text through its toString overload, which takes this
        // view's context.
        typePhone.setText(ebo.phoneType.toString(getContext()));
        phone.setValue(ebo.number);
    }
}
