/*
 * A PollVoteMemberListFragment subclass that reads a tid string and an optionId int from its
 * arguments and obtains a GroupDao instance. It inflates the vote member list layout and binds the
 * list and empty-page views before calling initViews. onCreate registers the fragment with its own
 * notifier while arguments are injected. onViewCreated later fires that notifier, so onViewChanged
 * runs only once the content view exists. onDestroyView drops every view reference, and the nested
 * builder packs arguments into the Bundle that onCreate reads back.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PollVoteMemberListFragment_
    extends PollVoteMemberListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder, keyed by class: a second putBean for the same class replaces
     * the first value.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    public final static String TID_ARG = "tid";
    public final static String OPTION_ID_ARG = "optionId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap brackets both init_ and super.onCreate, so listener registration
        // during either lands on this fragment's notifier. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so a lookup in those windows
        // leaves the bound fields null.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Only when the superclass supplies no view is the member list layout inflated. It is not
        // attached to the container here; the returned view is attached by the fragment machinery.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdp_600m_6_vote_member_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the content view also makes internalFindViewById return null until the next
        // onCreateView.
        contentView_ = null;
        mMemberListView = null;
        emptyPage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PollVoteMemberListFragment_.FragmentBuilder_ builder() {
        return new PollVoteMemberListFragment_.FragmentBuilder_();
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
        this.mMemberListView = ((ListView) hasViews.internalFindViewById(R.id.mMemberListView));
        this.emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // getArguments is null when setArguments was never called, and then both fields keep their
        // superclass defaults. An absent key likewise leaves its field untouched instead of
        // resetting it.
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(OPTION_ID_ARG)) {
                optionId = args_.getInt(OPTION_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PollVoteMemberListFragment_.FragmentBuilder_, PollVoteMemberListFragment>
    {

        @Override
        public PollVoteMemberListFragment build() {
            PollVoteMemberListFragment_ fragment_ = new PollVoteMemberListFragment_();
            // The builder's Bundle becomes the fragment's arguments; its values reach the fields
            // only when onCreate runs injectFragmentArguments_.
            fragment_.setArguments(args);
            return fragment_;
        }

        public PollVoteMemberListFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public PollVoteMemberListFragment_.FragmentBuilder_ optionId(int optionId) {
            args.putInt(OPTION_ID_ARG, optionId);
            return this;
        }

    }

}
