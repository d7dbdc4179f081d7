/*
 * Adds nothing of its own; it only passes the Context on to EmpLveBalanceEmpCoreRsc.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class EmpLveBalanceEmpRsc extends EmpLveBalanceEmpCoreRsc {
  public EmpLveBalanceEmpRsc(Context context) {
    super(context);
  }
}
