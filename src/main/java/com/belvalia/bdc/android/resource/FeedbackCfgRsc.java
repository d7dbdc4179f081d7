/*
 * Subclass of FeedbackCfgCoreRsc that adds nothing beyond forwarding the Context.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class FeedbackCfgRsc extends FeedbackCfgCoreRsc {

    public FeedbackCfgRsc(Context context) {
        super(context);
    }

}
