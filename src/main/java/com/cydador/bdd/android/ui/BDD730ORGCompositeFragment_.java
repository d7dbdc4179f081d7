/*
 * Wraps the ORG composite fragment. During onCreate it copies the did and tid arguments into the
 * superclass fields. After the superclass creates its view, it binds the tab layout and view pager
 * and calls afterView. contentView_ holds the root for lookups, and onDestroyView clears it
 * together with both bound views. The builder only passes its bundle through as the arguments.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD730ORGCompositeFragment_
    extends BDD730ORGCompositeFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String DID_ARG = "did";
    public final static String TID_ARG = "tid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so did and tid already hold the argument values by the
        // time the superclass's onCreate runs.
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
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the view fields stops the destroyed tab layout and pager from being held;
        // onViewChanged assigns fresh ones for the next view.
        tabLayout = null;
        viewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD730ORGCompositeFragment_.FragmentBuilder_ builder() {
        return new BDD730ORGCompositeFragment_.FragmentBuilder_();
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
        tabLayout = ((com.google.android.material.tabs.TabLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.tab));
        viewPager = ((androidx.viewpager.widget.ViewPager) hasViews.internalFindViewById(com.belvalia.bdd.R.id.viewpager));
        // Called only after both fields are assigned; either may be null if the layout lacks that
        // id.
        afterView();
    }

    private void injectFragmentArguments_() {
        // With no arguments bundle, or with a key missing from it, the field keeps whatever value
        // it already had; a key present with a null value sets the field to null.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD730ORGCompositeFragment_.FragmentBuilder_, BDD730ORGCompositeFragment>
    {


        @Override
        public BDD730ORGCompositeFragment build() {
            BDD730ORGCompositeFragment_ fragment_ = new BDD730ORGCompositeFragment_();
            // args is the FragmentBuilder bundle; it becomes this fragment's arguments and is read
            // back by injectFragmentArguments_ in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
