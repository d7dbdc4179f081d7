/*
 * Builds request paths for employee lists and employee photos under function code HRS731M, keyed
 * by a calendar list. pkToPath turns the calendar list's numeric key into a trailing path segment.
 * listEmployee4List731M11Sync appends that segment after the page id and a reverse foreign-key
 * route, then issues a blocking GET through the inherited HTTP client.
 * getDisplayPhotoPath4List731M11 uses the adopted function code instead and asks for the tiny
 * image size.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.CalendarListEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class HRSEmployee4HRS731MCoreRsc extends EmployeeRsc {
    public static final String FUNC_CODE = "HRS731M";
    public static final String ADOPTED_FUNC_CODE = "Employee4HRS731M";
    
    protected static final String PAGE_ID_List731M11 = "List731M11";

    public HRSEmployee4HRS731MCoreRsc(Context context) {
        super(context);
    }

    protected String pkToPath(CalendarListEbo k) {
        if (null == k)
            return "";

        StringBuilder path = new StringBuilder();
        // A null calListOid becomes 0, so key 42 gives "42/" and a missing key gives "0/". A null
        // entity returns an empty segment.
        int pk = null == k.calListOid ? 0 : k.calListOid;
        path.append(pk).append("/");
        return path.toString();
    }

    public RestResult<List<EmployeeEbo>> listEmployee4List731M11Sync(CalendarListEbo k, Ids ids) {
        String segment = pkToPath(k);

        TypeReference<List<EmployeeEbo>> tr = new TypeReference<List<EmployeeEbo>>() {};

        // For key 42 the relative part is "List731M11/reverse/fk/employees/42/". The anonymous
        // TypeReference keeps the generic list type so the response can be decoded.
        String uri = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List731M11 + "/reverse/fk/employees/" + segment);
        return getOkHttpClient().get(uri, tr, ids);
    }

    public String getDisplayPhotoPath4List731M11(EmployeeEbo data) {
        String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "displayPhoto", data, (ImageSizeEnum.Tiny)
        , data.getClass());
        // Appends the update time in milliseconds as a query string, so the URL changes whenever
        // the record changes. A null updateTime throws NullPointerException.
        path = path.concat("?").concat(String.valueOf(data.updateTime.getTime()));
        return path;
    }
}
