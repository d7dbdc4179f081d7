/*
 * Client-side gateway for member-request operations against a remote REST service, built on the
 * generic SdtRsc base with MemberReqEbo as the record type and MemberReqQueryBean as the query
 * type. The three string-resource getters and the key-to-path override configure the base class.
 * Every public method then does one of two things. It either delegates to a base execute,
 * foreign-key list or query helper, or it builds a path from an action or relation name and makes
 * one HTTP call through the base class's OkHttp client. All action calls are PUTs carrying an
 * argument object, the record itself or a null body, while suggestion lookups are GETs. The class
 * declares no fields of its own; it only reads the Context held by its base.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.BddUserData;
import com.cydador.acc.android.data.InviteExternalData;
import com.cydador.acc.android.data.InviteResultData;
import com.cydador.acc.android.data.MemberReqAcceptArgData;
import com.cydador.acc.android.data.MemberReqAcceptByCodeArgData;
import com.cydador.acc.android.data.MemberReqAcceptFacebookArgData;
import com.cydador.acc.android.data.MemberReqAddBuddyArgData;
import com.cydador.acc.android.data.MemberReqBindConfirmPhoneArgData;
import com.cydador.acc.android.data.MemberReqBlockTenantArgData;
import com.cydador.acc.android.data.MemberReqBlockUserArgData;
import com.cydador.acc.android.data.MemberReqCompleteMobileSignUpArgData;
import com.cydador.acc.android.data.MemberReqConfirmArgData;
import com.cydador.acc.android.data.MemberReqConfirmPasswordArgData;
import com.cydador.acc.android.data.MemberReqEbo;
import com.cydador.acc.android.data.MemberReqEmailSignUp2ArgData;
import com.cydador.acc.android.data.MemberReqEmailSignUpResendArgData;
import com.cydador.acc.android.data.MemberReqEmailVerifyArgData;
import com.cydador.acc.android.data.MemberReqForgotPwdChgPwdArgData;
import com.cydador.acc.android.data.MemberReqForgotPwdVrfArgData;
import com.cydador.acc.android.data.MemberReqGetJoinGroupReqArgData;
import com.cydador.acc.android.data.MemberReqGetProcessingInviteReqArgData;
import com.cydador.acc.android.data.MemberReqGetUserSignUpReqArgData;
import com.cydador.acc.android.data.MemberReqInviteMultipleArgData;
import com.cydador.acc.android.data.MemberReqInviteMultipleUsersArgData;
import com.cydador.acc.android.data.MemberReqInviteSingleUserArgData;
import com.cydador.acc.android.data.MemberReqLinkConfirmArgData;
import com.cydador.acc.android.data.MemberReqMobileConfirmEmailArgData;
import com.cydador.acc.android.data.MemberReqMobileInviteMultipleArgData;
import com.cydador.acc.android.data.MemberReqMobileSetupEmailArgData;
import com.cydador.acc.android.data.MemberReqPhoneDeviceVerifyArgData;
import com.cydador.acc.android.data.MemberReqPhoneSetupPwd2ArgData;
import com.cydador.acc.android.data.MemberReqPhoneSetupPwdArgData;
import com.cydador.acc.android.data.MemberReqPhoneSignUp2ArgData;
import com.cydador.acc.android.data.MemberReqQueryBean;
import com.cydador.acc.android.data.MemberReqRejectByCodeArgData;
import com.cydador.acc.android.data.MemberReqRequestJoinGroupArgData;
import com.cydador.acc.android.data.MemberReqResendSignUpArgData;
import com.cydador.acc.android.data.MemberReqResetPasswordArgData;
import com.cydador.acc.android.data.MemberReqSignUpArgData;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.acc.android.data.MemberReqUserConfirmArgData;
import com.cydador.acc.android.data.SignUpResultData;
import com.cydador.acc.android.data.TenantQueryBean;
import com.cydador.acc.android.data.TenantUserMapQueryBean;
import com.cydador.acc.android.data.UserQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * Blocking methods return a RestResult directly, and callback methods return a CallWrapper and
 * report through an OkHttpApiCallback. The response type is supplied per call. A Class is used for
 * plain types, and an anonymous Jackson TypeReference is used when the type is parameterised,
 * because a Class literal cannot carry generic arguments such as Page<MemberReqEbo> or
 * List<MemberReqEbo>.
 */
