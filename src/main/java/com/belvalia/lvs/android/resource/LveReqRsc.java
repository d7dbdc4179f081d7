package com.belvalia.lvs.android.resource;

import android.content.Context;

/**
 * Leave Request
 * customized Rest Domain Resource for Domain Object LveReqEbo
 *
 */
public class LveReqRsc extends LveReqCoreRsc {

    /**
     * Adds no behavior of its own and relies entirely on LveReqCoreRsc.
     */
    public LveReqRsc(Context context) {
        super(context);
    } 
}
