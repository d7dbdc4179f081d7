/*
 * Wraps Facebook login. The constructor initializes the SDK and registers one login callback, and
 * login stores the caller's ClientCallback and starts a read-permission login. The hosting
 * activity must forward onActivityResult through handleActivityResult so the CallbackManager can
 * deliver the outcome. On success a Graph "me" request fetches profile fields asynchronously, and
 * the JSON plus the access token reach loginSuccess as an FbGraphUser; cancel and error go
 * straight to loginCancel and loginFail.
 */
package com.cydador.acc.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookClient
{
    CallbackManager callbackManager;
    private Context context;
    private ClientCallback clientCallback;

    /**
     * Read-only view of the Graph user JSON and access token; each field getter returns "" when
     * the JSON is null or lacks the key.
     */
    public static class FbGraphUser{
        JSONObject user;
        AccessToken token;

        private FbGraphUser(JSONObject user, AccessToken token) {
            this.user = user;
            this.token = token;
        }

        public String getEmail(){
            if(user == null){ return "";}
            try {
                return user.getString("email");
            } catch (JSONException e) {
                return "";
            }
        }
        public String getFirstName(){
            if(user == null){ return "";}
            try {
                // The key is read exactly as "first_name", which matches the "first_name"
                // field requested in onSuccess.
                return user.getString("first_name");
            } catch (JSONException e) {
                return "";
            }
        }
        public String getLastName(){
            if(user == null){ return "";}
            try {
                return user.getString("last_name");
            } catch (JSONException e) {
                return "";
            }
        }
        public String getId(){
            if(user == null){ return "";}
            try {
                return user.getString("id");
            } catch (JSONException e) {
                return "";
            }
        }
        public String getName(){
            if(user == null){ return "";}
            try {
                return user.getString("name");
            } catch (JSONException e) {
                return "";
            }
        }
        /**
         * Unlike the field getters it has no null guard; within this class an FbGraphUser is only
         * built in onSuccess, with the login result's token.
         */
        public String getTokenString(){
            return token.getToken();
        }
    }

    /**
     * Its methods are empty by default, so callers override only the outcomes they handle.
     */
    public static class ClientCallback{
        public void loginSuccess(FbGraphUser user){}
        public void loginFail(FacebookException e){}
        public void loginCancel(){}
    }


    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            // Kept final so the asynchronous Graph callback can pair it with the user fetched
            // later.
            final AccessToken fbToken = loginResult.getAccessToken();
            GraphRequest request = GraphRequest.newMeRequest(
                    fbToken,
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(
                                JSONObject object,
                                GraphResponse response) {
                            // clientCallback is read when the Graph response arrives, not when
                            // login was called. If the JSON object is null, FbGraphUser's getters
                            // return "".
                            if (clientCallback != null) {
                                clientCallback.loginSuccess(new FbGraphUser(object,fbToken));
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            // Asks for exactly the fields that the FbGraphUser getters read.
            parameters.putString("fields", "id,name,email,first_name,last_name");
            request.setParameters(parameters);
            request.executeAsync();
        }

        @Override
        public void onCancel() {
            if (clientCallback != null) {
                clientCallback.loginCancel();
            }
        }

        @Override
        public void onError(FacebookException error) {
            if (clientCallback != null) {
                clientCallback.loginFail(error);
            }
        }
    };

    public FacebookClient(Context context, Bundle params){
        // Only the application context is kept, so the client does not hold the caller's activity.
        this.context = context.getApplicationContext();
        FacebookSdk.sdkInitialize(this.context);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    /**
     * Auto-init is switched on if it was off, and logging out first clears any current session, so
     * each call goes through login again.
     */
    public void login(Activity activity, ClientCallback callback){
        clientCallback = callback;
        if(!FacebookSdk.getAutoInitEnabled()){
            FacebookSdk.setAutoInitEnabled(true);
        }
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile","email"));
    }

    /**
     * Returns whether the CallbackManager consumed the result; the activity should pass along
     * every onActivityResult it receives.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data){
       return callbackManager.onActivityResult(requestCode, resultCode, data);
    }

}
