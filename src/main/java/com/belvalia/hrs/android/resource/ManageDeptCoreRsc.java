/*
 * Client side of the manage-department REST resource on SdtRsc, plus lookups of managers. String
 * resources supply the service code and path roots, and pkToPath gives the department key segment.
 * Paged and single-entity queries forward to inherited execute overloads. Manager lookups return
 * label/value pairs, either through the inherited foreign-key list call with an EmployeeQueryBean
 * filter or through a GET on a suggest path built from typed text.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.ManageDeptEbo;
import com.belvalia.hrs.android.data.ManageDeptQueryBean;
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

public class ManageDeptCoreRsc extends SdtRsc<ManageDeptEbo, ManageDeptQueryBean> {
    public ManageDeptCoreRsc(Context context) {
        super(context, ManageDeptEbo.class, ManageDeptQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code the same whatever the device locale.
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
    protected String pkToPath(ManageDeptEbo ebo) {
        // Null gives an empty segment; otherwise depOidEnc or 0 is followed by "/", so 3 gives
        // "3/".
        if (ebo == null) {
            return "";
        } else {
            return ( ebo.depOidEnc != null ? ebo.depOidEnc : 0 ) + "/";
        }
    }

    /**
     * The class literal reads the reply as one ManageDeptEbo.
     */
    public RestResult<ManageDeptEbo> executeForOneSync(String tenantId, String callerId, String extraPath, ManageDeptQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, ManageDeptEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ManageDeptEbo> cb, String tenantId, String callerId, String extraPath, ManageDeptQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, ManageDeptEbo.class, ids);
    }

    /**
     * The anonymous TypeReference carries the generic Page<ManageDeptEbo> type that a class
     * literal cannot.
     */
    public RestResult<Page<ManageDeptEbo>> executeSync(String tenantId, String callerId, String extraPath, ManageDeptQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, new TypeReference<Page<ManageDeptEbo>>() { }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ManageDeptEbo>> cb, String tenantId, String callerId, String extraPath, ManageDeptQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, new TypeReference<Page<ManageDeptEbo>>() { }, ids);
    }

    /**
     * Same call and reply type as executeSync; queryAsync matches executeAsync.
     */
    public RestResult<Page<ManageDeptEbo>> querySync(String tenantId, String callerId, String extraPath, ManageDeptQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, new TypeReference<Page<ManageDeptEbo>>() { }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ManageDeptEbo>> cb, String tenantId, String callerId, String extraPath, ManageDeptQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, new TypeReference<Page<ManageDeptEbo>>() { }, ids);
    }

    /**
     * Asks under the "managers" key, filtered by an EmployeeQueryBean and ordered by sort; each
     * entry holds a String label and an Integer value. Exceptions from the inherited call
     * propagate.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getManagerList(String tenantId, String callerId, EmployeeQueryBean queryBean, SortTypeEnum sort, Ids ids) throws Exception {
        return getFkListSync(tenantId, callerId, "managers", queryBean, sort, new TypeReference<List<LabelValueBean<String, Integer>>>() { }, ids);
    }

    /**
     * Shares the "managers" key with getManagerList but takes typed text instead of a query bean
     * and sends a blocking GET.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestManagerList(String tenantId, String callerId, SortTypeEnum sort, String suggest, Ids ids) {
        String path = makeSuggestPath(tenantId, callerId, "managers", sort, suggest);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() { }, ids);
    }

}
