/*
 * Sets up the outgoing-invitation admin fragment when it is created from a bundle of arguments.
 * The builder puts itemId, tid, forceDisplayByCommentData and reqData into a bundle, and
 * injectFragmentArguments_ reads them back into the parent's fields during onCreate. onCreateView
 * keeps the root view. onViewCreated then calls onViewChanged, which looks up the views, attaches
 * the cancel handler and calls afterView. onDestroyView clears every view reference again. Two
 * scroll requests are sent to the main thread, one of them delayed.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.cydador.acc.android.ui.widget.KeyboardView;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.MeasureLayout;
import com.ralvovo.ama.widget.NewPullDownRefreshView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the lifecycle setup, argument loading and view binding to the invitation screen where a
 * member answers a domain join request.
 */
public final class BDD753M8DomainIncomingInvitation4ReqMemberFragment_
    extends BDD753M8DomainIncomingInvitation4ReqMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The same key literals are written again in FragmentBuilder_; if a key is renamed on one side
     * only, the matching field is never filled in.
     */
    public static final String FORCE_DISPLAY_BY_COMMENT_DATA_ARG = "forceDisplayByCommentData";
    public static final String ITEM_ID_ARG = "itemId";
    public static final String REQ_DATA_ARG = "reqData";
    public static final String TID_ARG = "tid";
    /**
     * This is the only tree that internalFindViewById searches, so every lookup returns null
     * before onCreateView and after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean with one entry per class; putting the same class a second time
     * replaces the earlier object.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this fragment's notifier is the current one, the registration inside init_
        // attaches to it. Afterwards the previous notifier is restored so that later registrations
        // go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the arguments, inflaters and setting are already set when
        // the parent's onCreate runs.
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
        // The parent inflates the view; keeping it here is what lets onViewChanged find any views
        // at all.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first, while its view fields still point at live views.
        super.onDestroyView();
        // Clearing each reference lets the old view tree be released even though the fragment
        // object itself survives, for example on the back stack.
        contentView_ = null;
        progressBar = null;
        keyboardView = null;
        newpdrView = null;
        scroll = null;
        scrollInner = null;
        emptyContainer = null;
        mainLayout = null;
        domainPhoto = null;
        domainName = null;
        statusMsg = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both fields receive the same service, taken from the host activity, so the activity must
        // be attached when onCreate runs.
        inflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflator = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init_ registered this fragment with its own notifier, so this call reaches onViewChanged
        // once for each created view. That happens after the parent's onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD753M8DomainIncomingInvitation4ReqMemberFragment_ .FragmentBuilder_ builder() {
        return new BDD753M8DomainIncomingInvitation4ReqMemberFragment_ .FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanImplClazz) {
        // Returns null when no bean was stored for that class.
        return ((T) beans_.get(beanImplClazz));
    }

    @Override
    public<T >void putBean(Class<T> beanImplClazz, T t) {
        beans_.put(beanImplClazz, t);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup whose id is missing from the layout leaves its field null. Only the two buttons
        // below are checked for null before use.
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        keyboardView = ((KeyboardView) hasViews.internalFindViewById(R.id.ll_keyboard));
        newpdrView = ((NewPullDownRefreshView) hasViews.internalFindViewById(R.id.newpdrlayout));
        scroll = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll_body));
        scrollInner = hasViews.internalFindViewById(R.id.scroll_inner);
        emptyContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.empty));
        mainLayout = ((MeasureLayout) hasViews.internalFindViewById(R.id.layout_main));
        domainPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_domain_img));
        domainName = ((TextView) hasViews.internalFindViewById(R.id.domain_name));
        statusMsg = ((TextView) hasViews.internalFindViewById(R.id.req_status));
        View view_join = hasViews.internalFindViewById(R.id.join_domain);
        View view_reject = hasViews.internalFindViewById(R.id.reject_domain);
        // The join and reject handlers only call into the parent, so any behaviour change belongs
        // in onJoinClicked and onRejectClicked.
        if (view_join!= null) {
            view_join.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD753M8DomainIncomingInvitation4ReqMemberFragment_.this.onJoinClicked();
                }

            }
            );
        }
        if (view_reject!= null) {
            view_reject.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD753M8DomainIncomingInvitation4ReqMemberFragment_.this.onRejectClicked();
                }

            }
            );
        }
        // Runs last so that afterView sees every bound field and both handlers.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments at all, each field keeps its default value.
        if (args_!= null) {
            if (args_.containsKey(ITEM_ID_ARG)) {
                // A key is read only when it is present, so an absent key never overwrites a value
                // with null or false.
                itemId = args_.getString(ITEM_ID_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(FORCE_DISPLAY_BY_COMMENT_DATA_ARG)) {
                forceDisplayByCommentData = args_.getBoolean(FORCE_DISPLAY_BY_COMMENT_DATA_ARG);
            }
            if (args_.containsKey(REQ_DATA_ARG)) {
                // The cast expects the object that the builder's reqData setter stored.
                reqData = ((DomainJoinReqData) args_.getSerializable(REQ_DATA_ARG));
            }
        }
    }

    @Override
    protected void scrollToBottom() {
        // Hands the parent's scrollToBottom to the main thread with no delay, so callers do not
        // need to be on that thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Calling super here avoids re-entering this override, which would only post the
                // task again.
                BDD753M8DomainIncomingInvitation4ReqMemberFragment_.super.scrollToBottom();
            }

        }
        , 0L);
    }

    @Override
    protected void scrollToTop() {
        // Works like scrollToBottom, but the parent's scrollToTop runs 500 ms after the request.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD753M8DomainIncomingInvitation4ReqMemberFragment_.super.scrollToTop();
            }

        }
        , 500L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD753M8DomainIncomingInvitation4ReqMemberFragment_ .FragmentBuilder_, BDD753M8DomainIncomingInvitation4ReqMemberFragment>
    {


        @Override
        public BDD753M8DomainIncomingInvitation4ReqMemberFragment build() {
            // Creates this subclass rather than the parent, so the setup above applies even though
            // the declared return type is the parent.
            BDD753M8DomainIncomingInvitation4ReqMemberFragment_ fragment_ = new BDD753M8DomainIncomingInvitation4ReqMemberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD753M8DomainIncomingInvitation4ReqMemberFragment_ .FragmentBuilder_ itemId(String itemId) {
            // The literal matches ITEM_ID_ARG, and the other setters match their constants the
            // same way.
            args.putString("itemId", itemId);
            return this;
        }

        public BDD753M8DomainIncomingInvitation4ReqMemberFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDD753M8DomainIncomingInvitation4ReqMemberFragment_ .FragmentBuilder_ forceDisplayByCommentData(boolean forceDisplayByCommentData) {
            args.putBoolean("forceDisplayByCommentData", forceDisplayByCommentData);
            return this;
        }

        public BDD753M8DomainIncomingInvitation4ReqMemberFragment_ .FragmentBuilder_ reqData(DomainJoinReqData reqData) {
            args.putSerializable("reqData", reqData);
            return this;
        }

    }

}
