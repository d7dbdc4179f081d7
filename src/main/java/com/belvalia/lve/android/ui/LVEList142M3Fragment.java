/*
 * Replaces the list adapter of LVEList142M3CoreFragment so that each leave request on the page is
 * shown in a LVE142LeaveDayItemView. Rows are recycled when Android hands back an old view, and
 * new ones are built only when none is given.
 */
package com.belvalia.lve.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.ui.views.LVE142LeaveDayItemView;
import com.belvalia.lve.android.ui.views.LVE142LeaveDayItemView_;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEList142M3Fragment extends LVEList142M3CoreFragment {
  private static final Logger logger = LoggerFactory.getLogger(LVEList142M3Fragment.class);


  @Override
  protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> page) {
    logger.debug("onCreateNewAdapter");

    // Resource id 0 is never inflated, because getView below builds every row itself. The adapter
    // is backed by the page's own list.
    return new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, page.getList()) {
      @Override
      public View getView(int position, View curView, ViewGroup parent) {
          LeaveReqEbo item = getItem(position);

          // A recycled row must be the built subclass; any other view type throws
          // ClassCastException here.
          LVE142LeaveDayItemView view = (LVE142LeaveDayItemView_) curView;
          if(view == null) {
              // inflate the view
              view = LVE142LeaveDayItemView_.build(getActivity());
          }
          // Rebinds on every call, because a recycled row still shows its previous item.
          view.initView(item);

          return view;
      }
  };
  }

}
