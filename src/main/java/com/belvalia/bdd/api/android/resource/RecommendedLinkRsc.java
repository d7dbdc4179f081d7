package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Concrete RecommendedLink endpoint that only forwards the Android context to its core class.
 */
public class RecommendedLinkRsc extends RecommendedLinkCoreRsc {

    public RecommendedLinkRsc(Context context) {
        super(context);
    }
}
