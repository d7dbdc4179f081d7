/*
 * Client for the localized sticker pack REST resource, keyed by pack and locale. Generic queries
 * go through the inherited executeSync and executeAsync with a target type. The pack lookups
 * return label and value pairs for the packs relation: a full list from getFkListSync, or
 * suggestions filtered by a search string and fetched with a GET.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.StickerPackL10NEbo;
import com.belvalia.bdd.api.android.data.StickerPackL10NQueryBean;
import com.belvalia.bdd.api.android.data.StickerPackQueryBean;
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

public class StickerPackL10NCoreRsc extends SdtRsc<StickerPackL10NEbo, StickerPackL10NQueryBean> {
	public StickerPackL10NCoreRsc(Context context) {
		super(context, StickerPackL10NEbo.class, StickerPackL10NQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-cases with Locale.US so the system code is the same under any device locale.
		return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
	}
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bdd_rest_dweb_path);
	}
	@Override
	protected String getServiceDwebContextPath(){
		return context.getString(R.string.bdd_service_dweb_context_path);
	}
	/**
	 * The key has two parts, packOid and localeVal, each followed by a slash. The (Object) casts
	 * give both ternary branches the type Object, so concatenation uses whichever value is
	 * present; packOid 7 with a null localeVal gives "7/0/". A null ebo gives an empty string.
	 */
	@Override
	protected String pkToPath(StickerPackL10NEbo ebo) {
		if (ebo == null) {
			return "";
		}

		return ((null != ebo.packOid)?ebo.packOid.intValue():0)
			  +"/"+((null != ebo.localeVal)?(Object)ebo.localeVal:(Object)Integer.valueOf(0))+"/";
	}
	/**
	 * Expects one StickerPackL10NEbo in the response instead of a page.
	 */
	public RestResult<StickerPackL10NEbo> executeForOneSync(
			String systemCode, String serviceCode, String resourceCode, StickerPackL10NQueryBean queryBean, Ids ids) {
		return executeSync(systemCode, serviceCode, resourceCode, queryBean, StickerPackL10NEbo.class, ids);
	}
	public CallWrapper executeForOneAsync(
			OkHttpApiCallback<StickerPackL10NEbo> callback, String systemCode, String serviceCode, String resourceCode, StickerPackL10NQueryBean queryBean, Ids ids) {
		return executeAsync(callback, systemCode, serviceCode, resourceCode, queryBean, StickerPackL10NEbo.class, ids);
	}
	/**
	 * The TypeReference subclass keeps Page<StickerPackL10NEbo> for Jackson at runtime; querySync
	 * below sends the identical call.
	 */
	public RestResult<Page<StickerPackL10NEbo>> executeSync(
			String systemCode, String serviceCode, String resourceCode, StickerPackL10NQueryBean queryBean, Ids ids) {
		return executeSync(systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<StickerPackL10NEbo>>(){}, ids);
	}
	public CallWrapper executeAsync(
			OkHttpApiCallback<Page<StickerPackL10NEbo>> callback, String systemCode, String serviceCode, String resourceCode, StickerPackL10NQueryBean queryBean, Ids ids) {
		return executeAsync(callback, systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<StickerPackL10NEbo>>(){}, ids);
	}
	public RestResult<Page<StickerPackL10NEbo>> querySync(
			String systemCode, String serviceCode, String resourceCode, StickerPackL10NQueryBean queryBean, Ids ids) {
		return executeSync(systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<StickerPackL10NEbo>>(){}, ids);
	}
	public CallWrapper queryAsync(
			OkHttpApiCallback<Page<StickerPackL10NEbo>> callback, String systemCode, String serviceCode, String resourceCode, StickerPackL10NQueryBean queryBean, Ids ids) {
		return executeAsync(callback, systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<StickerPackL10NEbo>>(){}, ids);
	}


	/**
	 * Lists the packs relation as label and value pairs with String labels and Integer values,
	 * filtered by a StickerPackQueryBean and sorted by lblValSort; it is declared to throw
	 * Exception.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getPackList(
			String systemCode, String resourceCode, StickerPackQueryBean queryBean, SortTypeEnum lblValSort, Ids ids) throws Exception {
		return getFkListSync(systemCode, resourceCode, "packs", queryBean, lblValSort,
								new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}
	public RestResult<List<LabelValueBean<String, Integer>>> suggestPackList(
			String systemCode, String resourceCode, SortTypeEnum lblValSort, String searchStr, Ids ids) {
		// Uses the same packs relation name as getPackList, adds searchStr to the suggest path and
		// sends the request as a GET.
		String path = makeSuggestPath(systemCode, resourceCode, "packs", lblValSort, searchStr);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
			new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}
}
