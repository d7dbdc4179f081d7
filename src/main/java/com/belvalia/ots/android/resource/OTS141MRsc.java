/*
 * Adds nothing; every OTS141M query, view and suggest method comes from OTS141MCoreRsc.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

public class OTS141MRsc extends OTS141MCoreRsc {

  public OTS141MRsc(Context context) {
    super(context);
  }
}
