/*
 * Subclass of the guest list fragment that carries out what its annotations ask for. It reads tid
 * and the event from the arguments, obtains the settings and buddy cache, binds the list view and
 * calls afterViews once the view exists. loadGuests is rerouted to a background executor and
 * showGuests to the UI thread, and each runs the parent's version there. Instances are built
 * through FragmentBuilder_, whose argument keys match the ones read back in
 * injectFragmentArguments_.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventInviteeEbo;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EVT500M2GuestMemberFragment_
    extends EVT500M2GuestMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Collects the listeners registered while it is the current notifier; onViewCreated fires
     * them.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans stored through putBean, keyed by class; getBean returns null for a class never
     * stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * These bundle keys are shared by the builder setters and injectFragmentArguments_. Changing
     * only one side would leave the field unset.
     */
    public final static String TID_ARG = "tid";
    public final static String M_EVENT_INVITEE_EBO_ARG = "mEventInviteeEbo";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current during init_ and the parent's onCreate, so the
        // registration in init_ lands on it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and beans are in place before the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent supplies no view, the layout is inflated here without being attached to
        // the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.evt_500m2_guest_member, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both references lets a later onCreateView bind fresh views and keeps lookups
        // from reaching a destroyed view.
        contentView_ = null;
        mListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both beans are obtained from getActivity(), so init_ relies on the fragment being
        // attached when onCreate runs.
        settings = SkyMobileSetting_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the list view and then runs afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EVT500M2GuestMemberFragment_.FragmentBuilder_ builder() {
        return new EVT500M2GuestMemberFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The list is bound first because afterViews sets its adapter.
        this.mListView = ((ListView) hasViews.internalFindViewById(R.id.member_list));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or with a key absent, the field keeps its current value.
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(M_EVENT_INVITEE_EBO_ARG)) {
                mEventInviteeEbo = ((EventEbo) args_.getSerializable(M_EVENT_INVITEE_EBO_ARG));
            }
        }
    }

    @Override
    protected void showGuests(final List<EventInviteeEbo> guests) {
        // Posted with no delay; the parent's check for a missing activity still applies when it
        // runs.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                EVT500M2GuestMemberFragment_.super.showGuests(guests);
            }
        }
        , 0L);
    }

    @Override
    protected void loadGuests() {
        // The request runs on the executor's thread. Anything it throws is handed to the default
        // uncaught exception handler, so it is not lost with the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    EVT500M2GuestMemberFragment_.super.loadGuests();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EVT500M2GuestMemberFragment_.FragmentBuilder_, EVT500M2GuestMemberFragment>
    {

        @Override
        public EVT500M2GuestMemberFragment build() {
            EVT500M2GuestMemberFragment_ fragment_ = new EVT500M2GuestMemberFragment_();
            // args holds whatever the setters put in; calling build with neither setter leaves
            // both fields unset.
            fragment_.setArguments(args);
            return fragment_;
        }

        public EVT500M2GuestMemberFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        /**
         * Stored as Serializable, so injectFragmentArguments_ reads it back with getSerializable
         * and casts it to EventEbo.
         */
        public EVT500M2GuestMemberFragment_.FragmentBuilder_ mEventInviteeEbo(EventEbo mEventInviteeEbo) {
            args.putSerializable(M_EVENT_INVITEE_EBO_ARG, mEventInviteeEbo);
            return this;
        }

    }

}
