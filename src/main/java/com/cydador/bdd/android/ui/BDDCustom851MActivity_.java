/*
 * Wraps BDDCustom851MActivity so that its injected helpers, intent extras and views are filled in
 * before its own hooks run. onCreate swaps in this instance's view notifier while init_ registers
 * the listener, stores the two helper singletons, reads the extras and calls afterInject.
 * super.onCreate runs next, the old notifier is restored, and the layout is set. Each
 * setContentView override fires the notifier, which calls onViewChanged to bind the views and then
 * afterViews. IntentBuilder_ writes the same extra keys that injectExtras_ reads and starts the
 * activity from a context, a platform fragment or a support fragment.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.PageData;
import com.cydador.acc.android.ui.widget.KeyboardView;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.MeasureLayout;
import com.ralvovo.ama.widget.NewPullDownRefreshView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom851MActivity_
    extends BDDCustom851MActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by injectExtras_ and the IntentBuilder_ setters, so a key changed on
     * only one side means the value is silently never read.
     */
    public final static String ARGS_EXTRA = "args";
    public final static String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    public final static String CURRENT_INDEX_EXTRA = "currentIndex";
    public final static String FRAGMENT_CLASS_EXTRA = "fragmentClass";
    public final static String IS_EVENT_DETAIL_EXTRA = "isEventDetail";
    public final static String IS_FROM_COMMENT_EXTRA = "isFromComment";
    public final static String PAGE_DATA_EXTRA = "pageData";
    public final static String TID_EXTRA = "tid";
    /**
     * Owned by this instance; it is made current only during onCreate so that the listener
     * registration in init_ attaches here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder, with one object per class key; putting the same class again
     * replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back at the next
        // step after setup is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that the helpers, the extras and afterInject are ready
        // when the superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Sets the layout after super.onCreate, so the view binding and afterViews come after the
        // superclass setup has finished.
        setContentView(R.layout.bdd_custom851m_act);
    }

    /**
     * The cast is unchecked: if the view found is not of type T, the ClassCastException appears at
     * the caller's assignment and not here.
     */
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        // Extras are read before afterInject so that the hook sees the values passed in the
        // intent.
        injectExtras_();
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after super has installed the layout, because onViewChanged looks up views
        // in it.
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
        return (new IntentBuilder_(context));
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return (new IntentBuilder_(fragment));
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return (new IntentBuilder_(supportFragment));
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        // Returns null for any class that was never put.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // An id that is absent from the layout leaves its field null, because casting null does
        // not throw.
        newpdrView = ((NewPullDownRefreshView) hasViews.internalFindViewById(R.id.newpdrlayout));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mainLayout = ((MeasureLayout) hasViews.internalFindViewById(R.id.bdd_custom851m_main));
        keyboardView = ((KeyboardView) hasViews.internalFindViewById(R.id.ll_keyboard));
        scroll = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll_body));
        scrollInner = hasViews.internalFindViewById(R.id.scroll_inner);
        // Called only after every view field has been assigned.
        afterViews();
    }

    private void injectExtras_() {
        // getExtras is null when the intent carries no extras; every field then keeps the value it
        // had before.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is tested with containsKey, so a missing extra leaves its field unchanged
            // instead of overwriting it with false or null.
            if (extras_.containsKey(CHECK_LOGIN_STATUS_EXTRA)) {
                checkLoginStatus = extras_.getBoolean(CHECK_LOGIN_STATUS_EXTRA);
            }
            if (extras_.containsKey(FRAGMENT_CLASS_EXTRA)) {
                fragmentClass = extras_.getString(FRAGMENT_CLASS_EXTRA);
            }
            if (extras_.containsKey(TID_EXTRA)) {
                tid = extras_.getString(TID_EXTRA);
            }
            if (extras_.containsKey(PAGE_DATA_EXTRA)) {
                pageData = ((PageData) extras_.getSerializable(PAGE_DATA_EXTRA));
            }
            if (extras_.containsKey(CURRENT_INDEX_EXTRA)) {
                // The value is read as a Serializable and cast, so a key present with a null value
                // stores null.
                currentIndex = ((Integer) extras_.getSerializable(CURRENT_INDEX_EXTRA));
            }
            if (extras_.containsKey(ARGS_EXTRA)) {
                args = extras_.getBundle(ARGS_EXTRA);
            }
            if (extras_.containsKey(IS_FROM_COMMENT_EXTRA)) {
                isFromComment = ((Boolean) extras_.getSerializable(IS_FROM_COMMENT_EXTRA));
            }
            if (extras_.containsKey(IS_EVENT_DETAIL_EXTRA)) {
                isEventDetail = ((Boolean) extras_.getSerializable(IS_EVENT_DETAIL_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras lets the new intent's values replace the old ones, while keys
        // missing from the new intent keep their earlier values.
        injectExtras_();
    }

    @Override
    protected void scrollToBottom() {
        // The superclass call is posted to the main thread with no delay, so this method returns
        // before the scroll actually happens.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Calls the superclass method directly; calling scrollToBottom() here would post
                // the task again and recurse.
                BDDCustom851MActivity_
                    .super.scrollToBottom();
            }

        }
        , 0);
    }

    /**
     * Fluent builder that fills an Intent aimed at BDDCustom851MActivity_ and then starts it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, BDDCustom851MActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as the context, while the fragment itself is kept so
            // that the result goes back to it.
            super(fragment.getActivity(), BDDCustom851MActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDDCustom851MActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses a starter in this order: support fragment, then platform fragment, then an
            // Activity context. The support fragment call does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive results, so requestCode
                        // is dropped and the activity is just started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the same key that injectExtras_ reads and returns the
         * builder for chaining.
         */
        public IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            return super.extra(CHECK_LOGIN_STATUS_EXTRA, checkLoginStatus);
        }

        public IntentBuilder_ fragmentClass(String fragmentClass) {
            return super.extra(FRAGMENT_CLASS_EXTRA, fragmentClass);
        }

        public IntentBuilder_ tid(String tid) {
            return super.extra(TID_EXTRA, tid);
        }

        public IntentBuilder_ pageData(PageData pageData) {
            return super.extra(PAGE_DATA_EXTRA, pageData);
        }

        public IntentBuilder_ currentIndex(Integer currentIndex) {
            return super.extra(CURRENT_INDEX_EXTRA, currentIndex);
        }

        public IntentBuilder_ args(Bundle args) {
            return super.extra(ARGS_EXTRA, args);
        }

        public IntentBuilder_ isFromComment(Boolean isFromComment) {
            return super.extra(IS_FROM_COMMENT_EXTRA, isFromComment);
        }

        public IntentBuilder_ isEventDetail(Boolean isEventDetail) {
            return super.extra(IS_EVENT_DETAIL_EXTRA, isEventDetail);
        }

    }

}
