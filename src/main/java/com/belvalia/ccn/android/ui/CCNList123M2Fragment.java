/*
 * Supplies the 123M2 list adapter. Each ClockPunchReqEbo is shown in a
 * CustomEformListItemCommonView, and a recycled row is reused when the list passes one back.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.ralvovo.ama.data.Page;

public class CCNList123M2Fragment extends CCNList123M2CoreFragment {

  @Override
  protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(Page<ClockPunchReqEbo> page) {
    ArrayAdapter<ClockPunchReqEbo> adapter = new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, page.getList()) {

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        CustomEformListItemCommonView view;
        ClockPunchReqEbo data = getItem(position);

        // This cast relies on recycled rows coming from this adapter, which only ever creates
        // CustomEformListItemCommonView.
        view = (CustomEformListItemCommonView) convertView;
        if (view == null) {
          view = CustomEformListItemCommonView_.build(getActivity());
        }

        // Both calls run on every getView, including for recycled rows.
        view.bindData(data);
        //set page field value
        view.setPageFieldValue(data);
        return view;
      }

    };
    return adapter;
  }

}
