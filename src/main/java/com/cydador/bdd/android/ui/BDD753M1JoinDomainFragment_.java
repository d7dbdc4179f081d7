/*
 * Subclass of BDD753M1JoinDomainFragment that supplies the wiring its parent relies on: it reads
 * five fragment arguments into the parent's fields, fetches helper instances, binds layout views
 * and click handlers, and ignores submit clicks once the view is gone. The lifecycle order
 * matters: onCreate installs this fragment's OnViewChangedNotifier while init_ registers the
 * listener, injects arguments and helpers and calls afterInject; onCreateView keeps the parent's
 * view or inflates the layout; onViewCreated fires the notifier so onViewChanged binds views and
 * then calls afterViews. onDestroyView clears every view reference and raises viewDestroyed_.
 * FragmentBuilder_ creates instances whose argument Bundle uses the same key constants that
 * injection reads.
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

public final class BDD753M1JoinDomainFragment_
    extends BDD753M1JoinDomainFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by FragmentBuilder_, which writes them, and injectFragmentArguments_,
     * which reads them; changing a key on one side silently stops that field from being injected.
     */
    public final static String DOMAIN_DID_ARG = "domainDid";
    public final static String EMAIL_ARG = "email";
    public final static String DOMAIN_EBO_ARG = "domainEbo";
    public final static String TYPE_ARG = "type";
    public final static String DOMAIN_LINK_DATA_ARG = "domainLinkData";
    /**
     * Root view of this fragment; internalFindViewById searches only inside it, and it is null
     * before onCreateView and after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class for getBean/putBean; a second put for the same class
     * replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so submit clicks are ignored until onCreateView runs; volatile so a read on
     * another thread sees the latest lifecycle state.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current, so the registration inside init_ attaches to it;
        // the previous notifier is restored after super.onCreate so other fragments are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Injection happens before super.onCreate, so the parent's onCreate can already use
        // arguments and helpers.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null instead of failing when no view exists, so onViewChanged leaves fields null
        // and its null checks skip listener setup.
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins; the fixed layout is inflated only when the parent
        // returns null, with attachToRoot false because the fragment manager attaches the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.belvalia.bdd.R.layout.fragment_bdd753_m1_join_domain, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping each view reference lets the old view tree be released while the fragment
        // instance lives on, for example on the back stack; onViewChanged binds them again for the
        // next view.
        contentView_ = null;
        titleTv = null;
        emailEt = null;
        emailHint = null;
        emailHintImg = null;
        infoTv = null;
        domainDemoTv = null;
        noEmail = null;
        btnSubmit = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected before afterInject, so the parent already sees type, domainEbo,
        // domainDid, email and domainLinkData there.
        injectFragmentArguments_();
        // Each helper is obtained through the host activity, so init_ must run only while the
        // fragment is attached, as it does from onCreate.
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        domainUtils = DomainUtils_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        joinDomainHelper = JoinDomainHelper_.getInstance_(getActivity(), this);
        joinDomainHelper = JoinDomainHelper_.getInstance_(getActivity(), this);
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged now that the view exists, binding fields before afterViews is called.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * For example builder().email(e).type(t).build() returns a new fragment with those two entries
     * in its argument Bundle.
     */
    public static BDD753M1JoinDomainFragment_.FragmentBuilder_ builder() {
        return new BDD753M1JoinDomainFragment_.FragmentBuilder_();
    }

    @Override
    public <T >T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null when nothing was stored for the class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup may yield null if the id is absent from the view; only btnSubmit and noEmail
        // are null-checked before listeners are attached.
        titleTv = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.tv_title));
        emailEt = ((EditText) hasViews.internalFindViewById(com.belvalia.bdd.R.id.et_email));
        emailHint = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.tv_emailHint));
        emailHintImg = ((ImageView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.emailHint_img));
        infoTv = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.tv_info));
        domainDemoTv = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.tv_go_demo_domain));
        noEmail = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.tv_go_no_email));
        btnSubmit = hasViews.internalFindViewById(com.belvalia.bdd.R.id.btn_submit);
        if (btnSubmit!= null) {
            btnSubmit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Goes through the override below, which drops the click if the view has
                    // already been destroyed.
                    BDD753M1JoinDomainFragment_.this.onSubmitClick();
                }

            }
            );
        }
        if (noEmail!= null) {
            noEmail.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD753M1JoinDomainFragment_.this.onNoEmailClick();
                }

            }
            );
        }
        // afterViews runs only after every field is bound and both listeners are set.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // A missing Bundle or missing key leaves that field at its current value; no default is
        // written.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(TYPE_ARG)) {
                // Serializable values are cast unchecked, so a value of another type under the key
                // throws ClassCastException here.
                type = ((JoinDomainBaseFragment.SubmitRegDomainEmailType) args.getSerializable(TYPE_ARG));
            }
            if (args.containsKey(DOMAIN_EBO_ARG)) {
                domainEbo = ((DomainEbo) args.getSerializable(DOMAIN_EBO_ARG));
            }
            if (args.containsKey(DOMAIN_DID_ARG)) {
                domainDid = args.getString(DOMAIN_DID_ARG);
            }
            if (args.containsKey(EMAIL_ARG)) {
                email = args.getString(EMAIL_ARG);
            }
            if (args.containsKey(DOMAIN_LINK_DATA_ARG)) {
                domainLinkData = ((DomainLinkData) args.getSerializable(DOMAIN_LINK_DATA_ARG));
            }
        }
    }

    @Override
    void onSubmitClick() {
        // Guards against a click arriving after onDestroyView, when the parent's view fields are
        // already null.
        if (!viewDestroyed_) {
            super.onSubmitClick();
        }
    }

    @Override
    protected void closeProgressDialog(final ProgressDialog progressDialog) {
        // Posts the parent's dismissal to the main thread with an empty id and zero delay, so this
        // may be called from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD753M1JoinDomainFragment_.super.closeProgressDialog(progressDialog);
            }

        }
        , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD753M1JoinDomainFragment_.FragmentBuilder_, BDD753M1JoinDomainFragment>
    {


        @Override
        public BDD753M1JoinDomainFragment build() {
            // Always creates this subclass so the wiring above applies, even though the declared
            // return type is the parent class.
            BDD753M1JoinDomainFragment_ fragment_ = new BDD753M1JoinDomainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD753M1JoinDomainFragment_.FragmentBuilder_ type(JoinDomainBaseFragment.SubmitRegDomainEmailType type) {
            // Each setter stores one value under its key constant and returns the builder for
            // chaining.
            args.putSerializable(TYPE_ARG, type);
            return this;
        }

        public BDD753M1JoinDomainFragment_.FragmentBuilder_ domainEbo(DomainEbo domainEbo) {
            args.putSerializable(DOMAIN_EBO_ARG, domainEbo);
            return this;
        }

        public BDD753M1JoinDomainFragment_.FragmentBuilder_ domainDid(String domainDid) {
            args.putString(DOMAIN_DID_ARG, domainDid);
            return this;
        }

        public BDD753M1JoinDomainFragment_.FragmentBuilder_ email(String email) {
            args.putString(EMAIL_ARG, email);
            return this;
        }

        public BDD753M1JoinDomainFragment_.FragmentBuilder_ domainLinkData(DomainLinkData domainLinkData) {
            args.putSerializable(DOMAIN_LINK_DATA_ARG, domainLinkData);
            return this;
        }

    }

}
