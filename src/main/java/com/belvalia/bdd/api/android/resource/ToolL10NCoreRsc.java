/*
 * Client for the remote tool localization resource, built on the inherited SdtRsc request
 * machinery. The overrides supply the upper-cased service name and two path pieces from Android
 * string resources, and pkToPath turns an entity's key into path segments. Each public wrapper
 * fixes the reply shape (one ToolL10NEbo, a Page of them, label/value pairs or no payload) and
 * hands the request to an inherited helper or the shared OkHttp client. Action methods build their
 * path with makeResourcePath and send a PUT, while the photo methods pass the fixed name appPhotos
 * to the inherited file helpers.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.ToolL10NEbo;
import com.belvalia.bdd.api.android.data.ToolL10NQueryBean;
import com.belvalia.bdd.api.android.data.ToolL10NUpdateToolL10NArgData;
import com.belvalia.bdd.api.android.data.ToolQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ToolL10NCoreRsc extends SdtRsc<ToolL10NEbo, ToolL10NQueryBean> {
    public ToolL10NCoreRsc(Context context) {
        super(context, ToolL10NEbo.class, ToolL10NQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the result the same whatever the device language is; under a Turkish
        // locale a lowercase i would otherwise become a dotted capital.
        return context.getString(R.string.bdd_service_name).toUpperCase(
                Locale.US);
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
    protected String pkToPath(ToolL10NEbo obj) {
        // A null entity yields an empty segment instead of an exception.
        if (obj == null)
            return "";

        StringBuilder sb = new StringBuilder();

        // The key is the app code then the locale value, each followed by a slash: appCode ABC and
        // localeVal 3 give ABC/3/. A null app code leaves its segment empty, giving /3/.
        sb.append(obj.appCode != null ? obj.appCode : "").append("/");
        // A null locale value is written as 0, so appCode ABC with no locale value gives ABC/0/.
        sb.append(obj.localeVal != null ? obj.localeVal : 0).append("/");

        return sb.toString();
    }

    /**
     * Passing the class object makes the inherited overload parse the reply as a single entity
     * rather than a page.
     */
    public RestResult<ToolL10NEbo> executeForOneSync(String user,
                                                     String password,
                                                     String resourceName,
                                                     ToolL10NQueryBean queryBean,
                                                     Ids params) {
        return executeSync(user, password,
                           resourceName, queryBean,
                           ToolL10NEbo.class, params);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ToolL10NEbo> callback,
                                          String user,
                                          String password,
                                          String resourceName,
                                          ToolL10NQueryBean queryBean,
                                          Ids params) {
        return executeAsync(callback,
                            user, password,
                            resourceName, queryBean,
                            ToolL10NEbo.class, params);
    }

    /**
     * This call resolves to the inherited six-argument overload, not to itself. The anonymous
     * TypeReference subclass keeps the full Page<ToolL10NEbo> type, which a class literal cannot
     * express.
     */
    public RestResult<Page<ToolL10NEbo>> executeSync(String user,
                                                     String password,
                                                     String resourceName,
                                                     ToolL10NQueryBean data,
                                                     Ids params) {
        return executeSync(user, password,
                           resourceName, data,
                           new TypeReference<Page<ToolL10NEbo>>() {},
                           params);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ToolL10NEbo>> callback,
                                    String user,
                                    String password,
                                    String resourceName,
                                    ToolL10NQueryBean data,
                                    Ids params) {
        return executeAsync(callback,
                            user, password,
                            resourceName, data,
                            new TypeReference<Page<ToolL10NEbo>>(){},
                            params);
    }

    /**
     * Sends exactly the same request as executeSync above.
     */
    public RestResult<Page<ToolL10NEbo>> querySync(String user,
                                                   String password,
                                                   String resourceName,
                                                   ToolL10NQueryBean data,
                                                   Ids params) {
        return executeSync(user, password,
                           resourceName, data,
                           new TypeReference<Page<ToolL10NEbo>>() {}, params);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ToolL10NEbo>> callback,
                                  String user,
                                  String password,
                                  String resourceName,
                                  ToolL10NQueryBean data,
                                  Ids params) {
        return executeAsync(callback,
                            user, password,
                            resourceName, data,
                            new TypeReference<Page<ToolL10NEbo>>(){},
                            params);
    }

    /**
     * Migrate ACC_APP_L10N entries into TOOL_L10N entries
     */
    public RestResult<Void> migrateFromAccAppL10NSync(String user,
                                                      String password,
                                                      Ids params) {
        // The path is built from the credentials and the action name.
        String resourcePath = makeResourcePath(user, password, "migrateFromAccAppL10N");

        // The PUT carries no body, and the Void result type means the reply has no payload.
        return getOkHttpClient().put(resourcePath, null, Void.class, params);
    }

    /**
     * Update the localized values
     */
    public RestResult<Void> updateToolL10NSync(String user,
                                               String password,
                                               ToolL10NUpdateToolL10NArgData data,
                                               Ids params) {
        String resourcePath = makeResourcePath(user, password, "updateToolL10N");

        // The update data goes as the PUT body.
        return getOkHttpClient().put(resourcePath, data, Void.class, params);
    }

    public RestResult<UploadFileInfo>
    uploadAppPhotos(Uri uri, Ids params) {
        return uploadFile(uri, "appPhotos", params);
    }

    public File
    downloadAppPhotos(String parentResourcePath,
                      ToolL10NEbo obj,
                      Ids params) throws RestException {
        // Unlike the other calls here, failures surface as a thrown RestException rather than
        // inside a RestResult.
        return downloadFile(parentResourcePath, "appPhotos", obj, params);
    }

    public String
    getAppPhotosPath(String parentResourcePath,
                     ToolL10NEbo obj,
                     ImageSizeEnum imageSize) {
        // Returns only a path string for the chosen image size.
        return makeImageDownloadPath(parentResourcePath, "appPhotos", obj, imageSize);
    }

    public RestResult<List<LabelValueBean<String, String>>>
    getToolList(String user, String password, ToolQueryBean queryBean,
                SortTypeEnum orderBy, Ids params) throws Exception {
        // Asks the inherited foreign-key helper for the tools list, filtered by queryBean and
        // sorted by orderBy.
        return getFkListSync(user, password, "tools", queryBean, orderBy,
                             new TypeReference<List<LabelValueBean<String, String>>>() {}, params);
    }

    public RestResult<List<LabelValueBean<String, String>>>
    suggestToolList(String user, String password,
                    SortTypeEnum orderBy, String query, Ids params) {
        // The sort order and query text are built into the path itself, so the GET below needs no
        // body.
        String resourcePath = makeSuggestPath(user, password, "tools", orderBy, query);

        TypeReference<List<LabelValueBean<String, String>>> typeRef =
                new TypeReference<List<LabelValueBean<String, String>>>() {};

        // The TypeReference keeps the generic list type, so each entry is read as a LabelValueBean
        // of two strings.
        return getOkHttpClient().get(resourcePath, typeRef, params);
    }
}
