/*
 * Gives the app typed REST calls for OvertimeBlnRecEbo records, searched with
 * OvertimeBlnRecQueryBean, on top of the SdtRsc base. The system code and the two path strings
 * come from Android string resources read through the inherited context. pkToPath turns one record
 * into a key path segment. Each public method either picks the response type, a single entity or a
 * Page, and hands the call to the inherited executeSync or executeAsync, or builds a lookup path
 * and runs a blocking GET through getOkHttpClient. The class keeps no state of its own.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.data.OvertimeBlnRecEbo;
import com.belvalia.lvs.android.data.OvertimeBlnRecQueryBean;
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

public class OvertimeBlnRecCoreRsc extends SdtRsc<OvertimeBlnRecEbo, OvertimeBlnRecQueryBean> {
    /**
     * Passes the entity and query classes up to SdtRsc. The getters below read the inherited
     * context field rather than this parameter.
     */
    public OvertimeBlnRecCoreRsc(Context context) {
        super(context, OvertimeBlnRecEbo.class, OvertimeBlnRecQueryBean.class);
    }

    /**
     * Upper-cases lvs_service_name with Locale.US so the code does not depend on the device
     * locale. Under a Turkish locale, for example, a lowercase i would otherwise become a dotted
     * capital I.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
    }

    /**
     * Returns the lvs_rest_dweb_path resource as it is, with no trimming and no slash added or
     * removed.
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
     * Builds the key segment of a URL from a record. A null record gives "". A record whose
     * dataOidEnc is null gives "0/". Any other value is string-concatenated and followed by "/".
     */
    @Override
    protected String pkToPath(OvertimeBlnRecEbo pk) {
        if (pk == null) return "";
        return (pk.dataOidEnc != null ? pk.dataOidEnc : 0) + "/";
    }

    /**
     * Sends the same request as the five-argument executeSync. Passing the plain entity class
     * makes the response be read as one OvertimeBlnRecEbo instead of a Page.
     */
    public RestResult<OvertimeBlnRecEbo> executeForOneSync(String authUserOid, String authOrgCode, String langCode, OvertimeBlnRecQueryBean query, Ids collector) {
            return executeSync(authUserOid, authOrgCode, langCode, query, OvertimeBlnRecEbo.class, collector);
        }

    /**
     * Non-blocking form of executeForOneSync. The result goes to the callback, and the returned
     * CallWrapper refers to the request in flight.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<OvertimeBlnRecEbo> callback, String authUserOid, String authOrgCode, String langCode, OvertimeBlnRecQueryBean query, Ids collector) {
            return executeAsync(callback, authUserOid, authOrgCode, langCode, query, OvertimeBlnRecEbo.class, collector);
        }

    /**
     * The empty anonymous TypeReference subclass keeps the full Page<OvertimeBlnRecEbo> type at
     * runtime, which a class literal cannot carry because of erasure.
     */
    public RestResult<Page<OvertimeBlnRecEbo>> executeSync(String authUserOid, String authOrgCode, String langCode, OvertimeBlnRecQueryBean query, Ids collector) {
            return executeSync(authUserOid, authOrgCode, langCode, query, new TypeReference<Page<OvertimeBlnRecEbo>>() {}, collector);
        }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<OvertimeBlnRecEbo>> callback, String authUserOid, String authOrgCode, String langCode, OvertimeBlnRecQueryBean query, Ids collector) {
            return executeAsync(callback, authUserOid, authOrgCode, langCode, query, new TypeReference<Page<OvertimeBlnRecEbo>>() {}, collector);
        }

    /**
     * Makes the same inherited call as the five-argument executeSync, so the two methods return
     * alike for the same arguments.
     */
    public RestResult<Page<OvertimeBlnRecEbo>> querySync(String authUserOid, String authOrgCode, String langCode, OvertimeBlnRecQueryBean query, Ids collector) {
            return executeSync(authUserOid, authOrgCode, langCode, query, new TypeReference<Page<OvertimeBlnRecEbo>>() {}, collector);
        }

    /**
     * Same delegation as executeAsync; the Page result is delivered to the callback.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<OvertimeBlnRecEbo>> callback, String authUserOid, String authOrgCode, String langCode, OvertimeBlnRecQueryBean query, Ids collector) {
            return executeAsync(callback, authUserOid, authOrgCode, langCode, query, new TypeReference<Page<OvertimeBlnRecEbo>>() {}, collector);
        }

    /**
     * Asks the base for the foreign-key list named otReqIds, filtered by an OvertimeReqQueryBean
     * and ordered by sortType. Labels and values are both read as strings. Callers must handle the
     * declared checked Exception.
     */
    public RestResult<List<LabelValueBean<String, String>>> getOtReqIdList(String authUserOid, String authOrgCode, OvertimeReqQueryBean query, SortTypeEnum sortType, Ids collector) throws Exception {
        return getFkListSync(authUserOid, authOrgCode, "otReqIds", query, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, collector);
    }

    /**
     * Unlike getOtReqIdList, this method takes free text instead of a query bean and declares no
     * checked exception. It builds the otReqIds suggest path and does a blocking GET with the
     * client from getOkHttpClient.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestOtReqIdList(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) {
        String path = makeSuggestPath(authUserOid, authOrgCode, "otReqIds", sortType, query);
        TypeReference type = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(path, type, collector);
    }

    /**
     * Same pattern as getOtReqIdList, but for the leaveReqIds list, filtered with a
     * LeaveRequestQueryBean.
     */
    public RestResult<List<LabelValueBean<String, String>>> getLeaveReqIdList(String authUserOid, String authOrgCode, LeaveRequestQueryBean query, SortTypeEnum sortType, Ids collector) throws Exception {
        return getFkListSync(authUserOid, authOrgCode, "leaveReqIds", query, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, collector);
    }

    /**
     * Text-driven counterpart of getLeaveReqIdList. The path key leaveReqIds must match the one
     * used there.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestLeaveReqIdList(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) {
        String path = makeSuggestPath(authUserOid, authOrgCode, "leaveReqIds", sortType, query);
        TypeReference type = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(path, type, collector);
    }

    /**
     * Builds the approver-suggest path for the LeaveRequest form. makeEformSuggestApproverPath
     * takes query before sortType, the reverse of makeSuggestPath's order. Values here are read as
     * Integer, not String.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String authUserOid, String authOrgCode, SortTypeEnum sortType, String query, Ids collector) throws Exception {
        String path = makeEformSuggestApproverPath(authUserOid, authOrgCode, "LeaveRequest", query, sortType);
        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, type, collector);
    }

    /**
     * The body is the same as suggestApprover4LeaveRequestInList005M2. The screen-like suffix in
     * the name is not part of the request, so every suggestApprover4LeaveRequest method in this
     * class sends the same GET for the same arguments.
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
     * As with the other approver lookups, changing the "LeaveRequest" form name here affects only
     * this method's requests.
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
        // The client's RestResult is returned unchanged, so callers must check it themselves.
        return getOkHttpClient().get(path, type, collector);
    }
}
