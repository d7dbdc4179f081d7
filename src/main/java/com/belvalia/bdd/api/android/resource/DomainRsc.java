/*
 * Adds nothing to DomainCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Domain API for Android
 */
public class DomainRsc extends DomainCoreRsc {

    public DomainRsc(Context context) {
        super(context);
    }

}
