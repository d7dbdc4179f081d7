/*
 * Concrete user-log resource with nothing beyond its constructor.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class DomainUserLogRsc extends DomainUserLogCoreRsc {

  public DomainUserLogRsc(Context context) {
    super(context);
  }
}
