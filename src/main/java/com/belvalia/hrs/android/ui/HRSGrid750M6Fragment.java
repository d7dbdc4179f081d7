/*
 * Employee grid whose rows are HRSGrid750M6ItemView views bound in the compact mode, with the flag
 * set to true. Clicking a row hides the soft keyboard and opens "View740M4" with that employee.
 */
package com.belvalia.hrs.android.ui;

import android.content.Intent;
import android.view.View;

import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;

public class HRSGrid750M6Fragment extends HRSGrid750M6CoreFragment {

  @Override
  protected View getCustomGridItem(final EmployeeEbo ebo) {
    HRSGrid750M6ItemView hrsGrid750M6ItemView = HRSGrid750M6ItemView_.build(getActivity());
    hrsGrid750M6ItemView.bindDataToUI(ebo, true);
    hrsGrid750M6ItemView.setOnClickListener(v -> {
      // Under HRSView750M4Fragment, the click goes ahead only when the parent's department has
      // canViewEmpDetail set to true; a null department or a missing or false flag returns early.
      // Under any other parent the click is not checked.
      if (getParentFragment() instanceof HRSView750M4Fragment) {
        DepartmentEbo deptEbo = ((HRSView750M4Fragment) getParentFragment()).getEbo();
        if (deptEbo == null) {
          return;
        }
        Boolean canViewEmpDetail = deptEbo.btnDisplayMap.get("canViewEmpDetail");
        if (canViewEmpDetail == null || canViewEmpDetail == false) {
          return;
        }
      }
      // Dismisses the keyboard, for example after typing in a search field, before the next page
      // opens.
      hideSoftKeyboard();
      Intent intent = new Intent();
      intent.putExtra("ARG_KEY_EBO", ebo);
      getCgContext().goToNextPage(HRSGrid750M6Fragment.this, getAppMeta().getAppCode(), "View740M4", intent, 0);
    });

    return hrsGrid750M6ItemView;
  }

}
