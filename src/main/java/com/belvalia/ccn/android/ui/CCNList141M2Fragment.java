/*
 * Supplies the list adapter for CCNList141M2CoreFragment: each ClockPunchReqEbo in the page is
 * shown in a CustomEformListItemCommonView, reusing the recycled row when one is given.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.ralvovo.ama.data.Page;

public class CCNList141M2Fragment extends CCNList141M2CoreFragment {

  @Override
  protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(Page<ClockPunchReqEbo> data) {
    // The layout resource 0 is never inflated because getView is overridden.
    return new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, data.getList()) {

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
          
        ClockPunchReqEbo item = getItem(position);

        // A recycled row is cast and rebound; a new row is built only when none is passed in.
        CustomEformListItemCommonView itemView = (CustomEformListItemCommonView)convertView;
        if (itemView == null) {
          itemView = CustomEformListItemCommonView_.build(getActivity());
        }

        //Bind item to View
        itemView.bindData(item);
        itemView.setPageFieldValue(item);

        return itemView;
      }
    };
  }
}
