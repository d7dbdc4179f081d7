/*
 * Concrete resource that only forwards its Context to EmpImpReqOfferCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpImpReqOfferRsc extends EmpImpReqOfferCoreRsc {
    public EmpImpReqOfferRsc(Context context) {
        super(context);
    }
}
