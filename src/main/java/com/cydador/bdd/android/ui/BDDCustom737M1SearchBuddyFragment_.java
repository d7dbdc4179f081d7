/*
 * Hooks the search-buddy fragment into its lifecycle in a fixed order. onCreate fills did and the
 * helper fields before the superclass's own onCreate, and onCreateView keeps or supplies the
 * content view. onViewCreated fires the instance's notifier, whose callback binds listView and
 * then runs afterViews. onDestroyView undoes the binding, and the builder is how callers pass did
 * in.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.rsc.BDD750MRscProxy_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDDCustom737M1SearchBuddyFragment: injects the did argument and the beans,
 * inflates bdd_737m_search_buddy, binds the list and then calls afterViews.
 */
public final class BDDCustom737M1SearchBuddyFragment_
    extends BDDCustom737M1SearchBuddyFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder's did() and injectFragmentArguments_, so both must keep this exact
     * string.
     */
    public final static String DID_ARG = "did";
    private View contentView_;
    /**
     * Per-instance notifier; init_ can register this fragment on it only while onCreate has it
     * installed as the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in init_ goes to whichever notifier is current. So this
        // instance's notifier is swapped in around that call, and the previous one is put back,
        // leaving other screens' notifiers untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span from onCreateView to onDestroyView.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only if the superclass supplied no view; container is passed only
        // for layout parameters, and the framework attaches the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_737m_search_buddy, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping view references lets the old hierarchy be freed while the fragment lives on;
        // onViewChanged sets listView again for the next view.
        listView = null;
    }

    /**
     * Runs before super.onCreate, so the argument and the beans are set when the superclass
     * creates itself.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        bdd750MRscProxy = BDD750MRscProxy_.getInstance_(getActivity());
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        cacheRevampUtil = CacheRevampUtil.INSTANCE;
        buddyDao = BuddyDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged, so listView is bound before afterViews runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom737M1SearchBuddyFragment_.FragmentBuilder_ builder() {
        return new BDDCustom737M1SearchBuddyFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Absent arguments or an absent key leave did unchanged.
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom737M1SearchBuddyFragment_.FragmentBuilder_, BDDCustom737M1SearchBuddyFragment>
    {


        @Override
        public BDDCustom737M1SearchBuddyFragment build() {
            BDDCustom737M1SearchBuddyFragment_ fragment_ = new BDDCustom737M1SearchBuddyFragment_();
            // The bundle filled by did() becomes the arguments that onCreate reads back.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom737M1SearchBuddyFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
