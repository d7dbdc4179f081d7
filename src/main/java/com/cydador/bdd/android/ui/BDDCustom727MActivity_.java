/*
 * Starts and sets up the activity through AndroidAnnotations. intent(...) returns a builder that
 * stores the checkLoginStatus extra and starts the activity from a context or a fragment. onCreate
 * then sets bam and reads that extra before the base onCreate runs. The activity's notifier is
 * current only during init_ and the base onCreate, and each setContentView variant fires it once
 * the content is set.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.cydador.bdd.android.app.BuddyAccountManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom727MActivity_
    extends BDDCustom727MActivity
    implements BeanHolder, HasViews
{

    /**
     * Extra key used both by IntentBuilder_.checkLoginStatus and by injectExtras_, so the two must
     * stay the same string.
     */
    public final static String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this activity's notifier current and returns the one it replaced,
        // which is restored once the base onCreate ends.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so bam and checkLoginStatus are already set while the
        // base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        bam = BuddyAccountManager_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Notifies only after the content is in place, so internalFindViewById can reach the new
        // views.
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

    public static BDDCustom727MActivity_.IntentBuilder_ intent(Context context) {
        return new BDDCustom727MActivity_.IntentBuilder_(context);
    }

    public static BDDCustom727MActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDDCustom727MActivity_.IntentBuilder_(fragment);
    }

    public static BDDCustom727MActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDDCustom727MActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put. putBean with the same class replaces the
        // earlier object.
        return ((T)beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectExtras_() {
        // With no extras, or without the key, checkLoginStatus keeps its previous value instead of
        // being reset. For example, setIntent with an intent lacking the key keeps the old flag.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CHECK_LOGIN_STATUS_EXTRA)) {
                checkLoginStatus = extras_.getBoolean(CHECK_LOGIN_STATUS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so checkLoginStatus follows the latest intent passed to setIntent.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDDCustom727MActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDDCustom727MActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity is the context for the intent. The fragment itself is kept
            // so startForResult can start the activity from it.
            super(fragment.getActivity(), BDDCustom727MActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDDCustom727MActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the starter in this order: support fragment, platform fragment, Activity
            // context, then any other context. On the last path startActivity is used and
            // requestCode is dropped. For example, intent(applicationContext).startForResult(5)
            // starts the activity without a result.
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
            return new PostActivityStarter(context);
        }

        public BDDCustom727MActivity_.IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            // Puts the flag under CHECK_LOGIN_STATUS_EXTRA, where injectExtras_ reads it back.
            return super.extra(CHECK_LOGIN_STATUS_EXTRA, checkLoginStatus);
        }

    }

}
