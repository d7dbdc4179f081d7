/*
 * Shows a category row holding only the name; mCategory must be assigned and the entity non-null
 * before bindDataToUI runs.
 */
package com.belvalia.fck.android.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.fck.android.data.CategoryEbo;

public class FCK104M2ItemView extends LinearLayout {
    protected TextView mCategory;

    private final Context context;

    public FCK104M2ItemView(Context context) {
        super(context);
        this.context = context;
    }

    protected void bindDataToUI(CategoryEbo ebo) {
        mCategory.setText(ebo.name);
	}
}
