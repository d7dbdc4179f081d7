/*
 * Completes BDD753M6InviteFragment with argument reading, helper lookup and view binding. onCreate
 * installs this fragment's notifier while init_ registers the view listener, injects type and
 * domainLinkData from the arguments, fetches the helper singletons and calls afterInject.
 * onCreateView falls back to inflating the invite layout. onViewCreated then fires the notifier,
 * which calls onViewChanged to bind the views, wire the confirm button to onSubmitClick and
 * finally call afterViews. FragmentBuilder_ packs type and domainLinkData into the arguments
 * bundle that injection reads back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.util.DomainUtils_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD753M6InviteFragment_
    extends BDD753M6InviteFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String DOMAIN_LINK_DATA_ARG = "domainLinkData";
    public final static String TYPE_ARG = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for init_, so the listener registration lands on this
        // fragment's notifier, and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null while no content view exists, before onCreateView or after
        // onDestroyView.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated here only when the parent class supplied no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_753m_workdo_invite_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references together with the content view; they are bound again in the
        // next onViewChanged.
        contentView_ = null;
        domainImage = null;
        enteredEmail = null;
        workplaceName = null;
        description = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected before afterInject so it can see type and domainLinkData.
        injectFragmentArguments_();
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        domainUtils = DomainUtils_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD753M6InviteFragment_.FragmentBuilder_ builder() {
        return new BDD753M6InviteFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never put.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is missing from the layout; only the confirm button
        // is guarded.
        domainImage = hasViews.internalFindViewById(R.id.iv_image_workplace);
        enteredEmail = hasViews.internalFindViewById(R.id.et_entered_email);
        workplaceName = hasViews.internalFindViewById(R.id.tv_workplace_name);
        description = hasViews.internalFindViewById(R.id.tv_description);
        View view_btn_confirm = hasViews.internalFindViewById(R.id.btn_confirm);
        if (view_btn_confirm!= null) {
            view_btn_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD753M6InviteFragment_.this.onSubmitClick();
                }
            });
        }
        // afterViews runs last, once all four fields are bound.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Absent keys leave the current field values untouched.
            if (args_.containsKey(TYPE_ARG)) {
                type = ((SubmitRegDomainEmailType) args_.getSerializable(TYPE_ARG));
            }
            if (args_.containsKey(DOMAIN_LINK_DATA_ARG)) {
                domainLinkData = ((DomainLinkData) args_.getSerializable(DOMAIN_LINK_DATA_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD753M6InviteFragment_.FragmentBuilder_, BDD753M6InviteFragment>
    {


        @Override
        public BDD753M6InviteFragment build() {
            // Arguments go on through setArguments, so the platform restores them when it
            // recreates the fragment.
            BDD753M6InviteFragment_ fragment_ = new BDD753M6InviteFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD753M6InviteFragment_.FragmentBuilder_ type(SubmitRegDomainEmailType type) {
            args.putSerializable(TYPE_ARG, type);
            return this;
        }

        public BDD753M6InviteFragment_.FragmentBuilder_ domainLinkData(DomainLinkData domainLinkData) {
            args.putSerializable(DOMAIN_LINK_DATA_ARG, domainLinkData);
            return this;
        }

    }

}
