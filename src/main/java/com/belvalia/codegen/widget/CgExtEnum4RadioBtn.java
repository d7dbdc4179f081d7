/*
 * Radio button that reads an extEnumType string from its XML attributes. It reports its selection
 * as an ExtEnum whose only value set is the selected ExtEnumApiEbo's ordinal.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.belvalia.codegen.R;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.ExtEnumApiEbo;

public class CgExtEnum4RadioBtn extends CgRadioButton {

    private String extEnumType;

    public CgExtEnum4RadioBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CgExtEnum4RadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CgExtEnum4RadioBtn(Context context) {
        super(context);
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CgExtEnum4RadioBtn);

        extEnumType = a.getString(R.styleable.CgExtEnum4RadioBtn_extEnumType);

        // The TypedArray is recycled once the single attribute has been read.
        a.recycle();
    }

    @Override
    public ExtEnum getValue() {
        // Any value that is not an ExtEnumApiEbo, null included, yields null. The returned ExtEnum
        // carries only the item value and no label.
        if (super.getValue() != null && super.getValue() instanceof ExtEnumApiEbo) {
            ExtEnum extEnum = new ExtEnum();
            extEnum.setItemValue(((ExtEnumApiEbo)super.getValue()).getOrdinal());
            return extEnum;
        }
        return null;
    }

    /**
     * Null when the XML did not set the extEnumType attribute.
     */
    public String getExtEnumType() {
        return extEnumType;
    }
}
