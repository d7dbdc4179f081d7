/*
 * Builds the view for each grid cell from the host activity and initialises it with that cell's
 * expense item.
 */
package com.belvalia.ers.android.ui;

import android.view.View;

import com.belvalia.ers.android.data.ExpenseItemEbo;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ERSGrid142M11Fragment extends ERSGrid142M11CoreFragment {

	@Override
	protected View getCustomGridItem(ExpenseItemEbo data) {
		ERSDetailItemView detailItemView = ERSDetailItemView_.build(getActivity());
		detailItemView.initView(data);
		return detailItemView;
	}
}
