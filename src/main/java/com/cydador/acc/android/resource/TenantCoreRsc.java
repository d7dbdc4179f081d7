/*
 * Exposes the tenant REST resource to Android callers as typed Java methods, each turning its
 * arguments into a resource path and a request and returning the decoded reply wrapped in a
 * RestResult. The service identity (system code, REST path, context path) comes from string
 * resources read through the Context inherited from SdtRsc, and pkToPath turns a TenantEbo key
 * into the path segment for per-tenant calls. The action methods share one shape: makeResourcePath
 * builds the path from two leading strings, an action name and, for per-tenant actions, a
 * TenantEbo; then getOkHttpClient().put sends the body and decodes the reply into the given Class
 * or TypeReference. The generic query calls delegate to the inherited executeSync and
 * executeAsync, and the foreign-key lookups use getFkListSync, or a suggest path sent by GET.
 */
package com.cydador.acc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.acc.R;
import com.cydador.acc.android.data.AccountTidInfoData;
import com.cydador.acc.android.data.ChatRoomData;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.data.InviteUserStateData;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.PendingMemberData;
import com.cydador.acc.android.data.SimpleSiteInfoData;
import com.cydador.acc.android.data.SiteQueryBean;
import com.cydador.acc.android.data.TenantActivateArgData;
import com.cydador.acc.android.data.TenantAddAppToMyGroupsArgData;
import com.cydador.acc.android.data.TenantChangeDomainArgData;
import com.cydador.acc.android.data.TenantChangeGroupPrivacyArgData;
import com.cydador.acc.android.data.TenantCheckBuddyArgData;
import com.cydador.acc.android.data.TenantChooseDomainGroupsArgData;
import com.cydador.acc.android.data.TenantConfirmGroupReqArgData;
import com.cydador.acc.android.data.TenantCountTenantMembersArgData;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.TenantFailArgData;
import com.cydador.acc.android.data.TenantFetchTenantPhotoUrlArgData;
import com.cydador.acc.android.data.TenantFixRootDomainMbrDataArgData;
import com.cydador.acc.android.data.TenantFixTenantMemberCntArgData;
import com.cydador.acc.android.data.TenantForceDeleteDomainArgData;
import com.cydador.acc.android.data.TenantForcedUpdateGroupTypeArgData;
import com.cydador.acc.android.data.TenantForcedUpdateTestTenantArgData;
import com.cydador.acc.android.data.TenantGetAccountArgData;
import com.cydador.acc.android.data.TenantGetBuddyTenantArgData;
import com.cydador.acc.android.data.TenantGetChatRoomDataByIdArgData;
import com.cydador.acc.android.data.TenantGetGroupComprehensiveDataByTidArgData;
import com.cydador.acc.android.data.TenantGetGroupComprehensiveDataByTidNoCacheArgData;
import com.cydador.acc.android.data.TenantGetGroupDataByIdArgData;
import com.cydador.acc.android.data.TenantGetGroupUserDataByIdArgData;
import com.cydador.acc.android.data.TenantGetInviteUserStateDataArgData;
import com.cydador.acc.android.data.TenantGetPendingMemberDataArgData;
import com.cydador.acc.android.data.TenantGetPendingMemberDataByIdArgData;
import com.cydador.acc.android.data.TenantGetPendingMemberDataByIdNoCheckAuthArgData;
import com.cydador.acc.android.data.TenantGetSelfArgData;
import com.cydador.acc.android.data.TenantGetUserMapStatusArgData;
import com.cydador.acc.android.data.TenantGetUserMapStatusByTidArgData;
import com.cydador.acc.android.data.TenantIsBigGroupArgData;
import com.cydador.acc.android.data.TenantJoinGroupByTidArgData;
import com.cydador.acc.android.data.TenantJoinGroupWithInviterArgData;
import com.cydador.acc.android.data.TenantJoinGroupWithInviterInviterInfoArgData;
import com.cydador.acc.android.data.TenantListAllAccountTidArgData;
import com.cydador.acc.android.data.TenantListAllMemberOidsArgData;
import com.cydador.acc.android.data.TenantListByBrandTypeArgData;
import com.cydador.acc.android.data.TenantListByBrandTypeTenantTypeArgData;
import com.cydador.acc.android.data.TenantListEqualDidArgData;
import com.cydador.acc.android.data.TenantListGroupMemberByTidUidsArgData;
import com.cydador.acc.android.data.TenantListGroupMemberByTidsArgData;
import com.cydador.acc.android.data.TenantListNotEqualDidArgData;
import com.cydador.acc.android.data.TenantListTenantSiteInfoArgData;
import com.cydador.acc.android.data.TenantQueryBean;
import com.cydador.acc.android.data.TenantRequestJoinArgData;
import com.cydador.acc.android.data.TenantResumeArgData;
import com.cydador.acc.android.data.TenantSetAutoAcceptArgData;
import com.cydador.acc.android.data.TenantSetExplorableArgData;
import com.cydador.acc.android.data.TenantSetHotnessArgData;
import com.cydador.acc.android.data.TenantSetPrivacyArgData;
import com.cydador.acc.android.data.TenantSetPubTntWhoInvtArgData;
import com.cydador.acc.android.data.TenantSetPublicTenantArgData;
import com.cydador.acc.android.data.TenantSetWhoCanInviteArgData;
import com.cydador.acc.android.data.TenantSuspendArgData;
import com.cydador.acc.android.data.TenantTerminateArgData;
import com.cydador.acc.android.data.TenantTidDbCreateArgData;
import com.cydador.acc.android.data.TenantTidDbTenantCreateArgData;
import com.cydador.acc.android.data.TenantTidImportDataArgData;
import com.cydador.acc.android.data.TenantTidSubscribeArgData;
import com.cydador.acc.android.data.TenantUnblockTenantUserArgData;
import com.cydador.acc.android.data.TenantUpdAutoAcceptArgData;
import com.cydador.acc.android.data.TenantUpdateGroupDataArgData;
import com.cydador.acc.android.data.TenantUpdateGroupUserDataArgData;
import com.cydador.acc.android.data.TenantUpgradeTempChatArgData;
import com.cydador.acc.android.data.TenantUserDeleteGroupByIdArgData;
import com.cydador.acc.android.data.TenantUserLeaveGroupByIdArgData;
import com.cydador.acc.android.data.TenantUserMapEbo;
import com.cydador.acc.android.data.TenantUserMapQueryBean;
import com.cydador.acc.android.data.UserMapStatusData;
import com.cydador.acc.android.data.UserQueryBean;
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
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.type.TypeReference;

