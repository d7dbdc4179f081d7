/*
 * Concrete block-list resource; it only passes the context to its core superclass.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BuddyBlockListRsc extends BuddyBlockListCoreRsc {
    public BuddyBlockListRsc(Context context) {
        super(context);
    }
}
