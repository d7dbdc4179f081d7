/*
 * Client-side REST wrapper for client error statistics records. It supplies the SdtRsc base with
 * the service code and paths from resources, maps statOid to a URL segment, and offers single,
 * paged and query calls in sync and async forms. Two extra PUT endpoints address actions under an
 * owner path: one sends a list of stat ids and returns matching records, and the other triggers a
 * calculation without a body.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.ClientErrorStatsEbo;
import com.belvalia.bdd.api.android.data.ClientErrorStatsListByStatIdsArgData;
import com.belvalia.bdd.api.android.data.ClientErrorStatsQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ClientErrorStatsCoreRsc extends SdtRsc<ClientErrorStatsEbo, ClientErrorStatsQueryBean> {

    public ClientErrorStatsCoreRsc(Context context) {
        super(context, ClientErrorStatsEbo.class, ClientErrorStatsQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercased code independent of the device's default locale.
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ClientErrorStatsEbo dto) {
        if (dto == null) {
            return "";
        }

        return (dto.statOid == null ? 0 : dto.statOid.intValue()) + "/";
    }

    /**
     * Uses the plain record class, so the response is decoded as one statistics record.
     */
    public RestResult<ClientErrorStatsEbo> executeForOneSync(String pathOwnerType, String pathOwnerId, String pathActionCode, ClientErrorStatsQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, ClientErrorStatsEbo.class, pathValues);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ClientErrorStatsEbo> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, ClientErrorStatsQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, ClientErrorStatsEbo.class, pathValues);
    }

    /**
     * The TypeReference subclass keeps the Page element type for Jackson at runtime.
     */
    public RestResult<Page<ClientErrorStatsEbo>> executeSync(String pathOwnerType, String pathOwnerId, String pathActionCode, ClientErrorStatsQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<ClientErrorStatsEbo>>() {}, pathValues);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ClientErrorStatsEbo>> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, ClientErrorStatsQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<ClientErrorStatsEbo>>() {}, pathValues);
    }

    /**
     * The same request as executeSync; only the name differs.
     */
    public RestResult<Page<ClientErrorStatsEbo>> querySync(String pathOwnerType, String pathOwnerId, String pathActionCode, ClientErrorStatsQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<ClientErrorStatsEbo>>() {}, pathValues);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ClientErrorStatsEbo>> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, ClientErrorStatsQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<ClientErrorStatsEbo>>() {}, pathValues);
    }
    /**
     * PUT to "listByStatIds" with arg as the body, decoding a plain List rather than a Page, so
     * paging fields are not expected in the response.
     */
    public RestResult<List<ClientErrorStatsEbo>> listByStatIdsSync(String pathOwnerType, String pathOwnerId, ClientErrorStatsListByStatIdsArgData arg, Ids pathValues) {
        String resourcePath = makeResourcePath(pathOwnerType, pathOwnerId, "listByStatIds");
        return getOkHttpClient().put(resourcePath, arg, new TypeReference<List<ClientErrorStatsEbo>>(){}, pathValues);
    }
    /**
     * PUT to "calculate" with a null body, so the action name in the path is the only input apart
     * from owner and path values; no result is decoded.
     */
    public RestResult<Void> calculateSync(String pathOwnerType, String pathOwnerId, Ids pathValues) {
        String resourcePath = makeResourcePath(pathOwnerType, pathOwnerId, "calculate");
        return getOkHttpClient().put(resourcePath, null, Void.class, pathValues);
    }
}
