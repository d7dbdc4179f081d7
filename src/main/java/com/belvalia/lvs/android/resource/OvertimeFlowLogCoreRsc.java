/*
 * Gives the app typed REST calls for OvertimeFlowLogEbo entries, searched with
 * OvertimeFlowLogQueryBean, through the SdtRsc base. It reads its system code and path settings
 * from string resources through the inherited context. It keys each entry by logOidEnc in URL
 * paths. The query methods choose between a single-entity and a Page response and delegate to the
 * inherited executeSync or executeAsync. The lookup methods build a path with a base helper and
 * issue a blocking GET via getOkHttpClient. No fields are declared here, so any state lives in the
 * base.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.OvertimeFlowLogEbo;
import com.belvalia.lvs.android.data.OvertimeFlowLogQueryBean;
import com.belvalia.lvs.android.data.OvertimeReqQueryBean;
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

public class OvertimeFlowLogCoreRsc extends SdtRsc<OvertimeFlowLogEbo, OvertimeFlowLogQueryBean> {
    /**
     * Hands the entity and query classes to SdtRsc. The resource getters use the inherited context
     * field.
     */
    public OvertimeFlowLogCoreRsc(Context context) {
        super(context, OvertimeFlowLogEbo.class, OvertimeFlowLogQueryBean.class);
    }

    /**
     * Locale.US keeps the upper-casing of lvs_service_name the same on every device locale, where
     * a Turkish locale would otherwise change how i is capitalised.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
    }

    /**
     * Hands back lvs_rest_dweb_path untouched; no slash is added or stripped.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.lvs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lvs_service_dweb_context_path);
    }

    /**
     * Key segment for one log entry. A null entry gives "", a null logOidEnc gives "0/", and
     * otherwise the value's string form is followed by "/".
     */
    @Override
    protected String pkToPath(OvertimeFlowLogEbo pk) {
        if (pk == null) return "";
        return (pk.logOidEnc != null ? pk.logOidEnc : 0) + "/";
    }

    /**
     * Passing OvertimeFlowLogEbo.class instead of a TypeReference makes the base read the reply as
     * a single entry, not a Page.
     */
    public RestResult<OvertimeFlowLogEbo> executeForOneSync(String authUserOid, String authOrgCode, String langCode, OvertimeFlowLogQueryBean query, Ids collector) {
            return executeSync(authUserOid, authOrgCode, langCode, query, OvertimeFlowLogEbo.class, collector);
        }

    /**
     * Async form of executeForOneSync. The callback receives the entry, and the CallWrapper refers
     * to the pending call.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<OvertimeFlowLogEbo> callback, String authUserOid, String authOrgCode, String langCode, OvertimeFlowLogQueryBean query, Ids collector) {
            return executeAsync(callback, authUserOid, authOrgCode, langCode, query, OvertimeFlowLogEbo.class, collector);
        }

    /**
     * The anonymous TypeReference subclass carries Page<OvertimeFlowLogEbo> past erasure so the
     * base can read a generic page.
     */
    public RestResult<Page<OvertimeFlowLogEbo>> executeSync(String authUserOid, String authOrgCode, String langCode, OvertimeFlowLogQueryBean query, Ids collector) {
            return executeSync(authUserOid, authOrgCode, langCode, query, new TypeReference<Page<OvertimeFlowLogEbo>>() {}, collector);
        }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<OvertimeFlowLogEbo>> callback, String authUserOid, String authOrgCode, String langCode, OvertimeFlowLogQueryBean query, Ids collector) {
            return executeAsync(callback, authUserOid, authOrgCode, langCode, query, new TypeReference<Page<OvertimeFlowLogEbo>>() {}, collector);
        }

    /**
     * Issues the very same inherited call as the five-argument executeSync above.
     */
    public RestResult<Page<OvertimeFlowLogEbo>> querySync(String authUserOid, String authOrgCode, String langCode, OvertimeFlowLogQueryBean query, Ids collector) {
            return executeSync(authUserOid, authOrgCode, langCode, query, new TypeReference<Page<OvertimeFlowLogEbo>>() {}, collector);
        }

    /**
     * Same as executeAsync, with the Page result delivered to the callback.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<OvertimeFlowLogEbo>> callback, String authUserOid, String authOrgCode, String langCode, OvertimeFlowLogQueryBean query, Ids collector) {
            return executeAsync(callback, authUserOid, authOrgCode, langCode, query, new TypeReference<Page<OvertimeFlowLogEbo>>() {}, collector);
        }

    /**
     * Fetches the otReqIds foreign-key list through getFkListSync, filtered by an
     * OvertimeReqQueryBean and sorted by sortType. Callers must handle the declared Exception.
     */
    public RestResult<List<LabelValueBean<String, String>>> getOtReqIdList(String authUserOid, String authOrgCode, OvertimeReqQueryBean query, SortTypeEnum sortType, Ids collector) throws Exception {
        return getFkListSync(authUserOid, authOrgCode, "otReqIds", query, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, collector);
    }

    /**
     * Free-text variant of getOtReqIdList. It makes the otReqIds suggest path from sortType and
     * the text, then GETs it synchronously, and it declares no checked exception.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestOtReqIdList(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) {
        String path = makeSuggestPath(authUserOid, authOrgCode, "otReqIds", sortType, query);
        TypeReference type = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(path, type, collector);
    }

    /**
     * Asks for approver suggestions for the LeaveRequest form. The path helper takes the text
     * before the sort type, and values come back as Integer.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) throws Exception {
        String path = makeEformSuggestApproverPath(authUserOid, authOrgCode, "LeaveRequest", query, sortType);
        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, type, collector);
    }

    /**
     * Same body as the approver lookup above. Each suggestApprover4LeaveRequest method here
     * differs only in its name and sends an identical request for identical arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) throws Exception {
        String path = makeEformSuggestApproverPath(authUserOid, authOrgCode, "LeaveRequest", query, sortType);
        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, type, collector);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) throws Exception {
        String path = makeEformSuggestApproverPath(authUserOid, authOrgCode, "LeaveRequest", query, sortType);
        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, type, collector);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) throws Exception {
        String path = makeEformSuggestApproverPath(authUserOid, authOrgCode, "LeaveRequest", query, sortType);
        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, type, collector);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) throws Exception {
        String path = makeEformSuggestApproverPath(authUserOid, authOrgCode, "LeaveRequest", query, sortType);
        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, type, collector);
    }

    /**
     * Like its siblings, the "LeaveRequest" literal here decides which form's approvers the path
     * asks for.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) throws Exception {
        String path = makeEformSuggestApproverPath(authUserOid, authOrgCode, "LeaveRequest", query, sortType);
        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, type, collector);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) throws Exception {
        String path = makeEformSuggestApproverPath(authUserOid, authOrgCode, "LeaveRequest", query, sortType);
        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, type, collector);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) throws Exception {
        String path = makeEformSuggestApproverPath(authUserOid, authOrgCode, "LeaveRequest", query, sortType);
        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, type, collector);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) throws Exception {
        String path = makeEformSuggestApproverPath(authUserOid, authOrgCode, "LeaveRequest", query, sortType);
        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // Returns the client's RestResult without inspecting it, so success must be checked by the
        // caller.
        return getOkHttpClient().get(path, type, collector);
    }
}
