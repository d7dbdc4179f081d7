/*
 * Exposes LikeCoreRsc's calls unchanged; the constructor only forwards the Context.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class LikeRsc extends LikeCoreRsc { 

  public LikeRsc(Context context) {
    super(context);
  }
}
