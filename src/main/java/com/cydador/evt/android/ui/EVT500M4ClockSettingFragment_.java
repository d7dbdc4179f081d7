/*
 * Adds lifecycle wiring to the clock-setting fragment. onCreate injects the "select_value" integer
 * argument. onCreateView keeps the parent's view or inflates evt_500m4_clock_setting.
 * onViewCreated fires a notifier that binds mListView to R.id.list and then calls AfterViews. A
 * nested builder writes the argument into a Bundle and creates the fragment, and a class-keyed map
 * holds beans. onDestroyView clears the view references, so lookups return null until the view is
 * created again.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bdd.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EVT500M4ClockSettingFragment_
    extends EVT500M4ClockSettingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String SELECT_VALUE_ARG = "select_value";
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one, so the registration inside init_
        // attaches this fragment to it. The previous notifier is restored once the parent's
        // onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so select_value is already injected when the parent's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView.
        return ((T) contentView_ == null ? null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflation happens only when the parent returns no view. attachToRoot is false
            // because the fragment framework adds the view to the container itself.
            contentView_ = inflater.inflate(R.layout.evt_500m4_clock_setting, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which binds the list and runs AfterViews, after
        // the parent's onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * A static helper to build the FragmentBuilder_ class.
     */
    public static EVT500M4ClockSettingFragment_ .FragmentBuilder_ builder() {
        return new EVT500M4ClockSettingFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })

    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mListView = ((ListView) hasViews.internalFindViewById(R.id.list));
        AfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // When the key is absent, select_value keeps whatever value it already had.
            if (args.containsKey(SELECT_VALUE_ARG)) {
                select_value = args.getInt(SELECT_VALUE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<EVT500M4ClockSettingFragment_ .FragmentBuilder_, EVT500M4ClockSettingFragment>
    {


        @Override
        public EVT500M4ClockSettingFragment build() {
            EVT500M4ClockSettingFragment_ fragment_ = new EVT500M4ClockSettingFragment_();
            // Creates the subclass, not the parent, so the wiring above runs even though the
            // declared return type is the parent.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Uses the same key that injectFragmentArguments_ reads. For example,
         * builder().select_value(3).build() gives a fragment whose select_value becomes 3 during
         * onCreate.
         */
        public EVT500M4ClockSettingFragment_ .FragmentBuilder_ select_value(int select_value) {
            args.putInt("select_value", select_value);
            return this;
        }

    }

}
