/*
 * After the base binds a bill item, this disables the payuseroid field, leaving it shown but not
 * editable; a layout without that view is left as it is.
 */
package com.belvalia.bdb.android.ui;

import android.view.View;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdd.R;

import java.util.List;
import java.util.Map;

public class BDBGrid500M11Fragment extends BDBGrid500M11CoreFragment {

	@Override
	protected void bindDataToUI(BillItemEbo ebo,
			Map<String, List<?>> refBoMap, View rootView) {
		super.bindDataToUI(ebo, refBoMap, rootView);
		
		View v = rootView.findViewById(R.id.bdb_grid500m11_field_payuseroid);
		if (v != null)
			v.setEnabled(false);
	}
	
}
