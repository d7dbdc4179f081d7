/*
 * Grid cell for one contact e-mail entry, showing a type label and the address. Its two child
 * views are assigned by the subclass after inflation, so initView depends on inflation having run
 * first.
 */
package com.belvalia.fpk.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.codegen.widget.CgPhoneEmail;
import com.belvalia.fpk.android.data.ContactEmailEbo;

public class FPK101M25GridItemView extends LinearLayout {
    public FPK101M25GridItemView(Context context) {
        super(context);
    }

    public FPK101M25GridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FPK101M25GridItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected TextView typeEmail;
    protected CgPhoneEmail email;

    public void initView(ContactEmailEbo ebo) {
        // A null entry returns early and leaves both views with their previous content.
        if(ebo == null) return;

        // The e-mail type is rendered through its toString overload, which takes this view's
        // context.
        typeEmail.setText(ebo.emailType.toString(getContext()));
        email.setValue(ebo.email);
    }
}