/**
 * Binds SdtRsc to TenantEbo as the entity type and TenantQueryBean as the query type, so the
 * inherited generic helpers work on tenants; this class supplies the service-specific paths and
 * one method per server action.
 */
public class TenantCoreRsc extends SdtRsc<TenantEbo, TenantQueryBean> {

	public TenantCoreRsc(Context c) {
		// Java erases generic type arguments at runtime, so passing TenantEbo.class and
		// TenantQueryBean.class is how the superclass receives these types as values; they must
		// match the generic parameters in the class declaration.
		super(c, TenantEbo.class, TenantQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing independent of the device locale; under a Turkish
		// default locale, for example, a plain toUpperCase() would turn a lowercase i into a
		// dotted capital I, and the resulting code would differ from the same name upper-cased
		// elsewhere.
		return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// Read from string resources on each call, so changing where requests go means editing
		// resources, not this class.
		return context.getString(R.string.acc_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		// Comes from resources like the REST path above, so the two can be configured separately
		// per build.
		return context.getString(R.string.acc_service_dweb_context_path);
	}

	/**
	 * Produces the tenant part of a per-tenant path from the key object; only tenantOid is read,
	 * so other fields of the TenantEbo passed as oid do not affect the path.
	 */
	@Override
	protected String pkToPath(TenantEbo pk) {
		// A null key yields an empty segment, so the path has no tenant part at all; a non-null
		// key whose tenantOid is null still yields a segment, with 0 in its place. For example,
		// tenantOid 42 gives "42/" and a null tenantOid gives "0/", and every non-null key gives a
		// segment ending in a slash.
		if (pk == null)
			return "";
		else
			return (pk.tenantOid != null ? pk.tenantOid : 0) + "/";
	}

	// <methods>

	public RestResult<TenantEbo> executeForOneSync(String lang, String ifOutdated, String ifMatch, TenantQueryBean queryBean, Ids ids) {
		// Passing TenantEbo.class makes the inherited executeSync decode the reply as one tenant,
		// while executeSync below passes a TypeReference for a Page; the two differ only in the
		// response type handed down.
		return executeSync(lang, ifOutdated, ifMatch, queryBean, TenantEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<TenantEbo> callback, String lang, String ifOutdated, String ifMatch, TenantQueryBean queryBean, Ids ids) {
		// Asynchronous counterpart of executeForOneSync: the decoded TenantEbo reaches callback
		// rather than the return value, and the returned CallWrapper is whatever the inherited
		// executeAsync gives back.
		return executeAsync(callback, lang, ifOutdated, ifMatch, queryBean, TenantEbo.class, ids);
	}

	public RestResult<Page<TenantEbo>> executeSync(String lang, String ifOutdated, String ifMatch, TenantQueryBean queryBean, Ids ids) {
		// The anonymous subclass written as {} keeps Page<TenantEbo> visible at runtime for
		// Jackson; a plain Page.class would leave the element type unknown to the decoder, so the
		// items would not come back as TenantEbo.
		return executeSync(lang, ifOutdated, ifMatch, queryBean, new TypeReference<Page<TenantEbo>>() {}, ids);
	}

	/**
	 * The second and third strings are named page and limit here but fill the same argument
	 * positions that ifOutdated and ifMatch fill in executeSync, so how they are used is decided
	 * by the inherited executeAsync.
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<TenantEbo>> callback, String lang, String page, String limit, TenantQueryBean queryBean, Ids ids) {
		return executeAsync(callback, lang, page, limit, queryBean, new TypeReference<Page<TenantEbo>>() {}, ids);
	}

	public RestResult<Page<TenantEbo>> querySync(String lang, String ifOutdated, String ifMatch, TenantQueryBean queryBean, Ids ids) {
		// Makes exactly the same call as executeSync above, with the same arguments and the same
		// Page type, so the two can be used interchangeably.
		return executeSync(lang, ifOutdated, ifMatch, queryBean, new TypeReference<Page<TenantEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<TenantEbo>> callback, String lang, String page, String limit, TenantQueryBean queryBean, Ids ids) {
		// Makes exactly the same call as executeAsync above; page and limit go to the same
		// positions.
		return executeAsync(callback, lang, page, limit, queryBean, new TypeReference<Page<TenantEbo>>() {}, ids);
	}

	/**
	 * Sends arg as the PUT body to the "listAllAccountTid" action, with no tenant key in the path,
	 * and decodes a two-level map of AccountTidInfoData; the nested TypeReference keeps both map
	 * levels and the value type known to the decoder.
	 */
	public RestResult<Map<String, Map<String, AccountTidInfoData>>> listAllAccountTidSync(final String ifAllFieldsReturned, final String ifMatch,
			TenantListAllAccountTidArgData arg, final Ids ids) {
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "listAllAccountTid");
		return getOkHttpClient().put(path, arg, new TypeReference<Map<String, Map<String, AccountTidInfoData>>>() {}, ids);
	}

	public RestResult<TenantEbo> changeDomainSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantChangeDomainArgData arg, final Ids ids) {
		// Passing oid makes makeResourcePath include the tenant, through pkToPath, in the path,
		// while the requested change travels separately in arg as the body; the reply is decoded
		// as a TenantEbo.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "changeDomain", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	/**
	 * Same per-tenant shape as changeDomainSync: oid selects the tenant in the path, arg is the
	 * body, and only the action name and argument type differ.
	 */
	public RestResult<TenantEbo> activateSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantActivateArgData arg, final Ids ids) {
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "activate", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	/**
	 * Follows the activateSync shape with the "suspend" action name.
	 */
	public RestResult<TenantEbo> suspendSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantSuspendArgData arg, final Ids ids) {
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "suspend", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	/**
	 * Follows the activateSync shape with the "resume" action name.
	 */
	public RestResult<TenantEbo> resumeSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantResumeArgData arg, final Ids ids) {
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "resume", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	/**
	 * Follows the activateSync shape with the "terminate" action name.
	 */
	public RestResult<TenantEbo> terminateSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantTerminateArgData arg, final Ids ids) {
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "terminate", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	/**
	 * Follows the activateSync shape with the "fail" action name.
	 */
	public RestResult<TenantEbo> failSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantFailArgData arg, final Ids ids) {
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "fail", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	/**
	 * The first two strings are named lang and ifOutdated here but fill the same positions as
	 * ifAllFieldsReturned and ifMatch in the per-tenant methods; no TenantEbo is passed, so the
	 * path has no tenant segment, and the reply is decoded as a Boolean.
	 */
	public RestResult<Boolean> checkBuddySync(String lang, String ifOutdated, TenantCheckBuddyArgData arg, Ids ids) {
		String path = makeResourcePath(lang, ifOutdated, "checkBuddy");
		return getOkHttpClient().put(path, arg, Boolean.class, ids);
	}

	public RestResult<TenantEbo> getBuddyTenantSync(String lang, String ifOutdated, TenantGetBuddyTenantArgData arg, Ids ids) {
		// Like checkBuddySync, but the reply is decoded as a single TenantEbo.
		String path = makeResourcePath(lang, ifOutdated, "getBuddyTenant");
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<TenantEbo> createPrivateSchemaSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// With no separate argument object, oid serves twice: it supplies the tenant segment of
		// the path and is also sent as the PUT body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "createPrivateSchema", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<TenantEbo> dbTenantCreateSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// Same oid-as-path-and-body shape as createPrivateSchemaSync.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "dbTenantCreate", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<TenantEbo> subscribeSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// Same oid-as-path-and-body shape as createPrivateSchemaSync, under the "subscribe" action
		// name.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "subscribe", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<TenantEbo> dbCreateSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// Same oid-as-path-and-body shape as createPrivateSchemaSync, under the "dbCreate" action
		// name.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "dbCreate", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<Void> syncMultiSchemaCfgSync(final String ifAllFieldsReturned, final String ifMatch, final Ids ids) {
		// Sends a null body and asks for Void.class, so the returned RestResult carries no decoded
		// value; neither a tenant nor an argument is involved.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "syncMultiSchemaCfg");
		return getOkHttpClient().put(path, null, Void.class, ids);
	}

	public RestResult<TenantEbo> importDataSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// Same oid-as-path-and-body shape as createPrivateSchemaSync, under the "importData"
		// action name.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "importData", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<Void> tidDbTenantCreateSync(String lang, String ifOutdated, TenantTidDbTenantCreateArgData arg, Ids ids) {
		// Unlike dbTenantCreateSync, no TenantEbo is passed, so the path has no tenant segment and
		// arg is the only input; the Void reply carries no decoded value.
		String path = makeResourcePath(lang, ifOutdated, "tidDbTenantCreate");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<Boolean> tidSubscribeSync(String lang, String ifOutdated, TenantTidSubscribeArgData arg, Ids ids) {
		// Same tenant-less shape as tidDbTenantCreateSync, but the reply is decoded as a Boolean.
		String path = makeResourcePath(lang, ifOutdated, "tidSubscribe");
		return getOkHttpClient().put(path, arg, Boolean.class, ids);
	}

	public RestResult<Boolean> tidDbCreateSync(String lang, String ifOutdated, TenantTidDbCreateArgData arg, Ids ids) {
		// Same tenant-less shape with a Boolean reply, under the "tidDbCreate" action name.
		String path = makeResourcePath(lang, ifOutdated, "tidDbCreate");
		return getOkHttpClient().put(path, arg, Boolean.class, ids);
	}

	public RestResult<Void> tidImportDataSync(String lang, String ifOutdated, TenantTidImportDataArgData arg, Ids ids) {
		// Same tenant-less shape as tidDbTenantCreateSync with a Void reply, under the
		// "tidImportData" action name.
		String path = makeResourcePath(lang, ifOutdated, "tidImportData");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<Void> checkUncategorizedSync(final String ifAllFieldsReturned, final String ifMatch, final Ids ids) {
		// Null body and Void reply, like syncMultiSchemaCfgSync.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "checkUncategorized");
		return getOkHttpClient().put(path, null, Void.class, ids);
	}

	public RestResult<TenantEbo> requestJoinSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantRequestJoinArgData arg, final Ids ids) {
		// Per-tenant with a separate argument: oid selects the tenant in the path and arg is the
		// body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "requestJoin", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<TenantEbo> markDeleteSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// oid is both the tenant segment and the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "markDelete", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<TenantEbo> markUndeleteSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// Mirrors markDeleteSync with the "markUndelete" action name; the two differ only in that
		// name.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "markUndelete", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<UserMapStatusData> getUserMapStatusSync(String lang, String ifOutdated, TenantGetUserMapStatusArgData arg, Ids ids) {
		// Lookups in this class also go out as PUT with the argument as the request body rather
		// than as a GET with query parameters.
		String path = makeResourcePath(lang, ifOutdated, "getUserMapStatus");
		return getOkHttpClient().put(path, arg, UserMapStatusData.class, ids);
	}

	public RestResult<UserMapStatusData> getUserMapStatusByTidSync(String lang, String ifOutdated, TenantGetUserMapStatusByTidArgData arg, Ids ids) {
		// Same as getUserMapStatusSync with its own argument type and action name; both decode a
		// UserMapStatusData.
		String path = makeResourcePath(lang, ifOutdated, "getUserMapStatusByTid");
		return getOkHttpClient().put(path, arg, UserMapStatusData.class, ids);
	}

	public RestResult<TenantEbo> getGroupComprehensiveDataSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// Decodes the reply as a TenantEbo, while the ByTid variants below decode a
		// MobDispGroupData, so the result type depends on which method is chosen.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "getGroupComprehensiveData", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<MobDispGroupData> getGroupComprehensiveDataByTidSync(String lang, String ifOutdated, TenantGetGroupComprehensiveDataByTidArgData arg, Ids ids) {
		// Tenant-less path; the request details travel in arg.
		String path = makeResourcePath(lang, ifOutdated, "getGroupComprehensiveDataByTid");
		return getOkHttpClient().put(path, arg, MobDispGroupData.class, ids);
	}

	public RestResult<MobDispGroupData> getGroupComprehensiveDataByTidNoCacheSync(String lang, String ifOutdated, TenantGetGroupComprehensiveDataByTidNoCacheArgData arg, Ids ids) {
		// Same request and reply types as getGroupComprehensiveDataByTidSync; only the action name
		// and argument class differ.
		String path = makeResourcePath(lang, ifOutdated, "getGroupComprehensiveDataByTidNoCache");
		return getOkHttpClient().put(path, arg, MobDispGroupData.class, ids);
	}

	public RestResult<Void> addAppToMyGroupsSync(String lang, String ifOutdated, TenantAddAppToMyGroupsArgData arg, Ids ids) {
		// Tenant-less, arg as the body, Void reply.
		String path = makeResourcePath(lang, ifOutdated, "addAppToMyGroups");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<TenantEbo> joinGroupSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// oid is both the tenant segment and the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "joinGroup", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<MobDispGroupData> joinGroupByTidSync(String lang, String ifOutdated, TenantJoinGroupByTidArgData arg, Ids ids) {
		// Decodes a MobDispGroupData, not a TenantEbo as joinGroupSync does.
		String path = makeResourcePath(lang, ifOutdated, "joinGroupByTid");
		return getOkHttpClient().put(path, arg, MobDispGroupData.class, ids);
	}

	public RestResult<TenantEbo> joinGroupWithInviterSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantJoinGroupWithInviterArgData arg, final Ids ids) {
		// Per-tenant with a separate argument: oid in the path, arg as the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "joinGroupWithInviter", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<TenantEbo> joinGroupWithInviterInviterInfoSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid,
			TenantJoinGroupWithInviterInviterInfoArgData arg, final Ids ids) {
		// Same shape as joinGroupWithInviterSync with its own action name and argument class.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "joinGroupWithInviterInviterInfo", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<TenantEbo> getPendingMemberDataSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantGetPendingMemberDataArgData arg,
			final Ids ids) {
		// Per-tenant with an argument object, yet the reply is a TenantEbo; the ById variants
		// below return PendingMemberData instead.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "getPendingMemberData", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<PendingMemberData> getPendingMemberDataByIdSync(String lang, String ifOutdated, TenantGetPendingMemberDataByIdArgData arg, Ids ids) {
		// Tenant-less path, decoded as PendingMemberData.
		String path = makeResourcePath(lang, ifOutdated, "getPendingMemberDataById");
		return getOkHttpClient().put(path, arg, PendingMemberData.class, ids);
	}

