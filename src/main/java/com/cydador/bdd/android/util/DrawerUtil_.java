/*
 * Subclass of DrawerUtil that stores the context and an optional root fragment given to its
 * factories. Each getInstance_ call builds a new object.
 */
package com.cydador.bdd.android.util;

import android.content.Context;

public final class DrawerUtil_
    extends DrawerUtil
{

    private Context context_;
    private Object rootFragment_;

    private DrawerUtil_(Context context) {
        context_ = context;
        init_();
    }

    private DrawerUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static DrawerUtil_ getInstance_(Context context) {
        return new DrawerUtil_(context);
    }

    public static DrawerUtil_ getInstance_(Context context, Object rootFragment) {
        return new DrawerUtil_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * rootFragment_ keeps the value set at creation, which is null when the one-argument factory
     * was used.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
