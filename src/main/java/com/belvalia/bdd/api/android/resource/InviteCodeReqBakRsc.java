/*
 * Concrete resource that inherits all behavior and only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class InviteCodeReqBakRsc extends InviteCodeReqBakCoreRsc
{
   public InviteCodeReqBakRsc(Context context)
   {
      super(context);
   }
}
