/*
 * Wraps the login and sign-up calls of BDD771MRsc so that each one first clears the app's session
 * state. Each public method calls clearAppStates with its own name as the reason, then makes the
 * synchronous REST call and returns the result unchanged. Clearing drops the stored session id,
 * the HTTP client's cache and cookies, and all database helpers before the request goes out.
 */
package com.cydador.bdd.android.rsc;

import com.belvalia.bdd.api.android.data.UserEmailSignUp2ArgData;
import com.belvalia.bdd.api.android.data.UserFacebookLoginArgData;
import com.belvalia.bdd.api.android.data.UserGoogleLoginArgData;
import com.belvalia.bdd.api.android.data.UserMemberLoginArgData;
import com.belvalia.bdd.api.android.data.UserPhoneSignUp2ArgData;
import com.belvalia.bdd.api.android.data.UserWeixinLoginArgData;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.cydador.acc.android.app.AccDatabaseHelper;
import com.cydador.acc.android.data.BddUserData;
import com.cydador.acc.android.data.SignUpResultData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.http.SkyOkHttpClient;
import com.ralvovo.ama.util.AppDefaultPreference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD771MRscProxy {
    private static final Logger logger = LoggerFactory.getLogger(BDD771MRscProxy.class);

    /**
     * remove cookies, then login
     */
    public RestResult<BddUserData> memberLogin(UserMemberLoginArgData arg, Ids ids) {
        clearAppStates("BDD771MRscProxy#memberLogin()");
        return RestRscHolder.getObjectMap(BDD771MRsc.class).memberLoginSync(arg, ids);
    }

    public RestResult<BddUserData> googleLogin(UserGoogleLoginArgData arg) {
        clearAppStates("BDD771MRscProxy#googleLogin()");
        // The social logins send no Ids and pass null instead.
        return RestRscHolder.getObjectMap(BDD771MRsc.class).googleLoginSync(arg, null);
    }

    public RestResult<BddUserData> facebookLogin(UserFacebookLoginArgData arg) {
        clearAppStates("BDD771MRscProxy#facebookLogin()");
        return RestRscHolder.getObjectMap(BDD771MRsc.class).facebookLoginSync(arg, null);
    }

    public RestResult<BddUserData> wechatLogin(UserWeixinLoginArgData arg) {
        clearAppStates("BDD771MRscProxy#wechatLogin()");
        return RestRscHolder.getObjectMap(BDD771MRsc.class).weixinLoginSync(arg, null);
    }

    public RestResult<SignUpResultData> emailSignUp2(UserEmailSignUp2ArgData arg, Ids ids) {
        clearAppStates("BDD771MRscProxy#emailSignUp2()");
        return RestRscHolder.getObjectMap(BDD771MRsc.class).emailSignUp2Sync(arg, null);
    }

    public RestResult<SignUpResultData> phoneSignUp2(UserPhoneSignUp2ArgData arg, Ids ids) {
        clearAppStates("BDD771MRscProxy#phoneSignUp2()");
        return RestRscHolder.getObjectMap(BDD771MRsc.class).phoneSignUp2Sync(arg, null);
    }

    /**
     * The reason string is used only in the two log lines and the session-id setter.
     */
    private void clearAppStates(String reason) {
        logger.debug("Start clearing cookie store and releasing databases because of " + reason);

        // clear session id
        AppDefaultPreference.setSessionId(null, reason );

        // clear all cookies
        SkyOkHttpClient.INSTANCE.clearCache();
        SkyOkHttpClient.INSTANCE.clearAllCookies();

        // release all database helpers
        AccDatabaseHelper.releaseAllHelpers();

        logger.debug("Cleared cookie store and released databases because of " + reason);
    }
}
