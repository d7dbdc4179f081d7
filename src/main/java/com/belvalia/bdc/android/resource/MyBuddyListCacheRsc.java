package com.belvalia.bdc.android.resource;

import android.content.Context;

/**
 * Exposes MyBuddyListCacheCoreRsc's calls unchanged; the constructor only forwards the Context.
 */
public class MyBuddyListCacheRsc extends MyBuddyListCacheCoreRsc { 

  public MyBuddyListCacheRsc(Context context) {
    super(context);
  }
}
