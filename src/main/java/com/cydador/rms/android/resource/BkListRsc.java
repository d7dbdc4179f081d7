/*
 * Blacklist resource that adds only a constructor to BkListCoreRsc.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

public class BkListRsc
    extends BkListCoreRsc
{

    public BkListRsc(Context context) {
        super(context);
    }
}
