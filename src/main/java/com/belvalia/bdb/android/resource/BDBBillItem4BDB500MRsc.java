/*
 * Adds nothing to its parent class; the constructor only forwards the context.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

public class BDBBillItem4BDB500MRsc extends BDBBillItem4BDB500MCoreRsc {

  public BDBBillItem4BDB500MRsc(Context context) {
    super(context);
  }
}
