/*
 * Shows a category row with its name and its amount formatted by GBSUtils.getLocalMoney; both
 * TextViews must be assigned before bindDataToUI runs.
 */
package com.belvalia.fck.android.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.fck.android.data.CategoryEbo;
import com.cydador.gbs.android.ui.GBSUtils;

public class FCK111M2ItemView extends LinearLayout {
    protected TextView mCategory;
    protected TextView mMoney;

    private final Context context;

    public FCK111M2ItemView(Context context) {
        super(context);
        this.context = context;
    }

    protected void bindDataToUI(CategoryEbo ebo) {
        mCategory.setText(ebo.name);

        mMoney.setText(GBSUtils.getLocalMoney(ebo.amount, context));
    }
  
}
