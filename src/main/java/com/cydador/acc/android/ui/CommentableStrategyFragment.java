/*
 * Hosts a comment list under a layout chosen by a subclass, and keeps the screen's scroll
 * position, pull-to-refresh indicator and empty-state view in step with the comment fragment.
 * onCreateView puts the subclass layout into a shared frame. afterView then wires pull-to-refresh,
 * keyboard-state and attach-click callbacks, all of which scroll or reload. bindCommentView either
 * reloads the comment fragment already in R.id.comment_view or builds and adds a new one. That
 * fragment reports back through loadingListener and commentListener, which stop the refresh
 * indicator, toggle the empty view and scroll to the bottom.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.widget.KeyboardView;
import com.cydador.acc.android.ui.widget.KeyboardViewAttachClickListener;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.BDDCustom851MFragment;
import com.cydador.bdd.android.ui.CommentActivityIntf;
import com.cydador.bdd.android.ui.OnCommentListener;
import com.cydador.bdd.android.util.CommentFragmentUtils;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.CommentArgs;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.MeasureLayout;
import com.ralvovo.ama.widget.NewPullDownRefreshView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CommentableStrategyFragment extends AmaFragment implements CommentActivityIntf
{
    private Logger logger = LoggerFactory.getLogger(CommentableStrategyFragment.class);

    @ViewById(R.id.progressBarParent)
    protected NewPullDownRefreshView newpdrView;

    @ViewById
    protected KeyboardView keyboardView;

    @ViewById
    protected MeasureLayout mainLayout;

    @ViewById
    protected SmoothProgressBar progressBar;

    @ViewById
    protected LinearLayout emptyContainer;

    @ViewById
    NestedScrollView scroll;

    @ViewById
    View scrollInner;

    @Bean
    protected SkyMobileSetting setting;

    /**
     * Sent with the comment request only when DomainDao reports it as an active domain; otherwise
     * an empty string is sent.
     */
    protected String tid = "";
    protected boolean forceDisplayByCommentData;

    /**
     * Must be non-empty before bindCommentView runs, or that method logs an error and attaches
     * nothing.
     */
    protected String itemId;
    
    LayoutInflater inflator;

    LayoutInflater inflater;

    @Override
    public KeyboardView getKeyboardView()
    {
        return keyboardView;
    }

    @Override
    public View getScroll(){
        return scroll;
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame layout is inflated first; the subclass layout is appended to its
        // main_view_container only when getMainResId() is positive, so a zero id leaves that
        // container empty.
        View view = inflater.inflate(R.layout.commentable_strategy_act_frame, container, false);
        if(getMainResId()>0){
            LinearLayout v = (LinearLayout)view.findViewById(R.id.main_view_container);
            View main = inflater.inflate(getMainResId(), null);
            v.addView(main);
        }
        return view;
    }

    protected void afterView()
    {
        prepareEmptyView();

        newpdrView.setCustomProgressBar(progressBar);
        newpdrView.setINewPDRListener(new NewPullDownRefreshView.INewPDRListener() {
            @Override
            public void onRefresh()
            {
                onPullDownRefresh();
            }
        });

        mainLayout.setListener(keyBoardStateListener);

        keyboardView.setKeyboardViewAttachClickListener(new KeyboardViewAttachClickListener() {
            @Override
            public void onAttachViewClicked()
            {
                scrollToBottom();
            }
        });
    }

    /**
     * Pull-to-refresh only reloads when a comment fragment is already attached;
     * requestComments(null) asks it to fetch again, and loadingListener stops the indicator when
     * that fetch ends.
     */
    protected void onPullDownRefresh()
    {
        if((BDDCustom851MFragment)getFragmentManager().findFragmentById(R.id.comment_view)!=null)
            if((BDDCustom851MFragment)getFragmentManager().findFragmentById(R.id.comment_view)!=null)
                ((BDDCustom851MFragment)getFragmentManager().findFragmentById(R.id.comment_view)).requestComments(null);
    }

    /**
     * Layout resource put below the frame; any value of zero or less skips that step.
     */
    abstract int getMainResId();

    MeasureLayout.KeyBoardStateListener keyBoardStateListener = new MeasureLayout.KeyBoardStateListener()
    {
        @Override
        public void stateChange(int state)
        {
            // state 1: keyboard shown
            if (state == MeasureLayout.KEYBOARD_STATE_SHOW && keyboardView.hasInputFocus())
            {
                // scroll to the bottom
                scrollToBottom();
            }
        }
    };

    /**
     * After a comment is created or deleted the list changes length, so the view jumps to the
     * bottom where the input sits.
     */
    OnCommentListener commentListener = new OnCommentListener(){

        @Override
        public void onCreateComment(int newCommentId)
        {
            scrollToBottom();
        }

        @Override
        public void onDeleteComment(Boolean result)
        {
            scrollToBottom();
        }

    };

    /**
     * Hides the input bar and zeroes the scroll view's margins, then turns off long-click actions
     * on comments if the comment fragment is attached.
     */
    protected void reqAlreadyDetermined()
    {
        keyboardView.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams)scroll.getLayoutParams()).setMargins(0, 0, 0, 0);

        BDDCustom851MFragment fragment = (BDDCustom851MFragment)getFragmentManager().findFragmentById(R.id.comment_view);
        if (fragment != null)
        {
            fragment.supportCommentLongClick(false);
        }
    }

    protected void bindCommentView()
    {
        // Stops early when the activity is gone, since the steps below need getActivity() and its
        // fragment manager.
        if(Utils.contextNotExisted(getActivity()))
            return;

        if (StringUtil.isEmpty(itemId)){
            // The Throwable is passed only so the log records the caller's stack trace.
            logger.error("Oops, itemId is null or empty string", new Throwable());
            return;
        }

        View rootView = getActivity().findViewById(R.id.main_view_line);
        rootView.setVisibility(View.VISIBLE);

        // A fragment already in R.id.comment_view is reused and asked to reload, so repeated calls
        // do not stack duplicate comment fragments.
        if((BDDCustom851MFragment)getFragmentManager().findFragmentById(R.id.comment_view)!=null){
            if((BDDCustom851MFragment)getFragmentManager().findFragmentById(R.id.comment_view)!=null){
                BDDCustom851MFragment fragment = (BDDCustom851MFragment)getFragmentManager().findFragmentById(R.id.comment_view);
                fragment.requestComments(null);
            }
        }
        else{
            CommentArgs args = new CommentArgs();

            args.itemId = itemId;

            args.tid = DomainDao.INSTANCE.isActiveDomain(tid) ? tid : "";

            BDDCustom851MFragment fragment = (BDDCustom851MFragment)CommentFragmentUtils.getReqCommentFragment(args, forceDisplayByCommentData);
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved, where commit() would throw.
            getFragmentManager().beginTransaction().add(R.id.comment_view, fragment).commitAllowingStateLoss();
            // Both listeners are set on every newly created fragment, so refresh, empty-state and
            // scroll handling work from its first load.
            fragment.setCommentsLoadingListener(loadingListener);
            fragment.setListener(commentListener);
        }
    }

    public void enableCommentLongClickedFunction(boolean enabled)
    {
        BDDCustom851MFragment fragment = (BDDCustom851MFragment)getFragmentManager().findFragmentById(R.id.comment_view);
        if (fragment != null)
        {
            fragment.supportCommentLongClick(enabled);
        }
    }

    BDDCustom851MFragment.CommentsLoadingListener loadingListener = new BDDCustom851MFragment.CommentsLoadingListener() {
        // Stops the refresh indicator, then shows the empty view for zero comments or clears the
        // container otherwise; for example 0 shows the tip and 3 leaves the container empty. Only
        // success calls afterLoadingCompleted.
        @Override
        public void onLoadingCompleted(int commentSize){
            newpdrView.stopRefresh();
            if(commentSize<1){
                // The container is cleared before adding, so the one shared emptyView never gets a
                // second parent, which would make addView throw.
                emptyContainer.removeAllViews();
                emptyContainer.addView(emptyView);
            }
            else
                emptyContainer.removeAllViews();

            afterLoadingCompleted();
        }

        @Override
        public void onLoadingFailed(int commentSize){
            newpdrView.stopRefresh();
            if(commentSize<1){
                emptyContainer.removeAllViews();
                emptyContainer.addView(emptyView);
            }
            else
                emptyContainer.removeAllViews();
        }
    };

    /**
     * Hook run after each successful load; a failed load skips it.
     */
    abstract void afterLoadingCompleted();

    /**
     * Inflated once in prepareEmptyView and reused each time a load returns no comments.
     */
    private View emptyView;
    private void prepareEmptyView()
    {
        View v = emptyView = inflator.inflate(R.layout.admin_owner_empty_comment_view, null);
        TextView emptyDesc = (TextView)v.findViewById(R.id.empty_desc);

        emptyDesc.setText(getNoCommentsTipStringRsc());
    }

    /**
     * String resource shown as the empty-state tip.
     */
    abstract int getNoCommentsTipStringRsc();

    protected void scrollToBottom()
    {
        if (scroll != null && scrollInner != null)
        {
            // Scroll offset that brings the inner content's bottom into view; for example an inner
            // height of 1800 in a 1200-high scroll view gives 600.
            int diff = scrollInner.getMeasuredHeight()-scroll.getHeight();
            // Content shorter than the viewport gives a negative value, which is clamped to 0 so
            // the view stays at the top.
            if (diff < 0)
            {
                diff = 0;
            }
            scroll.scrollTo(0, diff);
        }
    }

    protected void scrollToTop()
    {
        // Skips the call when the scroll view is not bound.
        if (scroll != null)
        {
            scroll.fullScroll(View.FOCUS_UP);
        }
    }
}
