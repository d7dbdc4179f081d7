/*
 * Maps the ERS102M expense screens onto REST calls. Each method pairs FUNC_CODE with a page id
 * and, for most calls, an action name, then delegates to an inherited ExpenseRsc helper or to the
 * OkHttp client. The class keeps no instance state, so results and failures reach the caller
 * exactly as those helpers return them. Sync methods return a RestResult, while async ones pass
 * the callback through and return a CallWrapper. Export is split into two methods: one POSTs and
 * receives a TokenEbo, and the other builds a URL from a token string under the same page.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.android.data.ExpenseCancelExpenseArgData;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.data.ExpenseWithdrawExpenseArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.TokenEbo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

@SuppressWarnings("ALL")
public class ERS102MCoreRsc extends ExpenseRsc {
    /**
     * Each page id is passed with FUNC_CODE to the inherited helpers or to makeResourcePath, so
     * changing a value changes every request built for that page.
     */
    protected static final String PAGE_ID_Query102M1 = "Query102M1";
    protected static final String PAGE_ID_Create102M4 = "Create102M4";
    protected static final String PAGE_ID_View102M3 = "View102M3";
    protected static final String PAGE_ID_Update102M6 = "Update102M6";
    protected static final String PAGE_ID_Update102M5 = "Update102M5";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_ApiDialog102M31 = "ApiDialog102M31";
    protected static final String PAGE_ID_ApiDialog102M32 = "ApiDialog102M32";
    protected static final String PAGE_ID_List102M2 = "List102M2";
    /**
     * FUNC_CODE is static, so each method here binds to this value at compile time; a subclass
     * declaring its own FUNC_CODE would hide it without changing these calls.
     */
    public static final String FUNC_CODE = "ERS102M";
    /**
     * Holds the same string as FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    public ERS102MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Returns the page of expenses directly as a RestResult; the Async variant below takes the
     * same bean and ids plus a callback.
     */
    public RestResult<Page<ExpenseEbo>> queryFromQuery102M1Sync(ExpenseQueryBean bean, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query102M1, "query", bean, ids);
    }

    /**
     * Hands the callback to queryAsync and returns the CallWrapper that queryAsync gives back
     * instead of a result.
     */
    public CallWrapper queryFromQuery102M1Async(OkHttpApiCallback<Page<ExpenseEbo>> callback, ExpenseQueryBean bean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query102M1, "query", bean, ids);
    }

    /**
     * Only ids goes to the helper; the Query102M1 page id and the "create" action select the call,
     * and the result is a single ExpenseEbo.
     */
    public RestResult<ExpenseEbo> createFromQuery102M1Sync(Ids ids) {
        return createSync(FUNC_CODE, PAGE_ID_Query102M1, "create", ids);
    }

    /**
     * POSTs the whole query bean to the queryBean4Export102P4 action and reads the response body
     * as a TokenEbo.
     */
    public RestResult<TokenEbo> query4Export102P4FromQuery102M1Sync(ExpenseQueryBean bean, Ids ids) {
        String resourcePath = makeResourcePath(FUNC_CODE, PAGE_ID_Query102M1, "queryBean4Export102P4");
        return getOkHttpClient().post(resourcePath, bean, TokenEbo.class, ids);
    }

    /**
     * The token is appended directly after the returned path, and tenantId becomes the only query
     * parameter: for token "abc" and tenant "t1" the string ends in "abc?tenant_id=t1".
     */
    public String getUrlFromExport102P4FromQuery102M1(String token, String tenantId) {
        return makeResourcePath(FUNC_CODE, PAGE_ID_Query102M1, "export102P4") + token + "?tenant_id=" + tenantId;
    }

    /**
     * Delegates to the inherited overload of the same name with the sort fixed to
     * SortTypeEnum.Label, and any exception it throws propagates to the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList102M2(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInList102M2(FUNC_CODE, PAGE_ID_List102M2, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * viewSync takes no action name, unlike updateSync and deleteSync; the ebo is passed through
     * as given.
     */
    public RestResult<ExpenseEbo> viewFromList102M2Sync(ExpenseEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List102M2, ebo, ids);
    }

    /**
     * Uses the same "update" action as the View102M3 variant, but the List102M2 page id builds a
     * different request.
     */
    public RestResult<ExpenseEbo> updateFromList102M2Sync(ExpenseEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_List102M2, "update", ebo, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView102M3(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInView102M3(FUNC_CODE, PAGE_ID_View102M3, SortTypeEnum.Label, keyword, ids);
    }

    public RestResult<ExpenseEbo> updateFromView102M3Sync(ExpenseEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View102M3, "update", ebo, ids);
    }

    /**
     * Unlike the other calls, the result is typed as Object, not ExpenseEbo.
     */
    public RestResult<Object> deleteFromView102M3Sync(ExpenseEbo ebo, Ids ids) {
        return deleteSync(FUNC_CODE, PAGE_ID_View102M3, "delete", ebo, ids);
    }

    /**
     * The submit helper takes no action name, only the page id and the ebo.
     */
    public RestResult<ExpenseEbo> submitExpenseFromView102M3Sync(ExpenseEbo ebo, Ids ids) {
        return submitExpenseSync(FUNC_CODE, PAGE_ID_View102M3, ebo, ids);
    }

    public RestResult<ExpenseEbo> copyExpenseFromView102M3Sync(ExpenseEbo ebo, Ids ids) {
        return copyExpenseSync(FUNC_CODE, PAGE_ID_View102M3, ebo, ids);
    }

    /**
     * The key bean goes to makeResourcePath rather than into the body, and the POST body is null.
     */
    public RestResult<TokenEbo> query4Export102P1FromView102M3Sync(ExpenseEbo pkBean, Ids ids) {
        String resourcePath = makeResourcePath(FUNC_CODE, PAGE_ID_View102M3, "query4Export102P1", pkBean);
        return getOkHttpClient().post(resourcePath, null, TokenEbo.class, ids);
    }

    /**
     * Built like the Query102M1 export URL: the token follows the path, then "?tenant_id=" and
     * tenantId.
     */
    public String getUrlFromExport102P1FromView102M3(String token, String tenantId) {
        return makeResourcePath(FUNC_CODE, PAGE_ID_View102M3, "export102P1") + token + "?tenant_id=" + tenantId;
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInCreate102M4(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInCreate102M4(FUNC_CODE, PAGE_ID_Create102M4, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * Passes ExpenseEbo.class so that saveSync knows the response type; all three save methods in
     * this class differ only in page id.
     */
    public RestResult<ExpenseEbo> saveFromCreate102M4Sync(ExpenseEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Create102M4, "save", ebo, ExpenseEbo.class, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate102M5(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInUpdate102M5(FUNC_CODE, PAGE_ID_Update102M5, SortTypeEnum.Label, keyword, ids);
    }

    public RestResult<ExpenseEbo> saveFromUpdate102M5Sync(ExpenseEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update102M5, "save", ebo, ExpenseEbo.class, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate102M6(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInUpdate102M6(FUNC_CODE, PAGE_ID_Update102M6, SortTypeEnum.Label, keyword, ids);
    }

    public RestResult<ExpenseEbo> saveFromUpdate102M6Sync(ExpenseEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update102M6, "save", ebo, ExpenseEbo.class, ids);
    }

    /**
     * The dialog sends both the key bean and the cancel arguments, and the ApiDialog102M31 page id
     * selects the endpoint.
     */
    public RestResult<ExpenseEbo> cancelExpenseFromApiDialog102M31Sync(ExpenseEbo pkBean, ExpenseCancelExpenseArgData argData, Ids ids) {
        return cancelExpenseSync(FUNC_CODE, PAGE_ID_ApiDialog102M31, pkBean, argData, ids);
    }

    public RestResult<ExpenseEbo> withdrawExpenseFromApiDialog102M32Sync(ExpenseEbo pkBean, ExpenseWithdrawExpenseArgData argData, Ids ids) {
        return withdrawExpenseSync(FUNC_CODE, PAGE_ID_ApiDialog102M32, pkBean, argData, ids);
    }

    /**
     * Uses the literal "Menu" as the page segment, not a PAGE_ID constant, with the action
     * "execute102M2".
     */
    public RestResult<Page<ExpenseEbo>> execute102M2FromMenuSync(ExpenseQueryBean bean, Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute102M2", bean, ids);
    }

    public CallWrapper execute102M2FromMenuAsync(OkHttpApiCallback<Page<ExpenseEbo>> callback, ExpenseQueryBean bean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute102M2", bean, ids);
    }
}
