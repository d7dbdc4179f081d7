/*
 * Concrete email-domain resource that only forwards its Context to EmailDomainCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class EmailDomainRsc extends EmailDomainCoreRsc {

  public EmailDomainRsc(Context context) {
    super(context);
  }
}
