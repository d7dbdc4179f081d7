/*
 * Wraps the buddy service's REST endpoints for an Android client, covering friend requests,
 * blocking, buddy and user lookup, group listing, notification settings, invite links and
 * suggestions. Every operation comes as a pair: an Async method hands an OkHttpApiCallback to the
 * client's putFG or getFG and returns a CallWrapper, and a Sync method calls put or get and
 * returns a RestResult. Both halves of a pair build the same path with makeRestApiPath from
 * FUNC_CODE plus an endpoint name. Both pass the caller's Ids through unchanged and give the
 * client a type token for decoding the response. The class holds no instance state; the path
 * builder and the HTTP client both come from BuddyRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BuddyBlockListBlockUserArgData;
import com.belvalia.bdd.api.android.data.BuddyBlockListEbo;
import com.belvalia.bdd.api.android.data.BuddyBlockListUnblockUserArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqEbo;
import com.belvalia.bdd.api.android.data.BuddyCodeReqExpireLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqGetBuddyInfoByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqInviteByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqInviteByQrCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyContactMatchArgData;
import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyFindBuddyArgData;
import com.belvalia.bdd.api.android.data.BuddyGetBuddyNotifStatusArgData;
import com.belvalia.bdd.api.android.data.BuddyGetBuddyUserStatusArgData;
import com.belvalia.bdd.api.android.data.BuddyGetMyBuddyArgData;
import com.belvalia.bdd.api.android.data.BuddyGetMyBuddyByTidArgData;
import com.belvalia.bdd.api.android.data.BuddyInfoData;
import com.belvalia.bdd.api.android.data.BuddyLinkInfoData;
import com.belvalia.bdd.api.android.data.BuddyListBuddy4InvitedFromMyBuddiesArgData;
import com.belvalia.bdd.api.android.data.BuddyListGroupMemberForBuddyArgData;
import com.belvalia.bdd.api.android.data.BuddyNotifStatusData;
import com.belvalia.bdd.api.android.data.BuddyReqAcceptByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyReqAddArgData;
import com.belvalia.bdd.api.android.data.BuddyReqAddBuddyByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyReqBatchAddByUserOidArgData;
import com.belvalia.bdd.api.android.data.BuddyReqCancelByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.belvalia.bdd.api.android.data.BuddyReqGetBuddyReqArgData;
import com.belvalia.bdd.api.android.data.BuddyReqRejectAndBlockArgData;
import com.belvalia.bdd.api.android.data.BuddyReqRejectByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddySetAliasArgData;
import com.belvalia.bdd.api.android.data.BuddySetAliasByUidArgData;
import com.belvalia.bdd.api.android.data.BuddySetBuddyChatNotifArgData;
import com.belvalia.bdd.api.android.data.BuddySetBuddyNormalNotifArgData;
import com.belvalia.bdd.api.android.data.BuddySuggestDeleteSuggestArgData;
import com.belvalia.bdd.api.android.data.BuddyUnfriendByUidArgData;
import com.belvalia.bdd.api.android.data.BuddyUserStatusData;
import com.belvalia.bdd.api.android.data.ContactBuddyStatusData;
import com.belvalia.bdd.api.android.data.SuggestBuddyStatusData;
import com.belvalia.bdd.api.android.data.UserExtFindUser4AddBuddyArgData;
import com.belvalia.bdd.api.android.data.UserExtFindUser4AddMemberArgData;
import com.belvalia.bdd.api.android.data.UserExtFindUserByEmailArgData;
import com.belvalia.bdd.api.android.data.UserExtFindUserByNameArgData;
import com.belvalia.bdd.api.android.data.UserExtFindUserByPhoneArgData;
import com.belvalia.bdd.api.android.data.UserExtFindUserInfoByArgData;
import com.belvalia.bdd.api.android.data.UserIdentityData;
import com.belvalia.bdd.api.android.data.UserInfoData;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.data.MobDispGroupData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * Adds one method pair per endpoint on top of BuddyRsc and relies on the inherited makeRestApiPath
 * and getOkHttpClient for every call. A change to how BuddyRsc joins paths or which client it
 * returns therefore affects all of the methods below at once. None of the methods validate their
 * arguments before sending; argData, buddyId and ids go to the client exactly as the caller passed
 * them.
 */
public class BDD750MCoreRsc extends BuddyRsc {
    /** The FUNC_CODE of the service. */
    public static final String FUNC_CODE = "BDD750M";
    /** The adopted FUNC_CODE of the service. */
    public static final String ADOPTED_FUNC_CODE = "BDD750M";
    protected static final String PAGE_ID_Custom750M1 = "Custom750M1";
    /**
     * Takes an Android Context and does nothing with it beyond handing it to the BuddyRsc
     * constructor.
     */
    public BDD750MCoreRsc(Context androidContext) {
        super(androidContext);
    }
    
