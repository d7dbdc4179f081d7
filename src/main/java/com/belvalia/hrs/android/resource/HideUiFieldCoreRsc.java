/*
 * Binds hidden-UI-field records to the shared entity resource base. It supplies the system code
 * and the two service paths from Android string resources, plus the path form of a record key.
 * Every public execute and query method delegates to the inherited generic executeSync or
 * executeAsync. The ForOne variants decode a single record by class, and the others decode a Page
 * of records through a TypeReference. Sync methods return a RestResult directly; async methods
 * take a callback and return a CallWrapper.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.HideUiFieldEbo;
import com.belvalia.hrs.android.data.HideUiFieldQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class HideUiFieldCoreRsc extends SdtRsc<HideUiFieldEbo, HideUiFieldQueryBean> {
    public HideUiFieldCoreRsc(Context context) {
        super(context, HideUiFieldEbo.class, HideUiFieldQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the code stable under locales with special case rules,
        // such as the Turkish dotted i.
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
    protected String pkToPath(HideUiFieldEbo k) {
        if (null == k)
            return "";

        StringBuilder path = new StringBuilder();
        // dataOid is numeric, and null becomes 0: key 7 gives "7/" and a missing key gives "0/". A
        // null record returns "".
        int pk = null == k.dataOid ? 0 : k.dataOid;
        path.append(pk).append("/");
        return path.toString();
    }

    /**
     * Passing the entity class makes the parent decode the response as one record rather than a
     * page.
     */
    public RestResult<HideUiFieldEbo> executeForOneSync(String adoptedFuncCd, String functionCd,
            String pageId, HideUiFieldQueryBean criteria, Ids ids) {
        return executeSync(adoptedFuncCd, functionCd, pageId, criteria, HideUiFieldEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<HideUiFieldEbo> callback, String adoptedFuncCd, String functionCd,
            String pageId, HideUiFieldQueryBean criteria, Ids ids) {
        return executeAsync(callback, adoptedFuncCd, functionCd, pageId, criteria, HideUiFieldEbo.class, ids);
    }
    
    /**
     * Decodes a Page of records. The anonymous TypeReference subclass preserves the generic type
     * for the JSON mapper.
     */
    public RestResult<Page<HideUiFieldEbo>> executeSync(String adoptedFuncCd, String functionCd,
            String pageId, HideUiFieldQueryBean criteria, Ids ids) {
        return executeSync(adoptedFuncCd, functionCd, pageId, criteria, new TypeReference<Page<HideUiFieldEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<HideUiFieldEbo>> callback, String adoptedFuncCd, String functionCd,
            String pageId, HideUiFieldQueryBean criteria, Ids ids) {
        return executeAsync(callback, adoptedFuncCd, functionCd, pageId, criteria, new TypeReference<Page<HideUiFieldEbo>>() {}, ids);
    }

    public RestResult<Page<HideUiFieldEbo>> querySync(String adoptedFuncCd, String functionCd,
            String pageId, HideUiFieldQueryBean criteria, Ids ids) {
        // Sends exactly the same request as executeSync, so both names return identical results.
        return executeSync(adoptedFuncCd, functionCd, pageId, criteria, new TypeReference<Page<HideUiFieldEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<HideUiFieldEbo>> callback, String adoptedFuncCd, String functionCd,
            String pageId, HideUiFieldQueryBean criteria, Ids ids) {
        // Mirrors queryAsync onto executeAsync with the same arguments; the callback receives the
        // decoded page.
        return executeAsync(callback, adoptedFuncCd, functionCd, pageId, criteria, new TypeReference<Page<HideUiFieldEbo>>() {}, ids);
    }


}
