/*
 * Concrete buddy information resource that adds nothing to its core base.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BuddyInformationRsc extends BuddyInformationCoreRsc {

    public BuddyInformationRsc(Context context) {
        super(context);
    }
}
