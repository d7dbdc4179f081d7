/*
 * Spinner whose stored value is an ext enum ordinal. setValue accepts an ExtEnum or an Integer and
 * hands the integer to the parent. setExtEnumDataSource also keeps the option list here, and
 * getValue maps the selected integer back to an ExtEnum by searching that list. extEnumType comes
 * from the XML attribute of the same name.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.belvalia.codegen.R;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.ExtEnumApiEbo;

import java.util.List;

public class CgExtEnum4Spinner extends CgSpinner {

    private String extEnumType;
    private List<ExtEnumApiEbo> extEnumList;

    public CgExtEnum4Spinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CgExtEnum4Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CgExtEnum4Spinner(Context context) {
        super(context);
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CgExtEnum4Spinner);

        extEnumType = a.getString(R.styleable.CgExtEnum4Spinner_extEnumType);

        a.recycle();
    }

    @Override
    public void setExtEnumDataSource(List<ExtEnumApiEbo> extEnumList) {
        super.setExtEnumDataSource(extEnumList);
        // Kept so that getValue can match the selected ordinal against the options.
        this.extEnumList = extEnumList;
    }

    @Override
    public void setValue(Object value) {
        // Any other type, null included, is ignored and leaves the current selection unchanged.
        if (value instanceof ExtEnum) {
            super.setValue(((ExtEnum)value).getItemValue());
        } else if (value instanceof Integer) {
            super.setValue(value);
        }
    }

    @Override
    public ExtEnum getValue() {
        // With options whose ordinals are 1, 2 and 3, a selected value of 2 returns an ExtEnum
        // with item value 2, while 5 returns null. The method also returns null before a data
        // source is set. The parent's value must be an Integer for the cast.
        if (extEnumList != null && super.getValue() != null) {
            for (ExtEnumApiEbo extEnumApiEbo : extEnumList) {
                if (extEnumApiEbo.getOrdinal().intValue() == ((Integer)super.getValue()).intValue()) {
                    ExtEnum extEnum = new ExtEnum();
                    extEnum.setItemValue(extEnumApiEbo.getOrdinal());
                    return extEnum;
                }
            }
        }
        return null;
    }

    public String getExtEnumType() {
        return extEnumType;
    }
}
