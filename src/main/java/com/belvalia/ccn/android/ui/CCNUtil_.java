/*
 * Deprecated CCNUtil subclass built only through its getInstance_ factories, which store a Context
 * and, optionally, a root fragment. rebind replaces the context. init_ runs after every
 * construction and every rebind, but its body is empty, so no further setup happens.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;

@Deprecated
public final class CCNUtil_ extends CCNUtil {

    private Context context;
    private Object rootFragment;

    private CCNUtil_(Context context) {
        this.context = context;
        init_();
    }

    private CCNUtil_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

    public static CCNUtil_ getInstance_(Context context) {
        return new CCNUtil_(context);
    }

    public static CCNUtil_ getInstance_(Context context, Object rootFragment) {
        return new CCNUtil_(context, rootFragment);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    private void init_() {
    }

}
