/*
 * Prepares BDD867MUserInfoCollaborativeDomainFragment by reading a uid argument, injecting
 * settings and display helpers, and binding its list view. onCreate makes this fragment's notifier
 * current while init_ registers it, reads arguments, fetches singletons and calls afterInject.
 * onViewCreated later fires the notifier, so onViewChanged binds listView and calls afterViews.
 * FragmentBuilder_ stores the uid under the key that injectFragmentArguments_ reads.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD867MUserInfoCollaborativeDomainFragment_
        extends BDD867MUserInfoCollaborativeDomainFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String UID_ARG = "uid";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * It holds the root view between onCreateView and onDestroyView and is null otherwise, so
     * internalFindViewById returns null outside that window.
     */
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback layout used only when the superclass returns no view; it is inflated
            // unattached, because the fragment manager adds it to the container.
            contentView_ = inflater.inflate(R.layout.bdd_867m_user_info_collaborative_domain, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // It clears listView together with the root so the list does not outlive its view
        // hierarchy.
        listView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        this.displayUtil = DisplayUtil_.getInstance_(getActivity());
        // It runs after uid and both singletons are set, and before super.onCreate, so afterInject
        // can use them.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD867MUserInfoCollaborativeDomainFragment_.FragmentBuilder_ builder() {
        return new BDD867MUserInfoCollaborativeDomainFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass)
    {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean)
    {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // The cast throws if list_view is some other widget; afterViews runs only after listView
        // is assigned.
        listView = ((com.ralvovo.ama.widget.PDRListView) hasViews.internalFindViewById(R.id.list_view));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(UID_ARG)) {
                // uid is set only when the key is present, so without it the field keeps its
                // default.
                uid = args.getString(UID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BDD867MUserInfoCollaborativeDomainFragment_ .FragmentBuilder_, BDD867MUserInfoCollaborativeDomainFragment >
    {


        @Override
        public BDD867MUserInfoCollaborativeDomainFragment build() {
            // Instantiates the subclass so that injection and binding apply, and hands it the
            // built arguments.
            BDD867MUserInfoCollaborativeDomainFragment_ fragment = new BDD867MUserInfoCollaborativeDomainFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public BDD867MUserInfoCollaborativeDomainFragment_ .FragmentBuilder_ uid(String uid) {
            // The literal equals UID_ARG, the key injectFragmentArguments_ reads back.
            args.putString("uid", uid);
            return this;
        }

    }

}
