/*
 * Client for the user resource of the service. Each public method sends one REST request through
 * the inherited SdtRsc machinery and returns a typed RestResult; the async variants instead return
 * a CallWrapper and hand the outcome to the callback. The three path and code getters read Android
 * string resources, so every call depends on the context given to the constructor. Query methods
 * pass a UserQueryBean filter to the inherited executeSync or executeAsync. Named operations build
 * a path from auth token, app id and operation name, then PUT an argument object (or null) and
 * decode the reply into the declared type.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.ClientInfoData;
import com.belvalia.bdd.api.android.data.MyAccountData;
import com.belvalia.bdd.api.android.data.ReqHeaderInfoData;
import com.belvalia.bdd.api.android.data.RichUserInfoData;
import com.belvalia.bdd.api.android.data.UrlPreviewData;
import com.belvalia.bdd.api.android.data.UserAccountUnlinkArgData;
import com.belvalia.bdd.api.android.data.UserBindConfirmPhoneArgData;
import com.belvalia.bdd.api.android.data.UserChangePwdArgData;
import com.belvalia.bdd.api.android.data.UserConfirmFeedbackArgData;
import com.belvalia.bdd.api.android.data.UserEbo;
import com.belvalia.bdd.api.android.data.UserEmailSignUpResendArgData;
import com.belvalia.bdd.api.android.data.UserFbLoginArgData;
import com.belvalia.bdd.api.android.data.UserForgotPwdChgPwdArgData;
import com.belvalia.bdd.api.android.data.UserForgotPwdVrfArgData;
import com.belvalia.bdd.api.android.data.UserGetUrlPreviewFilesArgData;
import com.belvalia.bdd.api.android.data.UserGpLoginArgData;
import com.belvalia.bdd.api.android.data.UserJoinGroupArgData;
import com.belvalia.bdd.api.android.data.UserLinkConfirmArgData;
import com.belvalia.bdd.api.android.data.UserLoginData;
import com.belvalia.bdd.api.android.data.UserPhoneSetupPwd2ArgData;
import com.belvalia.bdd.api.android.data.UserQueryBean;
import com.belvalia.bdd.api.android.data.UserSetNicknameArgData;
import com.belvalia.bdd.api.android.data.UserSetPrimaryEmailArgData;
import com.belvalia.bdd.api.android.data.UserSetStatusArgData;
import com.belvalia.bdd.api.android.data.UserTrackActionArgData;
import com.belvalia.bdd.api.android.data.UserUserReportArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Binds the generic base to UserEbo and UserQueryBean, and passes both Class objects up so the
 * base has the concrete types at runtime despite erasure.
 */
