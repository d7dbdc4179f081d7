/*
 * Subclass of AttachmentCoreRsc that inherits every call unchanged.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class AttachmentRsc
    extends AttachmentCoreRsc
{

    public AttachmentRsc(Context context) {
        super(context);
    }

}
