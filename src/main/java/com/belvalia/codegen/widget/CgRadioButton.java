/*
 * Shows a group of radio buttons built from an L10NEnum class, a list of ExtEnumApiEbo items, or a
 * Yes/No pair for Booleans. Each button carries its choice as its tag. When a button is checked,
 * the shared listener stores that tag as the widget's value. setValue goes the other way: it finds
 * the button whose tag matches the value and checks it. One of the initCgRadioButton methods must
 * run before setValue can select anything.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belvalia.codegen.R;
import com.belvalia.codegen.utils.BeanUtils;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.ExtEnumApiEbo;
import com.ralvovo.ama.data.L10NEnum;

import java.util.List;

public class CgRadioButton extends LabeledWidget {
    private RadioGroup radioGroup;
    private View view;

    public CgRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CgRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CgRadioButton(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater,
                                       ViewGroup parent) {
        // The inflated root is kept apart from radioGroup because the group is nested inside it.
        view = inflater.inflate(R.layout.cg_radio_button, parent, false /* attachToRoot */);
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);

        return view;
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);
    }

    @Override
    public void setValue(Object value) {
        // The value is stored first. Checking a matching button below then fires the listener,
        // which stores its tag again.
        super.setValue(value);

        // Each branch casts button tags to the kind of value given. The buttons must therefore
        // have been built from that same kind. The first match wins, and a null or unmatched value
        // leaves the current selection as it is.
        if (value instanceof L10NEnum) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                L10NEnum eboEnum = (L10NEnum) rb.getTag();
                if (((L10NEnum) value).ordinal() == eboEnum.ordinal()) {
                    rb.setChecked(true);
                    return;
                }
            }
        } else if (value instanceof ExtEnum) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                ExtEnumApiEbo eboEnum = (ExtEnumApiEbo) rb.getTag();
                // For example, an ExtEnum whose item value is 2 checks the button whose tag
                // reports ordinal 2.
                if (((ExtEnum) value).getItemValue() == eboEnum.getOrdinal()) {
                    rb.setChecked(true);
                    return;
                }
            }
        } else if (value instanceof Boolean) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                if (value.equals(rb.getTag())) {
                    rb.setChecked(true);
                    return;
                }
            }
        }
    }

    /**
     * Each init call adds buttons to the group and does not remove earlier ones.
     */
    public void initCgRadioButton(Class<? extends L10NEnum> enumClass) {
        init(enumClass);
        setLabelDisplay(LABEL_DISPLAY_TOP);
    }

    public void initCgRadioButton(List<ExtEnumApiEbo> extEnumValues) {
        init(extEnumValues);
        setLabelDisplay(LABEL_DISPLAY_TOP);
    }

    /** The two choices of a Boolean field: Yes and No. */
    public void initCgRadioButton() {
        addRadioButton(getContext().getString(R.string.bdd_system_common_btn_yes), Boolean.TRUE);
        addRadioButton(getContext().getString(R.string.bdd_system_common_btn_no), Boolean.FALSE);
        setLabelDisplay(LABEL_DISPLAY_TOP);
    }

    @Override
    protected boolean isInputWidget() {
        return false;
    }

    private void init(Class<? extends L10NEnum> enumClass){
        for (L10NEnum e : BeanUtils.getAllEnumConstants(enumClass)) {
            addRadioButton(e.toString(getContext()), e);
        }
    }

    private void init(List<ExtEnumApiEbo> extEnumValues){
        for (ExtEnumApiEbo e : extEnumValues) {
            addRadioButton(e.getLabel(), e);
        }
    }

    /**
     * Every button shares one listener, so a tap anywhere in the group updates the widget's value.
     */
    private void addRadioButton(String text, Object tag) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setTextAppearance(getContext(), R.style.cg_detail_lable);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setText(text);
        radioButton.setTag(tag);
        radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
        radioGroup.addView(radioButton);
    }

    /**
     * Reacts only to a button becoming checked, not to the previous one being unchecked. It calls
     * LabeledWidget's setValue directly, which skips the search loop in this class's override.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChanged) {
            if (isChanged) {
                CgRadioButton.super.setValue(compoundButton.getTag());
            }
        }
    };
}
