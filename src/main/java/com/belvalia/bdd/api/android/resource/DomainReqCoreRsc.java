/*
 * Client for DomainReqEbo records. It takes its service name and paths from string resources, keys
 * a record by reqOid, and wraps the inherited execute helpers for single and paged results. Most
 * of the body is action methods that each build a resource path from action, reqId and a fixed
 * segment name, then issue a PUT through the inherited OkHttp client. That PUT carries either an
 * argument bean, the record itself, or no body. Replies are parsed as Void, a record, a data bean,
 * or a map typed through a Jackson TypeReference. Three photo methods are not supported, and two
 * form lookups fetch label/value lists under the "forms" segment.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.DomApplyFormQueryBean;
import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.belvalia.bdd.api.android.data.DomainReqAcceptInviteArgData;
import com.belvalia.bdd.api.android.data.DomainReqCancelInviteArgData;
import com.belvalia.bdd.api.android.data.DomainReqCancelJoinDomainArgData;
import com.belvalia.bdd.api.android.data.DomainReqEbo;
import com.belvalia.bdd.api.android.data.DomainReqForcedBindEmailArgData;
import com.belvalia.bdd.api.android.data.DomainReqGetJoinReqArgData;
import com.belvalia.bdd.api.android.data.DomainReqInviteImportUsersArgData;
import com.belvalia.bdd.api.android.data.DomainReqInviteUsersArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainByLinkArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainChkArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainVerifyArgData;
import com.belvalia.bdd.api.android.data.DomainReqNotifyComment2AdminArgData;
import com.belvalia.bdd.api.android.data.DomainReqQueryBean;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailChkArgData;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailVerifyArgData;
import com.belvalia.bdd.api.android.data.DomainReqRejectInviteArgData;
import com.belvalia.bdd.api.android.data.DomainReqStateFsm;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.data.PendingMemberData;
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
 * DomainReq API for Android
 */
public class DomainReqCoreRsc extends SdtRsc<DomainReqEbo, DomainReqQueryBean> {

    /**
     * Registers DomainReqEbo and DomainReqQueryBean with SdtRsc so the inherited helpers build and
     * parse requests for these types.
     */
    public DomainReqCoreRsc(Context context) {
        super(context, DomainReqEbo.class, DomainReqQueryBean.class);
    }

