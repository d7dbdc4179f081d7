/*
 * Client-side proxy for one REST service that manages user extension records, built on the generic
 * SdtRsc base. Each action method names a server action, asks the inherited makeResourcePath for a
 * URL, and sends the request through the inherited OkHttp client. The response is mapped into the
 * given class or TypeReference and returned wrapped in a RestResult. The service's system code and
 * both URL prefixes come from Android string resources read through the Context passed to the
 * constructor. The execute and query wrappers return paged results, and the team and domain lookup
 * methods return label/value lists for pickers and type-ahead fields.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainMbrIdentityData;
import com.belvalia.bdd.api.android.data.DomainQueryBean;
import com.belvalia.bdd.api.android.data.EmployeeData;
import com.belvalia.bdd.api.android.data.GroupInfoData;
import com.belvalia.bdd.api.android.data.ICalSettingsData;
import com.belvalia.bdd.api.android.data.MyAccountData;
import com.belvalia.bdd.api.android.data.MyFullSocialInfoData;
import com.belvalia.bdd.api.android.data.MyPersonalData;
import com.belvalia.bdd.api.android.data.MyProcReqInfoData;
import com.belvalia.bdd.api.android.data.MySocialInfoData;
import com.belvalia.bdd.api.android.data.TeamQueryBean;
import com.belvalia.bdd.api.android.data.TimezoneData;
import com.belvalia.bdd.api.android.data.UserExtAddAllToBizGroupArgData;
import com.belvalia.bdd.api.android.data.UserExtBatchUpdateActLevelArgData;
import com.belvalia.bdd.api.android.data.UserExtChangeTeamGroupArgData;
import com.belvalia.bdd.api.android.data.UserExtCheckDemoDomainOnlyArgData;
import com.belvalia.bdd.api.android.data.UserExtCheckDomainArgData;
import com.belvalia.bdd.api.android.data.UserExtCreateBotArgData;
import com.belvalia.bdd.api.android.data.UserExtDaily2ArgData;
import com.belvalia.bdd.api.android.data.UserExtDashboard2ArgData;
import com.belvalia.bdd.api.android.data.UserExtDashboardArgData;
import com.belvalia.bdd.api.android.data.UserExtEbo;
import com.belvalia.bdd.api.android.data.UserExtEnableICalArgData;
import com.belvalia.bdd.api.android.data.UserExtFindMbrByEmailArgData;
import com.belvalia.bdd.api.android.data.UserExtFindMbrByPhoneArgData;
import com.belvalia.bdd.api.android.data.UserExtFindMbrByUserIdArgData;
import com.belvalia.bdd.api.android.data.UserExtFindUser4AddBuddyArgData;
import com.belvalia.bdd.api.android.data.UserExtFindUser4AddMemberArgData;
import com.belvalia.bdd.api.android.data.UserExtFindUserByEmailArgData;
import com.belvalia.bdd.api.android.data.UserExtFindUserByPhoneArgData;
import com.belvalia.bdd.api.android.data.UserExtFindUserInfoByArgData;
import com.belvalia.bdd.api.android.data.UserExtGenICalArgData;
import com.belvalia.bdd.api.android.data.UserExtGenICalByTokenArgData;
import com.belvalia.bdd.api.android.data.UserExtGetEmployeeArgData;
import com.belvalia.bdd.api.android.data.UserExtGetMyICalSettingsArgData;
import com.belvalia.bdd.api.android.data.UserExtGetSignMgrInfoByUserOidArgData;
import com.belvalia.bdd.api.android.data.UserExtGetUserInfoArgData;
import com.belvalia.bdd.api.android.data.UserExtJoinDomainArgData;
import com.belvalia.bdd.api.android.data.UserExtJoinSuperDomainArgData;
import com.belvalia.bdd.api.android.data.UserExtLeaveTeamGroupsArgData;
import com.belvalia.bdd.api.android.data.UserExtListByUidListAndDidArgData;
import com.belvalia.bdd.api.android.data.UserExtListTimezoneArgData;
import com.belvalia.bdd.api.android.data.UserExtQueryBean;
import com.belvalia.bdd.api.android.data.UserExtRegisterUserIdArgData;
import com.belvalia.bdd.api.android.data.UserExtReloadMySocialInfoCacheArgData;
import com.belvalia.bdd.api.android.data.UserExtSetDefEvtReminderTypeArgData;
import com.belvalia.bdd.api.android.data.UserExtSetFirstNameArgData;
import com.belvalia.bdd.api.android.data.UserExtSetGenderArgData;
import com.belvalia.bdd.api.android.data.UserExtSetLastNameArgData;
import com.belvalia.bdd.api.android.data.UserExtSetLocaleArgData;
import com.belvalia.bdd.api.android.data.UserExtSetTimeZoneArgData;
import com.belvalia.bdd.api.android.data.UserExtSetUserAutoAcceptArgData;
import com.belvalia.bdd.api.android.data.UserExtSetUserChatNotifArgData;
import com.belvalia.bdd.api.android.data.UserExtSetUserEmailNotifArgData;
import com.belvalia.bdd.api.android.data.UserExtSetUserNormalNotifArgData;
import com.belvalia.bdd.api.android.data.UserExtSkyUserCreatedByUidArgData;
import com.belvalia.bdd.api.android.data.UserExtSkyUserDeletedByUidArgData;
import com.belvalia.bdd.api.android.data.UserExtSyncAllUserChatNotifByBrandTypeArgData;
import com.belvalia.bdd.api.android.data.UserExtSyncDomainSpecAttrsArgData;
import com.belvalia.bdd.api.android.data.UserExtSyncUserChatNotifArgData;
import com.belvalia.bdd.api.android.data.UserExtSyncUserFromAccByUidArgData;
import com.belvalia.bdd.api.android.data.UserExtUpdateActLevelArgData;
import com.belvalia.bdd.api.android.data.UserExtUpdateAndSendEventArgData;
import com.belvalia.bdd.api.android.data.UserExtUpdateDeviceTokenArgData;
import com.belvalia.bdd.api.android.data.UserExtUpdateVoipTokenArgData;
import com.belvalia.bdd.api.android.data.UserExtValidateHrsEmployeeExistByDidArgData;
import com.belvalia.bdd.api.android.data.UserIdentityData;
import com.belvalia.bdd.api.android.data.UserInfoData;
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
 * Binds SdtRsc to UserExtEbo as the entity type and UserExtQueryBean as the query bean type, so
 * the inherited CRUD and execute helpers work on these types. The methods that follow add server
 * actions specific to this service. Most of them send a PUT, even for read-like actions such as
 * getMyAccount, so a new action should follow the same pattern unless the server expects a
 * different verb.
 */
