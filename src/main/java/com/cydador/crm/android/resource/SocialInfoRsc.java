/*
 * Concrete social-info resource that only forwards the Context to SocialInfoCoreRsc.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

@SuppressWarnings("unused")
public class SocialInfoRsc extends SocialInfoCoreRsc {

    public SocialInfoRsc(Context context) {
        super(context);
    }

}
