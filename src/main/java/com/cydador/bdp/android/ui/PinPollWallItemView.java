/*
 * Adds a pin marker to a poll wall item. After the inherited binding runs, the pin icon is shown
 * when the bound PollEbo has a pinTime and hidden when it does not. pin_view must be assigned
 * before any binding happens.
 */
package com.cydador.bdp.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.cydador.bdp.android.data.PollEbo;

public class PinPollWallItemView extends PollWallItemView {
    protected ImageView pin_view;

    public PinPollWallItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PinPollWallItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinPollWallItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindContent() {
        super.bindContent();
        setPinViewState(isPinItem());
    }

    protected void setPinViewState(boolean isPinned){
        if(isPinned){
            pin_view.setVisibility(View.VISIBLE);
            pin_view.setImageResource(R.drawable.ic_pin_wall);
        } else pin_view.setVisibility(View.INVISIBLE);
    }

    protected boolean isPinItem(){
        // currentData is cast to PollEbo, so any other type bound here throws ClassCastException.
        return ((PollEbo)this.currentData).pinTime != null;
    }
}
