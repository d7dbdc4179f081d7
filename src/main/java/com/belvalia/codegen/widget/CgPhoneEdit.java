/*
 * A labeled phone input wrapping a PhoneInputView, whose country picker and number box it connects
 * to the widget's change reporting. Typing reports a change through setValueChange only while the
 * enable flag is true, and setValue clears that flag while it fills the fields. Country picker
 * results arrive through handleActivityResult, which forwards them to the input view and then
 * reports a change. getValue returns the full phone number, or null while the number part is
 * empty.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.R;
import com.belvalia.codegen.interfaces.OnActivityResultIntf;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.exception.ClientException;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.PhoneInputView;

public class CgPhoneEdit extends LabeledWidget implements OnActivityResultIntf {

    private PhoneInputView inputView;
    
    public CgPhoneEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CgPhoneEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CgPhoneEdit(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup root) {
        // Assigns inputView here, which onStyleView relies on.
        return inputView = new PhoneInputView(root.getContext());
    }
    
    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);

        inputView.setInputHint(getResources().getString(R.string.abs_system_common_hint_enter) 
                + getLabel().toString());
        inputView.getClickArea().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The operate flag is raised before the country picker starts, and its result is
                // expected back through handleActivityResult.
                CgPhoneEdit.this.setOperateFlag(true);
                inputView.startCountryPickerView();
            }
        });
        
        // Dirty monitoring is turned on before the text listener is attached.
        this.enableDirtyMonitoring();
        if (inputView != null && inputView.getInputPhoneView() != null) {
            inputView.getInputPhoneView().addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (enable) {
                        setValueChange();
                    }
                }
            });
        }
    }
    
    @Override
    public void setValue(Object value) {
        // enable is false only while the fields are filled here, so that this text is not
        // reported as a user change; null clears the number.
        this.enable = false;
        if (value instanceof Phone) {
            Phone phone = (Phone) value;
            try {
                if (phone.getCountryCode() != null) {
                    // The country code is set only when present, so the previous code stays
                    // otherwise.
                    inputView.setCountryCode(phone.getCountryCode() + "");
                }
                inputView.setPhoneNumber(phone.getNumber());
                
            } catch (ClientException e) {
                // A ClientException is printed. Execution still continues, so the enable flag is
                // restored below.
                e.printStackTrace();
            }
        } else if (value == null) {
            // Any value that is neither a Phone nor null leaves both fields as they are.
            inputView.setPhoneNumber("");
        }
        this.enable = true;
    }

    @Override
    public Object getValue() {
        // Returns null when the number box is empty, even if a country code is chosen.
        return (StringUtil.isEmpty(inputView.getNumber())) ? null : inputView.getFullPhoneNumber();
    }
    
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (inputView != null) {
            this.inputView.handleActivityResult(requestCode, resultCode, data);
            // A change is reported for every result passed in, whatever its request or result
            // code.
            setValueChange();
        }
    }

    @Override
    protected boolean isInputWidget() {
        return true;
    }
}
