package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Provides the capability to invoke business services,
 * including standard SDT services if applicable.
 */
public class DomainDefTntL10NRsc extends DomainDefTntL10NCoreRsc {
  /**
   * Adds nothing to DomainDefTntL10NCoreRsc; all behaviour comes from the core class.
   */
  public DomainDefTntL10NRsc(Context context) {
    super(context);
  }
}
