package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * The class <code>NotifRsc</code> is the class for handling resources request.
 *
 */
public class NotifRsc extends NotifCoreRsc {
    /**
     * Empty subclass where Notif-specific calls can go.
     */
    public NotifRsc(Context context) {
        super(context);
    }
}
