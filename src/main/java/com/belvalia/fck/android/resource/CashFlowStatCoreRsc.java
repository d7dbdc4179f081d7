/*
 * REST client for cash flow statistics, built on SdtRsc with CashFlowStatEbo as the entity and
 * CashFlowStatQueryBean as the query. The path hooks read the service name, REST path and context
 * path from string resources, and pkToPath keys a record by its typeEnc value. Single-record and
 * paged calls wrap the inherited executeSync and executeAsync and pick the Jackson target type.
 * Account and category lookups come both as lists filtered through getFkListSync and as keyword
 * suggestions sent as a GET to a path from makeSuggestPath.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.CashFlowStatEbo;
import com.belvalia.fck.android.data.CashFlowStatQueryBean;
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

public class CashFlowStatCoreRsc extends SdtRsc<CashFlowStatEbo,CashFlowStatQueryBean> {
    public CashFlowStatCoreRsc(Context context)
    {
        super(context, CashFlowStatEbo.class, CashFlowStatQueryBean.class);
    }

    /**
     * Uppercases with Locale.US so the system code does not depend on the device's default locale.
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
     * The key segment comes from typeEnc rather than an OID field: a null entity gives "", a null
     * typeEnc gives "0/", and typeEnc 3 gives "3/".
     */
    @Override
    protected String pkToPath(CashFlowStatEbo ebo)
    {
        if (ebo == null) {
            return "";
        }
        return  (
(ebo.typeEnc != null? ebo.typeEnc: 0) + "/"
)
        ;
    }

    
    /**
     * Reads the response as one CashFlowStatEbo by passing its class literal.
     */
    public RestResult<CashFlowStatEbo> executeForOneSync(String ownerPath, String gPath, String _action, CashFlowStatQueryBean cashFlowStatQueryBean, Ids ids) {
        return executeSync(ownerPath, gPath, _action, cashFlowStatQueryBean, CashFlowStatEbo.class, ids);
    }
    
    /**
     * Asynchronous single-record call; the callback receives one CashFlowStatEbo, and the
     * CallWrapper from executeAsync is returned.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<CashFlowStatEbo> callback, String ownerPath, String gPath, String _action, CashFlowStatQueryBean cashFlowStatQueryBean, Ids ids) {
        return executeAsync(callback, ownerPath, gPath, _action, cashFlowStatQueryBean, CashFlowStatEbo.class, ids);
    }

    
    /**
     * The TypeReference subclass keeps Page<CashFlowStatEbo> at run time so Jackson can build the
     * page with its typed elements.
     */
    public RestResult<Page<CashFlowStatEbo>> executeSync(String ownerPath, String gPath, String _action, CashFlowStatQueryBean cashFlowStatQueryBean, Ids ids) {
        return executeSync(ownerPath, gPath, _action, cashFlowStatQueryBean, new TypeReference<Page<CashFlowStatEbo>>(){}, ids);
    }
    
    public CallWrapper executeAsync(OkHttpApiCallback<Page<CashFlowStatEbo>> callback, String ownerPath, String gPath, String _action, CashFlowStatQueryBean cashFlowStatQueryBean, Ids ids) {
        return executeAsync(callback, ownerPath, gPath, _action, cashFlowStatQueryBean, new TypeReference<Page<CashFlowStatEbo>>(){}, ids);
    }

    
    /**
     * Identical request to executeSync above; only the method name differs.
     */
    public RestResult<Page<CashFlowStatEbo>> querySync(String ownerPath, String gPath, String _action, CashFlowStatQueryBean cashFlowStatQueryBean, Ids ids) {
        return executeSync(ownerPath, gPath, _action, cashFlowStatQueryBean, new TypeReference<Page<CashFlowStatEbo>>(){}, ids);
    }
    
    /**
     * Identical to executeAsync above, delivering a page of statistics to the callback.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<CashFlowStatEbo>> callback, String ownerPath, String gPath, String _action, CashFlowStatQueryBean cashFlowStatQueryBean, Ids ids) {
        return executeAsync(callback, ownerPath, gPath, _action, cashFlowStatQueryBean, new TypeReference<Page<CashFlowStatEbo>>(){}, ids);
    }


    /**
     * Lists accounts under the "accounts" segment, filtered by a FlowAccountQueryBean; exceptions
     * from getFkListSync reach the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAccountList(
            String ownerPath, String parentPath,
            FlowAccountQueryBean qb, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(ownerPath, parentPath, "accounts", qb, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Suggestion path from owner and parent paths, the "accounts" segment, sortType and keyword,
     * fetched with a GET on the shared OkHttp client.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestAccountList(String ownerPath, String parentPath, SortTypeEnum sortType, String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(ownerPath, parentPath, "accounts", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }

    /**
     * Lists categories under the "categorys" segment, filtered by a CategoryQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList(
            String ownerPath, String parentPath,
            CategoryQueryBean qb, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(ownerPath, parentPath, "categorys", qb, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Keyword suggestion for the "categorys" segment, returning String and Integer pairs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestCategoryList(String ownerPath, String parentPath, SortTypeEnum sortType, String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(ownerPath, parentPath, "categorys", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }

}
