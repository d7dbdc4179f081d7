/*
 * Client calls for the BDB500M bill screens. Each call names a page and an action and hands them
 * to helpers inherited from BillRsc. Queries and the menu execute come as a blocking method that
 * returns a RestResult, plus an async twin that passes an OkHttpApiCallback along and returns a
 * CallWrapper. The delete and complete batch actions build their own path and send a PUT through
 * the client from getOkHttpClient().
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillQueryBean;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

@SuppressWarnings("rawtypes")
public class BDB500MCoreRsc
	extends BillRsc
{
	/**
	 * Every call below starts with this function code. The List51xM2 view methods use it as the
	 * literal "BDB500M", so they would not follow a change to this constant.
	 */
	public final static String FUNC_CODE = "BDB500M";
	public final static String ADOPTED_FUNC_CODE = "BDB500M";

	protected static final String PAGE_ID_Query500M1 = "Query500M1";
	protected static final String PAGE_ID_View500M17 = "View500M17";
	protected static final String PAGE_ID_View500M15 = "View500M15";
	protected static final String PAGE_ID_List500M2 = "List500M2";
	protected static final String PAGE_ID_Create500M4 = "Create500M4";
	protected static final String PAGE_ID_Update500M5 = "Update500M5";
	protected static final String PAGE_ID_View500M3 = "View500M3";
	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

	public BDB500MCoreRsc(Context context) {
		super(context);
	}

	public RestResult<Page<BillEbo>> queryFromQuery500M1Sync(BillQueryBean qb, Ids ids) {
		return querySync(FUNC_CODE, PAGE_ID_Query500M1, "query", qb, ids);
	}
	public CallWrapper queryFromQuery500M1Async(final OkHttpApiCallback<Page<BillEbo>> handler,
			BillQueryBean qb, Ids ids) {
		return queryAsync(handler, FUNC_CODE, PAGE_ID_Query500M1, "query", qb, ids);
	}

	public RestResult<BillEbo> createFromQuery500M1Sync(Ids ids) {
		return createSync(FUNC_CODE, PAGE_ID_Query500M1, "create", ids);
	}

	/**
	 * The Void.class result type is cast to a raw Class, which is why the class suppresses
	 * rawtypes warnings. completeBb below is built the same way.
	 */
	public RestResult<Void> deleteBbFromList500M2Sync(BatchArgData<String> bd, Ids ids) {
		String path = makeResourcePath(FUNC_CODE, PAGE_ID_List500M2, "deleteBb");

		return getOkHttpClient().put(path, bd, (Class) Void.class, ids);
	}

	public RestResult<Void> completeBbFromList500M2Sync(BatchArgData<String> bd, Ids ids) {
		String path = makeResourcePath(FUNC_CODE, PAGE_ID_List500M2, "completeBb");

		return getOkHttpClient().put(path, bd, (Class) Void.class, ids);
	}

	public RestResult<BillEbo> viewFromList500M2Sync(BillEbo ebo, Ids ids) {
		return viewSync(FUNC_CODE, PAGE_ID_List500M2, ebo, ids);
	}

	public RestResult<BillEbo> updateFromList500M2Sync(BillEbo ebo, Ids ids) {
		return updateSync(FUNC_CODE, PAGE_ID_List500M2, "update", ebo, ids);
	}

	public RestResult<BillEbo> updateFromView500M3Sync(BillEbo ebo, Ids ids) {
		return updateSync(FUNC_CODE, PAGE_ID_View500M3, "update", ebo, ids);
	}

	/**
	 * saveSync is given BillEbo.class as the result type, and its result is cast back to
	 * RestResult<BillEbo>. The Update500M5 save differs only in its page ID.
	 */
	public RestResult<BillEbo> saveFromCreate500M4Sync(BillEbo ebo, Ids ids) {
		return (RestResult<BillEbo>) saveSync(FUNC_CODE, PAGE_ID_Create500M4, "save", ebo, (Class) BillEbo.class, ids);
	}

	public RestResult<BillEbo> saveFromUpdate500M5Sync(BillEbo ebo, Ids ids) {
		return (RestResult<BillEbo>) saveSync(FUNC_CODE, PAGE_ID_Update500M5, "save", ebo, (Class) BillEbo.class, ids);
	}

	/**
	 * These four views reuse the BDB500M function code with page IDs of List screens that have no
	 * constant in this class.
	 */
	public RestResult<BillEbo> viewFromList510M2Sync(BillEbo ebo, Ids ids) {
		return viewSync("BDB500M", "List510M2", ebo, ids);
	}

	public RestResult<BillEbo> viewFromList512M2Sync(BillEbo ebo, Ids ids) {
		return viewSync("BDB500M", "List512M2", ebo, ids);
	}

	public RestResult<BillEbo> viewFromList513M2Sync(BillEbo ebo, Ids ids) {
		return viewSync("BDB500M", "List513M2", ebo, ids);
	}

	public RestResult<BillEbo> viewFromList511M2Sync(BillEbo ebo, Ids ids) {
		return viewSync("BDB500M", "List511M2", ebo, ids);
	}

	/**
	 * Uses the page ID "Menu", not PAGE_ID_Menu000W1, with the action execute500M.
	 */
	public RestResult<Page<BillEbo>> execute500MFromMenuSync(BillQueryBean qb, Ids ids) {
		return executeSync(FUNC_CODE, "Menu", "execute500M", qb, ids);
	}
	public CallWrapper execute500MFromMenuAsync(final OkHttpApiCallback<Page<BillEbo>> handler,
			BillQueryBean qb, Ids ids) {
		return executeAsync(handler, FUNC_CODE, "Menu", "execute500M", qb, ids);
	}


}
