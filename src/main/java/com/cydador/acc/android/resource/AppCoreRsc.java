/*
 * Typed client for app records on top of SdtRsc, bound to AppEbo and AppQueryBean. It takes the
 * system code and dweb paths from string resources and builds a primary-key path segment from
 * appCode. Query and execute calls come in Sync and Async pairs. They differ only in whether a
 * Page or a single AppEbo is expected, chosen by passing a TypeReference or a class. Record
 * actions such as add, the delete marks, the switches and renew each PUT the given AppEbo to a
 * path named after the action and read back an AppEbo.
 */
package com.cydador.acc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.acc.R;
import com.cydador.acc.android.data.AppEbo;
import com.cydador.acc.android.data.AppFetchAppIconUrlArgData;
import com.cydador.acc.android.data.AppGetFromCacheArgData;
import com.cydador.acc.android.data.AppQueryBean;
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

public class AppCoreRsc extends SdtRsc<AppEbo, AppQueryBean> {
    public AppCoreRsc(Context context) {
        super(context, AppEbo.class, AppQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale; under Turkish rules,
        // for example, i would otherwise become a dotted capital I.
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
    protected String pkToPath(AppEbo ebo) {
        // A null record yields an empty segment instead of failing.
        if (ebo == null)
            return "";

        // The segment is appCode plus a trailing slash: appCode A1 gives A1/, and a null appCode
        // gives just /.
        return new StringBuilder()
                .append(ebo.appCode != null ? ebo.appCode : "")
                .append("/")
                .toString();
    }

    public RestResult<AppEbo> executeForOneSync(String funcCode, String pageId, String key, AppQueryBean queryBean,
            Ids ids) {
        // Passing AppEbo.class asks the inherited executeSync for a single record instead of a
        // page.
        return executeSync(funcCode, pageId, key, queryBean, AppEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<AppEbo> callback, String funcCode, String pageId,
            String key, AppQueryBean queryBean, Ids ids) {
        return executeAsync(callback, funcCode, pageId, key, queryBean, AppEbo.class, ids);
    }

    public RestResult<Page<AppEbo>> executeSync(String funcCode, String pageId, String key, AppQueryBean queryBean,
            Ids ids) {
        // The anonymous TypeReference carries Page<AppEbo> past type erasure, so the result
        // deserializes as a page of records.
        return executeSync(funcCode, pageId, key, queryBean, new TypeReference<Page<AppEbo>>() {
        }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<AppEbo>> callback, String funcCode, String pageId,
            String key, AppQueryBean queryBean, Ids ids) {
        return executeAsync(callback, funcCode, pageId, key, queryBean, new TypeReference<Page<AppEbo>>() {
        }, ids);
    }

    public RestResult<Page<AppEbo>> querySync(String funcCode, String pageId, String key, AppQueryBean queryBean,
            Ids ids) {
        // Calls the same inherited executeSync as executeSync above, so a query and an execute
        // with equal arguments send the same request.
        return executeSync(funcCode, pageId, key, queryBean, new TypeReference<Page<AppEbo>>() {
        }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<AppEbo>> callback, String funcCode, String pageId,
            String key, AppQueryBean queryBean, Ids ids) {
        return executeAsync(callback, funcCode, pageId, key, queryBean, new TypeReference<Page<AppEbo>>() {
        }, ids);
    }

    public RestResult<AppEbo> markDeleteSync(String funcCode, String pageId, AppEbo pk, Ids ids) {
        // pk is used both to build the path and as the PUT body.
        String path = makeResourcePath(funcCode, pageId, "markDelete", pk);
        return getOkHttpClient().put(path, pk, AppEbo.class, ids);
    }

    public RestResult<AppEbo> markUndeleteSync(String funcCode, String pageId, AppEbo pk, Ids ids) {
        String path = makeResourcePath(funcCode, pageId, "markUndelete", pk);
        return getOkHttpClient().put(path, pk, AppEbo.class, ids);
    }

    public RestResult<AppEbo> addSync(String funcCode, String pageId, AppEbo pk, Ids ids) {
        String path = makeResourcePath(funcCode, pageId, "add", pk);
        return getOkHttpClient().put(path, pk, AppEbo.class, ids);
    }

    public RestResult<String> fetchAppIconUrlSync(String funcCode, String pageId,
            AppFetchAppIconUrlArgData fetchAppIconUrlData, Ids ids) {
        // Uses the makeResourcePath overload that takes no record, and the reply deserializes as a
        // plain String.
        String path = makeResourcePath(funcCode, pageId, "fetchAppIconUrl");
        return getOkHttpClient().put(path, fetchAppIconUrlData, String.class, ids);
    }

    public RestResult<AppEbo> appSwitchOnSync(String funcCode, String pageId, AppEbo pk, Ids ids) {
        // appSwitchOn, appSwitchOff, appSwitchTest and appReNew share this shape and differ only
        // in the action name in the path.
        String path = makeResourcePath(funcCode, pageId, "appSwitchOn", pk);
        return getOkHttpClient().put(path, pk, AppEbo.class, ids);
    }
    
    public RestResult<AppEbo> appSwitchOffSync(String funcCode, String pageId, AppEbo pk, Ids ids) {
        String path = makeResourcePath(funcCode, pageId, "appSwitchOff", pk);
        return getOkHttpClient().put(path, pk, AppEbo.class, ids);
    }    
    
    public RestResult<AppEbo> appSwitchTestSync(String funcCode, String pageId, AppEbo pk, Ids ids) {
        String path = makeResourcePath(funcCode, pageId, "appSwitchTest", pk);
        return getOkHttpClient().put(path, pk, AppEbo.class, ids);
    }
    
    public RestResult<AppEbo> appReNewSync(String funcCode, String pageId, AppEbo pk, Ids ids) {
        String path = makeResourcePath(funcCode, pageId, "appReNew", pk);
        return getOkHttpClient().put(path, pk, AppEbo.class, ids);
    }    
    
    public RestResult<AppEbo> getFromCacheSync(String funcCode, String pageId, AppGetFromCacheArgData getFromCacheData, Ids ids) {
        // As with fetchAppIconUrl, the argument object rather than an AppEbo is the body, and the
        // response is read as one AppEbo.
        String path = makeResourcePath(funcCode, pageId, "getFromCache");
        return getOkHttpClient().put(path, getFromCacheData, AppEbo.class, ids);
    }    

    public RestResult<UploadFileInfo> uploadAppIcon(Uri fileUri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getAppIconPath(String tenantId, AppEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadAppIcon(String tenantId, AppEbo ebo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    public RestResult<UploadFileInfo> uploadAppSvgIcon(Uri fileUri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getAppSvgIconPath(String tenantId, AppEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadAppSvgIcon(String tenantId, AppEbo ebo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

}
