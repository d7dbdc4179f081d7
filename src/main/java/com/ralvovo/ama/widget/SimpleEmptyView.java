/*
 * Holds the views of an empty-list panel: a container, an image, a description text and a create
 * button, exposed through getters. The base constructors inflate nothing, so every field stays
 * null until a subclass assigns it after inflation.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SimpleEmptyView extends RelativeLayout {

    protected View emptyLayout;

    protected ImageView emptyImage;

    protected TextView emptyDesc;

    protected TextView emptyCreateBtn;

    public SimpleEmptyView(Context context) {
        super(context);
    }

    public SimpleEmptyView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public View getEmptyLayout() {
        return emptyLayout;
    }

    public ImageView getEmptyImage() {
        return emptyImage;
    }

    public TextView getEmptyDesc() {
        return emptyDesc;
    }

    public TextView getEmptyCreateBtn() {
        return emptyCreateBtn;
    }

}
