/*
 * Concrete offer resource; its behaviour comes entirely from EmpOfferCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpOfferRsc extends EmpOfferCoreRsc {

    public EmpOfferRsc(Context context) {
        super(context);
    }
}
