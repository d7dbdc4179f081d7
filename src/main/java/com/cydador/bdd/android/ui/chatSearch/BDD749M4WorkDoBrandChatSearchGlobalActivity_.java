/*
 * Subclass of the global chat search activity that adds view-change notification, a per-class bean
 * map and intent extra handling around the parent. On create, it installs its own notifier, copies
 * the "did" extra into the inherited did field, runs the parent's onCreate, then restores the
 * previous notifier. Each setContentView overload tells registered listeners that views can now be
 * looked up. The static intent factories return a builder that puts the "did" extra and starts the
 * activity from a context, a platform fragment or a support fragment.
 */
package com.cydador.bdd.android.ui.chatSearch;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD749M4WorkDoBrandChatSearchGlobalActivity_ extends BDD749M4WorkDoBrandChatSearchGlobalActivity implements HasViews, BeanHolder {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one while init_ and the parent's onCreate
        // run, so listeners registered during that time attach to it; the previous notifier is put
        // back afterwards so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that did is already filled when the parent's onCreate code
        // reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to Activity.findViewById; notifier listeners use this to look up child views.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the parent has set the layout, so listeners find the new views; the
        // other two overloads follow the same order.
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

    public static BDD749M4WorkDoBrandChatSearchGlobalActivity_.IntentBuilder_ intent(Context context) {
        return new BDD749M4WorkDoBrandChatSearchGlobalActivity_.IntentBuilder_(context);
    }

    public static BDD749M4WorkDoBrandChatSearchGlobalActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BDD749M4WorkDoBrandChatSearchGlobalActivity_.IntentBuilder_(fragment);
    }

    public static BDD749M4WorkDoBrandChatSearchGlobalActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDD749M4WorkDoBrandChatSearchGlobalActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast of the stored object; returns null when no bean was put for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    private void injectExtras_() {
        // With no extras, or with no "did" key, did keeps whatever value it already had.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            // Tests for the key rather than for a non-null value, so a key that maps to null still
            // sets did to null.
            if (extras_.containsKey(DID_EXTRA)) {
                this.did = extras_.getString(DID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so did follows the intent most recently passed to setIntent.
        injectExtras_();
    }

    /**
     * The did() builder method uses the same literal key, so values it puts are read back by
     * injectExtras_.
     */
    public static final String DID_EXTRA = "did";

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD749M4WorkDoBrandChatSearchGlobalActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDD749M4WorkDoBrandChatSearchGlobalActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BDD749M4WorkDoBrandChatSearchGlobalActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDD749M4WorkDoBrandChatSearchGlobalActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses how to start in a fixed order: support fragment, then platform fragment,
            // then an Activity context, then any other context; the support fragment call does not
            // pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context has no result channel, so here the activity starts
                        // without a result and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returns a starter over the builder's context whichever branch launched the activity.
            return new PostActivityStarter(context);
        }

        public BDD749M4WorkDoBrandChatSearchGlobalActivity_.IntentBuilder_ did(String did) {
            // Stores the string under the "did" extra and returns this builder so calls can be
            // chained.
            return super.extra("did", did);
        }

    }

}
