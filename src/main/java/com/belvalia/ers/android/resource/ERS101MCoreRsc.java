/*
 * Binds the expense resource to function code ERS101M and its five pages, with one method per page
 * action. Each method fills in the function code, its page's ID constant and, where the target
 * takes one, a fixed action URI such as "query", "update", "delete" or "save", then forwards to an
 * inherited expense call. Approver suggestions from this class always ask for label ordering.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class ERS101MCoreRsc extends ExpenseRsc {

    /**
     * Sent as the actionType on every call made from this class.
     */
    public static final String FUNC_CODE = "ERS101M";

    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    /**
     * Sent verbatim as the pageId, and each method uses its own page's constant; for example, the
     * Update101M5 save sends "Update101M5".
     */
    protected static final String PAGE_ID_Query101M1 = "Query101M1";
    protected static final String PAGE_ID_List101M2 = "List101M2";
    protected static final String PAGE_ID_View101M3 = "View101M3";
    protected static final String PAGE_ID_Create101M4 = "Create101M4";
    protected static final String PAGE_ID_Update101M5 = "Update101M5";

    public ERS101MCoreRsc(Context context) {
        super(context);
    }

    /**
    [Query101M1@ERS101M] Query
     */
    public RestResult<Page<ExpenseEbo>> queryFromQuery101M1Sync(ExpenseQueryBean expenseQueryBean, Ids ids) {
        // Uses the inherited querySync with the action URI "query", and the result is a Page of
        // expenses.
        return querySync(FUNC_CODE, PAGE_ID_Query101M1, "query", expenseQueryBean, ids);
    }


    /**
    [Query101M1@ERS101M] Query
     */
    public CallWrapper queryFromQuery101M1Async(OkHttpApiCallback<Page<ExpenseEbo>> callback, ExpenseQueryBean expenseQueryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query101M1, "query", expenseQueryBean, ids);
    }

    /**
    [List101M2@ERS101M] Suggest Approver
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList101M2(String keyword, Ids ids) throws Exception {
        // Convenience overload that fixes actionType to FUNC_CODE, the page to List101M2 and
        // sorting to SortTypeEnum.Label, leaving only keyword and ids to the caller.
        return suggestApprover4ErsExpenseInList101M2(FUNC_CODE, PAGE_ID_List101M2, SortTypeEnum.Label, keyword, ids);
    }

    /**
    [List101M2@ERS101M] View
     */
    public RestResult<ExpenseEbo> viewFromList101M2Sync(ExpenseEbo expenseEbo, Ids ids) {
        // viewSync takes no action URI, unlike the update, delete and save calls.
        return viewSync(FUNC_CODE, PAGE_ID_List101M2, expenseEbo, ids);
    }

    /**
    [List101M2@ERS101M] Update
     */
    public RestResult<ExpenseEbo> updateFromList101M2Sync(ExpenseEbo expenseEbo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_List101M2, "update", expenseEbo, ids);
    }

    /**
    [View101M3@ERS101M] Suggest Approver
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView101M3(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInView101M3(FUNC_CODE, PAGE_ID_View101M3, SortTypeEnum.Label, keyword, ids);
    }

    /**
    [View101M3@ERS101M] Update
     */
    public RestResult<ExpenseEbo> updateFromView101M3Sync(ExpenseEbo expenseEbo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View101M3, "update", expenseEbo, ids);
    }

    /**
    [View101M3@ERS101M] Delete
     */
    public RestResult<Object> deleteFromView101M3Sync(ExpenseEbo expenseEbo, Ids ids) {
        // Delete returns RestResult<Object>, so callers get no typed entity back.
        return deleteSync(FUNC_CODE, PAGE_ID_View101M3, "delete", expenseEbo, ids);
    }

    /**
    [View101M3@ERS101M] Submit Expense
     */
    public RestResult<ExpenseEbo> submitExpenseFromView101M3Sync(ExpenseEbo expenseEbo, Ids ids) {
        // submitExpenseSync, like viewSync, is given no action URI here.
        return submitExpenseSync(FUNC_CODE, PAGE_ID_View101M3, expenseEbo, ids);
    }

    /**
    [Create101M4@ERS101M] Suggest Approver
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInCreate101M4(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInCreate101M4(FUNC_CODE, PAGE_ID_Create101M4, SortTypeEnum.Label, keyword, ids);
    }

    /**
    [Create101M4@ERS101M] Save
     */
    public RestResult<ExpenseEbo> saveFromCreate101M4Sync(ExpenseEbo expenseEbo, Ids ids) {
        // The create and update pages both send "save" with ExpenseEbo.class as the response type
        // and differ only in page ID.
        return saveSync(FUNC_CODE, PAGE_ID_Create101M4, "save", expenseEbo, ExpenseEbo.class, ids);
    }

    /**
    [Update101M5@ERS101M] Suggest Approver
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate101M5(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInUpdate101M5(FUNC_CODE, PAGE_ID_Update101M5, SortTypeEnum.Label, keyword, ids);
    }

    /**
    [Update101M5@ERS101M] Save
     */
    public RestResult<ExpenseEbo> saveFromUpdate101M5Sync(ExpenseEbo expenseEbo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update101M5, "save", expenseEbo, ExpenseEbo.class, ids);
    }
}
