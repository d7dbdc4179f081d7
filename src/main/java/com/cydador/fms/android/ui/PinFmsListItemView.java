/*
 * Wall item view that adds a pin marker: after the parent binds content, the pin image is shown
 * for items whose data has a pin time and is hidden otherwise.
 */
package com.cydador.fms.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belvalia.bdd.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PinFmsListItemView extends FileWallItemView{
    private static final Logger logger = LoggerFactory.getLogger(PinFmsListItemView.class);
    /**
     * Not set in this class; it stays null until a subclass assigns it, and setPinViewState
     * dereferences it.
     */
    protected ImageView pin_view;
    public PinFmsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinFmsListItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindContent() {
        super.bindContent();

        setPinViewState(isPinItem());
    }

    protected void setPinViewState(boolean visible){
        if (visible){
            pin_view.setVisibility(VISIBLE);
            pin_view.setImageResource(R.drawable.ic_pin_wall);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so pinned and unpinned rows keep
            // the same layout.
            pin_view.setVisibility(INVISIBLE);
        }
    }

    protected boolean isPinItem(){
        // An item counts as pinned only when pinTime is non-null; currentData comes from the
        // parent and must be set before bindContent runs.
        if (currentData.pinTime != null){
            logger.debug("pin time : " + currentData.pinTime.toString());
            return true;
        }
        return false;
    }
}
