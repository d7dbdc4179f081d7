/*
 * Task wall row that adds a pin marker on top of the parent's content binding. After the parent
 * binds a row, the pin icon is shown when the current task has a pin time and hidden otherwise.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.TaskEbo;

/**
 * Pin Item View
 */
public class PinTaskWallItemView extends TaskWallItemView {

    protected ImageView pin_view;

    public PinTaskWallItemView(Context context) {
        this(context, null);
    }

    public PinTaskWallItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The parent binds the row first, so the pin state is applied to the new currentData.
     */
    @Override
    protected void bindContent() {
        super.bindContent();
        setPinViewState(isPinItem());
    }

    protected void setPinViewState(boolean isPined) {
        if(isPined) {
            pin_view.setVisibility(VISIBLE);
            pin_view.setImageResource(R.drawable.ic_pin_wall);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so pinned and unpinned rows line
            // up.
            pin_view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * currentData must be a TaskEbo; a task counts as pinned whenever pinTime is non-null.
     */
    protected boolean isPinItem() {
        return ((TaskEbo) currentData).pinTime != null;
    }


}
