package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.TenantAppInfoData;
import com.belvalia.bdd.api.android.data.TenantExtAddTenantAppMemberRoleArgData;
import com.belvalia.bdd.api.android.data.TenantExtChangeTenantAppMemberRoleArgData;
import com.belvalia.bdd.api.android.data.TenantExtEnableAppsArgData;
import com.belvalia.bdd.api.android.data.TenantExtEnableTenantAppArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetEmailUserMapStatusArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetMobileUserMapStatusArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetTenantAppInfoArgData;
import com.belvalia.bdd.api.android.data.TenantExtListAllTenantAppRoleMembersArgData;
import com.belvalia.bdd.api.android.data.TenantExtListTenantAppNotRoleMembersArgData;
import com.belvalia.bdd.api.android.data.TenantExtListTenantAppRoleMembersArgData;
import com.belvalia.bdd.api.android.data.TenantExtListTenantAppsArgData;
import com.belvalia.bdd.api.android.data.TenantExtListToolsUserRoleArgData;
import com.belvalia.bdd.api.android.data.TenantExtRemoveTenantAppMemberRoleArgData;
import com.belvalia.bdd.api.android.data.ToolUserRoleData;
import com.belvalia.bdd.api.android.data.UserMapStatusData;
import com.cydador.acc.android.data.AppEbo;
import com.cydador.acc.android.data.TenantUserRoleEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * Client wrapper for the BDD725M app and role endpoints. Each operation comes as an async form
 * taking a callback and a blocking form returning RestResult, and both forms must use the same
 * path and HTTP method.
 */
public class BDD725MCoreRsc extends TenantExtRsc {
    public static final String FUNC_CODE = "BDD725M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom725M1 = "Custom725M1";

    protected static final String PAGE_ID_Custom725M2 = "Custom725M2";

    protected static final String PAGE_ID_Custom725M3 = "Custom725M3";

    protected static final String PAGE_ID_Custom725M4 = "Custom725M4";

    protected static final String PAGE_ID_Custom725M5 = "Custom725M5";

    protected static final String PAGE_ID_Custom725M6 = "Custom725M6";

    public BDD725MCoreRsc(Context context) {
        super(context);
    }

