/*
 * Wraps a set of REST operations under one function code as pairs of client calls. For each
 * operation, the Async method passes a callback, the path, an optional request body, a response
 * type and the caller's Ids to the HTTP client's postFG, putFG or getFG, and returns the
 * CallWrapper. The matching Sync method sends the same request through post, put or get and
 * returns the RestResult directly. Every path is built by the inherited makeRestApiPath from
 * ADOPTED_FUNC_CODE and a fixed operation name, and nothing is stored between calls. The
 * operations cover sign-up and verification, several login routes, user and configuration reads,
 * feedback, invite lookups, tracking, notifications and device registration.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.DeviceInfoData;
import com.belvalia.bdc.android.data.RegRespData;
import com.belvalia.bdd.api.android.data.AllRecommendedLinkData;
import com.belvalia.bdd.api.android.data.ChatConfigData;
import com.belvalia.bdd.api.android.data.ClientInfoData;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainInviteData;
import com.belvalia.bdd.api.android.data.FederalUserData;
import com.belvalia.bdd.api.android.data.GetFaceDevInfoByUrlArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqConfirmReferralArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetDomainByInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetInviteInfoByLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetNotifyDataByUrlArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetTenantByInviteCodeArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetTenantByInviteLinkArgData;
import com.belvalia.bdd.api.android.data.NotificationTestNotificationArgData;
import com.belvalia.bdd.api.android.data.RegisterDeviceArgData;
import com.belvalia.bdd.api.android.data.ReqHeaderInfoData;
import com.belvalia.bdd.api.android.data.SetupProfileData;
import com.belvalia.bdd.api.android.data.SizeCfgEbo;
import com.belvalia.bdd.api.android.data.UserAppleLoginArgData;
import com.belvalia.bdd.api.android.data.UserBindConfirmPhoneArgData;
import com.belvalia.bdd.api.android.data.UserBrandChangeChatConfigArgData;
import com.belvalia.bdd.api.android.data.UserChangePwdArgData;
import com.belvalia.bdd.api.android.data.UserConfirmFeedbackArgData;
import com.belvalia.bdd.api.android.data.UserEmailSignUp2ArgData;
import com.belvalia.bdd.api.android.data.UserEmailSignUpResendArgData;
import com.belvalia.bdd.api.android.data.UserEmailVerify2ArgData;
import com.belvalia.bdd.api.android.data.UserExtUpdateDeviceTokenArgData;
import com.belvalia.bdd.api.android.data.UserExtUpdateVoipTokenArgData;
import com.belvalia.bdd.api.android.data.UserFacebookLoginArgData;
import com.belvalia.bdd.api.android.data.UserGetFeedbackDetailArgData;
import com.belvalia.bdd.api.android.data.UserGoogleLoginArgData;
import com.belvalia.bdd.api.android.data.UserLoginData;
import com.belvalia.bdd.api.android.data.UserMemberLoginArgData;
import com.belvalia.bdd.api.android.data.UserPhoneSetupPwd2ArgData;
import com.belvalia.bdd.api.android.data.UserPhoneSignUp2ArgData;
import com.belvalia.bdd.api.android.data.UserPhoneVerify2ArgData;
import com.belvalia.bdd.api.android.data.UserSignupLoginArgData;
import com.belvalia.bdd.api.android.data.UserTrackActionArgData;
import com.belvalia.bdd.api.android.data.UserUserReportArgData;
import com.belvalia.bdd.api.android.data.UserWeixinLoginArgData;
import com.belvalia.ccn.android.data.FaceDeviceCfgData;
import com.cydador.acc.android.data.BddUserData;
import com.cydador.acc.android.data.ICESystemData;
import com.cydador.acc.android.data.IMSystemData;
import com.cydador.acc.android.data.LoginInfoData;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.SignUpResultData;
import com.cydador.acc.android.data.UserMapStatusData;
import com.ralvovo.ama.data.Feedback;
import com.ralvovo.ama.data.FeedbackData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * Depends on UserRsc for makeRestApiPath and getOkHttpClient, which every method here calls. The
 * class declares no instance fields, so calls do not affect one another, and any required order
 * between operations (for example, sign-up before verify) is up to the caller.
 */
