/*
 * An image view that sizes itself to each bitmap's orientation, bounded by the width and height
 * declared for it in the layout. Portrait bitmaps get the declared height, landscape bitmaps the
 * declared width, with the other side wrapping the content. Square bitmaps get the smaller of the
 * two on both sides.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvovo.ama.widget.RoundedImageView;

public class AutoReSizeImageView extends RoundedImageView {

    private final int maxHeight;
    private final int maxWidth;

    public AutoReSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Reads layout_width and layout_height as pixel sizes; an attribute that is not present
        // falls back to WRAP_CONTENT.
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_width, android.R.attr.layout_height});
        //noinspection ResourceType
        maxWidth = (int) a.getDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        //noinspection ResourceType
        maxHeight = (int) a.getDimension(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        a.recycle();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A null bitmap clears the image but leaves the current layout size as it was.
        if (bm == null) {
            return;
        }
        int height = bm.getHeight();
        int width = bm.getWidth();
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (height > width) {
            lp.height = maxHeight;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(lp);
        } else if (width > height) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = maxWidth;
        } else {
            // Example: a declared size of 200 wide by 150 high gives a square bitmap a box of 150
            // by 150.
            lp.height = Math.min(maxHeight, maxWidth);
            lp.width = Math.min(maxHeight, maxWidth);
        }
        setLayoutParams(lp);
    }
}
