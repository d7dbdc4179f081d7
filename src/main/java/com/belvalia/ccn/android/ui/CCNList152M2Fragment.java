/*
 * List fragment on top of CCNList152M2CoreFragment whose adapter renders each AdminLogEbo row with
 * CCN152M2ItemView and the current tenant id.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.AdminLogEbo;
import com.ralvovo.ama.data.Page;

public class CCNList152M2Fragment extends CCNList152M2CoreFragment {

	@Override
	protected ArrayAdapter<AdminLogEbo> onCreateNewAdapter(
			final Page<AdminLogEbo> result) {
		// The resource id 0 is never used for inflation, because getView is overridden and builds
		// its own rows.
		return new ArrayAdapter<AdminLogEbo>(getActivity(), 0, result.getList()) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				AdminLogEbo entry = getItem(position);

				// The cast holds because this adapter only ever returns CCN152M2ItemView rows and
				// reports a single view type.
				CCN152M2ItemView itemView = (CCN152M2ItemView) convertView;
				if (itemView == null) {
					itemView = CCN152M2ItemView_.build(getActivity());
				}

				itemView.bindDataToUI(entry,getCgContext().getTenantId());

				return itemView;
			}
		};
	}

}
