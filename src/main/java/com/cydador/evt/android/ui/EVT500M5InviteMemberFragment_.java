/*
 * Adds lifecycle wiring to the invite-member fragment. During onCreate it injects two arguments, a
 * "tid" string and a serialized EventEbo, and obtains a DisplayUserRetriever_, BuddyDao_ and
 * SkyMobileSetting_ instance from the host activity. onCreateView keeps the parent's view or
 * inflates evt_500m5_invite_member. onViewCreated triggers onViewChanged, which binds mListView to
 * R.id.member_list and then calls AfterViews. The nested builder writes both arguments under the
 * same keys the injector reads, and onDestroyView clears the view references.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.util.DisplayUserRetriever_;
import com.cydador.evt.android.data.EventEbo;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EVT500M5InviteMemberFragment_
    extends EVT500M5InviteMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String M_EVENT_INVITEE_EBO_ARG = "mEventInviteeEbo";
    public final static String TID_ARG = "tid";
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ and the parent's onCreate run, so the
        // listener registration in init_ lands on it. The old notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs first, so the arguments and helper instances are already set when the parent's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null until onCreateView has run, and again after onDestroyView.
        return ((T) contentView_ == null ? null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback used only when the parent supplies no view; the container is not attached
            // to here because the framework adds the view itself.
            contentView_ = inflater.inflate(R.layout.evt_500m5_invite_member, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared together with the root view, so no list reference outlives the destroyed view
        // hierarchy.
        mListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is used during onCreate, when the fragment is attached to its activity.
        mDisplayUserRetriever = DisplayUserRetriever_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment after the parent's onViewCreated, which binds
        // member_list and then runs AfterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * A static helper to build the FragmentBuilder_ class.
     */
    public static EVT500M5InviteMemberFragment_ .FragmentBuilder_ builder() {
        return new EVT500M5InviteMemberFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })

    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Returns null when nothing was stored for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        // Storing a second bean of the same class overwrites the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mListView = ((ListView) hasViews.internalFindViewById(R.id.member_list));
        AfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(TID_ARG)) {
                // Each field is assigned only when its key is present; otherwise it keeps its
                // current value.
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(M_EVENT_INVITEE_EBO_ARG)) {
                // The stored value is cast to EventEbo, matching what the builder's
                // mEventInviteeEbo method stores.
                mEventInviteeEbo = ((EventEbo) args.getSerializable(M_EVENT_INVITEE_EBO_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<EVT500M5InviteMemberFragment_ .FragmentBuilder_, EVT500M5InviteMemberFragment>
    {


        @Override
        public EVT500M5InviteMemberFragment build() {
            // Builds the subclass, so argument injection and view binding apply to the returned
            // fragment.
            EVT500M5InviteMemberFragment_ fragment_ = new EVT500M5InviteMemberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public EVT500M5InviteMemberFragment_ .FragmentBuilder_ tid(String tid) {
            // Written under the key that TID_ARG holds, so injectFragmentArguments_ reads it back
            // into tid during onCreate.
            args.putString("tid", tid);
            return this;
        }

        public EVT500M5InviteMemberFragment_ .FragmentBuilder_ mEventInviteeEbo(EventEbo mEventInviteeEbo) {
            // Stored as Serializable, then cast back to EventEbo during injection.
            args.putSerializable("mEventInviteeEbo", mEventInviteeEbo);
            return this;
        }

    }

}
