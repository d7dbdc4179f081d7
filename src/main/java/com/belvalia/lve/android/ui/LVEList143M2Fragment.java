/*
 * Keeps the query and paging of LVEList143M2CoreFragment but replaces its generic rows: each leave
 * request is shown in a LVE141M1MyLeaveDayItemView, reusing a recycled row when one is passed in.
 */
package com.belvalia.lve.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.ui.views.LVE141M1MyLeaveDayItemView;
import com.belvalia.lve.android.ui.views.LVE141M1MyLeaveDayItemView_;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEList143M2Fragment extends LVEList143M2CoreFragment {
  private static final Logger logger = LoggerFactory.getLogger(LVEList143M2Fragment.class);
  @Override
  protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> page) {
    logger.debug("onCreateNewAdapter");

    // The resource id 0 is never inflated, and the page's own list backs the adapter.
    return new ArrayAdapter<LeaveReqEbo>(getActivity(), 0,  page.getList()) {
        @Override
        public View getView(int position, View cv, ViewGroup parent) {
            LeaveReqEbo item = getItem(position);

            // A recycled row of any other class throws ClassCastException here.
            LVE141M1MyLeaveDayItemView view = (LVE141M1MyLeaveDayItemView_) cv;
            if(view == null) {
                // inflate the view
                view = LVE141M1MyLeaveDayItemView_.build(getActivity());
            }
            // Refills the row from the current item, so a reused row does not keep its old
            // content.
            view.initView(item);

            return view;
        }
    };
  }

}
