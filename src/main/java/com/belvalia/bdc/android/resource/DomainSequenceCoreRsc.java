/*
 * Builds REST calls for domain sequence records, offering the standard single and paged queries
 * plus four PUT actions on sequence values. Each action builds its URL from the user, team and
 * action name with makeResourcePath. It sends its argument through the shared OkHttp client and
 * reads back either an Integer or no result object. The system code and paths come from the same
 * string resources as the sibling resources.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.DomainSequenceEbo;
import com.belvalia.bdc.android.data.DomainSequenceGetAndIncrementArgData;
import com.belvalia.bdc.android.data.DomainSequenceQueryBean;
import com.belvalia.bdc.android.data.DomainSequenceRecoverSvcItemSeqByDidArgData;
import com.belvalia.bdc.android.data.DomainSequenceSetSvcItemSeqForcedArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DomainSequenceCoreRsc extends SdtRsc<DomainSequenceEbo, DomainSequenceQueryBean> {
    public DomainSequenceCoreRsc(Context context) {
        super(context, DomainSequenceEbo.class, DomainSequenceQueryBean.class);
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
    protected String pkToPath(DomainSequenceEbo ebo) {
        // A null record yields an empty segment, and a null did falls back to an empty string, so
        // it gives "/" rather than "0/". A did of "d1" maps to "d1/".
        if (ebo == null) return "";
    
        return new StringBuilder()
            .append((ebo.did != null)?ebo.did:"")
            .append("/")
            .toString()
        ;
    }
    //endregion getPrimaryKey

    //region query
    public RestResult<DomainSequenceEbo> executeForOneSync(String userOid, String team, String acceptLan, DomainSequenceQueryBean queryBean, Ids pks) {
        // DomainSequenceEbo.class requests one entity instead of a page.
        return executeSync(userOid, team, acceptLan, queryBean, DomainSequenceEbo.class, pks);
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DomainSequenceEbo> callback, String userOid, String team, String acceptLan, DomainSequenceQueryBean queryBean, Ids pks) {
        return executeAsync(callback, userOid, team, acceptLan, queryBean, DomainSequenceEbo.class, pks);
    }

    public RestResult<Page<DomainSequenceEbo>> executeSync(String userOid, String team, String acceptLan, DomainSequenceQueryBean queryBean, Ids pks) {
        // The TypeReference subclass keeps Page<DomainSequenceEbo> past erasure, so the response
        // decodes into typed page items.
        return executeSync(userOid, team, acceptLan, queryBean, new TypeReference<Page<DomainSequenceEbo>>() {}, pks);
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<DomainSequenceEbo>> callback, String userOid, String team, String acceptLan, DomainSequenceQueryBean queryBean, Ids pks) {
        return executeAsync(callback, userOid, team, acceptLan, queryBean, new TypeReference<Page<DomainSequenceEbo>>() {}, pks);
    }

    public RestResult<Page<DomainSequenceEbo>> querySync(String userOid, String team, String acceptLan, DomainSequenceQueryBean queryBean, Ids pks) {
        // Sends the same request as executeSync; either name may be used.
        return executeSync(userOid, team, acceptLan, queryBean, new TypeReference<Page<DomainSequenceEbo>>() {}, pks);
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<DomainSequenceEbo>> callback, String userOid, String team, String acceptLan, DomainSequenceQueryBean queryBean, Ids pks) {
        // Asynchronous form of querySync; the page arrives through the callback.
        return executeAsync(callback, userOid, team, acceptLan, queryBean, new TypeReference<Page<DomainSequenceEbo>>() {}, pks);
    }
    //endregion query

    public RestResult<Integer> getAndIncrementSync(String userOid, String team, DomainSequenceGetAndIncrementArgData arg, Ids pks) {
        String rUrl = makeResourcePath(userOid, team, "getAndIncrement");
        // The PUT response is decoded as a single Integer and returned inside the RestResult.
        return getOkHttpClient().put(rUrl, arg, Integer.class, pks);
    }
    public RestResult<Void> recoverAllSvcItemSeqSync(String userOid, String team, Ids pks) {
        String rUrl = makeResourcePath(userOid, team, "recoverAllSvcItemSeq");
        // This action has no argument object, so the PUT body is null; only the path and pks
        // identify the request.
        return getOkHttpClient().put(rUrl, null, Void.class, pks);
    }
    public RestResult<Integer> recoverSvcItemSeqByDidSync(String userOid, String team, DomainSequenceRecoverSvcItemSeqByDidArgData arg, Ids pks) {
        String rUrl = makeResourcePath(userOid, team, "recoverSvcItemSeqByDid");
        // As with getAndIncrement, the result is read as an Integer.
        return getOkHttpClient().put(rUrl, arg, Integer.class, pks);
    }
    public RestResult<Void> setSvcItemSeqForcedSync(String userOid, String team, DomainSequenceSetSvcItemSeqForcedArgData arg, Ids pks) {
        String rUrl = makeResourcePath(userOid, team, "setSvcItemSeqForced");
        // Void.class means the caller gets no result object, only the RestResult outcome.
        return getOkHttpClient().put(rUrl, arg, Void.class, pks);
    }
}
