/*
 * Renders each child department as an HRS750M7DepartmentItemView and opens the View750M4 page for
 * it when tapped. The click handler copies only the two department ids into a new DepartmentEbo
 * and passes it as ARG_KEY_EBO. It also adds the roster-list flag when the parent fragment is an
 * HRSView750M4Fragment that reports it.
 */
package com.belvalia.hrs.android.ui;

import android.content.Intent;
import android.view.View;

import com.belvalia.codegen.context.CgContext;
import com.belvalia.hrs.android.data.ChildDeptEbo;
import com.belvalia.hrs.android.data.DepartmentEbo;

public class HRSGrid750M7Fragment extends HRSGrid750M7CoreFragment {
  @Override
  protected View getCustomGridItem(final ChildDeptEbo childDeptEbo) {
    final HRS750M7DepartmentItemView view = HRS750M7DepartmentItemView_.build(getActivity());

    view.bindDataToUI(childDeptEbo);

    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DepartmentEbo depEbo = new DepartmentEbo();
        depEbo.depOid = childDeptEbo.depOid;
        depEbo.depOidEnc = childDeptEbo.depOidEnc;

        Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO", depEbo);

        boolean isFromRosterList = getParentFragment() instanceof HRSView750M4Fragment ? ((HRSView750M4Fragment)getParentFragment()).isFromRosterList().booleanValue() : false;
        if (isFromRosterList) {
          intent.putExtra("isFromRosterList", true);
        }

        // The hosting activity must implement CgContext or this cast throws; isNewInstance is set
        // to true only around this one goToNextPage call and reset right after.
        CgContext cgContext = (CgContext) getActivity();
        cgContext.isNewInstance(true);
        cgContext.goToNextPage(HRSGrid750M7Fragment.this, "hrs", "View750M4", intent, 0);
        cgContext.isNewInstance(false);
      }
    });

    return view;
  }
}
