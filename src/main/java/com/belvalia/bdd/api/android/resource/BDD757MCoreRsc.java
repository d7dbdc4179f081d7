/*
 * Client calls for five operations in the BDD757M group, built on InviteCodeReqRsc. Each operation
 * has an asynchronous form, which passes a callback to putFG and returns a CallWrapper, and a
 * blocking form, which calls put and returns a RestResult. Both forms of an operation build the
 * same path with makeRestApiPath from the group literal and an operation name, send the argument
 * object as the PUT body, forward the caller's Ids, and decode the reply through an identical
 * Jackson TypeReference. The three member lookups differ only in their argument class and path
 * segment, and all three return DomainMbrIdentityData.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.ContactDomainMbrStatusData;
import com.belvalia.bdd.api.android.data.DomainMbrIdentityData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetDomainTargetInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteLinkInfoData;
import com.belvalia.bdd.api.android.data.UserExtContactMatchArgData;
import com.belvalia.bdd.api.android.data.UserExtFindMbrByEmailArgData;
import com.belvalia.bdd.api.android.data.UserExtFindMbrByPhoneArgData;
import com.belvalia.bdd.api.android.data.UserExtFindMbrByUserIdArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD757MCoreRsc extends InviteCodeReqRsc {
    protected static final String PAGE_ID_Custom757M4 = "Custom757M4";
    protected static final String PAGE_ID_Custom757M1 = "Custom757M1";
    protected static final String PAGE_ID_Custom757M7 = "Custom757M7";
    protected static final String PAGE_ID_Custom757M3 = "Custom757M3";
    protected static final String PAGE_ID_Custom757M8 = "Custom757M8";
    protected static final String PAGE_ID_Custom757M5 = "Custom757M5";
    protected static final String PAGE_ID_Custom757M6 = "Custom757M6";

    /**
     * Equals the literal passed to every makeRestApiPath call below; the paths do not read this
     * constant.
     */
    public static final String FUNC_CODE = "BDD757M";
    public static final String ADOPTED_FUNC_CODE = "BDD757M";


    public BDD757MCoreRsc(Context context) {
        super(context);
    }

    /**
     * The server path segment is getDomainLink, not the method's own name, so searching by method
     * name will not find the endpoint. The reply decodes into InviteLinkInfoData.
     */
    public CallWrapper getDomainTargetInviteLinkAsync(
            InviteCodeReqGetDomainTargetInviteLinkArgData data,
            Ids ids,
            OkHttpApiCallback<InviteLinkInfoData> callback) {

        String apiPath = makeRestApiPath("BDD757M", "getDomainLink");

        // The TypeReference carries the target type for Jackson; here a plain class would suffice,
        // but the same pattern is kept across every call.
        TypeReference<InviteLinkInfoData> typeRef = new TypeReference<InviteLinkInfoData>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    /**
     * Blocking counterpart that uses the same getDomainLink segment, so both forms stay on one
     * endpoint.
     */
    public RestResult<InviteLinkInfoData> getDomainTargetInviteLinkSync(
            InviteCodeReqGetDomainTargetInviteLinkArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD757M", "getDomainLink");

        TypeReference<InviteLinkInfoData> typeRef = new TypeReference<InviteLinkInfoData>() {};
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }

    /**
     * Looks up a member by user id; the lookups by email and by phone below follow the identical
     * pattern with their own argument class and path segment.
     */
    public CallWrapper findMbrByUserIdAsync(
            UserExtFindMbrByUserIdArgData data,
            Ids ids,
            OkHttpApiCallback<DomainMbrIdentityData> callback) {

        String apiPath = makeRestApiPath("BDD757M", "findMbrByUserId");

        TypeReference<DomainMbrIdentityData> typeRef = new TypeReference<DomainMbrIdentityData>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    public RestResult<DomainMbrIdentityData> findMbrByUserIdSync(
            UserExtFindMbrByUserIdArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD757M", "findMbrByUserId");

        TypeReference<DomainMbrIdentityData> typeRef = new TypeReference<DomainMbrIdentityData>() {};
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }
    
    /**
     * Same reply type as findMbrByUserIdAsync; only the argument class and the findMbrByEmail
     * segment differ.
     */
    public CallWrapper findMbrByEmailAsync(
            UserExtFindMbrByEmailArgData data,
            Ids ids,
            OkHttpApiCallback<DomainMbrIdentityData> callback) {

        String apiPath = makeRestApiPath("BDD757M", "findMbrByEmail");

        TypeReference<DomainMbrIdentityData> typeRef = new TypeReference<DomainMbrIdentityData>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    public RestResult<DomainMbrIdentityData> findMbrByEmailSync(
            UserExtFindMbrByEmailArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD757M", "findMbrByEmail");

        TypeReference<DomainMbrIdentityData> typeRef = new TypeReference<DomainMbrIdentityData>() {};
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }
    
    /**
     * Same reply type as the other lookups; only the argument class and the findMbrByPhone segment
     * differ.
     */
    public CallWrapper findMbrByPhoneAsync(
            UserExtFindMbrByPhoneArgData data,
            Ids ids,
            OkHttpApiCallback<DomainMbrIdentityData> callback) {

        String apiPath = makeRestApiPath("BDD757M", "findMbrByPhone");

        TypeReference<DomainMbrIdentityData> typeRef = new TypeReference<DomainMbrIdentityData>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    public RestResult<DomainMbrIdentityData> findMbrByPhoneSync(
            UserExtFindMbrByPhoneArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD757M", "findMbrByPhone");

        TypeReference<DomainMbrIdentityData> typeRef = new TypeReference<DomainMbrIdentityData>() {};
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }
    
    /**
     * Matches contacts in bulk; the reply is a SkyListWrapper holding one
     * ContactDomainMbrStatusData per matched entry, not a bare list.
     */
    public CallWrapper contactMatchAsync(
            UserExtContactMatchArgData data,
            Ids ids,
            OkHttpApiCallback<SkyListWrapper<ContactDomainMbrStatusData>> callback) {

        String apiPath = makeRestApiPath("BDD757M", "contactMatch");

        // A nested generic such as SkyListWrapper<ContactDomainMbrStatusData> is only expressible
        // through a TypeReference, so Jackson can decode both the wrapper and its element type.
        TypeReference<SkyListWrapper<ContactDomainMbrStatusData>> typeRef = new TypeReference<SkyListWrapper<ContactDomainMbrStatusData>>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    /**
     * Blocking counterpart of contactMatchAsync, using the same path and nested type.
     */
    public RestResult<SkyListWrapper<ContactDomainMbrStatusData>> contactMatchSync(
            UserExtContactMatchArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD757M", "contactMatch");

        TypeReference<SkyListWrapper<ContactDomainMbrStatusData>> typeRef = new TypeReference<SkyListWrapper<ContactDomainMbrStatusData>>() {};
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }
    

}
