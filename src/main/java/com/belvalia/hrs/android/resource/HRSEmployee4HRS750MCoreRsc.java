/*
 * Supplies employee photo URLs for page Grid750M6 of function HRS750M, along with a
 * department-keyed path helper. pkToPath yields the department's encoded key followed by a slash.
 * The photo method asks for the small image size under the adopted function code.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.ralvovo.ama.data.ImageSizeEnum;

public class HRSEmployee4HRS750MCoreRsc extends EmployeeRsc {
    public static final String FUNC_CODE = "HRS750M";
    public static final String ADOPTED_FUNC_CODE = "Employee4HRS750M";
    
    protected static final String PAGE_ID_Grid750M6 = "Grid750M6";

    public HRSEmployee4HRS750MCoreRsc(Context context) {
        super(context);
    }

    protected String pkToPath(DepartmentEbo k) {
        if (null == k)
            return "";

        StringBuilder path = new StringBuilder();
        // Uses the encoded string key and falls back to "0" when it is absent, so a department
        // without a key maps to "0/".
        String pk = null == k.depOidEnc ? "0" : k.depOidEnc;
        path.append(pk).append("/");
        return path.toString();
    }

    public String getDisplayPhotoPath4Grid750M6(EmployeeEbo data) {
        String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "displayPhoto", data, (ImageSizeEnum.Small)
        , data.getClass());
        // The update time in milliseconds is added as a query string, so a changed record yields a
        // new URL.
        path = path.concat("?").concat(String.valueOf(data.updateTime.getTime()));
        return path;
    }
}
