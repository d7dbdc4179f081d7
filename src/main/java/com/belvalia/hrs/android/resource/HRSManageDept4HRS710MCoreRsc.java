/*
 * Ties the department-manager resource to function HRS710M and page Grid710M11. It also turns an
 * employee's encoded key into a path segment.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.EmployeeEbo;

public class HRSManageDept4HRS710MCoreRsc extends ManageDeptRsc {
    public static final String FUNC_CODE = "HRS710M";
    public static final String ADOPTED_FUNC_CODE = "ManageDept4HRS710M";
    
    protected static final String PAGE_ID_Grid710M11 = "Grid710M11";

    public HRSManageDept4HRS710MCoreRsc(Context context) {
        super(context);
    }

    protected String pkToPath(EmployeeEbo k) {
        if (null == k)
            return "";

        StringBuilder path = new StringBuilder();
        // An absent encoded key falls back to "0", giving "0/". A null employee gives an empty
        // string.
        String pk = null == k.empOidEnc ? "0" : k.empOidEnc;
        path.append(pk).append("/");
        return path.toString();
    }
}
