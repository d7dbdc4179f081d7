package com.belvalia.bdc.android.resource;

import android.content.Context;

/**
 * Exposes MyGroupListCacheCoreRsc's calls unchanged; the constructor only forwards the Context.
 */
public class MyGroupListCacheRsc extends MyGroupListCacheCoreRsc { 

  public MyGroupListCacheRsc(Context context) {
    super(context);
  }
}
