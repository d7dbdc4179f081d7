/*
 * Fills in the add buddies activity's dependencies and provides the builder that starts it.
 * onCreate makes this instance's notifier current, registers the activity and injects the settings
 * bean, the buddy account manager bean and the checkLoginStatus extra. It then runs
 * super.onCreate, puts back the previous notifier and sets the layout. Each setContentView
 * overload fires the notifier, so onViewChanged binds the radio group and the workspace and calls
 * initViews once the views exist. IntentBuilder_ builds the launching intent and chooses which
 * object starts it.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.WorkspaceLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDD737M1AddBuddiesActivity: injects the beans and the extras, sets the
 * layout, binds the tabs and the workspace and then calls initViews. intent(...) returns the
 * builder that starts it.
 */
public final class BDD737M1AddBuddiesActivity_
    extends BDD737M1AddBuddiesActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key shared by injectExtras_ and the builder's checkLoginStatus setter; the two must use the
     * same string.
     */
    public final static String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be restored once
        // registration in init_ has gone to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so initViews runs after the superclass's
        // onCreate and after init_ has set settings, which initViews reads first. The notifier
        // field is used directly, so restoring the static notifier first does not stop the
        // notification.
        setContentView(R.layout.bdd_737m_add_buddies_activity);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Gives null when the id is not in the current content view.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        // The extras are read before super.onCreate, so checkLoginStatus is already set when the
        // superclass creates itself.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call notifies, so setting the content view again rebinds the views and runs
        // initViews again.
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

    public static BDD737M1AddBuddiesActivity_.IntentBuilder_ intent(Context context) {
        return new BDD737M1AddBuddiesActivity_.IntentBuilder_(context);
    }

    public static BDD737M1AddBuddiesActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDD737M1AddBuddiesActivity_.IntentBuilder_(fragment);
    }

    public static BDD737M1AddBuddiesActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDD737M1AddBuddiesActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        radioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.radio_group));
        workspace = ((WorkspaceLayout) hasViews.internalFindViewById(R.id.workspace));
        // initViews runs only after both fields are set, because it configures the radio group and
        // the workspace.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras or no key, checkLoginStatus keeps its current value.
        if (extras_!= null) {
            if (extras_.containsKey(CHECK_LOGIN_STATUS_EXTRA)) {
                checkLoginStatus = extras_.getBoolean(CHECK_LOGIN_STATUS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras makes checkLoginStatus follow the replacing intent rather than the
        // one that first started the activity.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD737M1AddBuddiesActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDD737M1AddBuddiesActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity is the context, so the fragment must be attached when the
            // builder is made.
            super(fragment.getActivity(), BDD737M1AddBuddiesActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDD737M1AddBuddiesActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: a support fragment, then a platform fragment, then an activity
            // context. The result goes back to whichever of these starts the activity.
            if (fragmentSupport_!= null) {
                // This path passes no launch options, unlike the two paths below.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an activity cannot receive a result, so
                        // requestCode is dropped and the activity is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public BDD737M1AddBuddiesActivity_.IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            // Stored under the shared key, which injectExtras_ reads back in the started activity.
            return super.extra(CHECK_LOGIN_STATUS_EXTRA, checkLoginStatus);
        }

    }

}
