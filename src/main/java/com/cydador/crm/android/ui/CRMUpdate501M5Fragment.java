/*
 * After the base update binding, sets a capitalise-words keyboard on four fields: first name, last
 * name, current title and current company. Each field is looked up separately and skipped if it is
 * absent from the layout.
 */
package com.cydador.crm.android.ui;

import android.view.View;
import android.widget.EditText;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgEditText;
import com.cydador.crm.android.data.ContactEbo;
import com.ralvovo.ama.util.KeyboardUtil;

import java.util.List;
import java.util.Map;

public class CRMUpdate501M5Fragment extends CRMUpdate501M5CoreFragment {

    @Override
    protected void bindDataToUI(ContactEbo contactEbo, Map<String, List<?>> ketValuePairs, View contentView) {
        super.bindDataToUI(contactEbo, ketValuePairs, contentView);
        // Nothing is changed when the fragment is detached or has no view, which avoids lookups on
        // a null view.
        if (getActivity() != null && contentView != null) {
            EditText firstNameEditText = (EditText) contentView.findViewById(R.id.first_name);
            if (firstNameEditText != null) {
            	setKeyboardInputType(firstNameEditText);
            }

            EditText lastNameEditText = (EditText) contentView.findViewById(R.id.last_name);
            if (lastNameEditText != null) {
            	setKeyboardInputType(lastNameEditText);
            }
            
            // Title and company are CgEditText wrappers, so the inner EditText is fetched and
            // null-checked before its keyboard type is set.
            if (contentView.findViewById(R.id.crm_update501m5_field_currtitle) != null) {
            	EditText currTitleEditText = ((CgEditText) contentView.findViewById(R.id.crm_update501m5_field_currtitle)).getEditText();
                if (currTitleEditText != null) {
                	setKeyboardInputType(currTitleEditText);
                }
            }
            
            if (contentView.findViewById(R.id.crm_update501m5_field_currcompany) != null) {
            	EditText currCompanyEditText = ((CgEditText) contentView.findViewById(R.id.crm_update501m5_field_currcompany)).getEditText();
                if (currCompanyEditText != null) {
                	setKeyboardInputType(currCompanyEditText);
                }
            }
        }
    }

    /**
     * Passes any number of fields in one call, each set to KeyboardType.CAP_WORDS.
     */
    private void setKeyboardInputType(EditText... editTexts) {
    	KeyboardUtil.setKeyboardType(KeyboardUtil.KeyboardType.CAP_WORDS, editTexts);
    }
}
