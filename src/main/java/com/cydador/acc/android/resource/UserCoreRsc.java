/*
 * Client for the user resource of a REST service, built on the generic SdtRsc base with UserEbo as
 * the entity and UserQueryBean as the query type. The overridden getters give the base the system
 * code and web paths, which they read from Android string resources, and pkToPath turns a user
 * into its path segment. Query methods forward to the base's execute calls and choose either a
 * single UserEbo or a Page of them as the response type. Action methods from addBuddySync to
 * switchBizGroupSync name an action and build its path with makeResourcePath, with or without the
 * user's segment. They then send a PUT whose body is an argument object, the user itself or null,
 * and decode the reply into the type each one returns. The site and default-tenant lookups fetch
 * label/value lists, either through the base's list call or through a GET on a suggest path.
 */
package com.cydador.acc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.acc.R;
import com.cydador.acc.android.data.SiteQueryBean;
import com.cydador.acc.android.data.TenantQueryBean;
import com.cydador.acc.android.data.UserAbandonArgData;
import com.cydador.acc.android.data.UserActivateArgData;
import com.cydador.acc.android.data.UserAddBuddyArgData;
import com.cydador.acc.android.data.UserAddBuddyByInviteLinkArgData;
import com.cydador.acc.android.data.UserChangeCountryAndBizGroupArgData;
import com.cydador.acc.android.data.UserEbo;
import com.cydador.acc.android.data.UserFetchUserPhotoUrlArgData;
import com.cydador.acc.android.data.UserFixBddDataForAbandonUserArgData;
import com.cydador.acc.android.data.UserGetEmailUserMapStatusArgData;
import com.cydador.acc.android.data.UserGetMemberDataByUidArgData;
import com.cydador.acc.android.data.UserGetMobileUserMapStatusArgData;
import com.cydador.acc.android.data.UserListActiveUserPageArgData;
import com.cydador.acc.android.data.UserListUserMapUidsArgData;
import com.cydador.acc.android.data.UserMapStatusData;
import com.cydador.acc.android.data.UserMobileChangePwdArgData;
import com.cydador.acc.android.data.UserQueryBean;
import com.cydador.acc.android.data.UserRegisterUserIdArgData;
import com.cydador.acc.android.data.UserRemoveTenantUserRolesArgData;
import com.cydador.acc.android.data.UserResetPhonePwdArgData;
import com.cydador.acc.android.data.UserResetSelfPwdArgData;
import com.cydador.acc.android.data.UserResumeArgData;
import com.cydador.acc.android.data.UserSetBiInviterUidChannelArgData;
import com.cydador.acc.android.data.UserSetDefaultTenantArgData;
import com.cydador.acc.android.data.UserSetInviterUidChannelArgData;
import com.cydador.acc.android.data.UserSetPrimaryEmailArgData;
import com.cydador.acc.android.data.UserSuggestArgData;
import com.cydador.acc.android.data.UserSuggestNonBlockArgData;
import com.cydador.acc.android.data.UserSuspendArgData;
import com.cydador.acc.android.data.UserSwitchBizGroupArgData;
import com.cydador.acc.android.data.UserTerminateArgData;
import com.cydador.acc.android.data.UserTestCreateUsersAddArgData;
import com.cydador.acc.android.data.UserTestCreateUsersArgData;
import com.cydador.acc.android.data.UserVerifyArgData;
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

import org.codehaus.jackson.type.TypeReference;

/**
 * Declares no fields of its own: token, client id and Ids are passed into each call rather than
 * stored, so the same instance builds requests for whatever session the caller supplies.
 */
public class UserCoreRsc extends SdtRsc<UserEbo, UserQueryBean> {

