/*
 * A LinearLayout that tells one registered listener each time setVisibility is called, after the
 * new visibility is applied; registering again replaces the previous listener.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VisibleLinearLayout extends LinearLayout {

    public VisibleLinearLayout(Context context) {
        super(context, null);
    }

    public VisibleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public  interface VisibleChangeListener {
        void onSetVisibilityCalled();
    }

    private VisibleChangeListener visibleChangeListener;

    public void registerVisibleChangeListener(VisibleChangeListener listener) {
        visibleChangeListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Fires on every call, even when the visibility value does not change.
        if (visibleChangeListener != null)
            visibleChangeListener.onSetVisibilityCalled();
    }
}
