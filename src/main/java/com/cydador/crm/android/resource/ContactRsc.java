/*
 * Concrete contact resource that inherits every request from ContactCoreRsc unchanged and only
 * passes the context to its parent.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class ContactRsc extends ContactCoreRsc {


    // ==============================================================
    // Constructor
    // ==============================================================
    public ContactRsc(Context context) {
        super(context);
    }

}
