/*
 * Labelled container that inflates cg_field_set into itself. It then sends every addView call to
 * the inner field_set_frame LinearLayout, so children from XML or code land under the label. Label
 * text and visibility come from the label, fieldLayout and labelDisplay attributes.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.codegen.R;

public class CgFieldSet extends FrameLayout {

    private TextView labelView;
    private LinearLayout frame;

    public CgFieldSet(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation runs while frame is still null, so isFrameReady is false and the addView
        // overrides fall through to FrameLayout. That fall-through is how the inflated layout
        // itself attaches to this view.
        LayoutInflater.from(context).inflate(R.layout.cg_field_set, this, true);
        frame = (LinearLayout) findViewById(R.id.field_set_frame);
        labelView = (TextView) findViewById(R.id.label);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CgFieldSet);
        setLabel(a.getString(R.styleable.CgFieldSet_label));

        // Defaults are fieldLayout -1 and labelDisplay 1, so an XML set without these attributes
        // shows its label.
        int fieldLayout = a.getInt(R.styleable.CgFieldSet_fieldLayout, -1);
        int labelDisplay = a.getInt(R.styleable.CgFieldSet_labelDisplay, 1);

        initViewByFieldLayout(fieldLayout, labelDisplay);

        a.recycle();
    }

    private boolean isFrameReady() {
        return (frame != null);
    }

    public LinearLayout getFrame() {
        return frame;
    }

    public void setLabel(CharSequence text) {
        labelView.setText(text);
    }

    public void setFrameTopMargin(int margin){
        try {
            // Casts to FrameLayout.LayoutParams. If the frame holds another params type, the
            // exception is printed and the margin stays unchanged.
            LayoutParams layoutParams = (LayoutParams) frame.getLayoutParams();
            layoutParams.topMargin = margin;
            frame.setLayoutParams(layoutParams);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addView(View child) {
        if (isFrameReady())
            frame.addView(child);
        else
            super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if (isFrameReady())
            frame.addView(child, index);
        else
            super.addView(child, index);
    }

    @Override
    public void addView(View child, int width, int height) {
        if (isFrameReady())
            frame.addView(child, width, height);
        else
            super.addView(child, width, height);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (isFrameReady())
            frame.addView(child, params);
        else
            super.addView(child, params);
    }

    public TextView getLabel() {
        return (TextView) labelView;
    }

    public void setLabelVisible(boolean visible) {
        labelView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * @param labelDisplay 0: none / 1: block
     */
    private void initViewByFieldLayout(int fieldLayout, int labelDisplay) {
        // Any fieldLayout other than -1 hides the label whatever labelDisplay says. For example,
        // fieldLayout 0 with labelDisplay 1 is hidden, while -1 with 1 is shown.
        if (fieldLayout != -1) { // not Block
            setLabelVisible(false);
        } else {
            if (labelDisplay != 0) {
                setLabelVisible(true);
            } else {
                setLabelVisible(false);
            }
        }
    }
}
