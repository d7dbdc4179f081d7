/*
 * Keeps the queries and pages of CCNList111M2CoreFragment but draws each 111M row with a
 * CustomEformListItemCommonView.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.ralvovo.ama.data.Page;

public class CCNList111M2Fragment extends CCNList111M2CoreFragment {
	@Override
	protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(Page<ClockPunchReqEbo> page) {
		return new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, page.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ClockPunchReqEbo dataBean = getItem(position);

				CustomEformListItemCommonView v = (CustomEformListItemCommonView) convertView;
				if(v==null){
					v = CustomEformListItemCommonView_.build(getActivity());
				}

				v.bindData(dataBean);

				// Unlike the parent adapter, this passes no field list from the list page; the row
				// view is filled from the record alone.
				v.setPageFieldValue(dataBean);

				return v;
			}
		};
	}
}
