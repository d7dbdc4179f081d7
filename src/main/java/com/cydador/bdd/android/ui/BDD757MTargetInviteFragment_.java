/*
 * Supplies BDD757MTargetInviteFragment with its argument, dependencies and views, and builds
 * instances of it. onCreate wraps init_ and super.onCreate in this fragment's own notifier; init_
 * registers for view changes, reads the domainLinkData argument and fetches the application,
 * settings and domain utilities. onCreateView inflates the invite layout when the superclass
 * returns no view, and onViewCreated fires the notifier so onViewChanged binds the views, attaches
 * the two click listeners and calls afterView. onDestroyView clears the view references until the
 * next view is created.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.util.DomainUtils_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD757MTargetInviteFragment_
    extends BDD757MTargetInviteFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set between onCreateView and onDestroyView; outside that span internalFindViewById returns
     * null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the argument and dependencies are in place for the
        // superclass.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return this.contentView_ == null?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass may supply its own view; this layout is inflated only as the fallback.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_757m_target_invite_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references keeps destroyed views from being held, and onViewChanged rebinds
        // them when a new view is created.
        contentView_ = null;
        domainImage = null;
        targetAccount = null;
        workplaceName = null;
        accountWrongTip = null;
        description = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The argument is read before the dependency lookups.
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        setting = SkyMobileSetting_.getInstance_(getActivity());
        domainUtils = DomainUtils_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here runs onViewChanged only once the view exists, so afterView sees bound
        // widgets.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD757MTargetInviteFragment_.FragmentBuilder_ builder() {
        return new BDD757MTargetInviteFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T 
    > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        domainImage = ((ImageView) hasViews.internalFindViewById(R.id.iv_image_workplace));
        targetAccount = ((TextView) hasViews.internalFindViewById(R.id.tv_target_account));
        workplaceName = ((TextView) hasViews.internalFindViewById(R.id.tv_workplace_name));
        accountWrongTip = ((TextView) hasViews.internalFindViewById(R.id.tv_account_wrong));
        description = ((TextView) hasViews.internalFindViewById(R.id.tv_description));
        View view_btn_confirm = hasViews.internalFindViewById(R.id.btn_confirm);
        // Listeners are attached only to views the layout actually contains.
        if (accountWrongTip!= null) {
            accountWrongTip.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD757MTargetInviteFragment_.this.onAccountWrongTipClick();
                }
            });
        }
        if (view_btn_confirm!= null) {
            view_btn_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD757MTargetInviteFragment_.this.onSubmitClick();
                }
            });
        }
        // afterView runs last, after every view is bound and both listeners are set.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Without this argument domainLinkData stays null, which afterView then dereferences.
            if (args_.containsKey("domainLinkData")) {
                domainLinkData = ((DomainLinkData) args_.getSerializable("domainLinkData"));
            }
        }
    }

    public final static String DOMAIN_LINK_DATA_ARG = "domainLinkData";

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD757MTargetInviteFragment_.FragmentBuilder_, BDD757MTargetInviteFragment>
    {


        @Override
        public BDD757MTargetInviteFragment build() {
            // Builds this subclass, not the base class, so argument and view injection happen for
            // the returned fragment.
            BDD757MTargetInviteFragment_ fragment_ = new BDD757MTargetInviteFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD757MTargetInviteFragment_.FragmentBuilder_ domainLinkData(DomainLinkData domainLinkData) {
            // Stored under the key injectFragmentArguments_ reads, equal to DOMAIN_LINK_DATA_ARG.
            args.putSerializable("domainLinkData", domainLinkData);
            return this;
        }

    }

}
