/*
 * Gives the client typed REST access to payroll item log records, built on the shared resource
 * base. The overrides supply this service's name and web paths from Android string resources, plus
 * the key segment for one record. The constructor tells the base which entity and query-bean
 * classes to use. The public calls differ only in what they decode, one record or a page of
 * records. Each comes in a blocking form that returns a RestResult and a form that returns a
 * CallWrapper while the callback receives the result.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.PayrollItemLogEbo;
import com.belvalia.pal.android.data.PayrollItemLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class PayrollItemLogCoreRsc extends SdtRsc<PayrollItemLogEbo, PayrollItemLogQueryBean>  {
    public PayrollItemLogCoreRsc(Context context) {
        super(context, PayrollItemLogEbo.class, PayrollItemLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the system code the same on every device, because a
        // default locale such as Turkish would map the letter i to a different capital.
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
    protected String pkToPath(PayrollItemLogEbo data) {
        // A null record yields an empty segment. Otherwise logOid becomes one segment ending in a
        // slash, so a logOid of 42 gives "42/" and a null logOid gives "0/".
        if (data == null) {
            return "";
        }

        return new StringBuilder().append(data.logOid != null ? data.logOid.intValue() : 0)
                .append("/").toString();
    }

    public RestResult<PayrollItemLogEbo> executeForOneSync(String tenantId, String userId, String effPersonOid, PayrollItemLogQueryBean queryBean, Ids ids) {
    return executeSync(tenantId, userId, effPersonOid, queryBean, PayrollItemLogEbo.class, ids);
}

    public CallWrapper executeForOneAsync(OkHttpApiCallback<PayrollItemLogEbo> callback, String tenantId, String userId, String effPersonOid, PayrollItemLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, userId, effPersonOid, queryBean, PayrollItemLogEbo.class, ids);
    }

    public RestResult<Page<PayrollItemLogEbo>> executeSync(String tenantId, String userId, String effPersonOid, PayrollItemLogQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass keeps the Page element type at run time, which a
        // plain class literal cannot because of erasure. This lets Jackson decode each entry as a
        // log record.
        return executeSync(tenantId, userId, effPersonOid, queryBean, new TypeReference<Page<PayrollItemLogEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<PayrollItemLogEbo>> callback, String tenantId, String userId, String effPersonOid, PayrollItemLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, userId, effPersonOid, queryBean, new TypeReference<Page<PayrollItemLogEbo>>() {}, ids);
    }

    public RestResult<Page<PayrollItemLogEbo>> querySync(String tenantId, String userId, String effPersonOid, PayrollItemLogQueryBean criteria, Ids ids) {
        return executeSync(tenantId, userId, effPersonOid, criteria, new TypeReference<Page<PayrollItemLogEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<PayrollItemLogEbo>> callback, String tenantId, String userId, String effPersonOid, PayrollItemLogQueryBean criteria, Ids ids) {
        return executeAsync(callback, tenantId, userId, effPersonOid, criteria, new TypeReference<Page<PayrollItemLogEbo>>() {}, ids);
    }
}
