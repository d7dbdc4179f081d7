/*
 * Hosts the join-community screen. It takes no arguments, so its builder only creates the instance
 * and attaches the builder's bundle. onCreate registers the fragment on its own notifier and
 * fetches the SkyMobileSetting instance. onCreateView keeps the parent's view or inflates the
 * join-community layout, and onViewCreated then triggers onViewChanged, which binds the community
 * list, loading indicator, search view and search divider and calls afterViews. onDestroyView
 * clears all four references along with the content view.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD753M9JoinCommunityFragment_
    extends BDD753M9JoinCommunityFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registered in init_ goes to the current static notifier. Swapping in this
        // fragment's own one first, and restoring the old one after super.onCreate, keeps the
        // registration on this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no content view exists, so every binding in onViewChanged would be
        // null if notified outside the window between onCreateView and onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_753m_9_join_community, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        this.listView = null;
        this.loading = null;
        this.searchView = null;
        this.searchDiver = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD753M9JoinCommunityFragment_.FragmentBuilder_ builder() {
        return new BDD753M9JoinCommunityFragment_.FragmentBuilder_();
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
        this.listView = ((ListView) hasViews.internalFindViewById(R.id.lv_discover_community));
        this.loading = ((View) hasViews.internalFindViewById(R.id.loading));
        // The casts are unchecked against the layout, so an id that names a different widget type
        // throws ClassCastException here.
        this.searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.iconSearch));
        this.searchDiver = ((View) hasViews.internalFindViewById(R.id.searchDiver));
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD753M9JoinCommunityFragment_.FragmentBuilder_, BDD753M9JoinCommunityFragment>
    {


        @Override
        public BDD753M9JoinCommunityFragment build() {
            // No argument setters exist, so the bundle attached here carries only what was set
            // through the base builder.
            BDD753M9JoinCommunityFragment_ fragment_ = new BDD753M9JoinCommunityFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
