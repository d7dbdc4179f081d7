/*
 * Instantiable branch-office resource; all REST calls, paths and logo handling come from
 * BranchOfficeCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class BranchOfficeRsc
    extends BranchOfficeCoreRsc
{

    @SuppressWarnings("WeakerAccess")
    public BranchOfficeRsc(Context context) {
        super(context);
    }

}
