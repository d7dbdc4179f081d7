/*
 * Subclass that carries out what the annotations on BDD755M3EmailVerifyFragment ask for: in
 * onCreate it reads the fragment arguments and fills the singleton fields, once the view exists it
 * binds the views and the resend click, and it dispatches the submit menu item. onCreate registers
 * this object with its own OnViewChangedNotifier, and onViewCreated fires that notifier, which
 * runs onViewChanged and then afterViews, so afterViews runs once per created view.
 * FragmentBuilder_ creates the fragment with arguments stored under the keys that
 * injectFragmentArguments_ reads back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.CommunityCatEbo;
import com.cydador.acc.android.util.DomainUtils_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.common.android.widget.PhoneVCodeView;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD755M3EmailVerifyFragment_ extends BDD755M3EmailVerifyFragment implements HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by FragmentBuilder_ when writing and injectFragmentArguments_ when
     * reading; changing one side alone loses that argument.
     */
    public static final String TYPE_ARG = "type";
    public static final String REMAIN_TIME_ARG = "remainTime";
    public static final String EMAIL_ARG = "email";
    public static final String CAT_LIST_ARG = "catList";
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own while init_ runs, so the listener
        // registered there lands on onViewChangedNotifier_, and the previous one is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and singletons are filled in first, so they are already set when the base
        // class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks resend for null.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating this screen's layout when the base class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bdd755_m3_email_verify, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound views so no reference to the destroyed hierarchy is kept; the next
        // onViewChanged binds fresh ones.
        contentView_ = null;
        vcodeView = null;
        resend = null;
        submit = null;
        enterCode = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments come first, then the singletons, and afterInject runs only once all of these
        // fields are set.
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        domainUtils = DomainUtils_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        domainDao = DomainDao.INSTANCE;
        afterInject();
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which binds the views and calls afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD755M3EmailVerifyFragment_.FragmentBuilder_ builder() {
        return new BDD755M3EmailVerifyFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may be null if the layout lacks the id; only resend is checked before use
        // here.
        vcodeView = (PhoneVCodeView) hasViews.internalFindViewById(R.id.vcode_view);
        resend = (Button) hasViews.internalFindViewById(R.id.btn_resend);
        submit = (Button) hasViews.internalFindViewById(R.id.btn_submit);
        enterCode = (TextView) hasViews.internalFindViewById(R.id.enter_code_txt);
        if (resend!= null) {
            resend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD755M3EmailVerifyFragment_.this.onClickResend();
                }
            });
        }
        // afterViews runs after every binding, so it always sees the views of the current layout.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Only keys present in the bundle overwrite a field, so a missing catList leaves the new
        // CommunityCatEbo from the field initializer and a missing remainTime leaves null.
        if (args_!= null) {
            if (args_.containsKey(TYPE_ARG)) {
                type = ((JoinDomainBaseFragment.SubmitRegDomainEmailType) args_.getSerializable(TYPE_ARG));
            }
            if (args_.containsKey(REMAIN_TIME_ARG)) {
                remainTime = ((Integer) args_.getSerializable(REMAIN_TIME_ARG));
            }
            if (args_.containsKey(EMAIL_ARG)) {
                email = args_.getString(EMAIL_ARG);
            }
            if (args_.containsKey(CAT_LIST_ARG)) {
                catList = ((CommunityCatEbo) args_.getSerializable(CAT_LIST_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated before the base class adds its own items.
        inflater.inflate(R.menu.fragment_bdd755_m3_email_verify, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled_;
        int itemId_ = item.getItemId();
        // Only the submit item is handled here; every other item goes to the base class and its
        // result is returned.
        if (itemId_ == R.id.submit) {
            onSubmitClick();
            handled_ = true;
        } else {
            handled_ = super.onOptionsItemSelected(item);
        }
        return handled_;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD755M3EmailVerifyFragment_.FragmentBuilder_, BDD755M3EmailVerifyFragment> {


        @Override
        public BDD755M3EmailVerifyFragment build() {
            // Always builds the subclass, because that is where injection and binding happen, and
            // hands it the arguments collected by the setters.
            BDD755M3EmailVerifyFragment_ fragment_ = new BDD755M3EmailVerifyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter stores one value under its key and returns the builder for chaining, e.g.
         * builder().email(e).remainTime(60).build().
         */
        public BDD755M3EmailVerifyFragment_.FragmentBuilder_ type(JoinDomainBaseFragment.SubmitRegDomainEmailType type) {
            args.putSerializable(TYPE_ARG, type);
            return this;
        }

        public BDD755M3EmailVerifyFragment_.FragmentBuilder_ remainTime(Integer remainTime) {
            args.putSerializable(REMAIN_TIME_ARG, remainTime);
            return this;
        }

        public BDD755M3EmailVerifyFragment_.FragmentBuilder_ email(String email) {
            args.putString(EMAIL_ARG, email);
            return this;
        }

        public BDD755M3EmailVerifyFragment_.FragmentBuilder_ catList(CommunityCatEbo catList) {
            args.putSerializable(CAT_LIST_ARG, catList);
            return this;
        }
    }
}
