/*
 * Generated companion of BDD756MBindingDomainFragment that creates it from arguments, injects its
 * helpers and binds its views. onCreate runs init_ under this fragment's own notifier; init_ reads
 * the bundle, assigns the singletons and calls afterInject before the base onCreate. After
 * onCreateView returns the binding layout, onViewCreated triggers onViewChanged, which assigns the
 * views, hooks up the submit button and then calls afterView. onDestroyView lets the base remove
 * its layout listener, then drops the view references and raises viewDestroyed_ so later clicks
 * are ignored.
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

public final class BDD756MBindingDomainFragment_
    extends BDD756MBindingDomainFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys written by FragmentBuilder_ and read by injectFragmentArguments_.
     */
    public static final String DOMAIN_DID_ARG = "domainDid";
    public static final String DOMAIN_EBO_ARG = "domainEbo";
    public static final String DOMAIN_LINK_DATA_ARG = "domainLinkData";
    public static final String EMAIL_ARG = "email";
    public static final String TYPE_ARG = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backs getBean and putBean; one bean is kept per class, and a second putBean for the same
     * class replaces it.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True until onCreateView and again after onDestroyView; onSubmitClick returns early while it
     * is set.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier limits the swap to this onCreate call.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked, so a view of another type fails with ClassCastException where the
        // result is assigned.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching it to container; the fragment manager attaches the
            // returned view.
            contentView_ = inflater.inflate(R.layout.fragment_bdd756_binding_default_domain, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // super runs first, so the base removes its layout listener before the view fields here
        // are set to null.
        super.onDestroyView();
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
        // Arguments are injected first, so fields such as domainDid are set before afterInject
        // runs.
        injectFragmentArguments_();
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        domainUtils = DomainUtils_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        joinDomainHelper = JoinDomainHelper_.getInstance_(getActivity(), this);
        // afterInject comes last, after setting and the other helpers are assigned.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged runs here, once the base has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD756MBindingDomainFragment_.FragmentBuilder_ builder() {
        return new BDD756MBindingDomainFragment_.FragmentBuilder_();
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
        View view_btn_submit = hasViews.internalFindViewById(R.id.btn_submit);
        // A layout without btn_submit gets no click handler.
        if (view_btn_submit!= null) {
            view_btn_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD756MBindingDomainFragment_.this.onSubmitClick();
                }

            });
        }
        // afterView runs only after every view field is assigned, since initText writes to
        // titleTv, infoTv and emailEt.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TYPE_ARG)) {
                // The injected type is overwritten later, when afterView sets BindingDomain.
                type = ((BDD756MBindingDomainFragment.SubmitRegDomainEmailType) args_.getSerializable(TYPE_ARG));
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
        // Skips clicks after the view is gone, since the base would read emailEt, which is then
        // null.
        if (viewDestroyed_) {
            return ;
        }
        super.onSubmitClick();
    }

    @Override
    protected void closeProgressDialog(final ProgressDialog progressDialog) {
        // Runs the base method on the UI thread with no delay, whatever thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD756MBindingDomainFragment_.super.closeProgressDialog(progressDialog);
            }

        }
        , 0L);
    }

    /**
     * Builds the fragment with a bundle of arguments; setters chain by returning this.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD756MBindingDomainFragment_.FragmentBuilder_, BDD756MBindingDomainFragment>
    {


        @Override
        public BDD756MBindingDomainFragment build() {
            BDD756MBindingDomainFragment_ fragment_ = new BDD756MBindingDomainFragment_();
            // The builder's bundle becomes the fragment's arguments and is read in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD756MBindingDomainFragment_.FragmentBuilder_ type(BDD756MBindingDomainFragment.SubmitRegDomainEmailType type) {
            args.putSerializable(TYPE_ARG, type);
            return this;
        }

        public BDD756MBindingDomainFragment_.FragmentBuilder_ domainEbo(DomainEbo domainEbo) {
            args.putSerializable(DOMAIN_EBO_ARG, domainEbo);
            return this;
        }

        /**
         * Stored as a string; BindingDomainTask sends it as did.
         */
        public BDD756MBindingDomainFragment_.FragmentBuilder_ domainDid(String domainDid) {
            args.putString(DOMAIN_DID_ARG, domainDid);
            return this;
        }

        public BDD756MBindingDomainFragment_.FragmentBuilder_ email(String email) {
            args.putString(EMAIL_ARG, email);
            return this;
        }

        public BDD756MBindingDomainFragment_.FragmentBuilder_ domainLinkData(DomainLinkData domainLinkData) {
            args.putSerializable(DOMAIN_LINK_DATA_ARG, domainLinkData);
            return this;
        }

    }

}
