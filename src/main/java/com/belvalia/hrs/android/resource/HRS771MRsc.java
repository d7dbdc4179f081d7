/*
 * Exposes every HRS771M employee call of HRS771MCoreRsc unchanged, adding no members.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

  public class HRS771MRsc extends HRS771MCoreRsc {

    public HRS771MRsc(Context context) {
        super(context);
    }
}
