/*
 * REST client for cash flow records, built on SdtRsc with CashFlowEbo as the entity and
 * CashFlowQueryBean as the query. The three path hooks read the service name, REST path and
 * context path from string resources, and pkToPath turns a record's flowOidEnc into a path
 * segment. The other methods wrap the inherited executeSync and executeAsync and choose what the
 * response is read as: one CashFlowEbo or a Page of them. Out-account, in-account, account and
 * category lookups each come in two forms: a list filtered by a query bean through getFkListSync,
 * and a keyword suggestion sent as a GET to a path from makeSuggestPath.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.belvalia.fck.android.data.FlowAccountQueryBean;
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

public class CashFlowCoreRsc extends SdtRsc<CashFlowEbo,CashFlowQueryBean> {
    public CashFlowCoreRsc(Context context)
    {
        super(context, CashFlowEbo.class, CashFlowQueryBean.class);
    }

    /**
     * Uppercases with Locale.US so the code stays the same under locales with other case rules,
     * such as Turkish dotted i.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(com.belvalia.fck.R.string.fck_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.fck.R.string.fck_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.fck.R.string.fck_service_dweb_context_path);
    }

    /**
     * A null entity gives an empty segment and a null flowOidEnc becomes 0, so a record without a
     * key gives "0/" and one with flowOidEnc 42 gives "42/".
     */
    @Override
    protected String pkToPath(CashFlowEbo ebo)
    {
        if (ebo == null) {
            return "";
        }
        return  (
(ebo.flowOidEnc != null? ebo.flowOidEnc: 0) + "/"
)
        ;
    }

    
    /**
     * Passes the class literal so the response is read as one CashFlowEbo, unlike executeSync
     * below, which expects a Page.
     */
    public RestResult<CashFlowEbo> executeForOneSync(String ownerPath, String gPath, String _action, CashFlowQueryBean cashFlowQueryBean, Ids ids) {
        return executeSync(ownerPath, gPath, _action, cashFlowQueryBean, CashFlowEbo.class, ids);
    }
    
    /**
     * Asynchronous form of executeForOneSync; the callback receives a single CashFlowEbo, and the
     * CallWrapper from executeAsync is returned to the caller.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<CashFlowEbo> callback, String ownerPath, String gPath, String _action, CashFlowQueryBean cashFlowQueryBean, Ids ids) {
        return executeAsync(callback, ownerPath, gPath, _action, cashFlowQueryBean, CashFlowEbo.class, ids);
    }

    
    /**
     * The anonymous TypeReference subclass keeps the generic type Page<CashFlowEbo> at run time,
     * which a class literal cannot carry.
     */
    public RestResult<Page<CashFlowEbo>> executeSync(String ownerPath, String gPath, String _action, CashFlowQueryBean cashFlowQueryBean, Ids ids) {
        return executeSync(ownerPath, gPath, _action, cashFlowQueryBean, new TypeReference<Page<CashFlowEbo>>(){}, ids);
    }
    
    public CallWrapper executeAsync(OkHttpApiCallback<Page<CashFlowEbo>> callback, String ownerPath, String gPath, String _action, CashFlowQueryBean cashFlowQueryBean, Ids ids) {
        return executeAsync(callback, ownerPath, gPath, _action, cashFlowQueryBean, new TypeReference<Page<CashFlowEbo>>(){}, ids);
    }

    
    /**
     * Sends exactly the same request as executeSync with the same arguments; the two differ only
     * in name.
     */
    public RestResult<Page<CashFlowEbo>> querySync(String ownerPath, String gPath, String _action, CashFlowQueryBean cashFlowQueryBean, Ids ids) {
        return executeSync(ownerPath, gPath, _action, cashFlowQueryBean, new TypeReference<Page<CashFlowEbo>>(){}, ids);
    }
    
    /**
     * Same as executeAsync above, with the page delivered to the callback.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<CashFlowEbo>> callback, String ownerPath, String gPath, String _action, CashFlowQueryBean cashFlowQueryBean, Ids ids) {
        return executeAsync(callback, ownerPath, gPath, _action, cashFlowQueryBean, new TypeReference<Page<CashFlowEbo>>(){}, ids);
    }


    /**
     * The "outAccounts" segment selects the list, filtered by a FlowAccountQueryBean and ordered
     * by sortType; each entry is a LabelValueBean typed String and Integer, and exceptions from
     * getFkListSync pass to the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getOutAccountList(
            String ownerPath, String parentPath,
            FlowAccountQueryBean qb, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(ownerPath, parentPath, "outAccounts", qb, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Builds the path from owner and parent paths, the "outAccounts" segment, sortType and
     * keyword, then sends a GET through the shared OkHttp client; it takes no query bean and
     * declares no checked exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestOutAccountList(String ownerPath, String parentPath, SortTypeEnum sortType, String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(ownerPath, parentPath, "outAccounts", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }

    /**
     * Same as getOutAccountList but for the "inAccounts" segment.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getInAccountList(
            String ownerPath, String parentPath,
            FlowAccountQueryBean qb, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(ownerPath, parentPath, "inAccounts", qb, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Keyword suggestion for the "inAccounts" segment, built like suggestOutAccountList.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestInAccountList(String ownerPath, String parentPath, SortTypeEnum sortType, String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(ownerPath, parentPath, "inAccounts", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }

    /**
     * Same pattern for the "accounts" segment, filtered by a FlowAccountQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAccountList(
            String ownerPath, String parentPath,
            FlowAccountQueryBean qb, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(ownerPath, parentPath, "accounts", qb, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Keyword suggestion for the "accounts" segment.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestAccountList(String ownerPath, String parentPath, SortTypeEnum sortType, String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(ownerPath, parentPath, "accounts", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }

    /**
     * Same pattern for the "categorys" segment, filtered by a CategoryQueryBean instead of a
     * FlowAccountQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList(
            String ownerPath, String parentPath,
            CategoryQueryBean qb, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(ownerPath, parentPath, "categorys", qb, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Keyword suggestion for the "categorys" segment, returning the same String and Integer pairs
     * as the other lookups.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestCategoryList(String ownerPath, String parentPath, SortTypeEnum sortType, String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(ownerPath, parentPath, "categorys", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }

}
