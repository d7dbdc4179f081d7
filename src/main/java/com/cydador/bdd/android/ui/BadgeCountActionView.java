/*
 * Frame layout that shows an icon with a count badge. The icon resource is read from the
 * android:src attribute when the view is constructed. A subclass supplies the child views and then
 * calls afterView, after which setBadgeCount controls the badge text and visibility.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

public class BadgeCountActionView extends FrameLayout {
    private int mIconRes;
    protected TextView mBadgeCount;
    protected ImageView mIcon;

    public BadgeCountActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BadgeCountActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Load attributes
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeCountActionView);
        // Falls back to 0 when src is not set, and afterView then passes that 0 to
        // setImageResource.
        mIconRes = typedArray.getResourceId(R.styleable.BadgeCountActionView_android_src, 0);
        // Returns the TypedArray to the pool; the id read above stays valid.
        typedArray.recycle();
    }

    // Called by the generated subclass once the child views are bound
    protected void afterView() {
        mIcon.setImageResource(mIconRes);
    }

    public void setBadgeCount(int count) {
        // Does nothing until the child views are bound.
        if (mBadgeCount==null) return;

        if (count > 0) {
            mBadgeCount.setVisibility(View.VISIBLE);
            // For example, 150 shows "99+" and 7 shows "7"; zero or a negative count hides the
            // badge with INVISIBLE, so it still takes up its space.
            if (count > 99) {
                mBadgeCount.setText("99+");
            } else {
                mBadgeCount.setText("" + count);
            }
        } else {
            mBadgeCount.setVisibility(View.INVISIBLE);
        }
    }
}
