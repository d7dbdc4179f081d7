package com.belvalia.sft.android.resource;

import android.content.Context;

import com.belvalia.sft.android.data.CalItemData;
import com.belvalia.sft.android.data.DayEntryEbo;
import com.belvalia.sft.android.data.DayEntryListCalendarArgData;
import com.belvalia.sft.android.data.DayEntryQueryBean;
import com.belvalia.sft.android.data.DayEntryScheduleArgData;
import com.belvalia.sft.android.data.ScheduleResultData;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.data.ShiftTypeListMemberShiftTypeArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Function-level client for SFT101M; every call is sent under ADOPTED_FUNC_CODE and one of the
 * page ids below.
 */
public class SFT101MCoreRsc extends DayEntryRsc {

	/**
	 * Any change must match the server's function code, since it forms part of every request path
	 * here.
	 */
	public final static String FUNC_CODE = "SFT101M";

	/**
	 * Adopted FUNC_CODE
	 */
	public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

	protected final static String PAGE_ID_Custom101M4 = "Custom101M4";
	protected final static String PAGE_ID_Custom101M5 = "Custom101M5";
	protected final static String PAGE_ID_List101M2 = "List101M2";
	protected final static String PAGE_ID_Menu000W1 = "Menu000W1";
	protected final static String PAGE_ID_Query101M1 = "Query101M1";
	protected final static String PAGE_ID_View101M3 = "View101M3";

	public SFT101MCoreRsc(Context context) {
		super(context);
	}


