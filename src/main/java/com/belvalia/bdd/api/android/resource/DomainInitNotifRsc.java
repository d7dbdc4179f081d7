/*
 * Adds nothing to DomainInitNotifCoreRsc; its constructor just passes the Context upward.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * DomainInitNotif API for Android
 */
public class DomainInitNotifRsc extends DomainInitNotifCoreRsc {

    public DomainInitNotifRsc(Context context) {
        super(context);
    }

}
