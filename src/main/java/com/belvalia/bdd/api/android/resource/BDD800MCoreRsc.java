/*
 * Wraps the BDD800M server endpoints for the calling user's domains, groups, social info, pending
 * request info, group discovery and updateLastDid, each as an Async and a Sync method. Every
 * method builds its path with makeRestApiPath from FUNC_CODE and an endpoint name, creates a
 * TypeReference naming the response type, and sends the request through getOkHttpClient(); both
 * helpers come from the superclass chain. The Async form returns the client's CallWrapper and
 * hands the parsed result to the OkHttpApiCallback, while the Sync form returns a RestResult to
 * its caller. No instance fields are declared, so calls share only what the superclass holds.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.GroupCacheInfoData;
import com.belvalia.bdd.api.android.data.GroupOrUserData;
import com.belvalia.bdd.api.android.data.MyDomainData;
import com.belvalia.bdd.api.android.data.MyFullSocialInfoData;
import com.belvalia.bdd.api.android.data.MyProcReqInfoData;
import com.belvalia.bdd.api.android.data.MySocialInfoData;
import com.belvalia.bdd.api.android.data.TenantExtDiscoverGroupsArgData;
import com.belvalia.bdd.api.android.data.UserBrandUpdateLastDidArgData;
import com.belvalia.bdd.api.android.data.UserExtSearchMySocialInfoArgData;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Both methods of each pair pass the same path, body and arg to the client and differ only in how
 * the result comes back, so a change to one endpoint's path, body or response type has to be made
 * in both.
 */
public class BDD800MCoreRsc extends UserExtRsc {
    /**
     * Referenced by simple name in every method below, so it prefixes all paths here and, by
     * Java's name lookup, wins over any FUNC_CODE a superclass may declare.
     */
    public static final String FUNC_CODE = "BDD800M";

    /**
     * Holds the same value as FUNC_CODE; the methods in this class pass FUNC_CODE, not this
     * constant, to makeRestApiPath.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD800M";

    /**
     * Passes the Android Context straight to the superclass; no further setup happens here.
     */
    public BDD800MCoreRsc(Context context) {
        super(context);
    }

    /**
    * List the domains of the calling user (PUT myDomains).
    */
    public CallWrapper listMyAsync(Ids arg, OkHttpApiCallback<SkyListWrapper<DomainEbo>> callback)
    {
        // The endpoint name "myDomains" is repeated in listMySync, so renaming it here alone would
        // send the two forms to different paths.
        String apiPath = makeRestApiPath(FUNC_CODE, "myDomains");

        // The empty braces make an anonymous subclass, which lets Jackson read the full
        // SkyListWrapper<DomainEbo> type, element type included, that a plain class literal would
        // lose to erasure.
        TypeReference<SkyListWrapper<DomainEbo>> typeRef
            = new TypeReference<SkyListWrapper<DomainEbo>>()
              {
              };

        // The third argument is the request body slot, where updateLastDidAsync passes its data;
        // null here means this PUT carries no body and the request is described by the path and
        // arg alone.
        return getOkHttpClient().putFG(callback, apiPath, null, typeRef, arg);
    }

    /**
    * List the domains of the calling user (PUT myDomains).
    */
    public RestResult<SkyListWrapper<DomainEbo>> listMySync(Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "myDomains");

        TypeReference<SkyListWrapper<DomainEbo>> typeRef
            = new TypeReference<SkyListWrapper<DomainEbo>>()
              {
              };

