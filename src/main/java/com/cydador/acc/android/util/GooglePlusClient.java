/*
 * Wraps Google Sign-In for a login that returns an ID token and email. The constructor builds a
 * client using the app's client id string. startLogin stores the callback, signs out any previous
 * account and launches the sign-in screen. The caller must forward activity results to
 * handleOnActivityResult, which reports success or cancel and keeps the account for
 * getGoogleSignInAccount.
 */
package com.cydador.acc.android.util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.ralvovo.ama.ui.ActivityRegistered;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GooglePlusClient {

    private static final Logger logger = LoggerFactory.getLogger(GoogleApiClient.class);

    public static int GOOGLE_PLUS_REQUEST_CODE = 101;
    private GoogleSignInClient mGoogleSignInClient;
    private ClientCallback callback;
    private GoogleSignInAccount googleSignInAccount = null;

    public GooglePlusClient(FragmentActivity activity){

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(activity.getString(R.string.google_client_id))
                .build();

// Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    public void startLogin(ActivityRegistered activity,ClientCallback cCallback){

        callback =cCallback;

        // Clearing the cached account makes the flow ask the user to choose an account again
        // instead of silently reusing the last one.
        mGoogleSignInClient.signOut();

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, 100);
    }

    /**
     * Returns true whenever a callback has been set, whatever the request code; the callback is
     * never cleared, so later results are consumed too.
     */
    public boolean handleOnActivityResult(int requestCode, int resultCode, Intent data) {

        if (callback != null) {
            // Only an explicit cancel skips parsing; every other result code goes through the
            // intent.
            if (resultCode == Activity.RESULT_CANCELED) {

                callback.loginCancel();
            }
            else {

                try {

                    // The signed in account is stored in the result.
                    googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);

                    callback.loginSuccess();

                } catch (ApiException e) {

                    logger.debug(e.toString());
                    callback.loginCancel();
                }
            }
            return true;
        }
        return false;
    }


    /**
     * Exactly one of the two methods is called for each result that handleOnActivityResult
     * consumes.
     */
    public interface ClientCallback{

        void loginSuccess();

        void loginCancel();
    }

    /**
     * Null until a sign-in result parses successfully; a later cancel leaves the earlier account
     * in place.
     */
    public GoogleSignInAccount getGoogleSignInAccount(){

        return googleSignInAccount;
    }

}
