/*
 * Gives the Android client typed calls to the tenant-user-role REST resource on top of the shared
 * SdtRsc base. The constructor hands the entity and query-bean classes to the base. The overridden
 * getters read the service name and paths from string resources, and pkToPath turns an entity into
 * its userRoleOid path segment. Query methods delegate to the base executeSync and executeAsync
 * with a Class or TypeReference for the reply. Action methods build a URL with makeResourcePath
 * and send a PUT, and lookup methods fetch label/value lists of related records.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.AppQueryBean;
import com.cydador.acc.android.data.AppRoleQueryBean;
import com.cydador.acc.android.data.TenantAppMapQueryBean;
import com.cydador.acc.android.data.TenantQueryBean;
import com.cydador.acc.android.data.TenantUserMapQueryBean;
import com.cydador.acc.android.data.TenantUserRoleCreateTenantUserRolesArgData;
import com.cydador.acc.android.data.TenantUserRoleEbo;
import com.cydador.acc.android.data.TenantUserRoleListByTenantRoleCodesArgData;
import com.cydador.acc.android.data.TenantUserRoleListByTenantUserAppCodesArgData;
import com.cydador.acc.android.data.TenantUserRoleQueryBean;
import com.cydador.acc.android.data.TenantUserRoleSetAwebRoleCodeArgData;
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

public class TenantUserRoleCoreRsc extends SdtRsc<TenantUserRoleEbo, TenantUserRoleQueryBean>
{
	/**
	 * Passes the context and both model classes up to SdtRsc; the getters below read their strings
	 * through that context.
	 */
	public TenantUserRoleCoreRsc(Context context) {
		super(context, TenantUserRoleEbo.class, TenantUserRoleQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the uppercasing independent of the device locale, so a Turkish locale
		// cannot turn an i into a dotted capital and change the code.
		return context.getString(com.cydador.acc.R.string.acc_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// Read from string resources on each call rather than held in a field, so it follows
		// whichever resource value is in use.
		return context.getString(com.cydador.acc.R.string.acc_rest_dweb_path);
	}
	
	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(com.cydador.acc.R.string.acc_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(TenantUserRoleEbo param) {
		// A null entity gives an empty segment rather than throwing.
		if(param == null)
			return "";
		// A missing userRoleOid falls back to 0, so an entity with oid 42 yields "42/" and one
		// with no oid yields "0/".
		return "" + ((param.userRoleOid!=null)?param.userRoleOid:0) + "/";
	}

	/**
	 * Decodes the reply as one TenantUserRoleEbo using the Class overload of the base call.
	 */
	public RestResult<TenantUserRoleEbo> executeForOneSync(String accessToken, String locale, String clientOrg, TenantUserRoleQueryBean tenantUserRoleQueryBean, Ids ids) {
		return executeSync(accessToken, locale, clientOrg, tenantUserRoleQueryBean, TenantUserRoleEbo.class, ids);
	}

	/**
	 * Same request as executeForOneSync, but the reply goes to the callback; the returned
	 * CallWrapper is the handle to that pending call.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<TenantUserRoleEbo> callback, String accessToken, String locale, String clientOrg, TenantUserRoleQueryBean tenantUserRoleQueryBean, Ids ids) {
		return executeAsync(callback, accessToken, locale, clientOrg, tenantUserRoleQueryBean, TenantUserRoleEbo.class, ids);
	}

	/**
	 * The anonymous TypeReference subclass keeps the full generic type Page<TenantUserRoleEbo> at
	 * run time; a plain Class could only give the raw Page and the items would not decode as
	 * entities.
	 */
	public RestResult<Page<TenantUserRoleEbo>> executeSync(String accessToken, String locale, String clientOrg, TenantUserRoleQueryBean tenantUserRoleQueryBean, Ids ids) {
		return executeSync(accessToken, locale, clientOrg, tenantUserRoleQueryBean, new TypeReference<Page<TenantUserRoleEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<TenantUserRoleEbo>> callback, String accessToken, String locale, String clientOrg, TenantUserRoleQueryBean tenantUserRoleQueryBean, Ids ids) {
		return executeAsync(callback, accessToken, locale, clientOrg, tenantUserRoleQueryBean, new TypeReference<Page<TenantUserRoleEbo>>(){}, ids);
	}

	/**
	 * Sends exactly the same call as executeSync with the same arguments and reply type; only the
	 * method name differs.
	 */
	public RestResult<Page<TenantUserRoleEbo>> querySync(String accessToken, String locale, String clientOrg, TenantUserRoleQueryBean tenantUserRoleQueryBean, Ids ids) {
		return executeSync(accessToken, locale, clientOrg, tenantUserRoleQueryBean, new TypeReference<Page<TenantUserRoleEbo>>(){}, ids);
	}

	/**
	 * Asynchronous twin of querySync, identical to executeAsync.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<TenantUserRoleEbo>> callback, String accessToken, String locale, String clientOrg, TenantUserRoleQueryBean tenantUserRoleQueryBean, Ids ids) {
		return executeAsync(callback, accessToken, locale, clientOrg, tenantUserRoleQueryBean, new TypeReference<Page<TenantUserRoleEbo>>(){}, ids);
	}

	/**
	 * The entity supplies the key part of the URL through makeResourcePath, while args, not the
	 * entity, is the PUT body; the reply decodes as the updated single entity.
	 */
	public RestResult<TenantUserRoleEbo> setAwebRoleCodeSync(String accessToken, String locale, TenantUserRoleEbo tenantUserRoleEbo, TenantUserRoleSetAwebRoleCodeArgData args, Ids ids) {
		String url = makeResourcePath(accessToken, locale, "setAwebRoleCode", tenantUserRoleEbo);
		return getOkHttpClient().put(url, args, TenantUserRoleEbo.class, ids);
	}

	/**
	 * Unlike setAwebRoleCodeSync there is no argument object, so the entity itself is sent as the
	 * PUT body as well as naming the target in the URL.
	 */
	public RestResult<TenantUserRoleEbo> removeAwebRoleCodeSync(String accessToken, String locale, TenantUserRoleEbo tenantUserRoleEbo, Ids ids) {
		String url = makeResourcePath(accessToken, locale, "removeAwebRoleCode", tenantUserRoleEbo);
		return getOkHttpClient().put(url, tenantUserRoleEbo, TenantUserRoleEbo.class, ids);
	}

	/**
	 * Built without an entity, unlike the set and remove calls; args travels as the PUT body and
	 * the reply is a plain List, not a Page.
	 */
	public RestResult<List<TenantUserRoleEbo>> listByTenantUserAppCodesSync(String accessToken, String locale, TenantUserRoleListByTenantUserAppCodesArgData args, Ids ids) {
		String url = makeResourcePath(accessToken, locale, "listByTenantUserAppCodes");
		return getOkHttpClient().put(url, args, new TypeReference<List<TenantUserRoleEbo>>(){}, ids);
	}

	/**
	 * PUT with a null body; Void.class means only the status inside RestResult carries
	 * information.
	 */
	public RestResult<Void> cleanupSync(String accessToken, String locale, Ids ids) {
		String url = makeResourcePath(accessToken, locale, "cleanup");
		return getOkHttpClient().put(url, null, Void.class, ids);
	}

	/**
	 * Sent the same way as cleanupSync, a bodiless PUT, but to the asyncCleanup action; the method
	 * returns its RestResult directly instead of taking a callback.
	 */
	public RestResult<Void> asyncCleanupSync(String accessToken, String locale, Ids ids) {
		String url = makeResourcePath(accessToken, locale, "asyncCleanup");
		return getOkHttpClient().put(url, null, Void.class, ids);
	}

	/**
	 * PUT of args to createTenantUserRoles, returning the created entities as a List.
	 */
	public RestResult<List<TenantUserRoleEbo>> createTenantUserRolesSync(String accessToken, String locale, TenantUserRoleCreateTenantUserRolesArgData args, Ids ids) {
		String url = makeResourcePath(accessToken, locale, "createTenantUserRoles");
		return getOkHttpClient().put(url, args, new TypeReference<List<TenantUserRoleEbo>>(){}, ids);
	}

	/**
	 * Same shape as listByTenantUserAppCodesSync, with a different argument type and action name.
	 */
	public RestResult<List<TenantUserRoleEbo>> listByTenantRoleCodesSync(String accessToken, String locale, TenantUserRoleListByTenantRoleCodesArgData args, Ids ids) {
		String url = makeResourcePath(accessToken, locale, "listByTenantRoleCodes");
		return getOkHttpClient().put(url, args, new TypeReference<List<TenantUserRoleEbo>>(){}, ids);
	}

	/**
	 * Lookup for appMaps filtered by the query bean and sorted by sortType; values are Integer,
	 * unlike the String-valued role and app lists below.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getAppMapList(String accessToken, String locale, TenantAppMapQueryBean tenantAppMapQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(accessToken, locale, "appMaps", tenantAppMapQueryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	/**
	 * Suggest variant of the lookup: the keyword and sort go into the URL from makeSuggestPath and
	 * the list comes back from a GET instead of a query bean.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestAppMapList(String accessToken, String locale, SortTypeEnum sortType, String keyword, Ids ids) {
		String url = makeSuggestPath(accessToken, locale, "appMaps", sortType, keyword);
		return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	/**
	 * The mgmtRoles lookup is filtered with an AppRoleQueryBean, the same bean type getAppRoleList
	 * uses, and its values are String.
	 */
	public RestResult<List<LabelValueBean<String, String>>> getMgmtRoleList(String accessToken, String locale, AppRoleQueryBean appRoleQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(accessToken, locale, "mgmtRoles", appRoleQueryBean, sortType, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
	}

	public RestResult<List<LabelValueBean<String, String>>> suggestMgmtRoleList(String accessToken, String locale, SortTypeEnum sortType, String keyword, Ids ids) {
		String url = makeSuggestPath(accessToken, locale, "mgmtRoles", sortType, keyword);
		return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
	}

	/**
	 * String-valued lookup on the appRoles list.
	 */
	public RestResult<List<LabelValueBean<String, String>>> getAppRoleList(String accessToken, String locale, AppRoleQueryBean appRoleQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(accessToken, locale, "appRoles", appRoleQueryBean, sortType, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
	}

	public RestResult<List<LabelValueBean<String, String>>> suggestAppRoleList(String accessToken, String locale, SortTypeEnum sortType, String keyword, Ids ids) {
		String url = makeSuggestPath(accessToken, locale, "appRoles", sortType, keyword);
		return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
	}

	/**
	 * String-valued lookup on the apps list, filtered by an AppQueryBean.
	 */
	public RestResult<List<LabelValueBean<String, String>>> getAppList(String accessToken, String locale, AppQueryBean appQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(accessToken, locale, "apps", appQueryBean, sortType, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
	}

	public RestResult<List<LabelValueBean<String, String>>> suggestAppList(String accessToken, String locale, SortTypeEnum sortType, String keyword, Ids ids) {
		String url = makeSuggestPath(accessToken, locale, "apps", sortType, keyword);
		return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
	}

	/**
	 * Integer-valued lookup on tenants; the suggest method below reads the same list by keyword.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getTenantList(String accessToken, String locale, TenantQueryBean tenantQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(accessToken, locale, "tenants", tenantQueryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestTenantList(String accessToken, String locale, SortTypeEnum sortType, String keyword, Ids ids) {
		String url = makeSuggestPath(accessToken, locale, "tenants", sortType, keyword);
		return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	/**
	 * Integer-valued lookup on userMaps.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getUserMapList(String accessToken, String locale, TenantUserMapQueryBean tenantUserMapQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(accessToken, locale, "userMaps", tenantUserMapQueryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestUserMapList(String accessToken, String locale, SortTypeEnum sortType, String keyword, Ids ids) {
		String url = makeSuggestPath(accessToken, locale, "userMaps", sortType, keyword);
		return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	/**
	 * Integer-valued lookup on users; its suggest twin below ends the resource.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getUserList(String accessToken, String locale, UserQueryBean userQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(accessToken, locale, "users", userQueryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestUserList(String accessToken, String locale, SortTypeEnum sortType, String keyword, Ids ids) {
		String url = makeSuggestPath(accessToken, locale, "users", sortType, keyword);
		return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}
}