    /**
     * Hands the base the UserEbo and UserQueryBean classes that fix this resource's entity and
     * query types; the getters below read the context field the base exposes.
     */
    public UserCoreRsc(Context context) {
        super(context, UserEbo.class, UserQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
    }

    /**
     * Read from the string resource on each call with no caching, so the value follows the
     * resources of the context passed to the constructor.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.acc_rest_dweb_path);
    }

    /**
     * Taken from resources on every call, as the REST path is; how the two paths are combined is
     * up to the base.
     */
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.acc_service_dweb_context_path);
    }

    /**
     * Builds the user's path segment. A null user gives an empty string, and a user with a null
     * userOid gives "0/". Otherwise the oid is written through intValue(), so userOid 42 yields
     * "42/"; the trailing slash belongs to the segment.
     */
    @Override
    protected String pkToPath(UserEbo obj) {
        return (null != obj) ? (((null != obj.userOid) ? obj.userOid.intValue() : 0) + "/") : "";
    }

    /**
     * Same request as executeSync below, but with UserEbo.class as the response type, so the reply
     * is decoded as one user instead of a page; bucketSuffix is passed to the base unchanged.
     */
    public RestResult<UserEbo> executeForOneSync(String token, String clientId, String bucketSuffix, UserQueryBean arg, Ids ids) {
        return executeSync(token, clientId, bucketSuffix, arg, UserEbo.class, ids);
    }

    /**
     * Asynchronous twin of executeForOneSync: returns at once with the base's CallWrapper, and the
     * decoded user is delivered to the callback later.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<UserEbo> callback, String token, String clientId, String bucketSuffix, UserQueryBean arg, Ids ids) {
        return executeAsync(callback, token, clientId, bucketSuffix, arg, UserEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the Page<UserEbo> generic type available at run
     * time, so Jackson can decode the nested users; a plain class literal could not express that
     * type.
     */
    public RestResult<Page<UserEbo>> executeSync(String token, String clientId, String bucketSuffix, UserQueryBean arg, Ids ids){
        return executeSync(token, clientId, bucketSuffix, arg, new TypeReference<Page<UserEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<UserEbo>> callback, String token, String clientId, String bucketSuffix, UserQueryBean arg, Ids ids) {
        return executeAsync(callback, token, clientId, bucketSuffix, arg, new TypeReference<Page<UserEbo>>() {}, ids);
    }

    /**
     * Sends exactly the same call as executeSync, arguments and response type included, so the two
     * names are interchangeable.
     */
    public RestResult<Page<UserEbo>> querySync(String token, String clientId, String bucketSuffix, UserQueryBean arg, Ids ids){
        return executeSync(token, clientId, bucketSuffix, arg, new TypeReference<Page<UserEbo>>() {}, ids);
    }

    /**
     * Mirrors executeAsync in the same way that querySync mirrors executeSync.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<UserEbo>> callback, String token, String clientId, String bucketSuffix, UserQueryBean arg, Ids ids) {
        return executeAsync(callback, token, clientId, bucketSuffix, arg, new TypeReference<Page<UserEbo>>() {}, ids);
    }

    /**
     * Pattern for user actions that take an argument object: the user's oid segment from pkToPath
     * goes into the path, while the PUT body carries only args, so fields changed on resourceObj
     * itself are not sent. The reply is decoded as the updated UserEbo.
     */
    public RestResult<UserEbo> addBuddySync(String token, String clientId, UserEbo resourceObj, UserAddBuddyArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "addBuddy", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    public RestResult<UserEbo> addBuddyByInviteLinkSync(String token, String clientId, UserEbo resourceObj, UserAddBuddyByInviteLinkArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "addBuddyByInviteLink", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    public RestResult<UserEbo> verifySync(String token, String clientId, UserEbo resourceObj, UserVerifyArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "verify", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    public RestResult<UserEbo> activateSync(String token, String clientId, UserEbo resourceObj, UserActivateArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "activate", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    /**
     * Actions without their own argument type, such as lock, send the user object itself as the
     * PUT body, in addition to using it for the path segment.
     */
    public RestResult<UserEbo> lockSync(String token, String clientId, UserEbo resourceObj, Ids ids) {
        String path = makeResourcePath(token, clientId, "lock", resourceObj);
        return getOkHttpClient().put(path, resourceObj, UserEbo.class, ids);
    }

    public RestResult<UserEbo> idlelockSync(String token, String clientId, UserEbo resourceObj, Ids ids) {
        String path = makeResourcePath(token, clientId, "idlelock", resourceObj);
        return getOkHttpClient().put(path, resourceObj, UserEbo.class, ids);
    }

    public RestResult<UserEbo> unlockSync(String token, String clientId, UserEbo resourceObj, Ids ids) {
        String path = makeResourcePath(token, clientId, "unlock", resourceObj);
        return getOkHttpClient().put(path, resourceObj, UserEbo.class, ids);
    }

    /**
     * Suspend, resume, terminate and abandon follow the addBuddySync pattern, each with its own
     * argument type.
     */
    public RestResult<UserEbo> suspendSync(String token, String clientId, UserEbo resourceObj, UserSuspendArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "suspend", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    public RestResult<UserEbo> resumeSync(String token, String clientId, UserEbo resourceObj, UserResumeArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "resume", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    public RestResult<UserEbo> terminateSync(String token, String clientId, UserEbo resourceObj, UserTerminateArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "terminate", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    public RestResult<UserEbo> abandonSync(String token, String clientId, UserEbo resourceObj, UserAbandonArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "abandon", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    public RestResult<UserEbo> setDefaultTenantSync(String token, String clientId, UserEbo resourceObj, UserSetDefaultTenantArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "setDefaultTenant", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    /**
     * Counterpart of removeTenantUserRolesSync with no argument object; the user serves as both
     * the path segment and the body.
     */
    public RestResult<UserEbo> removeCurrTenantUserRolesSync(String token, String clientId, UserEbo resourceObj, Ids ids) {
        String path = makeResourcePath(token, clientId, "removeCurrTenantUserRoles", resourceObj);
        return getOkHttpClient().put(path, resourceObj, UserEbo.class, ids);
    }

    public RestResult<UserEbo> removeTenantUserRolesSync(String token, String clientId, UserEbo resourceObj, UserRemoveTenantUserRolesArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "removeTenantUserRoles", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    public RestResult<UserEbo> removePhotoFileSync(String token, String clientId, UserEbo resourceObj, Ids ids) {
        String path = makeResourcePath(token, clientId, "removePhotoFile", resourceObj);
        return getOkHttpClient().put(path, resourceObj, UserEbo.class, ids);
    }

    /**
     * The path is built without resourceObj, so pkToPath is not consulted and no oid segment is
     * added even when the user has one; the user travels only as the PUT body.
     */
    public RestResult<UserEbo> createSingleTenantSync(String token, String clientId, UserEbo resourceObj, Ids ids) {
        String path = makeResourcePath(token, clientId, "createSingleTenant");
        return getOkHttpClient().put(path, resourceObj, UserEbo.class, ids);
    }

    public RestResult<UserEbo> resetSelfPwdSync(String token, String clientId, UserEbo resourceObj, UserResetSelfPwdArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "resetSelfPwd", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    public RestResult<UserEbo> resetPhonePwdSync(String token, String clientId, UserEbo resourceObj, UserResetPhonePwdArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "resetPhonePwd", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    public RestResult<UserEbo> forceDeleteSync(String token, String clientId, UserEbo resourceObj, Ids ids) {
        String path = makeResourcePath(token, clientId, "forceDelete", resourceObj);
        return getOkHttpClient().put(path, resourceObj, UserEbo.class, ids);
    }

    /**
     * Collection-level call: the path has no user segment, and the reply is a map from string keys
     * to status entries, decoded through TypeReference because a Map's generic types cannot be
     * given as a class literal.
     */
    public RestResult<Map<String, UserMapStatusData>> getMobileUserMapStatusSync(String token, String clientId, UserGetMobileUserMapStatusArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "getMobileUserMapStatus");
        return getOkHttpClient().put(path, args, new TypeReference<Map<String, UserMapStatusData>>() {}, ids);
    }

    public RestResult<Map<String, UserMapStatusData>> getEmailUserMapStatusSync(String token, String clientId, UserGetEmailUserMapStatusArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "getEmailUserMapStatus");
        return getOkHttpClient().put(path, args, new TypeReference<Map<String, UserMapStatusData>>() {}, ids);
    }

    /**
     * Returns a list of matching users; like the other actions here, the request goes out as a PUT
     * with the argument object as its body, not as a GET.
     */
    public RestResult<List<UserEbo>> suggestSync(String token, String clientId, UserSuggestArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "suggest");
        return getOkHttpClient().put(path, args, new TypeReference<List<UserEbo>>() {}, ids);
    }

    /**
     * Same path pattern as suggestSync, with its own action name and argument type.
     */
    public RestResult<List<UserEbo>> suggestNonBlockSync(String token, String clientId, UserSuggestNonBlockArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "suggestNonBlock");
        return getOkHttpClient().put(path, args, new TypeReference<List<UserEbo>>() {}, ids);
    }

    public RestResult<UserEbo> getMemberDataByUidSync(String token, String clientId, UserGetMemberDataByUidArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "getMemberDataByUid");
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    /**
     * Void.class asks for no decoded payload; since Void has no instances, any value carried in
     * the result can only be null.
     */
    public RestResult<Void> mobileChangePwdSync(String token, String clientId, UserMobileChangePwdArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "mobileChangePwd");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /**
     * The photo URL comes back as a plain String rather than as a UserEbo.
     */
    public RestResult<String> fetchUserPhotoUrlSync(String token, String clientId, UserFetchUserPhotoUrlArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "fetchUserPhotoUrl");
        return getOkHttpClient().put(path, args, String.class, ids);
    }

    /**
     * The reply body is decoded as a Boolean.
     */
    public RestResult<Boolean> testCreateUsersSync(String token, String clientId, UserTestCreateUsersArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "testCreateUsers");
        return getOkHttpClient().put(path, args, Boolean.class, ids);
    }

    public RestResult<Boolean> testCreateUsersAddSync(String token, String clientId, UserTestCreateUsersAddArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "testCreateUsersAdd");
        return getOkHttpClient().put(path, args, Boolean.class, ids);
    }

    /**
     * Passes null as the body, because the action needs no input beyond the token, client id and
     * Ids, and the path carries no user segment.
     */
    public RestResult<Void> setAllCurrencyByCountrySync(String token, String clientId, Ids ids) {
        String path = makeResourcePath(token, clientId, "setAllCurrencyByCountry");
        return getOkHttpClient().put(path, null, Void.class, ids);
    }

    /**
     * Although it only fetches data, it goes through put with a null body like the other actions;
     * the result is a whole UserEbo.
     */
    public RestResult<UserEbo> getUserSettingSync(String token, String clientId, Ids ids) {
        String path = makeResourcePath(token, clientId, "getUserSetting");
        return getOkHttpClient().put(path, null, UserEbo.class, ids);
    }

    public RestResult<Void> clearUserNoMemberReqSync(String token, String clientId, Ids ids) {
        String path = makeResourcePath(token, clientId, "clearUserNoMemberReq");
        return getOkHttpClient().put(path, null, Void.class, ids);
    }

    public RestResult<Void> resetUserEmailPhoneSync(String token, String clientId, Ids ids) {
        String path = makeResourcePath(token, clientId, "resetUserEmailPhone");
        return getOkHttpClient().put(path, null, Void.class, ids);
    }

    public RestResult<Void> setPrimaryEmailSync(String token, String clientId, UserSetPrimaryEmailArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "setPrimaryEmail");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /**
     * Uses the user for both the path segment and the body, unlike resetUserEmailPhoneSync above,
     * which has neither.
     */
    public RestResult<UserEbo> resetEmailPhoneNumberSync(String token, String clientId, UserEbo resourceObj, Ids ids) {
        String path = makeResourcePath(token, clientId, "resetEmailPhoneNumber", resourceObj);
        return getOkHttpClient().put(path, resourceObj, UserEbo.class, ids);
    }

    public RestResult<Void> registerUserIdSync(String token, String clientId, UserRegisterUserIdArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "registerUserId");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    public RestResult<Void> setInviterUidChannelSync(String token, String clientId, UserSetInviterUidChannelArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "setInviterUidChannel");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    public RestResult<Void> setBiInviterUidChannelSync(String token, String clientId, UserSetBiInviterUidChannelArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "setBiInviterUidChannel");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /**
     * Returns a list of users and sends no body.
     */
    public RestResult<List<UserEbo>> listUserWithUserIdSync(String token, String clientId, Ids ids) {
        String path = makeResourcePath(token, clientId, "listUserWithUserId");
        return getOkHttpClient().put(path, null, new TypeReference<List<UserEbo>>() {}, ids);
    }

    public RestResult<List<UserEbo>> listLeafUsersSync(String token, String clientId, Ids ids) {
        String path = makeResourcePath(token, clientId, "listLeafUsers");
        return getOkHttpClient().put(path, null, new TypeReference<List<UserEbo>>() {}, ids);
    }

    /**
     * The reply is keyed by string, with each value decoded as a UserEbo.
     */
    public RestResult<Map<String, UserEbo>> listUserMapUidsSync(String token, String clientId, UserListUserMapUidsArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "listUserMapUids");
        return getOkHttpClient().put(path, args, new TypeReference<Map<String, UserEbo>>() {}, ids);
    }

    /**
     * Combines both patterns: the user segment goes in the path and args forms the body.
     */
    public RestResult<UserEbo> changeCountryAndBizGroupSync(String token, String clientId, UserEbo resourceObj, UserChangeCountryAndBizGroupArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "changeCountryAndBizGroup", resourceObj);
        return getOkHttpClient().put(path, args, UserEbo.class, ids);
    }

    /**
     * Gets a Page result through put with an argument object, while executeSync and querySync go
     * through the base's execute calls.
     */
    public RestResult<Page<UserEbo>> listActiveUserPageSync(String token, String clientId, UserListActiveUserPageArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "listActiveUserPage");
        return getOkHttpClient().put(path, args, new TypeReference<Page<UserEbo>>() {}, ids);
    }

    public RestResult<Void> autoBindFederalEmailSync(String token, String clientId, Ids ids) {
        String path = makeResourcePath(token, clientId, "autoBindFederalEmail");
        return getOkHttpClient().put(path, null, Void.class, ids);
    }

    /**
     * Per-user version of resetAllTimezoneByCountrySync: the user goes in both the path and the
     * body.
     */
    public RestResult<UserEbo> resetTimezoneByCountrySync(String token, String clientId, UserEbo resourceObj, Ids ids) {
        String path = makeResourcePath(token, clientId, "resetTimezoneByCountry", resourceObj);
        return getOkHttpClient().put(path, resourceObj, UserEbo.class, ids);
    }

    /**
     * No user segment and a null body.
     */
    public RestResult<Void> resetAllTimezoneByCountrySync(String token, String clientId, Ids ids) {
        String path = makeResourcePath(token, clientId, "resetAllTimezoneByCountry");
        return getOkHttpClient().put(path, null, Void.class, ids);
    }

    public RestResult<Void> fireCheckUserTimerTaskSync(String token, String clientId, Ids ids) {
        String path = makeResourcePath(token, clientId, "fireCheckUserTimerTask");
        return getOkHttpClient().put(path, null, Void.class, ids);
    }

    public RestResult<Void> fixBddDataForAllSync(String token, String clientId, Ids ids) {
        String path = makeResourcePath(token, clientId, "fixBddDataForAll");
        return getOkHttpClient().put(path, null, Void.class, ids);
    }

    /**
     * Carries an argument object, where fixBddDataForAllSync sends null.
     */
    public RestResult<Void> fixBddDataForAbandonUserSync(String token, String clientId, UserFixBddDataForAbandonUserArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "fixBddDataForAbandonUser");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /**
     * Returns Void, so the caller gets no updated user back.
     */
    public RestResult<Void> switchBizGroupSync(String token, String clientId, UserSwitchBizGroupArgData args, Ids ids) {
        String path = makeResourcePath(token, clientId, "switchBizGroup");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    public RestResult<UploadFileInfo> uploadUserPhoto(Uri file, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getUserPhotoPath(String token, UserEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadUserPhoto(String token, UserEbo user, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    /**
     * Delegates to the base's list call with the name "sites", the SiteQueryBean as filter and the
     * sort type; LabelValueBean<String, String> decodes both label and value as strings. The
     * method is declared to throw Exception, so callers must catch or rethrow it.
     */
    public RestResult<List<LabelValueBean<String, String>>> getSiteList(String token, String clientId, SiteQueryBean bean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(token, clientId, "sites", bean, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids);
    }

    /**
     * Unlike the actions above, this uses a GET: makeSuggestPath builds the path from the list
     * name, sort type and keyword, so the request has no body.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestSiteList(String token, String clientId, SortTypeEnum sortType, String keyword, Ids ids){
        String path = makeSuggestPath(token, clientId, "sites", sortType, keyword);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids);
    }

    /**
     * Same as getSiteList but for "defTenants" with a TenantQueryBean, and the values decode as
     * Integer instead of String.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDefTenantList(String token, String clientId, TenantQueryBean bean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(token, clientId, "defTenants", bean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * GET suggest counterpart of getDefTenantList, with Integer values.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestDefTenantList(String token, String clientId, SortTypeEnum sortType, String keyword, Ids ids){
        String path = makeSuggestPath(token, clientId, "defTenants", sortType, keyword);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
}
