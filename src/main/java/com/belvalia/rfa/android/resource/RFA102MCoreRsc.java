/*
 * Binds each RFA102M screen action on request records to a call inherited from RequestRsc. Each
 * call passes the RFA102M function code, the page id of the originating screen and, where needed,
 * an operation name. Query, view, update, delete, save, submit, cancel and withdraw go through
 * base helpers, while the export calls build their own paths. Export takes two steps: a POST
 * returns a TokenEbo, and a separate method turns a token and tenant id into an export URL.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

import com.belvalia.rfa.android.data.RequestCancelRequestArgData;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.data.RequestWithdrawRequestArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.TokenEbo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class RFA102MCoreRsc extends RequestRsc {

    /**
     * Sent as the first path argument of every call in this class.
     */
    public static final String FUNC_CODE = "RFA102M";
    /**
     * Equal to FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    /**
     * Page ids name the screen a call comes from and go in the second argument position.
     */
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query102M1 = "Query102M1";
    protected static final String PAGE_ID_List102M2 = "List102M2";
    protected static final String PAGE_ID_View102M3 = "View102M3";
    protected static final String PAGE_ID_Create102M4 = "Create102M4";
    protected static final String PAGE_ID_Update102M5 = "Update102M5";
    protected static final String PAGE_ID_ApiDialog102M31 = "ApiDialog102M31";
    protected static final String PAGE_ID_ApiDialog102M32 = "ApiDialog102M32";

    public RFA102MCoreRsc(Context context) {
        super(context);
    }

//<editor-fold desc="query for paging">

    public RestResult<Page<RequestEbo>> queryFromQuery102M1Sync(RequestQueryBean args, Ids requestIds) {
        // Arguments go in the order function code, page id, operation name and filter, and the
        // reply is a page of RequestEbo.
        return querySync(FUNC_CODE, PAGE_ID_Query102M1, "query", args, requestIds);
    }

    public CallWrapper queryFromQuery102M1Async(OkHttpApiCallback<Page<RequestEbo>> okHttpApiCallback, RequestQueryBean args, Ids requestIds) {
        return queryAsync(okHttpApiCallback, FUNC_CODE, PAGE_ID_Query102M1, "query", args, requestIds);
    }

//</editor-fold>

//<editor-fold desc="create">

    public RestResult<RequestEbo> createFromQuery102M1Sync(Ids requestIds) {
        // Sends no record and no filter, only the request ids, and returns a RequestEbo.
        return createSync(FUNC_CODE, PAGE_ID_Query102M1, "create", requestIds);
    }

//</editor-fold>

//<editor-fold desc="suggestApprover for RfaRequest in 102M2">

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList102M2(String keywords, Ids requestIds) throws Exception {
        // Fills in the function code and the List102M2 page id, and fixes sorting to
        // SortTypeEnum.Label, before delegating to the five-argument overload of the same name.
        return suggestApprover4RfaRequestInList102M2(FUNC_CODE, PAGE_ID_List102M2, SortTypeEnum.Label, keywords, requestIds);
    }

//</editor-fold>

//<editor-fold desc="view">

    public RestResult<RequestEbo> viewFromList102M2Sync(RequestEbo keyData, Ids requestIds) {
        // viewSync takes no operation name, unlike update and delete.
        return viewSync(FUNC_CODE, PAGE_ID_List102M2, keyData, requestIds);
    }

//</editor-fold>

//<editor-fold desc="update">

    public RestResult<RequestEbo> updateFromList102M2Sync(RequestEbo args, Ids requestIds) {
        // The same update operation is reachable from View102M3 below; only the page id differs.
        return updateSync(FUNC_CODE, PAGE_ID_List102M2, "update", args, requestIds);
    }

//</editor-fold>

//<editor-fold desc="suggestApprover for RfaRequest in 102M3">

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView102M3(String keywords, Ids requestIds) throws Exception {
        return suggestApprover4RfaRequestInView102M3(FUNC_CODE, PAGE_ID_View102M3, SortTypeEnum.Label, keywords, requestIds);
    }

//</editor-fold>

//<editor-fold desc="update">

    public RestResult<RequestEbo> updateFromView102M3Sync(RequestEbo args, Ids requestIds) {
        return updateSync(FUNC_CODE, PAGE_ID_View102M3, "update", args, requestIds);
    }

//</editor-fold>

//<editor-fold desc="delete">

    public RestResult<Object> deleteFromView102M3Sync(RequestEbo keyData, Ids requestIds) {
        // Returns RestResult<Object>, so the reply body is not typed to a request record.
        return deleteSync(FUNC_CODE, PAGE_ID_View102M3, "delete", keyData, requestIds);
    }

