/*
 * Injects the service selection fragment's arguments and application singleton, inflates its list
 * layout and binds the list view. onCreate installs a per-instance notifier, registers this
 * fragment on it, reads the arguments and then restores the previous notifier. Each time
 * onViewCreated runs, the notifier calls onViewChanged, which binds mListView and calls
 * AfterViews. FragmentBuilder_ fills the arguments under the same key constants that
 * injectFragmentArguments_ reads.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.belvalia.bdd.R;
import com.ralvovo.ama.CoreApplication_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD749SelectSvcFragment_
    extends BDD749SelectSvcFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String CODE_ARG = "code";
    public final static String IS_FROM_MOMENT_ARG = "isFromMoment";
    public final static String IS_FROM_MYSELF_ARG = "isFromMyself";
    /**
     * contentView_ holds the current view hierarchy only between onCreateView and onDestroyView;
     * internalFindViewById depends on it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ goes to the notifier installed on the line above, so the order
        // of these calls must stay.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view to search, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the parent returns no view; attachToRoot is false
        // because the fragment's container adds the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_749_select_svc, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields after the view is destroyed keeps the fragment from holding a
        // destroyed hierarchy; a later onViewCreated binds them again.
        contentView_ = null;
        this.mListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.mApp = CoreApplication_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs for every new view, so onViewChanged and AfterViews also run once per view
        // creation, not once per fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD749SelectSvcFragment_.FragmentBuilder_ builder() {
        return new BDD749SelectSvcFragment_.FragmentBuilder_();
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
        this.mListView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        AfterViews();
    }

    private void injectFragmentArguments_() {
        // Missing arguments, or a missing key, leave the field defaults in place.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(CODE_ARG)) {
                this.code = args_.getString(CODE_ARG);
            }
            if (args_.containsKey(IS_FROM_MOMENT_ARG)) {
                this.isFromMoment = args_.getBoolean(IS_FROM_MOMENT_ARG);
            }
            if (args_.containsKey(IS_FROM_MYSELF_ARG)) {
                this.isFromMyself = args_.getBoolean(IS_FROM_MYSELF_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD749SelectSvcFragment_.FragmentBuilder_, BDD749SelectSvcFragment>
    {


        @Override
        public BDD749SelectSvcFragment build() {
            // build creates the injecting subclass, so the arguments set here are read back when
            // its onCreate runs.
            BDD749SelectSvcFragment_ fragment_ = new BDD749SelectSvcFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD749SelectSvcFragment_.FragmentBuilder_ code(String code) {
            // Each setter writes one argument and returns the builder for chaining.
            args.putString(CODE_ARG, code);
            return this;
        }

        public BDD749SelectSvcFragment_.FragmentBuilder_ isFromMoment(boolean isFromMoment) {
            args.putBoolean(IS_FROM_MOMENT_ARG, isFromMoment);
            return this;
        }

        public BDD749SelectSvcFragment_.FragmentBuilder_ isFromMyself(boolean isFromMyself) {
            args.putBoolean(IS_FROM_MYSELF_ARG, isFromMyself);
            return this;
        }

    }

}
