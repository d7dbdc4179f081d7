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
 * Adds argument loading and view binding to the outgoing-invitation admin screen.
 */
public final class BDD753M8DomainOutgingInvitation4AdminFragment_
    extends BDD753M8DomainOutgingInvitation4AdminFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each key must match the literal used by the builder setter of the same name.
     */
    public static final String FORCE_DISPLAY_BY_COMMENT_DATA_ARG = "forceDisplayByCommentData";
    public static final String ITEM_ID_ARG = "itemId";
    public static final String REQ_DATA_ARG = "reqData";
    public static final String TID_ARG = "tid";
    /**
     * Root view used by internalFindViewById; it is null outside the span between onCreateView and
     * onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store for getBean and putBean, with one object per class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current for the duration of init_, so its registration
        // lands here. The old notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to run before super.onCreate so that the argument fields and setting are ready when
        // the parent's code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Without a stored root this yields null, whatever the id.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Storing the parent's view is what makes the later lookups in onViewChanged work.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent cleans up before its view fields are cleared below.
        super.onDestroyView();
        // Clears the root and every bound view, so a fragment kept on the back stack does not hold
        // on to a destroyed view tree.
        contentView_ = null;
        progressBar = null;
        keyboardView = null;
        newpdrView = null;
        scroll = null;
        scrollInner = null;
        emptyContainer = null;
        mainLayout = null;
        joinReqPhoto = null;
        joinReqName = null;
        statusMsg = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both inflater fields come from the host activity, which must therefore be attached
        // during onCreate.
        inflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflator = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged on this fragment, the listener that init_ registered, right after
        // the parent's onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD753M8DomainOutgingInvitation4AdminFragment_ .FragmentBuilder_ builder() {
        return new BDD753M8DomainOutgingInvitation4AdminFragment_ .FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanImplClazz) {
        // Null when nothing was put for that class.
        return ((T) beans_.get(beanImplClazz));
    }

    @Override
    public<T >void putBean(Class<T> beanImplClazz, T t) {
        beans_.put(beanImplClazz, t);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        keyboardView = ((KeyboardView) hasViews.internalFindViewById(R.id.ll_keyboard));
        newpdrView = ((NewPullDownRefreshView) hasViews.internalFindViewById(R.id.newpdrlayout));
        scroll = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll_body));
        scrollInner = hasViews.internalFindViewById(R.id.scroll_inner);
        emptyContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.empty));
        mainLayout = ((MeasureLayout) hasViews.internalFindViewById(R.id.layout_main));
        // The photo, name and subtitle views use generic list-item ids, because getMainResId in
        // the parent points at the member list item layout.
        joinReqPhoto = ((ImageView) hasViews.internalFindViewById(R.id.photo));
        joinReqName = ((TextView) hasViews.internalFindViewById(R.id.name));
        statusMsg = ((TextView) hasViews.internalFindViewById(R.id.subtitle));
        View view_cancel = hasViews.internalFindViewById(R.id.btn_cancel);
        // A handler is attached only if the layout contains a cancel button.
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD753M8DomainOutgingInvitation4AdminFragment_.this.onCanceledClicked();
                }

            }
            );
        }
        // Called after all fields and the handler are set, so afterView and the refresh code can
        // use them.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing arguments bundle leaves every field at its default.
        if (args_!= null) {
            if (args_.containsKey(ITEM_ID_ARG)) {
                // Each field is overwritten only when its key is present.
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
        // Sends the parent's scroll to the main thread's queue with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Calling super avoids recursing into this posting override.
                BDD753M8DomainOutgingInvitation4AdminFragment_.super.scrollToBottom();
            }

        }
        , 0L);
    }

    @Override
    protected void scrollToTop() {
        // Same pattern, but the parent's scrollToTop runs after a 500 ms delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD753M8DomainOutgingInvitation4AdminFragment_.super.scrollToTop();
            }

        }
        , 500L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD753M8DomainOutgingInvitation4AdminFragment_ .FragmentBuilder_, BDD753M8DomainOutgingInvitation4AdminFragment>
    {


        @Override
        public BDD753M8DomainOutgingInvitation4AdminFragment build() {
            // Builds the subclass so that argument loading and view binding take place.
            BDD753M8DomainOutgingInvitation4AdminFragment_ fragment_ = new BDD753M8DomainOutgingInvitation4AdminFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD753M8DomainOutgingInvitation4AdminFragment_ .FragmentBuilder_ itemId(String itemId) {
            // These key literals repeat the *_ARG constants above, and the two must stay
            // identical.
            args.putString("itemId", itemId);
            return this;
        }

        public BDD753M8DomainOutgingInvitation4AdminFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDD753M8DomainOutgingInvitation4AdminFragment_ .FragmentBuilder_ forceDisplayByCommentData(boolean forceDisplayByCommentData) {
            args.putBoolean("forceDisplayByCommentData", forceDisplayByCommentData);
            return this;
        }

        public BDD753M8DomainOutgingInvitation4AdminFragment_ .FragmentBuilder_ reqData(DomainJoinReqData reqData) {
            args.putSerializable("reqData", reqData);
            return this;
        }

    }

}
