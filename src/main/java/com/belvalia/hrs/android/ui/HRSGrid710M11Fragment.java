/*
 * Builds the rows of the department grid. Each ManageDeptEbo becomes an HRS710DepartmentItemView,
 * and clicking it opens the "View750M4" page of the "hrs" app for that department.
 */
package com.belvalia.hrs.android.ui;

import android.content.Intent;
import android.view.View;

import com.belvalia.codegen.context.CgContext;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.ManageDeptEbo;
import com.ralvovo.ama.util.DisplayUtil;

public class HRSGrid710M11Fragment extends HRSGrid710M11CoreFragment {

	@Override
  protected View getCustomGridItem(final ManageDeptEbo manageDeptEbo) {
 		final HRS710DepartmentItemView view = HRS710DepartmentItemView_.build(getActivity());
 		view.bindDataToUI(manageDeptEbo);

 		view.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				// Ignores clicks once the fragment has no activity, since the activity is cast to
 				// CgContext below.
 				if (getActivity() == null) return;

				// Only the encrypted department id is copied into a fresh DepartmentEbo, and the
				// next page receives that object under ARG_KEY_EBO.
				DepartmentEbo departmentEbo = new DepartmentEbo();
				departmentEbo.depOidEnc = manageDeptEbo.depOidEnc;
				

				Intent intent = new Intent();

				// The "did" extra is added only when the grid is hosted inside
				// HRSView710M2Fragment.
				if (getParentFragment() instanceof HRSView710M2Fragment) {
					intent.putExtra("did", ((HRSView710M2Fragment) getParentFragment()).getDid());
				}

				intent.putExtra("ARG_KEY_EBO", departmentEbo);
				((CgContext)getActivity()).goToNextPage(getParentFragment(), "hrs", "View750M4", intent, 0);
 			}
 		});

 		return view;
  }

	@Override
	protected int getCustomDividerHeight() {
		return (int) mDisplayUtil.getPxFromDp(0);
	}

	DisplayUtil mDisplayUtil;
}