    /**
     * List group's enabled apps.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper listTenantAppsAsync (TenantExtListTenantAppsArgData target, Ids refId, OkHttpApiCallback<SkyListWrapper<AppEbo>> rCb) {
        // Read operations here go out as POST with the argument data as the body, not as GET.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/apps");
        TypeReference<SkyListWrapper<AppEbo>> rsc = new TypeReference<SkyListWrapper<AppEbo>>(){};
        return this.getOkHttpClient().postFG(rCb, url, target, rsc, refId);
    }
    /**
     * List group's enabled apps.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<SkyListWrapper<AppEbo>> listTenantAppsSync(TenantExtListTenantAppsArgData target, Ids refId) {
        // Must stay a POST on the same path as listTenantAppsAsync.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/apps");
        TypeReference<SkyListWrapper<AppEbo>> rsc = new TypeReference<SkyListWrapper<AppEbo>>(){};
        return this.getOkHttpClient().post(url, target, rsc, refId);
    }

    /**
     * Enable or disable a group's app.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper enableTenantAppAsync (TenantExtEnableTenantAppArgData target, Ids refId, OkHttpApiCallback<Void> rCb) {
        // The singular "me/group/app" path changes one app, while "me/group/enableApps" changes a
        // list, so the two must not be swapped.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/app");
        TypeReference<Void> rsc = new TypeReference<Void>(){};
        return this.getOkHttpClient().putFG(rCb, url, target, rsc, refId);
    }
    /**
     * Enable or disable a group's app.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<Object> enableTenantAppSync(TenantExtEnableTenantAppArgData target, Ids refId) {
        // The body is read as a plain Object, whereas the async form declares Void.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/app");
        return this.getOkHttpClient().put(url, target, Object.class, refId);
    }

    /**
     * Enable or disable a list of a group's app.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper enableAppsAsync (TenantExtEnableAppsArgData target, Ids refId, OkHttpApiCallback<Void> rCb) {
        // Batch form of enableTenantApp, sent as PUT with no typed result.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/enableApps");
        TypeReference<Void> rsc = new TypeReference<Void>(){};
        return this.getOkHttpClient().putFG(rCb, url, target, rsc, refId);
    }
    /**
     * Enable or disable a list of a group's app.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<Object> enableAppsSync(TenantExtEnableAppsArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/enableApps");
        return this.getOkHttpClient().put(url, target, Object.class, refId);
    }

    /**
     * Get details for a group's app.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper getTenantAppInfoAsync (TenantExtGetTenantAppInfoArgData target, Ids refId, OkHttpApiCallback<TenantAppInfoData> rCb) {
        // "me/group/app/info" is a separate path from the PUT on "me/group/app", so info reads
        // never reach the enable endpoint.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/app/info");
        TypeReference<TenantAppInfoData> rsc = new TypeReference<TenantAppInfoData>(){};
        return this.getOkHttpClient().postFG(rCb, url, target, rsc, refId);
    }
    /**
     * Get details for a group's app.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<TenantAppInfoData> getTenantAppInfoSync(TenantExtGetTenantAppInfoArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/app/info");
        TypeReference<TenantAppInfoData> rsc = new TypeReference<TenantAppInfoData>(){};
        return this.getOkHttpClient().post(url, target, rsc, refId);
    }

    /**
     * List all members for a group's app defined roles.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper listAllTenantAppRoleMembersAsync (TenantExtListAllTenantAppRoleMembersArgData target, Ids refId, OkHttpApiCallback<Page<TenantUserRoleEbo>> rCb) {
        // The result is a Page, unlike the single-role listing, which returns a SkyListWrapper.
        // Callers must handle paging here.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/appmembers");
        TypeReference<Page<TenantUserRoleEbo>> rsc = new TypeReference<Page<TenantUserRoleEbo>>(){};
        return this.getOkHttpClient().postFG(rCb, url, target, rsc, refId);
    }
    /**
     * List all members for a group's app defined roles.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<Page<TenantUserRoleEbo>> listAllTenantAppRoleMembersSync(TenantExtListAllTenantAppRoleMembersArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/appmembers");
        TypeReference<Page<TenantUserRoleEbo>> rsc = new TypeReference<Page<TenantUserRoleEbo>>(){};
        return this.getOkHttpClient().post(url, target, rsc, refId);
    }

    /**
     * List all members for a group's app defined role.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper listTenantAppRoleMembersAsync (TenantExtListTenantAppRoleMembersArgData target, Ids refId, OkHttpApiCallback<SkyListWrapper<TenantUserRoleEbo>> rCb) {
        // Lists the members of one role and returns them unpaged in a SkyListWrapper.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/approle/members");
        TypeReference<SkyListWrapper<TenantUserRoleEbo>> rsc = new TypeReference<SkyListWrapper<TenantUserRoleEbo>>(){};
        return this.getOkHttpClient().postFG(rCb, url, target, rsc, refId);
    }
    /**
     * List all members for a group's app defined role.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<SkyListWrapper<TenantUserRoleEbo>> listTenantAppRoleMembersSync(TenantExtListTenantAppRoleMembersArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/approle/members");
        TypeReference<SkyListWrapper<TenantUserRoleEbo>> rsc = new TypeReference<SkyListWrapper<TenantUserRoleEbo>>(){};
        return this.getOkHttpClient().post(url, target, rsc, refId);
    }

    /**
     * List all users that not in group's app defined role.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper listTenantAppNotRoleMembersAsync (TenantExtListTenantAppNotRoleMembersArgData target, Ids refId, OkHttpApiCallback<Page<TenantUserRoleEbo>> rCb) {
        // The "extmembers" path returns users outside the role, paged, as candidates to add.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/approle/extmembers");
        TypeReference<Page<TenantUserRoleEbo>> rsc = new TypeReference<Page<TenantUserRoleEbo>>(){};
        return this.getOkHttpClient().postFG(rCb, url, target, rsc, refId);
    }
    /**
     * List all users that not in group's app defined role.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<Page<TenantUserRoleEbo>> listTenantAppNotRoleMembersSync(TenantExtListTenantAppNotRoleMembersArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/approle/extmembers");
        TypeReference<Page<TenantUserRoleEbo>> rsc = new TypeReference<Page<TenantUserRoleEbo>>(){};
        return this.getOkHttpClient().post(url, target, rsc, refId);
    }

    /**
     * Modify roles for a group's app member.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper changeTenantAppMemberRoleAsync (TenantExtChangeTenantAppMemberRoleArgData target, Ids refId, OkHttpApiCallback<TenantUserRoleEbo> rCb) {
        // Changes a member's roles with a PUT and returns a single TenantUserRoleEbo rather than a
        // list.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/approle/member");
        TypeReference<TenantUserRoleEbo> rsc = new TypeReference<TenantUserRoleEbo>(){};
        return this.getOkHttpClient().putFG(rCb, url, target, rsc, refId);
    }
    /**
     * Modify roles for a group's app member.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<TenantUserRoleEbo> changeTenantAppMemberRoleSync(TenantExtChangeTenantAppMemberRoleArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/approle/member");
        TypeReference<TenantUserRoleEbo> rsc = new TypeReference<TenantUserRoleEbo>(){};
        return this.getOkHttpClient().put(url, target, rsc, refId);
    }

    /**
     * Remove app roles for a group's app member.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper removeTenantAppMemberRoleAsync (TenantExtRemoveTenantAppMemberRoleArgData target, Ids refId, OkHttpApiCallback<SkyListWrapper<TenantUserRoleEbo>> rCb) {
        // Removing is a PUT to a "/remove" sub-path, not an HTTP DELETE, and the result is a list
        // of role entries.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/approle/member/remove");
        TypeReference<SkyListWrapper<TenantUserRoleEbo>> rsc = new TypeReference<SkyListWrapper<TenantUserRoleEbo>>(){};
        return this.getOkHttpClient().putFG(rCb, url, target, rsc, refId);
    }
    /**
     * Remove app roles for a group's app member.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<SkyListWrapper<TenantUserRoleEbo>> removeTenantAppMemberRoleSync(TenantExtRemoveTenantAppMemberRoleArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/approle/member/remove");
        TypeReference<SkyListWrapper<TenantUserRoleEbo>> rsc = new TypeReference<SkyListWrapper<TenantUserRoleEbo>>(){};
        return this.getOkHttpClient().put(url, target, rsc, refId);
    }

    /**
     * Add roles to a group's app member.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper addTenantAppMemberRoleAsync (TenantExtAddTenantAppMemberRoleArgData target, Ids refId, OkHttpApiCallback<SkyListWrapper<TenantUserRoleEbo>> rCb) {
        // The add counterpart of removeTenantAppMemberRoleAsync. It uses the same PUT method and
        // the same result type.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/approle/member/add");
        TypeReference<SkyListWrapper<TenantUserRoleEbo>> rsc = new TypeReference<SkyListWrapper<TenantUserRoleEbo>>(){};
        return this.getOkHttpClient().putFG(rCb, url, target, rsc, refId);
    }
    /**
     * Add roles to a group's app member.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<SkyListWrapper<TenantUserRoleEbo>> addTenantAppMemberRoleSync(TenantExtAddTenantAppMemberRoleArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/approle/member/add");
        TypeReference<SkyListWrapper<TenantUserRoleEbo>> rsc = new TypeReference<SkyListWrapper<TenantUserRoleEbo>>(){};
        return this.getOkHttpClient().put(url, target, rsc, refId);
    }

    /**
     * Get the user map status of an organization's mobile.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper getMobileUserMapStatusAsync (TenantExtGetMobileUserMapStatusArgData target, Ids refId, OkHttpApiCallback<SkyListWrapper<UserMapStatusData>> rCb) {
        // Despite the "get" name, this is sent as PUT with a body. The sync form must match.
        String url = this.makeRestApiPath(FUNC_CODE, "getMobileUserMapStatus");
        TypeReference<SkyListWrapper<UserMapStatusData>> rsc = new TypeReference<SkyListWrapper<UserMapStatusData>>(){};
        return this.getOkHttpClient().putFG(rCb, url, target, rsc, refId);
    }
    /**
     * Get the user map status of an organization's mobile.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<SkyListWrapper<UserMapStatusData>> getMobileUserMapStatusSync(TenantExtGetMobileUserMapStatusArgData target, Ids refId) {
        // Same PUT call as the async form, returning a SkyListWrapper of UserMapStatusData.
        String url = this.makeRestApiPath(FUNC_CODE, "getMobileUserMapStatus");
        TypeReference<SkyListWrapper<UserMapStatusData>> rsc = new TypeReference<SkyListWrapper<UserMapStatusData>>(){};
        return this.getOkHttpClient().put(url, target, rsc, refId);
    }

    /**
     * Get the user map status of email.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper getEmailUserMapStatusAsync (TenantExtGetEmailUserMapStatusArgData target, Ids refId, OkHttpApiCallback<SkyListWrapper<UserMapStatusData>> rCb) {
        // Email counterpart of getMobileUserMapStatusAsync; it also reads by PUT.
        String url = this.makeRestApiPath(FUNC_CODE, "getEmailUserMapStatus");
        TypeReference<SkyListWrapper<UserMapStatusData>> rsc = new TypeReference<SkyListWrapper<UserMapStatusData>>(){};
        return this.getOkHttpClient().putFG(rCb, url, target, rsc, refId);
    }
    /**
     * Get the user map status of email.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<SkyListWrapper<UserMapStatusData>> getEmailUserMapStatusSync(TenantExtGetEmailUserMapStatusArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "getEmailUserMapStatus");
        TypeReference<SkyListWrapper<UserMapStatusData>> rsc = new TypeReference<SkyListWrapper<UserMapStatusData>>(){};
        return this.getOkHttpClient().put(url, target, rsc, refId);
    }

    /**
     * List all user roles for the specific tool.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     * @param rCb The callback for handling async result.
     */
    public CallWrapper listToolsUserRoleAsync (TenantExtListToolsUserRoleArgData target, Ids refId, OkHttpApiCallback<SkyListWrapper<ToolUserRoleData>> rCb) {
        // A lookup sent as PUT, returning the role of each user for the given tools.
        String url = this.makeRestApiPath(FUNC_CODE, "listToolsUserRole");
        TypeReference<SkyListWrapper<ToolUserRoleData>> rsc = new TypeReference<SkyListWrapper<ToolUserRoleData>>(){};
        return this.getOkHttpClient().putFG(rCb, url, target, rsc, refId);
    }
    /**
     * List all user roles for the specific tool.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<SkyListWrapper<ToolUserRoleData>> listToolsUserRoleSync(TenantExtListToolsUserRoleArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "listToolsUserRole");
        TypeReference<SkyListWrapper<ToolUserRoleData>> rsc = new TypeReference<SkyListWrapper<ToolUserRoleData>>(){};
        return this.getOkHttpClient().put(url, target, rsc, refId);
    }
}