public class UserCoreRsc extends SdtRsc<UserEbo, UserQueryBean> {
  public UserCoreRsc(Context context) {
    super(context, UserEbo.class, UserQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Upper-cased with Locale.US so the result does not change with the device locale; in a
    // Turkish locale a lower-case i would otherwise become a dotted capital.
    return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    // Read from resources on every call rather than stored in a field.
    return context.getString(R.string.bdd_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.bdd_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(UserEbo data) {
  // A null entity gives an empty key segment instead of throwing.
  if (data == null) {
    return "";
  }
  
  StringBuilder sb = new StringBuilder();
  // A null userOid is written as 0, so userOid 42 gives "42/" and a missing oid gives "0/"; the
  // trailing slash is always appended.
  sb.append(data.userOid != null ? data.userOid : 0).append("/");
  return sb.toString();
}
 
  public RestResult<UserEbo> executeForOneSync(String authToken, String appId, String language, UserQueryBean qryfltr, 
      Ids ids) {
    // Same filter request as executeSync below, but the Class overload decodes the reply as a
    // single UserEbo rather than a Page.
    return executeSync(authToken, appId, language, qryfltr, UserEbo.class, ids);
  }
  
  public CallWrapper executeForOneAsync(OkHttpApiCallback<UserEbo> callback, String authToken, String appId, 
      String language, UserQueryBean qryfltr, Ids ids) {
    return executeAsync(callback, authToken, appId, language, qryfltr, UserEbo.class, ids);
  }
  
  public RestResult<Page<UserEbo>> executeSync(String authToken, String appId, String language, UserQueryBean qryfltr, 
      Ids ids) {
    // The anonymous TypeReference subclass keeps the full generic type Page<UserEbo> available to
    // Jackson at runtime, which a class literal cannot express because of erasure.
    return executeSync(authToken, appId, language, qryfltr, new TypeReference<Page<UserEbo>>(){}, ids);
  }
  
  public CallWrapper executeAsync(OkHttpApiCallback<Page<UserEbo>> callback, String authToken, String appId, 
      String language, UserQueryBean qryfltr, Ids ids) {
    return executeAsync(callback, authToken, appId, language, qryfltr, new TypeReference<Page<UserEbo>>(){}, ids);
  }
  
  public RestResult<Page<UserEbo>> querySync(String authToken, String appId, String langauge, UserQueryBean qryfltr, 
      Ids ids) {
    // Builds the same request with the same reply type as executeSync, so the two names give the
    // same result.
    return executeSync(authToken, appId, langauge, qryfltr, new TypeReference<Page<UserEbo>>(){}, ids);
  }
  
  public CallWrapper queryAsync(OkHttpApiCallback<Page<UserEbo>> callback, String authToken, String appId, 
      String language, UserQueryBean qryfltr, Ids ids) {
    // Same call as executeAsync; the callback receives a Page<UserEbo>.
    return executeAsync(callback, authToken, appId, language, qryfltr, new TypeReference<Page<UserEbo>>(){}, ids);
  }
  
  /**
   * Terminate the user in current session.
   */
  public RestResult<Void> terminateSelfSync(String authToken, String appId, Ids ids) {
    // Each named operation below follows these two steps: build the path from token, app id and
    // operation name, then PUT to it, differing only in name, body and reply type.
    String opPath = makeResourcePath(authToken, appId, "terminateSelf");
    
    // The null body means the operation sends no argument object, and Void.class means no reply
    // body is decoded into the result.
    return getOkHttpClient().put(opPath, null, Void.class, ids);
  }
  
  /**
   * Change password of user.
   */
  public RestResult<Void> changePwdSync(String authToken, String appId, UserChangePwdArgData userChangePwdArgData, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "changePwd");
    
    return getOkHttpClient().put(opPath, userChangePwdArgData, Void.class, ids);
  }
  
  /**
   * Resend the confirm email for signup.
   */
  public RestResult<Void> emailSignUpResendSync(String authToken, String appId, UserEmailSignUpResendArgData userEmailSignUpResendArgData, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "emailSignUpResend");
    
    return getOkHttpClient().put(opPath, userEmailSignUpResendArgData, Void.class, ids);
  }
  
  /**
   * Unlink an account from a local user account.
   */
  public RestResult<MyAccountData> accountUnlinkSync(String authToken, String appId, UserAccountUnlinkArgData linkData, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "accountUnlink");
    
    // Unlike most operations here, the reply is decoded into MyAccountData rather than Void.
    return getOkHttpClient().put(opPath, linkData, MyAccountData.class, ids);
  }
  
