/*
 * Wires the country list fragment into the AndroidAnnotations lifecycle. onCreate registers this
 * fragment on its own notifier and copies the regionTimezoneData argument into the inherited field
 * before the base onCreate runs. onCreateView keeps the base view or falls back to the shared
 * select-list layout. onViewCreated fires the notifier, so onViewChanged binds searchView and
 * pdrListView and then calls afterViews. FragmentBuilder_ writes the argument under the same key
 * that the injection reads.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.RegionTimezoneData;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom783M3CountryListFragment_
    extends BDDCustom783M3CountryListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's regionTimezoneData setter and injectFragmentArguments_;
     * changing it on only one side drops the argument.
     */
    public static final String REGION_TIMEZONE_DATA_ARG = "regionTimezoneData";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this instance's notifier installed as the current one, the registration in init_
        // lands on it; the previous notifier is put back after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Null before onCreateView and after onDestroyView, so lookups at those times yield null
        // instead of throwing.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A null base view means the base class supplies no layout; the shared layout is inflated
        // without attaching, because the fragment manager adds it to container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom783m_select_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed hierarchy; the next onViewCreated binds fresh widgets.
        contentView_ = null;
        searchView = null;
        pdrListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires on every view creation, so afterViews can run more than once in one fragment's
        // life.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.searchView));
        pdrListView = ((PDRListView) hasViews.internalFindViewById(android.R.id.list));
        afterViews();
    }

    @SuppressWarnings("unchecked")
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no such key, regionTimezoneData keeps whatever value the base class
        // gave it.
        if (args_!= null) {
            if (args_.containsKey(REGION_TIMEZONE_DATA_ARG)) {
                regionTimezoneData = ((ArrayList<RegionTimezoneData>) args_.getSerializable(REGION_TIMEZONE_DATA_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDCustom783M3CountryListFragment>
    {


        @Override
        public BDDCustom783M3CountryListFragment build() {
            BDDCustom783M3CountryListFragment_ fragment_ = new BDDCustom783M3CountryListFragment_();
            // The builder's bundle becomes the fragment's arguments, which onCreate reads back.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ regionTimezoneData(ArrayList<RegionTimezoneData> regionTimezoneData) {
            args.putSerializable(REGION_TIMEZONE_DATA_ARG, regionTimezoneData);
            return this;
        }

    }

}
