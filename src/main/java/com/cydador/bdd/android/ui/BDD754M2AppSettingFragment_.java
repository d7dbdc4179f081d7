/*
 * Wraps the settings fragment so that the did argument and the setting instance are filled in
 * before the subclass's own onCreate runs. Once the subclass's onViewCreated has run, views are
 * looked up, four rows get click handlers and afterViews is called. Views are found through
 * internalFindViewById, which searches the view returned by onCreateView and returns null outside
 * that view's lifetime. Instances made by builder() carry the builder's Bundle as their arguments.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wires views, row clicks, the setting bean and the did argument around the hand-written fragment;
 * view fields are assigned in onViewChanged and cleared in onDestroyView.
 */
public final class BDD754M2AppSettingFragment_
    extends BDD754M2AppSettingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's did(String) and injectFragmentArguments_, so the value
     * stored by one is the value read by the other.
     */
    public final static String DID_ARG = "did";
    private View contentView_;
    /**
     * Per-instance notifier: onCreate makes it current while init_ registers this fragment, and
     * onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class for BeanHolder. Each class has one entry, and a second putBean for the
     * same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to whichever notifier is current. This one is
        // swapped in first and the previous one restored afterwards, which leaves other
        // components' notifiers untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before super.onCreate, so did and setting are already set when the subclass's
        // onCreate code runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no content view before onCreateView or after onDestroyView, so lookups yield
        // null instead of failing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The subclass may supply its own view. Only when it returns null is
        // bdd_754m_2_app_setting inflated, with attachToRoot false because the fragment framework
        // attaches the returned view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_754m_2_app_setting, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These are cleared after super, so internalFindViewById returns null and the fields stop
        // holding views of a destroyed hierarchy. onViewChanged assigns them again when a new view
        // is created.
        contentView_ = null;
        this.privacyLayout = null;
        this.lineUserPrivacy = null;
        this.privacyText = null;
        this.activityNotificationText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Fetched once per onCreate, using the activity the fragment is attached to at that point.
        this.setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the subclass's onViewCreated and runs onViewChanged below. Each new view,
        // such as one rebuilt from the back stack, repeats the lookup, the click wiring and
        // afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD754M2AppSettingFragment_.FragmentBuilder_ builder() {
        return new BDD754M2AppSettingFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // Unchecked cast of whatever was stored for the class; null when nothing was put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Plain assignments: a missing id leaves the field null, while the click blocks below skip
        // views that are missing.
        this.privacyLayout = hasViews.internalFindViewById(R.id.rl_privacy_level);
        this.lineUserPrivacy = hasViews.internalFindViewById(R.id.line_user_privacy);
        this.privacyText = ((TextView) hasViews.internalFindViewById(R.id.tv_privacy_text));
        this.activityNotificationText = ((TextView) hasViews.internalFindViewById(R.id.tv_activity_notification));
        {
            View view = hasViews.internalFindViewById(R.id.rl_my_info);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD754M2AppSettingFragment_.this.goMyInfo();
                    }

                }
                );
            }
        }
        {
            // rl_privacy_level is both bound to privacyLayout above and wired to goUserPrivacy
            // here.
            View view = hasViews.internalFindViewById(R.id.rl_privacy_level);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD754M2AppSettingFragment_.this.goUserPrivacy();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.rl_activity_notification);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD754M2AppSettingFragment_.this.goActivityNotification();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.rl_cal_subscription);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD754M2AppSettingFragment_.this.goCalendarSubscription();
                    }

                }
                );
            }
        }
        // Called last, so afterViews finds all four view fields and the click handlers already in
        // place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Only an explicit did entry overwrites the field. With no arguments or no key, did
            // keeps whatever value it already had.
            if (args_.containsKey(DID_ARG)) {
                this.did = args_.getString(DID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD754M2AppSettingFragment_.FragmentBuilder_, BDD754M2AppSettingFragment>
    {


        @Override
        public BDD754M2AppSettingFragment build() {
            // Builds this subclass rather than the base class so the wiring above runs, and hands
            // the builder's args Bundle over as the arguments.
            BDD754M2AppSettingFragment_ fragment_ = new BDD754M2AppSettingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Chains, so builder().did(value).build() yields a fragment whose onCreate copies value
         * into did.
         */
        public BDD754M2AppSettingFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
