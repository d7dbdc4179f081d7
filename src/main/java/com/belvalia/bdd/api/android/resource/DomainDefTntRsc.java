package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Provides the capability to invoke business services,
 * including standard SDT services if applicable.
 */
public class DomainDefTntRsc extends DomainDefTntCoreRsc {
  /**
   * Adds nothing to DomainDefTntCoreRsc; all behaviour is inherited.
   */
  public DomainDefTntRsc(Context context) {
    super(context);
  }
}
