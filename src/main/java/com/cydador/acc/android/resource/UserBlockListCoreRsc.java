/*
 * Gives the Android client typed calls to the user block-list REST resource on top of SdtRsc.
 * Settings come from the same acc string resources as the other resources here, and entities are
 * keyed in URLs by blockOid. Reads go through the base executeSync and executeAsync, and the
 * unblock action is a PUT built with makeResourcePath. Tenant and user lookups return label/value
 * lists.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.TenantQueryBean;
import com.cydador.acc.android.data.UserBlockListEbo;
import com.cydador.acc.android.data.UserBlockListQueryBean;
import com.cydador.acc.android.data.UserQueryBean;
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

public class UserBlockListCoreRsc extends SdtRsc<UserBlockListEbo, UserBlockListQueryBean>
{
	public UserBlockListCoreRsc(Context context) {
		super(context, UserBlockListEbo.class, UserBlockListQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Uppercased with Locale.US so the system code does not vary with the device locale.
		return context.getString(com.cydador.acc.R.string.acc_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(com.cydador.acc.R.string.acc_rest_dweb_path);
	}
	
	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(com.cydador.acc.R.string.acc_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(UserBlockListEbo param) {
		// A null entity yields an empty segment.
		if(param == null)
			return "";
		// A null blockOid becomes 0, so oid 7 gives "7/" and a missing oid gives "0/".
		return "" + ((param.blockOid!=null)?param.blockOid:0) + "/";
	}

	/**
	 * One UserBlockListEbo decoded with the Class overload; the Page variants below need a
	 * TypeReference to keep the generic item type.
	 */
	public RestResult<UserBlockListEbo> executeForOneSync(String accessToken, String locale, String clientOrg, UserBlockListQueryBean userBlockListQueryBean, Ids ids) {
		return executeSync(accessToken, locale, clientOrg, userBlockListQueryBean, UserBlockListEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<UserBlockListEbo> callback, String accessToken, String locale, String clientOrg, UserBlockListQueryBean userBlockListQueryBean, Ids ids) {
		return executeAsync(callback, accessToken, locale, clientOrg, userBlockListQueryBean, UserBlockListEbo.class, ids);
	}

	public RestResult<Page<UserBlockListEbo>> executeSync(String accessToken, String locale, String clientOrg, UserBlockListQueryBean userBlockListQueryBean, Ids ids) {
		return executeSync(accessToken, locale, clientOrg, userBlockListQueryBean, new TypeReference<Page<UserBlockListEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<UserBlockListEbo>> callback, String accessToken, String locale, String clientOrg, UserBlockListQueryBean userBlockListQueryBean, Ids ids) {
		return executeAsync(callback, accessToken, locale, clientOrg, userBlockListQueryBean, new TypeReference<Page<UserBlockListEbo>>(){}, ids);
	}

	/**
	 * Same call and reply type as executeSync; only the name differs.
	 */
	public RestResult<Page<UserBlockListEbo>> querySync(String accessToken, String locale, String clientOrg, UserBlockListQueryBean userBlockListQueryBean, Ids ids) {
		return executeSync(accessToken, locale, clientOrg, userBlockListQueryBean, new TypeReference<Page<UserBlockListEbo>>(){}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<UserBlockListEbo>> callback, String accessToken, String locale, String clientOrg, UserBlockListQueryBean userBlockListQueryBean, Ids ids) {
		return executeAsync(callback, accessToken, locale, clientOrg, userBlockListQueryBean, new TypeReference<Page<UserBlockListEbo>>(){}, ids);
	}

	/**
	 * The entity is both the URL key and the PUT body, and the reply decodes as a single entity.
	 */
	public RestResult<UserBlockListEbo> unblockSync(String accessToken, String locale, UserBlockListEbo userBlockListEbo, Ids ids) {
		String url = makeResourcePath(accessToken, locale, "unblock", userBlockListEbo);
		return getOkHttpClient().put(url, userBlockListEbo, UserBlockListEbo.class, ids);
	}

	/**
	 * Lookup with Integer values, filtered by a TenantQueryBean and sorted by sortType; this may
	 * throw a checked Exception.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getTenantList(String accessToken, String locale, TenantQueryBean tenantQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(accessToken, locale, "tenants", tenantQueryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	/**
	 * Keyword search on the same tenant list: the keyword goes into the suggest URL and the list
	 * comes back from a GET.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestTenantList(String accessToken, String locale, SortTypeEnum sortType, String keyword, Ids ids) {
		String url = makeSuggestPath(accessToken, locale, "tenants", sortType, keyword);
		return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	/**
	 * Integer-valued lookup on users filtered by a UserQueryBean.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getUserList(String accessToken, String locale, UserQueryBean userQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(accessToken, locale, "users", userQueryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	/**
	 * Keyword GET against the users list, the last lookup here.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestUserList(String accessToken, String locale, SortTypeEnum sortType, String keyword, Ids ids) {
		String url = makeSuggestPath(accessToken, locale, "users", sortType, keyword);
		return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}
}
