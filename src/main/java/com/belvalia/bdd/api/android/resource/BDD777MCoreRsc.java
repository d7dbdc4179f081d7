/*
 * Holds the BDD777M function code and two protected page-id constants; any request methods come
 * from UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD777MCoreRsc extends UserRsc {
	public static final String FUNC_CODE  = "BDD777M";
	public static final String ADOPTED_FUNC_CODE = "BDD777M";

	protected static final String PAGE_ID_Custom777M4 = "Custom777M4";
	protected static final String PAGE_ID_Custom777M5 = "Custom777M5";

  public BDD777MCoreRsc(Context ctx) {
    super(ctx);
  }

}
