/*
 * Copies each launch extra into the matching field of BDDScvCreateActivity or its base, under the
 * key names declared below, and lets callers set the same keys through IntentBuilder_. Order
 * inside onCreate matters: beans and extras are injected before the base onCreate, so the base
 * already has fragmentClass, args, isShow and the attachment names when it builds its fragments.
 * Each setContentView variant notifies after the layout is in place, which binds the two views.
 * setIntent injects the extras of a new intent again.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.util.SkyMobileSetting_;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.Serializable;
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
 * Generated subclass of BDDScvCreateActivity: injects the beans, copies the intent extras (those of
 * SingleFragmentActivity and the attachment ones) into the fields before onCreate, binds
 * progressBar and llTabView after setContentView, and runs the options invalidation on the UI
 * thread. intent(...) returns the builder that sets the extras.
 */
public final class BDDScvCreateActivity_
    extends BDDScvCreateActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each key is written by an IntentBuilder_ setter and read in injectExtras_, so renaming a
     * constant changes both sides here, but not any intent that uses the literal string.
     */
    public final static String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    public final static String DISPLAY_EVENT_CENTER_OPTION_EXTRA = "displayEventCenterOption";
    public final static String DISPLAY_CHAT_OPTION_EXTRA = "displayChatOption";
    public final static String DISPLAY_SEARCH_OPTION_EXTRA = "displaySearchOption";
    public final static String FRAGMENT_CLASS_EXTRA = "fragmentClass";
    public final static String ARGS_EXTRA = "args";
    public final static String TABLE_NAME_EXTRA = "tableName";
    public final static String SVC_NAME_EXTRA = "svcName";
    public final static String FIELD_NAME_EXTRA = "fieldName";
    public final static String TID_EXTRA = "tid";
    public final static String EXIST_MEMO_EXTRA = "existMemo";
    public final static String EXIST_PHOTO_EXTRA = "existPhoto";
    public final static String EXIST_FILES_EXTRA = "existFiles";
    public final static String EXIST_PRE_VIEW_PHOTO_EXTRA = "existPreViewPhoto";
    public final static String IS_SHOW_EXTRA = "isShow";
    public final static String IS_SHOW_MEMO_EXTRA = "isShowMemo";
    /**
     * This is the activity's own notifier. init_ registers this activity on it, and each
     * setContentView fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, registerOnViewChangedListener in init_ attaches to it;
        // the previous one is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // There is no null check here: before any setContentView, findViewById finds nothing and
        // the bound fields end up null.
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // settings and bam are fetched before the extras are read, and all of this happens before
        // the base onCreate, which may use them.
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResId) {
        // super here is BDDScvCreateActivity.setContentView, which maps single_fragment_activity
        // to bdd_scv_create_activity, so for that id the views bound next come from
        // bdd_scv_create_activity.
        super.setContentView(layoutResId);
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
     * All three overloads return a builder. The two fragment overloads also keep the fragment, so
     * startForResult can deliver the result to it.
     */
    public static BDDScvCreateActivity_.IntentBuilder_ intent(Context context) {
        return new BDDScvCreateActivity_.IntentBuilder_(context);
    }

    public static BDDScvCreateActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDDScvCreateActivity_.IntentBuilder_(fragment);
    }

    public static BDDScvCreateActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDDScvCreateActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout lacks an id, the field stays null. If the view under that id is of another
        // type, the cast throws ClassCastException.
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        llTabView = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_tab_view));
    }

    /**
     * Only keys present in the extras overwrite fields; missing keys keep the current values. The
     * fragment tag and back stack extras of SingleFragmentActivity are package-private there and
     * are not injected for this host.
     */
    private void injectExtras_() {
        // An intent with no extras at all leaves every field as it is; for example, isShow stays
        // true.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CHECK_LOGIN_STATUS_EXTRA)) {
                checkLoginStatus = extras_.getBoolean(CHECK_LOGIN_STATUS_EXTRA);
            }
            if (extras_.containsKey(DISPLAY_EVENT_CENTER_OPTION_EXTRA)) {
                displayEventCenterOption = extras_.getBoolean(DISPLAY_EVENT_CENTER_OPTION_EXTRA);
            }
            if (extras_.containsKey(DISPLAY_CHAT_OPTION_EXTRA)) {
                displayChatOption = extras_.getBoolean(DISPLAY_CHAT_OPTION_EXTRA);
            }
            if (extras_.containsKey(DISPLAY_SEARCH_OPTION_EXTRA)) {
                displaySearchOption = extras_.getBoolean(DISPLAY_SEARCH_OPTION_EXTRA);
            }
            if (extras_.containsKey(FRAGMENT_CLASS_EXTRA)) {
                fragmentClass = extras_.getString(FRAGMENT_CLASS_EXTRA);
            }
            if (extras_.containsKey(ARGS_EXTRA)) {
                // args is the bundle the hosted fragment gets as its arguments; a key stored with
                // null sets it to null.
                args = extras_.getBundle(ARGS_EXTRA);
            }
            if (extras_.containsKey(TABLE_NAME_EXTRA)) {
                tableName = extras_.getString(TABLE_NAME_EXTRA);
            }
            if (extras_.containsKey(SVC_NAME_EXTRA)) {
                svcName = extras_.getString(SVC_NAME_EXTRA);
            }
            if (extras_.containsKey(FIELD_NAME_EXTRA)) {
                fieldName = extras_.getString(FIELD_NAME_EXTRA);
            }
            if (extras_.containsKey(TID_EXTRA)) {
                tid = extras_.getString(TID_EXTRA);
            }
            if (extras_.containsKey(EXIST_MEMO_EXTRA)) {
                existMemo = extras_.getString(EXIST_MEMO_EXTRA);
            }
            if (extras_.containsKey(EXIST_PHOTO_EXTRA)) {
                existPhoto = ((T3FileSet) extras_.getSerializable(EXIST_PHOTO_EXTRA));
            }
            if (extras_.containsKey(EXIST_FILES_EXTRA)) {
                existFiles = ((T3FileSet) extras_.getSerializable(EXIST_FILES_EXTRA));
            }
            if (extras_.containsKey(EXIST_PRE_VIEW_PHOTO_EXTRA)) {
                existPreViewPhoto = ((T3FileSet) extras_.getSerializable(EXIST_PRE_VIEW_PHOTO_EXTRA));
            }
            if (extras_.containsKey(IS_SHOW_EXTRA)) {
                // isShow starts as true in the field, so only an explicit false extra leaves out
                // the attachment area.
                isShow = extras_.getBoolean(IS_SHOW_EXTRA);
            }
            if (extras_.containsKey(IS_SHOW_MEMO_EXTRA)) {
                isShowMemo = extras_.getBoolean(IS_SHOW_MEMO_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Injecting again on setIntent makes the fields follow the newest intent. Fragments that
        // are already shown keep the arguments they were given.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    protected void triggerinvalidateOptions() {
        // UiThreadExecutor runs the super call on the main thread with no delay, so callers on
        // other threads can request the options refresh. The qualified super reaches the base
        // method from inside the anonymous Runnable.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDScvCreateActivity_.super.triggerinvalidateOptions();
            }
        }
        , 0);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDDScvCreateActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on which constructor was used; startForResult
         * checks the support fragment first.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDDScvCreateActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context comes from the fragment's activity, so the fragment has to be attached
            // when the builder is made.
            super(fragment.getActivity(), BDDScvCreateActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDDScvCreateActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Targets are tried in this order: support fragment, then platform fragment, then an
            // Activity context. A plain Context, such as an Application, can only start the
            // activity, so requestCode is dropped and no result comes back.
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
            // The starter wraps the same context and is returned for follow-up calls after the
            // launch, such as transition animations.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter writes one extra into the builder's intent and returns the builder, so calls
         * chain; if a setter is called twice, the last value wins.
         */
        public BDDScvCreateActivity_.IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            return super.extra(CHECK_LOGIN_STATUS_EXTRA, checkLoginStatus);
        }

        public BDDScvCreateActivity_.IntentBuilder_ displayEventCenterOption(boolean displayEventCenterOption) {
            return super.extra(DISPLAY_EVENT_CENTER_OPTION_EXTRA, displayEventCenterOption);
        }

        public BDDScvCreateActivity_.IntentBuilder_ displayChatOption(boolean displayChatOption) {
            return super.extra(DISPLAY_CHAT_OPTION_EXTRA, displayChatOption);
        }

        public BDDScvCreateActivity_.IntentBuilder_ displaySearchOption(boolean displaySearchOption) {
            return super.extra(DISPLAY_SEARCH_OPTION_EXTRA, displaySearchOption);
        }

        /**
         * fragmentClass is read back with getString, so it holds the fragment's class name, not a
         * Class object.
         */
        public BDDScvCreateActivity_.IntentBuilder_ fragmentClass(String fragmentClass) {
            return super.extra(FRAGMENT_CLASS_EXTRA, fragmentClass);
        }

        /**
         * The bundle is stored whole under args and comes back through getBundle in injectExtras_.
         */
        public BDDScvCreateActivity_.IntentBuilder_ args(Bundle args) {
            return super.extra(ARGS_EXTRA, args);
        }

        public BDDScvCreateActivity_.IntentBuilder_ tableName(String tableName) {
            return super.extra(TABLE_NAME_EXTRA, tableName);
        }

        public BDDScvCreateActivity_.IntentBuilder_ svcName(String svcName) {
            return super.extra(SVC_NAME_EXTRA, svcName);
        }

        public BDDScvCreateActivity_.IntentBuilder_ fieldName(String fieldName) {
            return super.extra(FIELD_NAME_EXTRA, fieldName);
        }

        public BDDScvCreateActivity_.IntentBuilder_ tid(String tid) {
            return super.extra(TID_EXTRA, tid);
        }

        public BDDScvCreateActivity_.IntentBuilder_ existMemo(String existMemo) {
            return super.extra(EXIST_MEMO_EXTRA, existMemo);
        }

        /**
         * A null set is stored as a null extra, which reads back as null.
         */
        public BDDScvCreateActivity_.IntentBuilder_ existPhoto(T3FileSet existPhoto) {
            return super.extra(EXIST_PHOTO_EXTRA, ((Serializable) existPhoto));
        }

        /**
         * Casting to Serializable selects the Serializable overload of extra, which
         * getSerializable in injectExtras_ reads back.
         */
        public BDDScvCreateActivity_.IntentBuilder_ existFiles(T3FileSet existFiles) {
            return super.extra(EXIST_FILES_EXTRA, ((Serializable) existFiles));
        }

        public BDDScvCreateActivity_.IntentBuilder_ existPreViewPhoto(T3FileSet existPreViewPhoto) {
            return super.extra(EXIST_PRE_VIEW_PHOTO_EXTRA, ((Serializable) existPreViewPhoto));
        }

        /**
         * Passing false makes BDDScvCreateActivity.onCreate return before it adds the attachment
         * fragments.
         */
        public BDDScvCreateActivity_.IntentBuilder_ isShow(boolean isShow) {
            return super.extra(IS_SHOW_EXTRA, isShow);
        }

        public BDDScvCreateActivity_.IntentBuilder_ isShowMemo(boolean isShowMemo) {
            return super.extra(IS_SHOW_MEMO_EXTRA, isShowMemo);
        }

    }

}
