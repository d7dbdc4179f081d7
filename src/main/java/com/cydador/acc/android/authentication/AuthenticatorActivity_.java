/*
 * Opens the authenticator screen with its inputs and rebuilds its state before the parent's code
 * runs. Callers build an Intent through IntentBuilder_, whose setters store values under the key
 * constants. On creation, init_ fetches the SkyMobileSetting_ and BuddyAccountManager_ instances,
 * copies each extra that is present into the parent's fields, restores authState from a saved
 * bundle and calls afterInject, all before super.onCreate. setIntent reruns the extras copy, so a
 * new Intent updates the same fields. onSaveInstanceState writes authState under the key that
 * restoreSavedInstanceState_ reads back, and the three setContentView overloads tell view
 * listeners each time a layout is set.
 */
package com.cydador.acc.android.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.cydador.acc.android.data.UserStateFsm;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects beans, intent extras and saved state into AuthenticatorActivity; start
 * this class, not the parent, or none of that wiring runs.
 */
public final class AuthenticatorActivity_
    extends AuthenticatorActivity
    implements BeanHolder, HasViews
{

    /**
     * IntentBuilder_ writes with these keys and injectExtras_ reads with them. A caller that fills
     * the Intent by hand must match the strings exactly, including the lower-case keys from
     * invitedEmail onward.
     */
    public static final String EXTRA_ACTION_EXTRA = "EXTRA_ACTION";
    public static final String IS_FEDERAL_LOGIN_EXTRA = "IS_FEDERAL_LOGIN";
    public static final String IS_ADDING_ACCOUNT_EXTRA = "IS_ADDING_ACCOUNT";
    public static final String DEFAULT_EMAIL_EXTRA = "DEFAULT_EMAIL";
    public static final String INVITED_EMAIL_EXTRA = "invitedEmail";
    public static final String INVITED_PHONE_EXTRA = "invitedPhone";
    public static final String EMAIL_EXTRA = "email";
    public static final String FULL_PHONE_NUMBER_EXTRA = "fullPhoneNumber";
    public static final String PASSWORD_EXTRA = "password";
    public static final String REMAIN_TIME_EXTRA = "remainTime";
    public static final String USER_STATE_EXTRA = "userState";
    /**
     * Listeners that register while this activity's onCreate runs attach here, and setContentView
     * fires them.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans by class for getBean and putBean; it is empty until putBean is called.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current one, so listeners registering during init_ and the
        // parent's onCreate attach to this activity. The previous notifier is put back afterwards
        // so other components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Beans, extras and saved state are in place before the parent's onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The unchecked cast lets callers assign the result to any View subtype. A wrong type
        // fails with ClassCastException at the call site, and an unknown id gives null.
        return ((T) findViewById(id));
    }

    /**
     * Beans come first, then extras, then saved state, so afterInject runs last and sees all of
     * them.
     */
    private void init_(Bundle savedInstanceState) {
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is set before listeners are notified, so their id lookups find the new views.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Building the Intent here targets AuthenticatorActivity_, so the injection in this class
     * runs.
     */
    public static AuthenticatorActivity_.IntentBuilder_ intent(Context context) {
        return new AuthenticatorActivity_.IntentBuilder_(context);
    }

    /**
     * With a fragment as the source, startForResult delivers the result to that fragment.
     */
    public static AuthenticatorActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AuthenticatorActivity_.IntentBuilder_(fragment);
    }

    public static AuthenticatorActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AuthenticatorActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Returns null for a class that putBean never stored.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    /**
     * Only keys present in the extras overwrite fields; a null extras bundle changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_ACTION_EXTRA)) {
                this.extraAction = extras_.getString(EXTRA_ACTION_EXTRA);
            }
            if (extras_.containsKey(IS_FEDERAL_LOGIN_EXTRA)) {
                this.isFederalLogin = extras_.getBoolean(IS_FEDERAL_LOGIN_EXTRA);
            }
            if (extras_.containsKey(IS_ADDING_ACCOUNT_EXTRA)) {
                this.isAddingAccount = extras_.getBoolean(IS_ADDING_ACCOUNT_EXTRA);
            }
            if (extras_.containsKey(DEFAULT_EMAIL_EXTRA)) {
                this.defaultEmail = extras_.getString(DEFAULT_EMAIL_EXTRA);
            }
            if (extras_.containsKey(INVITED_EMAIL_EXTRA)) {
                this.invitedEmail = extras_.getString(INVITED_EMAIL_EXTRA);
            }
            if (extras_.containsKey(INVITED_PHONE_EXTRA)) {
                this.invitedPhone = extras_.getString(INVITED_PHONE_EXTRA);
            }
            if (extras_.containsKey(EMAIL_EXTRA)) {
                this.email = extras_.getString(EMAIL_EXTRA);
            }
            if (extras_.containsKey(FULL_PHONE_NUMBER_EXTRA)) {
                this.fullPhoneNumber = extras_.getString(FULL_PHONE_NUMBER_EXTRA);
            }
            if (extras_.containsKey(PASSWORD_EXTRA)) {
                this.password = extras_.getString(PASSWORD_EXTRA);
            }
            if (extras_.containsKey(REMAIN_TIME_EXTRA)) {
                // Bundle.getInt returns 0 when the stored value is not an int.
                this.remainTime = extras_.getInt(REMAIN_TIME_EXTRA);
            }
            if (extras_.containsKey(USER_STATE_EXTRA)) {
                // The cast throws ClassCastException if the extra holds another Serializable type;
                // a stored null stays null.
                this.userState = ((UserStateFsm) extras_.getSerializable(USER_STATE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // After the swap, getIntent returns the new Intent and its keys overwrite the fields. Keys
        // missing from the new Intent leave their old values in place.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // The key must match the one in restoreSavedInstanceState_, or the state is lost on
        // recreation.
        bundle_.putSerializable("authState", authState);
    }

    /**
     * A null bundle means a fresh start, and authState stays as initialised.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // Overwrites the parent's initial authState with the saved one; a missing key gives null.
        authState = ((AuthState) savedInstanceState.getSerializable("authState"));
    }

    /**
     * Collects extras and options for starting AuthenticatorActivity_ from a context, a framework
     * fragment or a support fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AuthenticatorActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AuthenticatorActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context is fragment.getActivity(), which is null unless the fragment is attached
            // when the builder is made.
            super(fragment.getActivity(), AuthenticatorActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AuthenticatorActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The support fragment wins over the framework fragment, and that over an Activity
         * context; any other context cannot receive a result and gets a plain start.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // The support fragment call takes no options bundle, so lastOptions is dropped on
                // this path.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // Here the request code is not used, and no result comes back to the
                        // caller.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the key that injectExtras_ reads and returns the
         * builder for chaining.
         */
        public AuthenticatorActivity_.IntentBuilder_ extraAction(String extraAction) {
            return super.extra(EXTRA_ACTION_EXTRA, extraAction);
        }

        public AuthenticatorActivity_.IntentBuilder_ isFederalLogin(boolean isFederalLogin) {
            return super.extra(IS_FEDERAL_LOGIN_EXTRA, isFederalLogin);
        }

        public AuthenticatorActivity_.IntentBuilder_ isAddingAccount(boolean isAddingAccount) {
            return super.extra(IS_ADDING_ACCOUNT_EXTRA, isAddingAccount);
        }

        public AuthenticatorActivity_.IntentBuilder_ defaultEmail(String defaultEmail) {
            return super.extra(DEFAULT_EMAIL_EXTRA, defaultEmail);
        }

        public AuthenticatorActivity_.IntentBuilder_ invitedEmail(String invitedEmail) {
            return super.extra(INVITED_EMAIL_EXTRA, invitedEmail);
        }

        public AuthenticatorActivity_.IntentBuilder_ invitedPhone(String invitedPhone) {
            return super.extra(INVITED_PHONE_EXTRA, invitedPhone);
        }

        public AuthenticatorActivity_.IntentBuilder_ email(String email) {
            return super.extra(EMAIL_EXTRA, email);
        }

        public AuthenticatorActivity_.IntentBuilder_ fullPhoneNumber(String fullPhoneNumber) {
            return super.extra(FULL_PHONE_NUMBER_EXTRA, fullPhoneNumber);
        }

        public AuthenticatorActivity_.IntentBuilder_ password(String password) {
            return super.extra(PASSWORD_EXTRA, password);
        }

        public AuthenticatorActivity_.IntentBuilder_ remainTime(int remainTime) {
            // Stored as an int, which matches the getInt read in injectExtras_.
            return super.extra(REMAIN_TIME_EXTRA, remainTime);
        }

        public AuthenticatorActivity_.IntentBuilder_ userState(UserStateFsm userState) {
            // Stored as a Serializable and cast back to UserStateFsm when read.
            return super.extra(USER_STATE_EXTRA, userState);
        }
    }
}
