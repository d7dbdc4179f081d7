package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * The class <code>MediaInfoRsc</code> is the class for handling resources request.
 *
 */
public class MediaInfoRsc extends MediaInfoCoreRsc {
    /**
     * Adds nothing; extra MediaInfo calls belong here so the core class keeps only the shared
     * calls.
     */
    public MediaInfoRsc(Context context) {
        super(context);
    }
}