public class BDD771MCoreRsc extends UserRsc {

/**
 * Page identifier kept as a protected constant so subclasses and classes in the package can refer
 * to it by name.
 */
protected static final String PAGE_ID_Custom771M1 = "Custom771M1";

/**
 * FUNC_CODE and ADOPTED_FUNC_CODE hold the same string. Only ADOPTED_FUNC_CODE goes into the
 * request paths below, so changing FUNC_CODE alone leaves every path unchanged.
 */
public static final String FUNC_CODE = "BDD771M";
public static final String ADOPTED_FUNC_CODE = "BDD771M";
/**
 * The Context goes straight to the UserRsc constructor; this class keeps no reference of its own.
 */
public BDD771MCoreRsc(Context context) {
    super(context);
}
/**
 * Posts a null body, so pIds and the path are the only request inputs. The trailing braces create
 * an anonymous TypeReference subclass, the usual Jackson way of keeping a generic type at runtime.
 * Here the type is Void, so the callback is typed to carry no decoded payload.
 */
public CallWrapper terminateSelfAsync(final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "terminateSelf");
    return getOkHttpClient().postFG(callback, URI, null, new TypeReference<Void>(){}, pIds);
}
/**
 * Uses the same path and null body as terminateSelfAsync, but passes Object.class instead of a
 * Void TypeReference. Every body-less Sync method in this class follows that pattern, so its
 * return type is RestResult<Object> rather than a Void result.
 */
public RestResult<Object> terminateSelfSync(final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "terminateSelf");
    return getOkHttpClient().post(URI, null, Object.class, pIds);
}
/**
 * pData is the body argument of postFG. Both the Async and Sync methods build "changePwd"
 * separately, so renaming the operation means editing both.
 */
public CallWrapper changePwdAsync(final UserChangePwdArgData pData, final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "changePwd");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<Void>(){}, pIds);
}
/**
 * Same POST as changePwdAsync, but the outcome comes back as the return value rather than through
 * the callback.
 */
public RestResult<Object> changePwdSync(final UserChangePwdArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "changePwd");
    return getOkHttpClient().post(URI, pData, Object.class, pIds);
}
/**
 * The operation name contains a slash, so "emailSignUp/resend" reaches makeRestApiPath as a single
 * name string. The Sync method below repeats the exact string, and the two must stay identical.
 */
public CallWrapper emailSignUpResendAsync(final UserEmailSignUpResendArgData pData, final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "emailSignUp/resend");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<Void>(){}, pIds);
}
public RestResult<Object> emailSignUpResendSync(final UserEmailSignUpResendArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "emailSignUp/resend");
    return getOkHttpClient().post(URI, pData, Object.class, pIds);
}
/**
 * Unlike resend, this sign-up decodes a SignUpResultData. The Sync variant builds the same
 * TypeReference, so both methods expect the same response shape from the server.
 */
public CallWrapper emailSignUp2Async(final UserEmailSignUp2ArgData pData, final Ids pIds, final OkHttpApiCallback<SignUpResultData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "emailSignUp2");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<SignUpResultData>(){}, pIds);
}
public RestResult<SignUpResultData> emailSignUp2Sync(final UserEmailSignUp2ArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "emailSignUp2");
    return getOkHttpClient().post(URI, pData, new TypeReference<SignUpResultData>(){}, pIds);
}
/**
 * Email verification goes through putFG rather than postFG and decodes a BddUserData. That is the
 * same result type as setupProfile and the BddUserData login routes, so callers can handle all of
 * these responses the same way.
 */
