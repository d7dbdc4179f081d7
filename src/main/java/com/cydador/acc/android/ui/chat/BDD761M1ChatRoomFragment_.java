/*
 * Concrete chat room fragment built on BDD761M1ChatRoomFragment. FragmentBuilder_ packs extraTid,
 * searchForMsgId and keyword into the arguments, and onCreate copies them back into the fields
 * before the base class runs. Once the view exists, onViewChanged looks up every view field, hooks
 * the click handlers and calls afterViews. View lookups go through contentView_, which holds the
 * view from onCreateView until onDestroyView clears it together with every view field.
 */
package com.cydador.acc.android.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.widget.KeyboardView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD761M1ChatRoomFragment_
    extends BDD761M1ChatRoomFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument keys are written by FragmentBuilder_ and read by injectFragmentArguments_. Renaming
     * a key on only one side silently drops that argument.
     */
    public final static String EXTRA_TID_ARG = "extraTid";
    public final static String SEARCH_FOR_MSG_ID_ARG = "searchForMsgId";
    public final static String KEYWORD_ARG = "keyword";
    /**
     * Notifier owned by this instance. onCreate makes it current so init_ registers this fragment
     * on it, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view, held only between onCreateView and onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current is kept and put back after super.onCreate. Registrations
        // made in between go only to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The arguments are read before super.onCreate, so extraTid is set when the base class
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so every lookup returns
        // null.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked; a view of another type fails with ClassCastException where the
        // caller uses it as T.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class wins. The bdd_custom761m1 layout is inflated only when
        // that is null, and it is not attached to container because the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom761m1, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are cleared after super.onDestroyView, so a fragment that outlives its view keeps
        // no destroyed views. onViewChanged fills them again for the next view.
        super.onDestroyView();
        contentView_ = null;
        listView = null;
        keyboardView = null;
        replyModeView = null;
        tv_floatingDate = null;
        tv_floatingMessage = null;
        iv_scrollToBottom = null;
        ll_multiSelectBar = null;
        tv_multiSelectHeader = null;
        tv_multiSelectDo = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registering here lets notifyViewChanged in onViewCreated reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base onViewCreated runs first, while the view fields are still null; they are set
        // only by this notification.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD761M1ChatRoomFragment_.FragmentBuilder_ builder() {
        return new BDD761M1ChatRoomFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup for an id the layout lacks gives null, and the cast passes null through.
        this.listView = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_messageList));
        this.keyboardView = ((KeyboardView) hasViews.internalFindViewById(R.id.keyboardView));
        this.replyModeView = ((ReplyModeView) hasViews.internalFindViewById(R.id.replyModeView));
        this.tv_floatingDate = ((TextView) hasViews.internalFindViewById(R.id.tv_floatingDate));
        this.tv_floatingMessage = ((TextView) hasViews.internalFindViewById(R.id.tv_floatingMessage));
        this.iv_scrollToBottom = hasViews.internalFindViewById(R.id.iv_scrollToBottom);
        this.ll_multiSelectBar = hasViews.internalFindViewById(R.id.ll_multiSelectBar);
        this.tv_multiSelectHeader = ((TextView) hasViews.internalFindViewById(R.id.tv_multiSelectHeader));
        this.tv_multiSelectDo = ((TextView) hasViews.internalFindViewById(R.id.tv_multiSelectDo));
        // Kept local because only its click handler is needed.
        View view_tv_multiSelectCancel = hasViews.internalFindViewById(R.id.tv_multiSelectCancel);
        // A click handler is attached only when its view exists.
        if (this.iv_scrollToBottom!= null) {
            this.iv_scrollToBottom.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD761M1ChatRoomFragment_.this.onScrollToBottomClick();
                }
            }
            );
        }
        if (this.tv_floatingMessage!= null) {
            this.tv_floatingMessage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD761M1ChatRoomFragment_.this.onFloatingMessageClick();
                }
            }
            );
        }
        if (this.tv_multiSelectDo!= null) {
            this.tv_multiSelectDo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD761M1ChatRoomFragment_.this.onMultiSelectDoClick();
                }
            }
            );
        }
        if (view_tv_multiSelectCancel!= null) {
            view_tv_multiSelectCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD761M1ChatRoomFragment_.this.onMultiSelectCancelClick();
                }
            }
            );
        }
        // afterViews runs last, after every view field and click handler is in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // With no arguments or a missing key, the field keeps its value. A key stored with a null
        // value sets the field to null.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(EXTRA_TID_ARG)) {
                this.extraTid = args_.getString(EXTRA_TID_ARG);
            }
            if (args_.containsKey(SEARCH_FOR_MSG_ID_ARG)) {
                this.searchForMsgId = args_.getString(SEARCH_FOR_MSG_ID_ARG);
            }
            if (args_.containsKey(KEYWORD_ARG)) {
                this.keyword = args_.getString(KEYWORD_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD761M1ChatRoomFragment_.FragmentBuilder_, BDD761M1ChatRoomFragment>
    {


        @Override
        public BDD761M1ChatRoomFragment build() {
            // build makes this subclass, so the fragment gets argument injection and view lookup.
            // The builder's args become its arguments.
            BDD761M1ChatRoomFragment_ fragment_ = new BDD761M1ChatRoomFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter stores one argument and returns the builder for chaining, e.g.
         * builder().extraTid(id).keyword(k).build().
         */
        public BDD761M1ChatRoomFragment_.FragmentBuilder_ extraTid(String extraTid) {
            args.putString(EXTRA_TID_ARG, extraTid);
            return this;
        }

        public BDD761M1ChatRoomFragment_.FragmentBuilder_ searchForMsgId(String searchForMsgId) {
            args.putString(SEARCH_FOR_MSG_ID_ARG, searchForMsgId);
            return this;
        }

        public BDD761M1ChatRoomFragment_.FragmentBuilder_ keyword(String keyword) {
            args.putString(KEYWORD_ARG, keyword);
            return this;
        }
    }
}
