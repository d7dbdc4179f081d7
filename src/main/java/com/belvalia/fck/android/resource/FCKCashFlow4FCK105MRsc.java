/*
 * Adds nothing to FCKCashFlow4FCK105MCoreRsc; its constructor only passes the Context up.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FCKCashFlow4FCK105MRsc extends FCKCashFlow4FCK105MCoreRsc {
    public FCKCashFlow4FCK105MRsc(Context context) {
        super(context);
    }
}
