/*
 * Reads cash-flow statistics for the FCK103M function through helpers inherited from
 * CashFlowStatRsc rather than CashFlowRsc. The query and menu-execute calls come in sync and async
 * pairs, and each takes a CashFlowStatQueryBean and returns Pages of CashFlowStatEbo. An account
 * lookup supplies filter choices, sorted by Label.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.CashFlowStatEbo;
import com.belvalia.fck.android.data.CashFlowStatQueryBean;
import com.belvalia.fck.android.data.FlowAccountQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class FCK103MCoreRsc extends CashFlowStatRsc {

    /**
     * Function code sent with each call; ADOPTED_FUNC_CODE aliases it.
     */
    public static final String FUNC_CODE = "FCK103M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_List103M2 = "List103M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query103M1 = "Query103M1";

    public FCK103MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Query action on Query103M1, returning one Page of CashFlowStatEbo for queryBean.
     */
    public RestResult<Page<CashFlowStatEbo>> queryFromQuery103M1Sync(CashFlowStatQueryBean queryBean, Ids ids) {
        final String pageId = PAGE_ID_Query103M1;
        final String action = "query";
        return super.querySync(FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * Async query: the result is sent to callback, and the CallWrapper is returned.
     */
    public CallWrapper queryFromQuery103M1Async(final OkHttpApiCallback<Page<CashFlowStatEbo>> callback, CashFlowStatQueryBean queryBean, Ids ids) {
        final String pageId = PAGE_ID_Query103M1;
        final String action = "query";
        return super.queryAsync(callback, FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * Builds a new, unfilled FlowAccountQueryBean with Label sorting; exceptions from
     * getAccountList reach the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAccountList4Query103M1(Ids ids) throws Exception {
        final String pageId = PAGE_ID_Query103M1;
        final FlowAccountQueryBean queryBean = new FlowAccountQueryBean();
        final SortTypeEnum st = SortTypeEnum.Label;
        return getAccountList(FUNC_CODE, pageId, queryBean, st, ids);
    }

    /**
     * Literal page id Menu, not PAGE_ID_Menu000W1, with action execute103M.
     */
    public RestResult<Page<CashFlowStatEbo>> execute103MFromMenuSync(CashFlowStatQueryBean queryBean, Ids ids) {
        final String pageId = "Menu";
        final String action = "execute103M";
        return super.executeSync(FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * Async form of the menu execute, delivering the Page to callback.
     */
    public CallWrapper execute103MFromMenuAsync(final OkHttpApiCallback<Page<CashFlowStatEbo>> callback, CashFlowStatQueryBean queryBean, Ids ids) {
        final String pageId = "Menu";
        final String action = "execute103M";
        return super.executeAsync(callback, FUNC_CODE, pageId, action, queryBean, ids);
    }
}
