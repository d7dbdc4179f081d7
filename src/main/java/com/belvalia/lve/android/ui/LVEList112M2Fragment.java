/*
 * Supplies the leave-request list adapter and draws each row as an LVE111M1OverViewitem built from
 * that request.
 */
package com.belvalia.lve.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.ui.views.LVE111M1OverViewitem;
import com.belvalia.lve.android.ui.views.LVE111M1OverViewitem_;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEList112M2Fragment extends LVEList112M2CoreFragment {

	private static final Logger logger = LoggerFactory.getLogger(LVEList112M2Fragment.class);

	@Override
	protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> page) {
		logger.debug("onCreateNewAdapter");
		// Resource id 0 is passed because getView supplies its own rows and never inflates a
		// layout, and the adapter's data is page.getList().
		ArrayAdapter<LeaveReqEbo> adapter = new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, page.getList()) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				final LeaveReqEbo item = getItem(position);
				LVE111M1OverViewitem itemView;
				// A fresh row is built only when nothing is recycled; a recycled convertView is
				// cast, so only rows from this adapter may come back, and every row is refreshed
				// with initView.
				if (convertView == null) {
					itemView = LVE111M1OverViewitem_.build(getActivity());
				} else {
					itemView = (LVE111M1OverViewitem_) convertView;
				}
				itemView.initView(item);
				return itemView;
			}
		};
		return adapter;
	}

}
