/*
 * Maps the ERS122M expense screens onto REST calls: querying, suggestions for creator, department
 * and approver, viewing, paying a batch from the list or one expense from a dialog, and a menu
 * entry. Most methods delegate to inherited ExpenseRsc helpers keyed by FUNC_CODE and a page id.
 * The creator suggestion and the batch payment instead build a path and call the OkHttp client
 * directly.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpensePayExpenseArgData;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

@SuppressWarnings("ALL")
public class ERS122MCoreRsc extends ExpenseRsc {
    /**
     * Each page id is combined with FUNC_CODE for every request on that page.
     */
    protected static final String PAGE_ID_Query122M1 = "Query122M1";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_ApiDialog122M20 = "ApiDialog122M20";
    protected static final String PAGE_ID_View122M3 = "View122M3";
    protected static final String PAGE_ID_List122M2 = "List122M2";
    public static final String FUNC_CODE = "ERS122M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    public ERS122MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Returns the page of results as a RestResult, and the Async variant below returns a
     * CallWrapper and reports through the callback instead.
     */
    public RestResult<Page<ExpenseEbo>> queryFromQuery122M1Sync(ExpenseQueryBean bean, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query122M1, "query", bean, ids);
    }

    public CallWrapper queryFromQuery122M1Async(OkHttpApiCallback<Page<ExpenseEbo>> callback, ExpenseQueryBean bean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query122M1, "query", bean, ids);
    }

    /**
     * Unlike the other suggestion methods, the caller chooses the sort type, and the
     * "createUserOid" field name is passed to makeMemberSuggestPath together with the keyword.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInQuery122M1(String keyword,
                                                                                                     SortTypeEnum sortType, Ids ids) {
        String resourcePath = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Query122M1, "createUserOid", sortType, keyword);
        // The anonymous TypeReference subclass keeps the full generic list type at runtime, so
        // Jackson can deserialize the body into LabelValueBean elements rather than an untyped
        // list.
        return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Suggests departments through the inherited helper, with the sort fixed to Label, and passes
     * exceptions on to the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList4Query122M1(String keyword, Ids ids) throws Exception {
        return suggestDepartmentList(FUNC_CODE, PAGE_ID_Query122M1, SortTypeEnum.Label, keyword, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList122M2(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInList122M2(FUNC_CODE, PAGE_ID_List122M2, SortTypeEnum.Label, keyword, ids);
    }

    public RestResult<ExpenseEbo> viewFromList122M2Sync(ExpenseEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List122M2, ebo, ids);
    }

    /**
     * PUTs the batch argument and passes Void.class as the response type, so a successful result
     * has no body, unlike the single-expense payExpense call.
     */
    public RestResult<Void> payExpenseBbFromList122M2Sync(BatchArgData<String> batchArg, Ids ids) {
        String resourcePath = makeResourcePath(FUNC_CODE, PAGE_ID_List122M2, "payExpenseBb");
        return getOkHttpClient().put(resourcePath, batchArg, Void.class, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView122M3(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInView122M3(FUNC_CODE, PAGE_ID_View122M3, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * Sends the key bean and the payment arguments, and the ApiDialog122M20 page id selects the
     * endpoint.
     */
    public RestResult<ExpenseEbo> payExpenseFromApiDialog122M20Sync(ExpenseEbo pkBean, ExpensePayExpenseArgData argData, Ids ids) {
        return payExpenseSync(FUNC_CODE, PAGE_ID_ApiDialog122M20, pkBean, argData, ids);
    }

    /**
     * Uses the literal "Menu" page segment with the "execute122M" action, and the Async variant
     * passes the callback through with the same arguments.
     */
    public RestResult<Page<ExpenseEbo>> execute122MFromMenuSync(ExpenseQueryBean bean, Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute122M", bean, ids);
    }

    public CallWrapper execute122MFromMenuAsync(OkHttpApiCallback<Page<ExpenseEbo>> callback, ExpenseQueryBean bean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute122M", bean, ids);
    }
}
