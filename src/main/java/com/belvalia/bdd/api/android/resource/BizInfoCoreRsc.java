/*
 * Client-side REST resource for BizInfoEbo records, built on SdtRsc. The three path overrides read
 * the service name, REST path and context path from Android string resources, and pkToPath turns a
 * record's tid into a URL segment. The query methods hand a BizInfoQueryBean to the inherited
 * execute calls and get back either one record or a Page, synchronously or through a callback. The
 * named operations build a path with makeResourcePath and send a PUT through the shared OkHttp
 * client. The tenantExt methods fetch label/value lists of tenantExts, either filtered by a query
 * bean or suggested from a keyword.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.BizInfoEbo;
import com.belvalia.bdd.api.android.data.BizInfoGetBizInfoByTidArgData;
import com.belvalia.bdd.api.android.data.BizInfoQueryBean;
import com.belvalia.bdd.api.android.data.BizInfoUpsertBizInfoArgData;
import com.belvalia.bdd.api.android.data.TenantExtQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BizInfoCoreRsc extends SdtRsc<BizInfoEbo, BizInfoQueryBean> {

	/**
	 * Passes the record and query bean classes up to SdtRsc, together with the Context that the
	 * path getters below read their strings from.
	 */
	public BizInfoCoreRsc(Context context) {
		super(context, BizInfoEbo.class, BizInfoQueryBean.class);
	}

	/**
	 * Upper-cased with Locale.US so the code does not change with the device's default locale;
	 * under a Turkish default, for example, a plain toUpperCase() would turn i into a dotted
	 * capital İ.
	 */
	@Override
	protected String getSystemCode() {
		return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bdd_rest_dweb_path);
	}

	/**
	 * Both path parts come from string resources shared with the BotReg, Brand and BrandL10N
	 * resources, so editing those strings moves every one of them at once.
	 */
	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.bdd_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(BizInfoEbo pk) {
		// A null record adds no key segment to the path.
		if (pk == null)
			return "";
		
		StringBuilder sb = new StringBuilder();
		
		String str = "";
		
		// Pattern: {tid}/
		str = String.valueOf(pk.tid != null ? pk.tid : "");
		// The slash is appended even when tid is null: a tid whose string form is abc gives
		// "abc/", and a missing tid gives just "/".
		sb.append(str).append("/");

		return sb.toString();
	}

	/**
	 * Reads the reply as one BizInfoEbo by passing the class literal to the inherited executeSync;
	 * the Page overloads below differ only in the type they pass.
	 */
	public RestResult<BizInfoEbo> executeForOneSync(String baseUrl, String locale, String sessionId, BizInfoQueryBean queryBean, Ids ruIds) {
		return executeSync(baseUrl, locale, sessionId, queryBean, BizInfoEbo.class, ruIds);
	}

	/**
	 * Async form of executeForOneSync: the CallWrapper comes back at once and the single record is
	 * delivered to callback.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<BizInfoEbo> callback, String baseUrl, String locale, String sessionId, BizInfoQueryBean queryBean, Ids ruIds) {
		return executeAsync(callback, baseUrl, locale, sessionId, queryBean, BizInfoEbo.class, ruIds);
	}
	
	/**
	 * The anonymous TypeReference subclass keeps the generic Page<BizInfoEbo> type at run time,
	 * which Jackson needs to build the page's items as BizInfoEbo objects.
	 */
	public RestResult<Page<BizInfoEbo>> executeSync(String baseUrl, String locale, String sessionId, BizInfoQueryBean queryBean, Ids ruIds) {
		return executeSync(baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BizInfoEbo>>(){}, ruIds);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<BizInfoEbo>> callback, String baseUrl, String locale, String sessionId, BizInfoQueryBean queryBean, Ids ruIds) {
		return executeAsync(callback, baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BizInfoEbo>>(){}, ruIds);
	}

	/**
	 * Issues exactly the same call as executeSync, so both return the same result.
	 */
	public RestResult<Page<BizInfoEbo>> querySync(String baseUrl, String locale, String sessionId, BizInfoQueryBean queryBean, Ids ruIds) {
		return executeSync(baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BizInfoEbo>>(){}, ruIds);
	}

	/**
	 * Issues exactly the same call as executeAsync.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<BizInfoEbo>> callback, String baseUrl, String locale, String sessionId, BizInfoQueryBean queryBean, Ids ruIds) {
		return executeAsync(callback, baseUrl, locale, sessionId, queryBean, new TypeReference<Page<BizInfoEbo>>(){}, ruIds);
	}
	
	/**
	 * Unlike the query methods, takes no sessionId; the path comes from baseUrl, locale and the
	 * operation name, arg is the PUT body, and Void means no reply body is read.
	 */
	public RestResult<Void> upsertBizInfoSync(String baseUrl, String locale, BizInfoUpsertBizInfoArgData arg, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "upsertBizInfo");
		
		return getOkHttpClient().put(resourcePath, arg, Void.class, ruIds);
	}

	/**
	 * The lookup is sent as a PUT with arg in the body, like the other named operations, and the
	 * reply is read as one BizInfoEbo.
	 */
	public RestResult<BizInfoEbo> getBizInfoByTidSync(String baseUrl, String locale, BizInfoGetBizInfoByTidArgData arg, Ids ruIds) {
		String resourcePath = makeResourcePath(baseUrl, locale, "getBizInfoByTid");
		
		return getOkHttpClient().put(resourcePath, arg, BizInfoEbo.class, ruIds);
	}

	public RestResult<UploadFileInfo> uploadPhoto(Uri photoUri, Ids ruIds) {
		throw new UnsupportedOperationException("TBD");
	}
	
	public String getPhotoPath(String baseUrl, BizInfoEbo ebo) {
		throw new UnsupportedOperationException("TBD");
	}

	public File downloadPhoto(String baseUrl, BizInfoEbo ebo, Ids ruIds) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}

	/**
	 * Delegates to the inherited getFkListSync with the tenantExts name, filter bean and sort
	 * order; it is declared to throw Exception, so callers must catch it.
	 */
	public RestResult<List<LabelValueBean<String,String>>> getTenantExtList(String baseUrl, String locale, TenantExtQueryBean queryBean, SortTypeEnum sortType, Ids ruIds) throws Exception {
		return getFkListSync(baseUrl, locale, "tenantExts", queryBean, sortType, new TypeReference<List<LabelValueBean<String,String>>>(){}, ruIds);
	}
	
	/**
	 * Builds a suggest path from the tenantExts name, sort order and keyword, then issues a GET
	 * with no body, unlike the PUT calls above.
	 */
	public RestResult<List<LabelValueBean<String,String>>> suggestTenantExtList(String baseUrl, String locale, SortTypeEnum sortType, String keyword, Ids ruIds) {
		String resourcePath = makeSuggestPath(baseUrl, locale, "tenantExts", sortType, keyword);
		
		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String,String>>>(){}, ruIds);
	}
}
