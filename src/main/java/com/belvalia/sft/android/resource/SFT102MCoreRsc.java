package com.belvalia.sft.android.resource;

import android.content.Context;

import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.data.ShiftTypeNotifyChangedArgData;
import com.belvalia.sft.android.data.ShiftTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

/**
 * Function-level client for SFT102M (shift types); the calls pair ADOPTED_FUNC_CODE with one page
 * id each.
 */
public class SFT102MCoreRsc extends ShiftTypeRsc {

	/**
	 * Part of every request path, so it has to match the server's function code.
	 */
	public final static String FUNC_CODE = "SFT102M";

	/**
	 * Adopted FUNC_CODE
	 */
	public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

	protected final static String PAGE_ID_ApiDialog102M30 = "ApiDialog102M30";
	protected final static String PAGE_ID_Create102M4 = "Create102M4";
	protected final static String PAGE_ID_List102M2 = "List102M2";
	protected final static String PAGE_ID_Menu000W1 = "Menu000W1";
	protected final static String PAGE_ID_Query102M1 = "Query102M1";
	protected final static String PAGE_ID_Update102M5 = "Update102M5";
	protected final static String PAGE_ID_View102M3 = "View102M3";

	public SFT102MCoreRsc(Context context) {
		super(context);
	}


	/**
	* @method    : query
	* @from		 : Query102M1
	* @output           : com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.ShiftTypeEbo>
	* @input            : com.belvalia.sft.android.data.ShiftTypeQueryBean
	* @service			: 班別
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<Page<ShiftTypeEbo>> queryFromQuery102M1Sync(ShiftTypeQueryBean queryBean, Ids ids) {
		return querySync(ADOPTED_FUNC_CODE, PAGE_ID_Query102M1, "query", queryBean, ids);
	}

	/**
	* @method    : query
	* @from		 : Query102M1
	* @output           : com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.ShiftTypeEbo>
	* @input            : com.belvalia.sft.android.data.ShiftTypeQueryBean
	* @service			: 班別
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public CallWrapper queryFromQuery102M1Async(OkHttpApiCallback<Page<ShiftTypeEbo>> cb, ShiftTypeQueryBean queryBean, Ids ids) {
		return queryAsync(cb, ADOPTED_FUNC_CODE, PAGE_ID_Query102M1, "query", queryBean, ids);
	}

	/**
	* @method    : create
	* @from		 : Query102M1
	* @output           : com.belvalia.sft.android.data.ShiftTypeEbo
	* @service			: 班別
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<ShiftTypeEbo> createFromQuery102M1Sync(Ids ids) {
		// The create request sends no body and returns a server-built ShiftTypeEbo.
		return createSync(ADOPTED_FUNC_CODE, PAGE_ID_Query102M1, "create", ids);
	}

	/**
	* @method    : view
	* @from		 : List102M2
	* @output           : com.belvalia.sft.android.data.ShiftTypeEbo
	* @service			: 班別
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<ShiftTypeEbo> viewFromList102M2Sync(ShiftTypeEbo selectedEbo, Ids ids) {
		return viewSync(ADOPTED_FUNC_CODE, PAGE_ID_List102M2, selectedEbo, ids);
	}

	/**
	* @method    : update
	* @from		 : List102M2
	* @output           : com.belvalia.sft.android.data.ShiftTypeEbo
	* @service			: 班別
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<ShiftTypeEbo> updateFromList102M2Sync(ShiftTypeEbo selectedEbo, Ids ids) {
		// The same "update" action is reachable from both List102M2 and View102M3; only the page
		// id differs.
		return updateSync(ADOPTED_FUNC_CODE, PAGE_ID_List102M2, "update", selectedEbo, ids);
	}

	/**
	* @method    : update
	* @from		 : View102M3
	* @output           : com.belvalia.sft.android.data.ShiftTypeEbo
	* @service			: 班別
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<ShiftTypeEbo> updateFromView102M3Sync(ShiftTypeEbo selectedEbo, Ids ids) {
		return updateSync(ADOPTED_FUNC_CODE, PAGE_ID_View102M3, "update", selectedEbo, ids);
	}

	/**
	* @method    : delete
	* @from		 : View102M3
	* @output           : java.lang.Object
	* @service			: 班別
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<Object> deleteFromView102M3Sync(ShiftTypeEbo selectedEbo, Ids ids) {
		return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_View102M3, "delete", selectedEbo, ids);
	}

	/**
	* @method    : save
	* @from		 : Create102M4
	* @input            : com.belvalia.sft.android.data.ShiftTypeEbo
	* @output           : com.belvalia.sft.android.data.ShiftTypeEbo
	* @service			: 班別
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<ShiftTypeEbo> saveFromCreate102M4Sync(ShiftTypeEbo dataIn, Ids ids) {
		// Create and update screens both use the "save" action and differ only by page id.
		return saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Create102M4, "save", dataIn, ShiftTypeEbo.class, ids);
	}

	/**
	* @method    : save
	* @from		 : Update102M5
	* @input            : com.belvalia.sft.android.data.ShiftTypeEbo
	* @output           : com.belvalia.sft.android.data.ShiftTypeEbo
	* @service			: 班別
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<ShiftTypeEbo> saveFromUpdate102M5Sync(ShiftTypeEbo dataIn, Ids ids) {
		return saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Update102M5, "save", dataIn, ShiftTypeEbo.class, ids);
	}

	/**
	* @method          : notifyChanged
	* @from		 : ApiDialog102M30
	* @output           : com.belvalia.sft.android.data.ShiftTypeEbo
	* @input            : com.belvalia.sft.android.data.ShiftTypeNotifyChangedArgData
	* @service			: 班別
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<ShiftTypeEbo> notifyChangedFromApiDialog102M30Sync(ShiftTypeEbo selectedEbo, ShiftTypeNotifyChangedArgData dataIn, Ids ids) {
		// Sends both the target record and the change arguments for ApiDialog102M30.
		return notifyChangedSync(ADOPTED_FUNC_CODE, PAGE_ID_ApiDialog102M30, selectedEbo, dataIn, ids);
	}

	/**
	* @method          : execute
	* @from		 : Menu
	* @service			: 班別
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<Page<ShiftTypeEbo>> execute102MFromMenuSync(ShiftTypeQueryBean queryBean, Ids ids) {
		// Uses the literal page "Menu", as the SFT101M client does.
		return executeSync(ADOPTED_FUNC_CODE, "Menu", "execute102M", queryBean, ids);
	}

	/**
	* @method          : execute
	* @from		 : Menu
	* @service			: 班別
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public CallWrapper execute102MFromMenuAsync(OkHttpApiCallback<Page<ShiftTypeEbo>> cb, ShiftTypeQueryBean queryBean, Ids ids) {
		return executeAsync(cb, ADOPTED_FUNC_CODE, "Menu", "execute102M", queryBean, ids);
	}
}