  /**
   * Set the primary email for the user
   */
  public RestResult<MyAccountData> setPrimaryEmailSync(String authToken, String appId, UserSetPrimaryEmailArgData data, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "setPrimaryEmail");
    // Also decodes the reply into MyAccountData.
    return getOkHttpClient().put(opPath, data, MyAccountData.class, ids);
  }
  
  /**
   * Link confirm
   */
  public RestResult<Void> linkConfirmSync(String authToken, String appId, UserLinkConfirmArgData userLinkConfirmArgData, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "linkConfirm");
    
    return getOkHttpClient().put(opPath, userLinkConfirmArgData, Void.class, ids);
  }

  /**
   * Bind phone confirm
   */
  public RestResult<Void> bindConfirmPhoneSync(String authToken, String appId,
      UserBindConfirmPhoneArgData userBindConfirmPhoneArgData, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "bindConfirmPhone");
    
    return getOkHttpClient().put(opPath, userBindConfirmPhoneArgData, Void.class, ids);
  }

  /**
   * Request to join group
   */
  public RestResult<Void> joinGroupSync(String authToken, String appId, UserJoinGroupArgData userJoinGroupArgData, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "joinGroup");
    
    return getOkHttpClient().put(opPath, userJoinGroupArgData, Void.class, ids);
  }

  /**
   * Sends the feedback confirmation argument by PUT to the confirmFeedback operation; no reply
   * body is decoded.
   */
  public RestResult<Void> confirmFeedbackSync(String authToken, String appId, UserConfirmFeedbackArgData userConfirmFeedbackArgData, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "confirmFeedback");
    
    return getOkHttpClient().put(opPath, userConfirmFeedbackArgData, Void.class, ids);
  }

  /**
   * Obtain the client info.
   */
  public RestResult<ClientInfoData> getCountrySync(String authToken, String appId, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "getCountry");
  
    // Read-style operations in this class also go through put, here with a null body, and the
    // reply is decoded into ClientInfoData.
    return getOkHttpClient().put(opPath, null, ClientInfoData.class, ids);
  }

  /**
   * get the request header info
   */
  public RestResult<ReqHeaderInfoData> getReqHeaderSync(String authToken, String appId, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "getReqHeader");
    
    // Same null-body PUT pattern, decoding the reply into ReqHeaderInfoData.
    return getOkHttpClient().put(opPath, null, ReqHeaderInfoData.class, ids);
  }

  /**
   * get user info for user settings
   */
  public RestResult<RichUserInfoData> getUserSettingSync(String authToken, String appId, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "getUserSetting");
    
    // Decodes the reply into RichUserInfoData.
    return getOkHttpClient().put(opPath, null, RichUserInfoData.class, ids);
  }
  
  /**
   * Forgot password
   */
  public RestResult<Void> forgotPwdVrfSync(String authToken, String appId, UserForgotPwdVrfArgData userForgotPwdVrfArgData, 
      Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "forgotPwdVrf");
    
    return getOkHttpClient().put(opPath, userForgotPwdVrfArgData, Void.class, ids);
  }

  /**
   * Forgot password change password
   */
  public RestResult<Void> forgotPwdChgPwdSync(String authToken, String appId, UserForgotPwdChgPwdArgData userForgotPwdChgPwdArgData, 
      Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "forgotPwdChgPwd");
    
    return getOkHttpClient().put(opPath, userForgotPwdChgPwdArgData, Void.class, ids);
  }
  
  /**
   * Get url preview files
   */
  public RestResult<UrlPreviewData> getUrlPreviewFilesSync(String authToken, String appId, 
      UserGetUrlPreviewFilesArgData egpUrlPreviewFilesArgData, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "getUrlPreviewFiles");
    
    // The reply is decoded into UrlPreviewData.
    return getOkHttpClient().put(opPath, egpUrlPreviewFilesArgData, UrlPreviewData.class, ids);
  }
  
  /**
   * Set user photo
   */
  public RestResult<Void> setUserPhotoSync(String authToken, String appId, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "setUserPhoto");
    
    // No argument object is sent; only token, app id and ids go with the request.
    return getOkHttpClient().put(opPath, null, Void.class, ids);
  }
  
  /**
   * Set user status
   */
  public RestResult<Void> setStatusSync(String authToken, String appId, UserSetStatusArgData data, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "setStatus");
    
    return getOkHttpClient().put(opPath, data, Void.class, ids);
  }
  
  /**
   * Set user nickname
   */
  public RestResult<Void> setNicknameSync(String authToken, String appId, UserSetNicknameArgData data, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "setNickname");
    
    return getOkHttpClient().put(opPath, data, Void.class, ids);
  }

  /**
   * User report
   */
  public RestResult<Void> userReportSync(String authToken, String appId, UserUserReportArgData data, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "userReport");
    
    return getOkHttpClient().put(opPath, data, Void.class, ids);
  }
  
  /**
   * phone login, setup pwd2
   */
  public RestResult<Void> phoneSetupPwd2Sync(String authToken, String appId, UserPhoneSetupPwd2ArgData data, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "phoneSetupPwd2");
    
    return getOkHttpClient().put(opPath, data, Void.class, ids);
  }
  
  //\\--------------------facebook--------------------//
    
  /**
   * FB login.
   */
  public RestResult<UserLoginData> fbLoginSync(String authToken, String appId, UserFbLoginArgData fbLoginData, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "fbLogin");
    // The reply is decoded into UserLoginData, unlike the Void operations.
    return getOkHttpClient().put(opPath, fbLoginData, UserLoginData.class, ids);
  }
  
  //\\--------------------google plus--------------------//
  
  /**
   * GP login.
   */
  public RestResult<UserLoginData> gpLoginSync(String authToken, String appId, UserGpLoginArgData gpLoginData, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "gpLogin");
    // Same shape as fbLoginSync, with a Google argument object and UserLoginData reply.
    return getOkHttpClient().put(opPath, gpLoginData, UserLoginData.class, ids);
  }
  
  //\\------------------Useractivity------------------//
  /**
   * Track The User's Action
   */
  public RestResult<Void> trackActionSync(String authToken, String appId, UserTrackActionArgData trackActionData, Ids ids) {
    String opPath = makeResourcePath(authToken, appId, "trackAction");
    // No reply body is decoded.
    return getOkHttpClient().put(opPath, trackActionData, Void.class, ids);
  }
  
  //\\------------------- Photo ----------------------//
  
  public RestResult<UploadFileInfo> uploadPhoto(Uri inputUri, Ids ids) {
    // Takes no auth token, unlike the download methods; all three photo methods pass the same
    // "photo" name, so a change to it must be made in all of them.
    return uploadFile(inputUri, "photo", ids);
  }

  public File downloadPhoto(String authorizationToken, UserEbo refEbo, Ids ids) throws RestException {
    // Failure surfaces as a thrown RestException rather than inside a RestResult, and the result
    // is a File.
    return downloadFile(authorizationToken, "photo", refEbo, ids);
  }

  public String getPhotoPath(String authorizationToken, UserEbo refEbo, ImageSizeEnum size) {
    // Only combines token, the "photo" name, the reference entity and the requested size into a
    // path string through makeImageDownloadPath.
    return makeImageDownloadPath(authorizationToken, "photo", refEbo, size);
  }
}
