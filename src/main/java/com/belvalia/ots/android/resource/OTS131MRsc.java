/*
 * Adds nothing; every OTS131M query, view and suggest method comes from OTS131MCoreRsc.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

public class OTS131MRsc extends OTS131MCoreRsc {

  public OTS131MRsc(Context context) {
    super(context);
  }
}
