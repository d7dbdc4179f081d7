/*
 * REST access for employee suspension records, built on SdtRsc. Service settings come from shared
 * Android string resources, and a record's dataOidEnc key becomes its path segment. Typed wrappers
 * around the inherited execute calls read one EmpSuspendRecEbo or a Page of them, sync or async.
 * One lookup pair fetches the employee list by query bean or by suggest path.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmpSuspendRecEbo;
import com.belvalia.hrs.android.data.EmpSuspendRecQueryBean;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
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

public class EmpSuspendRecCoreRsc extends SdtRsc<EmpSuspendRecEbo, EmpSuspendRecQueryBean> {
    public EmpSuspendRecCoreRsc(Context context) {
        super(context, EmpSuspendRecEbo.class, EmpSuspendRecQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the uppercase result independent of the device locale.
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
    protected String pkToPath(EmpSuspendRecEbo ebo) {
        if (ebo == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();

        // A null dataOidEnc is written as 0: a key X gives "X/", a missing key gives "0/", and a
        // null record gives "".
        sb.append(ebo.dataOidEnc != null ? ebo.dataOidEnc : 0)
                .append("/");


        return sb.toString();
    }

    /**
     * The Class argument makes the inherited call read one record rather than a page.
     */
    public RestResult<EmpSuspendRecEbo> executeForOneSync(String tenantId, String endUserId, String lang, EmpSuspendRecQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, endUserId, lang, queryBean, EmpSuspendRecEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpSuspendRecEbo> okHttpApiCallback, String tenantId, String endUserId, String lang, EmpSuspendRecQueryBean queryBean, Ids ids) {
        return executeAsync(okHttpApiCallback, tenantId, endUserId, lang, queryBean, EmpSuspendRecEbo.class, ids);
    }

    public RestResult<Page<EmpSuspendRecEbo>> executeSync(String tenantId, String endUserId, String lang, EmpSuspendRecQueryBean queryBean, Ids ids) {
        // The empty braces create an anonymous TypeReference subclass so Jackson can see
        // Page<EmpSuspendRecEbo> at runtime.
        return executeSync(tenantId, endUserId, lang, queryBean, new TypeReference<Page<EmpSuspendRecEbo>>() {
        }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpSuspendRecEbo>> okHttpApiCallback, String tenantId, String endUserId, String lang, EmpSuspendRecQueryBean queryBean, Ids ids) {
        return executeAsync(okHttpApiCallback, tenantId, endUserId, lang, queryBean, new TypeReference<Page<EmpSuspendRecEbo>>() {
        }, ids);
    }

    public RestResult<Page<EmpSuspendRecEbo>> querySync(String tenantId, String endUserId, String lang, EmpSuspendRecQueryBean queryBean, Ids ids) {
        // Makes the same inherited call with the same page type as executeSync.
        return executeSync(tenantId, endUserId, lang, queryBean, new TypeReference<Page<EmpSuspendRecEbo>>() {
        }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpSuspendRecEbo>> okHttpApiCallback, String tenantId, String endUserId, String lang, EmpSuspendRecQueryBean queryBean, Ids ids) {
        return executeAsync(okHttpApiCallback, tenantId, endUserId, lang, queryBean, new TypeReference<Page<EmpSuspendRecEbo>>() {
        }, ids);
    }

    /*
   List of employee  FK (Foreign Key)
   */
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String tenantId, String endUserId, EmployeeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // The employees token selects the list for getFkListSync; the query bean and sort type
        // pass through unchanged.
        String token = "employees";

        return getFkListSync(tenantId, endUserId, token, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Search for employee  FK
     **/
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String tenantId, String endUserId,SortTypeEnum sortTypeEnum, String fkFieldName, Ids ids) {
        // Builds the employees suggest path with the sort type and fkFieldName, then GETs
        // label/value pairs.
        String uri = makeSuggestPath(tenantId, endUserId, "employees", sortTypeEnum, fkFieldName);

        TypeReference putResultType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(uri, putResultType, ids);
    }
}
