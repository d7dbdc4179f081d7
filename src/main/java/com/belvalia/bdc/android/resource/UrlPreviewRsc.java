/*
 * Adds nothing to UrlPreviewCoreRsc, so its queries and preview-file calls are inherited
 * unchanged.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class UrlPreviewRsc extends UrlPreviewCoreRsc {
    public UrlPreviewRsc(Context context) {
        super(context);
    }
}
