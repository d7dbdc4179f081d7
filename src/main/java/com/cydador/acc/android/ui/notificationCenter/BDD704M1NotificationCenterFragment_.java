/*
 * Subclass of the notification center fragment that copies the "did" string from the fragment's
 * arguments into the inherited did field during onCreate. It also keeps the root view from the
 * superclass so views can be looked up by id, and holds a per-class bean map. Instances come from
 * builder(): did() stores the value in the arguments bundle, build() attaches that bundle, and
 * onCreate reads it back before super.onCreate runs.
 */
package com.cydador.acc.android.ui.notificationCenter;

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

public final class BDD704M1NotificationCenterFragment_ extends BDD704M1NotificationCenterFragment implements BeanHolder, HasViews {

    public static final String DID_ARG = "did";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one only while init_ and super.onCreate run,
        // then puts the previous one back, so view-change listeners registered in that window
        // attach here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected first so the did field is already set when the parent's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // No content view is held before onCreateView or after onDestroyView, so lookups return
        // null then.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the destroyed hierarchy be released and makes later lookups
        // return null.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells listeners registered on this fragment's notifier that its views can now be found.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD704M1NotificationCenterFragment_.FragmentBuilder_ builder() {
        return new BDD704M1NotificationCenterFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or no "did" key, the field keeps whatever value it already had.
        if (args_!= null) {
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<BDD704M1NotificationCenterFragment_.FragmentBuilder_ , BDD704M1NotificationCenterFragment > {

        @Override
        public BDD704M1NotificationCenterFragment build() {
            BDD704M1NotificationCenterFragment_ fragment_ = new BDD704M1NotificationCenterFragment_();
            // Attaches the bundle filled by did(); the fragment copies it back into its field in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD704M1NotificationCenterFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
