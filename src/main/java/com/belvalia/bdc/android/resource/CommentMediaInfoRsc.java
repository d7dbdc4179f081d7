/*
 * Concrete comment-media resource that adds nothing to CommentMediaInfoCoreRsc beyond its
 * constructor.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class CommentMediaInfoRsc extends CommentMediaInfoCoreRsc {

  public CommentMediaInfoRsc(Context context) {
    super(context);
  }
}
