/*
 * Client calls for the BDB510M bill item screens: a paged query, member lists for the payUserOid
 * field, a receive action and a menu execute. Each is routed through helpers inherited from
 * BillItemRsc with the BDB510M function code and a page ID.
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
public class BDB510MCoreRsc
	extends BillItemRsc
{
	public final static String FUNC_CODE = "BDB510M";
	public final static String ADOPTED_FUNC_CODE = "BDB510M";

	protected static final String PAGE_ID_Query510M1 = "Query510M1";
	protected static final String PAGE_ID_List510M2 = "List510M2";
	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

	public BDB510MCoreRsc(Context context) {
		super(context);
	}

	public RestResult<Page<BillItemEbo>> queryFromQuery510M1Sync(BillItemQueryBean qb, Ids ids) {
		return querySync(FUNC_CODE, PAGE_ID_Query510M1, "query", qb, ids);
	}
	public CallWrapper queryFromQuery510M1Async(final OkHttpApiCallback<Page<BillItemEbo>> handler,
			BillItemQueryBean qb, Ids ids) {
		return queryAsync(handler, FUNC_CODE, PAGE_ID_Query510M1, "query", qb, ids);
	}

	/**
	 * Builds a member-menu path for payUserOid with the chosen sort and sends a GET to it. The
	 * anonymous TypeReference subclass keeps the generic List<LabelValueBean<String, Integer>>
	 * type available to Jackson at runtime.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> memberMenu4PayUserOidInQuery510M1(SortTypeEnum sort, Ids ids) {
		String path = makeMemberMenuPath(FUNC_CODE, PAGE_ID_Query510M1, "payUserOid", sort);

		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}



	/**
	 * receiveSync gets the function code and the List510M2 page but no action name, unlike the
	 * query calls.
	 */
	public RestResult<BillItemEbo> receiveFromList510M2Sync(BillItemEbo ebo, Ids ids) {
		return receiveSync(FUNC_CODE, PAGE_ID_List510M2, ebo, ids);
	}

	/**
	 * Same reply type as the member menu, but the path is built with the keyword as well as the
	 * sort.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4PayUserOidInList510M2(String keyword, SortTypeEnum sort, Ids ids) {
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List510M2, "payUserOid", sort, keyword);
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}



	/**
	 * Uses the literal page ID "Menu" rather than PAGE_ID_Menu000W1.
	 */
	public RestResult<Page<BillItemEbo>> execute510MFromMenuSync(BillItemQueryBean qb, Ids ids) {
		return executeSync(FUNC_CODE, "Menu", "execute510M", qb, ids);
	}
	public CallWrapper execute510MFromMenuAsync(final OkHttpApiCallback<Page<BillItemEbo>> handler,
			BillItemQueryBean qb, Ids ids) {
		return executeAsync(handler, FUNC_CODE, "Menu", "execute510M", qb, ids);
	}


}
