/*
 * Declares the BDT651M function code, its adopted code and one page id on top of the task resource
 * it inherits.
 */
package com.belvalia.bdt.android.resource;

import android.content.Context;

public class BDT651MCoreRsc extends TaskRsc {
   public BDT651MCoreRsc(final Context context) {
      super(context);
   }

   protected final static String PAGE_ID_Custom651M1 = "Custom651M1";

   public static final String FUNC_CODE = "BDT651M";

   public static final String ADOPTED_FUNC_CODE = "BDT651M";

}
