/*
 * Campaign statistics client that uses the core behaviour unchanged.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class AdCampaignStatRsc extends AdCampaignStatCoreRsc {

    public AdCampaignStatRsc(Context context) {
        super(context);
    }
}
