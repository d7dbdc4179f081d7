/*
 * Wires the views and arguments of BDD863MTodayFragment through the androidannotations view-change
 * mechanism. In onCreate it puts its own notifier in place, so that init_ registers this fragment
 * as a listener there and copies the isToday argument into the field, and then restores the
 * previous notifier. onCreateView keeps the superclass's view or inflates the today layout.
 * onViewCreated then fires onViewChanged, which looks up listView and reloadView in that view and
 * calls afterViews. FragmentBuilder_ stores isToday in the arguments that this injection reads
 * back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.AmaReloadHintView;
import com.ralvovo.ama.widget.PDRListView;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD863MTodayFragment_
    extends BDD863MTodayFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's isToday setter and injectFragmentArguments_.
     */
    public final static String IS_TODAY_ARG = "isToday";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ adds to whichever notifier is current at the
        // time, so swapping first makes onViewChangedNotifier_ the one that later calls
        // onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so isToday already holds the argument value when the
        // superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so every lookup gives null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass wins; the layout is inflated only when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_863m_today, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the old hierarchy; onViewChanged binds both fields again when a new view is
        // created.
        contentView_ = null;
        this.listView = null;
        this.reloadView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling this after super.onViewCreated means afterViews runs only once the superclass
        // has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD863MTodayFragment_.FragmentBuilder_ builder() {
        return new BDD863MTodayFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // Gives null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.listView = ((PDRListView) hasViews.internalFindViewById(R.id.today_list_view));
        this.reloadView = ((AmaReloadHintView) hasViews.internalFindViewById(R.id.today_reload_view));
        // afterViews runs after both fields are set; a field stays null if its id is missing from
        // the layout.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // With no such key, isToday keeps the value the superclass gave it.
            if (args_.containsKey(IS_TODAY_ARG)) {
                this.isToday = args_.getBoolean(IS_TODAY_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD863MTodayFragment_.FragmentBuilder_, BDD863MTodayFragment>
    {


        @Override
        public BDD863MTodayFragment build() {
            // Builds this subclass so the wiring above runs; args is the Bundle that isToday
            // filled.
            BDD863MTodayFragment_ fragment_ = new BDD863MTodayFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD863MTodayFragment_.FragmentBuilder_ isToday(boolean isToday) {
            args.putBoolean(IS_TODAY_ARG, isToday);
            return this;
        }

    }

}
