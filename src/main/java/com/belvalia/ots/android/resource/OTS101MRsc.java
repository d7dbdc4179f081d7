/*
 * Adds nothing; every OTS101M request method comes from OTS101MCoreRsc, with the Context passed up
 * unchanged.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

public class OTS101MRsc extends OTS101MCoreRsc {

  public OTS101MRsc(Context context) {
    super(context);
  }
}
