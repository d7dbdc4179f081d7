/*
 * Client-side REST resource for OrderEbo records, built on SdtRsc with OrderQueryBean as its query
 * type. The overrides give SdtRsc the upper-cased service name and web paths from string
 * resources, and make a record's path key from orderOidEnc. Query methods pass the bean to the
 * inherited execute calls, asking for a single OrderEbo or a Page of them, either blocking or
 * through an OkHttpApiCallback. The lookup methods return label/value lists for the events and
 * users segments, either filtered by a query bean or suggested by keyword.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.AccUserQueryBean;
import com.cydador.gbs.android.data.EventQueryBean;
import com.cydador.gbs.android.data.OrderEbo;
import com.cydador.gbs.android.data.OrderQueryBean;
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

public class OrderCoreRsc extends SdtRsc<OrderEbo, OrderQueryBean> {

	public OrderCoreRsc(Context context) {
		// Registers the record and query-bean classes with SdtRsc, because the generic types are
		// erased at runtime.
		super(context, OrderEbo.class, OrderQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US makes the upper-cased system code the same whatever the device language.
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
	protected String pkToPath(OrderEbo ebo) {
		// A null order maps to an empty string.
		if (ebo == null) {
			return "";
		}
		// orderOidEnc X gives "X/"; a null orderOidEnc falls back to "0/".
		return new StringBuilder()
		.append(ebo.orderOidEnc != null ? ebo.orderOidEnc : 0)
		.append("/")
		.toString();
	}

	// =================================================
	// Patron Query begin
    // =================================================
	public RestResult<OrderEbo> executeForOneSync(String baseUrl, String accessToken, String sessionKey, OrderQueryBean bean, Ids ids) {
		// OrderEbo.class makes the inherited call decode one order rather than a Page.
		return executeSync(baseUrl, accessToken, sessionKey, bean, OrderEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<OrderEbo> callback, String baseUrl, String accessToken, String sessionKey, OrderQueryBean bean, Ids ids) {
		// Async single-order fetch: the order is delivered to callback.
		return executeAsync(callback, baseUrl, accessToken, sessionKey, bean, OrderEbo.class, ids);
	}

	public RestResult<Page<OrderEbo>> executeSync(String baseUrl, String accessToken, String sessionKey, OrderQueryBean bean, Ids ids) {
		// The anonymous TypeReference subclass keeps Page<OrderEbo> available to Jackson at
		// runtime.
		return executeSync(baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<OrderEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<OrderEbo>> callback, String baseUrl, String accessToken, String sessionKey, OrderQueryBean bean, Ids ids) {
		return executeAsync(callback, baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<OrderEbo>>() {}, ids);
	}

	public RestResult<Page<OrderEbo>> querySync(String baseUrl, String accessToken, String sessionKey, OrderQueryBean bean, Ids ids) {
		// Makes exactly the same call as executeSync.
		return executeSync(baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<OrderEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<OrderEbo>> callback, String baseUrl, String accessToken, String sessionKey, OrderQueryBean bean, Ids ids) {
		// Makes exactly the same call as executeAsync.
		return executeAsync(callback, baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<OrderEbo>>() {}, ids);
	}

	// =================================================
	// methods for foreign keys
    // =================================================
	public RestResult<List<LabelValueBean<String,Integer>>> getEventList(String baseUrl, String accessToken, EventQueryBean queryBean,
    		SortTypeEnum sortType, Ids ids) throws Exception {
    	// Lookup list of events filtered by an EventQueryBean; callers must handle the declared
    	// Exception.
    	return getFkListSync(baseUrl, accessToken, "events", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> suggestEventList(String baseUrl, String accessToken,
			SortTypeEnum sortType, String keyword, Ids ids) {
		// The keyword, sort type and token all go into the suggest URL, which is fetched with a
		// GET on the inherited client.
		String url = this.makeSuggestPath(baseUrl, accessToken, "events", sortType, keyword);
    	final TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
    	return getOkHttpClient().get(url, typeRef, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> getUserList(String baseUrl, String accessToken, AccUserQueryBean queryBean,
    		SortTypeEnum sortType, Ids ids) throws Exception {
    	// Lookup list under the users segment, filtered by an AccUserQueryBean.
    	return getFkListSync(baseUrl, accessToken, "users", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> suggestUserList(String baseUrl, String accessToken,
			SortTypeEnum sortType, String keyword, Ids ids) {
		// Keyword suggestions for users, built like suggestEventList.
		String url = this.makeSuggestPath(baseUrl, accessToken, "users", sortType, keyword);
    	final TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
    	return getOkHttpClient().get(url, typeRef, ids);
    }
}
