/*
 * Wires the privacy fragment. Before the superclass's onCreate, init_ registers on this instance's
 * notifier, copies the "did" argument into did and fetches two beans through the hosting activity.
 * onCreateView keeps the superclass's view or inflates the privacy layout. onViewCreated fires the
 * notifier, and onViewChanged then binds the auto-accept checkbox, its row and the description
 * text before calling AfterViews. onDestroyView drops the root and those three fields, so a
 * recreated view is bound afresh.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom706PrivacyFragment_
    extends BDDCustom706PrivacyFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so init_ registers on it. The prior one is
        // reinstated after super.onCreate so later registrations don't reach this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A null root, before onCreateView or after onDestroyView, makes every lookup return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Not attached to the container here; the fragment framework attaches the returned
            // view.
            contentView_ = inflater.inflate(R.layout.bdd706m_6_privacy_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The view fields are cleared along with the root so the old hierarchy can't be reached
        // after destruction. onViewChanged reassigns them.
        this.mAutoAccept = null;
        this.layoutAutoAccept = null;
        this.description = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both beans are fetched through getActivity() during onCreate, when the fragment is
        // already attached, and are ready before the superclass's onCreate runs.
        this.skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        this.bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comes after super.onViewCreated and triggers onViewChanged, which performs the view
        // lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /** did, the key that Starter.startBDDCustom706PrivacyFragment puts in the arguments. */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no "did" key, did keeps its initial value. A key stored with a null
        // value passes the check and sets did to null.
        if (args_!= null && args_.containsKey("did")) {
            did = args_.getString("did");
        }
    }

    public static BDDCustom706PrivacyFragment_.FragmentBuilder_ builder() {
        return new BDDCustom706PrivacyFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // Missing class keys yield null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        // A repeated class key replaces the stored bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is absent, and the cast throws ClassCastException
        // if the view found has another type.
        this.mAutoAccept = ((CheckBox) hasViews.internalFindViewById(R.id.mAutoAccept));
        this.layoutAutoAccept = ((View) hasViews.internalFindViewById(R.id.layoutAutoAccept));
        this.description = ((TextView) hasViews.internalFindViewById(R.id.description));
        // AfterViews is called only after all three fields are assigned.
        AfterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom706PrivacyFragment_.FragmentBuilder_, BDDCustom706PrivacyFragment>
    {


        @Override
        public BDDCustom706PrivacyFragment build() {
            BDDCustom706PrivacyFragment_ fragment_ = new BDDCustom706PrivacyFragment_();
            // This builder has no did setter, so did reaches the fragment only if the args bundle
            // already holds that key.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