public CallWrapper emailVerify2Async(final UserEmailVerify2ArgData pData, final Ids pIds, final OkHttpApiCallback<BddUserData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "emailVerify2");
    return getOkHttpClient().putFG(callback, URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
public RestResult<BddUserData> emailVerify2Sync(final UserEmailVerify2ArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "emailVerify2");
    return getOkHttpClient().put(URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
/**
 * Phone counterpart of emailSignUp2Async: it also uses POST and decodes SignUpResultData, and only
 * the argument type and operation name differ.
 */
public CallWrapper phoneSignUp2Async(final UserPhoneSignUp2ArgData pData, final Ids pIds, final OkHttpApiCallback<SignUpResultData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "phoneSignUp2");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<SignUpResultData>(){}, pIds);
}
public RestResult<SignUpResultData> phoneSignUp2Sync(final UserPhoneSignUp2ArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "phoneSignUp2");
    return getOkHttpClient().post(URI, pData, new TypeReference<SignUpResultData>(){}, pIds);
}
/**
 * Phone counterpart of emailVerify2Async, using PUT and a BddUserData response.
 */
public CallWrapper phoneVerify2Async(final UserPhoneVerify2ArgData pData, final Ids pIds, final OkHttpApiCallback<BddUserData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "phoneVerify2");
    return getOkHttpClient().putFG(callback, URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
public RestResult<BddUserData> phoneVerify2Sync(final UserPhoneVerify2ArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "phoneVerify2");
    return getOkHttpClient().put(URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
/**
 * Sets a password after phone sign-up with PUT and no decoded response. Success or failure reaches
 * the caller only through the callback's outcome, not through returned user data.
 */
public CallWrapper phoneSetupPwd2Async(final UserPhoneSetupPwd2ArgData pData, final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "phoneSetupPwd2");
    return getOkHttpClient().putFG(callback, URI, pData, new TypeReference<Void>(){}, pIds);
}
public RestResult<Object> phoneSetupPwd2Sync(final UserPhoneSetupPwd2ArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "phoneSetupPwd2");
    return getOkHttpClient().put(URI, pData, Object.class, pIds);
}
/**
 * Sends SetupProfileData with POST and receives the updated BddUserData, so callers get the user
 * record back without a separate getUserData call.
 */
public CallWrapper setupProfileAsync(final SetupProfileData pData, final Ids pIds, final OkHttpApiCallback<BddUserData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "setupProfile");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
public RestResult<BddUserData> setupProfileSync(final SetupProfileData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "setupProfile");
    return getOkHttpClient().post(URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
/**
 * POSTs the phone binding confirmation. The response is typed Void here and Object in the Sync
 * variant, so no payload is expected.
 */
public CallWrapper bindConfirmPhoneAsync(final UserBindConfirmPhoneArgData pData, final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "bindConfirmPhone");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<Void>(){}, pIds);
}
public RestResult<Object> bindConfirmPhoneSync(final UserBindConfirmPhoneArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "bindConfirmPhone");
    return getOkHttpClient().post(URI, pData, Object.class, pIds);
}
/**
 * Each login route that decodes BddUserData (this one, signupLogin, facebookLogin, googleLogin,
 * weixinLogin and appleLogin) uses POST with its own argument type. They differ only in the
 * operation name and pData type.
 */
public CallWrapper memberLoginAsync(final UserMemberLoginArgData pData, final Ids pIds, final OkHttpApiCallback<BddUserData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "memberLogin");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
public RestResult<BddUserData> memberLoginSync(final UserMemberLoginArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "memberLogin");
    return getOkHttpClient().post(URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
/**
 * Same request shape as memberLogin: pData is POSTed and a BddUserData is decoded.
 */
public CallWrapper signupLoginAsync(final UserSignupLoginArgData pData, final Ids pIds, final OkHttpApiCallback<BddUserData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "signupLogin");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
public RestResult<BddUserData> signupLoginSync(final UserSignupLoginArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "signupLogin");
    return getOkHttpClient().post(URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
/**
 * getFG takes no body argument, so a GET here sends only the path and pIds. Note that the GET
 * helpers take the callback first, then the path, the type and the ids, with no body slot between
 * them.
 */
public CallWrapper getUserDataAsync(final Ids pIds, final OkHttpApiCallback<BddUserData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getUserData");
    return getOkHttpClient().getFG(callback, URI, new TypeReference<BddUserData>(){}, pIds);
}
/**
 * Blocking read of the same user record as getUserDataAsync, returned as RestResult<BddUserData>.
 */
public RestResult<BddUserData> getUserDataSync(final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getUserData");
    return getOkHttpClient().get(URI, new TypeReference<BddUserData>(){}, pIds);
}
/**
 * Updates the device token with PUT. The Void response means the caller learns only whether the
 * request succeeded.
 */
public CallWrapper updateDeviceTokenAsync(final UserExtUpdateDeviceTokenArgData pData, final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "updateDeviceToken");
    return getOkHttpClient().putFG(callback, URI, pData, new TypeReference<Void>(){}, pIds);
}
public RestResult<Object> updateDeviceTokenSync(final UserExtUpdateDeviceTokenArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "updateDeviceToken");
    return getOkHttpClient().put(URI, pData, Object.class, pIds);
}
/**
 * Same PUT pattern as updateDeviceToken, on a separate operation name with its own argument type.
 */
