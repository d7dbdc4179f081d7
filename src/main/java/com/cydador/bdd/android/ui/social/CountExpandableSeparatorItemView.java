/*
 * Separator row with a count that also records whether its section is expanded and shows an up or
 * down arrow to match. expanderKey is a string the caller stores and reads back; nothing here
 * interprets it.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.widget.ImageView;

import com.belvalia.bdd.R;

public class CountExpandableSeparatorItemView extends CountSeparatorItemView {
    protected ImageView expander;
    private String expanderKey;

    private final int DRAWABLE_EXPANDED = R.drawable.ic_bdd731m_arrow_top;
    private final int DRAWABLE_COLLAPSED = R.drawable.ic_bdd731m_arrow_bottom;

    /**
     * Starts expanded, but the arrow image is set only when setExpander is called.
     */
    private boolean isExpanded = true;

    public CountExpandableSeparatorItemView(Context context) {
        super(context);
    }

    public void setExpanderKey(String expanderKey) {
        this.expanderKey = expanderKey;
    }

    public String getExpanderKey() {
        return expanderKey;
    }

    /**
     * Stores the expanded state and updates the expander arrow.
     *
     * @param expanded whether the section is expanded
     */
    public void setExpander(boolean expanded) {
        isExpanded = expanded;
        // The expander view may not be bound yet. The state is stored regardless, so isExpanded
        // stays accurate.
        if (expander != null) {
            expander.setImageResource(expanded ? DRAWABLE_EXPANDED : DRAWABLE_COLLAPSED);
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }
}
