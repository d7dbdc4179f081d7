/*
 * Holds the BDD776M function code and two protected page-id constants; any request methods come
 * from UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD776MCoreRsc extends UserRsc {
	public static final String FUNC_CODE  = "BDD776M";
	public static final String ADOPTED_FUNC_CODE = "BDD776M";
	
	protected static final String PAGE_ID_Custom776M1 = "Custom776M1";
	protected static final String PAGE_ID_Custom776M2 = "Custom776M2";

  public BDD776MCoreRsc(Context ctx) {
    super(ctx);
  }

}
