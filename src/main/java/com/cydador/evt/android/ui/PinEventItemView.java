/*
 * Adds a pin marker to an event item: after each content bind it shows the pin icon when the
 * current data has a pinTime and hides it otherwise.
 */
package com.cydador.evt.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belvalia.bdd.R;

public class PinEventItemView extends EventItemView{
    /**
     * Not assigned in this class. It must be set before bindContent runs, or setPinViewState
     * throws.
     */
    protected ImageView pin_view;
    public PinEventItemView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);

    }

    public PinEventItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinEventItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindContent() {
        super.bindContent();
        // Runs after the superclass bind, so the pin state follows the currentData just shown.
        setPinViewState(isPinItem());
    }

    protected void setPinViewState(boolean isPin) {
        if (isPin) {
            pin_view.setVisibility(VISIBLE);
             pin_view.setImageResource(R.drawable.ic_pin_wall);
        } else {
            // INVISIBLE keeps the icon's space in the layout, so items line up whether or not they
            // are pinned.
            pin_view.setVisibility(INVISIBLE);
        }
    }

    protected boolean isPinItem(){
        // Any non-null pinTime counts as pinned.
        return currentData.pinTime==null?false:true;
    }
}
