/*
 * Maps the ERS121M expense screens onto REST calls: querying, employee and approver suggestions,
 * batch approve and reject, viewing, escalation, saving from two update pages, single approve and
 * reject dialogs, an export, and a menu entry. Each method builds its request from FUNC_CODE and a
 * page id, either through an inherited ExpenseRsc helper or by calling makeResourcePath and then
 * the OkHttp client directly. The class keeps no instance state. Batch actions use PUT with a
 * BatchArgData of string values and expect no response body, while single-record actions return
 * the updated ExpenseEbo.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.android.data.ExpenseApproveExpenseArgData;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.data.ExpenseRejectExpenseArgData;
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

@SuppressWarnings("ALL")
public class ERS121MCoreRsc extends ExpenseRsc {
    /**
     * Each page id goes with FUNC_CODE into every request for that page, so renaming one changes
     * those paths.
     */
    protected static final String PAGE_ID_Query121M1 = "Query121M1";
    protected static final String PAGE_ID_Update121M5 = "Update121M5";
    protected static final String PAGE_ID_Update121M4 = "Update121M4";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_ApiDialog121M21 = "ApiDialog121M21";
    protected static final String PAGE_ID_ApiDialog121M20 = "ApiDialog121M20";
    protected static final String PAGE_ID_View121M3 = "View121M3";
    protected static final String PAGE_ID_List121M2 = "List121M2";
    /**
     * Static, so each method in this class binds to this value at compile time, even when called
     * through a subclass.
     */
    public static final String FUNC_CODE = "ERS121M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    public ERS121MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Returns results as a RestResult; the Async variant below takes the same arguments plus a
     * callback and returns a CallWrapper.
     */
    public RestResult<Page<ExpenseEbo>> queryFromQuery121M1Sync(ExpenseQueryBean bean, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query121M1, "query", bean, ids);
    }

    public CallWrapper queryFromQuery121M1Async(OkHttpApiCallback<Page<ExpenseEbo>> callback, ExpenseQueryBean bean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query121M1, "query", bean, ids);
    }

    /**
     * Uses the inherited suggestEmployeeList helper rather than an approver suggestion, with the
     * sort fixed to SortTypeEnum.Label.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList4Query121M1(String keyword, Ids ids) throws Exception {
        return suggestEmployeeList(FUNC_CODE, PAGE_ID_Query121M1, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * Delegates to the inherited overload of the same name with the sort fixed to Label, and any
     * exception from it propagates.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList121M2(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInList121M2(FUNC_CODE, PAGE_ID_List121M2, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * Sends the batch argument as the body of a PUT and passes Void.class as the response type, so
     * a successful result carries no ExpenseEbo.
     */
    public RestResult<Void> flowApproveBbFromList121M2Sync(BatchArgData<String> batchArg, Ids ids) {
        String resourcePath = makeResourcePath(FUNC_CODE, PAGE_ID_List121M2, "flowApproveBb");
        return getOkHttpClient().put(resourcePath, batchArg, Void.class, ids);
    }

    /**
     * Built the same way as the batch approve call; only the action segment differs.
     */
    public RestResult<Void> flowRejectBbFromList121M2Sync(BatchArgData<String> batchArg, Ids ids) {
        String resourcePath = makeResourcePath(FUNC_CODE, PAGE_ID_List121M2, "flowRejectBb");
        return getOkHttpClient().put(resourcePath, batchArg, Void.class, ids);
    }

    public RestResult<ExpenseEbo> viewFromList121M2Sync(ExpenseEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List121M2, ebo, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView121M3(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInView121M3(FUNC_CODE, PAGE_ID_View121M3, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * The escalate helper takes no action name, only the page id and the ebo.
     */
    public RestResult<ExpenseEbo> escalateExpenseExtEntryFromView121M3Sync(ExpenseEbo ebo, Ids ids) {
        return escalateExpenseExtEntrySync(FUNC_CODE, PAGE_ID_View121M3, ebo, ids);
    }

    /**
     * Puts the key bean into the path through makeResourcePath and POSTs a null body, expecting a
     * TokenEbo.
     */
    public RestResult<TokenEbo> query4Export121P1FromView121M3Sync(ExpenseEbo pkBean, Ids ids) {
        String resourcePath = makeResourcePath(FUNC_CODE, PAGE_ID_View121M3, "query4Export121P1", pkBean);
        return getOkHttpClient().post(resourcePath, null, TokenEbo.class, ids);
    }

    /**
     * The token is appended right after the path, then "?tenant_id=" and tenantId: token "abc"
     * with tenant "t1" gives a string ending in "abc?tenant_id=t1".
     */
    public String getUrlFromExport121P1FromView121M3(String token, String tenantId) {
        return makeResourcePath(FUNC_CODE, PAGE_ID_View121M3, "export121P1") + token + "?tenant_id=" + tenantId;
    }

    /**
     * Update121M4 and Update121M5 both use the "save" action and ExpenseEbo.class; only the page
     * id differs.
     */
    public RestResult<ExpenseEbo> saveFromUpdate121M4Sync(ExpenseEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update121M4, "save", ebo, ExpenseEbo.class, ids);
    }

    /**
     * Uses the signing-employee suggestion helper, not the approver one.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestSignEmployeeList4Update121M4(String keyword, Ids ids) throws Exception {
        return suggestSignEmployeeList(FUNC_CODE, PAGE_ID_Update121M4, SortTypeEnum.Label, keyword, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate121M5(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInUpdate121M5(FUNC_CODE, PAGE_ID_Update121M5, SortTypeEnum.Label, keyword, ids);
    }

    public RestResult<ExpenseEbo> saveFromUpdate121M5Sync(ExpenseEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update121M5, "save", ebo, ExpenseEbo.class, ids);
    }

    /**
     * Sends the key bean together with the approve arguments, and the ApiDialog121M20 page id
     * selects the endpoint.
     */
    public RestResult<ExpenseEbo> approveExpenseFromApiDialog121M20Sync(ExpenseEbo pkBean, ExpenseApproveExpenseArgData argData, Ids ids) {
        return approveExpenseSync(FUNC_CODE, PAGE_ID_ApiDialog121M20, pkBean, argData, ids);
    }

    /**
     * Same shape as the approve call, but with reject arguments and the ApiDialog121M21 page id.
     */
    public RestResult<ExpenseEbo> rejectExpenseFromApiDialog121M21Sync(ExpenseEbo pkBean, ExpenseRejectExpenseArgData argData, Ids ids) {
        return rejectExpenseSync(FUNC_CODE, PAGE_ID_ApiDialog121M21, pkBean, argData, ids);
    }

    /**
     * Uses the literal "Menu" page segment with the "execute121M" action, and the Async variant
     * below takes the same arguments plus a callback.
     */
    public RestResult<Page<ExpenseEbo>> execute121MFromMenuSync(ExpenseQueryBean bean, Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute121M", bean, ids);
    }

    public CallWrapper execute121MFromMenuAsync(OkHttpApiCallback<Page<ExpenseEbo>> callback, ExpenseQueryBean bean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute121M", bean, ids);
    }
}
