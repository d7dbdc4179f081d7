/*
 * Adds settings and account-manager injection, intent-extra reading and a post-layout hook on top
 * of BDD857MSelectTenantFrameActivity. onCreate makes this activity's notifier current while init_
 * fetches singletons, reads extras and registers as the listener, then restores the previous
 * notifier. Each setContentView overload fires the notifier, so onViewChanged runs and calls
 * afterView. setIntent reads the extras again. IntentBuilder_ writes extras under the same keys
 * and launches from a context, a framework fragment or a support fragment.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD857MSelectTenantFrameActivity_
    extends BDD857MSelectTenantFrameActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by injectExtras_ and the IntentBuilder_ setters, so a key must change in
     * both readers and writers together.
     */
    public static final String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    public static final String DID_EXTRA = "did";
    public static final String SHARE_TARGET_TYPES_EXTRA = "shareTargetTypes";
    public static final String SHOW_DOMAIN_EXTRA = "showDomain";
    public static final String SHOW_MY_MOMENT_EXTRA = "showMyMoment";
    public static final String TITLE_EXTRA = "title";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // If the superclass onCreate calls setContentView, afterView runs inside this call while
        // the notifier is still this one.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Searches the activity's window, so it returns null before any content view is set.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Singletons and extras are set before registration and before super.onCreate, so
        // afterView can rely on them.
        this.settings = SkyMobileSetting_.getInstance_(this);
        this.bam = BuddyAccountManager_.getInstance_(this);
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so calling setContentView twice runs afterView twice.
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

    public static BDD857MSelectTenantFrameActivity_.IntentBuilder_ intent(Context context) {
        return new BDD857MSelectTenantFrameActivity_.IntentBuilder_(context);
    }

    public static BDD857MSelectTenantFrameActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDD857MSelectTenantFrameActivity_.IntentBuilder_(fragment);
    }

    public static BDD857MSelectTenantFrameActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new BDD857MSelectTenantFrameActivity_.IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass)
    {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean)
    {
        beans_.put(beanClass, bean);
    }

    private void injectExtras_() {
        // Null when the intent carries no extras; fields then keep their defaults.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(CHECK_LOGIN_STATUS_EXTRA)) {
                checkLoginStatus = extras_.getBoolean(CHECK_LOGIN_STATUS_EXTRA);
            }
            if (extras_.containsKey(DID_EXTRA)) {
                did = extras_.getString(DID_EXTRA);
            }
            if (extras_.containsKey(SHOW_MY_MOMENT_EXTRA)) {
                showMyMoment = extras_.getBoolean(SHOW_MY_MOMENT_EXTRA);
            }
            if (extras_.containsKey(SHOW_DOMAIN_EXTRA)) {
                showDomain = extras_.getBoolean(SHOW_DOMAIN_EXTRA);
            }
            if (extras_.containsKey(SHARE_TARGET_TYPES_EXTRA)) {
                // The cast throws ClassCastException if a different Serializable was put under
                // this key.
                shareTargetTypes = ((SelectTenantHelper.ShareTargetType[]) extras_.getSerializable(SHARE_TARGET_TYPES_EXTRA));
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Fields change only for keys present in the new intent; absent keys keep values from the
        // earlier intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public void onViewChanged(HasViews hasViews) {
        // No views are bound here; the notification only triggers afterView.
        afterView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD857MSelectTenantFrameActivity_ .IntentBuilder_>
    {

        /**
         * Each constructor sets at most one of these; startForResult picks the launcher from
         * whichever is set.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDD857MSelectTenantFrameActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must be attached, because its activity is used as the context.
            super(fragment.getActivity(), BDD857MSelectTenantFrameActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDD857MSelectTenantFrameActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence: support fragment, then framework fragment, then an Activity context. A
            // non-Activity context falls back to startActivity, where the requestCode is dropped
            // and no result is returned.
            if (fragmentSupport_!= null) {
                // Unlike the other branches, this call does not pass lastOptions.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public BDD857MSelectTenantFrameActivity_ .IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            // Each setter stores one extra under the key injectExtras_ reads and returns the
            // builder for chaining.
            return super.extra(CHECK_LOGIN_STATUS_EXTRA, checkLoginStatus);
        }

        public BDD857MSelectTenantFrameActivity_ .IntentBuilder_ did(String did) {
            return super.extra(DID_EXTRA, did);
        }

        public BDD857MSelectTenantFrameActivity_ .IntentBuilder_ showMyMoment(boolean showMyMoment) {
            return super.extra(SHOW_MY_MOMENT_EXTRA, showMyMoment);
        }

        public BDD857MSelectTenantFrameActivity_ .IntentBuilder_ showDomain(boolean showDomain) {
            return super.extra(SHOW_DOMAIN_EXTRA, showDomain);
        }

        public BDD857MSelectTenantFrameActivity_ .IntentBuilder_ shareTargetTypes(SelectTenantHelper.ShareTargetType[] shareTargetTypes) {
            return super.extra(SHARE_TARGET_TYPES_EXTRA, shareTargetTypes);
        }

        public BDD857MSelectTenantFrameActivity_ .IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

    }

}
