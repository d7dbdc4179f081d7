/*
 * Gives the ERS143M screens their client calls for expense data. Each public method fixes
 * FUNC_CODE and one page id, then hands the request to an inherited helper or to the shared HTTP
 * client. Query and menu-execute calls come in two forms: a blocking one returning a RestResult,
 * and an asynchronous one that returns a CallWrapper and reports to the callback. The query page
 * also offers creator and department suggestions. View, approver-suggestion and export-token calls
 * are blocking only, and the export download URL is built locally.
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
import com.ralvovo.ama.data.TokenEbo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class ERS143MCoreRsc extends ExpenseRsc {
    /**
     * Function code placed in every path this class builds; ADOPTED_FUNC_CODE holds the same value
     * here.
     */
    public final static String FUNC_CODE = "ERS143M";
    public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query143M1 = "Query143M1";
    protected static final String PAGE_ID_List143M2 = "List143M2";
    protected static final String PAGE_ID_View143M3 = "View143M3";

    public ERS143MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<ExpenseEbo>> queryFromQuery143M1Sync(ExpenseQueryBean bean, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query143M1, "query", bean, ids);
    }

    public CallWrapper queryFromQuery143M1Async(OkHttpApiCallback<Page<ExpenseEbo>> callback, ExpenseQueryBean bean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query143M1, "query", bean, ids);
    }

	/**
	 * Suggests users for the createUserOid field. Here the caller picks the sort order, whereas
	 * the department and approver suggestions always pass SortTypeEnum.Label.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInQuery143M1(String likeKey, SortTypeEnum sortType, Ids ids) {
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Query143M1, "createUserOid", sortType, likeKey);
		// The anonymous TypeReference subclass keeps the full List<LabelValueBean<String,
		// Integer>> type at runtime for Jackson. A Class literal cannot carry that type because of
		// erasure.
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList4Query143M1(String likeKey, Ids tracker) throws Exception {
		// Fixes label sort order and the query page, then defers to the inherited helper, which
		// may throw.
		return suggestDepartmentList(FUNC_CODE, PAGE_ID_Query143M1, SortTypeEnum.Label, likeKey, tracker);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList143M2(String likeKey, Ids tracker) throws Exception {
		return suggestApprover4ErsExpenseInList143M2(FUNC_CODE, PAGE_ID_List143M2, SortTypeEnum.Label, likeKey, tracker);
	}

    public RestResult<ExpenseEbo> viewFromList143M2Sync(ExpenseEbo pkBean, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List143M2, pkBean, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView143M3(String likeKey, Ids tracker) throws Exception {
        return suggestApprover4ErsExpenseInView143M3(FUNC_CODE, PAGE_ID_View143M3, SortTypeEnum.Label, likeKey, tracker);
    }

    public RestResult<TokenEbo> query4Export143P1FromView143M3Sync(ExpenseEbo pkBean, Ids ids) {
        // The key taken from pkBean goes into the path, so the post below carries a null body.
        String path = makeResourcePath(FUNC_CODE, PAGE_ID_View143M3, "query4Export143P1", pkBean);
        return getOkHttpClient().post(path, null, TokenEbo.class, ids);
    }

    // Download URL for a previously queried export, scoped to the given tenant
    public String getUrlFromExport143P1FromView143M3(String exportId, String tenantId) {
        // Built by plain string concatenation: for exportId "abc" and tenantId "t1" the tail is
        // "abc?tenant_id=t1", and a null tenantId becomes the text "null".
        return makeResourcePath(FUNC_CODE, PAGE_ID_View143M3, "export143P1") + exportId + "?tenant_id=" + tenantId;
    }

    public RestResult<Page<ExpenseEbo>> execute143MFromMenuSync(ExpenseQueryBean bean, Ids ids) {
        // The page segment here is the literal "Menu", not PAGE_ID_Menu000W1.
        return executeSync(FUNC_CODE, "Menu", "execute143M", bean, ids);
    }

    public CallWrapper execute143MFromMenuAsync(OkHttpApiCallback<Page<ExpenseEbo>> callback, ExpenseQueryBean bean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute143M", bean, ids);
    }
}
