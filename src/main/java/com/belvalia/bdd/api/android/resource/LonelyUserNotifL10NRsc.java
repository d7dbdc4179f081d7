/*
 * Concrete localized notification resource that adds nothing to its inherited behaviour.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class LonelyUserNotifL10NRsc extends LonelyUserNotifL10NCoreRsc {
  public LonelyUserNotifL10NRsc(Context context) {
    super(context);
  }
}
