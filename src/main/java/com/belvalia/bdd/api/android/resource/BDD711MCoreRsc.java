package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * Admin Group Member List
 */
public class BDD711MCoreRsc extends TenantUserMapExtRsc {
    /**
     * This class extends TenantUserMapExtRsc rather than UserRsc, unlike its sibling resources.
     */
    public static final String FUNC_CODE = "BDD711M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom711M1 = "Custom711M1";
    public BDD711MCoreRsc(Context context) {
        super(context);
    }

    /**
     * AdminGroupMember
     *     <br/>list the admins when access the for when user want add admin in the group
     * @param obj The argument
     * @param ids The programContext
     * @method listAdmins
     */
    public CallWrapper listAdminsAsync(com.belvalia.bdd.api.android.data.TenantUserMapExtListAdminsArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<com.ralvovo.ama.data.Page<com.ralvovo.ama.data.TenantMember>> callback) {
        // Unlike the flat method names in other resources, the path here is a nested route.
        // listAdmins uses POST so the argument object can travel as the body.
        String url = makeRestApiPath(FUNC_CODE, "me/group/admins");
        // The nested generic Page<TenantMember> needs a TypeReference. Without one, Jackson would
        // deserialize the elements as maps.
        TypeReference<com.ralvovo.ama.data.Page<com.ralvovo.ama.data.TenantMember>> typeReference = new TypeReference<com.ralvovo.ama.data.Page<com.ralvovo.ama.data.TenantMember>>() {};
        return getOkHttpClient().postFG(callback, url, obj, typeReference, ids);
    }

    /**
     * AdminGroupMember
     *     <br/>list the admins when access the for when user want add admin in the group
     * @param obj The argument
     * @param ids The programContext
     * @method listAdmins
     */
    public RestResult<com.ralvovo.ama.data.Page<com.ralvovo.ama.data.TenantMember>> listAdminsSync(com.belvalia.bdd.api.android.data.TenantUserMapExtListAdminsArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "me/group/admins");
        TypeReference<com.ralvovo.ama.data.Page<com.ralvovo.ama.data.TenantMember>> typeReference = new TypeReference<com.ralvovo.ama.data.Page<com.ralvovo.ama.data.TenantMember>>() {};
        return getOkHttpClient().post(url, obj, typeReference, ids);
    }

    /**
     * AdminGroupMember
     *     <br/>change the owner of the group
     * @param obj The argument
     * @param ids The programContext
     * @method changeOwner
     */
    public CallWrapper changeOwnerAsync(com.belvalia.bdd.api.android.data.TenantUserMapExtChangeOwnerArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<com.cydador.acc.android.data.TenantUserMapEbo> callback) {
        // changeOwner uses PUT and returns the resulting TenantUserMapEbo.
        String url = makeRestApiPath(FUNC_CODE, "me/group/changeowner");
        TypeReference<com.cydador.acc.android.data.TenantUserMapEbo> typeReference = new TypeReference<com.cydador.acc.android.data.TenantUserMapEbo>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * AdminGroupMember
     *     <br/>change the owner of the group
     * @param obj The argument
     * @param ids The programContext
     * @method changeOwner
     */
    public RestResult<com.cydador.acc.android.data.TenantUserMapEbo> changeOwnerSync(com.belvalia.bdd.api.android.data.TenantUserMapExtChangeOwnerArgData obj, com.ralvovo.ama.data.Ids ids) {
        // The Sync form must use the same path and verb as the async form above.
        String url = makeRestApiPath(FUNC_CODE, "me/group/changeowner");
        TypeReference<com.cydador.acc.android.data.TenantUserMapEbo> typeReference = new TypeReference<com.cydador.acc.android.data.TenantUserMapEbo>() {};
        return getOkHttpClient().put(url, obj, typeReference, ids);
    }

}
