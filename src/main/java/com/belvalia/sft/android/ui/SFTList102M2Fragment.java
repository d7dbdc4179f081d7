/*
 * Customises the 102M list screen: after the base setup it turns off the empty-view image, draws
 * each ShiftTypeEbo with SFT102M2ListItemView instead of the generic inner view, and supplies the
 * empty-page text.
 */
package com.belvalia.sft.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.ralvovo.ama.data.Page;

public class SFTList102M2Fragment extends SFTList102M2CoreFragment {

	@Override
	protected void afterViews() {
		super.afterViews();

		setEmptyViewNeedShowImage(false);
	}

	@Override
	protected ArrayAdapter<ShiftTypeEbo> onCreateNewAdapter(final Page<ShiftTypeEbo> data) {
		return new ArrayAdapter<ShiftTypeEbo>(getActivity(), 0, data.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ShiftTypeEbo item = getItem(position);

				// Replaces the core fragment's CgListItemInnerView rows. A null convertView means
				// there is no row to recycle, so a new view is built.
				SFT102M2ListItemView listItemView = (SFT102M2ListItemView_) convertView;
				if (listItemView == null) {
					listItemView = SFT102M2ListItemView_.build(getActivity());
				}
				listItemView.bindDataToUI(item);

				return listItemView;
			}
		};
	}

	@Override
	protected int setEmptyViewText() {
		// Overrides the base text id shown when the list has no items.
		return R.string.sft_system_empPageContent_shiftCalendar;
	}

}