	/**
	* @method    : listAllShiftType
	* @requestType		: POST
	* @param cb: callback to fire when POST returns
	* @output           : com.belvalia.sft.android.data.ShiftTypeEbo[]: 查詢所有班別回傳結果
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public CallWrapper listAllShiftTypeAsync(Ids ids,
									OkHttpApiCallback<List<ShiftTypeEbo>> cb) {
		// POST with a null body; postFG takes the callback, unlike the plain post in the sync
		// form.
		String path = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllShiftType");
		TypeReference<List<ShiftTypeEbo>> returnType = new TypeReference<List<ShiftTypeEbo>>(){};
		return getOkHttpClient().postFG(cb
				,path
				,null, returnType, ids);
	}

	/**
	* @method    : listAllShiftType
	* @requestType		: POST
	* @output           : com.belvalia.sft.android.data.ShiftTypeEbo[]: 查詢所有班別回傳結果
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<List<ShiftTypeEbo>> listAllShiftTypeSync(Ids ids) {
		String path = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllShiftType");
		TypeReference<List<ShiftTypeEbo>> returnType = new TypeReference<List<ShiftTypeEbo>>(){};
		// Blocking form; do not call it on the main thread.
		return getOkHttpClient().post(path
									,null, returnType, ids);
	}

	/**
	* @method    : listMemberShiftType
	* @requestType		: POST
	* @input			: com.belvalia.sft.android.data.ShiftTypeListMemberShiftTypeArgData: 查詢成員班別回傳參數
	* @param dataIn: JSON Object to POST
	* @param cb: callback to fire when POST returns
	* @output           : com.belvalia.sft.android.data.ShiftTypeEbo[]: Member Shift Type List
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public CallWrapper listMemberShiftTypeAsync(ShiftTypeListMemberShiftTypeArgData dataIn,Ids ids,
									OkHttpApiCallback<List<ShiftTypeEbo>> cb) {
		String path = makeRestApiPath(ADOPTED_FUNC_CODE, "listMemberShiftType");
		TypeReference<List<ShiftTypeEbo>> returnType = new TypeReference<List<ShiftTypeEbo>>(){};
		return getOkHttpClient().postFG(cb
				,path
				,dataIn, returnType, ids);
	}

	/**
	* @method    : listMemberShiftType
	* @requestType		: POST
	* @input			: com.belvalia.sft.android.data.ShiftTypeListMemberShiftTypeArgData: 查詢成員班別回傳參數
	* @param dataIn: JSON Object to POST
	* @output           : com.belvalia.sft.android.data.ShiftTypeEbo[]: Member Shift Type List
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<List<ShiftTypeEbo>> listMemberShiftTypeSync(ShiftTypeListMemberShiftTypeArgData dataIn,Ids ids) {
		String path = makeRestApiPath(ADOPTED_FUNC_CODE, "listMemberShiftType");
		TypeReference<List<ShiftTypeEbo>> returnType = new TypeReference<List<ShiftTypeEbo>>(){};
		return getOkHttpClient().post(path
									,dataIn, returnType, ids);
	}

	/**
	* @method    : listCalendar
	* @requestType		: POST
	* @input			: com.belvalia.sft.android.data.DayEntryListCalendarArgData: 查詢行事曆詳細日期資料回傳參數
	* @param dataIn: JSON Object to POST
	* @param cb: callback to fire when POST returns
	* @output           : com.belvalia.sft.android.data.CalItemData[]: 查詢行事曆詳細資料的回傳結果
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public CallWrapper listCalendarAsync(DayEntryListCalendarArgData dataIn,Ids ids,
									OkHttpApiCallback<List<CalItemData>> cb) {
		// Unlike the inherited listCalendarSync, which uses PUT on a page path, this variant POSTs
		// to the function-level REST API path.
		String path = makeRestApiPath(ADOPTED_FUNC_CODE, "listCalendar");
		TypeReference<List<CalItemData>> returnType = new TypeReference<List<CalItemData>>(){};
		return getOkHttpClient().postFG(cb
				,path
				,dataIn, returnType, ids);
	}

	/**
	* @method    : listCalendar
	* @requestType		: POST
	* @input			: com.belvalia.sft.android.data.DayEntryListCalendarArgData: 查詢行事曆詳細日期資料回傳參數
	* @param dataIn: JSON Object to POST
	* @output           : com.belvalia.sft.android.data.CalItemData[]: 查詢行事曆詳細資料的回傳結果
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<List<CalItemData>> listCalendarSync(DayEntryListCalendarArgData dataIn,Ids ids) {
		String path = makeRestApiPath(ADOPTED_FUNC_CODE, "listCalendar");
		TypeReference<List<CalItemData>> returnType = new TypeReference<List<CalItemData>>(){};
		return getOkHttpClient().post(path
									,dataIn, returnType, ids);
	}

	/**
	* @method    : schedule
	* @requestType		: POST
	* @input			: com.belvalia.sft.android.data.DayEntryScheduleArgData: 排成回傳參數
	* @param dataIn: JSON Object to POST
	* @param cb: callback to fire when POST returns
	* @output           : com.belvalia.sft.android.data.ScheduleResultData: 排成回傳結果
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public CallWrapper scheduleAsync(DayEntryScheduleArgData dataIn,Ids ids,
									OkHttpApiCallback<ScheduleResultData> cb) {
		// POST to the "schedule" REST API path, separate from the inherited PUT-based schedule
		// call.
		String path = makeRestApiPath(ADOPTED_FUNC_CODE, "schedule");
		TypeReference<ScheduleResultData> returnType = new TypeReference<ScheduleResultData>(){};
		return getOkHttpClient().postFG(cb
				,path
				,dataIn, returnType, ids);
	}

	/**
	* @method    : schedule
	* @requestType		: POST
	* @input			: com.belvalia.sft.android.data.DayEntryScheduleArgData: 排成回傳參數
	* @param dataIn: JSON Object to POST
	* @output           : com.belvalia.sft.android.data.ScheduleResultData: 排成回傳結果
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<ScheduleResultData> scheduleSync(DayEntryScheduleArgData dataIn,Ids ids) {
		String path = makeRestApiPath(ADOPTED_FUNC_CODE, "schedule");
		TypeReference<ScheduleResultData> returnType = new TypeReference<ScheduleResultData>(){};
		return getOkHttpClient().post(path
									,dataIn, returnType, ids);
	}

	/**
	* @method    : query
	* @from		 : Query101M1
	* @output           : com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.DayEntryEbo>
	* @input            : com.belvalia.sft.android.data.DayEntryQueryBean
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<Page<DayEntryEbo>> queryFromQuery101M1Sync(DayEntryQueryBean queryBean, Ids ids) {
		return querySync(ADOPTED_FUNC_CODE, PAGE_ID_Query101M1, "query", queryBean, ids);
	}

	/**
	* @method    : query
	* @from		 : Query101M1
	* @output           : com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.DayEntryEbo>
	* @input            : com.belvalia.sft.android.data.DayEntryQueryBean
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public CallWrapper queryFromQuery101M1Async(OkHttpApiCallback<Page<DayEntryEbo>> cb, DayEntryQueryBean queryBean, Ids ids) {
		return queryAsync(cb, ADOPTED_FUNC_CODE, PAGE_ID_Query101M1, "query", queryBean, ids);
	}

	/**
	* @method    : suggest
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<List<LabelValueBean<String, Integer>>> suggestShiftTypeList4Query101M1(String term, Ids ids) throws Exception {
		// The term is passed as the format argument, and the results are always sorted by label.
		return suggestShiftTypeList(ADOPTED_FUNC_CODE, PAGE_ID_Query101M1, SortTypeEnum.Label, term, ids);
	}

	/**
	* @method    : suggest
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4UserOidInQuery101M1(String term, SortTypeEnum sortBy, Ids ids) {
		// Member suggest on the userOid field; the caller chooses the sort, unlike the shift-type
		// suggest.
		String path = makeMemberSuggestPath(ADOPTED_FUNC_CODE, PAGE_ID_Query101M1, "userOid", sortBy, term);
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	/**
	* @method    : view
	* @from		 : List101M2
	* @output           : com.belvalia.sft.android.data.DayEntryEbo
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<DayEntryEbo> viewFromList101M2Sync(DayEntryEbo selectedEbo, Ids ids) {
		// The target record comes from selectedEbo, whose oid becomes the path segment.
		return viewSync(ADOPTED_FUNC_CODE, PAGE_ID_List101M2, selectedEbo, ids);
	}

	/**
	* @method          : execute
	* @from		 : Menu
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public RestResult<Page<DayEntryEbo>> execute101M4FromMenuSync(DayEntryQueryBean queryBean, Ids ids) {
		// Uses the literal page "Menu" rather than PAGE_ID_Menu000W1.
		return executeSync(ADOPTED_FUNC_CODE, "Menu", "execute101M4", queryBean, ids);
	}

	/**
	* @method          : execute
	* @from		 : Menu
	* @service			: 行事曆
	* @serviceCode		: SFT
	* @serviceCodeCaps	: SFT
	*/
	public CallWrapper execute101M4FromMenuAsync(OkHttpApiCallback<Page<DayEntryEbo>> cb, DayEntryQueryBean queryBean, Ids ids) {
		// Asynchronous form of execute101M4; the result arrives through cb.
		return executeAsync(cb, ADOPTED_FUNC_CODE, "Menu", "execute101M4", queryBean, ids);
	}
}
