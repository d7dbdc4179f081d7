/*
 * Wires the create-domain fragment into the lifecycle. onCreate reads up to five arguments,
 * fetches the error message, domain, setting, group and join helper singletons, then calls
 * afterInject. onCreateView keeps the parent's view or inflates
 * fragment_bdd756_m1_start_workdo_create_domain. onViewCreated binds five widgets, attaches the
 * submit and no-email click handlers, and calls afterViews. A volatile flag marks whether a view
 * exists, onSubmitClick is ignored while it is gone, and closeProgressDialog is moved onto the UI
 * thread.
 */
package com.cydador.bdd.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.util.DomainUtils_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.util.JoinDomainHelper_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD756M1StartWorkDoCreateDomainFragment_
        extends BDD756M1StartWorkDoCreateDomainFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Keys written by the builder and read back in injectFragmentArguments_. A key absent from the
     * arguments leaves its field untouched.
     */
    public static final String DOMAIN_DID_ARG = "domainDid";
    public static final String EMAIL_ARG = "email";
    public static final String TYPE_ARG = "type";
    public static final String DOMAIN_EBO_ARG = "domainEbo";
    public static final String DOMAIN_LINK_DATA_ARG = "domainLinkData";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private android.view.View contentView_;
    /**
     * True until onCreateView and again after onDestroyView. It is volatile so reads from other
     * threads see the current state.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the registration in init_ attaches here. The old
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever no root view is held, that is, before onCreateView or after onDestroyView.
        return (T) (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bdd756_m1_start_workdo_create_domain, container, false);
        }
        // Cleared only once contentView_ is set, so any submit the flag lets through finds a view.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References are dropped so the destroyed hierarchy can be freed, and the flag is set
        // last.
        contentView_ = null;
        titleTv = null;
        emailEt = null;
        emailHint = null;
        emailHintImg = null;
        infoTv = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        domainUtils = DomainUtils_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        joinDomainHelper = JoinDomainHelper_.getInstance_(getActivity(), this);
        // Runs once all beans are assigned and before any view exists, so afterInject may use the
        // settings bean but not the widgets.
        afterInject();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged, which depends on contentView_ from onCreateView for every lookup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> className) {
        return (T) beans_.get(className);
    }

    @Override
    public <T> void putBean(Class<T> className, T bean) {
        beans_.put(className, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        emailEt = ((EditText) hasViews.internalFindViewById(R.id.et_email));
        emailHint = ((TextView) hasViews.internalFindViewById(R.id.tv_emailHint));
        emailHintImg = ((ImageView) hasViews.internalFindViewById(R.id.emailHint_img));
        infoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_info));
        android.view.View view_submit = hasViews.internalFindViewById(R.id.btn_submit);
        android.view.View view_go_no_email = hasViews.internalFindViewById(R.id.tv_go_no_email);
        // Each handler is attached only when its view exists in the layout. A missing ID leaves
        // that action with no click handler and no error.
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    // Goes through the guarded override below, so a click after the view is
                    // destroyed does nothing.
                    BDD756M1StartWorkDoCreateDomainFragment_.this.onSubmitClick();
                }

            });
        }
        if (view_go_no_email!= null) {
            view_go_no_email.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    BDD756M1StartWorkDoCreateDomainFragment_.this.onNoEmailClick();
                }

            });
        }
        // Called only after the widgets and both click handlers are in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TYPE_ARG)) {
                type = ((JoinDomainBaseFragment.SubmitRegDomainEmailType) args_.getSerializable(TYPE_ARG));
            }
            if (args_.containsKey(DOMAIN_EBO_ARG)) {
                domainEbo = ((DomainEbo) args_.getSerializable(DOMAIN_EBO_ARG));
            }
            if (args_.containsKey(DOMAIN_DID_ARG)) {
                domainDid = args_.getString(DOMAIN_DID_ARG);
            }
            if (args_.containsKey(EMAIL_ARG)) {
                email = args_.getString(EMAIL_ARG);
            }
            if (args_.containsKey(DOMAIN_LINK_DATA_ARG)) {
                domainLinkData = ((DomainLinkData) args_.getSerializable(DOMAIN_LINK_DATA_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD756M1StartWorkDoCreateDomainFragment> {

        @Override
        public BDD756M1StartWorkDoCreateDomainFragment build() {
            // Example: builder().type(t).build() gives a new instance whose arguments hold t under
            // TYPE_ARG, which injectFragmentArguments_ reads back in onCreate.
            BDD756M1StartWorkDoCreateDomainFragment_ fragment_ = new BDD756M1StartWorkDoCreateDomainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ type(JoinDomainBaseFragment.SubmitRegDomainEmailType type) {
            args.putSerializable(TYPE_ARG, type);
            return this;
        }

        public FragmentBuilder_ domainEbo(DomainEbo domainEbo) {
            args.putSerializable(DOMAIN_EBO_ARG, domainEbo);
            return this;
        }

        public FragmentBuilder_ domainDid(String domainDid) {
            args.putString(DOMAIN_DID_ARG, domainDid);
            return this;
        }

        public FragmentBuilder_ email(String email) {
            args.putString(EMAIL_ARG, email);
            return this;
        }

        public FragmentBuilder_ domainLinkData(DomainLinkData domainLinkData) {
            args.putSerializable(DOMAIN_LINK_DATA_ARG, domainLinkData);
            return this;
        }

    }

    @Override
    void onSubmitClick() {
        // Ignores clicks or keyboard callbacks that arrive with no view, because the parent reads
        // emailEt.
        if (!viewDestroyed_) {
            super.onSubmitClick();
        }
    }

    @Override
    protected void closeProgressDialog(final ProgressDialog progressDialog) {
        // Passes the parent's implementation to UiThreadExecutor with zero delay, so the dialog is
        // closed on the UI thread whatever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDD756M1StartWorkDoCreateDomainFragment_.super.closeProgressDialog(progressDialog);
            }

        }, 0L);
    }

}
