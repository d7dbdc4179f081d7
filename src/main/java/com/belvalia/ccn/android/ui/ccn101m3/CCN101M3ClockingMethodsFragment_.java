/*
 * Subclass of the clocking-methods fragment that reads "tid" and "editable" from the argument
 * bundle into the parent's fields during onCreate, before the parent's onCreate. The nested
 * builder puts those keys into a bundle and sets it on a new instance, which is how callers supply
 * arguments. The parent's content view is kept for id lookups between onCreateView and
 * onDestroyView. View listeners are notified after onViewCreated.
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

public final class CCN101M3ClockingMethodsFragment_
    extends CCN101M3ClockingMethodsFragment
    implements BeanHolder, HasViews
{

    public final static String EDITABLE_ARG = "editable";
    public final static String TID_ARG = "tid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes listeners registered during init and the
        // parent's onCreate attach here; the old notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection must precede super.onCreate so the parent sees the argument values there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever no content view is held, that is before onCreateView or after
        // onDestroyView.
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
        // Clearing the reference keeps lookups from reaching a destroyed view hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated so listeners find contentView_ set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCN101M3ClockingMethodsFragment_ .FragmentBuilder_ builder() {
        return new CCN101M3ClockingMethodsFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null for a class that was never put.
        return ((T)beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments, or with a key missing, the matching field keeps its current value.
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(EDITABLE_ARG)) {
                // The containsKey check matters because getBoolean would return false for a
                // missing key, overwriting a true default.
                editable = args_.getBoolean(EDITABLE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder <CCN101M3ClockingMethodsFragment_ .FragmentBuilder_, CCN101M3ClockingMethodsFragment>
    {


        @Override
        public CCN101M3ClockingMethodsFragment build() {
            CCN101M3ClockingMethodsFragment_ fragment_ = new CCN101M3ClockingMethodsFragment_();
            // The setters fill args, so all of them must be called before build.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CCN101M3ClockingMethodsFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public CCN101M3ClockingMethodsFragment_ .FragmentBuilder_ editable(boolean editable) {
            args.putBoolean(EDITABLE_ARG, editable);
            return this;
        }

    }

}
