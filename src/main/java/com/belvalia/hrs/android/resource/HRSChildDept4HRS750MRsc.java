/*
 * Inherits HRSChildDept4HRS750MCoreRsc as is, so owner path segments use depOidEnc, or 0 when it
 * is missing.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

  public class HRSChildDept4HRS750MRsc extends HRSChildDept4HRS750MCoreRsc {

    public HRSChildDept4HRS750MRsc(Context context) {
        super(context);
    }
}