	public RestResult<PendingMemberData> getPendingMemberDataByIdNoCheckAuthSync(String lang, String ifOutdated, TenantGetPendingMemberDataByIdNoCheckAuthArgData arg,
			Ids ids) {
		// Same reply type as getPendingMemberDataByIdSync; only the action name and argument class
		// differ.
		String path = makeResourcePath(lang, ifOutdated, "getPendingMemberDataByIdNoCheckAuth");
		return getOkHttpClient().put(path, arg, PendingMemberData.class, ids);
	}

	public RestResult<List<GroupMemberData>> listGroupMemberByTidUidsSync(String lang, String ifOutdated, TenantListGroupMemberByTidUidsArgData arg, Ids ids) {
		String path = makeResourcePath(lang, ifOutdated, "listGroupMemberByTidUids");
		// The TypeReference keeps the list element type, so each entry comes back as a
		// GroupMemberData.
		return getOkHttpClient().put(path, arg, new TypeReference<List<GroupMemberData>>() {}, ids);
	}

	public RestResult<List<GroupMemberData>> listGroupMemberByTidsSync(String lang, String ifOutdated, TenantListGroupMemberByTidsArgData arg, Ids ids) {
		String path = makeResourcePath(lang, ifOutdated, "listGroupMemberByTids");
		// Same list decoding as listGroupMemberByTidUidsSync under a different action name and
		// argument class.
		return getOkHttpClient().put(path, arg, new TypeReference<List<GroupMemberData>>() {}, ids);
	}

