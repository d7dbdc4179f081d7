/*
 * Client-side REST wrapper for client error message records. It reads the service code and web
 * paths from Android string resources for the SdtRsc base and turns a record's key into a URL
 * segment. Its typed sync and async calls pass the base either the single-record class or a Page
 * type token, which picks how the response is decoded. The extra endpoints build a path from owner
 * type, owner id and an action or list name, then send the request through the base's OkHttp
 * client.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.ClientErrorMessageEbo;
import com.belvalia.bdd.api.android.data.ClientErrorMessageQueryBean;
import com.belvalia.bdd.api.android.data.ClientErrorMessageReportErrorArgData;
import com.belvalia.bdd.api.android.data.ClientErrorStatsQueryBean;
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

/**
 * Both type parameters and their Class objects go to the base, which uses them for the generic
 * calls that take no explicit result type.
 */
public class ClientErrorMessageCoreRsc extends SdtRsc<ClientErrorMessageEbo, ClientErrorMessageQueryBean> {

    public ClientErrorMessageCoreRsc(Context context) {
        super(context, ClientErrorMessageEbo.class, ClientErrorMessageQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from resources on each call, so no copy is kept in a field and the value follows
        // the app's resource configuration.
        return context.getString(R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ClientErrorMessageEbo dto) {
        if (dto == null) {
            return "";
        }

        return (dto.logOid == null ? 0 : dto.logOid.intValue()) + "/";
    }

    /**
     * Passing the plain Class makes the base decode the response as one record rather than a page.
     */
    public RestResult<ClientErrorMessageEbo> executeForOneSync(String pathOwnerType, String pathOwnerId, String pathActionCode, ClientErrorMessageQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, ClientErrorMessageEbo.class, pathValues);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ClientErrorMessageEbo> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, ClientErrorMessageQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, ClientErrorMessageEbo.class, pathValues);
    }

    /**
     * The anonymous TypeReference subclass keeps Page<ClientErrorMessageEbo> readable at runtime
     * despite erasure, so Jackson can build the page with typed elements.
     */
    public RestResult<Page<ClientErrorMessageEbo>> executeSync(String pathOwnerType, String pathOwnerId, String pathActionCode, ClientErrorMessageQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<ClientErrorMessageEbo>>() {}, pathValues);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ClientErrorMessageEbo>> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, ClientErrorMessageQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<ClientErrorMessageEbo>>() {}, pathValues);
    }

    /**
     * Sends exactly the same request as executeSync with the same arguments; the two names give
     * callers a query-style and an execute-style entry point.
     */
    public RestResult<Page<ClientErrorMessageEbo>> querySync(String pathOwnerType, String pathOwnerId, String pathActionCode, ClientErrorMessageQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<ClientErrorMessageEbo>>() {}, pathValues);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ClientErrorMessageEbo>> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, ClientErrorMessageQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<ClientErrorMessageEbo>>() {}, pathValues);
    }
    /**
     * PUT to the owner path plus "reportError", with arg as the JSON body; Void.class means no
     * result object is decoded.
     */
    public RestResult<Void> reportErrorSync(String pathOwnerType, String pathOwnerId, ClientErrorMessageReportErrorArgData arg, Ids pathValues) {
        String resourcePath = makeResourcePath(pathOwnerType, pathOwnerId, "reportError");
        return getOkHttpClient().put(resourcePath, arg, Void.class, pathValues);
    }

    /**
     * Delegates to the base list helper under the name "statss", with searchBean as the filter and
     * sortType for ordering. Each result pairs a String label with an Integer value. Unlike the
     * other calls, it declares a checked Exception, so callers must handle it.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getStatsList(String pathOwnerType,
                                                                                 String pathOwnerId,
                                                                                 ClientErrorStatsQueryBean searchBean,
                                                                                 SortTypeEnum sortType,
                                                                                 Ids pathValues) throws Exception {
        return getFkListSync(pathOwnerType, pathOwnerId, "statss", searchBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, pathValues);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestStatsList(String pathOwnerType,
                                                                                     String pathOwnerId,
                                                                                     SortTypeEnum sortType,
                                                                                     String filterString,
                                                                                     Ids pathValues) {
        // The suggest path carries sortType and filterString, so this call sends no request body.
        String resourcePath = makeSuggestPath(pathOwnerType, pathOwnerId, "statss", sortType, filterString);
        // Declared as a raw TypeReference, so the compiler does not match it against the List
        // return type; the anonymous subclass still carries the full generic type for decoding.
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        // A GET request, unlike the PUT used by the other custom endpoints in this class.
        return getOkHttpClient().get(resourcePath, typeReference, pathValues);
    }
}
