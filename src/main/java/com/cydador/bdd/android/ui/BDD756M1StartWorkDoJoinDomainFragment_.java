/*
 * Generated companion that builds, injects and binds BDD756M1StartWorkDoJoinDomainFragment.
 * onCreate runs init_, which reads the argument bundle into fields, fetches the helper singletons
 * and calls afterInject, all before the base onCreate. onCreateView supplies the layout, and
 * onViewCreated fires the notifier; its onViewChanged looks up each view, wires the submit button
 * and calls afterViews. onDestroyView clears the view references and sets viewDestroyed_, which
 * onSubmitClick checks so that a late click is dropped. FragmentBuilder_ is how callers set the
 * arguments that injectFragmentArguments_ later reads.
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

public final class BDD756M1StartWorkDoJoinDomainFragment_
    extends BDD756M1StartWorkDoJoinDomainFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys that FragmentBuilder_ uses when writing and injectFragmentArguments_ uses when
     * reading; the two sides must match.
     */
    public static final String DOMAIN_DID_ARG = "domainDid";
    public static final String DOMAIN_EBO_ARG = "domainEbo";
    public static final String DOMAIN_LINK_DATA_ARG = "domainLinkData";
    public static final String EMAIL_ARG = "email";
    public static final String TYPE_ARG = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so onSubmitClick ignores calls made before a view exists; volatile, so a write
     * on one thread is seen by others.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own notifier while init_ runs, so
        // registerOnViewChangedListener attaches this fragment to onViewChangedNotifier_. The
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root view, so every lookup
        // returns null and onViewChanged would bind null views.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The subclass's layout is used only when the superclass returns no view of its own.
            contentView_ = inflater.inflate(R.layout.fragment_bdd756_m1_start_workdo_join_domain, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        titleTv = null;
        emailEt = null;
        emailHint = null;
        emailHintImg = null;
        infoTv = null;
        joinDomainInfoTv = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Beans are assigned after the arguments and before afterInject, which uses setting.
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        domainUtils = DomainUtils_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        joinDomainHelper = JoinDomainHelper_.getInstance_(getActivity(), this);
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here, after the view exists, triggers onViewChanged and hence afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD756M1StartWorkDoJoinDomainFragment_.FragmentBuilder_ builder() {
        return new BDD756M1StartWorkDoJoinDomainFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        emailEt = ((EditText) hasViews.internalFindViewById(R.id.et_email));
        emailHint = ((TextView) hasViews.internalFindViewById(R.id.tv_emailHint));
        emailHintImg = ((ImageView) hasViews.internalFindViewById(R.id.emailHint_img));
        infoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_info));
        joinDomainInfoTv = ((TextView) hasViews.internalFindViewById(R.id.join_domain_info));
        // If the layout has no button, no listener is set, and submitting then depends on the
        // keyboard callback.
        View view_btn_submit = hasViews.internalFindViewById(R.id.btn_submit);
        if (view_btn_submit!= null) {
            view_btn_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD756M1StartWorkDoJoinDomainFragment_.this.onSubmitClick();
                }

            });
        }
        // afterViews runs last, so the fields above are already assigned when it uses infoTv and
        // emailEt.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each key is read only if it is present, so a missing argument leaves its field at
            // whatever value it already had.
            if (args_.containsKey(TYPE_ARG)) {
                type = ((BDD756M1StartWorkDoJoinDomainFragment.SubmitRegDomainEmailType) args_.getSerializable(TYPE_ARG));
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

    @Override
    void onSubmitClick() {
        // Drops clicks that arrive after onDestroyView, because the base method would read
        // emailEt, which is then null.
        if (viewDestroyed_) {
            return ;
        }
        super.onSubmitClick();
    }

    @Override
    protected void closeProgressDialog(final ProgressDialog progressDialog) {
        // Posted to the UI thread with zero delay, so the dialog is closed on the UI thread
        // whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD756M1StartWorkDoJoinDomainFragment_.super.closeProgressDialog(progressDialog);
            }

        }
        , 0L);
    }

    /**
     * Collects arguments into the builder's bundle; each setter returns this, so the calls chain
     * before build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD756M1StartWorkDoJoinDomainFragment_.FragmentBuilder_, BDD756M1StartWorkDoJoinDomainFragment>
    {


        @Override
        public BDD756M1StartWorkDoJoinDomainFragment build() {
            BDD756M1StartWorkDoJoinDomainFragment_ fragment_ = new BDD756M1StartWorkDoJoinDomainFragment_();
            // The same bundle becomes the fragment's arguments and is read back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored as Serializable, so the enum survives the bundle and is cast back during
         * injection.
         */
        public BDD756M1StartWorkDoJoinDomainFragment_.FragmentBuilder_ type(BDD756M1StartWorkDoJoinDomainFragment.SubmitRegDomainEmailType type) {
            args.putSerializable(TYPE_ARG, type);
            return this;
        }

        public BDD756M1StartWorkDoJoinDomainFragment_.FragmentBuilder_ domainEbo(DomainEbo domainEbo) {
            args.putSerializable(DOMAIN_EBO_ARG, domainEbo);
            return this;
        }

        public BDD756M1StartWorkDoJoinDomainFragment_.FragmentBuilder_ domainDid(String domainDid) {
            args.putString(DOMAIN_DID_ARG, domainDid);
            return this;
        }

        public BDD756M1StartWorkDoJoinDomainFragment_.FragmentBuilder_ email(String email) {
            args.putString(EMAIL_ARG, email);
            return this;
        }

        public BDD756M1StartWorkDoJoinDomainFragment_.FragmentBuilder_ domainLinkData(DomainLinkData domainLinkData) {
            args.putSerializable(DOMAIN_LINK_DATA_ARG, domainLinkData);
            return this;
        }

    }

}
