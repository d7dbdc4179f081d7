/*
 * Extends ListNotificationFragment with a stored root view and a bean map keyed by class, and
 * tells view-change listeners once the view exists. onCreate makes this fragment's notifier
 * current around init_ and the base onCreate. onCreateView stores the root that
 * internalFindViewById searches, onViewCreated fires the notifier, and onDestroyView drops the
 * root. FragmentBuilder_ creates instances that carry an arguments bundle.
 */
package com.cydador.bdd.android.ui.notification;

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

public final class ListNotificationFragment_ extends ListNotificationFragment implements HasViews, BeanHolder
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier stays current only during init_ and super.onCreate, so registrations made
        // then attach to this fragment's notifier. The previous notifier is put back afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, because the root is null then.
        // The cast to T is unchecked.
        return ((contentView_ == null)?null:((T) contentView_ .findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root after the base teardown makes later lookups return null and lets the
        // old view tree be released.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base handler, so listeners see a view the base class has already set up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ListNotificationFragment_.FragmentBuilder_ builder() {
        return new ListNotificationFragment_.FragmentBuilder_();
    }

    public<T > T getBean(Class<T> clazz) {
        // Returns null for a class that was never put. A later putBean with the same class
        // replaces the earlier bean.
        return ((T) beans_ .get(clazz));
    }

    public<T > void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    private void init_(Bundle savedInstanceState) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ListNotificationFragment_.FragmentBuilder_, ListNotificationFragment > {


        @Override
        public ListNotificationFragment build() {
            ListNotificationFragment_ fragment_ = new ListNotificationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
