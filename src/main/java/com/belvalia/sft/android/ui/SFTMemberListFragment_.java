/*
 * Wraps SFTMemberListFragment with argument injection and view lookup. In onCreate the fragment
 * registers with its own notifier and copies tid, title and uidList out of its argument Bundle.
 * FragmentBuilder_ fills that Bundle through its setters before build attaches it. onCreateView
 * keeps the superclass view, or inflates sft_member_list_fragment when the superclass returns
 * null. onViewCreated then fires the notifier so onViewChanged binds listView, emptyText and
 * topHint and calls afterViews; onDestroyView clears those references.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SFTMemberListFragment_
    extends SFTMemberListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_; both sides must use
     * the same constant for a value to arrive.
     */
    public final static String TID_ARG = "tid";
    public final static String TITLE_ARG = "title";
    public final static String UID_LIST_ARG = "uidList";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap covers init_, so the listener registration targets this instance, and
        // it is undone after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout only when the superclass supplies no view; attach is false because
        // the fragment manager adds the view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.sft_member_list_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared after the superclass teardown so the list and text views of a destroyed
        // hierarchy are not kept.
        listView = null;
        emptyText = null;
        topHint = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so tid, title and uidList already hold the argument values
        // when the superclass's onCreate runs.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SFTMemberListFragment_.FragmentBuilder_ builder() {
        return new SFTMemberListFragment_.FragmentBuilder_();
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
        this.listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        this.emptyText = ((TextView) hasViews.internalFindViewById(R.id.emptyText));
        this.topHint = ((TextView) hasViews.internalFindViewById(R.id.topHint));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A null Bundle skips all three fields; a missing key leaves that field at its current
        // value instead of overwriting it.
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(UID_LIST_ARG)) {
                // Written with putSerializable by uidList(...), so it is read back as Serializable
                // and cast to ArrayList; a null stored by the builder assigns null.
                uidList = ((ArrayList<String>) args_.getSerializable(UID_LIST_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SFTMemberListFragment_.FragmentBuilder_, SFTMemberListFragment>
    {

        @Override
        public SFTMemberListFragment build() {
            SFTMemberListFragment_ fragment_ = new SFTMemberListFragment_();
            // Attaches the Bundle filled by tid, title and uidList, which injectFragmentArguments_
            // reads back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public SFTMemberListFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public SFTMemberListFragment_.FragmentBuilder_ title(String title) {
            args.putString(TITLE_ARG, title);
            return this;
        }

        public SFTMemberListFragment_.FragmentBuilder_ uidList(ArrayList<String> uidList) {
            // ArrayList is Serializable, which lets the whole list travel inside the Bundle.
            args.putSerializable(UID_LIST_ARG, ((Serializable) uidList));
            return this;
        }

    }

}
