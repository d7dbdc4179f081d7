package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Concrete contact upload log resource; all behaviour is inherited from ContactUploadLogCoreRsc.
 */
public class ContactUploadLogRsc extends ContactUploadLogCoreRsc {
    public ContactUploadLogRsc(Context context) {
        super(context);
    }
}
