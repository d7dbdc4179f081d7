/*
 * Adds nothing to FileStorageCoreRsc beyond passing the context up.
 */
package com.belvalia.fms.android.resource;

import android.content.Context;

public class FileStorageRsc extends FileStorageCoreRsc {
    public FileStorageRsc(Context context) {
        super(context);
    }
}
