package com.belvalia.bdc.android.resource;

import android.content.Context;

/**
 * Exposes MemberCacheCoreRsc's calls unchanged; the constructor only forwards the Context.
 */
public class MemberCacheRsc extends MemberCacheCoreRsc { 

  public MemberCacheRsc(Context context) {
    super(context);
  }
}
