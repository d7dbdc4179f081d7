/*
 * Subclass of ReplaceDatabaseFragment that adds AndroidAnnotations view lookup, bean storage and a
 * fragment builder. onCreate makes the fragment's own notifier current around init, so
 * registrations made there attach to it. onCreateView captures the root view, onViewCreated
 * notifies listeners, and onDestroyView drops the reference. internalFindViewById searches only
 * that captured root, so it returns null outside the view's lifetime.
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
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReplaceDatabaseFragment_ extends com.cydador.bdd.android.ui.ReplaceDatabaseFragment implements BeanHolder, HasViews {

    /**
     * Holds the root view only between onCreateView and onDestroyView, so the fragment does not
     * keep a destroyed view hierarchy.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so there is one bean per type: putting a second bean of the same class
     * replaces the first, and getBean returns null for a type never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored only after super.onCreate, so registrations made during super also land on this
        // fragment's notifier, and later code sees the previous notifier again.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass has handled the view, and contentView_ was already set in
        // onCreateView, so listeners can look up child views here.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ReplaceDatabaseFragment> {

        @Override
        public ReplaceDatabaseFragment build() {
            ReplaceDatabaseFragment_ fragment_ = new ReplaceDatabaseFragment_();
            // args holds the values gathered by the inherited builder methods, and fragment
            // arguments are kept by the framework when it recreates the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}
