/*
 * Adjusts the contact create page. It stops grid child pages from showing their default item.
 * After the base binding, it sets word-capitalising keyboards on the first name, last name, title
 * and company fields when they are present in the bound view.
 */
package com.cydador.crm.android.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.widget.CgEditText;
import com.cydador.crm.android.data.ContactEbo;
import com.ralvovo.ama.util.KeyboardUtil;

import java.util.List;
import java.util.Map;

public class CRMCreate501M4Fragment extends CRMCreate501M4CoreFragment {

	/**
	 * The base configuration runs first. Grid children then have their default item turned off,
	 * and other fragment types are left as the base set them.
	 */
	@Override
	protected void configChildPage(Fragment cgPageInContainer) {
		super.configChildPage(cgPageInContainer);
		if (cgPageInContainer instanceof CgGridFragment) {
			((CgGridFragment) cgPageInContainer).setNotShowDefaultItem();
		}
	}

	@Override
	protected void bindDataToUI(ContactEbo e, Map<String, List<?>> detailMap, View v) {
		super.bindDataToUI(e, detailMap, v);
		// Runs after the base binding, so the fields found here already hold their values. Nothing
		// is changed when the fragment is detached or no view is given.
		if(getActivity() != null && v != null){
			EditText firstName = (EditText)v.findViewById(R.id.first_name);
			if (firstName != null) {
				setKeyboardInputType(firstName);
			}
			EditText lastName = (EditText)v.findViewById(R.id.last_name);
			if (lastName != null) {
				setKeyboardInputType(lastName);
			}
			// Title and company are wrapper widgets, so their inner EditText is fetched. The outer
			// lookup is checked first, because the field may be absent from the layout.
			if(v.findViewById(R.id.crm_create501m4_field_currtitle) != null){
				EditText currTitle = ((CgEditText)v.findViewById(R.id.crm_create501m4_field_currtitle)).getEditText();
				if (currTitle != null) {
					setKeyboardInputType(currTitle);
				}
			}
			if(v.findViewById(R.id.crm_create501m4_field_currcompany) != null){
				EditText companyName = ((CgEditText)v.findViewById(R.id.crm_create501m4_field_currcompany)).getEditText();
				if (companyName != null) {
					setKeyboardInputType(companyName);
				}
			}
		}
	}
	/**
	 * Applies the CAP_WORDS keyboard type to every given field in one call.
	 */
	private void setKeyboardInputType(EditText... editTexts) {
		KeyboardUtil.setKeyboardType(KeyboardUtil.KeyboardType.CAP_WORDS, editTexts);
	}
}