public CallWrapper updateVoipTokenAsync(final UserExtUpdateVoipTokenArgData pData, final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "updateVoipToken");
    return getOkHttpClient().putFG(callback, URI, pData, new TypeReference<Void>(){}, pIds);
}
public RestResult<Object> updateVoipTokenSync(final UserExtUpdateVoipTokenArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "updateVoipToken");
    return getOkHttpClient().put(URI, pData, Object.class, pIds);
}
/**
 * Facebook-specific login carrying UserFacebookLoginArgData. It is a separate operation from
 * fbLogin below, which takes FederalUserData and decodes UserLoginData instead of BddUserData.
 */
public CallWrapper facebookLoginAsync(final UserFacebookLoginArgData pData, final Ids pIds, final OkHttpApiCallback<BddUserData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "facebookLogin");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
public RestResult<BddUserData> facebookLoginSync(final UserFacebookLoginArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "facebookLogin");
    return getOkHttpClient().post(URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
/**
 * Google login with its own argument type. Like facebookLogin, it has a counterpart, gpLogin, that
 * returns a different result type.
 */
public CallWrapper googleLoginAsync(final UserGoogleLoginArgData pData, final Ids pIds, final OkHttpApiCallback<BddUserData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "googleLogin");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
public RestResult<BddUserData> googleLoginSync(final UserGoogleLoginArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "googleLogin");
    return getOkHttpClient().post(URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
/**
 * Login over POST that decodes BddUserData, following the same pattern as the other provider
 * logins above.
 */
public CallWrapper weixinLoginAsync(final UserWeixinLoginArgData pData, final Ids pIds, final OkHttpApiCallback<BddUserData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "weixinLogin");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
public RestResult<BddUserData> weixinLoginSync(final UserWeixinLoginArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "weixinLogin");
    return getOkHttpClient().post(URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
/**
 * Last of the provider logins that return BddUserData. The request shape matches facebookLogin and
 * googleLogin.
 */
public CallWrapper appleLoginAsync(final UserAppleLoginArgData pData, final Ids pIds, final OkHttpApiCallback<BddUserData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "appleLogin");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
public RestResult<BddUserData> appleLoginSync(final UserAppleLoginArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "appleLogin");
    return getOkHttpClient().post(URI, pData, new TypeReference<BddUserData>(){}, pIds);
}
/**
 * The response is decoded as a Map of String to String. A nested generic type like this can only
 * be expressed through the anonymous TypeReference subclass, not a plain class literal.
 */
public CallWrapper getSysConfigAsync(final Ids pIds, final OkHttpApiCallback<Map<String, String>> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getSysConfig");
    return getOkHttpClient().getFG(callback, URI, new TypeReference<Map<String, String>>(){}, pIds);
}
public RestResult<Map<String, String>> getSysConfigSync(final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getSysConfig");
    return getOkHttpClient().get(URI, new TypeReference<Map<String, String>>(){}, pIds);
}
/**
 * GET returning a SizeCfgEbo, with pIds as the only caller-supplied input.
 */
public CallWrapper getSizeConfigAsync(final Ids pIds, final OkHttpApiCallback<SizeCfgEbo> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getSizeConfig");
    return getOkHttpClient().getFG(callback, URI, new TypeReference<SizeCfgEbo>(){}, pIds);
}
public RestResult<SizeCfgEbo> getSizeConfigSync(final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getSizeConfig");
    return getOkHttpClient().get(URI, new TypeReference<SizeCfgEbo>(){}, pIds);
}
/**
 * GET returning an AllRecommendedLinkData, with the same request shape as the other config reads.
 */
public CallWrapper getAllRecommendedLinkAsync(final Ids pIds, final OkHttpApiCallback<AllRecommendedLinkData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getAllRecommendedLink");
    return getOkHttpClient().getFG(callback, URI, new TypeReference<AllRecommendedLinkData>(){}, pIds);
}
public RestResult<AllRecommendedLinkData> getAllRecommendedLinkSync(final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getAllRecommendedLink");
    return getOkHttpClient().get(URI, new TypeReference<AllRecommendedLinkData>(){}, pIds);
}
/**
 * Sends feedback with PUT, and the response is a SkyObjWrapper holding a String. The Sync method
 * must build the same wrapped generic type, or its RestResult would decode differently.
 */
public CallWrapper feedbackAsync(final FeedbackData pData, final Ids pIds, final OkHttpApiCallback<SkyObjWrapper<String>> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "feedback");
    return getOkHttpClient().putFG(callback, URI, pData, new TypeReference<SkyObjWrapper<String>>(){}, pIds);
}
public RestResult<SkyObjWrapper<String>> feedbackSync(final FeedbackData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "feedback");
    return getOkHttpClient().put(URI, pData, new TypeReference<SkyObjWrapper<String>>(){}, pIds);
}
/**
 * Decodes a List of Feedback. An empty list is a valid result, separate from a failed request,
 * which is reported through the callback.
 */
