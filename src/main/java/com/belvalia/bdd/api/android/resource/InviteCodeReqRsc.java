/*
 * Concrete resource that inherits all behavior and only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class InviteCodeReqRsc extends InviteCodeReqCoreRsc
{
   public InviteCodeReqRsc(Context context)
   {
      super(context);
   }
}
