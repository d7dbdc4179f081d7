/*
 * A GridView subclass that adds no behaviour. Its three constructors pass straight through, so it
 * can be created in code or inflated from layout XML.
 */
package com.cydador.bdd.android.ui.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class StickerGridView extends GridView {

    public StickerGridView(Context context) {
        super(context);
    }

    public StickerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
