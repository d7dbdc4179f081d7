/*
 * Concrete search configuration resource; adds nothing to ElasticSearchCfgCoreRsc.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class ElasticSearchCfgRsc extends ElasticSearchCfgCoreRsc {
    public ElasticSearchCfgRsc(Context context) {
        super(context);
    }
}
