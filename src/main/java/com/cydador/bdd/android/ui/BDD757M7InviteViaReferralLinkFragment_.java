/*
 * Concrete referral-link fragment that adds AndroidAnnotations wiring to
 * BDD757M7InviteViaReferralLinkFragment. In onCreate, init_ injects the arguments and fetches the
 * helpers before the superclass's onCreate. After the view is created, the fragment's own notifier
 * calls onViewChanged, which finds the contacts list and runs initView. prepareContactsListData is
 * pushed onto a background thread. FragmentBuilder_ is the way to create an instance with its
 * arguments set.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD757M7InviteViaReferralLinkFragment_ extends BDD757M7InviteViaReferralLinkFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Shared by the builder and injectFragmentArguments_. Both sides must use the same constant
     * for a value to arrive.
     */
    public static final String INVITE_LINK_ARG = "inviteLink";
    public static final String DID_ARG = "did";
    public static final String CONTENT_ARG = "content";
    public static final String ACTION_TYPE_ARG = "actionType";
    public static final String FROM_ARG = "from";
    public static final String SHOW_DESCRIPTION_ARG = "showDescription";
    private View contentView_;
    /**
     * Private notifier that receives this fragment's registration in init_ and is fired in
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean store. getBean returns null for a class never put, and a repeated put
     * replaces the previous bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this one is installed
        // first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, and then every lookup
        // yields null.
        return this.contentView_ == null ? null : (T) this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Releases the destroyed view hierarchy. mContactsList is bound again through
        // onViewChanged when a new view is created.
        mContactsList = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration comes before any view exists, so the listener is in place when
        // onViewCreated fires.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each helper is fetched through getActivity(), which is non-null during onCreate.
        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bam = BuddyAccountManager_.getInstance_(getActivity());
        bdd757MsgUtil = BDD757MsgUtil_.getInstance_(getActivity(), this);
        settings = SkyMobileSetting_.getInstance_(getActivity());
        mInviteContactsAdapter = BDD757M7InviteViaAppAdapter_.getInstance_(getActivity(), this);
        contactsUtil = ContactsUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment after the superclass's onViewCreated has returned.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @SuppressWarnings("unchecked")
    public void onViewChanged(HasViews hasViews) {
        // The lookup goes through internalFindViewById, so it searches the cached root view. It is
        // null if R.id.contacts is absent from that view.
        mContactsList = (ListView) hasViews.internalFindViewById(R.id.contacts);
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments nothing is assigned. A key that is present but holds a mistyped value
        // under ACTION_TYPE_ARG or FROM_ARG throws ClassCastException at the cast.
        if (args_!= null) {
            if (args_.containsKey(INVITE_LINK_ARG)) {
                inviteLink = args_.getString(INVITE_LINK_ARG);
            }
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(CONTENT_ARG)) {
                content = args_.getString(CONTENT_ARG);
            }
            if (args_.containsKey(ACTION_TYPE_ARG)) {
                actionType = (BDD757MActionEnum) args_.getSerializable(ACTION_TYPE_ARG);
            }
            if (args_.containsKey(FROM_ARG)) {
                from = (AbsCoreDataPoint.FromEnum101A) args_.getSerializable(FROM_ARG);
            }
            if (args_.containsKey(SHOW_DESCRIPTION_ARG)) {
                showDescription = args_.getBoolean(SHOW_DESCRIPTION_ARG);
            }
        }
    }

    protected void prepareContactsListData() {
        // Callers get control back immediately while the superclass's work runs in the background
        // with no delay. Errors go to the default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    BDD757M7InviteViaReferralLinkFragment_.super.prepareContactsListData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD757M7InviteViaReferralLinkFragment> {

        @Override
        public BDD757M7InviteViaReferralLinkFragment build() {
            BDD757M7InviteViaReferralLinkFragment_ fragment_ = new BDD757M7InviteViaReferralLinkFragment_();
            // The fragment receives the bundle built up by the setters below.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ inviteLink(String inviteLink) {
            // Returns this builder so calls can be chained. Setting the same argument twice keeps
            // the last value.
            args.putString(INVITE_LINK_ARG, inviteLink);
            return this;
        }

        public FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public FragmentBuilder_ content(String content) {
            args.putString(CONTENT_ARG, content);
            return this;
        }

        public FragmentBuilder_ actionType(BDD757MActionEnum actionType) {
            args.putSerializable(ACTION_TYPE_ARG, actionType);
            return this;
        }

        public FragmentBuilder_ from(AbsCoreDataPoint.FromEnum101A from) {
            args.putSerializable(FROM_ARG, from);
            return this;
        }

        public FragmentBuilder_ showDescription(boolean showDescription) {
            args.putBoolean(SHOW_DESCRIPTION_ARG, showDescription);
            return this;
        }

    }

}
