/*
 * Handles issue records for the HRS service through the shared entity resource base. It provides
 * the system code, the service paths and key formatting, and maps the execute and query variants
 * onto the inherited generic senders. resolveSync PUTs one record to a keyed "resolve" action. Two
 * helpers fetch employee choices as label-value pairs: one by query bean through the inherited
 * foreign-key list call, the other by free text through a suggest URL and a GET.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.IssueEbo;
import com.belvalia.hrs.android.data.IssueQueryBean;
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

public class IssueCoreRsc extends SdtRsc<IssueEbo, IssueQueryBean> {
    public IssueCoreRsc(Context context) {
        super(context, IssueEbo.class, IssueQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the code does not vary with the device locale.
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
    protected String pkToPath(IssueEbo k) {
        if (null == k)
            return "";

        StringBuilder path = new StringBuilder();
        // The encoded key falls back to "0" when absent, so such an issue maps to "0/". A null
        // issue yields "".
        String pk = null == k.issueOidEnc ? "0" : k.issueOidEnc;
        path.append(pk).append("/");
        return path.toString();
    }

    /**
     * Passing IssueEbo.class makes the parent decode a single issue rather than a page.
     */
    public RestResult<IssueEbo> executeForOneSync(String adoptedFuncCd, String functionCd,
            String pageId, IssueQueryBean criteria, Ids ids) {
        return executeSync(adoptedFuncCd, functionCd, pageId, criteria, IssueEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<IssueEbo> callback, String adoptedFuncCd, String functionCd,
            String pageId, IssueQueryBean criteria, Ids ids) {
        return executeAsync(callback, adoptedFuncCd, functionCd, pageId, criteria, IssueEbo.class, ids);
    }
    
    public RestResult<Page<IssueEbo>> executeSync(String adoptedFuncCd, String functionCd,
            String pageId, IssueQueryBean criteria, Ids ids) {
        // Decodes a Page of issues. querySync issues the identical request.
        return executeSync(adoptedFuncCd, functionCd, pageId, criteria, new TypeReference<Page<IssueEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<IssueEbo>> callback, String adoptedFuncCd, String functionCd,
            String pageId, IssueQueryBean criteria, Ids ids) {
        return executeAsync(callback, adoptedFuncCd, functionCd, pageId, criteria, new TypeReference<Page<IssueEbo>>() {}, ids);
    }

    public RestResult<Page<IssueEbo>> querySync(String adoptedFuncCd, String functionCd,
            String pageId, IssueQueryBean criteria, Ids ids) {
        return executeSync(adoptedFuncCd, functionCd, pageId, criteria, new TypeReference<Page<IssueEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<IssueEbo>> callback, String adoptedFuncCd, String functionCd,
            String pageId, IssueQueryBean criteria, Ids ids) {
        return executeAsync(callback, adoptedFuncCd, functionCd, pageId, criteria, new TypeReference<Page<IssueEbo>>() {}, ids);
    }

    public RestResult<IssueEbo> resolveSync(String functionCd, String pageId, IssueEbo data, Ids ids) {
        // The issue supplies the key in the action URL and also travels as the PUT body. The reply
        // is decoded as one issue.
        String uri = makeResourcePath(functionCd, pageId, "resolve", data);

        return getOkHttpClient().put(uri, data, IssueEbo.class, ids);
    }

    //lookup
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String functionCd, String pageId,
            EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Delegates to the inherited foreign-key list fetch for the "employees" list, filtered by
        // the query bean and ordered by sortType. The method declares Exception, so callers must
        // handle it.
        return getFkListSync(functionCd, pageId, "employees", queryBean, sortType,
                new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    //suggestlookup
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String functionCd, String pageId,
            SortTypeEnum sortType, String query, Ids ids) {
        // Builds the suggest URL from the same "employees" list name, the sort order and the typed
        // text, then performs a blocking GET.
        String uri = makeSuggestPath(functionCd, pageId, "employees", sortType, query);

        // Values decode as Integer and labels as String, matching the lookup method's result type.
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(uri, tr, ids);
    }

}
