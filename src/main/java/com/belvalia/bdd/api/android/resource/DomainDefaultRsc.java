package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Provides the capability to invoke business services,
 * including standard SDT services if applicable.
 */
public class DomainDefaultRsc extends DomainDefaultCoreRsc {
  /**
   * Adds nothing to DomainDefaultCoreRsc; all behaviour is inherited.
   */
  public DomainDefaultRsc(Context context) {
    super(context);
  }
}
