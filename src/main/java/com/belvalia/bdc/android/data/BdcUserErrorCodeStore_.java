/*
 * Wraps BdcUserErrorCodeStore with an Android Context. getInstance_ builds a fresh instance on
 * every call, and rebind swaps in a new Context and then reruns init_, which is currently empty.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

public final class BdcUserErrorCodeStore_
    extends BdcUserErrorCodeStore
{

    private Context context_;

    private BdcUserErrorCodeStore_(Context context) {
        context_ = context;
        init_();
    }

    public static BdcUserErrorCodeStore_ getInstance_(Context context) {
        return new BdcUserErrorCodeStore_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
