/*
 * Adds nothing to its parent class; the constructor only forwards the context.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

public class BDBBillItem4BDB580MRsc extends BDBBillItem4BDB580MCoreRsc {

  public BDBBillItem4BDB580MRsc(Context context) {
    super(context);
  }
}