public class MemberReqCoreRsc extends SdtRsc<MemberReqEbo, MemberReqQueryBean> {
    /**
     * Hands the base class the record and query classes it needs for generic deserialisation and
     * request building. The Context goes to the base as well, and the resource getters below read
     * it back through the inherited context field.
     */
    public MemberReqCoreRsc(Context context) {
        super(context, MemberReqEbo.class, MemberReqQueryBean.class);
    }

    /**
     * Reads the service name from string resources and upper-cases it with Locale.US, so the
     * system code is the same whatever the device language is. With the default locale a Turkish
     * device would turn a lowercase i into a dotted capital İ and yield a different code.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
    }

    /**
     * Resolved from string resources on every call, so it follows whatever resource set the
     * Context supplies rather than a hard-coded constant.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.acc_rest_dweb_path);
    }

    /**
     * Web context path of the service, resolved from resources in the same way as the REST path
     * above.
     */
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.acc_service_dweb_context_path);
    }

    /**
     * Renders a record key as a path segment made of its reqOid followed by a slash; a record with
     * reqOid 42 becomes "42/".
     */
    @Override
    protected String pkToPath(MemberReqEbo pk) {
        // A null key gives an empty segment instead of a NullPointerException.
        if (pk == null)
            return "";

        StringBuilder sb = new StringBuilder();
        // A key whose reqOid is still null is written as 0, giving "0/". Appending the null
        // reference itself would have produced the text "null/".
        sb.append(pk.reqOid != null ? pk.reqOid:0).append('/');
        return sb.toString();
    }

    /**
     * Runs a named server operation with the query bean and decodes the reply as a single
     * MemberReqEbo rather than a page. The parsed result is handed back directly to the caller.
     */
    public RestResult<MemberReqEbo> executeForOneSync(String sessionId, String tenantId, String operation, MemberReqQueryBean queryBean, Ids ids) {
        return executeSync(sessionId, tenantId, operation, queryBean, MemberReqEbo.class, ids);
    }

    /**
     * Callback form of executeForOneSync, with the same operation and single-record decoding. The
     * outcome reaches the callback, and the returned CallWrapper stands for the issued call.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<MemberReqEbo> callback, String sessionId, String tenantId, String operation, MemberReqQueryBean queryBean, Ids ids) {
        return executeAsync(callback, sessionId, tenantId, operation, queryBean, MemberReqEbo.class, ids);
    }

    /**
     * Decodes the reply of a named operation as a Page of records. The anonymous TypeReference
     * subclass keeps Page<MemberReqEbo> available to the JSON mapper at runtime. The inner call
     * resolves to the base overload that takes a TypeReference, not back to this method, because
     * the argument lists differ.
     */
    public RestResult<Page<MemberReqEbo>> executeSync(String sessionId, String tenantId, String operation, MemberReqQueryBean queryBean, Ids ids) {
        return executeSync(sessionId, tenantId, operation, queryBean, new TypeReference<Page<MemberReqEbo>>(){}, ids);
    }

    /**
     * Paged callback counterpart of executeSync. As above, the extra TypeReference argument
     * selects the base overload, so there is no self-recursion.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<MemberReqEbo>> callback, String sessionId, String tenantId, String operation, MemberReqQueryBean queryBean, Ids ids) {
        return executeAsync(callback, sessionId, tenantId, operation, queryBean, new TypeReference<Page<MemberReqEbo>>(){}, ids);
    }

    /**
     * Sends the same request as executeSync(..., Ids) and decodes it the same way, so the two are
     * interchangeable now. They are separate bodies, though, and a change to one is not picked up
     * by the other.
     */
    public RestResult<Page<MemberReqEbo>> querySync(String sessionId, String tenantId, String operation, MemberReqQueryBean queryBean, Ids ids) {
        return executeSync(sessionId, tenantId, operation, queryBean, new TypeReference<Page<MemberReqEbo>>(){}, ids);
    }

    /**
     * Callback form of querySync, matching executeAsync argument for argument.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<MemberReqEbo>> callback, String sessionId, String tenantId, String operation, MemberReqQueryBean queryBean, Ids ids) {
        return executeAsync(callback, sessionId, tenantId, operation, queryBean, new TypeReference<Page<MemberReqEbo>>(){}, ids);
    }

    /**
     * Key-addressed action with a separate payload. The record is given to the path builder
     * together with the "confirm" action name, only argData is serialised as the PUT body, and the
     * reply is decoded as the updated record.
     */
    public RestResult<MemberReqEbo> confirmSync(String sessionId, String tenantId, MemberReqEbo pk, MemberReqConfirmArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "confirm", pk);
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * Same shape as confirmSync: the record goes to the path builder and argData becomes the body.
     */
    public RestResult<MemberReqEbo> acceptSync(String sessionId, String tenantId, MemberReqEbo pk, MemberReqAcceptArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "accept", pk);
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * Record-only action in which the same record is given to the path builder and also sent whole
     * as the PUT body. Every field the caller set on it therefore travels to the server, not just
     * reqOid.
     */
    public RestResult<MemberReqEbo> unblockSync(String sessionId, String tenantId, MemberReqEbo pk, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "unblock", pk);
        return getOkHttpClient().put(path, pk, MemberReqEbo.class, ids);
    }

    /**
     * Keyless action whose path carries only the action name. Any identifying data for the request
     * can reach the server only inside argData.
     */
    public RestResult<MemberReqEbo> acceptFacebookSync(String sessionId, String tenantId, MemberReqAcceptFacebookArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "acceptFacebook");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * Follows the record-only pattern of unblockSync under the "reject" action.
     */
    public RestResult<MemberReqEbo> rejectSync(String sessionId, String tenantId, MemberReqEbo pk, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "reject", pk);
        return getOkHttpClient().put(path, pk, MemberReqEbo.class, ids);
    }

    public RestResult<MemberReqEbo> confirmRequestSync(String sessionId, String tenantId, MemberReqEbo pk, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "confirmRequest", pk);
        return getOkHttpClient().put(path, pk, MemberReqEbo.class, ids);
    }

    /**
     * Record-only action like rejectSync and confirmRequestSync, with the reply decoded as the
     * updated record.
     */
    public RestResult<MemberReqEbo> notifyDeviceJoinGrpSync(String sessionId, String tenantId, MemberReqEbo pk, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "notifyDeviceJoinGrp", pk);
        return getOkHttpClient().put(path, pk, MemberReqEbo.class, ids);
    }

    /**
     * Keyless action, with the reply decoded as a MemberReqEbo as in most actions here.
     */
    public RestResult<MemberReqEbo> addBuddySync(String sessionId, String tenantId, MemberReqAddBuddyArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "addBuddy");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * This method and rejectByCodeSync send no record key at all, so the argument object alone
     * identifies the request they act on.
     */
    public RestResult<MemberReqEbo> acceptByCodeSync(String sessionId, String tenantId, MemberReqAcceptByCodeArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "acceptByCode");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    public RestResult<MemberReqEbo> rejectByCodeSync(String sessionId, String tenantId, MemberReqRejectByCodeArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "rejectByCode");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * Keyless sign-up call; the created or updated request record comes back as a MemberReqEbo.
     */
    public RestResult<MemberReqEbo> signUpSync(String sessionId, String tenantId, MemberReqSignUpArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "signUp");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * One of the actions whose reply is not a request record. The body is decoded as BddUserData,
     * so callers read that type from the result.
     */
    public RestResult<BddUserData> phoneDeviceVerifySync(String sessionId, String tenantId, MemberReqPhoneDeviceVerifyArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "phoneDeviceVerify");
        return getOkHttpClient().put(path, argData, BddUserData.class, ids);
    }

    public RestResult<MemberReqEbo> mobileSetupEmailSync(String sessionId, String tenantId, MemberReqMobileSetupEmailArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "mobileSetupEmail");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * Decoded as Void, so no payload is expected back, and the caller reads only the outcome held
     * in the RestResult.
     */
    public RestResult<Void> mobileConfirmEmailSync(String sessionId, String tenantId, MemberReqMobileConfirmEmailArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "mobileConfirmEmail");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * Keyless action returning the request record, unlike emailSignUpResendSync further down,
     * which expects no payload.
     */
    public RestResult<MemberReqEbo> resendSignUpSync(String sessionId, String tenantId, MemberReqResendSignUpArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "resendSignUp");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    public RestResult<MemberReqEbo> userConfirmSync(String sessionId, String tenantId, MemberReqUserConfirmArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "userConfirm");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * resetPassword and confirmPassword both use the Void reply type, like mobileConfirmEmailSync.
     */
    public RestResult<Void> resetPasswordSync(String sessionId, String tenantId, MemberReqResetPasswordArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "resetPassword");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    public RestResult<Void> confirmPasswordSync(String sessionId, String tenantId, MemberReqConfirmPasswordArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "confirmPassword");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * The reply is decoded into one InviteResultData summary instead of individual request
     * records.
     */
    public RestResult<InviteResultData> inviteMultipleSync(String sessionId, String tenantId, MemberReqInviteMultipleArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "inviteMultiple");
        return getOkHttpClient().put(path, argData, InviteResultData.class, ids);
    }

    /**
     * The reply is a map from Integer to MemberReqStateFsm. JSON object keys are always strings,
     * and the TypeReference tells the mapper to convert each key to an Integer and each value to
     * MemberReqStateFsm.
     */
    public RestResult<Map<Integer, MemberReqStateFsm>> inviteMultipleUsersSync(String sessionId, String tenantId, MemberReqInviteMultipleUsersArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "inviteMultipleUsers");
        return getOkHttpClient().put(path, argData, new TypeReference<Map<Integer, MemberReqStateFsm>>(){}, ids);
    }

    /**
     * Single-invite counterpart of the two methods above; it returns the one request record rather
     * than a summary or map.
     */
    public RestResult<MemberReqEbo> inviteSingleUserSync(String sessionId, String tenantId, MemberReqInviteSingleUserArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "inviteSingleUser");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * Mobile variant of inviteMultipleSync, with its own argument type and action name but the
     * same InviteResultData reply.
     */
    public RestResult<InviteResultData> mobileInviteMultipleSync(String sessionId, String tenantId, MemberReqMobileInviteMultipleArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "mobileInviteMultiple");
        return getOkHttpClient().put(path, argData, InviteResultData.class, ids);
    }

    /**
     * The reply maps each MemberReqStateFsm to a list of MemberReqEbo. That nested generic type
     * again needs a TypeReference to be rebuilt from JSON.
     */
    public RestResult<Map<MemberReqStateFsm, List<MemberReqEbo>>> inviteFbFriendsSync(String sessionId, String tenantId, InviteExternalData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "inviteFbFriends");
        return getOkHttpClient().put(path, argData, new TypeReference<Map<MemberReqStateFsm, List<MemberReqEbo>>>(){}, ids);
    }

    /**
     * Sends the same InviteExternalData type as inviteFbFriendsSync but decodes the reply as Void,
     * so no payload is returned.
     */
    public RestResult<Void> listFbGroupsSync(String sessionId, String tenantId, InviteExternalData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "listFbGroups");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * Keyless action; the reply is the request record.
     */
    public RestResult<MemberReqEbo> requestJoinGroupSync(String sessionId, String tenantId, MemberReqRequestJoinGroupArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "requestJoinGroup");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * expire, userCancel, forceTerminate and decryptReqCode all use the record-only pattern, with
     * the record passed to the path builder and sent as the body.
     */
    public RestResult<MemberReqEbo> expireSync(String sessionId, String tenantId, MemberReqEbo pk, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "expire", pk);
        return getOkHttpClient().put(path, pk, MemberReqEbo.class, ids);
    }

    public RestResult<MemberReqEbo> userCancelSync(String sessionId, String tenantId, MemberReqEbo pk, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "userCancel", pk);
        return getOkHttpClient().put(path, pk, MemberReqEbo.class, ids);
    }

    public RestResult<MemberReqEbo> forceTerminateSync(String sessionId, String tenantId, MemberReqEbo pk, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "forceTerminate", pk);
        return getOkHttpClient().put(path, pk, MemberReqEbo.class, ids);
    }

    /**
     * The reply is decoded as a MemberReqEbo, the same type that was sent.
     */
    public RestResult<MemberReqEbo> decryptReqCodeSync(String sessionId, String tenantId, MemberReqEbo pk, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "decryptReqCode", pk);
        return getOkHttpClient().put(path, pk, MemberReqEbo.class, ids);
    }

    /**
     * blockUser and blockTenant give the record to the path builder but send argData as the body.
     * The record itself is therefore not serialised as the body, unlike in blockRequestSync.
     */
    public RestResult<MemberReqEbo> blockUserSync(String sessionId, String tenantId, MemberReqEbo pk, MemberReqBlockUserArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "blockUser", pk);
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * Record-only block action, with the record sent as both path input and body.
     */
    public RestResult<MemberReqEbo> blockRequestSync(String sessionId, String tenantId, MemberReqEbo pk, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "blockRequest", pk);
        return getOkHttpClient().put(path, pk, MemberReqEbo.class, ids);
    }

    /**
     * Same split as blockUserSync, with the record for the path and the tenant-specific argData as
     * the body.
     */
    public RestResult<MemberReqEbo> blockTenantSync(String sessionId, String tenantId, MemberReqEbo pk, MemberReqBlockTenantArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "blockTenant", pk);
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * Keyless action decoded as Void.
     */
    public RestResult<Void> completeMobileSignUpSync(String sessionId, String tenantId, MemberReqCompleteMobileSignUpArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "completeMobileSignUp");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * cancelJoinRequest, approveJoinRequest and acceptInvitation all follow the record-only
     * pattern and return the updated record.
     */
    public RestResult<MemberReqEbo> cancelJoinRequestSync(String sessionId, String tenantId, MemberReqEbo pk, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "cancelJoinRequest", pk);
        return getOkHttpClient().put(path, pk, MemberReqEbo.class, ids);
    }

    public RestResult<MemberReqEbo> approveJoinRequestSync(String sessionId, String tenantId, MemberReqEbo pk, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "approveJoinRequest", pk);
        return getOkHttpClient().put(path, pk, MemberReqEbo.class, ids);
    }

    public RestResult<MemberReqEbo> acceptInvitationSync(String sessionId, String tenantId, MemberReqEbo pk, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "acceptInvitation", pk);
        return getOkHttpClient().put(path, pk, MemberReqEbo.class, ids);
    }

    /**
     * Although it reads a request, this goes out as a PUT with argData as the body, as every
     * action in this class does. The reply is one MemberReqEbo.
     */
    public RestResult<MemberReqEbo> getJoinGroupReqSync(String sessionId, String tenantId, MemberReqGetJoinGroupReqArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "getJoinGroupReq");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * Same lookup shape as getJoinGroupReqSync with its own argument type and action name.
     */
    public RestResult<MemberReqEbo> getProcessingInviteReqSync(String sessionId, String tenantId, MemberReqGetProcessingInviteReqArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "getProcessingInviteReq");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * Passes null as the body argument, so no argument object is serialised. The reply is decoded
     * as a single Integer.
     */
    public RestResult<Integer> countMyProcReqSync(String sessionId, String tenantId, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "countMyProcReq");
        return getOkHttpClient().put(path, null, Integer.class, ids);
    }

    /**
     * Same null-body PUT as countMyProcReqSync, but the reply is decoded as a List of records
     * through a TypeReference.
     */
    public RestResult<List<MemberReqEbo>> listMyProcReqSync(String sessionId, String tenantId, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "listMyProcReq");
        return getOkHttpClient().put(path, null, new TypeReference<List<MemberReqEbo>>(){}, ids);
    }

    /**
     * Keyless action decoded as Void.
     */
    public RestResult<Void> phoneSetupPwdSync(String sessionId, String tenantId, MemberReqPhoneSetupPwdArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "phoneSetupPwd");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * Keyless action decoded as Void; compare resendSignUpSync, which returns the request record.
     */
    public RestResult<Void> emailSignUpResendSync(String sessionId, String tenantId, MemberReqEmailSignUpResendArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "emailSignUpResend");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * Keyless action returning the request record.
     */
    public RestResult<MemberReqEbo> emailVerifySync(String sessionId, String tenantId, MemberReqEmailVerifyArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "emailVerify");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * bindConfirmPhone and linkConfirm are keyless actions that both return the request record.
     */
    public RestResult<MemberReqEbo> bindConfirmPhoneSync(String sessionId, String tenantId, MemberReqBindConfirmPhoneArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "bindConfirmPhone");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    public RestResult<MemberReqEbo> linkConfirmSync(String sessionId, String tenantId, MemberReqLinkConfirmArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "linkConfirm");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * forgotPwdVrf and forgotPwdChgPwd are keyless and both decode Void.
     */
    public RestResult<Void> forgotPwdVrfSync(String sessionId, String tenantId, MemberReqForgotPwdVrfArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "forgotPwdVrf");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    public RestResult<Void> forgotPwdChgPwdSync(String sessionId, String tenantId, MemberReqForgotPwdChgPwdArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "forgotPwdChgPwd");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * emailSignUp2 and phoneSignUp2 decode a SignUpResultData, whereas signUpSync returns the
     * request record.
     */
    public RestResult<SignUpResultData> emailSignUp2Sync(String sessionId, String tenantId, MemberReqEmailSignUp2ArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "emailSignUp2");
        return getOkHttpClient().put(path, argData, SignUpResultData.class, ids);
    }

    public RestResult<SignUpResultData> phoneSignUp2Sync(String sessionId, String tenantId, MemberReqPhoneSignUp2ArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "phoneSignUp2");
        return getOkHttpClient().put(path, argData, SignUpResultData.class, ids);
    }

    /**
     * Keyless action decoded as Void, like phoneSetupPwdSync but with its own argument type and
     * action name.
     */
    public RestResult<Void> phoneSetupPwd2Sync(String sessionId, String tenantId, MemberReqPhoneSetupPwd2ArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "phoneSetupPwd2");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * Keyless lookup returning one request record.
     */
    public RestResult<MemberReqEbo> getUserSignUpReqSync(String sessionId, String tenantId, MemberReqGetUserSignUpReqArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "getUserSignUpReq");
        return getOkHttpClient().put(path, argData, MemberReqEbo.class, ids);
    }

    /**
     * Fetches label-value pairs for the "maps" relation through the base foreign-key list helper,
     * filtered by a TenantUserMapQueryBean and ordered by sortType. Each entry pairs a String
     * label with an Integer value, and any exception from the helper propagates through the throws
     * clause.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> getMapList(String sessionId, String tenantId, TenantUserMapQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(sessionId, tenantId, "maps", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>(){}, ids);
    }

    /**
     * Builds a suggestion path from the relation name, sort order and label keyword, then issues a
     * GET. Unlike the list getter, it takes no query bean and declares no checked exception.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestMapList(String sessionId, String tenantId, SortTypeEnum sortType, String labelKeyword, Ids ids) {
        String queryStr = makeSuggestPath(sessionId, tenantId, "maps", sortType, labelKeyword);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(queryStr, typeRef, ids);
    }

    /**
     * Same list pattern for the "inviters" relation, filtered by a UserQueryBean.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> getInviterList(String sessionId, String tenantId, UserQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(sessionId, tenantId, "inviters", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>(){}, ids);
    }

    /**
     * GET-based suggestions for "inviters", using the same relation name as getInviterList.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestInviterList(String sessionId, String tenantId, SortTypeEnum sortType, String labelKeyword, Ids ids) {
        String queryStr = makeSuggestPath(sessionId, tenantId, "inviters", sortType, labelKeyword);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(queryStr, typeRef, ids);
    }

    /**
     * List for "inviterMaps", filtered by a TenantUserMapQueryBean like getMapList.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> getInviterMapList(String sessionId, String tenantId, TenantUserMapQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(sessionId, tenantId, "inviterMaps", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>(){}, ids);
    }

    /**
     * GET-based suggestions for "inviterMaps".
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestInviterMapList(String sessionId, String tenantId, SortTypeEnum sortType, String labelKeyword, Ids ids) {
        String queryStr = makeSuggestPath(sessionId, tenantId, "inviterMaps", sortType, labelKeyword);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(queryStr, typeRef, ids);
    }

    /**
     * List for "invitees", filtered by a UserQueryBean like getInviterList.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> getInviteeList(String sessionId, String tenantId, UserQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(sessionId, tenantId, "invitees", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>(){}, ids);
    }

    /**
     * GET-based suggestions for "invitees".
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestInviteeList(String sessionId, String tenantId, SortTypeEnum sortType, String labelKeyword, Ids ids) {
        String queryStr = makeSuggestPath(sessionId, tenantId, "invitees", sortType, labelKeyword);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(queryStr, typeRef, ids);
    }

    /**
     * List for "inviteReqs", filtered by this resource's own MemberReqQueryBean type.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> getInviteReqList(String sessionId, String tenantId, MemberReqQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(sessionId, tenantId, "inviteReqs", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>(){}, ids);
    }

    /**
     * GET-based suggestions for "inviteReqs".
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestInviteReqList(String sessionId, String tenantId, SortTypeEnum sortType, String labelKeyword, Ids ids) {
        String queryStr = makeSuggestPath(sessionId, tenantId, "inviteReqs", sortType, labelKeyword);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(queryStr, typeRef, ids);
    }

    /**
     * List for "tenants", filtered by a TenantQueryBean.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> getTenantList(String sessionId, String tenantId, TenantQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(sessionId, tenantId, "tenants", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>(){}, ids);
    }

    /**
     * GET-based suggestions for "tenants", using the same relation name as getTenantList. A new
     * TypeReference is created on each call, as in every other lookup here.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestTenantList(String sessionId, String tenantId, SortTypeEnum sortType, String labelKeyword, Ids ids) {
        String queryStr = makeSuggestPath(sessionId, tenantId, "tenants", sortType, labelKeyword);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(queryStr, typeRef, ids);
    }

}
