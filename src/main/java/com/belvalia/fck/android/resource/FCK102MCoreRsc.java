/*
 * Read-only access to cash-flow entries for the FCK102M function, through helpers inherited from
 * CashFlowRsc. Query and menu-execute calls come in sync and async pairs, and both return Pages of
 * CashFlowEbo. The account lookup builds its own bean with Label sorting.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.data.FlowAccountQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class FCK102MCoreRsc extends CashFlowRsc {

    /**
     * Function code for every call here; ADOPTED_FUNC_CODE is its alias.
     */
    public static final String FUNC_CODE = "FCK102M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_List102M2 = "List102M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query102M1 = "Query102M1";

    public FCK102MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Query action on Query102M1; queryBean filters the results and Ids is passed along as is.
     */
    public RestResult<Page<CashFlowEbo>> queryFromQuery102M1Sync(CashFlowQueryBean queryBean, Ids ids) {
        final String pageId = PAGE_ID_Query102M1;
        final String action = "query";
        return super.querySync(FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * Async query: the result goes to callback and the CallWrapper is returned.
     */
    public CallWrapper queryFromQuery102M1Async(final OkHttpApiCallback<Page<CashFlowEbo>> callback, CashFlowQueryBean queryBean, Ids ids) {
        final String pageId = PAGE_ID_Query102M1;
        final String action = "query";
        return super.queryAsync(callback, FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * A new, unfilled FlowAccountQueryBean and Label sorting go to getAccountList, whose
     * exceptions reach the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAccountList4Query102M1(Ids ids) throws Exception {
        final String pageId = PAGE_ID_Query102M1;
        final FlowAccountQueryBean queryBean = new FlowAccountQueryBean();
        final SortTypeEnum st = SortTypeEnum.Label;
        return getAccountList(FUNC_CODE, pageId, queryBean, st, ids);
    }

    /**
     * Page id is the literal Menu, not PAGE_ID_Menu000W1, with action execute102M.
     */
    public RestResult<Page<CashFlowEbo>> execute102MFromMenuSync(CashFlowQueryBean queryBean, Ids ids) {
        final String pageId = "Menu";
        final String action = "execute102M";
        return super.executeSync(FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * Async form of the menu execute.
     */
    public CallWrapper execute102MFromMenuAsync(final OkHttpApiCallback<Page<CashFlowEbo>> callback, CashFlowQueryBean queryBean, Ids ids) {
        final String pageId = "Menu";
        final String action = "execute102M";
        return super.executeAsync(callback, FUNC_CODE, pageId, action, queryBean, ids);
    }
}
