package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.TenantUserMapExtAddAdminsArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtListAdminsArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtListMembersArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtListOwnerAdminsArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtRemoveAdminArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * Client wrapper for the BDD726M group admin endpoints. Every call here, including add and remove,
 * is a POST that returns a Page of TenantMember.
 */
public class BDD726MCoreRsc extends TenantUserMapExtRsc {
    public static final String FUNC_CODE = "BDD726M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom726M1 = "Custom726M1";

    protected static final String PAGE_ID_Custom726M2 = "Custom726M2";

    public BDD726MCoreRsc(Context context) {
        super(context);
    }

    /**
     * List all of the group's administrators.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
	 * @param rCb The callback for handling async result.
     */
    public CallWrapper listAdminsAsync (TenantUserMapExtListAdminsArgData target, Ids refId, OkHttpApiCallback<Page<TenantMember>> rCb) {
        // Results arrive in a Page, so callers may need to request further pages.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/admins");
        TypeReference<Page<TenantMember>> rsc = new TypeReference<Page<TenantMember>>(){};
        return this.getOkHttpClient().postFG(rCb, url, target, rsc, refId);
    }
    /**
     * List all of the group's administrators.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<Page<TenantMember>> listAdminsSync(TenantUserMapExtListAdminsArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/admins");
        TypeReference<Page<TenantMember>> rsc = new TypeReference<Page<TenantMember>>(){};
        return this.getOkHttpClient().post(url, target, rsc, refId);
    }

    /**
     * List the group's owner administrators.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
	 * @param rCb The callback for handling async result.
     */
    public CallWrapper listOwnerAdminsAsync (TenantUserMapExtListOwnerAdminsArgData target, Ids refId, OkHttpApiCallback<Page<TenantMember>> rCb) {
        // A distinct path from "me/group/admins"; it lists only the owner administrators.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/owneradmins");
        TypeReference<Page<TenantMember>> rsc = new TypeReference<Page<TenantMember>>(){};
        return this.getOkHttpClient().postFG(rCb, url, target, rsc, refId);
    }
    /**
     * List the group's owner administrators.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<Page<TenantMember>> listOwnerAdminsSync(TenantUserMapExtListOwnerAdminsArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/owneradmins");
        TypeReference<Page<TenantMember>> rsc = new TypeReference<Page<TenantMember>>(){};
        return this.getOkHttpClient().post(url, target, rsc, refId);
    }

    /**
     * List all of the group's members.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
	 * @param rCb The callback for handling async result.
     */
    public CallWrapper listMembersAsync (TenantUserMapExtListMembersArgData target, Ids refId, OkHttpApiCallback<Page<TenantMember>> rCb) {
        // Lists all members, not only admins, on the same paged contract.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/members");
        TypeReference<Page<TenantMember>> rsc = new TypeReference<Page<TenantMember>>(){};
        return this.getOkHttpClient().postFG(rCb, url, target, rsc, refId);
    }
    /**
     * List all of the group's members.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<Page<TenantMember>> listMembersSync(TenantUserMapExtListMembersArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/members");
        TypeReference<Page<TenantMember>> rsc = new TypeReference<Page<TenantMember>>(){};
        return this.getOkHttpClient().post(url, target, rsc, refId);
    }

    /**
     * Add administrators for a group.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
	 * @param rCb The callback for handling async result.
     */
    public CallWrapper addAdminsAsync (TenantUserMapExtAddAdminsArgData target, Ids refId, OkHttpApiCallback<Page<TenantMember>> rCb) {
        // A change sent as POST rather than PUT, unlike the role changes in BDD725M. It answers
        // with a Page of members.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/admin/add");
        TypeReference<Page<TenantMember>> rsc = new TypeReference<Page<TenantMember>>(){};
        return this.getOkHttpClient().postFG(rCb, url, target, rsc, refId);
    }
    /**
     * Add administrators for a group.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<Page<TenantMember>> addAdminsSync(TenantUserMapExtAddAdminsArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/admin/add");
        TypeReference<Page<TenantMember>> rsc = new TypeReference<Page<TenantMember>>(){};
        return this.getOkHttpClient().post(url, target, rsc, refId);
    }

    /**
     * Remove admin from the group.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
	 * @param rCb The callback for handling async result.
     */
    public CallWrapper removeAdminAsync (TenantUserMapExtRemoveAdminArgData target, Ids refId, OkHttpApiCallback<Page<TenantMember>> rCb) {
        // Removing is a POST to a "/remove" sub-path and also returns a Page of members.
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/admin/remove");
        TypeReference<Page<TenantMember>> rsc = new TypeReference<Page<TenantMember>>(){};
        return this.getOkHttpClient().postFG(rCb, url, target, rsc, refId);
    }
    /**
     * Remove admin from the group.
     *
     * @param target The target data to input.
     * @param refId The Ids that reference to the referenced from.
     */
    public RestResult<Page<TenantMember>> removeAdminSync(TenantUserMapExtRemoveAdminArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "me/group/admin/remove");
        TypeReference<Page<TenantMember>> rsc = new TypeReference<Page<TenantMember>>(){};
        return this.getOkHttpClient().post(url, target, rsc, refId);
    }
}