public class UserExtCoreRsc extends SdtRsc<UserExtEbo, UserExtQueryBean> {
    /**
     * A Context is required because the path hooks below read every URL part from string resources
     * at call time.
     */
    public UserExtCoreRsc(Context context) {
        // Passes the entity and query bean classes as runtime tokens, because Java erases the
        // generic parameters and the base class could not otherwise tell which types to
        // deserialize.
        super(context, UserExtEbo.class, UserExtQueryBean.class);
    }

    /**
     * Overrides the base hook that names the backend system this resource talks to.
     */
    @Override
    protected String getSystemCode() {
        // Uppercases the string resource with Locale.US, so the result does not depend on the
        // device language; under a Turkish default locale, for example, "i" would become a dotted
        // capital İ instead of "I". A resource value such as "abc" gives "ABC".
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    /**
     * Returns the REST path prefix unchanged from resources; renaming or removing that string
     * resource breaks every URL this class builds.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdd_rest_dweb_path);
    }

    /**
     * Supplies the context path used for service requests, also taken as is from a string
     * resource.
     */
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    /**
     * Overrides the base hook that turns an entity's key into a path part; the key here has two
     * fields, uid then did, and their order in the result matters to any path built from it.
     */
    @Override
    protected String pkToPath(UserExtEbo ebo) {
        // A null entity gives an empty string rather than an exception, so a path can still be
        // built without a key.
        if (ebo == null)
            return "";

        // Each missing key part becomes an empty string, and each part ends with a slash. With uid
        // "u1" and did "d9" the result is "u1/d9/"; with uid "u1" and did null it is "u1//"; with
        // both null it is "//".
        return (ebo.uid != null ? ebo.uid : "") + "/" + (ebo.did != null ? ebo.did : "") + "/";
    }

    /**
     * Returns a single entity rather than a page, because it passes the plain UserExtEbo class
     * token to the inherited executeSync overload.
     */
    public RestResult<UserExtEbo> executeForOneSync(String serviceContext, String sdtServiceName, String query, UserExtQueryBean queryBean, Ids ids) {
        return executeSync(serviceContext, sdtServiceName, query, queryBean, UserExtEbo.class, ids);
    }

    /**
     * Asynchronous form of executeForOneSync: it returns a CallWrapper for the call in flight, and
     * the decoded UserExtEbo goes to the callback instead of being returned.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<UserExtEbo> callback, String serviceContext, String sdtServiceName, String query, UserExtQueryBean queryBean, Ids ids) {
        return executeAsync(callback, serviceContext, sdtServiceName, query, queryBean, UserExtEbo.class, ids);
    }

    /**
     * Runs a named query and decodes the reply as a Page of entities; it differs from
     * executeForOneSync only in the expected result type.
     */
    public RestResult<Page<UserExtEbo>> executeSync(String serviceContext, String sdtServiceName, String query, UserExtQueryBean queryBean, Ids ids) {
        // An anonymous TypeReference subclass keeps the full generic type Page<UserExtEbo>
        // available at run time, so Jackson can build the page with typed elements; a raw
        // Page.class would lose the element type.
        return executeSync(serviceContext, sdtServiceName, query, queryBean, new TypeReference<Page<UserExtEbo>>() {}, ids);
    }

    /**
     * Returns at once with a CallWrapper for the request, and the page is handed to the callback
     * later.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<UserExtEbo>> callback, String serviceContext, String sdtServiceName, String query, UserExtQueryBean queryBean, Ids ids) {
        return executeAsync(callback, serviceContext, sdtServiceName, query, queryBean, new TypeReference<Page<UserExtEbo>>() {}, ids) ;
    }

    /**
     * Takes the same route as executeSync: the query_name argument fills the query slot of the
     * same inherited overload with the same page type, so both methods produce identical requests
     * for identical arguments.
     */
    public RestResult<Page<UserExtEbo>> querySync(String serviceContext, String sdtServiceName, String query_name, UserExtQueryBean queryBean, Ids ids) {
        return executeSync(serviceContext, sdtServiceName, query_name, queryBean, new TypeReference<Page<UserExtEbo>>() {}, ids);
    }

    /**
     * Asynchronous form of querySync; it calls the same executeAsync overload as executeAsync and
     * hands the decoded page to the callback.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<UserExtEbo>> callback, String serviceContext, String sdtServiceName, String query_name, UserExtQueryBean queryBean, Ids ids) {
        return executeAsync(callback, serviceContext, sdtServiceName, query_name, queryBean, new TypeReference<Page<UserExtEbo>>() {}, ids) ;
    }

    /**
     * 標示刪除。
     */
    public RestResult<UserExtEbo> markDeleteSync(String serviceContext, String sdtServiceName, UserExtEbo ebo, Ids ids) {
        // Uses the makeResourcePath overload that also takes the entity, unlike the actions below
        // that are not tied to one record. "markDelete" is the action name the server must
        // recognize.
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "markDelete", ebo);

        // Sends the whole entity as the PUT body and decodes the reply as UserExtEbo.
        return getOkHttpClient().put(resourcePath, ebo, UserExtEbo.class, ids);
    }