    /**
    * 取得好友邀請資料
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper getBuddyReqAsync(final BuddyReqGetBuddyReqArgData argData, Ids ids, OkHttpApiCallback<BuddyReqEbo> apiCallback) {
        // The endpoint string, not the Java method name, is what the server sees. Here the two
        // match, but several pairs below use a different endpoint name, so renaming a method must
        // leave this string alone.
        String servicePath = makeRestApiPath(FUNC_CODE, "getBuddyReq");
        // An anonymous TypeReference subclass is used instead of BuddyReqEbo.class because Jackson
        // reads the generic argument from the subclass at runtime. The same pattern lets later
        // methods decode nested types such as SkyListWrapper<BuddyReqEbo>, which a plain Class
        // object could not describe.
        TypeReference<BuddyReqEbo> typeRef_returnType = new TypeReference<BuddyReqEbo>(){};
        // The callback is the first argument to putFG and argData becomes the request body. The
        // CallWrapper is returned as the client produced it, so the caller can hold on to it for
        // this one request.
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得好友邀請資料
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyReqEbo> getBuddyReqSync(BuddyReqGetBuddyReqArgData argData, Ids ids) {
        // Uses the same path and type token as getBuddyReqAsync so that the async and sync forms
        // of this call stay interchangeable.
        String servicePath = makeRestApiPath(FUNC_CODE, "getBuddyReq");
        TypeReference<BuddyReqEbo> typeRef_returnType = new TypeReference<BuddyReqEbo>(){};
        // Returns the client's RestResult directly; the sync form reports through its return value
        // instead of a callback.
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 批次開始交友 by UserOid
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper batchAddByUserOidAsync(final BuddyReqBatchAddByUserOidArgData argData, Ids ids, OkHttpApiCallback<SkyListWrapper<BuddyReqEbo>> apiCallback) {
        String servicePath = makeRestApiPath(FUNC_CODE, "batchAddByUserOid");
        // Decodes the response as one SkyListWrapper of BuddyReqEbo for the whole batch, not as a
        // single request object. Callers should expect a list even when argData names only one
        // user.
        TypeReference<SkyListWrapper<BuddyReqEbo>> typeRef_returnType = new TypeReference<SkyListWrapper<BuddyReqEbo>>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 批次開始交友 by UserOid
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<SkyListWrapper<BuddyReqEbo>> batchAddByUserOidSync(BuddyReqBatchAddByUserOidArgData argData, Ids ids) {
        // Must keep the endpoint name batchAddByUserOid identical to the async form; the two
        // methods share no constant for it.
        String servicePath = makeRestApiPath(FUNC_CODE, "batchAddByUserOid");
        TypeReference<SkyListWrapper<BuddyReqEbo>> typeRef_returnType = new TypeReference<SkyListWrapper<BuddyReqEbo>>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 開始交友
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper addAsync(final BuddyReqAddArgData argData, Ids ids, OkHttpApiCallback<BuddyReqEbo> apiCallback) {
        // The method is called addAsync but the endpoint is addBuddyReq, so searching the code for
        // the server name will not find the method name.
        String servicePath = makeRestApiPath(FUNC_CODE, "addBuddyReq");
        TypeReference<BuddyReqEbo> typeRef_returnType = new TypeReference<BuddyReqEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 開始交友
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyReqEbo> addSync(BuddyReqAddArgData argData, Ids ids) {
        // Same endpoint, addBuddyReq, as addAsync. The response is decoded as a BuddyReqEbo, the
        // same type that getBuddyReq returns.
        String servicePath = makeRestApiPath(FUNC_CODE, "addBuddyReq");
        TypeReference<BuddyReqEbo> typeRef_returnType = new TypeReference<BuddyReqEbo>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 透果連結開始交友
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper addBuddyByLinkAsync(final BuddyReqAddBuddyByLinkArgData argData, Ids ids, OkHttpApiCallback<BuddyReqEbo> apiCallback) {
        // Endpoint addBuddyByLink is separate from inviteBuddyByLink further down, although both
        // decode a BuddyReqEbo. They are two distinct server paths and should not be merged.
        String servicePath = makeRestApiPath(FUNC_CODE, "addBuddyByLink");
        TypeReference<BuddyReqEbo> typeRef_returnType = new TypeReference<BuddyReqEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 透果連結開始交友
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyReqEbo> addBuddyByLinkSync(BuddyReqAddBuddyByLinkArgData argData, Ids ids) {
        // Sync twin of addBuddyByLinkAsync, with an identical path string and response type.
        String servicePath = makeRestApiPath(FUNC_CODE, "addBuddyByLink");
        TypeReference<BuddyReqEbo> typeRef_returnType = new TypeReference<BuddyReqEbo>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 接受 by reqCode
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper acceptByReqCodeAsync(final BuddyReqAcceptByReqCodeArgData argData, Ids ids, OkHttpApiCallback<BuddyEbo> apiCallback) {
        // Endpoint acceptBuddyReq differs from the method name. The response is decoded as
        // BuddyEbo rather than BuddyReqEbo, so accepting yields a buddy record instead of the
        // request record.
        String servicePath = makeRestApiPath(FUNC_CODE, "acceptBuddyReq");
        TypeReference<BuddyEbo> typeRef_returnType = new TypeReference<BuddyEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 接受 by reqCode
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyEbo> acceptByReqCodeSync(BuddyReqAcceptByReqCodeArgData argData, Ids ids) {
        // Returns RestResult<BuddyEbo>, keeping the sync result type aligned with the callback
        // type of acceptByReqCodeAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "acceptBuddyReq");
        TypeReference<BuddyEbo> typeRef_returnType = new TypeReference<BuddyEbo>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取消交友
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper cancelByReqCodeAsync(final BuddyReqCancelByReqCodeArgData argData, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // Endpoint cancelBuddyReq differs from the method name cancelByReqCode.
        String servicePath = makeRestApiPath(FUNC_CODE, "cancelBuddyReq");
        // A Void type token is used because this call's callback carries no payload. Only success
        // or failure reaches the caller.
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取消交友
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> cancelByReqCodeSync(BuddyReqCancelByReqCodeArgData argData, Ids ids) {
        // Sync twin of cancelByReqCodeAsync; both must use the path cancelBuddyReq.
        String servicePath = makeRestApiPath(FUNC_CODE, "cancelBuddyReq");
        // The sync form passes Object.class instead of a Void TypeReference, so its result type is
        // RestResult<Object> rather than RestResult<Void>. Every payload-less sync method in this
        // class follows that same pairing.
        return getOkHttpClient().put(servicePath, argData, Object.class, ids);
    }

    /**
    * 拒絕交友
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper rejectByReqCodeAsync(final BuddyReqRejectByReqCodeArgData argData, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // Endpoint rejectBuddyReq, named differently from the method. It follows the same
        // Void-async and Object-sync pattern as cancelByReqCode.
        String servicePath = makeRestApiPath(FUNC_CODE, "rejectBuddyReq");
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 拒絕交友
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> rejectByReqCodeSync(BuddyReqRejectByReqCodeArgData argData, Ids ids) {
        // Sync twin of rejectByReqCodeAsync, with any response body decoded as a plain Object.
        String servicePath = makeRestApiPath(FUNC_CODE, "rejectBuddyReq");
        return getOkHttpClient().put(servicePath, argData, Object.class, ids);
    }

    /**
    * 拒絕交友並黑名單
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper rejectAndBlockAsync(final BuddyReqRejectAndBlockArgData argData, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // Endpoint rejectAndBlockBuddyReq is a single call. The client does not issue a reject and
        // a block as two separate requests here.
        String servicePath = makeRestApiPath(FUNC_CODE, "rejectAndBlockBuddyReq");
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 拒絕交友並黑名單
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> rejectAndBlockSync(BuddyReqRejectAndBlockArgData argData, Ids ids) {
        // Sync twin of rejectAndBlockAsync, sharing its endpoint string.
        String servicePath = makeRestApiPath(FUNC_CODE, "rejectAndBlockBuddyReq");
        return getOkHttpClient().put(servicePath, argData, Object.class, ids);
    }

    /**
    * 封鎖
    *
    * @param buddyId
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper blockAsync(final Integer buddyId, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // The buddy id is put into the path with a trailing slash; for example, buddyId 42 gives
        // "blockBuddy/42/". Java string concatenation turns a null buddyId into the text "null",
        // giving "blockBuddy/null/".
        String servicePath = makeRestApiPath(FUNC_CODE, "blockBuddy/" + buddyId + "/");
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        // No body is sent because the buddy id travels in the path; the null goes to putFG as the
        // body argument.
        return getOkHttpClient().putFG(apiCallback, servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 封鎖
    *
    * @param buddyId
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> blockSync(Integer buddyId, Ids ids) {
        // Must build the path exactly as blockAsync does, including the trailing slash, so that
        // both forms reach the same endpoint.
        String servicePath = makeRestApiPath(FUNC_CODE, "blockBuddy/" + buddyId + "/");
        return getOkHttpClient().put(servicePath, null, Object.class, ids);
    }

    /**
    * 解除封鎖
    *
    * @param buddyId
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper unblockAsync(final Integer buddyId, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // Mirrors blockAsync: the id goes in the path and the body is null. For example, buddyId 7
        // gives "unblockBuddy/7/".
        String servicePath = makeRestApiPath(FUNC_CODE, "unblockBuddy/" + buddyId + "/");
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 解除封鎖
    *
    * @param buddyId
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> unblockSync(Integer buddyId, Ids ids) {
        // Sync twin of unblockAsync, with the same path shape and a null body.
        String servicePath = makeRestApiPath(FUNC_CODE, "unblockBuddy/" + buddyId + "/");
        return getOkHttpClient().put(servicePath, null, Object.class, ids);
    }

    /**
    * 依user ID封鎖
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper blockUserAsync(final BuddyBlockListBlockUserArgData argData, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // Unlike blockAsync, this call identifies its target through argData in the body rather
        // than a buddy id in the path. The endpoint blockUser takes no path parameter.
        String servicePath = makeRestApiPath(FUNC_CODE, "blockUser");
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 依user ID封鎖
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> blockUserSync(BuddyBlockListBlockUserArgData argData, Ids ids) {
        // Sync twin of blockUserAsync, sending argData as the body.
        String servicePath = makeRestApiPath(FUNC_CODE, "blockUser");
        return getOkHttpClient().put(servicePath, argData, Object.class, ids);
    }

    /**
    * 依user ID解除封鎖
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper unblockUserAsync(final BuddyBlockListUnblockUserArgData argData, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // Counterpart of blockUserAsync; the target again comes from argData and not from the
        // path.
        String servicePath = makeRestApiPath(FUNC_CODE, "unblockUser");
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 依user ID解除封鎖
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> unblockUserSync(BuddyBlockListUnblockUserArgData argData, Ids ids) {
        // Sync twin of unblockUserAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "unblockUser");
        return getOkHttpClient().put(servicePath, argData, Object.class, ids);
    }

    /**
    * 取得封鎖名單
    *
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper getMyBlockListAsync(Ids ids, OkHttpApiCallback<SkyListWrapper<BuddyBlockListEbo>> apiCallback) {
        // Takes no argument besides ids, so there is nothing to send and the body is null.
        String servicePath = makeRestApiPath(FUNC_CODE, "getMyBlockList");
        // Decodes the response as a SkyListWrapper of BuddyBlockListEbo. This list type differs
        // from the BuddyEbo lists used for buddies.
        TypeReference<SkyListWrapper<BuddyBlockListEbo>> typeRef_returnType = new TypeReference<SkyListWrapper<BuddyBlockListEbo>>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 取得封鎖名單
    *
    * @param ids
    * @return Data wrapper
    */
    public RestResult<SkyListWrapper<BuddyBlockListEbo>> getMyBlockListSync(Ids ids) {
        // Sync twin of getMyBlockListAsync, also sending a null body through put.
        String servicePath = makeRestApiPath(FUNC_CODE, "getMyBlockList");
        TypeReference<SkyListWrapper<BuddyBlockListEbo>> typeRef_returnType = new TypeReference<SkyListWrapper<BuddyBlockListEbo>>(){};
        return getOkHttpClient().put(servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 取得我的好友by 交友id
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper getMyBuddyByTidAsync(final BuddyGetMyBuddyByTidArgData argData, Ids ids, OkHttpApiCallback<BuddyEbo> apiCallback) {
        // The endpoint name getMyBuddyByTid matches the method. The lookup key is carried inside
        // argData.
        String servicePath = makeRestApiPath(FUNC_CODE, "getMyBuddyByTid");
        TypeReference<BuddyEbo> typeRef_returnType = new TypeReference<BuddyEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得我的好友by 交友Id
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyEbo> getMyBuddyByTidSync(BuddyGetMyBuddyByTidArgData argData, Ids ids) {
        // Sync twin of getMyBuddyByTidAsync, decoding a single BuddyEbo.
        String servicePath = makeRestApiPath(FUNC_CODE, "getMyBuddyByTid");
        TypeReference<BuddyEbo> typeRef_returnType = new TypeReference<BuddyEbo>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 尋找好友
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper findBuddyAsync(final BuddyFindBuddyArgData argData, Ids ids, OkHttpApiCallback<BuddyEbo> apiCallback) {
        // Decodes one BuddyEbo, not a list, so the callback receives at most one buddy object per
        // call.
        String servicePath = makeRestApiPath(FUNC_CODE, "findBuddy");
        TypeReference<BuddyEbo> typeRef_returnType = new TypeReference<BuddyEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 尋找好友
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyEbo> findBuddySync(BuddyFindBuddyArgData argData, Ids ids) {
        // Sync twin of findBuddyAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "findBuddy");
        TypeReference<BuddyEbo> typeRef_returnType = new TypeReference<BuddyEbo>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得我的好友好么資訊
    *
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper getMyBuddyInfoAsync(Ids ids, OkHttpApiCallback<BuddyInfoData> apiCallback) {
        // Sends no argData and a null body. The response type BuddyInfoData differs from the
        // BuddyEbo records returned by most buddy lookups.
        String servicePath = makeRestApiPath(FUNC_CODE, "getMyBuddyInfo");
        TypeReference<BuddyInfoData> typeRef_returnType = new TypeReference<BuddyInfoData>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 取得我的好友好么資訊
    *
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyInfoData> getMyBuddyInfoSync(Ids ids) {
        // Sync twin of getMyBuddyInfoAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "getMyBuddyInfo");
        TypeReference<BuddyInfoData> typeRef_returnType = new TypeReference<BuddyInfoData>(){};
        return getOkHttpClient().put(servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 取得與使用者的交友關係
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper getMyBuddyAsync(final BuddyGetMyBuddyArgData argData, Ids ids, OkHttpApiCallback<BuddyEbo> apiCallback) {
        // Same BuddyEbo result type as findBuddy and getMyBuddyByTid, but it reaches a different
        // endpoint, getMyBuddy, with its own argument type.
        String servicePath = makeRestApiPath(FUNC_CODE, "getMyBuddy");
        TypeReference<BuddyEbo> typeRef_returnType = new TypeReference<BuddyEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得與使用者的交友關係
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyEbo> getMyBuddySync(BuddyGetMyBuddyArgData argData, Ids ids) {
        // Sync twin of getMyBuddyAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "getMyBuddy");
        TypeReference<BuddyEbo> typeRef_returnType = new TypeReference<BuddyEbo>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得所有自己好友列表
    *
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper listMyOwnAsync(Ids ids, OkHttpApiCallback<SkyListWrapper<BuddyEbo>> apiCallback) {
        // Method listMyOwn maps to endpoint listMyOwnBuddy. It sends no argument, so the body is
        // null.
        String servicePath = makeRestApiPath(FUNC_CODE, "listMyOwnBuddy");
        // Decodes the whole buddy list as a SkyListWrapper<BuddyEbo>. This is a wrapper type,
        // unlike the Page<BuddyEbo> returned by listBuddy4InvitedFromMyBuddies.
        TypeReference<SkyListWrapper<BuddyEbo>> typeRef_returnType = new TypeReference<SkyListWrapper<BuddyEbo>>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 取得所有自己好友列表
    *
    * @param ids
    * @return Data wrapper
    */
    public RestResult<SkyListWrapper<BuddyEbo>> listMyOwnSync(Ids ids) {
        // Sync twin of listMyOwnAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "listMyOwnBuddy");
        TypeReference<SkyListWrapper<BuddyEbo>> typeRef_returnType = new TypeReference<SkyListWrapper<BuddyEbo>>(){};
        return getOkHttpClient().put(servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 好友解交
    *
    * @param buddyId
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper unfriendAsync(final Integer buddyId, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // The buddy id goes in the path with a trailing slash, as in blockAsync. For example,
        // buddyId 5 gives "unfriendBuddy/5/", and a null id gives "unfriendBuddy/null/".
        String servicePath = makeRestApiPath(FUNC_CODE, "unfriendBuddy/" + buddyId + "/");
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 好友解交
    *
    * @param buddyId
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> unfriendSync(Integer buddyId, Ids ids) {
        // Sync twin of unfriendAsync, with the same path shape and a null body.
        String servicePath = makeRestApiPath(FUNC_CODE, "unfriendBuddy/" + buddyId + "/");
        return getOkHttpClient().put(servicePath, null, Object.class, ids);
    }

    /**
    * 好友解交 by userId
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper unfriendByUidAsync(final BuddyUnfriendByUidArgData argData, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // Unfriends by the data in argData rather than by a path id, in the same way that
        // blockUser relates to blockBuddy.
        String servicePath = makeRestApiPath(FUNC_CODE, "unfriendByUid");
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 好友解交 by userId
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> unfriendByUidSync(BuddyUnfriendByUidArgData argData, Ids ids) {
        // Sync twin of unfriendByUidAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "unfriendByUid");
        return getOkHttpClient().put(servicePath, argData, Object.class, ids);
    }

    /**
    * 取得聯絡人好友狀態
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper contactMatchAsync(final BuddyContactMatchArgData argData, Ids ids, OkHttpApiCallback<SkyListWrapper<ContactBuddyStatusData>> apiCallback) {
        // Sends argData and decodes a list of ContactBuddyStatusData, one wrapper for the whole
        // request.
        String servicePath = makeRestApiPath(FUNC_CODE, "contactMatch");
        TypeReference<SkyListWrapper<ContactBuddyStatusData>> typeRef_returnType = new TypeReference<SkyListWrapper<ContactBuddyStatusData>>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得聯絡人好友狀態
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<SkyListWrapper<ContactBuddyStatusData>> contactMatchSync(BuddyContactMatchArgData argData, Ids ids) {
        // Sync twin of contactMatchAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "contactMatch");
        TypeReference<SkyListWrapper<ContactBuddyStatusData>> typeRef_returnType = new TypeReference<SkyListWrapper<ContactBuddyStatusData>>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得好友狀態
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper getBuddyUserStatusAsync(final BuddyGetBuddyUserStatusArgData argData, Ids ids, OkHttpApiCallback<SkyListWrapper<BuddyUserStatusData>> apiCallback) {
        // The response is a SkyListWrapper of BuddyUserStatusData, a list even though the method
        // name is singular.
        String servicePath = makeRestApiPath(FUNC_CODE, "getBuddyUserStatus");
        TypeReference<SkyListWrapper<BuddyUserStatusData>> typeRef_returnType = new TypeReference<SkyListWrapper<BuddyUserStatusData>>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得好友狀態
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<SkyListWrapper<BuddyUserStatusData>> getBuddyUserStatusSync(BuddyGetBuddyUserStatusArgData argData, Ids ids) {
        // Sync twin of getBuddyUserStatusAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "getBuddyUserStatus");
        TypeReference<SkyListWrapper<BuddyUserStatusData>> typeRef_returnType = new TypeReference<SkyListWrapper<BuddyUserStatusData>>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得好友是否被通知
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper getBuddyNotifStatusAsync(final BuddyGetBuddyNotifStatusArgData argData, Ids ids, OkHttpApiCallback<BuddyNotifStatusData> apiCallback) {
        // Unlike getBuddyUserStatus, this decodes a single BuddyNotifStatusData object and not a
        // list.
        String servicePath = makeRestApiPath(FUNC_CODE, "getBuddyNotifStatus");
        TypeReference<BuddyNotifStatusData> typeRef_returnType = new TypeReference<BuddyNotifStatusData>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得好友是否被通知
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyNotifStatusData> getBuddyNotifStatusSync(BuddyGetBuddyNotifStatusArgData argData, Ids ids) {
        // Sync twin of getBuddyNotifStatusAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "getBuddyNotifStatus");
        TypeReference<BuddyNotifStatusData> typeRef_returnType = new TypeReference<BuddyNotifStatusData>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 設定一般通知
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper setBuddyNormalNotifAsync(final BuddySetBuddyNormalNotifArgData argData, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // A setter with no payload in the response, so it uses a Void callback and an Object sync
        // result. The chat-notification setter below follows the same pattern on its own endpoint.
        String servicePath = makeRestApiPath(FUNC_CODE, "setBuddyNormalNotif");
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 設定一般通知
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> setBuddyNormalNotifSync(BuddySetBuddyNormalNotifArgData argData, Ids ids) {
        // Sync twin of setBuddyNormalNotifAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "setBuddyNormalNotif");
        return getOkHttpClient().put(servicePath, argData, Object.class, ids);
    }

    /**
    * 設定聊天通知
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper setBuddyChatNotifAsync(final BuddySetBuddyChatNotifArgData argData, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // Separate endpoint from setBuddyNormalNotif; the two settings are changed by different
        // calls.
        String servicePath = makeRestApiPath(FUNC_CODE, "setBuddyChatNotif");
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 設定聊天通知
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> setBuddyChatNotifSync(BuddySetBuddyChatNotifArgData argData, Ids ids) {
        // Sync twin of setBuddyChatNotifAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "setBuddyChatNotif");
        return getOkHttpClient().put(servicePath, argData, Object.class, ids);
    }

    /**
    * 找使用者
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper findUser4AddBuddyAsync(final UserExtFindUser4AddBuddyArgData argData, Ids ids, OkHttpApiCallback<UserIdentityData> apiCallback) {
        // Decodes a single UserIdentityData. The email, phone and add-member lookups below use the
        // same result type.
        String servicePath = makeRestApiPath(FUNC_CODE, "findUser4AddBuddy");
        TypeReference<UserIdentityData> typeRef_returnType = new TypeReference<UserIdentityData>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 找使用者
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<UserIdentityData> findUser4AddBuddySync(UserExtFindUser4AddBuddyArgData argData, Ids ids) {
        // Sync twin of findUser4AddBuddyAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "findUser4AddBuddy");
        TypeReference<UserIdentityData> typeRef_returnType = new TypeReference<UserIdentityData>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * find user by email
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper findUserByEmailAsync(final UserExtFindUserByEmailArgData argData, Ids ids, OkHttpApiCallback<UserIdentityData> apiCallback) {
        // The lookup value travels in the argData body rather than in the path or query string.
        String servicePath = makeRestApiPath(FUNC_CODE, "findUserByEmail");
        TypeReference<UserIdentityData> typeRef_returnType = new TypeReference<UserIdentityData>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * find user by email
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<UserIdentityData> findUserByEmailSync(UserExtFindUserByEmailArgData argData, Ids ids) {
        // Sync twin of findUserByEmailAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "findUserByEmail");
        TypeReference<UserIdentityData> typeRef_returnType = new TypeReference<UserIdentityData>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * find user by phone nbr
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper findUserByPhoneAsync(final UserExtFindUserByPhoneArgData argData, Ids ids, OkHttpApiCallback<UserIdentityData> apiCallback) {
        // Same single UserIdentityData result as the email lookup, from the separate endpoint
        // findUserByPhone.
        String servicePath = makeRestApiPath(FUNC_CODE, "findUserByPhone");
        TypeReference<UserIdentityData> typeRef_returnType = new TypeReference<UserIdentityData>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * find user by phone nbr
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<UserIdentityData> findUserByPhoneSync(UserExtFindUserByPhoneArgData argData, Ids ids) {
        // Sync twin of findUserByPhoneAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "findUserByPhone");
        TypeReference<UserIdentityData> typeRef_returnType = new TypeReference<UserIdentityData>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * find user by name
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper findUserByNameAsync(final UserExtFindUserByNameArgData argData, Ids ids, OkHttpApiCallback<SkyListWrapper<UserIdentityData>> apiCallback) {
        String servicePath = makeRestApiPath(FUNC_CODE, "findUserByName");
        // Decodes a SkyListWrapper of UserIdentityData. Unlike the email and phone lookups, this
        // one returns a list, so callers must handle zero or several matches.
        TypeReference<SkyListWrapper<UserIdentityData>> typeRef_returnType = new TypeReference<SkyListWrapper<UserIdentityData>>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * find user by name
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<SkyListWrapper<UserIdentityData>> findUserByNameSync(UserExtFindUserByNameArgData argData, Ids ids) {
        // Sync twin of findUserByNameAsync, keeping the list result type.
        String servicePath = makeRestApiPath(FUNC_CODE, "findUserByName");
        TypeReference<SkyListWrapper<UserIdentityData>> typeRef_returnType = new TypeReference<SkyListWrapper<UserIdentityData>>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * findUser4AddMember
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper findUser4AddMemberAsync(final UserExtFindUser4AddMemberArgData argData, Ids ids, OkHttpApiCallback<UserIdentityData> apiCallback) {
        // Its own endpoint and argument type, although the result type, UserIdentityData, matches
        // findUser4AddBuddy.
        String servicePath = makeRestApiPath(FUNC_CODE, "findUser4AddMember");
        TypeReference<UserIdentityData> typeRef_returnType = new TypeReference<UserIdentityData>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * findUser4AddMember
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<UserIdentityData> findUser4AddMemberSync(UserExtFindUser4AddMemberArgData argData, Ids ids) {
        // Sync twin of findUser4AddMemberAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "findUser4AddMember");
        TypeReference<UserIdentityData> typeRef_returnType = new TypeReference<UserIdentityData>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得詳細自己User資訊
    *
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper findMyUserIdInfoAsync(Ids ids, OkHttpApiCallback<UserIdentityData> apiCallback) {
        // Needs only ids, with no body argument.
        String servicePath = makeRestApiPath(FUNC_CODE, "findMyUserIdInfo");
        TypeReference<UserIdentityData> typeRef_returnType = new TypeReference<UserIdentityData>(){};
        // One of the few calls here that use getFG instead of putFG. getFG takes no body argument,
        // so the request carries only the path and ids.
        return getOkHttpClient().getFG(apiCallback, servicePath, typeRef_returnType, ids);
    }

    /**
    * 取得詳細自己User資訊
    *
    * @param ids
    * @return Data wrapper
    */
    public RestResult<UserIdentityData> findMyUserIdInfoSync(Ids ids) {
        // Sync twin of findMyUserIdInfoAsync; it must also use get rather than put to match the
        // async form.
        String servicePath = makeRestApiPath(FUNC_CODE, "findMyUserIdInfo");
        TypeReference<UserIdentityData> typeRef_returnType = new TypeReference<UserIdentityData>(){};
        return getOkHttpClient().get(servicePath, typeRef_returnType, ids);
    }

    /**
    * 找使用者By Email、EmailId、PhoneNbr、設定的UserId
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper findUserInfoByAsync(final UserExtFindUserInfoByArgData argData, Ids ids, OkHttpApiCallback<UserInfoData> apiCallback) {
        String servicePath = makeRestApiPath(FUNC_CODE, "findUserInfoBy");
        // Decodes UserInfoData rather than the UserIdentityData used by the other find methods, so
        // the two result types are not interchangeable for callers.
        TypeReference<UserInfoData> typeRef_returnType = new TypeReference<UserInfoData>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 找使用者By Email、EmailId、PhoneNbr、設定的UserId
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<UserInfoData> findUserInfoBySync(UserExtFindUserInfoByArgData argData, Ids ids) {
        // Sync twin of findUserInfoByAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "findUserInfoBy");
        TypeReference<UserInfoData> typeRef_returnType = new TypeReference<UserInfoData>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * list All of My Group
    *
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper listAllMyGroupsAsync(Ids ids, OkHttpApiCallback<SkyListWrapper<MobDispGroupData>> apiCallback) {
        String servicePath = makeRestApiPath(FUNC_CODE, "listAllMyGroups");
        // Decodes a SkyListWrapper of MobDispGroupData, a type imported from a different data
        // package than the buddy types.
        TypeReference<SkyListWrapper<MobDispGroupData>> typeRef_returnType = new TypeReference<SkyListWrapper<MobDispGroupData>>(){};
        // No argument is taken, so putFG receives a null body.
        return getOkHttpClient().putFG(apiCallback, servicePath, null, typeRef_returnType, ids);
    }

    /**
    * list All of My Group
    *
    * @param ids
    * @return Data wrapper
    */
    public RestResult<SkyListWrapper<MobDispGroupData>> listAllMyGroupsSync(Ids ids) {
        // Sync twin of listAllMyGroupsAsync, also sending a null body.
        String servicePath = makeRestApiPath(FUNC_CODE, "listAllMyGroups");
        TypeReference<SkyListWrapper<MobDispGroupData>> typeRef_returnType = new TypeReference<SkyListWrapper<MobDispGroupData>>(){};
        return getOkHttpClient().put(servicePath, null, typeRef_returnType, ids);
    }

    /**
    * listGroupMemberForBuddy
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper listGroupMemberForBuddyAsync(final BuddyListGroupMemberForBuddyArgData argData, Ids ids, OkHttpApiCallback<Page<GroupMemberData>> apiCallback) {
        String servicePath = makeRestApiPath(FUNC_CODE, "listGroupMemberForBuddy");
        // Returns a Page of GroupMemberData, not a SkyListWrapper. Callers therefore get the Page
        // type's structure instead of a plain wrapped list.
        TypeReference<Page<GroupMemberData>> typeRef_returnType = new TypeReference<Page<GroupMemberData>>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * listGroupMemberForBuddy
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Page<GroupMemberData>> listGroupMemberForBuddySync(BuddyListGroupMemberForBuddyArgData argData, Ids ids) {
        // Sync twin of listGroupMemberForBuddyAsync, with the same Page result type.
        String servicePath = makeRestApiPath(FUNC_CODE, "listGroupMemberForBuddy");
        TypeReference<Page<GroupMemberData>> typeRef_returnType = new TypeReference<Page<GroupMemberData>>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * listBuddy4InvitedFromMyBuddies
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper listBuddy4InvitedFromMyBuddiesAsync(final BuddyListBuddy4InvitedFromMyBuddiesArgData argData, Ids ids, OkHttpApiCallback<Page<BuddyEbo>> apiCallback) {
        String servicePath = makeRestApiPath(FUNC_CODE, "listBuddy4InvitedFromMyBuddies");
        // Also decoded as a Page, here of BuddyEbo; it reaches a different endpoint from
        // listMyOwn, which returns a SkyListWrapper.
        TypeReference<Page<BuddyEbo>> typeRef_returnType = new TypeReference<Page<BuddyEbo>>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * listBuddy4InvitedFromMyBuddies
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Page<BuddyEbo>> listBuddy4InvitedFromMyBuddiesSync(BuddyListBuddy4InvitedFromMyBuddiesArgData argData, Ids ids) {
        // Sync twin of listBuddy4InvitedFromMyBuddiesAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "listBuddy4InvitedFromMyBuddies");
        TypeReference<Page<BuddyEbo>> typeRef_returnType = new TypeReference<Page<BuddyEbo>>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得好友邀請碼, 若尚無有效好友邀請碼,則建立新的邀請碼
    *
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper getActiveCodeAsync(Ids ids, OkHttpApiCallback<BuddyCodeReqEbo> apiCallback) {
        // Method getActiveCode maps to endpoint getBuddyInviteLink. The request sends no body,
        // only ids.
        String servicePath = makeRestApiPath(FUNC_CODE, "getBuddyInviteLink");
        // Decodes a BuddyCodeReqEbo. Every invite-link call from here through renewBrandBuddyLink
        // uses this type except inviteByLink, inviteByQrCode and getBuddyInfoByLink.
        TypeReference<BuddyCodeReqEbo> typeRef_returnType = new TypeReference<BuddyCodeReqEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 取得好友邀請碼, 若尚無有效好友邀請碼,則建立新的邀請碼
    *
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyCodeReqEbo> getActiveCodeSync(Ids ids) {
        // Sync twin of getActiveCodeAsync; it uses put with a null body rather than get, matching
        // the async form.
        String servicePath = makeRestApiPath(FUNC_CODE, "getBuddyInviteLink");
        TypeReference<BuddyCodeReqEbo> typeRef_returnType = new TypeReference<BuddyCodeReqEbo>(){};
        return getOkHttpClient().put(servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 重新產生好友邀請碼, 並將舊的邀請碼終止
    *
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper renewAsync(Ids ids, OkHttpApiCallback<BuddyCodeReqEbo> apiCallback) {
        // Method renew maps to endpoint renewBuddyInviteLink, again with a null body and only ids.
        String servicePath = makeRestApiPath(FUNC_CODE, "renewBuddyInviteLink");
        TypeReference<BuddyCodeReqEbo> typeRef_returnType = new TypeReference<BuddyCodeReqEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 重新產生好友邀請碼, 並將舊的邀請碼終止
    *
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyCodeReqEbo> renewSync(Ids ids) {
        // Sync twin of renewAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "renewBuddyInviteLink");
        TypeReference<BuddyCodeReqEbo> typeRef_returnType = new TypeReference<BuddyCodeReqEbo>(){};
        return getOkHttpClient().put(servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 延長效期
    *
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper extendAsync(Ids ids, OkHttpApiCallback<BuddyCodeReqEbo> apiCallback) {
        // Method extend maps to endpoint extendBuddyInviteLink. The call takes no argData and
        // sends a null body.
        String servicePath = makeRestApiPath(FUNC_CODE, "extendBuddyInviteLink");
        TypeReference<BuddyCodeReqEbo> typeRef_returnType = new TypeReference<BuddyCodeReqEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 延長效期
    *
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyCodeReqEbo> extendSync(Ids ids) {
        // Sync twin of extendAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "extendBuddyInviteLink");
        TypeReference<BuddyCodeReqEbo> typeRef_returnType = new TypeReference<BuddyCodeReqEbo>(){};
        return getOkHttpClient().put(servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 失效好友邀請碼
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper expireLinkAsync(final BuddyCodeReqExpireLinkArgData argData, Ids ids, OkHttpApiCallback<BuddyCodeReqEbo> apiCallback) {
        // Unlike renew and extend, this call sends argData, so the request carries more than the
        // ids.
        String servicePath = makeRestApiPath(FUNC_CODE, "expireLink");
        TypeReference<BuddyCodeReqEbo> typeRef_returnType = new TypeReference<BuddyCodeReqEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 失效好友邀請碼
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyCodeReqEbo> expireLinkSync(BuddyCodeReqExpireLinkArgData argData, Ids ids) {
        // Sync twin of expireLinkAsync, decoding the same BuddyCodeReqEbo.
        String servicePath = makeRestApiPath(FUNC_CODE, "expireLink");
        TypeReference<BuddyCodeReqEbo> typeRef_returnType = new TypeReference<BuddyCodeReqEbo>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 透過好友邀請link開始交友
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper inviteByLinkAsync(final BuddyCodeReqInviteByLinkArgData argData, Ids ids, OkHttpApiCallback<BuddyReqEbo> apiCallback) {
        // Method inviteByLink maps to endpoint inviteBuddyByLink, distinct from the addBuddyByLink
        // endpoint used by addBuddyByLinkAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "inviteBuddyByLink");
        // Decodes a BuddyReqEbo, the friend-request type, rather than the BuddyCodeReqEbo used by
        // the other link calls.
        TypeReference<BuddyReqEbo> typeRef_returnType = new TypeReference<BuddyReqEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 透過好友邀請link開始交友
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyReqEbo> inviteByLinkSync(BuddyCodeReqInviteByLinkArgData argData, Ids ids) {
        // Sync twin of inviteByLinkAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "inviteBuddyByLink");
        TypeReference<BuddyReqEbo> typeRef_returnType = new TypeReference<BuddyReqEbo>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 透過QR Code開始交友
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper inviteByQrCodeAsync(final BuddyCodeReqInviteByQrCodeArgData argData, Ids ids, OkHttpApiCallback<BuddyReqEbo> apiCallback) {
        // Method inviteByQrCode maps to endpoint inviteBuddyByQrCode, with the same BuddyReqEbo
        // result as inviteByLink.
        String servicePath = makeRestApiPath(FUNC_CODE, "inviteBuddyByQrCode");
        TypeReference<BuddyReqEbo> typeRef_returnType = new TypeReference<BuddyReqEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 透過QR Code開始交友
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyReqEbo> inviteByQrCodeSync(BuddyCodeReqInviteByQrCodeArgData argData, Ids ids) {
        // Sync twin of inviteByQrCodeAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "inviteBuddyByQrCode");
        TypeReference<BuddyReqEbo> typeRef_returnType = new TypeReference<BuddyReqEbo>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 由代碼取得好友皆邀請資訊
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper getBuddyInfoByLinkAsync(final BuddyCodeReqGetBuddyInfoByLinkArgData argData, Ids ids, OkHttpApiCallback<BuddyLinkInfoData> apiCallback) {
        String servicePath = makeRestApiPath(FUNC_CODE, "getBuddyInfoByLink");
        // Decodes BuddyLinkInfoData, which is different from both BuddyCodeReqEbo and BuddyReqEbo.
        TypeReference<BuddyLinkInfoData> typeRef_returnType = new TypeReference<BuddyLinkInfoData>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 由代碼取得好友皆邀請資訊
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyLinkInfoData> getBuddyInfoByLinkSync(BuddyCodeReqGetBuddyInfoByLinkArgData argData, Ids ids) {
        // Sync twin of getBuddyInfoByLinkAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "getBuddyInfoByLink");
        TypeReference<BuddyLinkInfoData> typeRef_returnType = new TypeReference<BuddyLinkInfoData>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 取得好友品牌邀请碼
    *
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper getBrandBuddyLinkAsync(Ids ids, OkHttpApiCallback<BuddyCodeReqEbo> apiCallback) {
        // The endpoint name getBrandBuddyLink matches the method. This call goes through getFG
        // with no body, unlike getActiveCodeAsync, which uses putFG.
        String servicePath = makeRestApiPath(FUNC_CODE, "getBrandBuddyLink");
        TypeReference<BuddyCodeReqEbo> typeRef_returnType = new TypeReference<BuddyCodeReqEbo>(){};
        // getFG has no body parameter, so only the path, the type token and ids reach the client.
        return getOkHttpClient().getFG(apiCallback, servicePath, typeRef_returnType, ids);
    }

    /**
    * 取得好友品牌邀请碼
    *
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyCodeReqEbo> getBrandBuddyLinkSync(Ids ids) {
        // Must stay on get to match getBrandBuddyLinkAsync; switching either half to put would
        // send a different kind of request than its twin.
        String servicePath = makeRestApiPath(FUNC_CODE, "getBrandBuddyLink");
        TypeReference<BuddyCodeReqEbo> typeRef_returnType = new TypeReference<BuddyCodeReqEbo>(){};
        return getOkHttpClient().get(servicePath, typeRef_returnType, ids);
    }

    /**
    * 重新產生并取得好友品牌邀请碼
    *
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper renewBrandBuddyLinkAsync(Ids ids, OkHttpApiCallback<BuddyCodeReqEbo> apiCallback) {
        // The renew counterpart of getBrandBuddyLink, but sent with putFG and a null body rather
        // than through getFG.
        String servicePath = makeRestApiPath(FUNC_CODE, "renewBrandBuddyLink");
        TypeReference<BuddyCodeReqEbo> typeRef_returnType = new TypeReference<BuddyCodeReqEbo>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 重新產生并取得好友品牌邀请碼
    *
    * @param ids
    * @return Data wrapper
    */
    public RestResult<BuddyCodeReqEbo> renewBrandBuddyLinkSync(Ids ids) {
        // Sync twin of renewBrandBuddyLinkAsync, using put with a null body.
        String servicePath = makeRestApiPath(FUNC_CODE, "renewBrandBuddyLink");
        TypeReference<BuddyCodeReqEbo> typeRef_returnType = new TypeReference<BuddyCodeReqEbo>(){};
        return getOkHttpClient().put(servicePath, null, typeRef_returnType, ids);
    }

    /**
    * 設定暱稱
    *
    * @param buddyId
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper setAliasAsync(final Integer buddyId, final BuddySetAliasArgData argData, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // The only call here that uses both a path id and a body. buddyId 9 gives
        // "setAliasForBuddy/9/" while argData is sent as the body; a null buddyId gives
        // "setAliasForBuddy/null/".
        String servicePath = makeRestApiPath(FUNC_CODE, "setAliasForBuddy/" + buddyId + "/");
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        // argData is passed as the body even though the id is in the path. Both values are needed
        // for this call.
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 設定暱稱
    *
    * @param buddyId
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> setAliasSync(Integer buddyId, BuddySetAliasArgData argData, Ids ids) {
        // Must build the same path, including the trailing slash, as setAliasAsync, and must also
        // send argData.
        String servicePath = makeRestApiPath(FUNC_CODE, "setAliasForBuddy/" + buddyId + "/");
        return getOkHttpClient().put(servicePath, argData, Object.class, ids);
    }

    /**
    * setAliasForBuddyByUid
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper setAliasByUidAsync(final BuddySetAliasByUidArgData argData, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        // Alias setter keyed by the contents of argData instead of a path id, through its own
        // endpoint setAliasForBuddyByUid.
        String servicePath = makeRestApiPath(FUNC_CODE, "setAliasForBuddyByUid");
        TypeReference<Void> typeRef_returnType = new TypeReference<Void>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * setAliasForBuddyByUid
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<Object> setAliasByUidSync(BuddySetAliasByUidArgData argData, Ids ids) {
        // Sync twin of setAliasByUidAsync.
        String servicePath = makeRestApiPath(FUNC_CODE, "setAliasForBuddyByUid");
        return getOkHttpClient().put(servicePath, argData, Object.class, ids);
    }

    /**
    * 查詢推薦好友清單
    *
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper listSuggestAsync(Ids ids, OkHttpApiCallback<SkyListWrapper<SuggestBuddyStatusData>> apiCallback) {
        String servicePath = makeRestApiPath(FUNC_CODE, "listSuggest");
        // Decodes a SkyListWrapper of SuggestBuddyStatusData.
        TypeReference<SkyListWrapper<SuggestBuddyStatusData>> typeRef_returnType = new TypeReference<SkyListWrapper<SuggestBuddyStatusData>>(){};
        // Uses getFG with no body, like findMyUserIdInfo and getBrandBuddyLink.
        return getOkHttpClient().getFG(apiCallback, servicePath, typeRef_returnType, ids);
    }

    /**
    * 查詢推薦好友清單
    *
    * @param ids
    * @return Data wrapper
    */
    public RestResult<SkyListWrapper<SuggestBuddyStatusData>> listSuggestSync(Ids ids) {
        // Sync twin of listSuggestAsync, which must also stay on get.
        String servicePath = makeRestApiPath(FUNC_CODE, "listSuggest");
        TypeReference<SkyListWrapper<SuggestBuddyStatusData>> typeRef_returnType = new TypeReference<SkyListWrapper<SuggestBuddyStatusData>>(){};
        return getOkHttpClient().get(servicePath, typeRef_returnType, ids);
    }

    /**
    * 刪除推薦好友
    *
    * @param argData
    * @param ids
    * @param apiCallback
    * @return Call object
    */
    public CallWrapper deleteSuggestAsync(final BuddySuggestDeleteSuggestArgData argData, Ids ids, OkHttpApiCallback<SkyListWrapper<SuggestBuddyStatusData>> apiCallback) {
        // Sends argData with putFG. The response is decoded into the same list type that
        // listSuggest returns, not into a Void result.
        String servicePath = makeRestApiPath(FUNC_CODE, "deleteSuggest");
        // Because the response type is the suggestion list, the callback receives list data from
        // the delete call itself.
        TypeReference<SkyListWrapper<SuggestBuddyStatusData>> typeRef_returnType = new TypeReference<SkyListWrapper<SuggestBuddyStatusData>>(){};
        return getOkHttpClient().putFG(apiCallback, servicePath, argData, typeRef_returnType, ids);
    }

    /**
    * 刪除推薦好友
    *
    * @param argData
    * @param ids
    * @return Data wrapper
    */
    public RestResult<SkyListWrapper<SuggestBuddyStatusData>> deleteSuggestSync(BuddySuggestDeleteSuggestArgData argData, Ids ids) {
        // Sync twin of deleteSuggestAsync, returning a RestResult with the same list type.
        String servicePath = makeRestApiPath(FUNC_CODE, "deleteSuggest");
        TypeReference<SkyListWrapper<SuggestBuddyStatusData>> typeRef_returnType = new TypeReference<SkyListWrapper<SuggestBuddyStatusData>>(){};
        return getOkHttpClient().put(servicePath, argData, typeRef_returnType, ids);
    }
}
