/*
 * Subclass of the clocking-method selector fragment that copies its "tid" and preselected-method
 * arguments from the argument bundle into the parent's fields during onCreate, before the parent's
 * own onCreate runs. The nested builder writes those same keys into a bundle and attaches it to a
 * new instance, so builder(), the setters, then build() is the way to create one with arguments.
 * The view returned by the parent's onCreateView is kept for id lookups until onDestroyView clears
 * it. Registered view listeners are notified once onViewCreated has run.
 */
package com.belvalia.ccn.android.ui.ccn101m3;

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

public final class CCN101M3ClockingMethodSelectorFragment_
    extends CCN101M3ClockingMethodSelectorFragment
    implements BeanHolder, HasViews
{

    /**
     * Bundle key shared by the builder setter and the argument injection; both sides must use the
     * same string or the value is silently dropped.
     */
    public final static String PRE_SELECTED_METHOD_ARG = "preSelectedMethod";
    public final static String TID_ARG = "tid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in so listeners registered while init and the
        // parent's onCreate run attach to this fragment; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate so the parent's onCreate already sees tid
        // and preSelectedMethod.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups go only through the saved content view, so they return null before onCreateView
        // and after onDestroyView.
        return ((contentView_ == null)?null:contentView_.<T> findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference after the view is destroyed stops later lookups from reaching the
        // old hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners run after the parent's onViewCreated, when contentView_ is already set, so
        // their id lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCN101M3ClockingMethodSelectorFragment_ .FragmentBuilder_ builder() {
        return new CCN101M3ClockingMethodSelectorFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast; a class never passed to putBean yields null.
        return ((T)beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A fragment made without the builder may have no arguments, and each key is checked on
        // its own, so an absent key leaves the field at its current value instead of setting null.
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(PRE_SELECTED_METHOD_ARG)) {
                // The parcelable under this key must be a SelectedClockingMethod or the cast
                // throws ClassCastException.
                preSelectedMethod = ((SelectedClockingMethod) args_.getParcelable(PRE_SELECTED_METHOD_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder <CCN101M3ClockingMethodSelectorFragment_ .FragmentBuilder_, CCN101M3ClockingMethodSelectorFragment>
    {


        @Override
        public CCN101M3ClockingMethodSelectorFragment build() {
            CCN101M3ClockingMethodSelectorFragment_ fragment_ = new CCN101M3ClockingMethodSelectorFragment_();
            // args is the bundle filled by the setters below, so setters must be called before
            // build to take effect.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CCN101M3ClockingMethodSelectorFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public CCN101M3ClockingMethodSelectorFragment_ .FragmentBuilder_ preSelectedMethod(SelectedClockingMethod preSelectedMethod) {
            args.putParcelable(PRE_SELECTED_METHOD_ARG, preSelectedMethod);
            return this;
        }

    }

}
