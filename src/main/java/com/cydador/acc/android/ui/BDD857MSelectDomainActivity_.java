/*
 * Starts and prepares the domain-selection activity. Callers build the launch Intent with
 * intent(...), set showMyMoment, showMyShelf and shareTargetTypes as extras, and start it from a
 * Context, a platform Fragment or an androidx Fragment. In onCreate the activity registers itself
 * on its own notifier and copies the extras into its fields. Every setContentView overload then
 * fires that notifier, so onViewChanged calls afterViews once the layout is set. setIntent repeats
 * the extra copy for a replaced Intent.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.cydador.acc.android.util.SelectTenantHelper;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDD857MSelectDomainActivity: copies the extras into the fields before
 * onCreate; the layout the parent sets in onCreate then runs afterViews. intent(...) returns the
 * builder that sets the extras.
 */
public final class BDD857MSelectDomainActivity_
    extends BDD857MSelectDomainActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String SHOW_MY_MOMENT_EXTRA = "showMyMoment";
    public static final String SHOW_MY_SHELF_EXTRA = "showMyShelf";
    public static final String SHARE_TARGET_TYPES_EXTRA = "shareTargetTypes";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ targets the current static notifier. Swapping in this
        // activity's own one first and restoring the previous one after super.onCreate ties the
        // listener to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Searches the activity's window directly and returns null for ids absent from the current
        // layout.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each overload notifies after the super call, so the views exist when afterViews runs.
     * Calling setContentView a second time triggers afterViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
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

    public static BDD857MSelectDomainActivity_.IntentBuilder_ intent(Context context) {
        return new BDD857MSelectDomainActivity_.IntentBuilder_(context);
    }

    public static BDD857MSelectDomainActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDD857MSelectDomainActivity_.IntentBuilder_(fragment);
    }

    public static BDD857MSelectDomainActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new BDD857MSelectDomainActivity_.IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass)
    {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean)
    {
        beans_.put(beanClass, bean);
    }

    /**
     * Absent keys keep their current values: showMyShelf stays true, showMyMoment false and
     * shareTargetTypes empty.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(SHOW_MY_MOMENT_EXTRA)) {
                showMyMoment = extras_.getBoolean(SHOW_MY_MOMENT_EXTRA);
            }
            if (extras_.containsKey(SHOW_MY_SHELF_EXTRA)) {
                showMyShelf = extras_.getBoolean(SHOW_MY_SHELF_EXTRA);
            }
            if (extras_.containsKey(SHARE_TARGET_TYPES_EXTRA)) {
                shareTargetTypes = ((SelectTenantHelper.ShareTargetType[]) extras_.getSerializable(SHARE_TARGET_TYPES_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps the fields in step when the Intent is replaced. Keys missing from the new Intent
        // keep the values taken from the earlier one rather than resetting.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD857MSelectDomainActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these is set, by whichever constructor was used, and startForResult
         * checks the androidx one first.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDD857MSelectDomainActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // fragment.getActivity() supplies the Context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), BDD857MSelectDomainActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDD857MSelectDomainActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the launcher in this order: the androidx fragment, then the platform
            // fragment with the stored options, then an Activity context through ActivityCompat. A
            // plain Context cannot receive a result, so it starts the activity normally and
            // requestCode goes unused.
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

        public BDD857MSelectDomainActivity_ .IntentBuilder_ showMyMoment(boolean showMyMoment) {
            return super.extra(SHOW_MY_MOMENT_EXTRA, showMyMoment);
        }

        public BDD857MSelectDomainActivity_ .IntentBuilder_ showMyShelf(boolean showMyShelf) {
            return super.extra(SHOW_MY_SHELF_EXTRA, showMyShelf);
        }

        /**
         * The array goes in as a Serializable extra, which injectExtras_ reads with
         * getSerializable and casts back to ShareTargetType[].
         */
        public BDD857MSelectDomainActivity_ .IntentBuilder_ shareTargetTypes(SelectTenantHelper.ShareTargetType[] shareTargetTypes) {
            return super.extra(SHARE_TARGET_TYPES_EXTRA, shareTargetTypes);
        }

    }

}
