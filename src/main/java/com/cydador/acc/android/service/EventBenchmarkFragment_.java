/*
 * Fragment subclass that gives EventBenchmarkFragment its layout and binds its info content and
 * total info text views. Control runs through onCreate, which registers with this instance's
 * notifier; onCreateView, which inflates the layout if the parent returned none; onViewCreated,
 * which notifies; and onViewChanged, which binds both text views before afterViews. The nested
 * builder makes instances that carry its arguments, and a class-keyed map stores beans.
 */
package com.cydador.acc.android.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.belvalia.bdd.R;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventBenchmarkFragment_
    extends EventBenchmarkFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the registration inside init_ go to this fragment's own notifier, then puts the
        // previous notifier back so other listeners are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups made outside the view's lifetime get null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching; the container only supplies layout parameters.
            contentView_ = inflater.inflate(R.layout.frag_event_benchmark, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references stops the fragment from holding the old views after they are
        // destroyed; they are bound again on the next onViewChanged.
        contentView_ = null;
        this.tv_infoContent = null;
        this.tv_totalInfo = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EventBenchmarkFragment_.FragmentBuilder_ builder() {
        return new EventBenchmarkFragment_.FragmentBuilder_();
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
        // Both lookups finish before afterViews, so it sees the views of the current layout.
        this.tv_infoContent = ((TextView) hasViews.internalFindViewById(R.id.tv_info_content));
        this.tv_totalInfo = ((TextView) hasViews.internalFindViewById(R.id.tv_total_info));
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EventBenchmarkFragment_.FragmentBuilder_, EventBenchmarkFragment>
    {


        @Override
        public EventBenchmarkFragment build() {
            // The builder's args become the new fragment's arguments.
            EventBenchmarkFragment_ fragment_ = new EventBenchmarkFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
