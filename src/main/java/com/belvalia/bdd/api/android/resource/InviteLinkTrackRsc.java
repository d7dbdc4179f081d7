/*
 * Concrete invite link track resource that adds nothing to its inherited behaviour.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class InviteLinkTrackRsc extends InviteLinkTrackCoreRsc {
  public InviteLinkTrackRsc(Context context) {
    super(context);
  }
}
