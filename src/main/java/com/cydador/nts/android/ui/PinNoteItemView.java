/*
 * Shows a note item that marks pinned posts. After the base binding, an item whose data is not a
 * post hides its container, and a post shows a pin icon when it has a pin time.
 */
package com.cydador.nts.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.cydador.nts.android.data.PostEbo;

public class PinNoteItemView extends NoteItemView {

    protected ImageView pin_view;

    public PinNoteItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PinNoteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinNoteItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindContent() {
        super.bindContent();

        // This check has to come before isPinItem, whose cast to PostEbo would throw for any other
        // data type.
        if (currentData instanceof PostEbo == false) {
            itemContainer.setVisibility(View.GONE);
            return;
        }

        setPinViewState(isPinItem());
    }

    protected void setPinViewState(boolean isPinItem) {
        if (isPinItem) {
            pin_view.setVisibility(View.VISIBLE);
            pin_view.setImageResource(R.drawable.ic_pin_wall);
        } else {
            // Keep the ImageView for the layout anyway
            pin_view.setVisibility(View.INVISIBLE);
        }
    }

    protected boolean isPinItem() {
        // An item counts as pinned when pinTime is non-null; the value itself is not inspected.
        return (((PostEbo) currentData).pinTime != null);
    }
}
