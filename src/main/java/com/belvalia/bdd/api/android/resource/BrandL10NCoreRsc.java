/*
 * REST resource for BrandL10NEbo records, built on SdtRsc and keyed by a two-part path of
 * brandType followed by localeVal. Its path settings come from the same string resources as the
 * Brand resource. The query methods pass a BrandL10NQueryBean to the inherited execute calls and
 * return one record or a Page, synchronously or through a callback. It adds no operations of its
 * own.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.BrandL10NEbo;
import com.belvalia.bdd.api.android.data.BrandL10NQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BrandL10NCoreRsc extends SdtRsc<BrandL10NEbo, BrandL10NQueryBean> {

	public BrandL10NCoreRsc(Context context) {
		super(context, BrandL10NEbo.class, BrandL10NQueryBean.class);
	}

	/**
	 * Upper-cased with Locale.US so the code does not vary with the device locale.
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
	protected String pkToPath(BrandL10NEbo pk) {
		// A null record yields no key segments at all.
		if (pk == null)
			return "";
		
		StringBuilder sb = new StringBuilder();
		
		String str = "";
		
		// Pattern: {brandType}/{localeVal}/
		str = String.valueOf(pk.brandType != null ? pk.brandType : 0);
		sb.append(str).append("/");
		// Each part falls back to 0 on its own, in fixed order: brandType 2 with no localeVal
		// gives "2/0/", and with both missing the result is "0/0/".
		str = String.valueOf(pk.localeVal != null ? pk.localeVal : 0);
		sb.append(str).append("/");

		return sb.toString();
	}

	/**
	 * Reads one BrandL10NEbo by passing the class literal to the inherited executeSync.
	 */
	public RestResult<BrandL10NEbo> executeForOneSync(String baseUrl, String locale, String sessionId, BrandL10NQueryBean queryBean, Ids ruIds) {
		return executeSync(baseUrl, locale, sessionId, queryBean, BrandL10NEbo.class, ruIds);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<BrandL10NEbo> callback, String baseUrl, String locale, String sessionId, BrandL10NQueryBean queryBean, Ids ruIds) {
		return executeAsync(callback, baseUrl, locale, sessionId, queryBean, BrandL10NEbo.class, ruIds);
	}
	
	/**
	 * The anonymous TypeReference keeps Page<BrandL10NEbo> at run time, so Jackson can type the
	 * page's items.
	 */
	public RestResult<Page<BrandL10NEbo>> executeSync(String baseUrl, String locale, String sessionId, BrandL10NQueryBean queryBean, Ids ruIds) {
		return executeSync(baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BrandL10NEbo>>(){}, ruIds);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<BrandL10NEbo>> callback, String baseUrl, String locale, String sessionId, BrandL10NQueryBean queryBean, Ids ruIds) {
		return executeAsync(callback, baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BrandL10NEbo>>(){}, ruIds);
	}

	/**
	 * Issues the same call as executeSync.
	 */
	public RestResult<Page<BrandL10NEbo>> querySync(String baseUrl, String locale, String sessionId, BrandL10NQueryBean queryBean, Ids ruIds) {
		return executeSync(baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BrandL10NEbo>>(){}, ruIds);
	}

	/**
	 * Issues the same call as executeAsync.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<BrandL10NEbo>> callback, String baseUrl, String locale, String sessionId, BrandL10NQueryBean queryBean, Ids ruIds) {
		return executeAsync(callback, baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BrandL10NEbo>>(){}, ruIds);
	}
}
