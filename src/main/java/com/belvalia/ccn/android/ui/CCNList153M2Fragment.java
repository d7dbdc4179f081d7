/*
 * List fragment on top of CCNList153M2CoreFragment whose adapter replaces the generic row view
 * with CCN153M2ItemView, bound with the entry and the current tenant id.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.AdminLogEbo;
import com.ralvovo.ama.data.Page;

public class CCNList153M2Fragment extends CCNList153M2CoreFragment {

	@Override
	protected ArrayAdapter<AdminLogEbo> onCreateNewAdapter(
			final Page<AdminLogEbo> result) {
		// Resource id 0 is not used for inflation, because getView creates every row itself.
		return new ArrayAdapter<AdminLogEbo>(getActivity(), 0, result.getList()) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				AdminLogEbo entry = getItem(position);

				// The cast holds because this adapter returns only CCN153M2ItemView rows and
				// reports a single view type.
				CCN153M2ItemView itemView = (CCN153M2ItemView) convertView;
				if (itemView == null) {
					itemView = CCN153M2ItemView_.build(getActivity());
				}

				itemView.bindDataToUI(entry,getCgContext().getTenantId());

				return itemView;
			}
		};
	}

}
