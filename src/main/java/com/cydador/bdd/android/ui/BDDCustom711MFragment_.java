/*
 * Wires the group-list fragment, which takes two string arguments, gTid and did. The
 * FragmentBuilder_ setters store them under G_TID_ARG and DID_ARG. build() attaches them as
 * arguments, and injectFragmentArguments_ copies them into fields inside init_ before the
 * superclass's onCreate. init_ also registers on this instance's notifier and fetches GroupDao_.
 * onViewCreated fires that notifier, so onViewChanged binds the list and empty-page views and
 * calls initViews.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom711MFragment_
    extends BDDCustom711MFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These key constants are shared by the builder setters and injectFragmentArguments_. Changing
     * one side alone would stop the fragment from reading the value.
     */
    public final static String G_TID_ARG = "gTid";
    public final static String DID_ARG = "did";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier so the registration in init_ goes to it, then
        // reinstates the previous notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the span from onCreateView to onDestroyView, when no root is held.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching, as the fragment framework adds the view to the
            // container.
            contentView_ = inflater.inflate(R.layout.bdd_custom711m1, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Bound views are dropped with the root and rebound by onViewChanged on the next view
        // creation.
        this.mPDRListView = null;
        this.emptyPage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected first, so gTid and did are set before GroupDao_ is fetched and
        // before the superclass's onCreate runs.
        injectFragmentArguments_();
        this.groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After super.onViewCreated, this leads to onViewChanged and then initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom711MFragment_.FragmentBuilder_ builder() {
        return new BDDCustom711MFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // An unknown class gives null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        // The latest put for a class wins.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.mPDRListView = ((PDRListView) hasViews.internalFindViewById(android.R.id.list));
        // Both views use platform ids: android.R.id.list for the list and android.R.id.empty for
        // the empty hint.
        this.emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(android.R.id.empty));
        // initViews, not afterViews, is the hook called once the two fields are bound.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Each key is read only if present. For example, builder().gTid("g1").build() sets gTid to
        // "g1" and leaves did at its initial value. A key stored with null sets the field to null.
        if (args_!= null) {
            if (args_.containsKey(G_TID_ARG)) {
                this.gTid = args_.getString(G_TID_ARG);
            }
            if (args_.containsKey(DID_ARG)) {
                this.did = args_.getString(DID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom711MFragment_.FragmentBuilder_, BDDCustom711MFragment>
    {


        @Override
        public BDDCustom711MFragment build() {
            BDDCustom711MFragment_ fragment_ = new BDDCustom711MFragment_();
            // The bundle filled by gTid(...) and did(...) becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom711MFragment_.FragmentBuilder_ gTid(String gTid) {
            // Returns this so calls chain, as in builder().gTid(a).did(b).build(). Calling the
            // same setter twice keeps the last value.
            args.putString(G_TID_ARG, gTid);
            return this;
        }

        public BDDCustom711MFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
