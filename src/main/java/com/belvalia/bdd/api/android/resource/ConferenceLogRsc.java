/*
 * Concrete conference log resource that adds nothing to ConferenceLogCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class ConferenceLogRsc extends ConferenceLogCoreRsc {
    public ConferenceLogRsc(Context context) {
        super(context);
    }
}
