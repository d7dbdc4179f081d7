/*
 * Client calls for the BDB511M bill item screens, mirroring BDB510M but built around
 * collectUserOid and a pay action. It offers a paged query, a member menu and keyword suggestions
 * for collectUserOid, paySync on List511M2 and a menu execute, all through helpers inherited from
 * BillItemRsc.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

@SuppressWarnings("rawtypes")
public class BDB511MCoreRsc
	extends BillItemRsc
{
	public final static String FUNC_CODE = "BDB511M";
	public final static String ADOPTED_FUNC_CODE = "BDB511M";

	protected static final String PAGE_ID_Query511M1 = "Query511M1";
	protected static final String PAGE_ID_List511M2 = "List511M2";
	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

	public BDB511MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * The blocking call returns a RestResult page. The async twin passes the same arguments plus
	 * the handler to queryAsync and returns its CallWrapper.
	 */
	public RestResult<Page<BillItemEbo>> queryFromQuery511M1Sync(BillItemQueryBean qb, Ids ids) {
		return querySync(FUNC_CODE, PAGE_ID_Query511M1, "query", qb, ids);
	}
	public CallWrapper queryFromQuery511M1Async(final OkHttpApiCallback<Page<BillItemEbo>> handler,
			BillItemQueryBean qb, Ids ids) {
		return queryAsync(handler, FUNC_CODE, PAGE_ID_Query511M1, "query", qb, ids);
	}

	/**
	 * Sends a GET to the member-menu path for collectUserOid. The anonymous TypeReference subclass
	 * keeps the full generic reply type visible to Jackson.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> memberMenu4CollectUserOidInQuery511M1(SortTypeEnum sort, Ids ids) {
		String path = makeMemberMenuPath(FUNC_CODE, PAGE_ID_Query511M1, "collectUserOid", sort);

		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}



	public RestResult<BillItemEbo> payFromList511M2Sync(BillItemEbo ebo, Ids ids) {
		return paySync(FUNC_CODE, PAGE_ID_List511M2, ebo, ids);
	}

	/**
	 * Differs from the member menu call only in building the path with the keyword too.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CollectUserOidInList511M2(String keyword, SortTypeEnum sort, Ids ids) {
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List511M2, "collectUserOid", sort, keyword);
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}



	/**
	 * The page ID is the literal "Menu"; this call does not use PAGE_ID_Menu000W1.
	 */
	public RestResult<Page<BillItemEbo>> execute511MFromMenuSync(BillItemQueryBean qb, Ids ids) {
		return executeSync(FUNC_CODE, "Menu", "execute511M", qb, ids);
	}
	public CallWrapper execute511MFromMenuAsync(final OkHttpApiCallback<Page<BillItemEbo>> handler,
			BillItemQueryBean qb, Ids ids) {
		return executeAsync(handler, FUNC_CODE, "Menu", "execute511M", qb, ids);
	}


}
