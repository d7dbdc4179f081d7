/*
 * Adds nothing; every OTS121M request method, including the batch PUT calls, comes from
 * OTS121MCoreRsc.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

public class OTS121MRsc extends OTS121MCoreRsc {

  public OTS121MRsc(Context context) {
    super(context);
  }
}