        // Same null body as the Async form; the parsed SkyListWrapper comes back inside the
        // RestResult instead of through a callback.
        return getOkHttpClient().put(apiPath, null, typeRef, arg);
    }

    /**
    * List all domains of the calling user (PUT myAllDomains).
    */
    public CallWrapper listMyAllAsync(Ids arg, OkHttpApiCallback<MyDomainData> callback)
    {
        // Unlike "myDomains", this endpoint's response is parsed as one MyDomainData object rather
        // than a SkyListWrapper, so callers read it through MyDomainData's own fields.
        String apiPath = makeRestApiPath(FUNC_CODE, "myAllDomains");

        TypeReference<MyDomainData> typeRef
            = new TypeReference<MyDomainData>()
              {
              };

        // No body is sent; only the path and arg reach the client.
        return getOkHttpClient().putFG(callback, apiPath, null, typeRef, arg);
    }

    /**
    * List all domains of the calling user (PUT myAllDomains).
    */
    public RestResult<MyDomainData> listMyAllSync(Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "myAllDomains");

        TypeReference<MyDomainData> typeRef
            = new TypeReference<MyDomainData>()
              {
              };

        return getOkHttpClient().put(apiPath, null, typeRef, arg);
    }

    /**
    * List the groups of the calling user (PUT me/groups).
    */
    public CallWrapper listMyOwnGroupAsync(Ids arg, OkHttpApiCallback<SkyListWrapper<MobDispGroupData>> callback)
    {
        // The slash is part of the single endpoint string handed to makeRestApiPath, and the same
        // string must stay identical in listMyOwnGroupSync.
        String apiPath = makeRestApiPath(FUNC_CODE, "me/groups");

        // Entries are parsed as MobDispGroupData, the same type getMyAccountGroup returns as a
        // single object.
        TypeReference<SkyListWrapper<MobDispGroupData>> typeRef
            = new TypeReference<SkyListWrapper<MobDispGroupData>>()
              {
              };

        return getOkHttpClient().putFG(callback, apiPath, null, typeRef, arg);
    }

    /**
    * List the groups of the calling user (PUT me/groups).
    */
    public RestResult<SkyListWrapper<MobDispGroupData>> listMyOwnGroupSync(Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "me/groups");

        TypeReference<SkyListWrapper<MobDispGroupData>> typeRef
            = new TypeReference<SkyListWrapper<MobDispGroupData>>()
              {
              };

        return getOkHttpClient().put(apiPath, null, typeRef, arg);
    }

    /**
    * List the business groups of the calling user (PUT listMyBizGroups).
    */
    public CallWrapper listMyBizGroupsAsync(Ids arg, OkHttpApiCallback<SkyListWrapper<GroupCacheInfoData>> callback)
    {
        // "listMyBizGroups" yields GroupCacheInfoData entries rather than the MobDispGroupData
        // entries of "me/groups", so the two group lists cannot be swapped at the type level.
        String apiPath = makeRestApiPath(FUNC_CODE, "listMyBizGroups");

        TypeReference<SkyListWrapper<GroupCacheInfoData>> typeRef
            = new TypeReference<SkyListWrapper<GroupCacheInfoData>>()
              {
              };

        return getOkHttpClient().putFG(callback, apiPath, null, typeRef, arg);
    }

    /**
    * List the business groups of the calling user (PUT listMyBizGroups).
    */
    public RestResult<SkyListWrapper<GroupCacheInfoData>> listMyBizGroupsSync(Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "listMyBizGroups");

        TypeReference<SkyListWrapper<GroupCacheInfoData>> typeRef
            = new TypeReference<SkyListWrapper<GroupCacheInfoData>>()
              {
              };

        return getOkHttpClient().put(apiPath, null, typeRef, arg);
    }

    /**
    * Get the account group of the calling user (PUT myAccountGroup).
    */
    public CallWrapper getMyAccountGroupAsync(Ids arg, OkHttpApiCallback<MobDispGroupData> callback)
    {
        // Unlike the group lists above, this endpoint's reply is parsed as one MobDispGroupData,
        // not a wrapper of many.
        String apiPath = makeRestApiPath(FUNC_CODE, "myAccountGroup");

        TypeReference<MobDispGroupData> typeRef
            = new TypeReference<MobDispGroupData>()
              {
              };

        return getOkHttpClient().putFG(callback, apiPath, null, typeRef, arg);
    }

    /**
    * Get the account group of the calling user (PUT myAccountGroup).
    */
    public RestResult<MobDispGroupData> getMyAccountGroupSync(Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "myAccountGroup");

        TypeReference<MobDispGroupData> typeRef
            = new TypeReference<MobDispGroupData>()
              {
              };

        return getOkHttpClient().put(apiPath, null, typeRef, arg);
    }

    /**
    * Get the social info of the calling user (PUT getMySocialInfo).
    */
    public CallWrapper getMySocialInfoAsync(Ids arg, OkHttpApiCallback<MySocialInfoData> callback)
    {
        // "getMySocialInfo" is parsed as MySocialInfoData, while "getMyFullSocialInfo" below uses
        // a separate type, MyFullSocialInfoData, and a GET.
        String apiPath = makeRestApiPath(FUNC_CODE, "getMySocialInfo");

        TypeReference<MySocialInfoData> typeRef
            = new TypeReference<MySocialInfoData>()
              {
              };

        return getOkHttpClient().putFG(callback, apiPath, null, typeRef, arg);
    }

    /**
    * Get the social info of the calling user (PUT getMySocialInfo).
    */
    public RestResult<MySocialInfoData> getMySocialInfoSync(Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "getMySocialInfo");

        TypeReference<MySocialInfoData> typeRef
            = new TypeReference<MySocialInfoData>()
              {
              };

        return getOkHttpClient().put(apiPath, null, typeRef, arg);
    }

    /**
    * Get the pending request info of the calling user (PUT getMyProcReqInfo).
    */
    public CallWrapper getMyProcReqInfoAsync(Ids arg, OkHttpApiCallback<MyProcReqInfoData> callback)
    {
        // Same PUT-with-null-body pattern; the reply is parsed as MyProcReqInfoData.
        String apiPath = makeRestApiPath(FUNC_CODE, "getMyProcReqInfo");

        TypeReference<MyProcReqInfoData> typeRef
            = new TypeReference<MyProcReqInfoData>()
              {
              };

        return getOkHttpClient().putFG(callback, apiPath, null, typeRef, arg);
    }

    /**
    * Get the pending request info of the calling user (PUT getMyProcReqInfo).
    */
    public RestResult<MyProcReqInfoData> getMyProcReqInfoSync(Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "getMyProcReqInfo");

        TypeReference<MyProcReqInfoData> typeRef
            = new TypeReference<MyProcReqInfoData>()
              {
              };

        return getOkHttpClient().put(apiPath, null, typeRef, arg);
    }

    /**
    * Get the full social info of the calling user (GET getMyFullSocialInfo).
    */
    public CallWrapper getMyFullSocialInfoAsync(Ids arg, OkHttpApiCallback<MyFullSocialInfoData> callback)
    {
        // This pair is the only one in the class that uses GET.
        String apiPath = makeRestApiPath(FUNC_CODE, "getMyFullSocialInfo");

        TypeReference<MyFullSocialInfoData> typeRef
            = new TypeReference<MyFullSocialInfoData>()
              {
              };

        // getFG takes no body argument at all, so only the path and arg describe the request.
        return getOkHttpClient().getFG(callback, apiPath, typeRef, arg);
    }

    /**
    * Get the full social info of the calling user (GET getMyFullSocialInfo).
    */
    public RestResult<MyFullSocialInfoData> getMyFullSocialInfoSync(Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "getMyFullSocialInfo");

        TypeReference<MyFullSocialInfoData> typeRef
            = new TypeReference<MyFullSocialInfoData>()
              {
              };

        // Sync form of the GET; the parsed MyFullSocialInfoData comes back inside the RestResult.
        return getOkHttpClient().get(apiPath, typeRef, arg);
    }

    /**
    * Search the social info of the calling user (POST searchMySocialInfo).
    */
    public CallWrapper searchMySocialInfoAsync(final UserExtSearchMySocialInfoArgData data, Ids arg, OkHttpApiCallback<List<GroupOrUserData>> callback)
    {
        // First pair here that sends a request body: the search argument data goes out as the POST
        // body.
        String apiPath = makeRestApiPath(FUNC_CODE, "searchMySocialInfo");

        // The reply is parsed as a plain java.util.List of GroupOrUserData, not a SkyListWrapper
        // like the other list results in this class.
        TypeReference<List<GroupOrUserData>> typeRef
            = new TypeReference<List<GroupOrUserData>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * Search the social info of the calling user (POST searchMySocialInfo).
    */
    public RestResult<List<GroupOrUserData>> searchMySocialInfoSync(final UserExtSearchMySocialInfoArgData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "searchMySocialInfo");

        TypeReference<List<GroupOrUserData>> typeRef
            = new TypeReference<List<GroupOrUserData>>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * Discover groups (POST discover/group).
    */
    public CallWrapper discoverGroupsAsync(final TenantExtDiscoverGroupsArgData data, Ids arg, OkHttpApiCallback<Page<TenantEbo>> callback)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "discover/group");

        // Page<TenantEbo> is the only paged result type in this class.
        TypeReference<Page<TenantEbo>> typeRef
            = new TypeReference<Page<TenantEbo>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * Discover groups (POST discover/group).
    */
    public RestResult<Page<TenantEbo>> discoverGroupsSync(final TenantExtDiscoverGroupsArgData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "discover/group");

        TypeReference<Page<TenantEbo>> typeRef
            = new TypeReference<Page<TenantEbo>>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * Update the last did of the user brand (PUT updateLastDid).
    */
    public CallWrapper updateLastDidAsync(final UserBrandUpdateLastDidArgData data, Ids arg, OkHttpApiCallback<Void> callback)
    {
        // The only PUT in this class that sends a body.
        String apiPath = makeRestApiPath(FUNC_CODE, "updateLastDid");

        // Void has no instances, so the callback can only ever receive null as its value; the call
        // is made for its effect, not its reply.
        TypeReference<Void> typeRef
            = new TypeReference<Void>()
              {
              };

        // data fills the body slot that the other PUT calls here leave null.
        return getOkHttpClient().putFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * Update the last did of the user brand (PUT updateLastDid).
    */
    public RestResult<Object> updateLastDidSync(final UserBrandUpdateLastDidArgData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "updateLastDid");

        // The Sync form passes Object.class instead of a TypeReference, so its result is typed
        // RestResult<Object> rather than Void and whatever the reply parses to arrives untyped.
        return getOkHttpClient().put(apiPath, data, Object.class, arg);
    }
}
