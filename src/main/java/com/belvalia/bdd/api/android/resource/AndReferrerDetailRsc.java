/*
 * Referrer detail client that uses the core behaviour without any change.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class AndReferrerDetailRsc extends AndReferrerDetailCoreRsc {

    public AndReferrerDetailRsc(Context context) {
        super(context);
    }
}
