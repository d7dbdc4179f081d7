/*
 * Base layout for dashboard item views that reads the android:src and android:text resource ids
 * from the view's XML attributes once, in either constructor, and exposes them to subclasses.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.IRedDotView;

public abstract class BaseDashboardItemView extends RelativeLayout implements IRedDotView
{
    private int mIconRes;
    private int mTextRes;

    public BaseDashboardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public BaseDashboardItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Reads only the attributes listed in the BaseDashboardItemView styleable.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.BaseDashboardItemView);

        // Either id is 0 when the attribute is absent from the XML, so subclasses should treat 0
        // as unset.
        mIconRes = styledAttrs.getResourceId(R.styleable.BaseDashboardItemView_android_src, 0);
        mTextRes = styledAttrs.getResourceId(R.styleable.BaseDashboardItemView_android_text, 0);

        // The TypedArray must be recycled after reading; both ids are already copied into fields.
        styledAttrs.recycle();
    }

    protected int getIconRes() {
        return mIconRes;
    }
    
    protected int getTextRes() {
        return mTextRes;
    }
}
