/*
 * Adds nothing to DomainInitNotifL10NCoreRsc; it only forwards the Context to its constructor.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * DomainInitNotifL10N API for Android
 */
public class DomainInitNotifL10NRsc extends DomainInitNotifL10NCoreRsc {

    public DomainInitNotifL10NRsc(Context context) {
        super(context);
    }

}
