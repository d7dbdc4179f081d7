/*
 * Reuses all of BDBList500M10ItemView's row behaviour under its own type; each constructor only
 * passes its arguments to the parent.
 */
package com.belvalia.bdb.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class BDBList500M16ItemView extends BDBList500M10ItemView {

    public BDBList500M16ItemView(Context context) {
        super(context);
    }

    public BDBList500M16ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDBList500M16ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
