/*
 * Concrete BuddyCodeReq resource; it only passes the context to its core superclass.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BuddyCodeReqRsc extends BuddyCodeReqCoreRsc {
    public BuddyCodeReqRsc(Context context) {
        super(context);
    }
}
