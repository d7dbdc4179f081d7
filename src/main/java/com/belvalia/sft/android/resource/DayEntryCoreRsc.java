/*
 * Client-side REST resource for day entries, binding the generic SdtRsc base to DayEntryEbo and
 * DayEntryQueryBean. The overrides at the top give the base class its system code, URL path pieces
 * from string resources and the per-record path segment. The public methods below wrap inherited
 * calls with concrete result types. Sync variants return a RestResult directly, while async
 * variants return a CallWrapper and deliver the result through an OkHttpApiCallback. Besides paged
 * and single-record calls, it issues PUT requests for calendar listing and scheduling, and fetches
 * label/value lookup lists for the shifts, day shifts and shift types fields.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

import com.belvalia.sft.R;
import com.belvalia.sft.android.data.CalItemData;
import com.belvalia.sft.android.data.DayEntryEbo;
import com.belvalia.sft.android.data.DayEntryListCalendarArgData;
import com.belvalia.sft.android.data.DayEntryQueryBean;
import com.belvalia.sft.android.data.DayEntryScheduleArgData;
import com.belvalia.sft.android.data.DayShiftQueryBean;
import com.belvalia.sft.android.data.ScheduleResultData;
import com.belvalia.sft.android.data.ShiftQueryBean;
import com.belvalia.sft.android.data.ShiftTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DayEntryCoreRsc extends SdtRsc<DayEntryEbo, DayEntryQueryBean> {

	public DayEntryCoreRsc(Context context) {
		// Hands the entity and query-bean classes to the base explicitly, since erased generics
		// leave them unavailable at runtime.
		super(context, DayEntryEbo.class, DayEntryQueryBean.class);
	}
	@Override
    protected String getSystemCode() {
        // Uppercasing with Locale.US keeps the code stable on devices whose default locale changes
        // letter case, such as the Turkish dotted and dotless i.
        return context.getString(R.string.sft_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Path pieces come from string resources, so they can vary by resource qualifier without
        // code changes.
        return context.getString(R.string.sft_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.sft_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(DayEntryEbo selectedEbo) {
        // A null entity gives an empty segment, and a null oid still yields "0/"; for oid 57 the
        // segment is "57/".
        return selectedEbo == null ? "" : (selectedEbo.dayEntryOid != null ? selectedEbo.dayEntryOid.intValue() : 0) + "/";
    }
	/**
	* @method          : executeForOneSync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.belvalia.sft.android.data.DayEntryEbo
	* @serviceCodeCaps : SFT
	* @service         : Day Entry
	*/
	public RestResult<DayEntryEbo> executeForOneSync(String funcCode, String pageId, String method, DayEntryQueryBean queryBean, Ids ids) {
		// Passing the Class token selects the inherited overload that returns a single DayEntryEbo
		// rather than a page.
		return executeSync(funcCode, pageId, method, queryBean, DayEntryEbo.class, ids);
	}
	
	/**
	* @method          : executeForOneAsync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.belvalia.sft.android.data.DayEntryEbo
	* @serviceCodeCaps : SFT
	* @service         : Day Entry
	*/
	public CallWrapper executeForOneAsync(OkHttpApiCallback<DayEntryEbo> cb, String funcCode, String pageId, String method, DayEntryQueryBean queryBean, Ids ids) {
		// Asynchronous twin of executeForOneSync; the result goes to cb instead of being returned.
		return executeAsync(cb, funcCode, pageId, method, queryBean, DayEntryEbo.class, ids);
	}
	
	/**
	* @method          : executeSync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.DayEntryEbo>
	* @serviceCodeCaps : SFT
	* @service         : Day Entry
	*/
	public RestResult<Page<DayEntryEbo>> executeSync(String funcCode, String pageId, String method, DayEntryQueryBean queryBean, Ids ids) {
		// The anonymous TypeReference subclass keeps the full Page<DayEntryEbo> type, which a
		// plain Class literal cannot express under erasure.
		return executeSync(funcCode, pageId, method, queryBean, new TypeReference<Page<DayEntryEbo>>(){}, ids);
	}
	
	/**
	* @method          : executeAsync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.DayEntryEbo>
	* @serviceCodeCaps : SFT
	* @service         : Day Entry
	*/
	public CallWrapper executeAsync(OkHttpApiCallback<Page<DayEntryEbo>> cb, String funcCode, String pageId, String method, DayEntryQueryBean queryBean, Ids ids) {
		// Async counterpart of the paged executeSync; cb receives the Page.
		return executeAsync(cb, funcCode, pageId, method, queryBean, new TypeReference<Page<DayEntryEbo>>(){}, ids);
	}
	
	/**
	* @method          : querySync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.DayEntryEbo>
	* @serviceCodeCaps : SFT
	* @service         : Day Entry
	*/
	public RestResult<Page<DayEntryEbo>> querySync(String funcCode, String pageId, String method, DayEntryQueryBean queryBean, Ids ids) {
		// The body is identical to executeSync, so only the method argument the caller passes
		// tells a query from an execute.
		return executeSync(funcCode, pageId, method, queryBean, new TypeReference<Page<DayEntryEbo>>(){}, ids);
	}
	
	/**
	* @method          : queryAsync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.DayEntryEbo>
	* @serviceCodeCaps : SFT
	* @service         : Day Entry
	*/
	public CallWrapper queryAsync(OkHttpApiCallback<Page<DayEntryEbo>> cb, String funcCode, String pageId, String method, DayEntryQueryBean queryBean, Ids ids) {
		// Delegates exactly as executeAsync does.
		return executeAsync(cb, funcCode, pageId, method, queryBean, new TypeReference<Page<DayEntryEbo>>(){}, ids);
	}

	/**
	* @method          : listCalendarSync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : java.util.List<com.belvalia.sft.android.data.CalItemData>
	* @input           : com.belvalia.sft.android.data.DayEntryListCalendarArgData
	* @serviceCodeCaps : SFT
	* @service         : Day Entry
	*/
	public RestResult<List<CalItemData>> listCalendarSync(String funcCode, String pageId, DayEntryListCalendarArgData dataIn, Ids ids) {
		// Builds the resource path from funcCode, pageId and the fixed operation name
		// listCalendar.
		String path = makeResourcePath(funcCode, pageId, "listCalendar");
		// Sent as a PUT with dataIn as the body; the TypeReference lets the list elements decode
		// as CalItemData.
		return getOkHttpClient().put(
						path , dataIn, new TypeReference<List<CalItemData>>(){}, ids);
	}

	/**
	* @method          : scheduleSync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.belvalia.sft.android.data.ScheduleResultData
	* @input           : com.belvalia.sft.android.data.DayEntryScheduleArgData
	* @serviceCodeCaps : SFT
	* @service         : Day Entry
	*/
	public RestResult<ScheduleResultData> scheduleSync(String funcCode, String pageId, DayEntryScheduleArgData dataIn, Ids ids) {
		// Same path scheme as listCalendar, with the operation name schedule.
		String path = makeResourcePath(funcCode, pageId, "schedule");
		// A single result object needs only a Class token here, unlike the list in
		// listCalendarSync.
		return getOkHttpClient().put(
						path , dataIn, ScheduleResultData.class, ids);
	}

	/**
	* @method          : getDayShiftList
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @FK              : dayShifts
	* @FK-queryBean    : DayShiftQueryBean
	* @serviceCodeCaps : SFT
	* @service         : Day Entry
	*/
	public RestResult<List<LabelValueBean<String, Integer>>> getDayShiftList(String funcCode, String pageId, DayShiftQueryBean queryBean, SortTypeEnum sort, Ids ids) throws Exception {
		// dayShifts names the foreign-key field whose options are fetched; queryBean filters them
		// and sort orders them, with each entry pairing a String label and an Integer value.
		return getFkListSync(funcCode, pageId, "dayShifts", queryBean, sort, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestDayShiftList(String funcCode, String pageId, SortTypeEnum sort, String format, Ids ids) {
		// format goes into the suggest path along with the sort order; the request is a GET with
		// no body.
		String path = makeSuggestPath(funcCode, pageId, "dayShifts", sort, format);
		TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, returnType, ids);
	}

	/**
	* @method          : getShiftList
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @FK              : shifts
	* @FK-queryBean    : ShiftQueryBean
	* @serviceCodeCaps : SFT
	* @service         : Day Entry
	*/
	public RestResult<List<LabelValueBean<String, Integer>>> getShiftList(String funcCode, String pageId, ShiftQueryBean queryBean, SortTypeEnum sort, Ids ids) throws Exception {
		// Same lookup as getDayShiftList, but for the shifts field.
		return getFkListSync(funcCode, pageId, "shifts", queryBean, sort, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestShiftList(String funcCode, String pageId, SortTypeEnum sort, String format, Ids ids) {
		// Same suggest pattern as suggestDayShiftList, for the shifts field.
		String path = makeSuggestPath(funcCode, pageId, "shifts", sort, format);
		TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, returnType, ids);
	}

	/**
	* @method          : getShiftTypeList
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @FK              : shiftTypes
	* @FK-queryBean    : ShiftTypeQueryBean
	* @serviceCodeCaps : SFT
	* @service         : Day Entry
	*/
	public RestResult<List<LabelValueBean<String, Integer>>> getShiftTypeList(String funcCode, String pageId, ShiftTypeQueryBean queryBean, SortTypeEnum sort, Ids ids) throws Exception {
		// Lookup for the shiftTypes field, following the getDayShiftList pattern.
		return getFkListSync(funcCode, pageId, "shiftTypes", queryBean, sort, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestShiftTypeList(String funcCode, String pageId, SortTypeEnum sort, String format, Ids ids) {
		// Suggest path for shiftTypes; the response decodes as label/value pairs.
		String path = makeSuggestPath(funcCode, pageId, "shiftTypes", sort, format);
		TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, returnType, ids);
	}
}
