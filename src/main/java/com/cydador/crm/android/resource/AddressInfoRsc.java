/*
 * Subclass of AddressInfoCoreRsc that inherits every call unchanged.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class AddressInfoRsc
    extends AddressInfoCoreRsc
{

    public AddressInfoRsc(Context context) {
        super(context);
    }

}
