/*
 * Client side of the leave balance REST resource on SdtRsc, plus two lookups of employees. String
 * resources supply the service code and path roots, and pkToPath supplies the key segment. Paged
 * and single-entity queries forward to inherited execute overloads. Employee lookups return
 * label/value pairs, either through the inherited foreign-key list call filtered by an
 * EmployeeQueryBean or through a GET on a suggest path built from typed text.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.LeaveBalanceEbo;
import com.belvalia.hrs.android.data.LeaveBalanceQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class LeaveBalanceCoreRsc extends SdtRsc<LeaveBalanceEbo, LeaveBalanceQueryBean> {
    public LeaveBalanceCoreRsc(Context context) {
        super(context, LeaveBalanceEbo.class, LeaveBalanceQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-casing independent of the device locale.
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(LeaveBalanceEbo ebo) {
        // Null gives no segment. Otherwise the key or 0 is followed by a slash, so a key of 15
        // gives "15/" and a missing key gives "0/".
        if (ebo == null) {
            return "";
        } else {
            return ( ebo.empLveBlnOid != null ? ebo.empLveBlnOid : 0 ) + "/";
        }
    }

    /**
     * The class literal reads the reply as one LeaveBalanceEbo.
     */
    public RestResult<LeaveBalanceEbo> executeForOneSync(String tenantId, String callerId, String extraPath, LeaveBalanceQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, LeaveBalanceEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<LeaveBalanceEbo> cb, String tenantId, String callerId, String extraPath, LeaveBalanceQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, LeaveBalanceEbo.class, ids);
    }

    /**
     * The anonymous TypeReference keeps Page<LeaveBalanceEbo> at runtime so the page elements are
     * read as entities.
     */
    public RestResult<Page<LeaveBalanceEbo>> executeSync(String tenantId, String callerId, String extraPath, LeaveBalanceQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, new TypeReference<Page<LeaveBalanceEbo>>() { }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<LeaveBalanceEbo>> cb, String tenantId, String callerId, String extraPath, LeaveBalanceQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, new TypeReference<Page<LeaveBalanceEbo>>() { }, ids);
    }

    /**
     * Same request and reply type as executeSync; queryAsync mirrors executeAsync the same way.
     */
    public RestResult<Page<LeaveBalanceEbo>> querySync(String tenantId, String callerId, String extraPath, LeaveBalanceQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, new TypeReference<Page<LeaveBalanceEbo>>() { }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<LeaveBalanceEbo>> cb, String tenantId, String callerId, String extraPath, LeaveBalanceQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, new TypeReference<Page<LeaveBalanceEbo>>() { }, ids);
    }

    /**
     * Asks under the "employees" key with an EmployeeQueryBean filter and a sort order; each entry
     * pairs a String label with an Integer value. Any exception from the inherited call
     * propagates.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String tenantId, String callerId, EmployeeQueryBean queryBean, SortTypeEnum sort, Ids ids) throws Exception {
        return getFkListSync(tenantId, callerId, "employees", queryBean, sort, new TypeReference<List<LabelValueBean<String, Integer>>>() { }, ids);
    }

    /**
     * Uses the same "employees" key with the sort and typed text but no query bean, and sends a
     * blocking GET.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String tenantId, String callerId, SortTypeEnum sort, String suggest, Ids ids) {
        String path = makeSuggestPath(tenantId, callerId, "employees", sort, suggest);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() { }, ids);
    }

}
