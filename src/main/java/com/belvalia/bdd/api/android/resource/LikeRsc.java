/*
 * Concrete like resource that adds nothing to its inherited behaviour.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class LikeRsc extends LikeCoreRsc {
  public LikeRsc(Context context) {
    super(context);
  }
}
