/*
 * Client-side REST access for event item option records, built on SdtRsc with EventItemOptionEbo
 * as the record type and EventItemOptionQueryBean as the query type. The overrides supply a system
 * code, two path parts read from string resources, and a rule that turns a record key into a path
 * segment. Each public method fixes the expected response type and passes its arguments to
 * inherited executeSync, executeAsync or getFkListSync, or to the shared HTTP client. Depending on
 * the method, the caller gets back one record, a Page of records, or a list of label/value pairs.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.EventItemOptionEbo;
import com.cydador.gbs.android.data.EventItemOptionQueryBean;
import com.cydador.gbs.android.data.EventItemQueryBean;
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

public class EventItemOptionCoreRsc extends SdtRsc<EventItemOptionEbo, EventItemOptionQueryBean>{

	public EventItemOptionCoreRsc(Context context) {
		// Passes the record and query classes as runtime tokens, because the generic type
		// parameters are erased and cannot be read back at runtime.
		super(context, EventItemOptionEbo.class, EventItemOptionQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing the same whatever the device language, since some
		// locales map letters such as i differently.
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
	protected String pkToPath(EventItemOptionEbo pk) {
		// A null record gives an empty segment, and a record with no itemOptionOid gives "0/".
		// Otherwise the key's int value is followed by a slash, so a key of 42 yields "42/".
		return pk==null?"":(pk.itemOptionOid!=null?pk.itemOptionOid.intValue():0)+"/";
	}


	/**
	 * Single-record variant: the plain class token tells the inherited call to map the response to
	 * one EventItemOptionEbo instead of a Page.
	 */
	public RestResult<EventItemOptionEbo> executeForOneSync(String funcCode, String pageId, String event, EventItemOptionQueryBean data, Ids ids) {
		return executeSync(funcCode, pageId, event, data, EventItemOptionEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<EventItemOptionEbo> callback, String funcCode, String pageId, String event, EventItemOptionQueryBean data, Ids ids) {
		return executeAsync(callback, funcCode, pageId, event, data, EventItemOptionEbo.class, ids);
	}

	public RestResult<Page<EventItemOptionEbo>> executeSync(String funcCode, String pageId, String event, EventItemOptionQueryBean data, Ids ids) {
		// The anonymous TypeReference subclass keeps the full Page<EventItemOptionEbo> type for
		// Jackson, which a class literal cannot express.
		TypeReference<Page<EventItemOptionEbo>> typeReference = new TypeReference<Page<EventItemOptionEbo>>() {};
		return executeSync(funcCode, pageId, event, data, typeReference, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<EventItemOptionEbo>> callback, String funcCode, String pageId, String event, EventItemOptionQueryBean data, Ids ids) {
		TypeReference<Page<EventItemOptionEbo>> typeReference = new TypeReference<Page<EventItemOptionEbo>>() {};
		return executeAsync(callback, funcCode, pageId, event, data, typeReference, ids);
	}

	//////////////////////// Queries ////////////////////////
	public RestResult<Page<EventItemOptionEbo>> querySync(String funcCode, String pageId, String event, EventItemOptionQueryBean queryBean, Ids ids) {
		// Makes the same inherited call as executeSync above, with queryBean in the data position.
		TypeReference<Page<EventItemOptionEbo>> typeReference = new TypeReference<Page<EventItemOptionEbo>>() {};
		return executeSync(funcCode, pageId, event, queryBean, typeReference, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<EventItemOptionEbo>> callback, String funcCode, String pageId, String event, EventItemOptionQueryBean queryBean, Ids ids) {
		TypeReference<Page<EventItemOptionEbo>> typeReference = new TypeReference<Page<EventItemOptionEbo>>() {};
		return executeAsync(callback, funcCode, pageId, event, queryBean, typeReference, ids);
	}

	//////////////////////// FKs suggest ////////////////////////
	public RestResult<List<LabelValueBean<String, Integer>>> getEventItemList(String funcCode, String pageId, EventItemQueryBean queryBean, SortTypeEnum orderByType, Ids ids) throws Exception{
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		// "eventItems" names the foreign-key field whose choices are fetched. Failures from
		// getFkListSync surface through the declared Exception.
		return getFkListSync(funcCode, pageId, "eventItems", queryBean, orderByType, typeReference, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestEventItemList(String funcCode, String pageId, SortTypeEnum orderByType, String keyword, Ids ids){
		// The path carries the keyword and sort order and is sent as a plain GET through the
		// shared client, without the getFkListSync route used above.
		String path = makeSuggestPath(funcCode, pageId, "eventItems", orderByType, keyword);
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeReference, ids);
	}

}
