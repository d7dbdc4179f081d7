/*
 * REST resource for domain application forms on SdtRsc, keyed by formOid. Its configuration
 * overrides read from Android string resources. The execute and query methods follow the same
 * single-entity and paged forwarding as the other resources in this package. Two further methods
 * fetch label/value pairs for the related domainReqs records. One goes through the inherited
 * getFkListSync with a DomainReqQueryBean, and the other issues a GET on a suggestion path built
 * from free-text input.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.DomApplyFormEbo;
import com.belvalia.bdd.api.android.data.DomApplyFormQueryBean;
import com.belvalia.bdd.api.android.data.DomainReqQueryBean;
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

public class DomApplyFormCoreRsc extends SdtRsc<DomApplyFormEbo, DomApplyFormQueryBean> {

    public DomApplyFormCoreRsc(Context context) {
        super(context, DomApplyFormEbo.class, DomApplyFormQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US is used so the system code does not vary with the device's default locale.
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
    protected String pkToPath(DomApplyFormEbo ebo) {
        // Returns an empty segment when there is no entity to address.
        if(ebo == null) {
            return "";
        }
        // formOid 9 gives "9/", and a null formOid falls back to "0/".
        return ""+(ebo.formOid != null ? ebo.formOid:0)+"/";
    }

    public RestResult<DomApplyFormEbo> executeForOneSync(String appId, String targetEntity, String method, DomApplyFormQueryBean queryBean, Ids ids) {
        // The class literal routes to the overload that decodes one DomApplyFormEbo.
        return executeSync(appId, targetEntity, method, queryBean, DomApplyFormEbo.class, ids);            
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DomApplyFormEbo> apiCallback, String appId, String targetEntity, String method, DomApplyFormQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, DomApplyFormEbo.class, ids);            
    }
    public RestResult<Page<DomApplyFormEbo>> executeSync(String appId, String targetEntity, String method, DomApplyFormQueryBean queryBean, Ids ids) {
        // TypeReference keeps the generic Page<DomApplyFormEbo> type available to Jackson at
        // runtime.
        return executeSync(appId, targetEntity, method, queryBean, new TypeReference<Page<DomApplyFormEbo>>() {}, ids);            
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<DomApplyFormEbo>> apiCallback, String appId, String targetEntity, String method, DomApplyFormQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, new TypeReference<Page<DomApplyFormEbo>>() {}, ids);            
    }
    public RestResult<Page<DomApplyFormEbo>> querySync(String appId, String targetEntity, String method, DomApplyFormQueryBean queryBean, Ids ids) {
        // Same inherited call as the paged executeSync above.
        return executeSync(appId, targetEntity, method, queryBean, new TypeReference<Page<DomApplyFormEbo>>() {}, ids);            
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<DomApplyFormEbo>> apiCallback, String appId, String targetEntity, String method, DomApplyFormQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, new TypeReference<Page<DomApplyFormEbo>>() {}, ids);            
    }
    
    /**
     * Hands the relation name "domainReqs", queryBean and sort to the inherited getFkListSync,
     * which decodes the reply as a list of label/value pairs; unlike its siblings it declares
     * throws Exception.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> getDomainReqList(String caller, String loginUserId, DomainReqQueryBean queryBean, SortTypeEnum sort, Ids ids) throws Exception {
        return getFkListSync(caller, loginUserId, "domainReqs", queryBean, sort, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
    }
    public RestResult<List<LabelValueBean<String,Integer>>> suggestDomainReqList(String caller, String loginUserId, SortTypeEnum sort, String query, Ids ids) {
        // The suggestion path combines caller, user, relation name, sort order and the query text,
        // and is then requested with GET.
        String resourcePath = makeSuggestPath(caller, loginUserId, "domainReqs", sort, query);
        // Declared raw, but the anonymous subclass still carries
        // List<LabelValueBean<String,Integer>> for decoding.
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }
}
