/*
 * Adjusts the dialog's message field after the base class builds the view: dark text style, the
 * default notification hint as its text, and input focus.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgEditText;

public class SFTApiDialog102M30Fragment extends SFTApiDialog102M30CoreFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        CgEditText messageEt = (CgEditText) view.findViewById(R.id.sft_apidialog102m30_field_message);

        // If the layout lacks the field or its inner text view, the dialog is left as built.
        if(messageEt != null && messageEt.getTextView() != null) {
            messageEt.getTextView().setTextAppearance(getActivity(),
                    R.style.dialog_textinput_dark);
            messageEt.getTextView().setText(R.string.sft_system_hint_shiftNotif);
            messageEt.getTextView().requestFocus();
        }
    }
}
