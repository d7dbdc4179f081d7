/*
 * Runs a third-party sign-in (Facebook, Google or WeChat) and exchanges its result for an account
 * session with the backend. Each click handler starts the provider flow through the authenticator
 * activity; on success it builds a provider-specific argument object and passes it to loginTask,
 * which runs doInBackground on a new thread and then onPostExecute on the UI thread.
 * doInBackground records param, loginType and the provider account data in fields that
 * onPostExecute and the profile loaders read later. A server error 2979 or a returned SetupProfile
 * user state leads to a profile-setup screen, while other failures are kept in the two error
 * fields for onPostExecute to report.
 */
package com.cydador.acc.android.authentication;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.ClientTypeEnum;
import com.belvalia.bdd.api.android.data.LoginTypeEnum;
import com.belvalia.bdd.api.android.data.UserFacebookLoginArgData;
import com.belvalia.bdd.api.android.data.UserGoogleLoginArgData;
import com.belvalia.bdd.api.android.data.UserWeixinLoginArgData;
import com.belvalia.bdd.wxapi.WXArgsData;
import com.belvalia.bdd.wxapi.WXUserData;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.cydador.acc.android.data.BddUserData;
import com.cydador.acc.android.data.UserStateFsm;
import com.cydador.acc.android.push.PushManager;
import com.cydador.acc.android.push.PushService;
import com.cydador.acc.android.util.FacebookClient;
import com.cydador.acc.android.util.GooglePlusClient;
import com.cydador.bdd.android.app.BelvaLiaHeaderProvider;
import com.cydador.bdd.android.rsc.BDD771MRscProxy;
import com.cydador.bdd.android.util.BddDataPoint;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.LoginType;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.solrotor.abs.android.AbsCoreDataPoint;
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum114A;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FederalLoginFragment extends AuthenticatorFragment {
    private static final Logger logger = LoggerFactory.getLogger(FederalLoginFragment.class);

    /**
     * Argument object of the running login; its runtime class picks both the provider branch in
     * doInBackground and the analytics source in sendAnalyticsPreLoginTrack.
     */
    private Object param;
    /**
     * Set only in doInBackground, to Google, Facebook or Wechat; the 2979 branch and onPostExecute
     * choose the profile loader or success callback from it.
     */
    private LoginType loginType;

    /**
     * Read by loadGoogleProfile for email, display name and photo, so it must be filled by
     * doInBackground before any Google profile setup.
     */
    private GoogleSignInAccount googleAcct;
    /**
     * Kept by doFbFedaratedLogin so loadFacebookProfile can read the email, names and user id
     * later.
     */
    private FacebookClient.FbGraphUser graphUser;

    /**
     * Taken from the WeChat login data in doInBackground and handed to loadWechatProfile for
     * nickname and head image.
     */
    private WXUserData wxUserData;

    /**
     * Set once a profile-setup screen is opened, so afterFederalLoginFail then does not navigate
     * back; volatile because the loaders can run on the worker thread while onPostExecute reads it
     * on the UI thread.
     */
    private volatile boolean isLoadingProfile;


    @Override
    public void onResume() {
        super.onResume();

        if(getAuthenticatorActivity().getWechatClient()!=null && getAuthenticatorActivity().getWechatClient().flag) {
            getAuthenticatorActivity().finish();
        }

    }

    /**
     * Unlike the Google and WeChat handlers, no wait dialog is shown here; a failure and a cancel
     * both navigate back, and failures are logged as either authorization errors or any other
     * Facebook error.
     */
    public void onFacebookLoginClicked() {
        getAuthenticatorActivity().doFacebookLogin(new FacebookClient.ClientCallback() {
            @Override
            public void loginSuccess(FacebookClient.FbGraphUser user) {
                doFbFedaratedLogin(user);
            }

            @Override
            public void loginFail(FacebookException e) {
                getAuthenticatorActivity().onBackPressed();

                if (e instanceof FacebookAuthorizationException) {
                    logger.error("facebook authorization failed", e);
                } else {
                    logger.error("facebook service temporally unavailable", e);
                }
            }

            @Override
            public void loginCancel() {
                getAuthenticatorActivity().onBackPressed();

            }
        });
    }
    private void showWaitProgress(){
        //loading dialog with the Facebook SDK's loading text, used for every federal login
        showWaitingProgress(0, R.string.com_facebook_loading);
    }

    /**
     * Checks Play services before signing in: a status the user can resolve shows the library's
     * error dialog, any other failing status is only logged, and in both cases sign-in does not
     * start.
     */
    public void onGooglePlusLoginClicked() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int googleServiceStatus = googleAPI.isGooglePlayServicesAvailable(getActivity());

        if (googleServiceStatus != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(googleServiceStatus)) {
                Dialog dialog = googleAPI.getErrorDialog(getActivity(), googleServiceStatus, 0);
                dialog.show();
            } else {
                logger.debug("This device is not supported by Google.");
            }

            return;
        }

        // From here on, success continues to doGoogleFedaratedLogin, and a cancel dismisses the
        // dialog and closes the activity.
        showWaitProgress();
        getAuthenticatorActivity().doGooglePlusLogin(new GooglePlusClient.ClientCallback() {
            @Override
            public void loginSuccess() {
                BddDataPoint.track114A(ActionEnum114A.login, AbsCoreDataPoint.FromEnum114A.Google, null);
                doGoogleFedaratedLogin();
            }

            @Override
            public void loginCancel() {
                dismissWaitingProgress();
                getAuthenticatorActivity().finish();
            }
        });
    }


    /**
     * The callback receives a BaseResp; any non-OK error code tracks a failure, dismisses the
     * dialog and goes back. Only an OK SendAuth.Resp goes on to loginTask.
     */
    public void onWechatLoginClicked() {
        logger.debug("SkyOkHttpClient onWechatLoginClicked");
        showWaitProgress();
        getAuthenticatorActivity().doWechatLogin(resp -> {
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                BddDataPoint.track114A(ActionEnum114A.loginFailed, AbsCoreDataPoint.FromEnum114A.WeChat, null);
                dismissWaitingProgress();
                getAuthenticatorActivity().onBackPressed();
            } else {//authorized
                BddDataPoint.track114A(ActionEnum114A.login, AbsCoreDataPoint.FromEnum114A.WeChat, null);
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp sresp = (SendAuth.Resp) resp;
                    UserWeixinLoginArgData data = new UserWeixinLoginArgData();
                    // The nickname field carries the SendAuth code here; doInBackground passes it
                    // to getWechatLoginData and then replaces the whole argument object.
                    data.nickname = sresp.code;
                    // Skips the login when the fragment is no longer attached by the time the
                    // callback arrives.
                    if (getActivity() != null) loginTask(data);
                }
            }
        });
    }

    private void doFbFedaratedLogin(FacebookClient.FbGraphUser graphUser) {
        // The success event is tracked before the attachment check, so it is recorded even when
        // the fragment has been detached.
        BddDataPoint.track114A(ActionEnum114A.login, AbsCoreDataPoint.FromEnum114A.FB, null);

        // Device id and app version need a Context from the attached activity.
        if(getActivity()==null) return;

        String currentFacebookToken = graphUser.getTokenString();
        logger.debug("[FB] token received");
        String appVer = BelvaLiaHeaderProvider.buildAppVersionCode(getActivity());

        UserFacebookLoginArgData loginArgData = new UserFacebookLoginArgData();
        loginArgData.clientOs = DeviceUtil.getClientOS();
        loginArgData.clientHwId = DeviceUtil.getClientHwId(getActivity());
        loginArgData.clientModel = DeviceUtil.getClientModel();
        loginArgData.appVersion = appVer;
        loginArgData.accessToken = currentFacebookToken;

        // Stored before loginTask starts, because the worker thread may call loadFacebookProfile
        // on error 2979.
        this.graphUser = graphUser;

        loginTask(loginArgData);
    }

    /**
     * The ID token is not set here; doInBackground reads it from the sign-in account on the worker
     * thread.
     */
    private void doGoogleFedaratedLogin() {
        if(getActivity()==null) return;

        UserGoogleLoginArgData loginArgData = new UserGoogleLoginArgData();
        loginArgData.clientOs = DeviceUtil.getClientOS();
        loginArgData.clientHwId = DeviceUtil.getClientHwId(getActivity());
        loginArgData.clientModel = DeviceUtil.getClientModel();
        loginArgData.appVersion = BelvaLiaHeaderProvider.buildAppVersionCode(getActivity());


        this.loginTask(loginArgData);
    }

    /**
     * Assigned by the generated subclass in init_ before onCreate; every backend login call goes
     * through it.
     */
    BDD771MRscProxy bdd771MRscProxy;

    /**
     * Server error from the default failure branch; onPostExecute checks it first and shows it in
     * a dialog that closes the activity.
     */
    private RestException federalLoginRestException = null;
    /**
     * Exception thrown during the login, or the 2979 server error when loading a profile fails;
     * onPostExecute logs it and closes the activity.
     */
    private Exception federalException = null;

    /**
     * Runs on loginTask's worker thread and returns the result only when it is successful. Each
     * failure returns null after either recording an error field, starting profile setup, or
     * neither, and onPostExecute tells these cases apart.
     */
    private RestResult<BddUserData> doInBackground(Object... args) {

        RestResult<BddUserData> ret = null;

        try {
            param = args[0];

            if(param instanceof UserGoogleLoginArgData){
                loginType = LoginType.Google;
                UserGoogleLoginArgData loginArg = (UserGoogleLoginArgData)param;
                googleAcct = getAuthenticatorActivity().getGooglePlusClient().getGoogleSignInAccount();
                String idToken = googleAcct.getIdToken();
                loginArg.idToken = idToken;

                // The one push token goes into fcmToken for FCM or getuiToken for Getui; a null
                // service or any other type sends neither, e.g. Getui with token "t" sets only
                // getuiToken = "t".
                PushService pushServiceType = PushManager.INSTANCE.getPushServiceType();
                if (pushServiceType != null) {
                    String fcmToken = PushManager.INSTANCE.getToken();
                    switch (pushServiceType) {
                        case FCM:
                            loginArg.fcmToken = fcmToken;
                            break;
                        case Getui:
                            loginArg.getuiToken = fcmToken;
                            break;
                        default:
                            break;
                    }
                }
                loginArg.clientType = ClientTypeEnum.Android;
                ret = bdd771MRscProxy.googleLogin(loginArg);//login
            } else if(param instanceof UserFacebookLoginArgData){
                loginType = LoginType.Facebook;
                UserFacebookLoginArgData loginArg = (UserFacebookLoginArgData)param;

                PushService pushServiceType = PushManager.INSTANCE.getPushServiceType();
                if (pushServiceType != null) {
                    String fcmToken = PushManager.INSTANCE.getToken();
                    switch (pushServiceType) {
                        case FCM:
                            loginArg.fcmToken = fcmToken;
                            break;
                        case Getui:
                            loginArg.getuiToken = fcmToken;
                            break;
                        default:
                            break;
                    }
                }
                loginArg.clientType = ClientTypeEnum.Android;
                ret = bdd771MRscProxy.facebookLogin(loginArg);//login
            } else if(param instanceof UserWeixinLoginArgData){
                logger.debug("SkyOkHttpClient doInBackground/getWechatLoginData==============");
                loginType = LoginType.Wechat;
                UserWeixinLoginArgData loginArg = (UserWeixinLoginArgData)param;
                WXArgsData wxArgsData =  getAuthenticatorActivity().getWechatClient().getWechatLoginData(loginArg.nickname);
                // Returning null here records no error, so onPostExecute falls through to
                // afterFederalLoginFail and navigates back unless a setup screen is loading.
                if(wxArgsData == null) return null;
                logger.debug("SkyOkHttpClient doInBackground/getWechatLoginArgData==============");
                wxUserData = wxArgsData.wxUserData;
                // The activity builds the real argument from the WeChat data; the original object
                // only carried the code.
                loginArg = getAuthenticatorActivity().getWechatLoginArgData(wxArgsData);
                logger.debug("SkyOkHttpClient doInBackground/wechatLogin==============");
                ret = bdd771MRscProxy.wechatLogin(loginArg);
                logger.debug("SkyOkHttpClient doInBackground/wechatLogin done==============");
            }

            if(ret == null || !ret.isSuccess()){
                RestException rex = ret.getRestException();
                sendAnalyticsPreLoginTrack(param, ActionEnum114A.loginFailed);

                logger.error("FederalLogin fail", ret.getRestException());

                // Code 2979 passes params[1] as the setup token to the loader chosen by loginType,
                // with WeChat as the fallback; e.g. params {"a","tok"} gives setupToken "tok".
                // With fewer than two params nothing opens and null is returned with no error
                // recorded.
                switch(rex.getErrorCode()){
                    case 2979:{
                        try {
                            dismissWaitingProgress();

                            String[] params = rex.getParams();
                            if (params.length > 1) {
                                String setupToken = params[1];

                                if(LoginType.Google.equals(loginType)) loadGoogleProfile(setupToken);
                                else if(LoginType.Facebook.equals(loginType)) loadFacebookProfile(setupToken);
                                else loadWechatProfile(setupToken, wxUserData);
                            }

                        }catch (Exception ex) {
                            // The server error, not the loader's exception, is stored, so
                            // onPostExecute logs it and finishes the activity.
                            logger.error("loadProfile fail", ex);
                            federalException = rex;
                        }
                     }break;

                    default:{
                        logger.error("Failed to login or retrieve user data from Google", rex);
                        // Stored for onPostExecute's dialog, while onCancelled also runs at once
                        // on this worker thread.
                        federalLoginRestException = rex;
                        onCancelled(ret.getRestException());
                    }break;
                }//end switch
            } else {
                return ret;
            }
        } catch (Exception e) {
            // Covers any exception from provider or backend calls: the failure is tracked and
            // stored for onPostExecute to log before it closes the activity.
            sendAnalyticsPreLoginTrack(param, ActionEnum114A.loginFailed);
            logger.error("FederalLogin fail", e);
            dismissWaitingProgress();
            federalException = e;
        }//end try

        return null;
    }

    /**
     * Maps the argument class to the analytics source; any other class, or null, tracks nothing.
     */
    private void sendAnalyticsPreLoginTrack(Object loginArgs, ActionEnum114A action) {
        if (loginArgs instanceof UserGoogleLoginArgData) {
            BddDataPoint.track114A(action, AbsCoreDataPoint.FromEnum114A.Google, null);
        } else if (loginArgs instanceof UserFacebookLoginArgData) {
            BddDataPoint.track114A(action, AbsCoreDataPoint.FromEnum114A.FB, null);
        } else if(loginArgs instanceof UserWeixinLoginArgData) {
            BddDataPoint.track114A(action, AbsCoreDataPoint.FromEnum114A.WeChat, null);
        }
    }

    /**
     * Requires graphUser from doFbFedaratedLogin; showing the window goes through postRunnable
     * because this may run on the worker thread.
     */
    private void loadFacebookProfile(String setupToken) {
        isLoadingProfile = true;

        getAuthenticatorActivity().postRunnable(() -> {
            getAuthenticatorActivity().showActivityWindow();
        });

        Email email = new Email(graphUser.getEmail());
        String firstName = graphUser.getFirstName();
        String lastName = graphUser.getLastName();
        String facebookUserId = graphUser.getId();
        String name = graphUser.getName();

        // The picture address is the Graph picture endpoint for this user id with the large size
        // requested.
        String profileUrl = "https://graph.facebook.com/" + facebookUserId + "/picture?type=large";
        getAuthenticatorActivity().onFacebookLoginSetupProfile(setupToken, email, firstName, lastName, name, profileUrl);
    }

    /**
     * Requires googleAcct, which doInBackground fills before any call here.
     */
    private void loadGoogleProfile(String setupToken) {
        isLoadingProfile = true;

        getAuthenticatorActivity().postRunnable(() -> {
            getAuthenticatorActivity().showActivityWindow();
        });

        Email email = new Email(googleAcct.getEmail());
        String displayName = googleAcct.getDisplayName();
        Uri profilePicUri = googleAcct.getPhotoUrl();

        String profileUrl = null;

        // Drops everything from the last '?' and asks for size 300, e.g. "p.jpg?x=1" becomes
        // "p.jpg?sz=300"; a URL starting with '?' becomes empty and gets no size, and a null photo
        // leaves profileUrl null.
        if (profilePicUri != null) {
            profileUrl = profilePicUri.toString();

            if (profileUrl.contains("?")) {
                int index = profileUrl.lastIndexOf("?");
                profileUrl = profileUrl.substring(0, index);
            }

            if (StringUtil.isNonEmpty(profileUrl)) {
                profileUrl = profileUrl + "?sz=300";
            }
        }

        getAuthenticatorActivity().onGoogleLoginSetupProfile(setupToken, email, displayName, profileUrl);
    }

    /**
     * Unlike the other two loaders, this one dismisses the wait dialog and opens setup before
     * posting the window.
     */
    private void loadWechatProfile(String setupToken, WXUserData wxUserData) {
        isLoadingProfile = true;

        dismissWaitingProgress();
        getAuthenticatorActivity().onWechatLoginSetupProfile(setupToken, wxUserData.nickname, wxUserData.headimgurl);
        getAuthenticatorActivity().postRunnable(() -> {
            getAuthenticatorActivity().showActivityWindow();
        });
    }

    /**
     * Handles a server error and decides whether the activity closes: 4917 goes to the activity's
     * handler and returns, 2920 and 2901 show a toast and then close, 1963 returns without
     * closing, and any other code or non-REST exception closes.
     */
    private void onCancelled(final Exception e) {

        dismissWaitingProgress();

        boolean isRestException = e instanceof RestException;
        if (isRestException) {
            RestException rex = (RestException) e;
            int errCode = rex.getErrorCode();

            if(errCode == 4917) {
                LoginTypeEnum loginTypeEnum = AuthenticatorActivity.getLoginType(rex);
                getAuthenticatorActivity().handleError4917(loginTypeEnum, true);
                return;
            } else if(errCode == 2920){// user account not registered.
                MessageUtil.showToastNoTrack(getActivity(), R.string.ama_login_error_username_not_exists);
            } else if(errCode == 2901) {
                MessageUtil.showToastNoTrack(getActivity(), R.string.ama_login_error_password_incorrect);
            }
        }

        // The instanceof result checked first guards the cast.
        if(isRestException && ((RestException)e).getErrorCode()==1963){
            return;
        }
        getAuthenticatorActivity().finish();
    }

    /**
     * Runs on the UI thread after doInBackground. For a null result it reports the stored REST
     * error, then the stored exception, then falls back to afterFederalLoginFail.
     */
    private void onPostExecute(final RestResult<BddUserData> ret) {
        if(getActivity()==null) return;

        dismissWaitingProgress();

        if(ret == null) {
            if(federalLoginRestException != null) {
                ErrorMessageUtil_.getInstance_(getActivity()).showRestExceptionMessage(getActivity(), federalLoginRestException,
                        dialog -> {
                            if (dialog != null)
                                dialog.dismiss();

                            getAuthenticatorActivity().finish();
                        });
            } else if(federalException != null) {
                logger.error("federalException is : " + federalException.getLocalizedMessage(), federalException);
                getAuthenticatorActivity().finish();
            } else {
                afterFederalLoginFail();
            }

            return;
        }

        // Reached only with a successful result, so the success event uses the same source mapping
        // as failures.
        sendAnalyticsPreLoginTrack(param, ActionEnum114A.loginSuccess);

        //need to setup profile or not exists return ok.
        if (UserStateFsm.SetupProfile.value() == ret.getEntity().userState.value()) {
            if(LoginType.Google.equals(loginType)) {
                loadGoogleProfile(null);
            } else if(LoginType.Facebook.equals(loginType)){
                loadFacebookProfile(null);
            } else {
                loadWechatProfile(null, wxUserData);
            }
        } else {
            // Any other loginType value does nothing.
            switch (loginType) {
                case Facebook:
                    getAuthenticatorActivity().onFacebookLoginSuccess(ret.getEntity());
                    break;
                case Google:
                    getAuthenticatorActivity().onGooglePlusLoginSuccess(ret.getEntity());
                    break;
                case Wechat:
                    getAuthenticatorActivity().onWechatSuccess(ret.getEntity());
                    break;

                default:
                    break;
            }
        }
    }

    private void afterFederalLoginFail() {
        // After a setup screen has opened, a null result without errors leaves the navigation
        // alone.
        if(!isLoadingProfile) getAuthenticatorActivity().onBackPressed();
    }

    /**
     * Each call starts its own thread. The attachment check runs both before posting and again on
     * the UI thread, since the activity can finish in between, and in that case the result is
     * dropped.
     */
    private void loginTask(final Object param) {
        logger.debug("SkyOkHttpClient loginTask/in ====================");
        Runnable task = new Runnable() {
            @Override
            public void run() {
                logger.debug("SkyOkHttpClient loginTask/doInBackground/before ====================");
                final RestResult<BddUserData> ret = doInBackground(param);
                logger.debug("SkyOkHttpClient loginTask/doInBackground/done ====================");
                if(getActivity() == null || getActivity().isFinishing()) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logger.debug("SkyOkHttpClient loginTask/done ====================");
                        if(getActivity() == null || getActivity().isFinishing()) return;
                        onPostExecute(ret);
                    }
                });
            }
        };
        new Thread(task).start();
    }

    /**
     * Any activity result delivered here, whatever the request or result code, dismisses the wait
     * dialog and closes the activity.
     */
    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);

        dismissWaitingProgress();
        getAuthenticatorActivity().finish();
    }
}