    /**
     * 解除標示刪除。
     */
    public RestResult<UserExtEbo> markUndeleteSync(String serviceContext, String sdtServiceName, UserExtEbo ebo, Ids ids) {
        // Built the same way as markDeleteSync, with only the action name changed to
        // "markUndelete".
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "markUndelete", ebo);

        return getOkHttpClient().put(resourcePath, ebo, UserExtEbo.class, ids);
    }

    /**
     * Sends the argument object as the body and decodes the reply as a DomainEbo, not as this
     * class's own entity type.
     */
    public RestResult<DomainEbo> checkDomainSync(String serviceContext, String sdtServiceName, UserExtCheckDomainArgData checkDomainArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "checkDomain");

        return getOkHttpClient().put(resourcePath, checkDomainArgData, DomainEbo.class, ids);
    }

    /**
     * Takes no argument object: the PUT body is null and the result type is Void, so the caller
     * learns only what the RestResult reports.
     */
    public RestResult<Void> migDomainSpecAttrsSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "migDomainSpecAttrs");

        return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }

    /**
     * Sends the sync argument as the body and expects no typed payload back.
     */
    public RestResult<Void> syncDomainSpecAttrsSync(String serviceContext, String sdtServiceName, UserExtSyncDomainSpecAttrsArgData syncDomainSpecAttrsArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "syncDomainSpecAttrs");

        return getOkHttpClient().put(resourcePath, syncDomainSpecAttrsArgData, Void.class, ids);
    }

    /**
     * The reply is decoded as a map from String to Boolean; the TypeReference keeps both type
     * arguments, so the values come back as Boolean objects.
     */
    public RestResult<Map<String, Boolean>> getAllowedMatchMapSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "getAllowedMatchMap");

        return getOkHttpClient().put(resourcePath, null, new TypeReference<Map<String, Boolean>>() {}, ids);
    }

    /**
     * Has no argument object, like migDomainSpecAttrsSync, so the request is fully defined by the
     * action name, the two path arguments and ids.
     */
    public RestResult<Void> syncAllUserFromAccSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "syncAllUserFromAcc");

        return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }

    /**
     * Sends the uid argument object as the body and maps no payload back.
     */
    public RestResult<Void> syncUserFromAccByUidSync(String serviceContext, String sdtServiceName, UserExtSyncUserFromAccByUidArgData syncUserFromAccByUidArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "syncUserFromAccByUid");

        return getOkHttpClient().put(resourcePath, syncUserFromAccByUidArgData, Void.class, ids);
    }

    /**
     * Sends its argument as the body with a Void result.
     */
    public RestResult<Void> skyUserCreatedByUidSync(String serviceContext, String sdtServiceName, UserExtSkyUserCreatedByUidArgData skyUserCreatedByUidArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "skyUserCreatedByUid");

        return getOkHttpClient().put(resourcePath, skyUserCreatedByUidArgData, Void.class, ids);
    }

    /**
     * Sends its argument as the body with a Void result, in the same shape as
     * skyUserCreatedByUidSync but under a different action name.
     */
    public RestResult<Void> skyUserDeletedByUidSync(String serviceContext, String sdtServiceName, UserExtSkyUserDeletedByUidArgData skyUserDeletedByUidArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "skyUserDeletedByUid");

        return getOkHttpClient().put(resourcePath, skyUserDeletedByUidArgData, Void.class, ids);
    }

    /**
     * Sends a null body and expects no typed result.
     */
    public RestResult<Void> checkBddSysSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "checkBddSys");

        return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }

    /**
     * Each notification setter (normal, chat, email) sends its own argument type under its own
     * action name and returns Void, so success shows only in the RestResult.
     */
    public RestResult<Void> setUserNormalNotifSync(String serviceContext, String sdtServiceName, UserExtSetUserNormalNotifArgData setUserNormalNotifArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "setUserNormalNotif");

        return getOkHttpClient().put(resourcePath, setUserNormalNotifArgData, Void.class, ids);
    }

    public RestResult<Void> setUserChatNotifSync(String serviceContext, String sdtServiceName, UserExtSetUserChatNotifArgData setUserChatNotifArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "setUserChatNotif");

        return getOkHttpClient().put(resourcePath, setUserChatNotifArgData, Void.class, ids);
    }

    public RestResult<Void> setUserEmailNotifSync(String serviceContext, String sdtServiceName, UserExtSetUserEmailNotifArgData setUserEmailNotifArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "setUserEmailNotif");

        return getOkHttpClient().put(resourcePath, setUserEmailNotifArgData, Void.class, ids);
    }

    /**
     * Sends the reminder type argument as the body; no value comes back.
     */
    public RestResult<Void> setDefEvtReminderTypeSync(String serviceContext, String sdtServiceName, UserExtSetDefEvtReminderTypeArgData setDefEvtReminderTypeArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "setDefEvtReminderType");

        return getOkHttpClient().put(resourcePath, setDefEvtReminderTypeArgData, Void.class, ids);
    }

    /**
     * Sends the argument for a single chat notification sync; the broader brand-type variant
     * follows.
     */
    public RestResult<Void> syncUserChatNotifSync(String serviceContext, String sdtServiceName, UserExtSyncUserChatNotifArgData syncUserChatNotifArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "syncUserChatNotif");

        return getOkHttpClient().put(resourcePath, syncUserChatNotifArgData, Void.class, ids);
    }

    /**
     * Sends a brand-type argument under its own action name and maps no payload back.
     */
    public RestResult<Void> syncAllUserChatNotifByBrandTypeSync(String serviceContext, String sdtServiceName, UserExtSyncAllUserChatNotifByBrandTypeArgData syncAllUserChatNotifByBrandTypeArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "syncAllUserChatNotifByBrandType");

        return getOkHttpClient().put(resourcePath, syncAllUserChatNotifByBrandTypeArgData, Void.class, ids);
    }

    /**
     * Sends the registration argument as the body with a Void result.
     */
    public RestResult<Void> registerUserIdSync(String serviceContext, String sdtServiceName, UserExtRegisterUserIdArgData registerUserIdArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "registerUserId");

        return getOkHttpClient().put(resourcePath, registerUserIdArgData, Void.class, ids);
    }

    /**
     * The four finder methods starting here share one reply type, UserIdentityData, and differ
     * only in action name and argument type.
     */
    public RestResult<UserIdentityData> findUser4AddBuddySync(String serviceContext, String sdtServiceName, UserExtFindUser4AddBuddyArgData findUser4AddBuddyArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "findUser4AddBuddy");

        return getOkHttpClient().put(resourcePath, findUser4AddBuddyArgData, UserIdentityData.class, ids);
    }

    /**
     * Sends the email argument object as the body and decodes the match as UserIdentityData.
     */
    public RestResult<UserIdentityData> findUserByEmailSync(String serviceContext, String sdtServiceName, UserExtFindUserByEmailArgData findUserByEmailArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "findUserByEmail");

        return getOkHttpClient().put(resourcePath, findUserByEmailArgData, UserIdentityData.class, ids);
    }

    /**
     * Sends the phone argument object and decodes the reply as UserIdentityData.
     */
    public RestResult<UserIdentityData> findUserByPhoneSync(String serviceContext, String sdtServiceName, UserExtFindUserByPhoneArgData findUserByPhoneArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "findUserByPhone");

        return getOkHttpClient().put(resourcePath, findUserByPhoneArgData, UserIdentityData.class, ids);
    }

    /**
     * Sends its own argument type but shares the reply type of the other user finders.
     */
    public RestResult<UserIdentityData> findUser4AddMemberSync(String serviceContext, String sdtServiceName, UserExtFindUser4AddMemberArgData findUser4AddMemberArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "findUser4AddMember");

        return getOkHttpClient().put(resourcePath, findUser4AddMemberArgData, UserIdentityData.class, ids);
    }

    /**
     * Sends no argument object; only serviceContext, sdtServiceName and ids shape this request,
     * yet the reply is still decoded as UserIdentityData.
     */
    public RestResult<UserIdentityData> findMyUserIdInfoSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "findMyUserIdInfo");

        return getOkHttpClient().put(resourcePath, null, UserIdentityData.class, ids);
    }

    /**
     * Sends a null body and maps no payload back.
     */
    public RestResult<Void> resetSysUserOidSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "resetSysUserOid");

        return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }

    /**
     * Read-style action that still goes out as a PUT with a null body; the reply is decoded as
     * MyAccountData.
     */
    public RestResult<MyAccountData> getMyAccountSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "getMyAccount");

        return getOkHttpClient().put(resourcePath, null, MyAccountData.class, ids);
    }

    /**
     * Same pattern as getMyAccountSync, decoding into MyPersonalData.
     */
    public RestResult<MyPersonalData> getMyPersonalSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "getMyPersonal");

        return getOkHttpClient().put(resourcePath, null, MyPersonalData.class, ids);
    }

    /**
     * Sends the UserExtGetUserInfoArgData parameter as the body and decodes the reply as
     * UserInfoData.
     */
    public RestResult<UserInfoData> getUserInfoSync(String serviceContext, String sdtServiceName, UserExtGetUserInfoArgData checkUserPhotoArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "getUserInfo");

        return getOkHttpClient().put(resourcePath, checkUserPhotoArgData, UserInfoData.class, ids);
    }

    /**
     * Shares UserInfoData as its reply type with getUserInfoSync but uses its own action name and
     * argument type.
     */
    public RestResult<UserInfoData> findUserInfoBySync(String serviceContext, String sdtServiceName, UserExtFindUserInfoByArgData findUserInfoByArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "findUserInfoBy");

        return getOkHttpClient().put(resourcePath, findUserInfoByArgData, UserInfoData.class, ids);
    }

    /**
     * Has no argument object; the reply is decoded as this class's own entity type.
     */
    public RestResult<UserExtEbo> getMyInfoSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "getMyInfo");

        return getOkHttpClient().put(resourcePath, null, UserExtEbo.class, ids);
    }

    /**
     * Sends a null body and decodes the reply as GroupInfoData.
     */
    public RestResult<GroupInfoData> getMyGroupInfoSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "getMyGroupInfo");

        return getOkHttpClient().put(resourcePath, null, GroupInfoData.class, ids);
    }

    /**
     * Like markDeleteSync, passes the entity both to the path builder and as the PUT body, and
     * decodes the updated entity from the reply.
     */
    public RestResult<UserExtEbo> addToBizGroupSync(String serviceContext, String sdtServiceName, UserExtEbo ebo, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "addToBizGroup", ebo);

        return getOkHttpClient().put(resourcePath, ebo, UserExtEbo.class, ids);
    }

    /**
     * Works without an entity in the path; the argument object is the body and nothing typed comes
     * back.
     */
    public RestResult<Void> addAllToBizGroupSync(String serviceContext, String sdtServiceName, UserExtAddAllToBizGroupArgData addAllToBizGroupArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "addAllToBizGroup");

        return getOkHttpClient().put(resourcePath, addAllToBizGroupArgData, Void.class, ids);
    }

    /**
     * Both tenant-creation actions send a null body, return Void and differ only in action name.
     */
    public RestResult<Void> createAllSelfTenantsSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "createAllSelfTenants");

        return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }

    public RestResult<Void> createAllAccountTenantsSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "createAllAccountTenants");

        return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }

    /**
     * Sends the device token argument as the body; no payload comes back.
     */
    public RestResult<Void> updateDeviceTokenSync(String serviceContext, String sdtServiceName, UserExtUpdateDeviceTokenArgData updateDeviceTokenArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "updateDeviceToken");

        return getOkHttpClient().put(resourcePath, updateDeviceTokenArgData, Void.class, ids);
    }

    /**
     * Same shape as updateDeviceTokenSync, for its own argument type and action name.
     */
    public RestResult<Void> updateVoipTokenSync(String serviceContext, String sdtServiceName, UserExtUpdateVoipTokenArgData updateVoipTokenArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "updateVoipToken");

        return getOkHttpClient().put(resourcePath, updateVoipTokenArgData, Void.class, ids);
    }

    /**
     * Sends the auto-accept setting argument and returns Void.
     */
    public RestResult<Void> setUserAutoAcceptSync(String serviceContext, String sdtServiceName, UserExtSetUserAutoAcceptArgData setUserAutoAcceptArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "setUserAutoAccept");

        return getOkHttpClient().put(resourcePath, setUserAutoAcceptArgData, Void.class, ids);
    }

    /**
     * Sends the dashboard argument and decodes the reply as DashboardData.
     */
    public RestResult<DashboardData> dashboardSync(String serviceContext, String sdtServiceName, UserExtDashboardArgData dashboardArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "dashboard");

        return getOkHttpClient().put(resourcePath, dashboardArgData, DashboardData.class, ids);
    }

    /**
     * Decodes into the same DashboardData type as dashboardSync but sends a separate argument type
     * under the "dashboard2" action.
     */
    public RestResult<DashboardData> dashboard2Sync(String serviceContext, String sdtServiceName, UserExtDashboard2ArgData dashboard2ArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "dashboard2");

        return getOkHttpClient().put(resourcePath, dashboard2ArgData, DashboardData.class, ids);
    }

    /**
     * Reply is a plain String decoded from the response, not an entity.
     */
    public RestResult<String> genICalByTokenSync(String serviceContext, String sdtServiceName, UserExtGenICalByTokenArgData genICalByTokenArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "genICalByToken");

        return getOkHttpClient().put(resourcePath, genICalByTokenArgData, String.class, ids);
    }

    /**
     * The entity only shapes the path here; the PUT body is the separate genICalArgData, so fields
     * set on the entity beyond what the path uses are not sent.
     */
    public RestResult<UserExtEbo> genICalSync(String serviceContext, String sdtServiceName, UserExtEbo ebo, UserExtGenICalArgData genICalArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "genICal", ebo);

        return getOkHttpClient().put(resourcePath, genICalArgData, UserExtEbo.class, ids);
    }

    /**
     * Sends a null body and decodes into MySocialInfoData.
     */
    public RestResult<MySocialInfoData> getMySocialInfoSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "getMySocialInfo");

        return getOkHttpClient().put(resourcePath, null, MySocialInfoData.class, ids);
    }

    /**
     * Sends a null body and decodes into MyProcReqInfoData.
     */
    public RestResult<MyProcReqInfoData> getMyProcReqInfoSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "getMyProcReqInfo");

        return getOkHttpClient().put(resourcePath, null, MyProcReqInfoData.class, ids);
    }

    /**
     * Sends the cache reload argument; the Void result carries no payload.
     */
    public RestResult<Void> reloadMySocialInfoCacheSync(String serviceContext, String sdtServiceName, UserExtReloadMySocialInfoCacheArgData reloadMySocialInfoCacheArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "reloadMySocialInfoCache");

        return getOkHttpClient().put(resourcePath, reloadMySocialInfoCacheArgData, Void.class, ids);
    }

    /**
     * Sends the join argument and returns Void.
     */
    public RestResult<Void> joinDomainSync(String serviceContext, String sdtServiceName, UserExtJoinDomainArgData joinDomainArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "joinDomain");

        return getOkHttpClient().put(resourcePath, joinDomainArgData, Void.class, ids);
    }

    /**
     * The TypeReference keeps the element type, so the reply is decoded as a List of UserExtEbo
     * rather than a list of untyped maps.
     */
    public RestResult<List<UserExtEbo>> listByUidListAndDidSync(String serviceContext, String sdtServiceName, UserExtListByUidListAndDidArgData listByUidListAndDidArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "listByUidListAndDid");

        return getOkHttpClient().put(resourcePath, listByUidListAndDidArgData, new TypeReference<List<UserExtEbo>>() {}, ids);
    }

    /**
     * Sends a null body and decodes into MyFullSocialInfoData.
     */
    public RestResult<MyFullSocialInfoData> getMyFullSocialInfoSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "getMyFullSocialInfo");

        return getOkHttpClient().put(resourcePath, null, MyFullSocialInfoData.class, ids);
    }

    /**
     * The name, gender, locale and time zone setters from here on each send one argument object
     * under their own action name and return Void.
     */
    public RestResult<Void> setFirstNameSync(String serviceContext, String sdtServiceName, UserExtSetFirstNameArgData setFirstNameArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "setFirstName");

        return getOkHttpClient().put(resourcePath, setFirstNameArgData, Void.class, ids);
    }

    public RestResult<Void> setLastNameSync(String serviceContext, String sdtServiceName, UserExtSetLastNameArgData setLastNameArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "setLastName");

        return getOkHttpClient().put(resourcePath, setLastNameArgData, Void.class, ids);
    }

    public RestResult<Void> setGenderSync(String serviceContext, String sdtServiceName, UserExtSetGenderArgData setGenderArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "setGender");

        return getOkHttpClient().put(resourcePath, setGenderArgData, Void.class, ids);
    }

    public RestResult<Void> setLocaleSync(String serviceContext, String sdtServiceName, UserExtSetLocaleArgData setLocaleArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "setLocale");

        return getOkHttpClient().put(resourcePath, setLocaleArgData, Void.class, ids);
    }

    public RestResult<Void> setTimeZoneSync(String serviceContext, String sdtServiceName, UserExtSetTimeZoneArgData setTimeZoneArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "setTimeZone");

        return getOkHttpClient().put(resourcePath, setTimeZoneArgData, Void.class, ids);
    }

    /**
     * Unlike joinDomainSync, this join returns a String value taken from the reply.
     */
    public RestResult<String> joinSuperDomainSync(String serviceContext, String sdtServiceName, UserExtJoinSuperDomainArgData joinSuperDomainArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "joinSuperDomain");

        return getOkHttpClient().put(resourcePath, joinSuperDomainArgData, String.class, ids);
    }

    /**
     * Sends the bot creation argument with a Void result.
     */
    public RestResult<Void> createBotSync(String serviceContext, String sdtServiceName, UserExtCreateBotArgData createBotArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "createBot");

        return getOkHttpClient().put(resourcePath, createBotArgData, Void.class, ids);
    }

    /**
     * Batch form of updateActLevelSync: one argument object covers the whole batch in a single
     * PUT.
     */
    public RestResult<Void> batchUpdateActLevelSync(String serviceContext, String sdtServiceName, UserExtBatchUpdateActLevelArgData batchUpdateActLevelArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "batchUpdateActLevel");

        return getOkHttpClient().put(resourcePath, batchUpdateActLevelArgData, Void.class, ids);
    }

    /**
     * Sends the single-record argument under its own action name; nothing typed is returned.
     */
    public RestResult<Void> updateActLevelSync(String serviceContext, String sdtServiceName, UserExtUpdateActLevelArgData updateActLevelArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "updateActLevel");

        return getOkHttpClient().put(resourcePath, updateActLevelArgData, Void.class, ids);
    }

    /**
     * The reply is decoded as a map from String to Integer through a TypeReference.
     */
    public RestResult<Map<String, Integer>> getSignMgrInfoByUserOidSync(String serviceContext, String sdtServiceName, UserExtGetSignMgrInfoByUserOidArgData getSignMgrInfoByUserOidArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "getSignMgrInfoByUserOid");

        return getOkHttpClient().put(resourcePath, getSignMgrInfoByUserOidArgData, new TypeReference<Map<String, Integer>>() {}, ids);
    }

    /**
     * Reply is decoded as a typed List of TimezoneData.
     */
    public RestResult<List<TimezoneData>> listTimezoneSync(String serviceContext, String sdtServiceName, UserExtListTimezoneArgData listTimezoneArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "listTimezone");

        return getOkHttpClient().put(resourcePath, listTimezoneArgData, new TypeReference<List<TimezoneData>>() {}, ids);
    }

    /**
     * Reply is decoded as a single Integer.
     */
    public RestResult<Integer> daily2Sync(String serviceContext, String sdtServiceName, UserExtDaily2ArgData daily2ArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "daily2");

        return getOkHttpClient().put(resourcePath, daily2ArgData, Integer.class, ids);
    }

    /**
     * Sends its argument as the body and maps no payload back.
     */
    public RestResult<Void> updateAndSendEventSync(String serviceContext, String sdtServiceName, UserExtUpdateAndSendEventArgData updateAndSendEventArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "updateAndSendEvent");

        return getOkHttpClient().put(resourcePath, updateAndSendEventArgData, Void.class, ids);
    }

    /**
     * Takes no argument object, while the next method sends a did-specific argument under a
     * separate action name; both return Void.
     */
    public RestResult<Void> validateHrsEmployeeExistSync(String serviceContext, String sdtServiceName, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "validateHrsEmployeeExist");

        return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }

    public RestResult<Void> validateHrsEmployeeExistByDidSync(String serviceContext, String sdtServiceName, UserExtValidateHrsEmployeeExistByDidArgData validateHrsEmployeeExistByDidArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "validateHrsEmployeeExistByDid");

        return getOkHttpClient().put(resourcePath, validateHrsEmployeeExistByDidArgData, Void.class, ids);
    }

    /**
     * Sends the team group change argument and returns Void.
     */
    public RestResult<Void> changeTeamGroupSync(String serviceContext, String sdtServiceName, UserExtChangeTeamGroupArgData changeTeamGroupArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "changeTeamGroup");

        return getOkHttpClient().put(resourcePath, changeTeamGroupArgData, Void.class, ids);
    }

    /**
     * Sends the argument naming the team groups to leave and returns Void.
     */
    public RestResult<Void> leaveTeamGroupsSync(String serviceContext, String sdtServiceName, UserExtLeaveTeamGroupsArgData leaveTeamGroupsArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "leaveTeamGroups");

        return getOkHttpClient().put(resourcePath, leaveTeamGroupsArgData, Void.class, ids);
    }

    /**
     * As with genICalSync, the entity builds the path while the separate argument object is the
     * body; the reply is the updated entity.
     */
    public RestResult<UserExtEbo> enableICalSync(String serviceContext, String sdtServiceName, UserExtEbo ebo, UserExtEnableICalArgData enableICalArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "enableICal", ebo);

        return getOkHttpClient().put(resourcePath, enableICalArgData, UserExtEbo.class, ids);
    }

    /**
     * Sends the entity itself as the body, unlike enableICalSync and genICalSync, and decodes the
     * reply as UserExtEbo.
     */
    public RestResult<UserExtEbo> regenICalTokenSync(String serviceContext, String sdtServiceName, UserExtEbo ebo, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "regenICalToken", ebo);

        return getOkHttpClient().put(resourcePath, ebo, UserExtEbo.class, ids);
    }

    /**
     * Sends the settings argument and decodes into ICalSettingsData.
     */
    public RestResult<ICalSettingsData> getMyICalSettingsSync(String serviceContext, String sdtServiceName, UserExtGetMyICalSettingsArgData getMyICalSettingsArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "getMyICalSettings");

        return getOkHttpClient().put(resourcePath, getMyICalSettingsArgData, ICalSettingsData.class, ids);
    }

    /**
     * The three member finders from here on share the reply type DomainMbrIdentityData and differ
     * only in action name and argument type.
     */
    public RestResult<DomainMbrIdentityData> findMbrByEmailSync(String serviceContext, String sdtServiceName, UserExtFindMbrByEmailArgData findMbrByEmailArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "findMbrByEmail");

        return getOkHttpClient().put(resourcePath, findMbrByEmailArgData, DomainMbrIdentityData.class, ids);
    }

    public RestResult<DomainMbrIdentityData> findMbrByPhoneSync(String serviceContext, String sdtServiceName, UserExtFindMbrByPhoneArgData findMbrByPhoneArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "findMbrByPhone");

        return getOkHttpClient().put(resourcePath, findMbrByPhoneArgData, DomainMbrIdentityData.class, ids);
    }

    public RestResult<DomainMbrIdentityData> findMbrByUserIdSync(String serviceContext, String sdtServiceName, UserExtFindMbrByUserIdArgData findMbrByUserIdArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "findMbrByUserId");

        return getOkHttpClient().put(resourcePath, findMbrByUserIdArgData, DomainMbrIdentityData.class, ids);
    }

    /**
     * Reply is decoded as a single Boolean.
     */
    public RestResult<Boolean> checkDemoDomainOnlySync(String serviceContext, String sdtServiceName, UserExtCheckDemoDomainOnlyArgData checkDemoDomainOnlyArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "checkDemoDomainOnly");

        return getOkHttpClient().put(resourcePath, checkDemoDomainOnlyArgData, Boolean.class, ids);
    }

    /**
     * Sends the entity as body and uses it for the path as well, like markDeleteSync.
     */
    public RestResult<UserExtEbo> forcePostUpdateSync(String serviceContext, String sdtServiceName, UserExtEbo ebo, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "forcePostUpdate", ebo);

        return getOkHttpClient().put(resourcePath, ebo, UserExtEbo.class, ids);
    }

    /**
     * Sends the employee argument and decodes the reply as EmployeeData.
     */
    public RestResult<EmployeeData> getEmployeeSync(String serviceContext, String sdtServiceName, UserExtGetEmployeeArgData getEmployeeArgData, Ids ids) {
        String resourcePath = makeResourcePath(serviceContext, sdtServiceName, "getEmployee");

        return getOkHttpClient().put(resourcePath, getEmployeeArgData, EmployeeData.class, ids);
    }


    public RestResult<UploadFileInfo> uploadUserPhoto (Uri fileUri, Ids ids){
        throw new UnsupportedOperationException("TBD");
    }

    public String getUserPhotoPath(String serviceContext, UserExtEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadUserPhoto(final String serviceContext, UserExtEbo ebo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    public RestResult<UploadFileInfo> uploadUserTeamPhoto (Uri fileUri, Ids ids){
        throw new UnsupportedOperationException("TBD");
    }

    public String getUserTeamPhotoPath(String serviceContext, UserExtEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadUserTeamPhoto(final String serviceContext, UserExtEbo ebo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    /**
     * Fetches the team options for a foreign-key field as label/value pairs whose values are
     * Integer, filtered by a TeamQueryBean and ordered by sortType; it declares throws Exception,
     * so callers must handle checked failures.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getTeamList(String serviceContext, String sdtServiceName,
            TeamQueryBean filter, SortTypeEnum sortType, Ids ids) throws Exception {
        // "teams" names the lookup list on the server; the TypeReference keeps both LabelValueBean
        // type arguments for decoding.
        return getFkListSync(serviceContext, sdtServiceName, "teams", filter, sortType,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Type-ahead form of getTeamList: instead of a query bean it takes a search term and reads the
     * matches with a GET request.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestTeamList(String serviceContext, String sdtServiceName,
            SortTypeEnum sortType, String term, Ids ids) {
       // The suggest path is built from the same "teams" list name as getTeamList, plus the sort
       // type and the user's term.
       String suggestPath = makeSuggestPath(serviceContext, sdtServiceName, "teams", sortType, term);
       // The TypeReference keeps the Integer value type, matching getTeamList, so both methods
       // return pairs of the same shape.
       TypeReference<List<LabelValueBean<String, Integer>>> ref =
            new TypeReference<List<LabelValueBean<String, Integer>>>(){};
       // Unlike the action methods above, this sends a GET with no body.
       return getOkHttpClient().get(suggestPath, ref, ids);
    }

    /**
     * Same flow as getTeamList, but for the "domains" list with String values and a
     * DomainQueryBean filter.
     */
    public RestResult<List<LabelValueBean<String, String>>> getDomainList(String serviceContext, String sdtServiceName,
            DomainQueryBean filter, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(serviceContext, sdtServiceName, "domains", filter, sortType,
                new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
    }

    /**
     * Type-ahead form of getDomainList; it builds a suggest path from "domains" and the term, then
     * sends a GET.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestDomainList(String serviceContext, String sdtServiceName,
            SortTypeEnum sortType, String term, Ids ids) {
       String suggestPath = makeSuggestPath(serviceContext, sdtServiceName, "domains", sortType, term);
       // Uses String values to match getDomainList, where the team lookups use Integer.
       TypeReference<List<LabelValueBean<String, String>>> ref =
            new TypeReference<List<LabelValueBean<String, String>>>(){};
       return getOkHttpClient().get(suggestPath, ref, ids);
    }
}
