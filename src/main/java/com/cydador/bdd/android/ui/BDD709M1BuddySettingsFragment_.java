/*
 * Adds the view-notifier wiring and a builder to BDD709M1BuddySettingsFragment but injects
 * nothing. init_ only registers this fragment as the view listener, and onViewChanged binds no
 * views. The layout comes from the superclass's onCreateView alone, and internalFindViewById
 * searches whatever view that call returned.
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

public final class BDD709M1BuddySettingsFragment_
    extends BDD709M1BuddySettingsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ runs, onViewChangedNotifier_ is the current notifier, so the registration in
        // init_ goes to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No fallback layout: a null from the superclass is kept, and lookups then return null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reaches this fragment's onViewChanged, which does nothing.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD709M1BuddySettingsFragment_.FragmentBuilder_ builder() {
        return new BDD709M1BuddySettingsFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // Returns null for a class never stored with putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD709M1BuddySettingsFragment_.FragmentBuilder_, BDD709M1BuddySettingsFragment>
    {


        @Override
        public BDD709M1BuddySettingsFragment build() {
            // Arguments come only from the builder's base bundle; this builder adds no setters of
            // its own.
            BDD709M1BuddySettingsFragment_ fragment_ = new BDD709M1BuddySettingsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
