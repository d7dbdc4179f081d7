/*
 * Row view that behaves exactly like BDBList512M2ItemView and declares only matching constructors;
 * its generated subclass inflates the same bdb_list512m2_item layout.
 */
package com.belvalia.bdb.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class BDBList513M2ItemView extends BDBList512M2ItemView {

	public BDBList513M2ItemView(Context context) {
        super(context);
    }

    public BDBList513M2ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDBList513M2ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
