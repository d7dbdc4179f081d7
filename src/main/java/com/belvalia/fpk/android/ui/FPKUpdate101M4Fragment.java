/*
 * Extends the 101M update fragment to adjust widgets after the base class has bound a ContactEbo.
 * The address view is given the contact's country, and the name and company fields get a keyboard
 * that capitalises each word.
 */
package com.belvalia.fpk.android.ui;

import android.view.View;
import android.widget.EditText;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgEditText;
import com.belvalia.codegen.widget.addressinput.CgAddressView;
import com.belvalia.fpk.android.data.ContactEbo;
import com.ralvovo.ama.util.KeyboardUtil;

import java.util.List;
import java.util.Map;

public class FPKUpdate101M4Fragment extends FPKUpdate101M4CoreFragment {
    @Override
    protected void bindDataToUI(ContactEbo ebo, Map<String, List<?>> refCvtData, View view) {
        // Base binding runs first, so these adjustments act on widgets already filled with the
        // entity's values.
        super.bindDataToUI(ebo, refCvtData, view);
        if (ebo != null && ebo.contactAddress != null) {
            CgAddressView widget = (CgAddressView) view.findViewById(R.id.fpk_update101m4_field_contactaddress);
            widget.requestCountryData(ebo.contactAddress.getCountry());
        }

        CgEditText widget = (CgEditText) view.findViewById(R.id.fpk_update101m4_field_contactname);
        // Each field is looked up and null-checked separately, so a layout without one of them
        // simply skips it.
        if (widget != null && widget.getEditText() != null) {
            setKeyboardInputType(widget.getEditText());
        }

        widget = (CgEditText) view.findViewById(R.id.fpk_update101m4_field_contactcompany);
        if (widget != null && widget.getEditText() != null) {
            setKeyboardInputType(widget.getEditText());
        }
    }

    /**
     * Both text fields go through this method, so they always get the same CAP_WORDS keyboard
     * type.
     */
    private void setKeyboardInputType(EditText editText) {
        KeyboardUtil.setKeyboardType(KeyboardUtil.KeyboardType.CAP_WORDS, editText);
    }

}
