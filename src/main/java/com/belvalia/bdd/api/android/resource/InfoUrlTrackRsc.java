/*
 * Concrete resource that inherits all behavior and only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class InfoUrlTrackRsc extends InfoUrlTrackCoreRsc
{
   public InfoUrlTrackRsc(Context context)
   {
      super(context);
   }
}
