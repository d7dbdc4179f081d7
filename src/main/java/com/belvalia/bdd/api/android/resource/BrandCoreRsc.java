/*
 * REST resource for BrandEbo records, built on SdtRsc, with path settings read from the shared
 * string resources and each record keyed by brandType alone. The query methods take a
 * BrandQueryBean and return one record or a Page, synchronously or through a callback. Two lookups
 * find a brand by host URL or by domain; each sends its argument object as a PUT body and reads
 * one BrandEbo back.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.BrandEbo;
import com.belvalia.bdd.api.android.data.BrandGetBrandByDomainArgData;
import com.belvalia.bdd.api.android.data.BrandGetBrandByHostUrlArgData;
import com.belvalia.bdd.api.android.data.BrandQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BrandCoreRsc extends SdtRsc<BrandEbo, BrandQueryBean> {

	/**
	 * Passes the record and query bean classes up to SdtRsc with the Context used by the path
	 * getters.
	 */
	public BrandCoreRsc(Context context) {
		super(context, BrandEbo.class, BrandQueryBean.class);
	}

	/**
	 * Locale.US keeps the upper-casing independent of the device locale.
	 */
	@Override
	protected String getSystemCode() {
		return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bdd_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.bdd_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(BrandEbo pk) {
		// A null record adds no key segment.
		if (pk == null)
			return "";
		
		StringBuilder sb = new StringBuilder();
		
		String str = "";
		
		// Pattern: {brandType}/
		str = String.valueOf(pk.brandType != null ? pk.brandType : 0);
		// A missing brandType falls back to 0, so brandType 5 gives "5/" and a null brandType
		// gives "0/".
		sb.append(str).append("/");

		return sb.toString();
	}

	/**
	 * Reads one BrandEbo by passing the class literal to the inherited executeSync.
	 */
	public RestResult<BrandEbo> executeForOneSync(String baseUrl, String locale, String sessionId, BrandQueryBean queryBean, Ids ruIds) {
		return executeSync(baseUrl, locale, sessionId, queryBean, BrandEbo.class, ruIds);
	}

	/**
	 * Async form of executeForOneSync, with the record delivered to callback.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<BrandEbo> callback, String baseUrl, String locale, String sessionId, BrandQueryBean queryBean, Ids ruIds) {
		return executeAsync(callback, baseUrl, locale, sessionId, queryBean, BrandEbo.class, ruIds);
	}
	
	/**
	 * The anonymous TypeReference keeps Page<BrandEbo> at run time for Jackson.
	 */
	public RestResult<Page<BrandEbo>> executeSync(String baseUrl, String locale, String sessionId, BrandQueryBean queryBean, Ids ruIds) {
		return executeSync(baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BrandEbo>>(){}, ruIds);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<BrandEbo>> callback, String baseUrl, String locale, String sessionId, BrandQueryBean queryBean, Ids ruIds) {
		return executeAsync(callback, baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BrandEbo>>(){}, ruIds);
	}

	/**
	 * Issues the same call as executeSync.
	 */
	public RestResult<Page<BrandEbo>> querySync(String baseUrl, String locale, String sessionId, BrandQueryBean queryBean, Ids ruIds) {
		return executeSync(baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BrandEbo>>(){}, ruIds);
	}

	/**
	 * Issues the same call as executeAsync.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<BrandEbo>> callback, String baseUrl, String locale, String sessionId, BrandQueryBean queryBean, Ids ruIds) {
		return executeAsync(callback, baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BrandEbo>>(){}, ruIds);
	}
	
	/**
	 * The path is built only from baseUrl, locale and the operation name; the lookup values travel
	 * in arg as the PUT body.
	 */
	public RestResult<BrandEbo> getBrandByHostUrlSync(String baseUrl, String locale, BrandGetBrandByHostUrlArgData arg, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "getBrandByHostUrl");
		
		return getOkHttpClient().put(resourcePath, arg, BrandEbo.class, ruIds);
	}

	/**
	 * Same shape as getBrandByHostUrlSync, with a different operation name and argument type.
	 */
	public RestResult<BrandEbo> getBrandByDomainSync(String baseUrl, String locale, BrandGetBrandByDomainArgData arg, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "getBrandByDomain");
		
		return getOkHttpClient().put(resourcePath, arg, BrandEbo.class, ruIds);
	}
}
