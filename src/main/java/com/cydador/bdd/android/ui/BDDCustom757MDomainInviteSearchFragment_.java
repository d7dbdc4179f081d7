/*
 * Adds argument injection, view binding and singleton injection to the invite-search fragment.
 * onCreate registers this instance with its own notifier, reads the "did" argument and fills
 * setting, errorMessageUtil and displayUtil before the superclass onCreate runs. onCreateView
 * keeps the superclass's view, or inflates the search layout when that view is null. Once the view
 * is created, onViewChanged binds listView and calls afterViews. FragmentBuilder_ writes "did"
 * into the arguments that the fragment later reads.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bdd.R;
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

public final class BDDCustom757MDomainInviteSearchFragment_
    extends BDDCustom757MDomainInviteSearchFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key read by injectFragmentArguments_; the builder's did method writes the same
     * literal "did".
     */
    public final static String DID_ARG = "did";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes init_'s listener registration target this instance and restores
        // the caller's notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, the search layout is inflated with attachToRoot
        // false; the container only supplies layout parameters, and the fragment manager attaches
        // the view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_737m_search_buddy, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // listView is cleared with the root and is bound again when a new view is created.
        contentView_ = null;
        listView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so did is already set when the superclass's
        // onCreate runs.
        injectFragmentArguments_();
        setting = SkyMobileSetting_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        displayUtil = DisplayUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        // afterViews runs once listView is bound; listView is null if the layout has no view with
        // that id.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments bundle, or no "did" key, did keeps whatever value it already had.
        if (args != null) {
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDCustom757MDomainInviteSearchFragment>
    {


        @Override
        public BDDCustom757MDomainInviteSearchFragment build() {
            BDDCustom757MDomainInviteSearchFragment_ fragment_ = new BDDCustom757MDomainInviteSearchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * For example, builder().did("x").build() gives a fragment whose did is "x" once onCreate
         * has run.
         */
        public FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }
    }
}
