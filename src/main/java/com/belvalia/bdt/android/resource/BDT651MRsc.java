/*
 * Passes its context to the BDT651M core task resource and adds nothing else.
 */
package com.belvalia.bdt.android.resource;

import android.content.Context;

public class BDT651MRsc extends BDT651MCoreRsc {
   public BDT651MRsc(final Context context) {
      super(context);
   }
}
