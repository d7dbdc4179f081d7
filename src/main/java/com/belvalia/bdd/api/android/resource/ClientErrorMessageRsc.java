/*
 * Thin subclass that adds nothing to the inherited error message endpoints.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class ClientErrorMessageRsc extends ClientErrorMessageCoreRsc {
    public ClientErrorMessageRsc(Context context) {
        super(context);
    }
}
