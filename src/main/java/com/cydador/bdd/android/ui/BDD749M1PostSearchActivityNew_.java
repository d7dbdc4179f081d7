/*
 * Wires the post search screen through a per-instance OnViewChangedNotifier. onCreate installs
 * that notifier, registers this activity on it in init_, reads the launch extras and fetches the
 * singletons, and runs the parent's onCreate before restoring the previous notifier. The later
 * setContentView call fires the notifier, which reaches onViewChanged; there the views are bound,
 * the mask click is wired and afterViews runs last. IntentBuilder_ writes extras under the same
 * key constants that injectExtras_ reads back, and setIntent reads them again when a new intent
 * replaces the current one.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.SearchKeyConditionsView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDD749M1PostSearchActivityNew: injects the beans and the search extras
 * before onCreate, sets the layout after it, binds the background mask and the key conditions
 * views and then runs afterViews. intent(...) returns the builder that sets the extras.
 */
public final class BDD749M1PostSearchActivityNew_
    extends BDD749M1PostSearchActivityNew
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder setters and injectExtras_ both use these constants, so an intent built by hand
     * must use the same strings to be picked up.
     */
    public final static String IS_FROM_MY_WALL_EXTRA = "isFromMyWall";
    public final static String IS_FROM_MYSELF_EXTRA = "isFromMyself";
    public final static String IS_FROM_MOMENT_EXTRA = "isFromMoment";
    public final static String TID_EXTRA = "tid";
    public final static String KEYWORD_EXTRA = "keyword";
    public final static String APP_CODE_EXTRA = "appCode";
    /**
     * Only listeners registered while this notifier is installed, which init_ does during
     * onCreate, receive its notifyViewChanged calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * getBean returns null for a class never put, and a second putBean for the same class replaces
     * the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current so it can be restored afterwards;
        // registerOnViewChangedListener targets whichever notifier is current, so init_ must run
        // between the two calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate runs after init_, so it can already use the injected extras and
        // the bam, mSettings, mBuddyDao and app fields.
        super.onCreate(savedInstanceState);
        // Restoring here stops components created later from registering on this activity's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The parent's onCreate has built the action bar search view by now, so afterViews
        // finds it.
        setContentView(R.layout.bdd_749m1_post_search_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a missing id gives null, and a view of the wrong type fails with
        // ClassCastException at the caller's assignment, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the singletons are fetched; neither step depends on the other.
        injectExtras_();
        this.bam = BuddyAccountManager_.getInstance_(this);
        this.mSettings = SkyMobileSetting_.getInstance_(this);
        this.mBuddyDao = BuddyDao_.getInstance_(this);
        this.app = CoreApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies only after the super call has inflated or attached the views; a
        // second setContentView call binds the views again and runs afterViews again.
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

    public static BDD749M1PostSearchActivityNew_.IntentBuilder_ intent(Context context) {
        return new BDD749M1PostSearchActivityNew_.IntentBuilder_(context);
    }

    /**
     * The fragment overloads keep the fragment, so startForResult starts through it and the result
     * is delivered to that fragment.
     */
    public static BDD749M1PostSearchActivityNew_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDD749M1PostSearchActivityNew_.IntentBuilder_(fragment);
    }

    public static BDD749M1PostSearchActivityNew_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDD749M1PostSearchActivityNew_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout lacks an id, the matching field is set to null rather than failing here.
        this.searchKeyConditionsView = ((SearchKeyConditionsView) hasViews.internalFindViewById(R.id.search_key_conditions_view));
        this.searchKeyConditionsViewFrame = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_key_conditions_view_frame));
        {
            View view = hasViews.internalFindViewById(R.id.mask_bg);
            // mask_bg is optional: the click handler is attached only when the view exists.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD749M1PostSearchActivityNew_.this.onBgMaskClicked();
                    }

                }
                );
            }
        }
        // afterViews is called last so every field above is already bound when it runs.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // getExtras() is null when the intent carries no extras; every field then keeps its
        // default.
        if (extras_!= null) {
            // containsKey guards each read so an absent key leaves the field unchanged, instead of
            // overwriting it with false or null.
            if (extras_.containsKey(IS_FROM_MY_WALL_EXTRA)) {
                this.isFromMyWall = extras_.getBoolean(IS_FROM_MY_WALL_EXTRA);
            }
            if (extras_.containsKey(IS_FROM_MYSELF_EXTRA)) {
                this.isFromMyself = extras_.getBoolean(IS_FROM_MYSELF_EXTRA);
            }
            if (extras_.containsKey(IS_FROM_MOMENT_EXTRA)) {
                this.isFromMoment = extras_.getBoolean(IS_FROM_MOMENT_EXTRA);
            }
            if (extras_.containsKey(TID_EXTRA)) {
                this.tid = extras_.getString(TID_EXTRA);
            }
            if (extras_.containsKey(KEYWORD_EXTRA)) {
                this.keyword = extras_.getString(KEYWORD_EXTRA);
            }
            if (extras_.containsKey(APP_CODE_EXTRA)) {
                this.appCode = extras_.getString(APP_CODE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent overwrites only the fields whose keys it contains; fields whose
        // keys it lacks keep their earlier values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD749M1PostSearchActivityNew_.IntentBuilder_>
    {

        /**
         * The constructor used sets at most one of these two fields; a builder made from a Context
         * leaves both null.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDD749M1PostSearchActivityNew_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), BDD749M1PostSearchActivityNew_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDD749M1PostSearchActivityNew_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The start goes through the support fragment first, then the platform fragment, then
            // an Activity context; with any other context the activity is started without a
            // result, so requestCode is ignored in that case.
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
            // The PostActivityStarter is built from the same context in every branch.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores one extra and returns the builder so the calls can be chained.
         */
        public BDD749M1PostSearchActivityNew_.IntentBuilder_ isFromMyWall(boolean isFromMyWall) {
            return super.extra(IS_FROM_MY_WALL_EXTRA, isFromMyWall);
        }

        public BDD749M1PostSearchActivityNew_.IntentBuilder_ isFromMyself(boolean isFromMyself) {
            return super.extra(IS_FROM_MYSELF_EXTRA, isFromMyself);
        }

        public BDD749M1PostSearchActivityNew_.IntentBuilder_ isFromMoment(boolean isFromMoment) {
            return super.extra(IS_FROM_MOMENT_EXTRA, isFromMoment);
        }

        public BDD749M1PostSearchActivityNew_.IntentBuilder_ tid(String tid) {
            return super.extra(TID_EXTRA, tid);
        }

        public BDD749M1PostSearchActivityNew_.IntentBuilder_ keyword(String keyword) {
            return super.extra(KEYWORD_EXTRA, keyword);
        }

        public BDD749M1PostSearchActivityNew_.IntentBuilder_ appCode(String appCode) {
            return super.extra(APP_CODE_EXTRA, appCode);
        }

    }

}
