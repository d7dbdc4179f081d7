/*
 * Custom RelativeLayout that shows an icon with a small dot badge whose visibility can be
 * switched. The constructors read the icon resource, icon size and dot offsets from XML attributes
 * into fields. initViews later applies them to the two child image views, so both views must be
 * assigned before it runs because it uses them without null checks. showRedDot switches the dot
 * between VISIBLE and GONE, so a hidden dot takes no layout space.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvalia.bdd.R;

public class RedDotView extends RelativeLayout implements IRedDotView {

    protected ImageView mIcon;
    protected ImageView mRedDot;
    private int mIconRes;
    private int mIconWidth;
    private int mIconHeight;
    private int mDotOffsetX;
    private int mDotOffsetY;


    public RedDotView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RedDotView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RedDotView);
        mIconRes = a.getResourceId(R.styleable.RedDotView_android_src, 0);
        // Unset sizes fall back to WRAP_CONTENT, so the icon measures itself unless icon_width or
        // icon_height is given.
        mIconWidth = a.getDimensionPixelSize(R.styleable.RedDotView_icon_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mIconHeight = a.getDimensionPixelSize(R.styleable.RedDotView_icon_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDotOffsetX = a.getDimensionPixelSize(R.styleable.RedDotView_dot_offsetX, 0);
        mDotOffsetY = a.getDimensionPixelSize(R.styleable.RedDotView_dot_offsetY, 0);
        // The TypedArray must be recycled only after the last read, and nothing may be read from
        // it afterwards.
        a.recycle();
    }

    protected void initViews() {
        setImageResource(mIconRes);
        final ViewGroup.LayoutParams iconLayoutParams = mIcon.getLayoutParams();
        iconLayoutParams.width = mIconWidth;
        iconLayoutParams.height = mIconHeight;
        mIcon.setLayoutParams(iconLayoutParams);

        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRedDot.getLayoutParams();
        // setMargins takes left, top, right, bottom, so offsetY becomes the top margin and offsetX
        // the right margin; for example offsetX 4px and offsetY 2px give margins (0, 2, 4, 0).
        layoutParams.setMargins(0, mDotOffsetY, mDotOffsetX, 0);
        mRedDot.setLayoutParams(layoutParams);
    }

    public void setImageResource(int resId) {
        // If the icon view is not bound yet, the call is dropped without an error.
        if (mIcon != null) {
            mIcon.setImageResource(resId);
        }
    }

    @Override
    public void showRedDot(final boolean show) {
        mRedDot.setVisibility(show ? VISIBLE : GONE);
    }

}
