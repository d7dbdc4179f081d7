/*
 * Keeps the 121M list with its query and batch options, but replaces the row view with
 * CustomEformListItemCommonView.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.ralvovo.ama.data.Page;

public class CCNList121M2Fragment extends CCNList121M2CoreFragment {

	/**
	 * Rows are filled from the entity alone, with no list-page field set passed in. A recycled
	 * view is reused, and a new one is built only when convertView is null.
	 */
	@Override
	protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(final Page<ClockPunchReqEbo> page) {
		return new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, page.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ClockPunchReqEbo ebo = getItem(position);
				CustomEformListItemCommonView listItemView = (CustomEformListItemCommonView) convertView;
				if (listItemView == null)
					listItemView = CustomEformListItemCommonView_.build(getActivity());
				listItemView.bindData(ebo);
				listItemView.setPageFieldValue(ebo);
				return listItemView;
			}
		};
	}
}
