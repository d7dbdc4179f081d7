/*
 * Fragment subclass that reads a serialized view model from its arguments, supplies a default
 * layout and calls afterViews once the view exists. onCreate registers this fragment as a listener
 * on its own notifier, and onViewCreated fires that notifier, so afterViews runs after each view
 * creation. The nested builder packs the view model into the argument bundle that onCreate later
 * reads back.
 */
package com.cydador.bdd.android.ui.userInfoView;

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

public final class BDD855MemberViewDialog_
        extends BDD855MemberViewDialog
        implements HasViews, OnViewChangedListener, BeanHolder {

    /**
     * Private notifier, so only this fragment's listener is told when its view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Simple class-keyed store; a second put for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Bundle key shared by the builder and the argument reader.
     */
    public static final String VIEW_MODEL_ARG = "viewModel";

    /**
     * Holds the root view from onCreateView to onDestroyView, and is null outside that span.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registration in init_ go to this fragment's notifier; the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are read before super.onCreate, so viewModel is already set there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            // Lookups before the view exists or after it is destroyed return null.
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The parent's view takes priority; attachToRoot is false because the fragment system
            // adds the view itself.
            contentView_ = inflater.inflate(com.belvalia.bdd.R.layout.bdd855m_member_view_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the destroyed view is not kept by the fragment.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super so afterViews sees a view that is fully set up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never put; the cast is unchecked.
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // A missing key or missing bundle leaves viewModel at its current value.
            if (args_.containsKey(VIEW_MODEL_ARG)) {
                viewModel = ((BDD855MemberViewModel) args_.getSerializable(VIEW_MODEL_ARG));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD855MemberViewDialog> {

        public BDD855MemberViewDialog build() {
            // Each build makes a new fragment carrying the builder's current arguments.
            BDD855MemberViewDialog_ fragment_ = new BDD855MemberViewDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ viewModel(BDD855MemberViewModel viewModel) {
            // Stored under the same key that injectFragmentArguments_ reads.
            args.putSerializable(VIEW_MODEL_ARG, viewModel);
            return this;
        }

    }

}
