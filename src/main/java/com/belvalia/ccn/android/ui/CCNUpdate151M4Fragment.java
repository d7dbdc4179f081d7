/*
 * Extends the 151M4 update screen with a punch-point picker tied to the punchpoint edit field. A
 * new picker is created each time data is bound with a non-null view and entity. The picker then
 * receives activity results and gets the first chance at menu selections. It also writes its
 * choice into the entity before the parent saves it.
 */
package com.belvalia.ccn.android.ui;

import android.content.Intent;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.ui.ccn101m3.ClockingMethodSelector;
import com.belvalia.codegen.widget.CgEditText;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.ErrorMessageUtil;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNUpdate151M4Fragment extends CCNUpdate151M4CoreFragment {
	/** A logger for this class. */
	private static final Logger logger = LoggerFactory.getLogger(CCNUpdate151M4Fragment.class);
    protected ErrorMessageUtil errorMessageUtil;

	/**
	 * The picker stays null until the first bindDataToUI call with non-null arguments, and each
	 * such call replaces it.
	 */
	private ClockingMethodSelector punchPointPickerHandler;

	@Override
	protected void bindDataToUI(ClockPunchReqEbo ebo, Map<String, List<?>> cachedDropDownData, View rootView) {
		super.bindDataToUI(ebo, cachedDropDownData, rootView);

		// If either the view or the entity is null, no picker is created; activity results and
		// menu items then skip it, and saveEntityBG would throw.
		if (rootView != null && ebo != null) {
			// The picker is built from this fragment, the punchpoint field found in the bound
			// view, and the tenant id from the context.
			punchPointPickerHandler = new ClockingMethodSelector(this
					, (CgEditText) rootView.findViewById(R.id.ccn_update151m4_field_punchpoint)
					, getCgContext().getTenantId());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (punchPointPickerHandler != null) {
			punchPointPickerHandler.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected RestResult<ClockPunchReqEbo> saveEntityBG(ClockPunchReqEbo ebo, Ids ids) {
		// The picker updates the entity first, so its values are part of what the parent save
		// sends.
		punchPointPickerHandler.saveEntityBG(ebo);
		return super.saveEntityBG(ebo, ids);
	}

	@Override
	public boolean onOptionsItemSelected(long itemId) {
		// When the picker returns true it has consumed the selection, and the parent's handling is
		// skipped.
		if (punchPointPickerHandler != null
				&& punchPointPickerHandler.onOptionsItemSelected(requireActivity(), itemId)) return true;

		return super.onOptionsItemSelected(itemId);
	}
}