public CallWrapper listUserFeedbackAsync(final Ids pIds, final OkHttpApiCallback<List<Feedback>> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "listUserFeedback");
    return getOkHttpClient().getFG(callback, URI, new TypeReference<List<Feedback>>(){}, pIds);
}
public RestResult<List<Feedback>> listUserFeedbackSync(final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "listUserFeedback");
    return getOkHttpClient().get(URI, new TypeReference<List<Feedback>>(){}, pIds);
}
/**
 * This read goes through putFG rather than getFG because the GET helpers here accept no body,
 * while the lookup argument must travel as pData. The decoded result is a single Feedback.
 */
public CallWrapper getFeedbackDetailAsync(final UserGetFeedbackDetailArgData pData, final Ids pIds, final OkHttpApiCallback<Feedback> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getFeedbackDetail");
    return getOkHttpClient().putFG(callback, URI, pData, new TypeReference<Feedback>(){}, pIds);
}
public RestResult<Feedback> getFeedbackDetailSync(final UserGetFeedbackDetailArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getFeedbackDetail");
    return getOkHttpClient().put(URI, pData, new TypeReference<Feedback>(){}, pIds);
}
/**
 * Confirms a feedback item with POST and no decoded response.
 */
public CallWrapper confirmFeedbackAsync(final UserConfirmFeedbackArgData pData, final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "confirmFeedback");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<Void>(){}, pIds);
}
public RestResult<Object> confirmFeedbackSync(final UserConfirmFeedbackArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "confirmFeedback");
    return getOkHttpClient().post(URI, pData, Object.class, pIds);
}
/**
 * GET decoding a ClientInfoData, with no request body.
 */
public CallWrapper getCountryAsync(final Ids pIds, final OkHttpApiCallback<ClientInfoData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getCountry");
    return getOkHttpClient().getFG(callback, URI, new TypeReference<ClientInfoData>(){}, pIds);
}
public RestResult<ClientInfoData> getCountrySync(final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getCountry");
    return getOkHttpClient().get(URI, new TypeReference<ClientInfoData>(){}, pIds);
}
/**
 * GET decoding a ReqHeaderInfoData, with the same shape as getCountry.
 */
