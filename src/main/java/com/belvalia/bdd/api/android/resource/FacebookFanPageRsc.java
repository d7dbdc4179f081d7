/*
 * Empty subclass of FacebookFanPageCoreRsc; passes the Context through unchanged.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class FacebookFanPageRsc extends FacebookFanPageCoreRsc {
  public FacebookFanPageRsc(Context context) {
    super(context);
  }
}
