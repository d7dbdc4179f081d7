/*
 * Concrete phone-info resource that only forwards the Context to PhoneInfoCoreRsc.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

@SuppressWarnings("unused")
public class PhoneInfoRsc extends PhoneInfoCoreRsc {

    public PhoneInfoRsc(Context context) {
        super(context);
    }

}
