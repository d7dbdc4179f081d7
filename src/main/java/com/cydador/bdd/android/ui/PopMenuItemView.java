/*
 * A menu row made of a button and a divider line; initView sets the button label and divider
 * visibility and routes taps to the listener with the label and item. mButton and mLine are not
 * assigned here, so they must be set before initView or setButtonTextColor is called.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class PopMenuItemView extends LinearLayout {
    protected Button mButton;
    protected View mLine;
    private OnClickItemListener listener;

    public interface OnClickItemListener {
        void onClickItem(String pos, Object item);
    }

    public PopMenuItemView(Context context) {
        super(context);
    }

    public void initView(final Object item, final String pos, int posIndex, boolean isVisible) {
        mButton.setText(pos);
        mLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after initView still gets clicks;
                // with none set the tap is ignored.
                if (listener != null)
                    listener.onClickItem(pos, item);
            }
        });
    }

    public void setButtonTextColor(int color) {
        mButton.setTextColor(color);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }
}