public CallWrapper getReqHeaderAsync(final Ids pIds, final OkHttpApiCallback<ReqHeaderInfoData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getReqHeader");
    return getOkHttpClient().getFG(callback, URI, new TypeReference<ReqHeaderInfoData>(){}, pIds);
}
public RestResult<ReqHeaderInfoData> getReqHeaderSync(final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getReqHeader");
    return getOkHttpClient().get(URI, new TypeReference<ReqHeaderInfoData>(){}, pIds);
}
/**
 * GET decoding an IMSystemData.
 */
public CallWrapper getIMSystemDataAsync(final Ids pIds, final OkHttpApiCallback<IMSystemData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getIMSystemData");
    return getOkHttpClient().getFG(callback, URI, new TypeReference<IMSystemData>(){}, pIds);
}
public RestResult<IMSystemData> getIMSystemDataSync(final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getIMSystemData");
    return getOkHttpClient().get(URI, new TypeReference<IMSystemData>(){}, pIds);
}
/**
 * GET decoding an ICESystemData. The operation string spells the name as "getIceSystemData", and
 * that exact spelling is what goes into the path.
 */
public CallWrapper getIceSystemDataAsync(final Ids pIds, final OkHttpApiCallback<ICESystemData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getIceSystemData");
    return getOkHttpClient().getFG(callback, URI, new TypeReference<ICESystemData>(){}, pIds);
}
public RestResult<ICESystemData> getIceSystemDataSync(final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getIceSystemData");
    return getOkHttpClient().get(URI, new TypeReference<ICESystemData>(){}, pIds);
}
/**
 * Invite lookups from here through getNotifyDataByUrl use POST so their argument can be sent as a
 * body. Each one decodes a different type: this one returns UserMapStatusData.
 */
public CallWrapper getTenantByInviteCodeAsync(final InviteCodeReqGetTenantByInviteCodeArgData pData, final Ids pIds, final OkHttpApiCallback<UserMapStatusData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getTenantByInviteCode");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<UserMapStatusData>(){}, pIds);
}
public RestResult<UserMapStatusData> getTenantByInviteCodeSync(final InviteCodeReqGetTenantByInviteCodeArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getTenantByInviteCode");
    return getOkHttpClient().post(URI, pData, new TypeReference<UserMapStatusData>(){}, pIds);
}
/**
 * Same POST lookup shape as getTenantByInviteCode, but keyed by a link argument and decoding
 * MobDispGroupData.
 */
public CallWrapper getTenantByInviteLinkAsync(final InviteCodeReqGetTenantByInviteLinkArgData pData, final Ids pIds, final OkHttpApiCallback<MobDispGroupData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getTenantByInviteLink");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<MobDispGroupData>(){}, pIds);
}
public RestResult<MobDispGroupData> getTenantByInviteLinkSync(final InviteCodeReqGetTenantByInviteLinkArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getTenantByInviteLink");
    return getOkHttpClient().post(URI, pData, new TypeReference<MobDispGroupData>(){}, pIds);
}
/**
 * POST lookup that decodes a DomainEbo from the invite link argument.
 */
public CallWrapper getDomainByInviteLinkAsync(final InviteCodeReqGetDomainByInviteLinkArgData pData, final Ids pIds, final OkHttpApiCallback<DomainEbo> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getDomainByInviteLink");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<DomainEbo>(){}, pIds);
}
public RestResult<DomainEbo> getDomainByInviteLinkSync(final InviteCodeReqGetDomainByInviteLinkArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getDomainByInviteLink");
    return getOkHttpClient().post(URI, pData, new TypeReference<DomainEbo>(){}, pIds);
}
/**
 * POST lookup that decodes a DomainInviteData, a different result type from getDomainByInviteLink
 * even though both take an invite link argument.
 */
public CallWrapper getInviteInfoByLinkAsync(final InviteCodeReqGetInviteInfoByLinkArgData pData, final Ids pIds, final OkHttpApiCallback<DomainInviteData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getInviteInfoByLink");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<DomainInviteData>(){}, pIds);
}
public RestResult<DomainInviteData> getInviteInfoByLinkSync(final InviteCodeReqGetInviteInfoByLinkArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getInviteInfoByLink");
    return getOkHttpClient().post(URI, pData, new TypeReference<DomainInviteData>(){}, pIds);
}
/**
 * POST lookup that decodes NotifyData.
 */
