/*
 * Holds only the BDD781M function code constants and a constructor; it declares no request methods
 * of its own.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD781MCoreRsc extends UserRsc {
	public static final String FUNC_CODE  = "BDD781M";
	public static final String ADOPTED_FUNC_CODE = "BDD781M";
	
  public BDD781MCoreRsc(Context ctx) {
    super(ctx);
  }

}
