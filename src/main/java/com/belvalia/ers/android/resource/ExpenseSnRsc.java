/*
 * Concrete ExpenseSn resource that adds nothing to ExpenseSnCoreRsc.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class ExpenseSnRsc extends ExpenseSnCoreRsc {
  public ExpenseSnRsc(Context context) {
    super(context);
  }

}