public CallWrapper getNotifyDataByUrlAsync(final InviteCodeReqGetNotifyDataByUrlArgData pData, final Ids pIds, final OkHttpApiCallback<NotifyData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getNotifyDataByUrl");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<NotifyData>(){}, pIds);
}
public RestResult<NotifyData> getNotifyDataByUrlSync(final InviteCodeReqGetNotifyDataByUrlArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getNotifyDataByUrl");
    return getOkHttpClient().post(URI, pData, new TypeReference<NotifyData>(){}, pIds);
}
/**
 * Unlike the invite lookups above, confirming a referral uses PUT and returns no payload.
 */
public CallWrapper confirmReferralAsync(final InviteCodeReqConfirmReferralArgData pData, final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "confirmReferral");
    return getOkHttpClient().putFG(callback, URI, pData, new TypeReference<Void>(){}, pIds);
}
public RestResult<Object> confirmReferralSync(final InviteCodeReqConfirmReferralArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "confirmReferral");
    return getOkHttpClient().put(URI, pData, Object.class, pIds);
}
/**
 * Records an action with PUT and no decoded response.
 */
public CallWrapper trackActionAsync(final UserTrackActionArgData pData, final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "trackAction");
    return getOkHttpClient().putFG(callback, URI, pData, new TypeReference<Void>(){}, pIds);
}
public RestResult<Object> trackActionSync(final UserTrackActionArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "trackAction");
    return getOkHttpClient().put(URI, pData, Object.class, pIds);
}
/**
 * Submits a user report with PUT, following the same no-payload pattern as trackAction.
 */
public CallWrapper userReportAsync(final UserUserReportArgData pData, final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "userReport");
    return getOkHttpClient().putFG(callback, URI, pData, new TypeReference<Void>(){}, pIds);
}
public RestResult<Object> userReportSync(final UserUserReportArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "userReport");
    return getOkHttpClient().put(URI, pData, Object.class, pIds);
}
/**
 * Triggers a test notification with PUT and expects no payload back.
 */
public CallWrapper testNotificationAsync(final NotificationTestNotificationArgData pData, final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "testNotification");
    return getOkHttpClient().putFG(callback, URI, pData, new TypeReference<Void>(){}, pIds);
}
public RestResult<Object> testNotificationSync(final NotificationTestNotificationArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "testNotification");
    return getOkHttpClient().put(URI, pData, Object.class, pIds);
}
/**
 * GET decoding the ChatConfigData that changeChatConfig updates.
 */
public CallWrapper getChatConfigAsync(final Ids pIds, final OkHttpApiCallback<ChatConfigData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getChatConfig");
    return getOkHttpClient().getFG(callback, URI, new TypeReference<ChatConfigData>(){}, pIds);
}
public RestResult<ChatConfigData> getChatConfigSync(final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getChatConfig");
    return getOkHttpClient().get(URI, new TypeReference<ChatConfigData>(){}, pIds);
}
/**
 * Changes chat settings with PUT and no returned data. To see the new settings, a caller has to
 * call getChatConfig again.
 */
public CallWrapper changeChatConfigAsync(final UserBrandChangeChatConfigArgData pData, final Ids pIds, final OkHttpApiCallback<Void> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "changeChatConfig");
    return getOkHttpClient().putFG(callback, URI, pData, new TypeReference<Void>(){}, pIds);
}
public RestResult<Object> changeChatConfigSync(final UserBrandChangeChatConfigArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "changeChatConfig");
    return getOkHttpClient().put(URI, pData, Object.class, pIds);
}
/**
 * This login takes LoginInfoData and decodes UserLoginData, not the BddUserData returned by
 * memberLogin and the provider logins above. Callers need to handle the two result types
 * separately.
 */
