/*
 * Wires the chat history result screen onto its base activity. onCreate makes this activity's
 * notifier current, runs init_ before super.onCreate, restores the previous notifier and then sets
 * the layout. Each setContentView overload fires the notifier, so onViewChanged re-binds the views
 * and calls onViewInjected. The seven extras come from the intent on creation and again on
 * setIntent, with IntentBuilder_ writing them under the same keys. Unlike the search activity,
 * init_ here calls no hook after injection.
 */
package com.cydador.bdd.android.ui.chatSearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.util.ChatSearchService;
import com.cydador.bdd.android.util.ChatSearchService_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDD749M4ChatSearchResultActivity: injects the beans, the colour and the
 * extras, sets the layout, binds listView and header and then calls onViewInjected. performSearch
 * runs in the background and its two result methods on the UI thread. intent(...) returns the
 * builder that starts it.
 */
public final class BDD749M4ChatSearchResultActivity_
    extends BDD749M4ChatSearchResultActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by injectExtras_ and the builder methods; changing one on a single
     * side only makes that value never arrive.
     */
    public final static String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    public final static String KEYWORD_EXTRA = "keyword";
    public final static String COUNT_EXTRA = "count";
    public final static String DID_EXTRA = "did";
    public final static String TID_EXTRA = "tid";
    public final static String UID_EXTRA = "uid";
    public final static String IS_BUDDY_EXTRA = "isBuddy";
    /**
     * A notifier for this instance only, so listeners registered here are notified only by this
     * activity's setContentView calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ attach this activity to its own notifier; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the colour, beans and extras are set before the
        // base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overriding setContentView, which fires the notifier and binds listView
        // and header.
        setContentView(R.layout.activity_chat_histories_search_result);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The colour is resolved through ContextCompat against this activity's theme.
        colorCode = ContextCompat.getColor(this, R.color.i2_textColor);
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        app = CoreApplication_.getInstance();
        buddyDao = BuddyDao_.getInstance_(this);
        groupDao = GroupDao_.getInstance_(this);
        service = ChatSearchService_.getInstance_(this);
        nameRetriever = DisplayNameRetriever.INSTANCE;
        // Extras are read last, after every bean is set.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires on every call, so replacing the content re-binds the views and runs onViewInjected
        // again.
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

    public static BDD749M4ChatSearchResultActivity_.IntentBuilder_ intent(Context context) {
        return new BDD749M4ChatSearchResultActivity_.IntentBuilder_(context);
    }

    public static BDD749M4ChatSearchResultActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDD749M4ChatSearchResultActivity_.IntentBuilder_(fragment);
    }

    public static BDD749M4ChatSearchResultActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDD749M4ChatSearchResultActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null for a class never stored with putBean.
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
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        header = ((TextView) hasViews.internalFindViewById(R.id.header));
        // Runs only after listView and header are looked up.
        onViewInjected();
    }

    /**
     * Each field is overwritten only when its key is present, so a missing key keeps the field's
     * current value.
     */
    private void injectExtras_() {
        // With no extras at all, every field keeps its current value. Bundle's getInt and
        // getBoolean return 0 and false when a key holds another type.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CHECK_LOGIN_STATUS_EXTRA)) {
                checkLoginStatus = extras_.getBoolean(CHECK_LOGIN_STATUS_EXTRA);
            }
            if (extras_.containsKey(KEYWORD_EXTRA)) {
                keyword = extras_.getString(KEYWORD_EXTRA);
            }
            if (extras_.containsKey(COUNT_EXTRA)) {
                count = extras_.getInt(COUNT_EXTRA);
            }
            if (extras_.containsKey(DID_EXTRA)) {
                did = extras_.getString(DID_EXTRA);
            }
            if (extras_.containsKey(TID_EXTRA)) {
                tid = extras_.getString(TID_EXTRA);
            }
            if (extras_.containsKey(UID_EXTRA)) {
                uid = extras_.getString(UID_EXTRA);
            }
            if (extras_.containsKey(IS_BUDDY_EXTRA)) {
                isBuddy = extras_.getBoolean(IS_BUDDY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads every extra from the new intent; fields whose keys it lacks keep the values
        // from the earlier intent.
        injectExtras_();
    }

    /**
     * Always posted to the UI thread, even when called from it.
     */
    @Override
    void showChatHistoryResults(final List<ChatSearchService.ChatHistoryResult> chatHistoryResults, final String[] names, final String[] datetimes, final String[] images) {
        // The runnable holds the same list and array references, so the base method sees any
        // change the caller makes before it runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the base method and does not post again.
                BDD749M4ChatSearchResultActivity_.super.showChatHistoryResults(chatHistoryResults, names, datetimes, images);
            }

        }
        , 0L);
    }

    @Override
    void showErrorInfo(final SQLException e) {
        // Posted to the UI thread with no delay, like the results callback.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The base handler gets the same exception object that was passed in.
                BDD749M4ChatSearchResultActivity_.super.showErrorInfo(e);
            }

        }
        , 0L);
    }

    /**
     * Runs off the UI thread with an empty serial key, so calls are not serialised against each
     * other.
     */
    @Override
    void performSearch() {
        // Runs off the UI thread with no delay; the base search work is never done on the calling
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    // Calls the base method through the qualified super, so it does not re-enter
                    // this override.
                    BDD749M4ChatSearchResultActivity_.super.performSearch();
                } catch (final Throwable e) {
                    // Anything thrown is passed to the default uncaught exception handler of the
                    // worker thread, so it is reported instead of being dropped inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD749M4ChatSearchResultActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            // Builds the intent against the given context, which startForResult later also uses to
            // start the activity.
            super(context, BDD749M4ChatSearchResultActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must be attached, since its activity is the context the intent is built
            // from.
            super(fragment.getActivity(), BDD749M4ChatSearchResultActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDD749M4ChatSearchResultActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the first available starter: support fragment, then platform fragment, then
            // an Activity context. The support-fragment path does not pass lastOptions, and a
            // plain context starts the activity without a result, so requestCode is dropped.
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
            // The returned starter wraps the builder's context.
            return new PostActivityStarter(context);
        }

        public BDD749M4ChatSearchResultActivity_.IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            return super.extra(CHECK_LOGIN_STATUS_EXTRA, checkLoginStatus);
        }

        public BDD749M4ChatSearchResultActivity_.IntentBuilder_ keyword(String keyword) {
            // A null keyword is still stored, and injectExtras_ then sets keyword to null because
            // the key is present.
            return super.extra(KEYWORD_EXTRA, keyword);
        }

        public BDD749M4ChatSearchResultActivity_.IntentBuilder_ count(int count) {
            // Read back with getInt, so a count put here always arrives as the same int.
            return super.extra(COUNT_EXTRA, count);
        }

        public BDD749M4ChatSearchResultActivity_.IntentBuilder_ did(String did) {
            // Like the other string setters, this stores the value under its key for injectExtras_
            // to copy into the matching field.
            return super.extra(DID_EXTRA, did);
        }

        public BDD749M4ChatSearchResultActivity_.IntentBuilder_ tid(String tid) {
            return super.extra(TID_EXTRA, tid);
        }

        public BDD749M4ChatSearchResultActivity_.IntentBuilder_ uid(String uid) {
            return super.extra(UID_EXTRA, uid);
        }

        public BDD749M4ChatSearchResultActivity_.IntentBuilder_ isBuddy(boolean isBuddy) {
            // Stored as a boolean and read back with getBoolean under IS_BUDDY_EXTRA.
            return super.extra(IS_BUDDY_EXTRA, isBuddy);
        }

    }

}
