/*
 * Specialises the M11 list fragment: after the core view setup it hides the list dividers, and it
 * renders each ShiftTypeMbrEbo row with SFT102M11ListItemView, passing the current tenant id along
 * with the item.
 */
package com.belvalia.sft.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.sft.android.data.ShiftTypeMbrEbo;
import com.ralvovo.ama.data.Page;

public class SFTList102M11Fragment extends SFTList102M11CoreFragment {

	@Override
	protected void afterViews() {
		super.afterViews();
		
		pdrListView.setDivider(null);
	}

	@Override
	protected ArrayAdapter<ShiftTypeMbrEbo> onCreateNewAdapter(final Page<ShiftTypeMbrEbo> data) {
		// getView is overridden, so the layout id 0 is not used for rows. The list passes back a
		// previous row as convertView for reuse.
		return new ArrayAdapter<ShiftTypeMbrEbo>(getActivity(), 0, data.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ShiftTypeMbrEbo item = getItem(position);

				SFT102M11ListItemView listItemView = (SFT102M11ListItemView_) convertView;
				if (listItemView == null) {
					listItemView = SFT102M11ListItemView_.build(getActivity());
				}

				listItemView.bindDataToUI(item, getCgContext().getTenantId());

				return listItemView;
			}
		};
	}
}
