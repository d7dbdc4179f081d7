package com.cydador.acc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.acc.R;
import com.cydador.acc.android.data.TenantMemberEbo;
import com.cydador.acc.android.data.TenantMemberQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST client for tenant member records; the key segment is taken from mapOid.
 */
@SuppressWarnings({"javadoc", "unused"})
public class TenantMemberCoreRsc extends SdtRsc<TenantMemberEbo, TenantMemberQueryBean> {

    /**
     * Constructor
     * @param context
     */
    public TenantMemberCoreRsc(Context context) {
        super(context, TenantMemberEbo.class, TenantMemberQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the system code the same on every device locale.
        return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.acc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.acc_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(TenantMemberEbo keys) {
        // A null key yields an empty segment, so the request addresses the collection path.
        if(keys == null)
            return "";

        StringBuilder sb = new StringBuilder();
        // A null mapOid is written as 0, so the path becomes "0/" instead of containing "null".
        sb.append(keys.mapOid == null ? 0 : keys.mapOid).append("/");
        return sb.toString();

    }

    /**
     * execute for one query result
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantMemberQueryBean
     * @return RestResult<TenantMemberEbo>
     */
    public RestResult<TenantMemberEbo> executeForOneSync(String authToken, String deviceToken, String locale, TenantMemberQueryBean filter, Ids traceIds) {
        // Using the entity class as the result type decodes one TenantMemberEbo instead of a page.
        return executeSync(authToken, deviceToken, locale, filter, TenantMemberEbo.class, traceIds);
    }

    /**
     * execute for one query result
     * @param callback OkHttpApiCallback
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantMemberQueryBean
     * @return CallWrapper
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<TenantMemberEbo> callback, String authToken, String deviceToken, String locale, TenantMemberQueryBean filter, Ids traceIds) {
        return executeAsync(callback, authToken, deviceToken, locale, filter, TenantMemberEbo.class, traceIds);
    }

    /**
     * execute the filter for multiple query results
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantMemberQueryBean
     * @return RestResult<Page<TenantMemberEbo>>
     */
    public RestResult<Page<TenantMemberEbo>> executeSync(String authToken, String deviceToken, String locale, TenantMemberQueryBean filter, Ids traceIds) {
        // The anonymous TypeReference preserves the generic page type for Jackson deserialization.
        return executeSync(authToken, deviceToken, locale, filter, new TypeReference<Page<TenantMemberEbo>>(){}, traceIds);
    }

    /**
     * execute the filter for multiple query results
     * @param callback OkHttpApiCallback<Page<TenantMemberEbo>>
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantMemberQueryBean
     * @return CallWrapper
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<TenantMemberEbo>> callback, String authToken, String deviceToken, String locale, TenantMemberQueryBean filter, Ids traceIds) {
        return executeAsync(callback, authToken, deviceToken, locale, filter, new TypeReference<Page<TenantMemberEbo>>(){}, traceIds);
    }

    /**
     * query the filter for multiple query results
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantMemberQueryBean
     * @return RestResult<Page<TenantMemberEbo>>
     */
    public RestResult<Page<TenantMemberEbo>> querySync(String authToken, String deviceToken, String locale, TenantMemberQueryBean filter, Ids traceIds) {
        // This is identical to executeSync; both names map to the same request.
        return executeSync(authToken, deviceToken, locale, filter, new TypeReference<Page<TenantMemberEbo>>(){}, traceIds);
    }

    /**
     * query the filter for multiple query results
     * @param callback OkHttpApiCallback<Page<TenantMemberEbo>>
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantMemberQueryBean
     * @return CallWrapper
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<TenantMemberEbo>> callback, String authToken, String deviceToken, String locale, TenantMemberQueryBean filter, Ids traceIds) {
        return executeAsync(callback, authToken, deviceToken, locale, filter, new TypeReference<Page<TenantMemberEbo>>(){}, traceIds);
    }


    // Every call throws UnsupportedOperationException, so callers must not invoke it.
    public RestResult<UploadFileInfo> uploadDispUserPhoto(Uri sourceUri, Ids traceIds) {
        throw new UnsupportedOperationException("TBD");
    }

    // This always throws, so no photo path is ever returned.
    public String getDispUserPhotoPath(String authToken, TenantMemberEbo keys) {
        throw new UnsupportedOperationException("TBD");
    }

    // This always throws UnsupportedOperationException before any RestException could occur.
    public File downloadDispUserPhoto(String authToken, TenantMemberEbo keys, Ids traceIds) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

}
