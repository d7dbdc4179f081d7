/*
 * Replaces the core fragment's list adapter so each EmployeeEbo row is shown in an
 * HRSDeputyItemView. It reuses the recycled row view when the list passes one and builds a new one
 * with HRSDeputyItemView_.build otherwise.
 */
package com.belvalia.hrs.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.hrs.android.data.EmployeeEbo;
import com.ralvovo.ama.data.Page;

public class HRSList771M2Fragment
  extends HRSList771M2CoreFragment {

  @Override
  protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(Page<EmployeeEbo> resultPage) {
    return new ArrayAdapter<EmployeeEbo>(getActivity(), 0, resultPage.getList()) {

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        EmployeeEbo item = getItem(position);

        // The cast relies on every recycled view coming from this adapter, which only returns
        // HRSDeputyItemView rows.
        HRSDeputyItemView view = (HRSDeputyItemView) convertView;

        if (view == null) {
          view = HRSDeputyItemView_.build(getActivity());
        }

        view.bindDataToUI(item);

        return view;
      }
    };
  }
}
