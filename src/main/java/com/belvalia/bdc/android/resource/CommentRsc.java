/*
 * Concrete comment resource whose only member forwards the context to CommentCoreRsc.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class CommentRsc extends CommentCoreRsc {

  public CommentRsc(Context context) {
    super(context);
  }
}
