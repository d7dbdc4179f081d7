/*
 * Concrete share-link fragment that adds AndroidAnnotations lifecycle wiring to
 * BDD757M7InviteViaOtherAppFromShareLinkFragment. Calls must happen in a fixed order. In onCreate,
 * init_ registers this fragment with its own notifier, injects the arguments and fetches the
 * helpers. onCreateView caches the root view, and onViewCreated fires the notifier, so
 * onViewChanged can look up the contacts list and call initView. FragmentBuilder_ creates
 * instances and writes the argument bundle that init_ later reads.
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

public final class BDD757M7InviteViaOtherAppFromShareLinkFragment_ extends BDD757M7InviteViaOtherAppFromShareLinkFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * These keys must stay identical between the builder setters and injectFragmentArguments_. A
     * mismatch leaves the field unset without any error.
     */
    public static final String INVITE_LINK_ARG = "inviteLink";
    public static final String DID_ARG = "did";
    public static final String CONTENT_ARG = "content";
    public static final String ACTION_TYPE_ARG = "actionType";
    public static final String FROM_ARG = "from";
    public static final String SHOW_DESCRIPTION_ARG = "showDescription";
    private View contentView_;
    /**
     * Listeners registered in init_ land here, and onViewCreated notifies them.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Lookup table for getBean and putBean, one bean per class. A second put for the same class
     * overwrites the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public void onCreate(Bundle savedInstanceState) {
        // The swap lasts only for init_ and the superclass's onCreate. Restoring previousNotifier
        // keeps later registrations by other components off this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no root view is cached, for example after onDestroyView.
        return this.contentView_ == null ? null : (T) this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the superclass's view so internalFindViewById can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Done after super.onDestroyView, so the superclass still sees these references while it
        // tears down.
        mContactsList = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // All helpers below are obtained through getActivity(), so this step depends on the
        // fragment being attached.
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
        // Leads to onViewChanged(this). The contacts list is therefore bound only after the
        // superclass's onViewCreated has returned.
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
        // A missing R.id.contacts view makes this null, and initView still runs.
        mContactsList = (ListView) hasViews.internalFindViewById(R.id.contacts);
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A null bundle skips every assignment. Otherwise each field changes only if its key is
        // present. For example, arguments holding only "did" change did alone.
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
                // getBoolean reads a boolean under this key; with the containsKey check, a missing
                // key leaves showDescription unchanged.
                showDescription = args_.getBoolean(SHOW_DESCRIPTION_ARG);
            }
        }
    }

    protected void prepareContactsListData() {
        // The superclass body runs off the calling thread with no delay, and this method returns
        // immediately. A Throwable is handed to the default uncaught handler instead of being lost
        // on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    BDD757M7InviteViaOtherAppFromShareLinkFragment_.super.prepareContactsListData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD757M7InviteViaOtherAppFromShareLinkFragment> {

        @Override
        public BDD757M7InviteViaOtherAppFromShareLinkFragment build() {
            BDD757M7InviteViaOtherAppFromShareLinkFragment_ fragment_ = new BDD757M7InviteViaOtherAppFromShareLinkFragment_();
            // Attaches the builder's bundle, filled by the chained setters below.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ inviteLink(String inviteLink) {
            // Chaining setter. A later call with the same key replaces the earlier value in the
            // bundle.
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
