/*
 * Lists the employees linked to one job title under function HRS760M. pkToPath converts the job
 * title's encoded key into a path segment. The list method appends that segment to the page id and
 * reverse foreign-key route, then performs a blocking GET that decodes a list of employees.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.JobTitleEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class HRSEmployee4HRS760MCoreRsc extends EmployeeRsc {
    public static final String FUNC_CODE = "HRS760M";
    public static final String ADOPTED_FUNC_CODE = "Employee4HRS760M";
    
    protected static final String PAGE_ID_List760M11 = "List760M11";

    public HRSEmployee4HRS760MCoreRsc(Context context) {
        super(context);
    }

    protected String pkToPath(JobTitleEbo k) {
        if (null == k)
            return "";

        StringBuilder path = new StringBuilder();
        // A null encoded key becomes "0", so the segment is "0/". A null job title returns "",
        // which leaves the URL ending at "employees/".
        String pk = null == k.jobTitleOidEnc ? "0" : k.jobTitleOidEnc;
        path.append(pk).append("/");
        return path.toString();
    }

    public RestResult<List<EmployeeEbo>> listEmployee4List760M11Sync(JobTitleEbo k, Ids ids) {
        String segment = pkToPath(k);

        TypeReference<List<EmployeeEbo>> tr = new TypeReference<List<EmployeeEbo>>() {};

        // Builds the URL from the function code, not the adopted code, so the request targets the
        // HRS760M page directly.
        String uri = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List760M11 + "/reverse/fk/employees/" + segment);
        return getOkHttpClient().get(uri, tr, ids);
    }
}
