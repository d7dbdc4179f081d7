/*
 * Concrete BuddyCodeReqBak resource; it only passes the context to its core superclass.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BuddyCodeReqBakRsc extends BuddyCodeReqBakCoreRsc {
    public BuddyCodeReqBakRsc(Context context) {
        super(context);
    }
}
