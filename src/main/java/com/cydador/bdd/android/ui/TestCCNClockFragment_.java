/*
 * Wraps TestCCNClockFragment with the same lifecycle hooks as the other wrappers, but with no
 * views, arguments or helpers to inject. It keeps the parent's view for lookups, swaps in its own
 * notifier around the parent's onCreate, and fires that notifier after onViewCreated.
 * FragmentBuilder_ only attaches an arguments Bundle.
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

public final class TestCCNClockFragment_ extends TestCCNClockFragment
    implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> class1)
    {
        return (T)beans_.get(class1);
    }

    public <T> void putBean(Class<T> class1, T obj)
    {
        beans_.put(class1, obj);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        // Yields null whenever no view is kept, that is, before onCreateView or after
        // onDestroyView.
        return ((T) ((contentView_ == null) ? null : contentView_.findViewById(i)));
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Unlike the other wrappers, no destroyed flag is set here, and nothing in this class is
        // posted to the main thread.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        return contentView_;
    }

    public void onCreate(Bundle bundle)
    {
        // init_ registers nothing, so only listeners added during the parent's onCreate end up on
        // the private notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing the kept view makes later internalFindViewById calls return null.
        contentView_ = null;
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Empty, so nothing is injected before the parent's onCreate runs.
     */
    private void init_(Bundle bundle) {}

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TestCCNClockFragment>
    {
        public TestCCNClockFragment build()
        {
            // Returns the wrapping subclass typed as the parent, with the builder's args Bundle as
            // its arguments.
            TestCCNClockFragment_ fragment_ = new TestCCNClockFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
