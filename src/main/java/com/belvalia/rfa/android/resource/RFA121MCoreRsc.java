/*
 * Maps each RFA121M screen action on request records to a call inherited from RequestRsc, using
 * the RFA121M function code and the page id of the originating screen. Besides the query, view,
 * save, approve, reject and escalate helpers, it builds its own paths for batch approve and batch
 * reject over PUT and for the two-step export. Employee and approver suggestions are delegated
 * with label sorting fixed.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

import com.belvalia.rfa.android.data.RequestApproveRequestArgData;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.data.RequestRejectRequestArgData;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.TokenEbo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class RFA121MCoreRsc extends RequestRsc {

    /**
     * First path argument for every call in this class.
     */
    public static final String FUNC_CODE = "RFA121M";
    /**
     * Equal to FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query121M1 = "Query121M1";
    protected static final String PAGE_ID_List121M2 = "List121M2";
    protected static final String PAGE_ID_View121M3 = "View121M3";
    protected static final String PAGE_ID_Update121M4 = "Update121M4";
    protected static final String PAGE_ID_ApiDialog121M20 = "ApiDialog121M20";
    protected static final String PAGE_ID_ApiDialog121M21 = "ApiDialog121M21";

    public RFA121MCoreRsc(Context context) {
        super(context);
    }

//<editor-fold desc="query for paging">

    public RestResult<Page<RequestEbo>> queryFromQuery121M1Sync(RequestQueryBean args, Ids requestIds) {
        // Receives function code, page id, the query operation and the filter, and yields a page
        // of requests.
        return querySync(FUNC_CODE, PAGE_ID_Query121M1, "query", args, requestIds);
    }

    public CallWrapper queryFromQuery121M1Async(OkHttpApiCallback<Page<RequestEbo>> okHttpApiCallback, RequestQueryBean args, Ids requestIds) {
        return queryAsync(okHttpApiCallback, FUNC_CODE, PAGE_ID_Query121M1, "query", args, requestIds);
    }

//</editor-fold>

//<editor-fold desc="suggestEmployeeList in 121M1">

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList4Query121M1(String keywords, Ids requestIds) throws Exception {
        // The Query121M1 page id and label sorting are fixed here, so callers pass only keywords.
        return suggestEmployeeList(FUNC_CODE, PAGE_ID_Query121M1, SortTypeEnum.Label, keywords, requestIds);
    }

//</editor-fold>

//<editor-fold desc="suggestApprover for RfaRequest in 121M2">

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList121M2(String keywords, Ids requestIds) throws Exception {
        // Delegates to the five-argument overload with the List121M2 page id and label sorting.
        return suggestApprover4RfaRequestInList121M2(FUNC_CODE, PAGE_ID_List121M2, SortTypeEnum.Label, keywords, requestIds);
    }

//</editor-fold>

//<editor-fold desc="flowApprove">

    public RestResult<Void> flowApproveBbFromList121M2Sync(BatchArgData<String> args, Ids requestIds) {
        // Batch approval builds its own flowApproveBb path with no key data, so the batch
        // arguments travel only in the PUT body.
        String urlPath = makeResourcePath(FUNC_CODE, PAGE_ID_List121M2, "flowApproveBb");
        // Decoding into Void.class means the caller gets no value back, only the RestResult
        // itself.
        return getOkHttpClient().put(urlPath, args, Void.class, requestIds);
    }

    //</editor-fold>

//<editor-fold desc="flowReject">

    public RestResult<Void> flowRejectBbFromList121M2Sync(BatchArgData<String> args, Ids requestIds) {
        String urlPath = makeResourcePath(FUNC_CODE, PAGE_ID_List121M2, "flowRejectBb");
        // Same shape as the batch approve call, using the flowRejectBb operation.
        return getOkHttpClient().put(urlPath, args, Void.class, requestIds);
    }

//</editor-fold>

//<editor-fold desc="view">

    public RestResult<RequestEbo> viewFromList121M2Sync(RequestEbo keyData, Ids requestIds) {
        // Like the other view calls, passes no operation name.
        return viewSync(FUNC_CODE, PAGE_ID_List121M2, keyData, requestIds);
    }

//</editor-fold>

//<editor-fold desc="suggestApprover for RfaRequest in 121M3">

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView121M3(String keywords, Ids requestIds) throws Exception {
        // Uses the View121M3 page id with label sorting.
        return suggestApprover4RfaRequestInView121M3(FUNC_CODE, PAGE_ID_View121M3, SortTypeEnum.Label, keywords, requestIds);
    }

//</editor-fold>

//<editor-fold desc="escalateRequestExtEntry">

    public RestResult<RequestEbo> escalateRequestExtEntryFromView121M3Sync(RequestEbo ebo, Ids requestIds) {
        // escalateRequestExtEntrySync takes the record but no operation name or extra argument
        // data.
        return escalateRequestExtEntrySync(FUNC_CODE, PAGE_ID_View121M3, ebo, requestIds);
    }

//</editor-fold>

//<editor-fold desc="export121P1">

    public RestResult<TokenEbo> query4Export121P1FromView121M3Sync(RequestEbo keyData, Ids requestIds) {
        // The body is null, so only the path, built from keyData, carries the record to the
        // server.
        String urlPath = makeResourcePath(FUNC_CODE, PAGE_ID_View121M3, "query4Export121P1", keyData);
        return getOkHttpClient().post(urlPath, null, TokenEbo.class, requestIds);
    }

    public String getUrlFromExport121P1FromView121M3(String token, String tenantId) {
        String urlPath = makeResourcePath(FUNC_CODE, PAGE_ID_View121M3, "export121P1");
        // The token and tenant id are appended as path, token, then ?tenant_id= and the tenant.
        return urlPath + token + "?tenant_id=" + tenantId;
    }

//</editor-fold>

//<editor-fold desc="suggestApprover for RfaRequest in 121M4">

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInUpdate121M4(String keywords, Ids requestIds) throws Exception {
        // Uses the Update121M4 page id with label sorting.
        return suggestApprover4RfaRequestInUpdate121M4(FUNC_CODE, PAGE_ID_Update121M4, SortTypeEnum.Label, keywords, requestIds);
    }

//</editor-fold>

//<editor-fold desc="save">

    public RestResult<RequestEbo> saveFromUpdate121M4Sync(RequestEbo ebo, Ids requestIds) {
        // Saving from Update121M4 decodes the reply into a RequestEbo.
        return saveSync(FUNC_CODE, PAGE_ID_Update121M4, "save", ebo, RequestEbo.class, requestIds);
    }

//</editor-fold>

//<editor-fold desc="approveRequest">

    public RestResult<RequestEbo> approveRequestFromApiDialog121M20Sync(RequestEbo ebo, RequestApproveRequestArgData approveRequestArgData, Ids requestIds) {
        // The approve dialog's argument data is passed with the record to approveRequestSync.
        return approveRequestSync(FUNC_CODE, PAGE_ID_ApiDialog121M20, ebo, approveRequestArgData, requestIds);
    }

//</editor-fold>

//<editor-fold desc="rejectRequest">

    public RestResult<RequestEbo> rejectRequestFromApiDialog121M21Sync(RequestEbo ebo, RequestRejectRequestArgData rejectRequestArgData, Ids requestIds) {
        // The reject dialog's argument data goes with the record to rejectRequestSync.
        return rejectRequestSync(FUNC_CODE, PAGE_ID_ApiDialog121M21, ebo, rejectRequestArgData, requestIds);
    }

//</editor-fold>

//<editor-fold desc="execute121M">

    public RestResult<Page<RequestEbo>> execute121MFromMenuSync(RequestQueryBean args, Ids requestIds) {
        // The page id is the literal Menu, with execute121M as the operation.
        return executeSync(FUNC_CODE, "Menu", "execute121M", args, requestIds);
    }

    public CallWrapper execute121MFromMenuAsync(OkHttpApiCallback<Page<RequestEbo>> okHttpApiCallback, RequestQueryBean args, Ids requestIds) {
        // Same request as the blocking form, but returns a CallWrapper.
        return executeAsync(okHttpApiCallback, FUNC_CODE, "Menu", "execute121M", args, requestIds);
    }

//</editor-fold>

}