//</editor-fold>

//<editor-fold desc="submitRequest">

    public RestResult<RequestEbo> submitRequestFromView102M3Sync(RequestEbo keyData, Ids requestIds) {
        // submitRequestSync, like viewSync, takes no operation string.
        return submitRequestSync(FUNC_CODE, PAGE_ID_View102M3, keyData, requestIds);
    }

//</editor-fold>

//<editor-fold desc="export102P1">

    public RestResult<TokenEbo> query4Export102P1FromView102M3Sync(RequestEbo keyData, Ids requestIds) {
        // keyData goes to the path builder, and the POST body is null, so the record reaches the
        // server only through the path.
        String urlPath = makeResourcePath(FUNC_CODE, PAGE_ID_View102M3, "query4Export102P1", keyData);
        return getOkHttpClient().post(urlPath, null, TokenEbo.class, requestIds);
    }

    public String getUrlFromExport102P1FromView102M3(String token, String tenantId) {
        // This path is built without key data, so only token and tenantId vary the result.
        String urlPath = makeResourcePath(FUNC_CODE, PAGE_ID_View102M3, "export102P1");
        // The token follows the path directly, and the tenant id is the only query parameter: path
        // P, token abc and tenant t1 give P followed by abc?tenant_id=t1.
        return urlPath + token + "?tenant_id=" + tenantId;
    }

//</editor-fold>

//<editor-fold desc="suggestApprover for RfaRequest in 102M4">

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInCreate102M4(String keywords, Ids requestIds) throws Exception {
        return suggestApprover4RfaRequestInCreate102M4(FUNC_CODE, PAGE_ID_Create102M4, SortTypeEnum.Label, keywords, requestIds);
    }

//</editor-fold>

//<editor-fold desc="save">

    public RestResult<RequestEbo> saveFromCreate102M4Sync(RequestEbo ebo, Ids requestIds) {
        // Passing RequestEbo.class decodes the saved record; the save from Update102M5 below
        // differs only in page id.
        return saveSync(FUNC_CODE, PAGE_ID_Create102M4, "save", ebo, RequestEbo.class, requestIds);
    }

//</editor-fold>

//<editor-fold desc="suggestApprover for RfaRequest in 102M5">

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInUpdate102M5(String keywords, Ids requestIds) throws Exception {
        return suggestApprover4RfaRequestInUpdate102M5(FUNC_CODE, PAGE_ID_Update102M5, SortTypeEnum.Label, keywords, requestIds);
    }

//</editor-fold>

//<editor-fold desc="save">

    public RestResult<RequestEbo> saveFromUpdate102M5Sync(RequestEbo ebo, Ids requestIds) {
        return saveSync(FUNC_CODE, PAGE_ID_Update102M5, "save", ebo, RequestEbo.class, requestIds);
    }

//</editor-fold>

//<editor-fold desc="cancelRequest">

    public RestResult<RequestEbo> cancelRequestFromApiDialog102M31Sync(RequestEbo ebo, RequestCancelRequestArgData cancelRequestArgData, Ids requestIds) {
        // The dialog's cancel argument data travels to cancelRequestSync along with the record.
        return cancelRequestSync(FUNC_CODE, PAGE_ID_ApiDialog102M31, ebo, cancelRequestArgData, requestIds);
    }

//</editor-fold>

//<editor-fold desc="withdrawRequest">

    public RestResult<RequestEbo> withdrawRequestFromApiDialog102M32Sync(RequestEbo ebo, RequestWithdrawRequestArgData withdrawRequestArgData, Ids requestIds) {
        // The withdraw dialog's argument data is passed with the record, in the same way as
        // cancel.
        return withdrawRequestSync(FUNC_CODE, PAGE_ID_ApiDialog102M32, ebo, withdrawRequestArgData, requestIds);
    }

//</editor-fold>

//<editor-fold desc="execute102M2">

    public RestResult<Page<RequestEbo>> execute102M2FromMenuSync(RequestQueryBean args, Ids requestIds) {
        // The page id is the literal Menu, and execute102M2 is the operation; the reply is a page
        // of requests, as with the query.
        return executeSync(FUNC_CODE, "Menu", "execute102M2", args, requestIds);
    }

    public CallWrapper execute102M2FromMenuAsync(OkHttpApiCallback<Page<RequestEbo>> okHttpApiCallback, RequestQueryBean args, Ids requestIds) {
        // Same request as the blocking form, but returns a CallWrapper.
        return executeAsync(okHttpApiCallback, FUNC_CODE, "Menu", "execute102M2", args, requestIds);
    }

//</editor-fold>

}
