/*
 * Converts dp to pixels and gives the screen's width and height from one DisplayMetrics taken
 * after the context is injected, so every method needs afterInject to have run.
 */
package com.ralvovo.ama.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Screen measures of the device. The metrics are read once, when the bean is made.
 */
@EBean(scope = EBean.Scope.Singleton)
public class DisplayUtil {

    @RootContext
    protected Context context;

    private DisplayMetrics displayMetrics;

    @AfterInject
    void afterInject() {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public float getPxFromDp(float dp) {
        // For example, 16 dp at a density of 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public float getPxFromDp(int dp) {
        return getPxFromDp((float) dp);
    }

    public int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

    public int getScreenHeight() {
        return displayMetrics.heightPixels;
    }
}