    // ===============================================================
    // ============= Setup resource info ================
    // ===============================================================

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-casing ignore the device language, so the system code comes
        // out the same on any device; "xyz" becomes "XYZ".
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from the app's string resources on every call; nothing is cached in this class.
        return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Like the two getters above, this depends on the inherited context being set, which the
        // constructor arranges through SdtRsc.
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
    }

    // ===============================================================
    // ============= Definition of pkToPath ================
    // ===============================================================

    @Override
    protected String pkToPath(DomainReqEbo ebo) {
        // Returning an empty segment for a null record avoids dereferencing it below.
        if (ebo == null)
            return "";
        // The key segment is reqOid plus "/": reqOid 15 yields "15/", while a record whose reqOid
        // is still null yields "0/".
        return new StringBuilder().append(ebo.reqOid != null ? ebo.reqOid.intValue() : 0).append("/").toString();
    }

    // ===============================================================
    // ============= execute method ================
    // ===============================================================

    /**
     * Execute a rest action on DomainReqEbo.
     *
     * @param action
     * @param reqId
     * @param userId
     * @param ebo        The query bean
     * @param ids
     * @return the RestResult of <DomainReqEbo>
     */
    public RestResult<DomainReqEbo> executeForOneSync(String action, String reqId, String userId,
                                                            DomainReqQueryBean ebo, Ids ids) {
        // Here the two string path arguments are reqId and userId, forwarded in that order. The
        // Class argument makes the inherited helper parse the reply as one DomainReqEbo.
        return executeSync(action, reqId, userId, ebo, DomainReqEbo.class, ids);
    }

    /**
     * Execute a rest action on DomainReqEbo.
     *
     * @param callback the callback method
     * @param action
     * @param reqId
     * @param userId
     * @param ebo        The query bean
     * @param ids
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DomainReqEbo> callback, String action, String reqId, String userId,
                                          DomainReqQueryBean ebo, Ids ids) {
        // Asynchronous single-record form: the returned CallWrapper refers to the request, and
        // callback receives the parsed DomainReqEbo.
        return executeAsync(callback, action, reqId, userId, ebo, DomainReqEbo.class, ids);
    }

    /**
     * Execute a rest action on DomainReqEbo.
     *
     * @param action
     * @param reqId
     * @param userId
     * @param ebo        The query bean
     * @param ids
     * @return the RestResult of Page <DomainReqEbo>
     */
    public RestResult<Page<DomainReqEbo>> executeSync(String action, String reqId, String userId,
                                                            DomainReqQueryBean ebo, Ids ids) {
        // The anonymous TypeReference subclass records Page<DomainReqEbo> with its type argument
        // so the reply becomes a page of records. Passing it also selects the inherited
        // six-argument executeSync instead of recursing into this method.
        return executeSync(action, reqId, userId, ebo, new TypeReference<Page<DomainReqEbo>>() {
        }, ids);
    }

    /**
     * Execute a rest action on DomainReqEbo.
     *
     * @param callback the callback method
     * @param action
     * @param reqId
     * @param userId
     * @param ebo        The query bean
     * @param ids
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<DomainReqEbo>> callback, String action, String reqId, String userId,
                                    DomainReqQueryBean ebo, Ids ids) {
        // Asynchronous paged form; the page is handed to callback rather than returned.
        return executeAsync(callback, action, reqId, userId, ebo, new TypeReference<Page<DomainReqEbo>>() {
        }, ids);
    }

    public RestResult<Page<DomainReqEbo>> querySync(String action, String reqId, String userId,
                                                              DomainReqQueryBean ebo, Ids ids) {
        // Same request and result type as executeSync above, so either name can be used.
        return executeSync(action, reqId, userId, ebo, new TypeReference<Page<DomainReqEbo>>() {
        }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<DomainReqEbo>> callback, String action, String reqId, String userId,
                                  DomainReqQueryBean ebo, Ids ids) {
        // Same request and callback type as executeAsync above.
        return executeAsync(callback, action, reqId, userId, ebo, new TypeReference<Page<DomainReqEbo>>() {
        }, ids);
    }

    // ===============================================================
    // ============= action method ================
    // ===============================================================

    /**
     * &#64;PUT forcedBindEmail
     *
     * @param <Void> Response
     */
    public RestResult<Void> forcedBindEmailSync(String action, String reqId, DomainReqForcedBindEmailArgData body, Ids ids) {
        // The path combines action, reqId and the segment "forcedBindEmail"; the argument bean
        // becomes the PUT body.
        String path = makeResourcePath(action, reqId, "forcedBindEmail");
        // With Void.class the RestResult's payload can only be null.
        return getOkHttpClient().put(path, body, Void.class, ids);
    }

    /**
     * &#64;PUT regDomainEmailVerify
     *
     * @param <JoinedDomainData> Response
     */
    public RestResult<JoinedDomainData> regDomainEmailVerifySync(String action, String reqId, DomainReqRegDomainEmailVerifyArgData body, Ids ids) {
        String path = makeResourcePath(action, reqId, "regDomainEmailVerify");
        // The verify call returns JoinedDomainData, whereas regDomainEmailChkSync below returns
        // Void.
        return getOkHttpClient().put(path, body, JoinedDomainData.class, ids);
    }

    /**
     * &#64;PUT regDomainEmailChk
     *
     * @param <Void> Response
     */
    public RestResult<Void> regDomainEmailChkSync(String action, String reqId, DomainReqRegDomainEmailChkArgData body, Ids ids) {
        String path = makeResourcePath(action, reqId, "regDomainEmailChk");
        // Check step of the regDomainEmail pair: it sends its argument bean and gets no payload
        // back.
        return getOkHttpClient().put(path, body, Void.class, ids);
    }

    /**
     * &#64;PUT joinDomainVerify
     *
     * @param <JoinedDomainData> Response
     */
    public RestResult<JoinedDomainData> joinDomainVerifySync(String action, String reqId, DomainReqJoinDomainVerifyArgData body, Ids ids) {
        String path = makeResourcePath(action, reqId, "joinDomainVerify");
        // Same pairing as the regDomainEmail calls: joinDomainVerify yields JoinedDomainData,
        // while joinDomainChk returns Void.
        return getOkHttpClient().put(path, body, JoinedDomainData.class, ids);
    }

    /**
     * &#64;PUT joinDomainChk
     *
     * @param <Void> Response
     */
    public RestResult<Void> joinDomainChkSync(String action, String reqId, DomainReqJoinDomainChkArgData body, Ids ids) {
        String path = makeResourcePath(action, reqId, "joinDomainChk");
        return getOkHttpClient().put(path, body, Void.class, ids);
    }

    /**
     * &#64;PUT joinDomainByLink
     *
     * @param <JoinedDomainData> Response
     */
    public RestResult<JoinedDomainData> joinDomainByLinkSync(String action, String reqId, DomainReqJoinDomainByLinkArgData body, Ids ids) {
        // Same request shape as joinDomainSync; only the segment and the argument bean type
        // differ.
        String path = makeResourcePath(action, reqId, "joinDomainByLink");
        return getOkHttpClient().put(path, body, JoinedDomainData.class, ids);
    }

    /**
     * &#64;PUT unblock
     *
     * @param <DomainReqEbo> Response
     * @param ebo
     */
    public RestResult<DomainReqEbo> unblockSync(String action, String reqId, DomainReqEbo ebo, Ids ids) {
        // Unlike the argument-bean actions, this passes the record to the four-argument
        // makeResourcePath as well. The same record is then the PUT body, and the reply is parsed
        // as a DomainReqEbo.
        String path = makeResourcePath(action, reqId, "unblock", ebo);
        return getOkHttpClient().put(path, ebo, DomainReqEbo.class, ids);
    }

    /**
     * &#64;PUT cancel
     *
     * @param <DomainReqEbo> Response
     * @param ebo
     */
    public RestResult<DomainReqEbo> cancelSync(String action, String reqId, DomainReqEbo ebo, Ids ids) {
        // Identical to unblockSync apart from the "cancel" segment.
        String path = makeResourcePath(action, reqId, "cancel", ebo);
        return getOkHttpClient().put(path, ebo, DomainReqEbo.class, ids);
    }

    /**
     * &#64;PUT accept
     *
     * @param <DomainReqEbo> Response
     * @param ebo
     */
    public RestResult<DomainReqEbo> acceptSync(String action, String reqId, DomainReqEbo ebo, Ids ids) {
        // Same record-in, record-out shape as unblockSync, with the "accept" segment.
        String path = makeResourcePath(action, reqId, "accept", ebo);
        return getOkHttpClient().put(path, ebo, DomainReqEbo.class, ids);
    }

    /**
     * &#64;PUT approve
     *
     * @param <DomainReqEbo> Response
     * @param ebo
     */
    public RestResult<DomainReqEbo> approveSync(String action, String reqId, DomainReqEbo ebo, Ids ids) {
        // Same record-in, record-out shape, with the "approve" segment; it is a separate request
        // from acceptSync even though both send the record.
        String path = makeResourcePath(action, reqId, "approve", ebo);
        return getOkHttpClient().put(path, ebo, DomainReqEbo.class, ids);
    }

    /**
     * &#64;PUT reject
     *
     * @param <DomainReqEbo> Response
     * @param ebo
     */
    public RestResult<DomainReqEbo> rejectSync(String action, String reqId, DomainReqEbo ebo, Ids ids) {
        // Same shape as approveSync, using the "reject" segment.
        String path = makeResourcePath(action, reqId, "reject", ebo);
        return getOkHttpClient().put(path, ebo, DomainReqEbo.class, ids);
    }

    /**
     * &#64;PUT expire
     *
     * @param <DomainReqEbo> Response
     * @param ebo
     */
    public RestResult<DomainReqEbo> expireSync(String action, String reqId, DomainReqEbo ebo, Ids ids) {
        // Same shape, with the "expire" segment.
        String path = makeResourcePath(action, reqId, "expire", ebo);
        return getOkHttpClient().put(path, ebo, DomainReqEbo.class, ids);
    }

    /**
     * &#64;PUT getPendingCnt
     *
     * @param <PendingMemberData> Response
     */
    public RestResult<PendingMemberData> getPendingCntSync(String action, String reqId, Ids ids) {
        // Although named as a read, this is issued as a PUT like the other actions. There is no
        // argument bean, so the body is null and the reply is parsed into PendingMemberData.
        String path = makeResourcePath(action, reqId, "getPendingCnt");
        return getOkHttpClient().put(path, null, PendingMemberData.class, ids);
    }

    /**
     * &#64;PUT getInviteCnt
     *
     * @param <PendingMemberData> Response
     */
    public RestResult<PendingMemberData> getInviteCntSync(String action, String reqId, Ids ids) {
        // Same null-body PUT as getPendingCntSync under the "getInviteCnt" segment; the result
        // type is again PendingMemberData.
        String path = makeResourcePath(action, reqId, "getInviteCnt");
        return getOkHttpClient().put(path, null, PendingMemberData.class, ids);
    }

    /**
     * &#64;PUT getJoinReq
     *
     * @param <DomainJoinReqData> Response
     */
    public RestResult<DomainJoinReqData> getJoinReqSync(String action, String reqId, DomainReqGetJoinReqArgData body, Ids ids) {
        // Unlike the count calls, getJoinReq sends an argument bean as its body; the reply is
        // parsed as DomainJoinReqData.
        String path = makeResourcePath(action, reqId, "getJoinReq");
        return getOkHttpClient().put(path, body, DomainJoinReqData.class, ids);
    }

    /**
     * &#64;PUT processExpired
     *
     * @param <Void> Response
     */
    public RestResult<Void> processExpiredSync(String action, String reqId, Ids ids) {
        // Null body and Void result, so the caller triggers the action and gets no payload back.
        String path = makeResourcePath(action, reqId, "processExpired");
        return getOkHttpClient().put(path, null, Void.class, ids);
    }

    /**
     * &#64;PUT joinDomain
     *
     * @param <JoinedDomainData> Response
     */
    public RestResult<JoinedDomainData> joinDomainSync(String action, String reqId, DomainReqJoinDomainArgData body, Ids ids) {
        // Sends the join arguments and gets JoinedDomainData back, the same result type as the
        // verify and link variants.
        String path = makeResourcePath(action, reqId, "joinDomain");
        return getOkHttpClient().put(path, body, JoinedDomainData.class, ids);
    }

    /**
     * &#64;PUT cancelJoinDomain
     *
     * @param <JoinedDomainData> Response
     */
    public RestResult<JoinedDomainData> cancelJoinDomainSync(String action, String reqId, DomainReqCancelJoinDomainArgData body, Ids ids) {
        // Despite undoing a join, this also parses its reply as JoinedDomainData.
        String path = makeResourcePath(action, reqId, "cancelJoinDomain");
        return getOkHttpClient().put(path, body, JoinedDomainData.class, ids);
    }

    /**
     * &#64;PUT joinDemoDomain
     *
     * @param action
     * @param reqId
     * @param ids
     *
     * @param <JoinedDomainData> Response
     */
    public RestResult<JoinedDomainData> joinDemoDomainSync(String action, String reqId, Ids ids) {
        // The only join variant without an argument bean: the PUT body is null, yet the reply is
        // still JoinedDomainData.
        String path = makeResourcePath(action, reqId, "joinDemoDomain");
        return getOkHttpClient().put(path, null, JoinedDomainData.class, ids);
    }

    /**
     * &#64;PUT inviteImportUsers
     *
     * @param <Map<String, DomainReqStateFsm>> Response
     */
    public RestResult<Map<String, DomainReqStateFsm>> inviteImportUsersSync(String action, String reqId, DomainReqInviteImportUsersArgData body, Ids ids) {
        String path = makeResourcePath(action, reqId, "inviteImportUsers");
        // A Map result needs a TypeReference because Map<String, DomainReqStateFsm>.class cannot
        // be written in Java. The anonymous subclass keeps both type arguments, so each value is
        // deserialized as DomainReqStateFsm rather than a generic map.
        return getOkHttpClient().put(path, body, new TypeReference<Map<String, DomainReqStateFsm>>() {}, ids);
    }

    /**
     * &#64;PUT inviteUsers
     *
     * @param <Map<String, DomainReqStateFsm>> Response
     */
    public RestResult<Map<String, DomainReqStateFsm>> inviteUsersSync(String action, String reqId, DomainReqInviteUsersArgData body, Ids ids) {
        String path = makeResourcePath(action, reqId, "inviteUsers");
        // Same map result and TypeReference approach as inviteImportUsersSync; only the segment
        // and argument bean differ.
        return getOkHttpClient().put(path, body, new TypeReference<Map<String, DomainReqStateFsm>>() {}, ids);
    }

    /**
     * &#64;PUT cancelInvite
     *
     * @param <Void> Response
     */
    public RestResult<Void> cancelInviteSync(String action, String reqId, DomainReqCancelInviteArgData body, Ids ids) {
        String path = makeResourcePath(action, reqId, "cancelInvite");
        // Sends the cancel arguments and returns no payload, unlike acceptInviteSync.
        return getOkHttpClient().put(path, body, Void.class, ids);
    }

    /**
     * &#64;PUT acceptInvite
     *
     * @param <JoinedDomainData> Response
     */
    public RestResult<JoinedDomainData> acceptInviteSync(String action, String reqId, DomainReqAcceptInviteArgData body, Ids ids) {
        String path = makeResourcePath(action, reqId, "acceptInvite");
        // Accepting an invite returns JoinedDomainData, like the other join paths.
        return getOkHttpClient().put(path, body, JoinedDomainData.class, ids);
    }

    /**
     * &#64;PUT rejectInvite
     *
     * @param <Void> Response
     */
    public RestResult<Void> rejectInviteSync(String action, String reqId, DomainReqRejectInviteArgData body, Ids ids) {
        String path = makeResourcePath(action, reqId, "rejectInvite");
        // Rejecting returns Void, so nothing comes back but the RestResult wrapper.
        return getOkHttpClient().put(path, body, Void.class, ids);
    }

    /**
     * &#64;PUT notifyComment2Admin
     *
     * @param <Void> Response
     */
    public RestResult<Void> notifyComment2AdminSync(String action, String reqId, DomainReqNotifyComment2AdminArgData body, Ids ids) {
        String path = makeResourcePath(action, reqId, "notifyComment2Admin");
        // Body is the comment argument bean, sent under the "notifyComment2Admin" segment; the
        // result has no payload.
        return getOkHttpClient().put(path, body, Void.class, ids);
    }

    /**
     * Not supported; always throws UnsupportedOperationException.
     *
     * @param srcUri source Uri
     * @param ids
     */
    public RestResult<UploadFileInfo> uploadUserPhoto(Uri srcUri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

   /**
     * Not supported; always throws UnsupportedOperationException.
     *
     * @param action
     * @param ebo
     */
    public String getUserPhotoPath(String action, DomainReqEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    /**
     * Not supported; always throws UnsupportedOperationException.
     *
     * @param action
     * @param ebo
     * @param ids
     */
    public File downloadUserPhoto(String action, DomainReqEbo ebo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    // ===============================================================
    // ============= get fk list common ================
    // ===============================================================

    public RestResult<List<LabelValueBean<String, Integer>>> getFormList(String action, String reqId, DomApplyFormQueryBean domApplyFormQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Fetches label/value pairs for the "forms" segment through the inherited foreign-key
        // helper, filtered by the DomApplyFormQueryBean and ordered by sortType; exceptions from
        // the helper propagate to the caller.
        return getFkListSync(action, reqId, "forms", domApplyFormQueryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestFormList(String action, String reqId, SortTypeEnum sortTypeEnum, String suggest, Ids ids) {
        // Builds the suggest path from action, reqId, the "forms" segment, sort order and the
        // free-text suggest string, rather than using a query bean.
        String path = makeSuggestPath(action, reqId, "forms", sortTypeEnum, suggest);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // The GET is issued directly through the inherited OkHttp client, and typeRef makes the
        // reply a list of label/value pairs with Integer values.
        return getOkHttpClient().get(path, typeRef, ids);
    }

 }
