/*
 * Shows or hides the red dot on every passed view that implements IRedDotView and skips any other
 * view.
 */
package com.cydador.bdd.android.ui.helper;

import android.view.View;

import com.cydador.bdd.android.ui.IRedDotView;

public class RedDotViewHelper {
    public static void initRedDotView(boolean isShow, View... views) {
        for(View view : views) {
            if (view instanceof IRedDotView) {
                ((IRedDotView) view).showRedDot(isShow);
            }
        }
    }
}
