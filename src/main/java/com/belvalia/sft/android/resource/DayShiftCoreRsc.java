/*
 * REST resource for day shifts, binding SdtRsc to DayShiftEbo and DayShiftQueryBean. It supplies
 * the system code, the string-resource path pieces and the record path segment. It then exposes
 * typed sync and async wrappers for single records and pages, plus label/value lookups and suggest
 * calls for the shifts and shiftTypes fields.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

import com.belvalia.sft.R;
import com.belvalia.sft.android.data.DayShiftEbo;
import com.belvalia.sft.android.data.DayShiftQueryBean;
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

public class DayShiftCoreRsc extends SdtRsc<DayShiftEbo, DayShiftQueryBean> {

	public DayShiftCoreRsc(Context context) {
		// The entity and query-bean classes are passed explicitly because erased generics leave
		// them unavailable at runtime.
		super(context, DayShiftEbo.class, DayShiftQueryBean.class);
	}
	@Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercased code the same regardless of device locale.
        return context.getString(R.string.sft_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Reads the same string resource as DayEntryCoreRsc, so both resources share one REST
        // path.
        return context.getString(R.string.sft_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.sft_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(DayShiftEbo selectedEbo) {
        // Empty for a null entity and "0/" when dayShiftOid is null; for oid 12 the segment is
        // "12/".
        return selectedEbo == null ? "" : (selectedEbo.dayShiftOid != null ? selectedEbo.dayShiftOid.intValue() : 0) + "/";
    }
	/**
	* @method          : executeForOneSync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.belvalia.sft.android.data.DayShiftEbo
	* @serviceCodeCaps : SFT
	* @service         : Day Shift
	*/
	public RestResult<DayShiftEbo> executeForOneSync(String funcCode, String pageId, String method, DayShiftQueryBean queryBean, Ids ids) {
		// The Class argument selects the inherited overload that returns one DayShiftEbo.
		return executeSync(funcCode, pageId, method, queryBean, DayShiftEbo.class, ids);
	}
	
	/**
	* @method          : executeForOneAsync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.belvalia.sft.android.data.DayShiftEbo
	* @serviceCodeCaps : SFT
	* @service         : Day Shift
	*/
	public CallWrapper executeForOneAsync(OkHttpApiCallback<DayShiftEbo> cb, String funcCode, String pageId, String method, DayShiftQueryBean queryBean, Ids ids) {
		// Non-blocking form of executeForOneSync; the entity reaches cb.
		return executeAsync(cb, funcCode, pageId, method, queryBean, DayShiftEbo.class, ids);
	}
	
	/**
	* @method          : executeSync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.DayShiftEbo>
	* @serviceCodeCaps : SFT
	* @service         : Day Shift
	*/
	public RestResult<Page<DayShiftEbo>> executeSync(String funcCode, String pageId, String method, DayShiftQueryBean queryBean, Ids ids) {
		// TypeReference preserves Page<DayShiftEbo> through erasure so the page items decode as
		// DayShiftEbo.
		return executeSync(funcCode, pageId, method, queryBean, new TypeReference<Page<DayShiftEbo>>(){}, ids);
	}
	
	/**
	* @method          : executeAsync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.DayShiftEbo>
	* @serviceCodeCaps : SFT
	* @service         : Day Shift
	*/
	public CallWrapper executeAsync(OkHttpApiCallback<Page<DayShiftEbo>> cb, String funcCode, String pageId, String method, DayShiftQueryBean queryBean, Ids ids) {
		// Async paged call; the Page is handed to cb.
		return executeAsync(cb, funcCode, pageId, method, queryBean, new TypeReference<Page<DayShiftEbo>>(){}, ids);
	}
	
	/**
	* @method          : querySync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.DayShiftEbo>
	* @serviceCodeCaps : SFT
	* @service         : Day Shift
	*/
	public RestResult<Page<DayShiftEbo>> querySync(String funcCode, String pageId, String method, DayShiftQueryBean queryBean, Ids ids) {
		// Identical body to executeSync; the method argument alone distinguishes the call.
		return executeSync(funcCode, pageId, method, queryBean, new TypeReference<Page<DayShiftEbo>>(){}, ids);
	}
	
	/**
	* @method          : queryAsync
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @output          : com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.DayShiftEbo>
	* @serviceCodeCaps : SFT
	* @service         : Day Shift
	*/
	public CallWrapper queryAsync(OkHttpApiCallback<Page<DayShiftEbo>> cb, String funcCode, String pageId, String method, DayShiftQueryBean queryBean, Ids ids) {
		// Delegates the same way as executeAsync.
		return executeAsync(cb, funcCode, pageId, method, queryBean, new TypeReference<Page<DayShiftEbo>>(){}, ids);
	}

	/**
	* @method          : getShiftList
	* @systemCode      : SFT
	* @serviceCode     : SFT
	* @FK              : shifts
	* @FK-queryBean    : ShiftQueryBean
	* @serviceCodeCaps : SFT
	* @service         : Day Shift
	*/
	public RestResult<List<LabelValueBean<String, Integer>>> getShiftList(String funcCode, String pageId, ShiftQueryBean queryBean, SortTypeEnum sort, Ids ids) throws Exception {
		// shifts is the foreign-key field name; results are String labels paired with Integer
		// values, filtered by queryBean and ordered by sort.
		return getFkListSync(funcCode, pageId, "shifts", queryBean, sort, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestShiftList(String funcCode, String pageId, SortTypeEnum sort, String format, Ids ids) {
		// Suggest requests are GETs built from the field name, sort order and format, with no
		// request body.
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
	* @service         : Day Shift
	*/
	public RestResult<List<LabelValueBean<String, Integer>>> getShiftTypeList(String funcCode, String pageId, ShiftTypeQueryBean queryBean, SortTypeEnum sort, Ids ids) throws Exception {
		// Same lookup pattern as getShiftList, for the shiftTypes field.
		return getFkListSync(funcCode, pageId, "shiftTypes", queryBean, sort, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestShiftTypeList(String funcCode, String pageId, SortTypeEnum sort, String format, Ids ids) {
		// Suggest path for shiftTypes, decoded into the same label/value list as suggestShiftList.
		String path = makeSuggestPath(funcCode, pageId, "shiftTypes", sort, format);
		TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, returnType, ids);
	}
}
