/*
 * Builds client requests for the LVE101M leave-request function by giving FUNC_CODE, a page ID and
 * an operation name to helpers inherited from LeaveReqRsc, or to the shared client from
 * getOkHttpClient(). Sync methods return a RestResult once the response is in. Async methods
 * return a CallWrapper at once and deliver the outcome through the OkHttpApiCallback they are
 * given. Every call passes the caller's Ids along unchanged, and the class keeps no state of its
 * own beyond constants. On View101M3 two calls belong together: one requests a TokenEbo, and the
 * other builds an export URL string from a token.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqGetLeaveTypeInfoArgData;
import com.belvalia.lve.android.data.LeaveReqGetTypeAppliedArgData;
import com.belvalia.lve.android.data.LeaveTypeInfoData;
import com.belvalia.lve.android.data.LeaveTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.TokenEbo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * Generated resource class for 101M.
 *
 */
public class LVE101MCoreRsc extends LeaveReqRsc {
    /**
     * Function code passed as the first argument of every request built here, so changing it moves
     * all of them at once.
     */
    public static final String FUNC_CODE = "LVE101M";
    public static final String ADOPTED_FUNC_CODE = "LVE101M";

    /**
     * Page IDs name the screen a request is scoped to and go into the resource path; a few calls
     * below pass page strings such as "Menu" or "List143M2" as literals instead.
     */
    protected static final String PAGE_ID_ApiDialog101M11 = "ApiDialog101M11";
    protected static final String PAGE_ID_ApiDialog101M12 = "ApiDialog101M12";
    protected static final String PAGE_ID_Create101M4 = "Create101M4";
    protected static final String PAGE_ID_List101M2 = "List101M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query101M1 = "Query101M1";
    protected static final String PAGE_ID_View101M3 = "View101M3";

    public LVE101MCoreRsc(final Context context) {
        super(context);
    }

    // -----------------------------------------------------------------------
    // Methods for custom
    //
    public CallWrapper getTypeAppliedAsync(final LeaveReqGetTypeAppliedArgData argData, final Ids ids, final OkHttpApiCallback<Map<String, Float>> callback) {
        // makeRestApiPath takes no page ID, so this custom endpoint is addressed by function code
        // and operation name alone, unlike the page-scoped calls further down.
        final String path = makeRestApiPath(FUNC_CODE, "getTypeApplied");
        // The anonymous TypeReference subclass keeps the generic Map<String, Float> type at
        // runtime for Jackson, which a plain class literal cannot express.
        TypeReference<Map<String, Float>> type = new TypeReference<Map<String, Float>>(){};
        // postFG takes the callback first and returns a CallWrapper without waiting for the
        // response.
        return getOkHttpClient().postFG(callback, path, argData, type, ids);
    }
    /**
     * Blocking twin of getTypeAppliedAsync with the same path and type; it returns only once the
     * response is in, so running it on the main thread stalls the UI.
     */
    public RestResult<Map<String, Float>> getTypeAppliedSync(final LeaveReqGetTypeAppliedArgData argData, final Ids ids) {
        final String path = makeRestApiPath(FUNC_CODE, "getTypeApplied");
        TypeReference<Map<String, Float>> type = new TypeReference<Map<String, Float>>(){};
        return getOkHttpClient().post(path, argData, type, ids);
    }

    /**
     * Same pattern as getTypeApplied, but the body is read into a single LeaveTypeInfoData.
     */
    public CallWrapper getLeaveTypeInfoAsync(final LeaveReqGetLeaveTypeInfoArgData argData, final Ids ids, final OkHttpApiCallback<LeaveTypeInfoData> callback) {
        final String path = makeRestApiPath(FUNC_CODE, "getLeaveTypeInfo");
        TypeReference<LeaveTypeInfoData> type = new TypeReference<LeaveTypeInfoData>(){};
        return getOkHttpClient().postFG(callback, path, argData, type, ids);
    }
    public RestResult<LeaveTypeInfoData> getLeaveTypeInfoSync(final LeaveReqGetLeaveTypeInfoArgData argData, final Ids ids) {
        final String path = makeRestApiPath(FUNC_CODE, "getLeaveTypeInfo");
        TypeReference<LeaveTypeInfoData> type = new TypeReference<LeaveTypeInfoData>(){};
        return getOkHttpClient().post(path, argData, type, ids);
    }

    // -----------------------------------------------------------------------
    // Methods for functionCode 101M and pageId Query101M1
    //

