/*
 * A Checkable list row that delegates its checked state to a ToggleButton and hosts one wrapped
 * content view after it. setChecked, isChecked, toggle and setCheckboxVisible all act directly on
 * toggleBtn. The constructor does not assign that field, so it must be set before any of these
 * methods is called.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

/**
 * The layout view is looks like:<br />
 * 
 * <pre>
 * LinearLayout (com.belvalia.codegen.widget.CgListItemView)
 *      |
 *      -- checkbox (ToggleButton)
 *      |
 *      -- wrapped view (ViewGroup)
 * </pre>
 */
public class CgListItemView extends LinearLayout implements Checkable {

    protected ToggleButton toggleBtn;

    public CgListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        toggleBtn.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return toggleBtn.isChecked();
    }

    @Override
    public void toggle() {
        toggleBtn.toggle();
    }

    public void setCheckboxVisible(boolean visible) {
        toggleBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void addWrappedView(View view) {
        // A view without layout params gets full width and wrapped height. A view that already has
        // params keeps them.
        if (null == view.getLayoutParams()) {
            this.addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            this.addView(view);
        }
    }

    public View getWrappedView() {
        // Index 1 assumes the toggle is child 0 and the wrapped view was added right after it. If
        // there is no second child, getChildAt returns null.
        return this.getChildAt(1);
    }
}