public CallWrapper userLoginAsync(final LoginInfoData pData, final Ids pIds, final OkHttpApiCallback<UserLoginData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "userLogin");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<UserLoginData>(){}, pIds);
}
public RestResult<UserLoginData> userLoginSync(final LoginInfoData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "userLogin");
    return getOkHttpClient().post(URI, pData, new TypeReference<UserLoginData>(){}, pIds);
}
/**
 * fbLogin and gpLogin both take FederalUserData and decode UserLoginData, so the argument type
 * does not tell them apart. Only the operation name passed to makeRestApiPath selects the
 * endpoint.
 */
public CallWrapper fbLoginAsync(final FederalUserData pData, final Ids pIds, final OkHttpApiCallback<UserLoginData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "fbLogin");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<UserLoginData>(){}, pIds);
}
public RestResult<UserLoginData> fbLoginSync(final FederalUserData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "fbLogin");
    return getOkHttpClient().post(URI, pData, new TypeReference<UserLoginData>(){}, pIds);
}
/**
 * Same request and response types as fbLogin. A wrong operation string here would send the same
 * data to a different endpoint without any compile-time error.
 */
public CallWrapper gpLoginAsync(final FederalUserData pData, final Ids pIds, final OkHttpApiCallback<UserLoginData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "gpLogin");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<UserLoginData>(){}, pIds);
}
public RestResult<UserLoginData> gpLoginSync(final FederalUserData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "gpLogin");
    return getOkHttpClient().post(URI, pData, new TypeReference<UserLoginData>(){}, pIds);
}
/**
 * registrationCheck and activateDevice both POST a DeviceInfoData and decode a RegRespData. Only
 * the operation name distinguishes the two calls.
 */
public CallWrapper registrationCheckAsync(final DeviceInfoData pData, final Ids pIds, final OkHttpApiCallback<RegRespData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "registrationCheck");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<RegRespData>(){}, pIds);
}
public RestResult<RegRespData> registrationCheckSync(final DeviceInfoData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "registrationCheck");
    return getOkHttpClient().post(URI, pData, new TypeReference<RegRespData>(){}, pIds);
}
/**
 * Registers a device with POST and receives a FaceDeviceCfgData configuration instead of a
 * RegRespData.
 */
public CallWrapper registerDeviceAsync(final RegisterDeviceArgData pData, final Ids pIds, final OkHttpApiCallback<FaceDeviceCfgData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "registerDevice");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<FaceDeviceCfgData>(){}, pIds);
}
public RestResult<FaceDeviceCfgData> registerDeviceSync(final RegisterDeviceArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "registerDevice");
    return getOkHttpClient().post(URI, pData, new TypeReference<FaceDeviceCfgData>(){}, pIds);
}
/**
 * Same request and response types as registrationCheck, sent to the activateDevice operation.
 */
public CallWrapper activateDeviceAsync(final DeviceInfoData pData, final Ids pIds, final OkHttpApiCallback<RegRespData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "activateDevice");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<RegRespData>(){}, pIds);
}
public RestResult<RegRespData> activateDeviceSync(final DeviceInfoData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "activateDevice");
    return getOkHttpClient().post(URI, pData, new TypeReference<RegRespData>(){}, pIds);
}
/**
 * Returns a DeviceInfoData, the same type that registrationCheck and activateDevice take as input,
 * so its result can be passed directly to those calls.
 */
public CallWrapper getFaceDevInfoByUrlAsync(final GetFaceDevInfoByUrlArgData pData, final Ids pIds, final OkHttpApiCallback<DeviceInfoData> callback) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getFaceDevInfoByUrl");
    return getOkHttpClient().postFG(callback, URI, pData, new TypeReference<DeviceInfoData>(){}, pIds);
}
/**
 * Blocking variant of getFaceDevInfoByUrlAsync on the same path, returning the DeviceInfoData
 * inside a RestResult.
 */
public RestResult<DeviceInfoData> getFaceDevInfoByUrlSync(final GetFaceDevInfoByUrlArgData pData, final Ids pIds) {
    final String URI = makeRestApiPath(ADOPTED_FUNC_CODE, "getFaceDevInfoByUrl");
    return getOkHttpClient().post(URI, pData, new TypeReference<DeviceInfoData>(){}, pIds);
}
}
