/*
 * Base fragment for authentication screens. It keeps its host activity when that host is an
 * AuthenticatorActivity, and it offers keyboard helpers and REST resource lookup. Two clickable
 * spans draw link text in a fixed color with no underline. On a click, a span starts a background
 * task that fetches the system configuration map and stores the privacy and terms URLs in static
 * fields. The task then asks the host activity to open the chosen URL in a web view with a
 * matching title. onAttach sets the host reference, and the tasks use it.
 */
package com.cydador.acc.android.authentication;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.rsc.BDD771MRscProxy;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.EnhancedFragment;

import java.util.Map;

public abstract class AuthenticatorFragment extends EnhancedFragment {
    protected static String INVITED_PHONE = "invitedPhone";
    protected static String INVITED_EMAIL = "invitedEmail";

    protected CoreApplication mApp;
    private AuthenticatorActivity mAuthenticatorActivity;

    BDD771MRscProxy bdd771MRscProxy;

    /**
     * Holds the most recent URL task; each click replaces it with a new one.
     */
    private GetUrlTask mGetUrlTask = null;
    /**
     * Static, so the fetched URLs are shared by every instance and overwritten on each fetch.
     */
    private static String mPrivacyUrl;
    private static String mTermOfuserUrl;

    private enum Url{
        Terms,
        Privacy
    }

    /**
     * Runs the configuration fetch off the main thread; type picks which URL and title are used
     * when it finishes.
     */
    private class GetUrlTask extends AccAsyncTask<Void, Void, Map<String, String>> {
        final Url type;

        GetUrlTask (Context context, Url type) {
            super(context);
            this.type = type;
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            // Synchronous request, safe here because doInBackground runs on a worker thread.
            RestResult<Map<String, String>> restResult = RestRscHolder.getObjectMap(BDD771MRsc.class).getSysConfigSync(null);
            if (restResult.isSuccess()) {
                return restResult.getEntity();
            } else {
                // On failure the REST exception goes to cancelOnException and the task yields
                // null.
                cancelOnException(restResult.getRestException());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            super.onPostExecute(result);
            // Both URLs are cached from the keys privacyUrl and termOfUseUrl, though only one is
            // opened.
            mPrivacyUrl = result.get("privacyUrl");
            mTermOfuserUrl = result.get("termOfUseUrl");
            // Terms selects the terms title; any other type selects the privacy title.
            int forUsedUrl = type == Url.Terms ? R.string.bdd_770m_21_info_terms : R.string.bdd_770m_21_info_privacy;

            mAuthenticatorActivity.goTermsOrPrivacyWebView(forUsedUrl, type == Url.Terms ? mTermOfuserUrl : mPrivacyUrl);
        }
    }

    final ClickableSpan mTermsClickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            final Activity activity = getActivity();
            // getActivity is null once the fragment is detached, so the click is ignored.
            if (activity == null) {
                 return;
            }

            mGetUrlTask = new GetUrlTask(activity, Url.Terms);
            mGetUrlTask.execute();

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xfffb543e);
            ds.setUnderlineText(false);
        }
    };

    final ClickableSpan mPrivacyClickableSpan = new ClickableSpan() {

        @Override
        public void onClick(View view) {
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            mGetUrlTask = new GetUrlTask(activity, Url.Privacy);
            mGetUrlTask.execute();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xfffb543e);
            ds.setUnderlineText(false);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only an AuthenticatorActivity host is kept; any other host leaves the field null, and
        // getAuthenticatorActivity then returns null.
        if (activity instanceof AuthenticatorActivity)
            mAuthenticatorActivity = (AuthenticatorActivity) activity;
    }

    public void dismissSoftKeyboard(View view) {
        // Hides the keyboard for the host activity as a whole; the view argument is not passed on.
        UiUtils.hideSoftKeyboard(getActivity());
    }

    public void showSoftKeyboard(View view) {
        UiUtils.showSoftKeyboard(getActivity(), view);
    }

    <T> T getApiResource(Class<T> rsc) {
        // Looks up the REST resource instance that RestRscHolder holds for the given interface
        // type.
        return RestRscHolder.getObjectMap(rsc);
    }

    AuthenticatorActivity getAuthenticatorActivity() {
        return mAuthenticatorActivity;
    }
}
