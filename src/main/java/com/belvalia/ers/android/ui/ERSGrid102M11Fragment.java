/*
 * Supplies each grid row as a detail view built in code with the activity as context and filled
 * from its expense item by initView.
 */
package com.belvalia.ers.android.ui;

import android.view.View;

import com.belvalia.ers.android.data.ExpenseItemEbo;

public class ERSGrid102M11Fragment extends ERSGrid102M11CoreFragment {
    @Override
    protected View getCustomGridItem(ExpenseItemEbo expenseItemEbo) {
        ERSDetailItemView detailView = ERSDetailItemView_.build(getActivity());
        detailView.initView(expenseItemEbo);
        return detailView;
    }
}
