/*
 * Gives typed REST access to records that link a payroll item to a table parameter, reusing the
 * shared resource base with this service's name and paths from Android string resources. A record
 * here is addressed by two keys, so the path segment built for one record carries both. The query
 * calls return one record or a page of records. Each either blocks and returns a RestResult, or
 * hands back a CallWrapper while the callback gets the result.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.PayrollItemTblParamEbo;
import com.belvalia.pal.android.data.PayrollItemTblParamQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class PayrollItemTblParamCoreRsc extends SdtRsc<PayrollItemTblParamEbo, PayrollItemTblParamQueryBean>  {
    public PayrollItemTblParamCoreRsc(Context context) {
        super(context, PayrollItemTblParamEbo.class, PayrollItemTblParamQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased system code independent of the device locale.
        return context.getString(R.string.pal_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.pal_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.pal_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(PayrollItemTblParamEbo data) {
        // A null record gives an empty segment. Otherwise both keys appear in order, payroll item
        // first, each ending in a slash. So oids 7 and 3 give "7/3/", and a null tblParamOid with
        // payroll item 7 gives "7/0/".
        if (data == null) {
            return "";
        }

        return new StringBuilder().append(data.payrollItemOid != null ? data.payrollItemOid.intValue() : 0)
                .append("/").append(data.tblParamOid != null ? data.tblParamOid.intValue() : 0)
                .append("/").toString();
    }

    public RestResult<PayrollItemTblParamEbo> executeForOneSync(String tenantId, String userId, String effPersonOid, PayrollItemTblParamQueryBean queryBean, Ids ids) {
    return executeSync(tenantId, userId, effPersonOid, queryBean, PayrollItemTblParamEbo.class, ids);
}

    public CallWrapper executeForOneAsync(OkHttpApiCallback<PayrollItemTblParamEbo> callback, String tenantId, String userId, String effPersonOid, PayrollItemTblParamQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, userId, effPersonOid, queryBean, PayrollItemTblParamEbo.class, ids);
    }

    public RestResult<Page<PayrollItemTblParamEbo>> executeSync(String tenantId, String userId, String effPersonOid, PayrollItemTblParamQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference keeps the Page element type for Jackson at run time, which
        // erasure would drop from a class literal.
        return executeSync(tenantId, userId, effPersonOid, queryBean, new TypeReference<Page<PayrollItemTblParamEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<PayrollItemTblParamEbo>> callback, String tenantId, String userId, String effPersonOid, PayrollItemTblParamQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, userId, effPersonOid, queryBean, new TypeReference<Page<PayrollItemTblParamEbo>>() {}, ids);
    }

    public RestResult<Page<PayrollItemTblParamEbo>> querySync(String tenantId, String userId, String effPersonOid, PayrollItemTblParamQueryBean criteria, Ids ids) {
        // Sends the identical request to executeSync; both names lead to the same call.
        return executeSync(tenantId, userId, effPersonOid, criteria, new TypeReference<Page<PayrollItemTblParamEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<PayrollItemTblParamEbo>> callback, String tenantId, String userId, String effPersonOid, PayrollItemTblParamQueryBean criteria, Ids ids) {
        return executeAsync(callback, tenantId, userId, effPersonOid, criteria, new TypeReference<Page<PayrollItemTblParamEbo>>() {}, ids);
    }
}
