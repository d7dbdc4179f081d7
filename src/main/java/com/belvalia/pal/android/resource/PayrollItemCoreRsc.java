/*
 * Connects payroll item records to the PAL REST service. Service code and paths come from string
 * resources, the item's numeric id becomes a path segment, and the generic execute and query calls
 * are narrowed to item types. Named actions build a path with makeResourcePath from the category
 * action code, type and action name, then send a PUT. Accounting choices are fetched in two ways:
 * a full foreign-key list through the inherited helper, or a suggestion list filtered by a search
 * string through a GET.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.AccountingQueryBean;
import com.belvalia.pal.android.data.PayrollItemEbo;
import com.belvalia.pal.android.data.PayrollItemQueryBean;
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

public class PayrollItemCoreRsc extends SdtRsc<PayrollItemEbo, PayrollItemQueryBean> {
    public PayrollItemCoreRsc(Context context) {
        super(context, PayrollItemEbo.class, PayrollItemQueryBean.class);
    }

    /**
     * Locale.US keeps the uppercased code independent of the device language.
     */
    protected String getSystemCode() {
        return context.getString(com.belvalia.pal.R.string.pal_service_name).toUpperCase(Locale.US);
    }

    protected String getRestDwebPath() {
       return context.getString(com.belvalia.pal.R.string.pal_rest_dweb_path);
    }

    protected String getServiceDwebContextPath() {
       return context.getString(com.belvalia.pal.R.string.pal_service_dweb_context_path);
    }

    /**
     * An itemOid of 7 gives "7/", a null itemOid gives "0/", and a null record gives an empty
     * string.
     */
    protected String pkToPath(com.belvalia.pal.android.data.PayrollItemEbo ebo) {
        if(ebo == null)
            return "";
        StringBuilder sb = new StringBuilder();
        sb.append((ebo.itemOid != null ? ebo.itemOid.intValue() : 0)).append("/");
        return sb.toString();
    }

    /**
     * The entity class as response type yields one item instead of a page.
     */
    public RestResult<com.belvalia.pal.android.data.PayrollItemEbo> executeForOneSync(String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.PayrollItemQueryBean requestBody, Ids ids) {
        return executeSync(packageZ, resourceZ, pageId, requestBody, com.belvalia.pal.android.data.PayrollItemEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<com.belvalia.pal.android.data.PayrollItemEbo> callback, String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.PayrollItemQueryBean requestBody, Ids ids) {
        return executeAsync(callback, packageZ, resourceZ, pageId, requestBody, com.belvalia.pal.android.data.PayrollItemEbo.class, ids);
    }

    /**
     * The TypeReference keeps Page<PayrollItemEbo> available at runtime for reading the reply.
     */
    public RestResult<Page<com.belvalia.pal.android.data.PayrollItemEbo>> executeSync(String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.PayrollItemQueryBean requestBody, Ids ids) {
        return executeSync(packageZ, resourceZ, pageId, requestBody, new TypeReference<Page<com.belvalia.pal.android.data.PayrollItemEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<com.belvalia.pal.android.data.PayrollItemEbo>> callback, String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.PayrollItemQueryBean requestBody, Ids ids) {
        return executeAsync(callback, packageZ, resourceZ, pageId, requestBody, new TypeReference<Page<com.belvalia.pal.android.data.PayrollItemEbo>>(){}, ids);
    }

    /**
     * Makes the same base call with the same arguments as executeSync above.
     */
    public RestResult<Page<com.belvalia.pal.android.data.PayrollItemEbo>> querySync(String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.PayrollItemQueryBean requestBody, Ids ids) {
        return executeSync(packageZ, resourceZ, pageId, requestBody, new TypeReference<Page<com.belvalia.pal.android.data.PayrollItemEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<com.belvalia.pal.android.data.PayrollItemEbo>> callback, String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.PayrollItemQueryBean requestBody, Ids ids) {
        return executeAsync(callback, packageZ, resourceZ, pageId, requestBody, new TypeReference<Page<com.belvalia.pal.android.data.PayrollItemEbo>>(){}, ids);
    }

    /**
     * The record goes both into the path builder and into the PUT body, and the reply is read as
     * an item.
     */
    public RestResult<com.belvalia.pal.android.data.PayrollItemEbo> deleteOrMarkDeleteSync(String categoryActCode, String type, com.belvalia.pal.android.data.PayrollItemEbo ebo, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "deleteOrMarkDelete", ebo);
        return getOkHttpClient().put(path, ebo, com.belvalia.pal.android.data.PayrollItemEbo.class, ids);
    }

    /**
     * Takes separate argument data instead of a record and passes no record to the path builder.
     */
    public RestResult<com.belvalia.pal.android.data.PayrollItemEbo> createOrUnmarkDeleteSync(String categoryActCode, String type, com.belvalia.pal.android.data.PayrollItemCreateOrUnmarkDeleteArgData requestBody, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "createOrUnmarkDelete");
        return getOkHttpClient().put(path, requestBody, com.belvalia.pal.android.data.PayrollItemEbo.class, ids);
    }

    /**
     * Returns a calculation check result rather than an item.
     */
    public RestResult<com.belvalia.pal.android.data.CalculationCheckResultData> checkVariablesSync(String categoryActCode, String type, com.belvalia.pal.android.data.PayrollItemCheckVariablesArgData requestBody, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "checkVariables");
        return getOkHttpClient().put(path, requestBody, com.belvalia.pal.android.data.CalculationCheckResultData.class, ids);
    }

    /**
     * Delegates to the inherited foreign-key list helper with the fixed name "accountings", where
     * each entry pairs a String label with an Integer value. The method is declared to throw
     * Exception, so callers must catch or propagate it.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAccountingList(String categoryActCode, String type, AccountingQueryBean requestBody, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(categoryActCode, type, "accountings", requestBody, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Builds a suggest path that carries the sort type and search string, then reads the reply
     * with a bodyless GET. It uses the same "accountings" name and label-value shape as
     * getAccountingList.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestAccountingList(String categoryActCode, String type, SortTypeEnum sortType, String searchString, Ids ids) {
        String path = makeSuggestPath(categoryActCode, type, "accountings", sortType, searchString);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
}
