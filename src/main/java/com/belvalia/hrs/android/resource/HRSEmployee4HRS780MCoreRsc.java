/*
 * Fetches employees tied to one custom work time slot under function HRS780M, and builds their
 * photo URLs. pkToPath renders the slot's numeric key as a path segment. The list method places
 * that segment after the page id and reverse foreign-key route and performs a blocking GET. The
 * photo method uses the adopted function code with the tiny image size.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class HRSEmployee4HRS780MCoreRsc extends EmployeeRsc {
    public static final String FUNC_CODE = "HRS780M";
    public static final String ADOPTED_FUNC_CODE = "Employee4HRS780M";
    
    protected static final String PAGE_ID_List780M11 = "List780M11";

    public HRSEmployee4HRS780MCoreRsc(Context context) {
        super(context);
    }

    protected String pkToPath(CustWorkTimeSlotEbo k) {
        if (null == k)
            return "";

        StringBuilder path = new StringBuilder();
        // Unboxes the key, with 0 for null: key 15 gives "15/" and a missing key gives "0/". A
        // null slot gives an empty segment.
        int pk = null == k.timeSlotOid ? 0 : k.timeSlotOid;
        path.append(pk).append("/");
        return path.toString();
    }

    public RestResult<List<EmployeeEbo>> listEmployee4List780M11Sync(CustWorkTimeSlotEbo k, Ids ids) {
        String segment = pkToPath(k);

        TypeReference<List<EmployeeEbo>> tr = new TypeReference<List<EmployeeEbo>>() {};

        // For slot 15 the relative path is "List780M11/reverse/fk/employees/15/", which is
        // resolved under the HRS780M function.
        String uri = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List780M11 + "/reverse/fk/employees/" + segment);
        return getOkHttpClient().get(uri, tr, ids);
    }

    public String getDisplayPhotoPath4List780M11(EmployeeEbo data) {
        String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "displayPhoto", data, (ImageSizeEnum.Tiny)
        , data.getClass());
        // Adds the update time in milliseconds as a query string so the URL tracks changes. A null
        // updateTime throws NullPointerException.
        path = path.concat("?").concat(String.valueOf(data.updateTime.getTime()));
        return path;
    }
}
