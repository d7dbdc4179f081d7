/*
 * Builds REST calls for daily timer log records, with the service name and paths read from the
 * same Android string resources as its sibling resources. It maps a log to its key path segment.
 * Its query calls return one entity or a page, either synchronously or through a callback, and
 * differ only in the result type they pass to the inherited execute methods.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.DomainDailyTimerLogEbo;
import com.belvalia.bdc.android.data.DomainDailyTimerLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DomainDailyTimerLogCoreRsc extends SdtRsc<DomainDailyTimerLogEbo, DomainDailyTimerLogQueryBean> {
    public DomainDailyTimerLogCoreRsc(Context context) {
        super(context, DomainDailyTimerLogEbo.class, DomainDailyTimerLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US avoids locale-dependent results, such as the Turkish dotted
        // capital I.
        return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdc_service_dweb_context_path);
    }

    //region getPrimaryKey
    protected String pkToPath(DomainDailyTimerLogEbo ebo) {
        // A null log gives an empty segment, and a null logOid falls back to 0. So logOid 7 maps
        // to "7/" and a missing one to "0/", never to a bare "/".
        if (ebo == null) return "";
    
        return new StringBuilder()
            .append((ebo.logOid != null)?ebo.logOid:0)
            .append("/")
            .toString()
        ;
    }
    //endregion getPrimaryKey

    //region query
    public RestResult<DomainDailyTimerLogEbo> executeForOneSync(String userOid, String team, String acceptLan, DomainDailyTimerLogQueryBean queryBean, Ids pks) {
        // DomainDailyTimerLogEbo.class requests one entity instead of a page.
        return executeSync(userOid, team, acceptLan, queryBean, DomainDailyTimerLogEbo.class, pks);
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DomainDailyTimerLogEbo> callback, String userOid, String team, String acceptLan, DomainDailyTimerLogQueryBean queryBean, Ids pks) {
        return executeAsync(callback, userOid, team, acceptLan, queryBean, DomainDailyTimerLogEbo.class, pks);
    }

    public RestResult<Page<DomainDailyTimerLogEbo>> executeSync(String userOid, String team, String acceptLan, DomainDailyTimerLogQueryBean queryBean, Ids pks) {
        // The TypeReference subclass keeps Page<DomainDailyTimerLogEbo> past erasure, so the
        // response decodes into typed page items.
        return executeSync(userOid, team, acceptLan, queryBean, new TypeReference<Page<DomainDailyTimerLogEbo>>() {}, pks);
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<DomainDailyTimerLogEbo>> callback, String userOid, String team, String acceptLan, DomainDailyTimerLogQueryBean queryBean, Ids pks) {
        return executeAsync(callback, userOid, team, acceptLan, queryBean, new TypeReference<Page<DomainDailyTimerLogEbo>>() {}, pks);
    }

    public RestResult<Page<DomainDailyTimerLogEbo>> querySync(String userOid, String team, String acceptLan, DomainDailyTimerLogQueryBean queryBean, Ids pks) {
        // Sends the same request as executeSync; either name may be used.
        return executeSync(userOid, team, acceptLan, queryBean, new TypeReference<Page<DomainDailyTimerLogEbo>>() {}, pks);
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<DomainDailyTimerLogEbo>> callback, String userOid, String team, String acceptLan, DomainDailyTimerLogQueryBean queryBean, Ids pks) {
        // Asynchronous form of querySync; the page arrives through the callback.
        return executeAsync(callback, userOid, team, acceptLan, queryBean, new TypeReference<Page<DomainDailyTimerLogEbo>>() {}, pks);
    }
    //endregion query

}
