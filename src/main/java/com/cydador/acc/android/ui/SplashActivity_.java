/*
 * An Android splash screen that injects dependencies and intent extras, binds its views and click
 * handlers, and sends some superclass methods to the main thread and others to a background
 * thread. onCreate fills the fields and calls afterInject before the superclass's onCreate runs.
 * The content view is set only afterwards, and setting it fires onViewChanged, which binds the
 * views and then calls afterViews. Several UI methods are re-posted to the main thread, while
 * prepareUserData and checkLoginUI run on a background executor. The nested builder creates
 * intents that carry the two extras and launches the screen from a context, platform fragment or
 * support fragment.
 */
package com.cydador.acc.android.ui;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.util.BadgeCountUtil_;
import com.cydador.acc.android.util.FakeInvitelinkFactory_;
import com.cydador.bdd.android.app.AppWrapper_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.app.CountryRetrieverImpl;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.MixpanelPreLogin_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_ extends SplashActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key under which the builder stores the email-login link and from which injectExtras_ reads
     * it; it must equal the literal used in urlLinkDirectToEmailLogin(String).
     */
    public final static String URL_LINK_DIRECT_TO_EMAIL_LOGIN_EXTRA = "urlLinkDirectToEmailLogin";
    /**
     * Key for the serialized NotifyData extra; it must equal the literal used in
     * notifyData(NotifyData).
     */
    public final static String NOTIFY_DATA_EXTRA = "notifyData";
    /**
     * Notifier that owns this activity's view-change listeners. setContentView fires it, and
     * onViewChanged then binds the views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the active one for the duration of init_, so the
        // registerOnViewChangedListener call inside init_ attaches to it and not to whatever
        // notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the injected fields, extras and afterInject are ready when
        // the superclass's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that later registrations elsewhere do not go to this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so view binding and afterViews always come after the
        // superclass's create logic.
        setContentView(R.layout.auth_splash_activity);
    }

    /**
     * Unchecked cast to whatever view type the caller expects; a wrong type fails only where the
     * result is used.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Order matters: the listener is registered first, every service and singleton is then
     * resolved, the extras are read next, and afterInject runs last so it sees all of them. Both
     * settings and mSettings are filled by the same factory call.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mAccountManager = ((AccountManager) getSystemService(ACCOUNT_SERVICE));
        mApp = CoreApplication_.getInstance();
        settings = SkyMobileSetting_.getInstance_(this);
        factory = FakeInvitelinkFactory_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        cacheRevampUtil = CacheRevampUtil.INSTANCE;
        mixpanelPreLogin = MixpanelPreLogin_.getInstance_(this);
        bddApplication = AppWrapper_.getInstance_(this);
        domainDao = DomainDao.INSTANCE;
        groupDao = GroupDao_.getInstance_(this);
        mBadgeCountUtil = BadgeCountUtil_.getInstance_(this);
        errorMessageUtil = ErrorMessageUtil_.getInstance_(this);
        displayUtil = DisplayUtil_.getInstance_(this);
        mSettings = SkyMobileSetting_.getInstance_(this);
        countryRetriever = CountryRetrieverImpl.INSTANCE;
        injectExtras_();
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload of setContentView fires the notifier after the real content change, so the
        // view fields are rebound whenever the layout is replaced.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * Looks up each view by id, wires four click handlers, and then calls afterViews. Any view
     * missing from the layout comes back null; the click handlers are attached only when their
     * button exists, but the stored fields may still be null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        loginHint = ((TextView) hasViews.internalFindViewById(R.id.login_hint));
        loginView = ((TextView) hasViews.internalFindViewById(R.id.login_view));
        loadingHint = ((TextView) hasViews.internalFindViewById(R.id.loading_hint));
        logoPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.logo_panel));
        btnArea = hasViews.internalFindViewById(R.id.btn_area);
        mHackView = hasViews.internalFindViewById(R.id.hack);
        mFblogin = hasViews.internalFindViewById(R.id.facebook_login_btn);
        mGplogin = hasViews.internalFindViewById(R.id.googleplus_login_btn);
        // These two buttons are only given click listeners and are not kept in fields.
        View view_wechat_login_btn = hasViews.internalFindViewById(R.id.wechat_login_btn);
        View view_signup_btn = hasViews.internalFindViewById(R.id.signup_btn);
        if (view_wechat_login_btn!= null) {
            view_wechat_login_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SplashActivity_.this.clickWechatBtn();
                }

            }
            );
        }
        if (mFblogin!= null) {
            mFblogin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SplashActivity_.this.clickFbBtn();
                }

            }
            );
        }
        if (mGplogin!= null) {
            mGplogin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SplashActivity_.this.clickGoogleBtn();
                }

            }
            );
        }
        if (view_signup_btn!= null) {
            view_signup_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SplashActivity_.this.onSignUpClick();
                }

            }
            );
        }
        afterViews();
    }

    /**
     * Overwrites a field only when its key is present. With a bundle such as {notifyData: n} and
     * no link key, urlLinkDirectToEmailLogin keeps its earlier value, and a null bundle changes
     * nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(URL_LINK_DIRECT_TO_EMAIL_LOGIN_EXTRA)) {
                urlLinkDirectToEmailLogin = extras_.getString(URL_LINK_DIRECT_TO_EMAIL_LOGIN_EXTRA);
            }
            if (extras_.containsKey(NOTIFY_DATA_EXTRA)) {
                notifyData = ((NotifyData) extras_.getSerializable(NOTIFY_DATA_EXTRA));
            }
        }
    }

    /**
     * Re-reads the extras whenever the intent is replaced, so the injected fields follow the
     * newest intent, subject to the keep-if-absent rule in injectExtras_.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Always posts the superclass call to the main thread with no delay, even when it is already
     * on that thread, so the call runs later and not inline. The same pattern holds for the UI
     * overrides below.
     */
    @Override
    protected void onUserDataReady() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.onUserDataReady();
            }

        }
        , 0);
    }

    @Override
    protected void showRetryDialog(final Exception e) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.showRetryDialog(e);
            }

        }
        , 0);
    }

    @Override
    protected void showOperationButton() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.showOperationButton();
            }

        }
        , 0);
    }

    @Override
    protected void showLoadingHint() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.showLoadingHint();
            }

        }
        , 0);
    }

    @Override
    void gotoMainActivity() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.gotoMainActivity();
            }

        }
        , 0);
    }

    /**
     * The isChina flag is captured and passed unchanged to the superclass call once it runs on the
     * main thread.
     */
    @Override
    protected void setLoginUI(final boolean isChina) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.setLoginUI(isChina);
            }

        }
        , 0);
    }

    /**
     * Runs the superclass's data preparation on a background executor, and the method returns at
     * once. Any throwable is passed to the thread's default uncaught-exception handler so it is
     * not lost inside the executor.
     */
    @Override
    protected void prepareUserData(final String currentDid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SplashActivity_.super.prepareUserData(currentDid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Like prepareUserData, this runs the superclass's checkLoginUI off the main thread and passes
     * any failure to the default uncaught-exception handler.
     */
    @Override
    protected void checkLoginUI() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SplashActivity_.super.checkLoginUI();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Fluent builder for intents that open this activity. It remembers which kind of caller
     * created it, so a result is delivered back to that caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SplashActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context; fragment.getActivity() is read at
            // construction time.
            super(fragment.getActivity(), SplashActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Adds the string extra that injectExtras_ reads back into urlLinkDirectToEmailLogin.
         */
        public IntentBuilder_ urlLinkDirectToEmailLogin(String urlLinkDirectToEmailLogin) {
            return super.extra("urlLinkDirectToEmailLogin", urlLinkDirectToEmailLogin);
        }

        /**
         * NotifyData is stored through the Serializable extra overload, matching the
         * getSerializable read in injectExtras_.
         */
        public IntentBuilder_ notifyData(NotifyData notifyData) {
            return super.extra("notifyData", notifyData);
        }

    }

}
