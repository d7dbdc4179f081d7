/*
 * Concrete lonely user notification resource that adds nothing to its inherited behaviour.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class LonelyUserNotifRsc extends LonelyUserNotifCoreRsc {
  public LonelyUserNotifRsc(Context context) {
    super(context);
  }
}
