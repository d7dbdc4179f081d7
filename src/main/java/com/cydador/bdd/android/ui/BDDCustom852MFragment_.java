/*
 * Hooks the fragment into its lifecycle. onCreate reads svcEbo from the arguments and sets the
 * content-evaluation helper before the superclass's onCreate, and the view comes only from the
 * superclass's onCreateView. onViewCreated fires this instance's notifier, but its callback binds
 * nothing and calls nothing, so no view field or after-views hook is driven from here.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.cydador.acc.android.util.ContentEvaluateUtil_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom852MFragment_
    extends BDDCustom852MFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder's svcEbo() and injectFragmentArguments_.
     */
    public final static String SVC_EBO_ARG = "svcEbo";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this fragment with the current notifier, so this instance's notifier is
        // installed around that call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span from onCreateView to onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated here, so a null view from the superclass stays null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.evaluateUtil = ContentEvaluateUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom852MFragment_.FragmentBuilder_ builder() {
        return new BDDCustom852MFragment_.FragmentBuilder_();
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

    /**
     * Empty: there are no views to bind and no after-views method to call, so the notification in
     * onViewCreated has no effect.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(SVC_EBO_ARG)) {
                // The Serializable is cast to WallActivityIntf; absent arguments or an absent key
                // leave svcEbo unchanged.
                this.svcEbo = ((WallActivityIntf) args_.getSerializable(SVC_EBO_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom852MFragment_.FragmentBuilder_, BDDCustom852MFragment>
    {


        @Override
        public BDDCustom852MFragment build() {
            BDDCustom852MFragment_ fragment_ = new BDDCustom852MFragment_();
            // Yields the subclass with the builder's bundle as its arguments, so onCreate can
            // inject svcEbo.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom852MFragment_.FragmentBuilder_ svcEbo(WallActivityIntf svcEbo) {
            // The item goes in as a Serializable, matching the getSerializable read in
            // injectFragmentArguments_.
            args.putSerializable(SVC_EBO_ARG, svcEbo);
            return this;
        }

    }

}
