/*
 * Concrete AccountingCoreRsc with no additions; the context passes straight through.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class AccountingRsc extends AccountingCoreRsc {
    public AccountingRsc(Context context) {
        super(context);
    }
}
