/*
 * Campaign resource client that uses the core behaviour unchanged.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class AdCampaignRsc extends AdCampaignCoreRsc {

    public AdCampaignRsc(Context context) {
        super(context);
    }
}
