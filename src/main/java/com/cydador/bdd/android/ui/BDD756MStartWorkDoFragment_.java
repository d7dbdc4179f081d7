/*
 * Subclass of BDD756MStartWorkDoFragment that injects its beans, arguments and views and wires
 * click listeners to the parent's handlers. In onCreate, init_ registers this object with its own
 * notifier, reads the fragment arguments, looks up the singletons including the invite-link
 * factory, and calls afterInject. When the view is created, the notifier calls onViewChanged,
 * which binds views by id, attaches listeners and then calls initViews. FragmentBuilder_ fills the
 * argument Bundle under the keys the injection step reads back.
 */
package com.cydador.bdd.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.util.DomainUtils_;
import com.cydador.acc.android.util.FakeInvitelinkFactory_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.JoinDomainBaseFragment.SubmitRegDomainEmailType;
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

@Deprecated
public final class BDD756MStartWorkDoFragment_ extends BDD756MStartWorkDoFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys used both by the builder setters and by injectFragmentArguments_; the two sides
     * must agree for a value to reach its field.
     */
    public final static String DOMAIN_DID_ARG = "domainDid";

    public final static String EMAIL_ARG = "email";

    public final static String DOMAIN_LINK_DATA_ARG = "domainLinkData";

    public final static String TYPE_ARG = "type";

    public final static String DOMAIN_EBO_ARG = "domainEbo";

    /**
     * Null until onCreateView and again after onDestroyView; lookups in those windows return null.
     */
    private View contentView_;

    /**
     * Owned by this instance, so only this fragment's views trigger its onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * getBean yields null for a class never stored; putBean overwrites an existing entry for the
     * same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current lets the registration inside init_ attach to it; restoring
        // the previous notifier afterwards keeps any outer registration intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after injection, so the parent's onCreate already has its fields and beans.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a layout element of the wrong type fails later at the cast in
        // onViewChanged.
        return (contentView_ == null ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets the old hierarchy be released; a recreated view is
        // bound again through onViewChanged.
        contentView_ = null;
        this.createDomainCard = null;
        this.joinDomainCard = null;
        this.joinDomainCircle = null;
        this.joinDomainCircleDivider = null;
        this.joinDemoDomainCard = null;
        this.rlGotoInfoTestimony = null;
        this.tvGotoInfoTestimony = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments come first so afterInject can read them; afterInject then overwrites type with
        // StartWorkDo regardless of the passed value.
        injectFragmentArguments_();
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        domainUtils = DomainUtils_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        joinDomainHelper = JoinDomainHelper_.getInstance_(getActivity(), this);
        // The factory is needed by initViews, which calls checkClipBoardInviteLink, and it is
        // assigned here before any view exists.
        factory = FakeInvitelinkFactory_.getInstance_(getActivity(), this);
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comes after super.onViewCreated so contentView_ is set and the lookups succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and the listener blocks skip it; initViews, however,
        // uses joinDomainCircle and joinDomainCircleDivider directly.
        createDomainCard = ((LeadingPageCard) hasViews.internalFindViewById(R.id.create_domain));
        joinDomainCard = ((LeadingPageCard) hasViews.internalFindViewById(R.id.join_domain));
        joinDomainCircle = ((LeadingPageCard) hasViews.internalFindViewById(R.id.join_work_circle));
        joinDomainCircleDivider = ((View) hasViews.internalFindViewById(R.id.join_work_circle_divider));
        joinDemoDomainCard = ((LeadingPageCard) hasViews.internalFindViewById(R.id.join_demo_domain));
        rlGotoInfoTestimony = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_goto_testimony));
        tvGotoInfoTestimony = ((TextView) hasViews.internalFindViewById(R.id.tv_goto_testimony));
        // Kept only as a local, so onDestroyView does not need to clear it.
        View view_rl_goto_tool_intro = hasViews.internalFindViewById(R.id.rl_goto_tool_intro);
        if (createDomainCard!= null) {
            createDomainCard.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD756MStartWorkDoFragment_.this.onCreateDomainClicked();
                }

            }
            );
        }
        if (joinDomainCard!= null) {
            joinDomainCard.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD756MStartWorkDoFragment_.this.onJoinDomainClicked();
                }

            }
            );
        }
        if (joinDemoDomainCard!= null) {
            joinDemoDomainCard.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD756MStartWorkDoFragment_.this.onJoinDemoDomainClicked();
                }

            }
            );
        }
        if (rlGotoInfoTestimony!= null) {
            rlGotoInfoTestimony.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD756MStartWorkDoFragment_.this.onGotoInfoTestimony();
                }

            }
            );
        }
        if (view_rl_goto_tool_intro!= null) {
            view_rl_goto_tool_intro.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD756MStartWorkDoFragment_.this.onGotoToolIntro();
                }

            }
            );
        }
        // Runs last, after every field is bound and the listeners are attached, so initViews can
        // use the views and set joinDomainCircle's own click handler.
        this.initViews();
    }

    private void injectFragmentArguments_() {
        // Only keys present in the Bundle are copied; for example builder().domainDid("d").build()
        // sets domainDid and leaves email at its default.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TYPE_ARG)) {
                // The cast matches what type() in the builder stores under this key.
                type = ((SubmitRegDomainEmailType) args_.getSerializable(TYPE_ARG));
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
    protected void closeProgressDialog(final ProgressDialog progressDialog) {
        // Posts the parent's closeProgressDialog to the UI-thread executor with zero delay under
        // an empty task id, so the dialog is dismissed on the main thread whichever thread calls
        // this.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDD756MStartWorkDoFragment_.super.closeProgressDialog(progressDialog);
            }
        }, 0L);
    }

    /**
     * Each setter stores one key in args and returns this for chaining; a repeated setter call
     * keeps the last value.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDD756MStartWorkDoFragment> {

        @Override
        public BDD756MStartWorkDoFragment build() {
            // The subclass is created so that the injection steps run; the return type is the
            // parent class.
            BDD756MStartWorkDoFragment_ fragment_ = new BDD756MStartWorkDoFragment_();
            // These arguments are read back by injectFragmentArguments_ during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ type(SubmitRegDomainEmailType type) {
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

}
