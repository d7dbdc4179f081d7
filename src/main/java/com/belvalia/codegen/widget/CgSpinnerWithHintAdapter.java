/*
 * Decorates another SpinnerAdapter through NoneDefaultSpinnerAdapter, which adds a "nothing
 * selected" row. This class fills that row with a caller-given hint and greys the item text while
 * disabled; CgSpinner.setEnabled sets the flag.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.belvalia.codegen.R;
import com.cydador.common.android.widget.NoneDefaultSpinnerAdapter;

public class CgSpinnerWithHintAdapter extends NoneDefaultSpinnerAdapter {
    private String hintStr;
    private boolean enabled = true;
    /**
     * @param adapter    Decorated adapter.
     * @param layout     Layout id to render "nothing selected" item.
     * @param context    Some context.
     * @param hintStr   layout hint var: hint_text Id in layout
     */
    public CgSpinnerWithHintAdapter(SpinnerAdapter adapter, int layout, Context context, String hintStr) {
        super(adapter , layout, context);
        this.hintStr = hintStr;
    }

    @Override
    protected View getNothingSelectedView(ViewGroup parent) {
        View view =  layoutInflater.inflate(nothingSelectedLayout, parent, false);
        // If the layout has no TextView with id hint_text, the row is shown as inflated, without
        // the hint.
        View tv = view.findViewById(R.id.hint_text);
        if(tv!=null && tv instanceof TextView){
            ((TextView)tv).setText(hintStr);
        }
        return view;
    }

    @Override
    public View getView(int pos, View view, ViewGroup container) {
        view = super.getView(pos, view, container);
        // Only TextView rows are recoloured, and only when the view is next built or bound.
        if(view instanceof TextView&&!enabled){
            ((TextView)view).setTextColor(context.getResources().getColor(R.color.text_color_disabled));
        }
        return view;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
}
