/*
 * Builds REST calls for daily request records, using the same service name and paths as its
 * sibling resources through Android string resources. It maps a record to its key path segment.
 * Its query calls return one entity or a page, either synchronously or through a callback, and
 * differ only in the result type they pass to the inherited execute methods.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.DomainDailyReqEbo;
import com.belvalia.bdc.android.data.DomainDailyReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DomainDailyReqCoreRsc extends SdtRsc<DomainDailyReqEbo, DomainDailyReqQueryBean> {
    public DomainDailyReqCoreRsc(Context context) {
        super(context, DomainDailyReqEbo.class, DomainDailyReqQueryBean.class);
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
    protected String pkToPath(DomainDailyReqEbo ebo) {
        // A null record gives an empty segment, and a null reqOid falls back to 0. So reqOid 42
        // maps to "42/" and a missing one to "0/", never to a bare "/".
        if (ebo == null) return "";
    
        return new StringBuilder()
            .append((ebo.reqOid != null)?ebo.reqOid:0)
            .append("/")
            .toString()
        ;
    }
    //endregion getPrimaryKey

    //region query
    public RestResult<DomainDailyReqEbo> executeForOneSync(String userOid, String team, String acceptLan, DomainDailyReqQueryBean queryBean, Ids pks) {
        // DomainDailyReqEbo.class requests one entity instead of a page.
        return executeSync(userOid, team, acceptLan, queryBean, DomainDailyReqEbo.class, pks);
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DomainDailyReqEbo> callback, String userOid, String team, String acceptLan, DomainDailyReqQueryBean queryBean, Ids pks) {
        return executeAsync(callback, userOid, team, acceptLan, queryBean, DomainDailyReqEbo.class, pks);
    }

    public RestResult<Page<DomainDailyReqEbo>> executeSync(String userOid, String team, String acceptLan, DomainDailyReqQueryBean queryBean, Ids pks) {
        // The TypeReference subclass keeps Page<DomainDailyReqEbo> past erasure, so the response
        // decodes into typed page items.
        return executeSync(userOid, team, acceptLan, queryBean, new TypeReference<Page<DomainDailyReqEbo>>() {}, pks);
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<DomainDailyReqEbo>> callback, String userOid, String team, String acceptLan, DomainDailyReqQueryBean queryBean, Ids pks) {
        return executeAsync(callback, userOid, team, acceptLan, queryBean, new TypeReference<Page<DomainDailyReqEbo>>() {}, pks);
    }

    public RestResult<Page<DomainDailyReqEbo>> querySync(String userOid, String team, String acceptLan, DomainDailyReqQueryBean queryBean, Ids pks) {
        // Sends the same request as executeSync; either name may be used.
        return executeSync(userOid, team, acceptLan, queryBean, new TypeReference<Page<DomainDailyReqEbo>>() {}, pks);
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<DomainDailyReqEbo>> callback, String userOid, String team, String acceptLan, DomainDailyReqQueryBean queryBean, Ids pks) {
        // Asynchronous form of querySync; the page arrives through the callback.
        return executeAsync(callback, userOid, team, acceptLan, queryBean, new TypeReference<Page<DomainDailyReqEbo>>() {}, pks);
    }
    //endregion query

}
