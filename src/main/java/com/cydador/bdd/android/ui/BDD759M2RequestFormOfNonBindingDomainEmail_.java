/*
 * Adds view binding, argument injection, an options menu and background execution to the
 * non-binding domain email request form fragment. The fragment is meant to be created through
 * builder(), whose type() value is stored in the arguments and read back into type during
 * onCreate. onCreateView inflates the form layout unless the base class returns its own view.
 * onViewCreated then triggers onViewChanged, which looks up each form field, hooks the country
 * code click and finally calls afterViews. onDestroyView drops every view reference, and the
 * submit menu item and noDomainEmailVerify route back into the base class, the latter on a
 * background thread.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD759M2RequestFormOfNonBindingDomainEmail_
        extends BDD759M2RequestFormOfNonBindingDomainEmail
        implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Argument key shared by FragmentBuilder_.type(), which writes it, and
     * injectFragmentArguments_(), which reads it.
     */
    public static final String TYPE_ARG = "type";
    /**
     * Notifier private to this instance; onViewCreated fires it to run onViewChanged once the view
     * exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Beans held for this fragment, keyed by their class, with one value per class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration inside init_ attach to it;
        // the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so type is already injected and the options menu
        // enabled when the base onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no content view is held;
        // the cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment.
        return ((View) contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the form layout when the base class supplies no view; attachToRoot is
            // false because the fragment manager adds the returned view to the container itself.
            contentView_ = inflater.inflate(R.layout.bdd759m2_request_form_no_domain_email, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound field keeps the fragment from holding views of a
        // destroyed hierarchy; onViewChanged binds fresh ones when the view is recreated.
        contentView_ = null;
        this.domainScroll = null;
        this.domainName = null;
        this.domainNameEt = null;
        this.applicantName = null;
        this.applicantNameEt = null;
        this.applicantEmail = null;
        this.applicantEmailEt = null;
        this.applicantNumber = null;
        this.applicantNumberEt = null;
        this.applicantNumberCodeTv = null;
        this.domainNameErrorLL = null;
        this.applicantNameErrorLL = null;
        this.applicantEmailErrorLL = null;
        this.applicantEmailErrorTv = null;
        this.applicantNumberErrorLL = null;
        this.applicantNumberErrorTv = null;
        this.domainAddress = null;
        this.domainAddressEt = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after super.onViewCreated has returned.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD759M2RequestFormOfNonBindingDomainEmail_.FragmentBuilder_ builder() {
        return new BDD759M2RequestFormOfNonBindingDomainEmail_.FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null when no bean was put for beanClass.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is missing from the layout; of these fields only
        // applicantNumberCodeTv is checked before use here.
        domainScroll = ((ScrollView) hasViews.internalFindViewById(R.id.info_scv));
        domainName = ((TextView) hasViews.internalFindViewById(R.id.tv_domain_name));
        domainNameEt = ((EditText) hasViews.internalFindViewById(R.id.domain_name_et));
        applicantName = ((TextView) hasViews.internalFindViewById(R.id.applicant_name_tv));
        applicantNameEt = ((EditText) hasViews.internalFindViewById(R.id.applicant_name_et));
        applicantEmail = ((TextView) hasViews.internalFindViewById(R.id.applicant_email_tv));
        applicantEmailEt = ((EditText) hasViews.internalFindViewById(R.id.applicant_email_et));
        applicantNumber = ((TextView) hasViews.internalFindViewById(R.id.applicant_number_tv));
        applicantNumberEt = ((EditText) hasViews.internalFindViewById(R.id.applicant_number_et));
        applicantNumberCodeTv = ((TextView) hasViews.internalFindViewById(R.id.applicant_number_code_tv));
        domainNameErrorLL = ((LinearLayout) hasViews.internalFindViewById(R.id.domain_name_error_ll));
        applicantNameErrorLL = ((LinearLayout) hasViews.internalFindViewById(R.id.applicant_name_error_ll));
        applicantEmailErrorLL = ((LinearLayout) hasViews.internalFindViewById(R.id.applicant_email_error_ll));
        applicantEmailErrorTv = ((TextView) hasViews.internalFindViewById(R.id.applicant_email_error_tv));
        applicantNumberErrorLL = ((LinearLayout) hasViews.internalFindViewById(R.id.applicant_number_error_ll));
        applicantNumberErrorTv = ((TextView) hasViews.internalFindViewById(R.id.applicant_number_error_tv));
        domainAddress = ((TextView) hasViews.internalFindViewById(R.id.domain_address_tv));
        domainAddressEt = ((EditText) hasViews.internalFindViewById(R.id.domain_address_et));
        if (applicantNumberCodeTv!= null) {
            applicantNumberCodeTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD759M2RequestFormOfNonBindingDomainEmail_.this.onCountryCodeClicked();
                }

            }
            );
        }
        // afterViews runs last, once every field above is bound and the click listener set.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without arguments, or without the type key, type keeps its current value.
        if (args!= null) {
            if (args.containsKey(TYPE_ARG)) {
                // Class.cast throws ClassCastException if the stored value is not a
                // SubmitRegDomainEmailType; a stored null stays null.
                type = JoinDomainBaseFragment.SubmitRegDomainEmailType.class.cast(args.getSerializable(TYPE_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Adds the submit item; setHasOptionsMenu(true) in init_ is what makes the framework call
        // this.
        menuInflater.inflate(R.menu.common_menu_submit, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the submit item is handled here; returning true marks the event consumed, and any
        // other item goes to the base class.
        if (itemId == R.id.btn_submit) {
            onBtnSaveClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void noDomainEmailVerify(final String formOid, final String verifyCode, final String domainReceiveName, final String argEmail) {
        // The base implementation runs off the calling thread, so this override returns at once;
        // any Throwable is passed to the default uncaught exception handler instead of being lost
        // on the worker.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDD759M2RequestFormOfNonBindingDomainEmail_.super.noDomainEmailVerify(formOid, verifyCode, domainReceiveName, argEmail);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Collects arguments in args and hands them to a new fragment in build(); for example
     * builder().type(t).build() yields a fragment whose onCreate sets type to t.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD759M2RequestFormOfNonBindingDomainEmail_.FragmentBuilder_, BDD759M2RequestFormOfNonBindingDomainEmail>
    {
        

        @Override
        public BDD759M2RequestFormOfNonBindingDomainEmail build() {
            BDD759M2RequestFormOfNonBindingDomainEmail_ fragment_ = new BDD759M2RequestFormOfNonBindingDomainEmail_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores type under TYPE_ARG and returns the builder so calls can be chained.
         */
        public BDD759M2RequestFormOfNonBindingDomainEmail_.FragmentBuilder_ type(JoinDomainBaseFragment.SubmitRegDomainEmailType type) {
            args.putSerializable(TYPE_ARG, type);
            return this;
        }

    }

}
