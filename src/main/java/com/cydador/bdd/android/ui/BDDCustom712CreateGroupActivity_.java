/*
 * Launches and sets up the group-creation screen. IntentBuilder_ writes three boolean flags under
 * the three key constants. injectExtras_ reads them back into fields, first from init_ before the
 * superclass's onCreate and again whenever setIntent is called. After onCreate, setContentView
 * with the host layout makes the notifier call onViewChanged, which only forwards to
 * onViewCreated(). Starting for a result goes through the support fragment, the platform fragment
 * or the activity the builder was made from, in that order.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.belvalia.bdd.R;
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

/**
 * Generated subclass of BDDCustom712CreateGroupActivity: injects the beans and the three
 * permission extras before onCreate, sets the host layout after it and then runs onViewCreated.
 * intent(...) returns the builder that sets the extras.
 */
public final class BDDCustom712CreateGroupActivity_
    extends BDDCustom712CreateGroupActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder's setters and injectExtras_ must use the same keys, so these constants are the
     * single source for both sides.
     */
    public final static String ALLOW_CR_PRIVATE_GRP_EXTRA = "allowCrPrivateGrp";
    public final static String ALLOW_CR_PUBLIC_GRP_EXTRA = "allowCrPublicGrp";
    public final static String OWNER_OR_ADMIN_EXTRA = "ownerOrAdmin";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to the current static notifier, so this instance's
        // notifier is made current for it and the previous one is restored before the layout is
        // set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Running after the restore is fine, because the setContentView overrides fire
        // onViewChangedNotifier_ directly rather than the static current notifier.
        setContentView(R.layout.bdd_712m_create_group_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the activity's own window. Unlike the fragments, there is no held root view to
        // check first.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Both beans are obtained with the activity itself as context, before super.onCreate, so
        // the superclass's onCreate can use them.
        this.bam = BuddyAccountManager_.getInstance_(this);
        this.settings = SkyMobileSetting_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload fires the notifier, so any later call to one of them runs
        // onViewCreated() again.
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

    public static BDDCustom712CreateGroupActivity_.IntentBuilder_ intent(Context context) {
        return new BDDCustom712CreateGroupActivity_.IntentBuilder_(context);
    }

    public static BDDCustom712CreateGroupActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDDCustom712CreateGroupActivity_.IntentBuilder_(fragment);
    }

    public static BDDCustom712CreateGroupActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDDCustom712CreateGroupActivity_.IntentBuilder_(supportFragment);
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
        // No view fields are bound here; the call only forwards to onViewCreated().
        onViewCreated();
    }

    /**
     * Missing keys keep the defaults of false, which is how the screen opens when no cached group
     * was found.
     */
    private void injectExtras_() {
        // An intent without extras gives null, and then every flag keeps its current value.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ALLOW_CR_PRIVATE_GRP_EXTRA)) {
                this.allowCrPrivateGrp = extras_.getBoolean(ALLOW_CR_PRIVATE_GRP_EXTRA);
            }
            if (extras_.containsKey(ALLOW_CR_PUBLIC_GRP_EXTRA)) {
                this.allowCrPublicGrp = extras_.getBoolean(ALLOW_CR_PUBLIC_GRP_EXTRA);
            }
            if (extras_.containsKey(OWNER_OR_ADMIN_EXTRA)) {
                this.ownerOrAdmin = extras_.getBoolean(OWNER_OR_ADMIN_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // super.setIntent runs first so getIntent() in injectExtras_ returns the new intent. Keys
        // missing from the new intent are not reset. If the first intent had ownerOrAdmin true and
        // the new one lacks it, the field stays true.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDDCustom712CreateGroupActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            // The context is kept for starting the activity and for the returned
            // PostActivityStarter.
            super(context, BDDCustom712CreateGroupActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's activity as context and keeps the fragment so startForResult can
            // start from it.
            super(fragment.getActivity(), BDDCustom712CreateGroupActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // Same as the platform-fragment constructor, but for the androidx fragment.
            super(fragment.getActivity(), BDDCustom712CreateGroupActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment takes precedence, then the platform fragment, then an Activity
            // context. Only one route is taken per call.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context has no startActivityForResult, so the activity is
                        // started without a result and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context that was used for the launch.
            return new PostActivityStarter(context);
        }

        public BDDCustom712CreateGroupActivity_.IntentBuilder_ allowCrPrivateGrp(boolean allowCrPrivateGrp) {
            // Returns the builder for chaining. For example,
            // intent(ctx).allowCrPrivateGrp(true).ownerOrAdmin(false) puts two extras, and
            // allowCrPublicGrp stays at the activity's default.
            return super.extra(ALLOW_CR_PRIVATE_GRP_EXTRA, allowCrPrivateGrp);
        }

        public BDDCustom712CreateGroupActivity_.IntentBuilder_ allowCrPublicGrp(boolean allowCrPublicGrp) {
            return super.extra(ALLOW_CR_PUBLIC_GRP_EXTRA, allowCrPublicGrp);
        }

        public BDDCustom712CreateGroupActivity_.IntentBuilder_ ownerOrAdmin(boolean ownerOrAdmin) {
            return super.extra(OWNER_OR_ADMIN_EXTRA, ownerOrAdmin);
        }

    }

}
