/*
 * Handles IM account type records for the HRS service through the shared entity resource base.
 * Like the other entity resources here, it supplies the system code, the service paths and key
 * formatting, and maps execute and query calls onto the inherited generic senders. Three extra
 * actions issue PUT requests to named actions on a page. Two of them carry no record, so their URL
 * has no key and the body is null. refreshEmpNumSync sends one record both in the URL and in the
 * body and returns the updated record.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.ImAccountTypeEbo;
import com.belvalia.hrs.android.data.ImAccountTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ImAccountTypeCoreRsc extends SdtRsc<ImAccountTypeEbo, ImAccountTypeQueryBean> {
    public ImAccountTypeCoreRsc(Context context) {
        super(context, ImAccountTypeEbo.class, ImAccountTypeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the code is the same on every device locale.
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ImAccountTypeEbo k) {
        if (null == k)
            return "";

        StringBuilder path = new StringBuilder();
        // A missing encoded key falls back to "0", giving "0/". A null record gives an empty
        // segment.
        String pk = null == k.typeOidEnc ? "0" : k.typeOidEnc;
        path.append(pk).append("/");
        return path.toString();
    }

    /**
     * Decodes the response as a single record because the entity class is passed instead of a page
     * type.
     */
    public RestResult<ImAccountTypeEbo> executeForOneSync(String adoptedFuncCd, String functionCd,
            String pageId, ImAccountTypeQueryBean criteria, Ids ids) {
        return executeSync(adoptedFuncCd, functionCd, pageId, criteria, ImAccountTypeEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ImAccountTypeEbo> callback, String adoptedFuncCd, String functionCd,
            String pageId, ImAccountTypeQueryBean criteria, Ids ids) {
        return executeAsync(callback, adoptedFuncCd, functionCd, pageId, criteria, ImAccountTypeEbo.class, ids);
    }
    
    /**
     * Returns a Page of records. querySync makes the identical call.
     */
    public RestResult<Page<ImAccountTypeEbo>> executeSync(String adoptedFuncCd, String functionCd,
            String pageId, ImAccountTypeQueryBean criteria, Ids ids) {
        return executeSync(adoptedFuncCd, functionCd, pageId, criteria, new TypeReference<Page<ImAccountTypeEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ImAccountTypeEbo>> callback, String adoptedFuncCd, String functionCd,
            String pageId, ImAccountTypeQueryBean criteria, Ids ids) {
        return executeAsync(callback, adoptedFuncCd, functionCd, pageId, criteria, new TypeReference<Page<ImAccountTypeEbo>>() {}, ids);
    }

    public RestResult<Page<ImAccountTypeEbo>> querySync(String adoptedFuncCd, String functionCd,
            String pageId, ImAccountTypeQueryBean criteria, Ids ids) {
        return executeSync(adoptedFuncCd, functionCd, pageId, criteria, new TypeReference<Page<ImAccountTypeEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ImAccountTypeEbo>> callback, String adoptedFuncCd, String functionCd,
            String pageId, ImAccountTypeQueryBean criteria, Ids ids) {
        return executeAsync(callback, adoptedFuncCd, functionCd, pageId, criteria, new TypeReference<Page<ImAccountTypeEbo>>() {}, ids);
    }

    /**
     * PUTs to the page's "skip" action with a null body and expects no response content. No record
     * is passed, so the URL carries no key.
     */
    public RestResult<Void> skipSync(String functionCd, String pageId, Ids ids) {
        String uri = makeResourcePath(functionCd, pageId, "skip");

        return getOkHttpClient().put(uri, null, Void.class, ids);
    }

    /**
     * The same record builds the keyed action URL and is sent as the PUT body. The reply is
     * decoded as one record.
     */
    public RestResult<ImAccountTypeEbo> refreshEmpNumSync(String functionCd, String pageId, ImAccountTypeEbo data, Ids ids) {
        String uri = makeResourcePath(functionCd, pageId, "refreshEmpNum", data);

        return getOkHttpClient().put(uri, data, ImAccountTypeEbo.class, ids);
    }

    /**
     * Like skipSync, it sends no record, so the URL has no key and the body is null. Only the
     * action name differs.
     */
    public RestResult<Void> refreshListEmpNumSync(String functionCd, String pageId, Ids ids) {
        String uri = makeResourcePath(functionCd, pageId, "refreshListEmpNum");

        return getOkHttpClient().put(uri, null, Void.class, ids);
    }

}
