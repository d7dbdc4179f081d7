/*
 * Fills in the chat search screen's dependencies, extras and views in a fixed order. onCreate
 * installs this activity's own view notifier, runs init_ and then super.onCreate, and restores the
 * previous notifier. Only after that does it set the layout, which fires onViewChanged. Injected
 * fields and onAfterInjected therefore come before the superclass's onCreate, while views are
 * bound after it returns. IntentBuilder_ starts the activity from a context or from either
 * fragment type, with an optional checkLoginStatus extra.
 */
package com.cydador.bdd.android.ui.chatSearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.util.ChatSearchService;
import com.cydador.bdd.android.util.ChatSearchService_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDD749M5WorkDoChatSearchActivity: injects the beans inherited from
 * BDD749M4ChatSearchActivity, calls onAfterInjected, sets the layout, binds rootView,
 * view_container and listView and then calls onViewInjected. The two result callbacks run on the
 * UI thread. intent(...) returns the builder that starts it.
 */
public final class BDD749M5WorkDoChatSearchActivity_
    extends BDD749M5WorkDoChatSearchActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key written by IntentBuilder_.checkLoginStatus and read by injectExtras_; both sides must
     * use this same constant.
     */
    public final static String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    /**
     * Owned by this activity. init_ registers the activity with it while it is the installed
     * notifier, and every setContentView overload calls notifyViewChanged on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-activity bean store for getBean and putBean; putting the same class twice keeps only the
     * last bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was installed, so it can be put back once
        // init_ has registered this activity with its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate returns. Its notification runs onViewChanged,
        // which binds the views and calls onViewInjected.
        setContentView(R.layout.bdd_749m1_chat_search);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned, not here.
        return ((T) findViewById(id));
    }

    /**
     * Beans and extras are set before onAfterInjected, which reads settings and builds the
     * presenter from the injected service and DAOs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // All of these are assigned before injectExtras_ and onAfterInjected run.
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        app = CoreApplication_.getInstance();
        chatService = ChatSearchService_.getInstance_(this);
        groupDao = GroupDao_.getInstance_(this);
        buddyDao = BuddyDao_.getInstance_(this);
        nameRetriever = DisplayNameRetriever.INSTANCE;
        // Extras are read before onAfterInjected so that it sees checkLoginStatus from the
        // starting intent.
        injectExtras_();
        onAfterInjected();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A later call of any overload rebinds the three views and runs onViewInjected again.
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

    public static BDD749M5WorkDoChatSearchActivity_.IntentBuilder_ intent(Context context) {
        return new BDD749M5WorkDoChatSearchActivity_.IntentBuilder_(context);
    }

    public static BDD749M5WorkDoChatSearchActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDD749M5WorkDoChatSearchActivity_.IntentBuilder_(fragment);
    }

    public static BDD749M5WorkDoChatSearchActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDD749M5WorkDoChatSearchActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * A view id missing from the current layout leaves its field null before onViewInjected runs.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        rootView = hasViews.internalFindViewById(R.id.rootView);
        view_container = hasViews.internalFindViewById(R.id.view_container);
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        onViewInjected();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // With no extras, or without this key, checkLoginStatus keeps the value it already
            // had.
            if (extras_.containsKey(CHECK_LOGIN_STATUS_EXTRA)) {
                checkLoginStatus = extras_.getBoolean(CHECK_LOGIN_STATUS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent re-reads the extra; if it lacks the key, the value from the earlier intent
        // remains.
        injectExtras_();
    }

    /**
     * Runs inline when already on the main thread and is posted otherwise.
     */
    @Override
    public void showEmptyResult(final boolean isKeywordEmpty) {
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        // On a thread without a looper, myLooper is null and never equals the main looper, so the
        // call is posted there too.
        if (myLooper == mainLooper) {
            super.showEmptyResult(isKeywordEmpty);
        } else {
            // Posted with an empty id and zero delay. The qualified super call makes the Runnable
            // reach the superclass method rather than this override, which would check the thread
            // again.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDD749M5WorkDoChatSearchActivity_.super.showEmptyResult(isKeywordEmpty);
                }

            }
            , 0L);
        }
    }

    @Override
    public void showSearchResult(final ChatSearchService.ChatResult chatResult, final String keyword) {
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (myLooper == mainLooper) {
            super.showSearchResult(chatResult, keyword);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDD749M5WorkDoChatSearchActivity_.super.showSearchResult(chatResult, keyword);
                }

            }
            , 0L);
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD749M5WorkDoChatSearchActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by whichever constructor was used, and startForResult
         * checks them.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDD749M5WorkDoChatSearchActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), BDD749M5WorkDoChatSearchActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDD749M5WorkDoChatSearchActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is preferred, then a platform fragment, then an Activity context.
            // A plain context starts the activity without a result, so requestCode is ignored
            // there. The support-fragment call does not pass lastOptions.
            if (fragmentSupport_!= null) {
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
            // The returned starter is built on the builder's context, whichever path started the
            // activity.
            return new PostActivityStarter(context);
        }

        public BDD749M5WorkDoChatSearchActivity_.IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            // Stores the flag under CHECK_LOGIN_STATUS_EXTRA and returns the builder for chaining.
            return super.extra(CHECK_LOGIN_STATUS_EXTRA, checkLoginStatus);
        }

    }

}
