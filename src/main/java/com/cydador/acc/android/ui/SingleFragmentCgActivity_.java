/*
 * Extends SingleFragmentCgActivity and fills in its settings, account manager, intent extras and
 * views before the base class's own code needs them. onCreate swaps in this activity's view-change
 * notifier, runs init_ and then the base onCreate. init_ registers the view listener, looks up the
 * two singletons, copies the extras into fields and calls afterInject. When the base class sets
 * its content view, the notifier calls onViewChanged, which binds the progress bar and tab layout
 * and then calls afterViews. triggerinvalidateOptions is moved onto the main thread and
 * queryForSkyUserInfo onto a background thread. IntentBuilder_ writes extras under the same keys
 * that injectExtras_ reads back.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.data.SkyUserInfo;
import com.ralvovo.ama.util.SkyMobileSetting_;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingleFragmentCgActivity_ extends SingleFragmentCgActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each constant matches a literal key used in injectExtras_ and in the IntentBuilder_ setters,
     * so changing a constant alone does not change which key is read or written.
     */
    public static final String APP_CODE_EXTRA = "appCode";
    public static final String ARGS_EXTRA = "args";
    public static final String BACK_STACK_EXTRA = "backStack";
    public static final String BACK_STACK_TAG_EXTRA = "backStackTag";
    public static final String CG_PAGE_TITLE_EXTRA = "cgPageTitle";
    public static final String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    public static final String DISPLAY_CHAT_OPTION_EXTRA = "displayChatOption";
    public static final String DISPLAY_EVENT_CENTER_OPTION_EXTRA = "displayEventCenterOption";
    public static final String DISPLAY_SEARCH_OPTION_EXTRA = "displaySearchOption";
    public static final String FRAGMENT_CLASS_EXTRA = "fragmentClass";
    public static final String FRAGMENT_TAG_EXTRA = "fragmentTag";
    public static final String SHOW_PAGE_TITLE_EXTRA = "showPageTitle";
    public static final String SKY_USER_INFO_EXTRA = "skyUserInfo";
    /**
     * This notifier belongs to this activity only; onCreate makes it the current one so that
     * listeners registered during init_ attach here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean is kept per class key: a second putBean for the same class replaces the first, and
     * getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the notifier is swapped in before init_ so its listener registration
        // lands here, and init_ runs before super.onCreate so fields and extras are set when the
        // base code runs. The previous notifier is restored afterwards so later registrations do
        // not attach to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // This registers on the current notifier, which onCreate has just made
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        // Extras are copied before afterInject so that afterInject already sees the intent's
        // values.
        injectExtras_();
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify call comes after super.setContentView so the views exist when onViewChanged
        // looks them up; the other two overloads follow the same order.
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

    @Override
    protected void triggerinvalidateOptions() {
        // This posts the base implementation to the main thread with zero delay, so callers on any
        // thread can ask for the options to be refreshed.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the base implementation rather than this
                // override, so it does not loop back into runTask.
                SingleFragmentCgActivity_.super.triggerinvalidateOptions();
            }

        }
        , 0L);
    }

    /**
     * Three factories cover a Context, a platform Fragment and an androidx Fragment; the fragment
     * forms let startForResult deliver the result to that fragment.
     */
    public static SingleFragmentCgActivity_ .IntentBuilder_ intent(Context context) {
        return new SingleFragmentCgActivity_ .IntentBuilder_(context);
    }

    public static SingleFragmentCgActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new SingleFragmentCgActivity_ .IntentBuilder_(supportFragment);
    }

    public static SingleFragmentCgActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SingleFragmentCgActivity_ .IntentBuilder_(fragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T > void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids must be in the layout the base class sets; findViewById gives null for a
        // missing id, and a view of another type throws ClassCastException. afterViews runs only
        // after both fields are bound.
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        llTabView = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_tab_view));
        afterViews();
    }

    private void injectExtras_() {
        // With no extras at all, every field keeps the value the base class gave it.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each containsKey check keeps the field's existing value when the key is absent,
            // instead of overwriting it with a default such as false or null.
            if (extras_.containsKey("checkLoginStatus")) {
                checkLoginStatus = extras_.getBoolean("checkLoginStatus");
            }
            if (extras_.containsKey("displayEventCenterOption")) {
                displayEventCenterOption = extras_.getBoolean("displayEventCenterOption");
            }
            if (extras_.containsKey("displayChatOption")) {
                displayChatOption = extras_.getBoolean("displayChatOption");
            }
            if (extras_.containsKey("displaySearchOption")) {
                displaySearchOption = extras_.getBoolean("displaySearchOption");
            }
            if (extras_.containsKey("fragmentClass")) {
                fragmentClass = extras_.getString("fragmentClass");
            }
            if (extras_.containsKey("args")) {
                args = extras_.getBundle("args");
            }
            if (extras_.containsKey("fragmentTag")) {
                fragmentTag = extras_.getString("fragmentTag");
            }
            if (extras_.containsKey("backStack")) {
                backStack = extras_.getBoolean("backStack");
            }
            if (extras_.containsKey("backStackTag")) {
                backStackTag = extras_.getString("backStackTag");
            }
            if (extras_.containsKey("cgPageTitle")) {
                cgPageTitle = extras_.getString("cgPageTitle");
            }
            if (extras_.containsKey("showPageTitle")) {
                showPageTitle = extras_.getBoolean("showPageTitle");
            }
            if (extras_.containsKey("appCode")) {
                appCode = extras_.getString("appCode");
            }
            if (extras_.containsKey("skyUserInfo")) {
                // The serializable extra is cast to SkyUserInfo, so a value of another type under
                // this key throws ClassCastException.
                skyUserInfo = ((SkyUserInfo) extras_.getSerializable("skyUserInfo"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Extras are read again for the new intent; keys missing from it leave the values from the
        // earlier intent in place.
        injectExtras_();
    }

    @Override
    protected void queryForSkyUserInfo(final String unifyId) {
        // The base query runs on a background thread and this method returns at once, so the
        // caller cannot rely on its result being ready yet.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SingleFragmentCgActivity_.super.queryForSkyUserInfo(unifyId);
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught-exception handler so the
                    // failure is not lost inside the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Collects extras on an intent; each setter returns the builder, so calls can be chained
     * before starting the activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SingleFragmentCgActivity_ .IntentBuilder_>
    {

        /**
         * Which field is set depends on the constructor used; the Context constructor leaves both
         * null.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, SingleFragmentCgActivity_.class);
        }

        public IntentBuilder_(Fragment supportFragment) {
            super(supportFragment.getActivity(), SingleFragmentCgActivity_.class);
            fragment = supportFragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SingleFragmentCgActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in this order: androidx fragment, then platform fragment,
            // then an Activity context. Any other context falls back to startActivity, where
            // requestCode is not used and no result comes back.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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

        /**
         * Each setter stores one extra under the key that injectExtras_ reads for the matching
         * field.
         */
        public SingleFragmentCgActivity_ .IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            return super.extra("checkLoginStatus", checkLoginStatus);
        }

        public SingleFragmentCgActivity_ .IntentBuilder_ displayEventCenterOption(boolean displayEventCenterOption) {
            return super.extra("displayEventCenterOption", displayEventCenterOption);
        }

        public SingleFragmentCgActivity_ .IntentBuilder_ displayChatOption(boolean displayChatOption) {
            return super.extra("displayChatOption", displayChatOption);
        }

        public SingleFragmentCgActivity_ .IntentBuilder_ displaySearchOption(boolean displaySearchOption) {
            return super.extra("displaySearchOption", displaySearchOption);
        }

        public SingleFragmentCgActivity_ .IntentBuilder_ fragmentClass(String fragmentClass) {
            return super.extra("fragmentClass", fragmentClass);
        }

        public SingleFragmentCgActivity_ .IntentBuilder_ args(Bundle args) {
            return super.extra("args", args);
        }

        public SingleFragmentCgActivity_ .IntentBuilder_ fragmentTag(String fragmentTag) {
            return super.extra("fragmentTag", fragmentTag);
        }

        public SingleFragmentCgActivity_ .IntentBuilder_ backStack(boolean backStack) {
            return super.extra("backStack", backStack);
        }

        public SingleFragmentCgActivity_ .IntentBuilder_ backStackTag(String backStackTag) {
            return super.extra("backStackTag", backStackTag);
        }

        public SingleFragmentCgActivity_ .IntentBuilder_ cgPageTitle(String cgPageTitle) {
            return super.extra("cgPageTitle", cgPageTitle);
        }

        public SingleFragmentCgActivity_ .IntentBuilder_ showPageTitle(boolean showPageTitle) {
            return super.extra("showPageTitle", showPageTitle);
        }

        public SingleFragmentCgActivity_ .IntentBuilder_ appCode(String appCode) {
            return super.extra("appCode", appCode);
        }

        public SingleFragmentCgActivity_ .IntentBuilder_ skyUserInfo(SkyUserInfo skyUserInfo) {
            // The value is stored as a serializable extra, which injectExtras_ reads back with
            // getSerializable and a cast.
            return super.extra("skyUserInfo", skyUserInfo);
        }

    }

}
