/*
 * Subclass of BDD756MJoinOrCreateWorkplaceFragment that fills in its dependencies, its fragment
 * arguments and its view fields, and routes clicks to the parent's handlers. During onCreate,
 * init_ registers this object with a per-instance OnViewChangedNotifier, copies the arguments into
 * fields, looks up the helper singletons and then calls afterInject. Once the view exists,
 * onViewCreated fires that notifier, which calls onViewChanged to look up views by id and attach
 * click listeners; onDestroyView drops those references again. FragmentBuilder_ writes the same
 * argument keys that injectFragmentArguments_ reads, so values given to the builder end up in the
 * matching fields.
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

public final class BDD756MJoinOrCreateWorkplaceFragment_ extends BDD756MJoinOrCreateWorkplaceFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by FragmentBuilder_ (writer) and injectFragmentArguments_ (reader);
     * changing one string means both sides change together, and a renamed key silently leaves the
     * field at its default.
     */
    public final static String DOMAIN_DID_ARG = "domainDid";

    public final static String EMAIL_ARG = "email";

    public final static String DOMAIN_LINK_DATA_ARG = "domainLinkData";

    public final static String TYPE_ARG = "type";

    public final static String DOMAIN_EBO_ARG = "domainEbo";

    /**
     * Root view returned by the parent's onCreateView; it is null before that call and again after
     * onDestroyView, which makes internalFindViewById return null in those windows.
     */
    private View contentView_;

    /**
     * Per-instance notifier, so onViewChanged fires only for this fragment's own view and not for
     * another component's.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bean cache keyed by class: getBean returns null for a class never stored, and putBean
     * replaces any earlier entry for the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in as the current one before init_ so that
        // registerOnViewChangedListener inside init_ attaches this object to its own notifier; the
        // previous one is restored afterwards so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the parent's onCreate already sees arguments
        // and helper beans in place.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast trusts the caller's expected type; a wrong layout type fails with a
        // ClassCastException at the assignment in onViewChanged.
        return (contentView_ == null ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept so later lookups by id search this fragment's hierarchy.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound view lets the old hierarchy be released; a new view
        // gets fresh references through onViewChanged.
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
        // Arguments are copied before the beans and before afterInject, so afterInject can read
        // type, email and the other argument fields.
        injectFragmentArguments_();
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        domainUtils = DomainUtils_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        joinDomainHelper = JoinDomainHelper_.getInstance_(getActivity(), this);
        // afterInject runs last, after every field it may need has been assigned.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated, when contentView_ is set, so the lookups in
        // onViewChanged find real views.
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
        // Each lookup may return null if the layout lacks that id; the listener blocks below skip
        // null views instead of failing.
        createDomainCard = ((LeadingPageCard) hasViews.internalFindViewById(R.id.create_domain));
        joinDomainCard = ((LeadingPageCard) hasViews.internalFindViewById(R.id.join_domain));
        joinDomainCircle = ((LeadingPageCard) hasViews.internalFindViewById(R.id.join_work_circle));
        joinDomainCircleDivider = ((View) hasViews.internalFindViewById(R.id.join_work_circle_divider));
        joinDemoDomainCard = ((LeadingPageCard) hasViews.internalFindViewById(R.id.join_demo_domain));
        rlGotoInfoTestimony = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_goto_testimony));
        tvGotoInfoTestimony = ((TextView) hasViews.internalFindViewById(R.id.tv_goto_testimony));
        // Held only as a local because nothing else uses it, so onDestroyView has nothing of it to
        // clear.
        View view_rl_goto_tool_intro = hasViews.internalFindViewById(R.id.rl_goto_tool_intro);
        if (createDomainCard!= null) {
            // joinDomainCircle gets no listener here; its click handling is left to the parent or
            // subclasses.
            createDomainCard.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD756MJoinOrCreateWorkplaceFragment_.this.onCreateDomainClicked();
                }

            }
            );
        }
        if (joinDomainCard!= null) {
            joinDomainCard.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD756MJoinOrCreateWorkplaceFragment_.this.onJoinDomainClicked();
                }

            }
            );
        }
        if (joinDemoDomainCard!= null) {
            joinDemoDomainCard.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD756MJoinOrCreateWorkplaceFragment_.this.onJoinDemoDomainClicked();
                }

            }
            );
        }
        if (rlGotoInfoTestimony!= null) {
            rlGotoInfoTestimony.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD756MJoinOrCreateWorkplaceFragment_.this.onGotoInfoTestimony();
                }

            }
            );
        }
        if (view_rl_goto_tool_intro!= null) {
            view_rl_goto_tool_intro.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD756MJoinOrCreateWorkplaceFragment_.this.onGotoToolIntro();
                }

            }
            );
        }
    }

    /**
     * Copies only keys that are present, so a field keeps its default when the builder never set
     * it; for example builder().email("x").build() sets email and leaves domainDid untouched.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TYPE_ARG)) {
                // The cast assumes the builder stored a SubmitRegDomainEmailType under this key,
                // which type() guarantees.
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
        // Hands the parent's closeProgressDialog to the UI-thread executor with no delay, so it
        // runs on the main thread even when called from a background thread; the empty string is
        // the task id.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDD756MJoinOrCreateWorkplaceFragment_.super.closeProgressDialog(progressDialog);
            }
        }, 0L);
    }

    /**
     * Fluent builder: each setter writes one key into the shared args Bundle and returns this, so
     * calls chain; setting a key twice keeps the last value.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDD756MJoinOrCreateWorkplaceFragment> {

        @Override
        public BDD756MJoinOrCreateWorkplaceFragment build() {
            // Builds the subclass, not the parent, so the injection hooks above run when the
            // fragment is created.
            BDD756MJoinOrCreateWorkplaceFragment_ fragment_ = new BDD756MJoinOrCreateWorkplaceFragment_();
            // The accumulated Bundle becomes the fragment's arguments, which
            // injectFragmentArguments_ reads in onCreate.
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
