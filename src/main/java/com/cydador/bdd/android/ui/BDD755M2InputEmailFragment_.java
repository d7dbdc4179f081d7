/*
 * Wires the invite email fragment into the lifecycle. onCreate reads up to five arguments, fetches
 * the error message, domain, setting, group and join helper singletons, then calls afterInject and
 * enables the options menu. onCreateView keeps the parent's view or inflates
 * fragment_bdd755_m2_input_email. onViewCreated then binds five widgets and calls afterViews. A
 * volatile flag records whether a view exists, and submits from the Next menu item or elsewhere
 * are dropped while it says the view is gone.
 */
package com.cydador.bdd.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

public final class BDD755M2InputEmailFragment_
        extends BDD755M2InputEmailFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument keys shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them.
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
     * Starts true because no view exists before onCreateView. It is volatile so a read from
     * another thread sees the latest lifecycle state.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes registerOnViewChangedListener in init_ attach this fragment to its own notifier.
        // The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bdd755_m2_input_email, container, false);
        }
        // Cleared only after contentView_ is assigned, so a submit the flag allows finds the root
        // view in place.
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
        // Set after the widgets are nulled; onSubmitClick checks it before the parent touches
        // emailEt.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        domainUtils = DomainUtils_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        // The join helper receives both the activity and this fragment.
        joinDomainHelper = JoinDomainHelper_.getInstance_(getActivity(), this);
        // Runs after every bean is assigned, so the callback setup may rely on them. It runs
        // before any view exists, so it must not touch the widgets.
        afterInject();
        // Without this call Android does not invoke the menu callbacks below for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged, which binds the widgets and then calls afterViews.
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
        // afterViews runs only after all five lookups. Any ID missing from the layout leaves its
        // field null.
        infoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_info));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Each key is read only if present, so fields for keys not passed keep their values.
        // Serializable entries are cast to their field types.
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

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD755M2InputEmailFragment> {

        @Override
        public BDD755M2InputEmailFragment build() {
            BDD755M2InputEmailFragment_ fragment_ = new BDD755M2InputEmailFragment_();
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.common_next_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_next) {
            onSubmitClick();
            // Returning true marks the Next item as handled; any other item falls through to the
            // parent.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    void onSubmitClick() {
        // Drops submits from the menu item or the keyboard that arrive while no view exists, since
        // the parent's onSubmitClick reads emailEt.
        if (!viewDestroyed_) {
            super.onSubmitClick();
        }
    }

    @Override
    protected void closeProgressDialog(final ProgressDialog progressDialog) {
        // Delegates to the parent through UiThreadExecutor with zero delay, so the dialog is
        // always closed on the UI thread whatever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDD755M2InputEmailFragment_.super.closeProgressDialog(progressDialog);
            }

        }, 0L);
    }

}