    public RestResult<Page<com.belvalia.lve.android.data.LeaveReqEbo>> queryFromQuery101M1Sync(com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query101M1, "query", queryBean, ids);
    }

    public CallWrapper queryFromQuery101M1Async(OkHttpApiCallback<Page<com.belvalia.lve.android.data.LeaveReqEbo>> callback, com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query101M1, "query", queryBean, ids);
    }

    /**
     * No record or query bean is sent; only function code, page and operation "create" reach
     * createSync.
     */
    public RestResult<com.belvalia.lve.android.data.LeaveReqEbo> createFromQuery101M1Sync(Ids ids) {
        return createSync(FUNC_CODE, PAGE_ID_Query101M1, "create", ids);
    }

    /**
     * A new LeaveTypeQueryBean is built on each call, so no criteria carry over between calls, and
     * the list is requested in label order; exceptions from getLeaveTypeList propagate.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getLeaveTypeList4Query101M1(Ids ids) throws Exception {
        return this.getLeaveTypeList(FUNC_CODE, PAGE_ID_Query101M1, new LeaveTypeQueryBean(), SortTypeEnum.Label, ids);
    }



    // -----------------------------------------------------------------------
    // Methods for functionCode 101M and pageId List101M2
    //

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList101M2(String cond, Ids ids) throws Exception {
        // Delegates to the five-argument overload of the same name, fixing label sort order and
        // forwarding cond unchanged.
        return this.suggestApprover4LveLeaveReqInList101M2(FUNC_CODE, PAGE_ID_List101M2, SortTypeEnum.Label, cond, ids);
    }

    public RestResult<com.belvalia.lve.android.data.LeaveReqEbo> viewFromList101M2Sync(com.belvalia.lve.android.data.LeaveReqEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List101M2, ebo, ids);
    }

    /**
     * These two keep FUNC_CODE but pass the page IDs "List143M2" and "List141M2" as literals, so
     * viewSync scopes them under LVE101M.
     */
    public RestResult<com.belvalia.lve.android.data.LeaveReqEbo> viewFromList143M2Sync(com.belvalia.lve.android.data.LeaveReqEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, "List143M2", ebo, ids);
    }

    public RestResult<com.belvalia.lve.android.data.LeaveReqEbo> viewFromList141M2Sync(com.belvalia.lve.android.data.LeaveReqEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, "List141M2", ebo, ids);
    }

    // -----------------------------------------------------------------------
    // Methods for functionCode 101M and pageId View101M3
    //

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView101M3(String cond, Ids ids) throws Exception {
        return this.suggestApprover4LveLeaveReqInView101M3(FUNC_CODE, PAGE_ID_View101M3, SortTypeEnum.Label, cond, ids);
    }

    public RestResult<TokenEbo> query4Export101P1FromView101M3Sync(LeaveReqEbo ebo, Ids ids) {
        // ebo goes only to makeResourcePath; post sends a null body, so whatever of ebo reaches
        // the server travels in the path.
        String path = makeResourcePath(FUNC_CODE, PAGE_ID_View101M3, "query4Export101P1", ebo);
        // The response is read as a TokenEbo, the same kind of token that
        // getUrlFromExport101P1FromView101M3 expects as a string.
        return getOkHttpClient().post(path, null, TokenEbo.class, ids);
    }
    /**
     * Builds a URL string only; no request is made.
     */
    public String getUrlFromExport101P1FromView101M3(final String token, String tenantId) {
        String path = makeResourcePath(FUNC_CODE, PAGE_ID_View101M3, "export101P1");
        // The token is appended right after the path with no separator or encoding added, then
        // tenantId as tenant_id; token "abc" and tenantId "t1" add "abc?tenant_id=t1", and a null
        // argument becomes the text "null".
        path += token + "?tenant_id=" + tenantId;
        return path;
    }
    // -----------------------------------------------------------------------
    // Methods for functionCode 101M and pageId Create101M4
    //

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInCreate101M4(String cond, Ids ids) throws Exception {
        return this.suggestApprover4LveLeaveReqInCreate101M4(FUNC_CODE, PAGE_ID_Create101M4, SortTypeEnum.Label, cond, ids);
    }

    /**
     * Passing LeaveReqEbo.class makes saveSync read the saved record back as a LeaveReqEbo.
     */
    public RestResult<LeaveReqEbo> saveFromCreate101M4Sync(com.belvalia.lve.android.data.LeaveReqEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Create101M4, "save", ebo, com.belvalia.lve.android.data.LeaveReqEbo.class, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getLeaveTypeList4Create101M4(Ids ids) throws Exception {
        return this.getLeaveTypeList(FUNC_CODE, PAGE_ID_Create101M4, new LeaveTypeQueryBean(), SortTypeEnum.Label, ids);
    }

    // -----------------------------------------------------------------------
    // Methods for functionCode 101M and pageId ApiDialog101M11
    //

    public RestResult<com.belvalia.lve.android.data.LeaveReqEbo> cancelLeaveFromApiDialog101M11Sync(com.belvalia.lve.android.data.LeaveReqEbo ebo, com.belvalia.lve.android.data.LeaveReqCancelLeaveArgData argData, Ids ids) {
        // cancelLeaveSync receives both the record and the dialog's argument data, scoped to page
        // ApiDialog101M11.
        return cancelLeaveSync(FUNC_CODE, PAGE_ID_ApiDialog101M11, ebo, argData, ids);
    }
    // -----------------------------------------------------------------------
    // Methods for functionCode 101M and pageId ApiDialog101M12
    //

    public RestResult<com.belvalia.lve.android.data.LeaveReqEbo> withdrawLeaveFromApiDialog101M12Sync(com.belvalia.lve.android.data.LeaveReqEbo ebo, com.belvalia.lve.android.data.LeaveReqWithdrawLeaveArgData argData, Ids ids) {
        return withdrawLeaveSync(FUNC_CODE, PAGE_ID_ApiDialog101M12, ebo, argData, ids);
    }


    // -----------------------------------------------------------------------
    // Methods for functionCode 101M and pageId Menu
    //

    public RestResult<Page<com.belvalia.lve.android.data.LeaveReqEbo>> execute101M2FromMenuSync(com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        // The page is the literal "Menu", not PAGE_ID_Menu000W1; the operation "execute101M2"
        // yields the same Page type as the Query101M1 query.
        return executeSync(FUNC_CODE, "Menu", "execute101M2", queryBean, ids);
    }

    public CallWrapper execute101M2FromMenuAsync(OkHttpApiCallback<Page<com.belvalia.lve.android.data.LeaveReqEbo>> callback, com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        // Non-blocking twin of execute101M2FromMenuSync; the page arrives through the callback.
        return executeAsync(callback, FUNC_CODE, "Menu", "execute101M2", queryBean, ids);
    }
}
