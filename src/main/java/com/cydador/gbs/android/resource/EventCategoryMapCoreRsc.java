/*
 * Binds the inherited SdtRsc REST calls to EventCategoryMapEbo records, keyed by mapOid in
 * pkToPath. Besides the usual execute and query forwards, it offers lookups for the event and
 * category sides. Full lists come through getFkListSync, and keyword suggestions come from a
 * suggest path fetched with a GET. Both lookups for a side share one name, "events" or
 * "categorys", and both return label/value pairs with String labels and Integer values.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.CategoryQueryBean;
import com.cydador.gbs.android.data.EventCategoryMapEbo;
import com.cydador.gbs.android.data.EventCategoryMapQueryBean;
import com.cydador.gbs.android.data.EventQueryBean;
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

public class EventCategoryMapCoreRsc extends SdtRsc<EventCategoryMapEbo, EventCategoryMapQueryBean> {

	public EventCategoryMapCoreRsc(Context context) {
		super(context, EventCategoryMapEbo.class, EventCategoryMapQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US makes the upper-casing independent of the device locale.
		return context.getString(R.string.gbs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.gbs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
	    return context.getString(R.string.gbs_service_dweb_context_path);
	}
	
	@Override
	protected String pkToPath(EventCategoryMapEbo ebo) {
		// A null record yields "", a null mapOid yields "0/", and a mapOid of 12 yields "12/".
		if (null == ebo) {
			return "";
		}
		return "" +
			(ebo.mapOid != null ? ebo.mapOid : 0) + "/";
	}

	/**
	 * Reads a single EventCategoryMapEbo through the inherited Class-based executeSync.
	 */
	public RestResult<EventCategoryMapEbo> executeForOneSync(String serviceUriKey,
			String context, String function, EventCategoryMapQueryBean form, Ids ids) {
		return executeSync(serviceUriKey, context, function, form,
				EventCategoryMapEbo.class, ids);
	}
	
	public CallWrapper executeForOneAsync(
			OkHttpApiCallback<EventCategoryMapEbo> callback,
			String serviceUriKey, String context, String function,
			EventCategoryMapQueryBean form, Ids ids) {
		return executeAsync(callback, serviceUriKey, context, function, form,
				EventCategoryMapEbo.class, ids);
	}
	
	/**
	 * The TypeReference subclass carries Page<EventCategoryMapEbo> so the page's items are read as
	 * the right type.
	 */
	public RestResult<Page<EventCategoryMapEbo>> executeSync(String serviceUriKey,
			String context, String function, EventCategoryMapQueryBean form, Ids ids) {
		return executeSync(serviceUriKey, context, function, form, 
				new TypeReference<Page<EventCategoryMapEbo>>() {}, ids);
	}
	
	public CallWrapper executeAsync(OkHttpApiCallback<Page<EventCategoryMapEbo>> callback,
			String serviceUriKey, String context, String function,
			EventCategoryMapQueryBean form, Ids ids) {
		return executeAsync(callback, serviceUriKey, context, function, form, 
				new TypeReference<Page<EventCategoryMapEbo>>() {}, ids);
	}
	
	/**
	 * Identical to executeSync, with the filter standing in for the function name.
	 */
	public RestResult<Page<EventCategoryMapEbo>> querySync(String serviceUriKey,
			String context, String filter, EventCategoryMapQueryBean form, Ids ids) {
		return executeSync(serviceUriKey, context, filter, form, 
				new TypeReference<Page<EventCategoryMapEbo>>() {}, ids);
	}
	
	public CallWrapper queryAsync(
			OkHttpApiCallback<Page<EventCategoryMapEbo>> callback,
			String serviceUriKey, String context, String filter,
			EventCategoryMapQueryBean form, Ids ids) {
		return executeAsync(callback, serviceUriKey, context, filter, form, 
				new TypeReference<Page<EventCategoryMapEbo>>() {}, ids);
	}

	/**
	 * Asks getFkListSync for the "events" list, filtered by the EventQueryBean and ordered by
	 * sortType. Each entry pairs a String label with an Integer value, and the method is declared
	 * to throw Exception, so callers must handle it.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getEventList(String serviceUriKey,
	        String context, EventQueryBean ebo, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(serviceUriKey, context, "events", ebo, sortType, 
		        new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}
	
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEventList(String serviceUriKey,
            String context, SortTypeEnum sortType, String keyword, Ids ids) {
        // Builds the suggestion URL from the same "events" name plus the sort type and keyword,
        // then issues a GET through the shared client.
        String url = makeSuggestPath(serviceUriKey, context, "events", sortType, keyword);
        // Matches the element type that getEventList returns.
        TypeReference<List<LabelValueBean<String, Integer>>> type = 
                new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(url, type, ids);
    }
    
	/**
	 * Category-side twin of getEventList, using the "categorys" name and a CategoryQueryBean
	 * filter.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList(String serviceUriKey,
	        String context, CategoryQueryBean ebo, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(serviceUriKey, context, "categorys", ebo, sortType, 
		        new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}
	
	public RestResult<List<LabelValueBean<String, Integer>>> suggestCategoryList(String serviceUriKey,
	        String context, SortTypeEnum sortType, String keyword, Ids ids) {
        // Follows the same steps as suggestEventList, and the two suggest methods differ only in
        // the "categorys" name.
        String url = makeSuggestPath(serviceUriKey, context, "categorys", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> type = 
                new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(url, type, ids);
	}
}
