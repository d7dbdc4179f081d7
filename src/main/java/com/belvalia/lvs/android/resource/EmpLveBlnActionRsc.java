/*
 * Adds nothing of its own; it only passes the Context on to EmpLveBlnActionCoreRsc.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class EmpLveBlnActionRsc extends EmpLveBlnActionCoreRsc {
  public EmpLveBlnActionRsc(Context context) {
    super(context);
  }
}
