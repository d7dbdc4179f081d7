/*
 * REST client for template records on Android, built on SdtRsc. The three resource getters supply
 * the base class with a system code and path strings read from Android string resources. pkToPath
 * turns a template's key and locale into a path segment. The execute and query methods forward to
 * the base class's sync or async calls, passing either the TemplateEbo class for one record or a
 * Page<TemplateEbo> type token for a page. The generate methods build a resource path and send the
 * body with PUT through the base class's OkHttp client.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.TemplateEbo;
import com.belvalia.bdd.api.android.data.TemplateGenerateByArgData;
import com.belvalia.bdd.api.android.data.TemplateQueryBean;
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

public class TemplateCoreRsc extends SdtRsc<TemplateEbo, TemplateQueryBean> {
    public TemplateCoreRsc(Context context) {
        super(context, TemplateEbo.class, TemplateQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the result the same on every device locale; with the
        // Turkish default locale, for example, "i" would become a dotted capital I.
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
    protected String pkToPath(TemplateEbo templateEbo) {
      // A null template gives an empty segment rather than a NullPointerException.
      if (templateEbo == null) {
        return "";
      }
      // A null key becomes an empty string and a null locale becomes 0, so key "abc" with a null
      // locale yields "abc/0/", and both null yield "/0/"; the trailing slash is always present.
      return ((templateEbo.templateKey != null ? templateEbo.templateKey : "")+ "/" + (templateEbo.templateLocale != null ? templateEbo.templateLocale : 0)+ "/");
    }

    /**
     * Passing TemplateEbo.class makes the base call decode the response body as a single record,
     * not a page.
     */
    public RestResult<TemplateEbo> executeForOneSync(String parentServiceKey, String parentPk, String funcName, TemplateQueryBean params, Ids ids) {
        return executeSync(
            parentServiceKey,
            parentPk,
            funcName,
            params,
            TemplateEbo.class,
            ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<TemplateEbo> callback, String parentServiceKey, String parentPk, String funcName, TemplateQueryBean params, Ids ids) {
        return executeAsync(
            callback,
            parentServiceKey,
            parentPk,
            funcName,
            params,
            TemplateEbo.class,
            ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the generic type Page<TemplateEbo> at runtime for
     * Jackson, which a plain Class object cannot express.
     */
    public RestResult<Page<TemplateEbo>> executeSync(String parentServiceKey, String parentPk, String funcName, TemplateQueryBean params, Ids ids) {
        return executeSync(
            parentServiceKey,
            parentPk,
            funcName,
            params,
            new TypeReference<Page<TemplateEbo>>() { },
            ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<TemplateEbo>> callback, String parentServiceKey, String parentPk, String funcName, TemplateQueryBean params, Ids ids) {
        return executeAsync(
            callback,
            parentServiceKey,
            parentPk,
            funcName,
            params,
            new TypeReference<Page<TemplateEbo>>() { },
            ids);
    }

    /**
     * Makes the same base call with the same page type token as executeSync, so the two give the
     * same result for the same arguments.
     */
    public RestResult<Page<TemplateEbo>> querySync(String parentServiceKey, String parentPk, String funcName, TemplateQueryBean params, Ids ids) {
        return executeSync(
            parentServiceKey,
            parentPk,
            funcName,
            params,
            new TypeReference<Page<TemplateEbo>>() { },
            ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<TemplateEbo>> callback, String parentServiceKey, String parentPk, String funcName, TemplateQueryBean params, Ids ids) {
        return executeAsync(
            callback,
            parentServiceKey,
            parentPk,
            funcName,
            params,
            new TypeReference<Page<TemplateEbo>>() { },
            ids);
    }

    public RestResult<TemplateEbo> generateSync(String parentServiceKey, String parentPk, TemplateEbo data, Ids ids) {
        // The template is passed to makeResourcePath together with the "generate" function name,
        // and the same object is then sent as the PUT body.
        String generatePath = makeResourcePath(parentServiceKey, parentPk, "generate", data);
        return getOkHttpClient().put(generatePath, data, TemplateEbo.class, ids);
    }

    public RestResult<Void> generateBySync(String parentServiceKey, String parentPk, TemplateGenerateByArgData data, Ids ids) {
        // Unlike generateSync, no template goes into the path, and Void.class means the response
        // body is not decoded into a value.
        String generateByPath = makeResourcePath(parentServiceKey, parentPk, "generateBy");
        return getOkHttpClient().put(generateByPath, data, Void.class, ids);
    }

    /**
     * This method and the five after it throw UnsupportedOperationException on every call, so no
     * upload, path or download result is ever returned.
     */
    public RestResult<UploadFileInfo> uploadTemplateFile(Uri uri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getTemplateFilePath(String serviceCode, TemplateEbo template) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadTemplateFile(String serviceCode, TemplateEbo template, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    public RestResult<UploadFileInfo> uploadOutputFile(Uri uri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getOutputFilePath(String serviceCode, TemplateEbo template) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadOutputFile(String serviceCode, TemplateEbo template, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
}
