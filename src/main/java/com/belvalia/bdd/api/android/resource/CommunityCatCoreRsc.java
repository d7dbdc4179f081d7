/*
 * Client-side REST wrapper for community category records. It reads the service code and web paths
 * from resources for the SdtRsc base, maps catOid to a URL segment, and offers typed single, paged
 * and query calls in sync and async forms. One extra endpoint lists every category with a PUT that
 * sends no body and decodes a plain list.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.CommunityCatEbo;
import com.belvalia.bdd.api.android.data.CommunityCatQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class CommunityCatCoreRsc extends SdtRsc<CommunityCatEbo, CommunityCatQueryBean> {

    public CommunityCatCoreRsc(Context context) {
        super(context, CommunityCatEbo.class, CommunityCatQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the uppercased service code identical on all device locales.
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
    protected String pkToPath(CommunityCatEbo dto) {
        if (dto == null) {
            return "";
        }

        return (dto.catOid == null ? 0 : dto.catOid.intValue()) + "/";
    }

    /**
     * The plain record class makes the base return a single category.
     */
    public RestResult<CommunityCatEbo> executeForOneSync(String pathOwnerType, String pathOwnerId, String pathActionCode, CommunityCatQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, CommunityCatEbo.class, pathValues);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<CommunityCatEbo> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, CommunityCatQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, CommunityCatEbo.class, pathValues);
    }

    /**
     * The anonymous TypeReference keeps Page<CommunityCatEbo> available at runtime for decoding.
     */
    public RestResult<Page<CommunityCatEbo>> executeSync(String pathOwnerType, String pathOwnerId, String pathActionCode, CommunityCatQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<CommunityCatEbo>>() {}, pathValues);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<CommunityCatEbo>> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, CommunityCatQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<CommunityCatEbo>>() {}, pathValues);
    }

    /**
     * Identical request to executeSync; the query name is kept for callers.
     */
    public RestResult<Page<CommunityCatEbo>> querySync(String pathOwnerType, String pathOwnerId, String pathActionCode, CommunityCatQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<CommunityCatEbo>>() {}, pathValues);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<CommunityCatEbo>> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, CommunityCatQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<CommunityCatEbo>>() {}, pathValues);
    }
    /**
     * PUT to "listAllCat" with a null body. Owner type, owner id and path values shape the URL,
     * and the reply is read as a plain List with no paging wrapper.
     */
    public RestResult<List<CommunityCatEbo>> listAllCatSync(String pathOwnerType, String pathOwnerId, Ids pathValues) {
        String resourcePath = makeResourcePath(pathOwnerType, pathOwnerId, "listAllCat");
        return getOkHttpClient().put(resourcePath, null, new TypeReference<List<CommunityCatEbo>>(){}, pathValues);
    }
    public RestResult<UploadFileInfo> uploadCatPhoto(Uri fileUri, Ids pathValues) {
        throw new UnsupportedOperationException("TBD");
    }
    public String getCatPhotoPath(String pathOwnerType, CommunityCatEbo dto) {
        throw new UnsupportedOperationException("TBD");
    }
    public File downloadCatPhoto(String pathOwnerType, CommunityCatEbo dto, Ids pathValues) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
}
