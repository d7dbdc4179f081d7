package com.belvalia.lvs.android.resource;

import android.content.Context;

/**
 * Service Employee
 * customized Rest Domain Resource for Domain Object LvsEmployeeEbo
 *
 */
public class LvsEmployeeRsc extends LvsEmployeeCoreRsc {

    /**
     * Adds no behavior of its own and relies entirely on LvsEmployeeCoreRsc.
     */
    public LvsEmployeeRsc(Context context) {
        super(context);
    } 
}
