/*
 * Sets up the explore-groups fragment, whose optional autoJoin argument is a Boolean stored in the
 * argument bundle by the builder. During onCreate, init_ registers the fragment on its own
 * notifier, copies autoJoin into its field, and sets mSkyMobileSetting, groupDao and app from
 * their singletons before the parent's onCreate runs. onCreateView keeps the parent's view or
 * inflates the explore-groups layout. onViewCreated fires the notifier, and onViewChanged binds
 * the search view, the PDRListView and the empty page before calling afterViews. onDestroyView
 * clears those views.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom722M2ExploreGroupsFragment_
    extends BDDCustom722M2ExploreGroupsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String AUTO_JOIN_ARG = "autoJoin";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration in init_ targets the current static notifier, so this
        // fragment's own notifier is installed for that call and the previous one restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching to the container, because the fragment manager attaches
            // the returned view.
            contentView_ = inflater.inflate(R.layout.bdd_custom722m2, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        this.searchView = null;
        this.pdrListView = null;
        this.emptyPage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.mSkyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        this.groupDao = GroupDao_.getInstance_(getActivity());
        this.app = CoreApplication_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom722M2ExploreGroupsFragment_.FragmentBuilder_ builder() {
        return new BDDCustom722M2ExploreGroupsFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> key) {
        // Beans are keyed by class. An unknown class returns null, and the cast is unchecked.
        return ((T) beans_.get(key));
    }

    @Override
    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        // The list uses the platform id android.R.id.list rather than an app id, so the layout
        // must declare it under that id for the lookup to succeed.
        this.pdrListView = ((PDRListView) hasViews.internalFindViewById(android.R.id.list));
        this.emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.emptyPage));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(AUTO_JOIN_ARG)) {
                // autoJoin is read only when present. builder().autoJoin(true).build() gives a
                // fragment whose onCreate sets autoJoin to true, while a builder without that call
                // leaves the field untouched.
                this.autoJoin = ((Boolean) args_.getSerializable(AUTO_JOIN_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom722M2ExploreGroupsFragment_.FragmentBuilder_, BDDCustom722M2ExploreGroupsFragment>
    {


        @Override
        public BDDCustom722M2ExploreGroupsFragment build() {
            BDDCustom722M2ExploreGroupsFragment_ fragment_ = new BDDCustom722M2ExploreGroupsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom722M2ExploreGroupsFragment_.FragmentBuilder_ autoJoin(Boolean autoJoin) {
            args.putSerializable(AUTO_JOIN_ARG, autoJoin);
            return this;
        }

    }

}