	public RestResult<TenantEbo> getGroupUserDataSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// oid is both the tenant segment and the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "getGroupUserData", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<TenantUserMapEbo> getGroupUserDataByIdSync(String lang, String ifOutdated, TenantGetGroupUserDataByIdArgData arg, Ids ids) {
		// Decoded as a TenantUserMapEbo, the only action in this class that returns that type.
		String path = makeResourcePath(lang, ifOutdated, "getGroupUserDataById");
		return getOkHttpClient().put(path, arg, TenantUserMapEbo.class, ids);
	}

	public RestResult<TenantEbo> updateGroupUserDataSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantUpdateGroupUserDataArgData arg,
			final Ids ids) {
		// Per-tenant with a separate argument: oid in the path, arg as the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "updateGroupUserData", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<TenantEbo> getGroupDataSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// oid is both the tenant segment and the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "getGroupData", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<TenantEbo> getGroupDataByIdSync(String lang, String ifOutdated, TenantGetGroupDataByIdArgData arg, Ids ids) {
		// Tenant-less path; the reply is still decoded as a TenantEbo.
		String path = makeResourcePath(lang, ifOutdated, "getGroupDataById");
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<TenantEbo> updateGroupDataSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantUpdateGroupDataArgData arg, final Ids ids) {
		// Per-tenant with a separate argument: oid in the path, arg as the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "updateGroupData", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<MobDispGroupData> upgradeTempChatSync(String lang, String ifOutdated, TenantUpgradeTempChatArgData arg, Ids ids) {
		// Tenant-less, decoded as MobDispGroupData like the ByTid group calls.
		String path = makeResourcePath(lang, ifOutdated, "upgradeTempChat");
		return getOkHttpClient().put(path, arg, MobDispGroupData.class, ids);
	}

	public RestResult<TenantEbo> userLeaveGroupSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// oid is both the tenant segment and the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "userLeaveGroup", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<Void> userLeaveGroupByIdSync(String lang, String ifOutdated, TenantUserLeaveGroupByIdArgData arg, Ids ids) {
		// Tenant-less counterpart of userLeaveGroupSync; the Void reply carries no decoded value.
		String path = makeResourcePath(lang, ifOutdated, "userLeaveGroupById");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<TenantEbo> userDeleteGroupSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// oid is both the tenant segment and the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "userDeleteGroup", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<Void> userDeleteGroupByIdSync(String lang, String ifOutdated, TenantUserDeleteGroupByIdArgData arg, Ids ids) {
		// Tenant-less counterpart of userDeleteGroupSync with a Void reply.
		String path = makeResourcePath(lang, ifOutdated, "userDeleteGroupById");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<Void> deleteDomainSync(final String ifAllFieldsReturned, final String ifMatch, final Ids ids) {
		// No tenant and a null body; only the action name and the two leading strings shape the
		// request.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "deleteDomain");
		return getOkHttpClient().put(path, null, Void.class, ids);
	}

	public RestResult<Void> forceDeleteDomainSync(final String ifAllFieldsReturned, final String ifMatch, TenantForceDeleteDomainArgData arg, final Ids ids) {
		// Takes an argument object but no TenantEbo, so the path has no tenant segment.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "forceDeleteDomain");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<Void> changeGroupPrivacySync(String lang, String ifOutdated, TenantChangeGroupPrivacyArgData arg, Ids ids) {
		// Tenant-less, arg as the body, Void reply.
		String path = makeResourcePath(lang, ifOutdated, "changeGroupPrivacy");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<TenantEbo> getChatRoomDataSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// oid is both the tenant segment and the body; the reply is a TenantEbo, while the ById
		// variant below decodes a ChatRoomData.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "getChatRoomData", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<ChatRoomData> getChatRoomDataByIdSync(String lang, String ifOutdated, TenantGetChatRoomDataByIdArgData arg, Ids ids) {
		// Tenant-less path, decoded as ChatRoomData.
		String path = makeResourcePath(lang, ifOutdated, "getChatRoomDataById");
		return getOkHttpClient().put(path, arg, ChatRoomData.class, ids);
	}

	public RestResult<List<SimpleSiteInfoData>> listTenantSiteInfoSync(String lang, String ifOutdated, TenantListTenantSiteInfoArgData arg, Ids ids) {
		// The TypeReference keeps the list element type as SimpleSiteInfoData.
		String path = makeResourcePath(lang, ifOutdated, "listTenantSiteInfo");
		return getOkHttpClient().put(path, arg, new TypeReference<List<SimpleSiteInfoData>>() {}, ids);
	}

	public RestResult<String> fetchTenantPhotoUrlSync(String lang, String ifOutdated, TenantFetchTenantPhotoUrlArgData arg, Ids ids) {
		// The reply is decoded as a String rather than an object.
		String path = makeResourcePath(lang, ifOutdated, "fetchTenantPhotoUrl");
		return getOkHttpClient().put(path, arg, String.class, ids);
	}

	public RestResult<Void> setAllCurrencyByCountrySync(final String ifAllFieldsReturned, final String ifMatch, final Ids ids) {
		// Null body, no tenant, Void reply.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "setAllCurrencyByCountry");
		return getOkHttpClient().put(path, null, Void.class, ids);
	}

	public RestResult<Void> fixAllTenantMemberCntSync(final String ifAllFieldsReturned, final String ifMatch, final Ids ids) {
		// Null body, no tenant, Void reply, like the call above.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "fixAllTenantMemberCnt");
		return getOkHttpClient().put(path, null, Void.class, ids);
	}

	public RestResult<Void> fixTenantMemberCntSync(String lang, String ifOutdated, TenantFixTenantMemberCntArgData arg, Ids ids) {
		// Takes an argument object and sends a tenant-less path.
		String path = makeResourcePath(lang, ifOutdated, "fixTenantMemberCnt");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<TenantEbo> forcedUpdateTestTenantSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantForcedUpdateTestTenantArgData arg,
			final Ids ids) {
		// Per-tenant with a separate argument: oid in the path, arg as the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "forcedUpdateTestTenant", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<Void> unblockTenantUserSync(String lang, String ifOutdated, TenantUnblockTenantUserArgData arg, Ids ids) {
		// Tenant-less, arg as the body, Void reply.
		String path = makeResourcePath(lang, ifOutdated, "unblockTenantUser");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<TenantEbo> forcedUpdateGroupTypeSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantForcedUpdateGroupTypeArgData arg,
			final Ids ids) {
		// Same per-tenant shape as forcedUpdateTestTenantSync with its own action name and
		// argument class.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "forcedUpdateGroupType", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<Void> setWhoCanInviteSync(String lang, String ifOutdated, TenantSetWhoCanInviteArgData arg, Ids ids) {
		// Each setting below sends its own argument class to its own action name on a tenant-less
		// path; the only setting whose reply carries data is setPrivacySync, which decodes a
		// TenantEbo.
		String path = makeResourcePath(lang, ifOutdated, "setWhoCanInvite");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<Void> setAutoAcceptSync(String lang, String ifOutdated, TenantSetAutoAcceptArgData arg, Ids ids) {
		// Tenant-less, arg as the body, Void reply.
		String path = makeResourcePath(lang, ifOutdated, "setAutoAccept");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<Void> setPublicTenantSync(String lang, String ifOutdated, TenantSetPublicTenantArgData arg, Ids ids) {
		// Tenant-less, arg as the body, Void reply.
		String path = makeResourcePath(lang, ifOutdated, "setPublicTenant");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<Void> setPubTntWhoInvtSync(String lang, String ifOutdated, TenantSetPubTntWhoInvtArgData arg, Ids ids) {
		// Tenant-less, arg as the body, Void reply.
		String path = makeResourcePath(lang, ifOutdated, "setPubTntWhoInvt");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<Void> updAutoAcceptSync(String lang, String ifOutdated, TenantUpdAutoAcceptArgData arg, Ids ids) {
		// Tenant-less, arg as the body, Void reply, under the "updAutoAccept" action name,
		// separate from setAutoAccept above.
		String path = makeResourcePath(lang, ifOutdated, "updAutoAccept");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<TenantEbo> setPrivacySync(String lang, String ifOutdated, TenantSetPrivacyArgData arg, Ids ids) {
		// Unlike the neighbouring setters, the reply is decoded as a TenantEbo.
		String path = makeResourcePath(lang, ifOutdated, "setPrivacy");
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<Void> setExplorableSync(String lang, String ifOutdated, TenantSetExplorableArgData arg, Ids ids) {
		// Tenant-less, arg as the body, Void reply.
		String path = makeResourcePath(lang, ifOutdated, "setExplorable");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<TenantEbo> fixCreateDefaultSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// oid is both the tenant segment and the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "fixCreateDefault", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<InviteUserStateData> getInviteUserStateDataSync(String lang, String ifOutdated, TenantGetInviteUserStateDataArgData arg, Ids ids) {
		// Tenant-less path, decoded as InviteUserStateData.
		String path = makeResourcePath(lang, ifOutdated, "getInviteUserStateData");
		return getOkHttpClient().put(path, arg, InviteUserStateData.class, ids);
	}

	public RestResult<TenantEbo> getSelfSync(String lang, String ifOutdated, TenantGetSelfArgData arg, Ids ids) {
		// Tenant-less path; the tenant comes back as a TenantEbo.
		String path = makeResourcePath(lang, ifOutdated, "getSelf");
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<TenantEbo> getAccountSync(String lang, String ifOutdated, TenantGetAccountArgData arg, Ids ids) {
		// Same shape and reply type as getSelfSync, under the "getAccount" action name.
		String path = makeResourcePath(lang, ifOutdated, "getAccount");
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<List<TenantEbo>> listEqualDidSync(String lang, String ifOutdated, TenantListEqualDidArgData arg, Ids ids) {
		// The TypeReference keeps the list element type as TenantEbo.
		String path = makeResourcePath(lang, ifOutdated, "listEqualDid");
		return getOkHttpClient().put(path, arg, new TypeReference<List<TenantEbo>>() {}, ids);
	}

	public RestResult<List<TenantEbo>> listNotEqualDidSync(String lang, String ifOutdated, TenantListNotEqualDidArgData arg, Ids ids) {
		// Same list decoding as listEqualDidSync, under the "listNotEqualDid" action name.
		String path = makeResourcePath(lang, ifOutdated, "listNotEqualDid");
		return getOkHttpClient().put(path, arg, new TypeReference<List<TenantEbo>>() {}, ids);
	}

	public RestResult<List<TenantEbo>> listByBrandTypeSync(String lang, String ifOutdated, TenantListByBrandTypeArgData arg, Ids ids) {
		// Same list-of-TenantEbo decoding.
		String path = makeResourcePath(lang, ifOutdated, "listByBrandType");
		return getOkHttpClient().put(path, arg, new TypeReference<List<TenantEbo>>() {}, ids);
	}

	public RestResult<List<TenantEbo>> listByBrandTypeTenantTypeSync(String lang, String ifOutdated, TenantListByBrandTypeTenantTypeArgData arg, Ids ids) {
		// Same list-of-TenantEbo decoding with its own argument class.
		String path = makeResourcePath(lang, ifOutdated, "listByBrandTypeTenantType");
		return getOkHttpClient().put(path, arg, new TypeReference<List<TenantEbo>>() {}, ids);
	}

	public RestResult<Void> fixRootDomainMbrDataSync(String lang, String ifOutdated, TenantFixRootDomainMbrDataArgData arg, Ids ids) {
		// Tenant-less, arg as the body, Void reply.
		String path = makeResourcePath(lang, ifOutdated, "fixRootDomainMbrData");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<Set<String>> chooseDomainGroupsSync(String lang, String ifOutdated, TenantChooseDomainGroupsArgData arg, Ids ids) {
		// Decoding into a Set means duplicate strings in the reply collapse into one entry, and
		// the order of entries is not kept.
		String path = makeResourcePath(lang, ifOutdated, "chooseDomainGroups");
		return getOkHttpClient().put(path, arg, new TypeReference<Set<String>>() {}, ids);
	}

	public RestResult<Set<String>> listAllEjdGroupTidsSync(final String ifAllFieldsReturned, final String ifMatch, final Ids ids) {
		// Null body and no tenant; the reply decodes into a Set, so duplicates collapse as in
		// chooseDomainGroupsSync.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "listAllEjdGroupTids");
		return getOkHttpClient().put(path, null, new TypeReference<Set<String>>() {}, ids);
	}

	public RestResult<Void> setHotnessSync(String lang, String ifOutdated, TenantSetHotnessArgData arg, Ids ids) {
		// Tenant-less, arg as the body, Void reply.
		String path = makeResourcePath(lang, ifOutdated, "setHotness");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	public RestResult<TenantEbo> countNumOfPublicGrpsSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// Despite the count in its action name, the reply is decoded as a TenantEbo, not a number;
		// oid is both path segment and body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "countNumOfPublicGrps", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<Integer> countTenantMembersSync(String lang, String ifOutdated, TenantCountTenantMembersArgData arg, Ids ids) {
		// The reply is decoded as an Integer.
		String path = makeResourcePath(lang, ifOutdated, "countTenantMembers");
		return getOkHttpClient().put(path, arg, Integer.class, ids);
	}

	public RestResult<TenantEbo> confirmGroupReqSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, TenantConfirmGroupReqArgData arg, final Ids ids) {
		// Per-tenant with a separate argument: oid in the path, arg as the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "confirmGroupReq", oid);
		return getOkHttpClient().put(path, arg, TenantEbo.class, ids);
	}

	public RestResult<List<Integer>> listAllMemberOidsSync(String lang, String ifOutdated, TenantListAllMemberOidsArgData arg, Ids ids) {
		// The TypeReference keeps the list element type as Integer.
		String path = makeResourcePath(lang, ifOutdated, "listAllMemberOids");
		return getOkHttpClient().put(path, arg, new TypeReference<List<Integer>>() {}, ids);
	}

	public RestResult<TenantEbo> resetTimezoneByCountrySync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// oid is both the tenant segment and the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "resetTimezoneByCountry", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<Void> resetAllTimezoneByCountrySync(final String ifAllFieldsReturned, final String ifMatch, final Ids ids) {
		// Tenant-less counterpart of resetTimezoneByCountrySync, with a null body and a Void
		// reply.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "resetAllTimezoneByCountry");
		return getOkHttpClient().put(path, null, Void.class, ids);
	}

	public RestResult<TenantEbo> listTenantAppMapInfoSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// oid is both the tenant segment and the body, and the reply is a TenantEbo.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "listTenantAppMapInfo", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<Boolean> isBigGroupSync(String lang, String ifOutdated, TenantIsBigGroupArgData arg, Ids ids) {
		// Tenant-less, decoded as a Boolean.
		String path = makeResourcePath(lang, ifOutdated, "isBigGroup");
		return getOkHttpClient().put(path, arg, Boolean.class, ids);
	}

	public RestResult<TenantEbo> notifyDeviceTenantAttrChangedSync(final String ifAllFieldsReturned, final String ifMatch, TenantEbo oid, final Ids ids) {
		// oid is both the tenant segment and the body.
		String path = makeResourcePath(ifAllFieldsReturned, ifMatch, "notifyDeviceTenantAttrChanged", oid);
		return getOkHttpClient().put(path, oid, TenantEbo.class, ids);
	}

	public RestResult<UploadFileInfo> uploadTenantPhoto(Uri uri, Ids ids) {
		throw new UnsupportedOperationException("TBD");
	}

	public String getTenantPhotoPath(String token, TenantEbo oid) {
		throw new UnsupportedOperationException("TBD");
	}

	public File downloadTenantPhoto(String token, TenantEbo oid, Ids ids) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}

	// </methods>

	// <FkMethods>

	public RestResult<List<LabelValueBean<String, String>>> getSiteList(String locale, String ifOutdated, SiteQueryBean queryBean, SortTypeEnum ste, Ids ids) throws Exception {
		// Delegates to the inherited getFkListSync with the "sites" name, the query bean as filter
		// and ste as sort order; it is declared to throw Exception, so callers must handle checked
		// failures, unlike the suggest methods.
		return getFkListSync(locale, ifOutdated, "sites", queryBean, ste, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, String>>> suggestSiteList(String locale, String ifOutdated, SortTypeEnum ste, String keyword, Ids ids) {
		// makeSuggestPath puts keyword and sort into the path, and the request goes out as a GET,
		// unlike the PUT actions above; the reply is label/value pairs with String values.
		String path = makeSuggestPath(locale, ifOutdated, "sites", ste, keyword);
		TypeReference<List<LabelValueBean<String, String>>> type = new TypeReference<List<LabelValueBean<String, String>>>() {};
		return getOkHttpClient().get(path, type, ids);
	}

	public RestResult<List<LabelValueBean<String, String>>> getCreateSiteList(String locale, String ifOutdated, SiteQueryBean queryBean, SortTypeEnum ste, Ids ids) throws Exception {
		// Same as getSiteList but for the "createSites" list; it also uses SiteQueryBean and
		// String values.
		return getFkListSync(locale, ifOutdated, "createSites", queryBean, ste, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, String>>> suggestCreateSiteList(String locale, String ifOutdated, SortTypeEnum ste, String keyword, Ids ids) {
		// Suggest counterpart for "createSites", built and sent the same way as suggestSiteList.
		String path = makeSuggestPath(locale, ifOutdated, "createSites", ste, keyword);
		TypeReference<List<LabelValueBean<String, String>>> type = new TypeReference<List<LabelValueBean<String, String>>>() {};
		return getOkHttpClient().get(path, type, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getOwnerMapList(String locale, String ifOutdated, TenantUserMapQueryBean queryBean, SortTypeEnum ste, Ids ids)
			throws Exception {
		// The "ownerMaps" list takes a TenantUserMapQueryBean and decodes Integer values rather
		// than Strings, so the value type must match what the server returns.
		return getFkListSync(locale, ifOutdated, "ownerMaps", queryBean, ste, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestOwnerMapList(String locale, String ifOutdated, SortTypeEnum ste, String keyword, Ids ids) {
		// Suggest counterpart for "ownerMaps", also decoding Integer values.
		String path = makeSuggestPath(locale, ifOutdated, "ownerMaps", ste, keyword);
		TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, type, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getUserList(String locale, String ifOutdated, UserQueryBean queryBean, SortTypeEnum ste, Ids ids) throws Exception {
		// The "users" list filters with a UserQueryBean and decodes Integer values.
		return getFkListSync(locale, ifOutdated, "users", queryBean, ste, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestUserList(String locale, String ifOutdated, SortTypeEnum ste, String keyword, Ids ids) {
		// Suggest counterpart for "users"; keyword and sort go into the GET path and the values
		// decode as Integer.
		String path = makeSuggestPath(locale, ifOutdated, "users", ste, keyword);
		TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, type, ids);
	}

	// </FkMethods>

}
