/*
 * Shows a full-screen dialog where the user views, pages through, sends, edits and deletes
 * comments on one item (currentEbo) and toggles a like on it. afterInject must run before
 * afterView, because afterView loads the newest comments through evaluateUtil, and currentEbo must
 * be set before either runs. Comment pages flow from getComments into refreshCommentList and
 * currentList, which CommentAdapter renders. Every change to likes or comments is written into
 * currentEbo first, then redrawn by refreshLikeInfo or refreshCommentInfo and reported to the
 * optional listener. Older pages are prepended to currentList and new comments are appended, so
 * the list stays oldest-first.
 */
package com.cydador.bda.android.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.ContentEvaluateUtil;
import com.cydador.acc.android.util.ContentEvaluateUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.ui.BDDCustom851MActivity;
import com.cydador.bdd.android.ui.NeedMentionCallBack;
import com.cydador.bdd.android.ui.comment.CommentItemView;
import com.cydador.bdd.android.ui.comment.TextCommentItemView_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.ui.AmaDialogFragment;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;
import com.ralvovo.ama.widget.MeasureLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom400M5Fragment extends AmaDialogFragment implements CommentLikeUtil.CommentOperationCallback, MeasureLayout.KeyBoardStateListener, NeedMentionCallBack {
    private Logger logger = LoggerFactory.getLogger(BDDCustom400M5Fragment.class);

    /**
     * Supplies the current user's oid, which each rendered comment row receives as an int.
     */
    protected BuddyAccountManager bam;
    MeasureLayout mainLayout;
    ToggleButton tb_comment;
    ToggleButton tb_like;
    TextView tv_comment_count;
    UserExtDao     userExtDao;
    TextView tv_like_count;
    LinearLayout layout_textcount;
    LinearLayout layout_btn_like;
    LinearLayout layout_btn_comment;
    ListView listView;
    ScrollView scroll;
    View scrollInner;
    LinearLayout inputBlock;
    ProgressBar progressBar;
    Button more;

    /**
     * Main comment input; mention tokens typed here are encoded by MentionUtils before posting.
     */
    ContactsCompletionView etMsg;

    Button send;

    CoreApplication app;

    private ContentEvaluateUtil evaluateUtil;

    protected LayoutInflater mLayoutInflater;

    private LoadingIndicatorDialog loadingDialog;

    protected InputMethodManager imm;

    protected ClipboardManager clipboardManager;
    /**
     * Captured in afterView and used as the exact width when rows are measured for the list
     * height, so it must be set before any height computation.
     */
    private int screenWidth;
    /**
     * Optional; every notification below is guarded by a null check.
     */
    OnCommentLikeListener listener;

    /**
     * Dereferenced without a null check in most methods; only onLikeNumClicked and _sendLike
     * tolerate it being null.
     */
    WallActivityIntf currentEbo;
    /**
     * When true, every call to refreshCommentList toggles the soft keyboard, not just the first
     * load.
     */
    Boolean isFromComment;

    public void setListener(OnCommentLikeListener listener) {
        this.listener = listener;
    }

    /**
     * currentList is oldest-first, so element 0 is the oldest loaded comment and its uuid asks for
     * the page before it; this assumes at least one comment is loaded, which holds when the button
     * was shown after a load with moreInfo true.
     */
    protected void onMoreClick() {
        more.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        getComments(currentList.get(0).commentUuid);
    }

    private CommentAdapter commentAdapter;


    /**
     * getComments and the like and comment calls all go through evaluateUtil, so this has to
     * happen before afterView.
     */
    protected void afterInject() {
        evaluateUtil = ContentEvaluateUtil_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window loses its title before the content is set; returning null lets the generated
        // subclass inflate the layout.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return null;
    }

    /**
     * The window attributes are copied and widened to MATCH_PARENT, but they are applied only
     * after the dialog is shown, and the background is made transparent with ColorDrawable(0).
     */
    protected void afterView() {
        Window window = getDialog().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        loadingDialog = new LoadingIndicatorDialog(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        getDialog().show();
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Read before any list measuring, since getTotalHeightofListView measures rows at this
        // width.
        screenWidth = Utils.getScreenWidth(requireActivity());
        // Both refreshes recompute layout_textcount from both counters, so the second call sees
        // the final visibility of both.
        refreshLikeInfo();
        refreshCommentInfo();

        mainLayout.setListener(this);
        tv_like_count.setOnClickListener(onLikeNumClicked);
        layout_btn_comment.setOnClickListener(onCommentNumClicked);
        layout_btn_like.setOnClickListener(onLikeClicked);
        tv_comment_count.setOnClickListener(onCommentNumClicked);

        tb_like.setOnCheckedChangeListener(checkedListener);
        progressBar.setVisibility(View.VISIBLE);

        // A null lastEtag requests the newest page and makes refreshCommentList replace
        // currentList instead of prepending.
        getComments(null);


        send.setOnClickListener(onSendClick);
        commentAdapter = new CommentAdapter();
        listView.setAdapter(commentAdapter);
        MentionUtils.buildMentionEditTextAdapterAndTokenClickListener(getActivity(), currentEbo.getTid(), null, etMsg);
        etMsg.setDropDownAnchor(R.id.tv_like_count);
        // Focus and the forced keyboard are deferred by 100 ms; the null check skips them if etMsg
        // has been cleared by then.
        etMsg.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (etMsg != null) {
                    etMsg.requestFocus();
                    imm.showSoftInput(etMsg, InputMethodManager.SHOW_FORCED);
                }
            }
        }, 100);
    }

    /**
     * Entry point for another screen to push a new like state into this dialog; the values are
     * stored on currentEbo and then redrawn.
     */
    public void setLikeInfo(Integer likeCnt, Boolean isLike) {
        currentEbo.setLikeCnt(likeCnt);
        currentEbo.setIsLike(isLike);
        refreshLikeInfo();
    }

    /**
     * Does nothing once the fragment is detached or has no activity, so it can be called after a
     * background request returns.
     */
    protected void refreshLikeInfo() {
        if (isDetached() || getActivity() == null) {
            return;
        }

        // like related
        int likeCnt = currentEbo.getLikeCnt() == null ? 0 : currentEbo.getLikeCnt();
        // A null or non-positive count hides the text; a count of 1 picks the singular string and,
        // say, 3 picks the plural string formatted with 3.
        if (likeCnt <= 0) {
            tv_like_count.setVisibility(View.GONE);
        } else {
            tv_like_count.setVisibility(View.VISIBLE);
            int oneOrMore = (likeCnt == 1) ? R.string.bdd_853m_1_singular_oneLike : R.string.bdd_853m_1_plural_moreThanOneLike;
            String str = getString(oneOrMore, likeCnt);
            tv_like_count.setText(str);
        }

        // This reads the comment counter's current visibility, which is only up to date once
        // refreshCommentInfo has run at least once.
        boolean showTextCount = tv_comment_count.getVisibility() == View.VISIBLE || tv_like_count.getVisibility() == View.VISIBLE;
        layout_textcount.setVisibility(showTextCount ? View.VISIBLE : View.GONE);

        // Changing the checked state here fires checkedListener, so a redraw that flips the toggle
        // also reaches listener.onLikePressed.
        tb_like.setChecked(currentEbo.getIsLike() != null ? currentEbo.getIsLike() : false);
    }

    protected void refreshCommentInfo() {
        if (isDetached() || getActivity() == null) {
            return;
        }

        // comment related
        int commentCnt = currentEbo.getCommentCnt() == null ? 0 : currentEbo.getCommentCnt();
        // Same rule as for likes: for example 0 hides the text, 1 uses the singular string and 5
        // the plural string with 5.
        if (commentCnt <= 0) {
            tv_comment_count.setVisibility(View.GONE);
        } else {
            tv_comment_count.setVisibility(View.VISIBLE);
            int oneOrMore = (commentCnt == 1) ? R.string.bdd_853m_1_singular_oneComment : R.string.bdd_853m_1_plural_moreThanOneComment;
            String str = getString(oneOrMore, commentCnt);
            tv_comment_count.setText(str);
        }

        boolean showTextCount = tv_comment_count.getVisibility() == View.VISIBLE || tv_like_count.getVisibility() == View.VISIBLE;
        layout_textcount.setVisibility(showTextCount ? View.VISIBLE : View.GONE);

        tb_comment.setChecked(currentEbo.getIsComment() != null ? currentEbo.getIsComment() : false);


    }

    /**
     * Clicking the comment counter or comment button just toggles the soft keyboard for typing.
     */
    View.OnClickListener onCommentNumClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    };

    View.OnClickListener onLikeNumClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (currentEbo == null) {
                return;
            }

            // Opens the list of users who liked the item, keyed by the data evaluateUtil derives
            // from currentEbo.
            Starter.startLikeListFragment(getActivity(), evaluateUtil.getKeyData(currentEbo, null), currentEbo.getLikeCnt());
        }
    };

    View.OnClickListener onLikeClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null like count is treated as likes being unavailable; the hint only hides the
            // progress bar and logs the message.
            if (currentEbo.getLikeCnt() == null) {
                showHintView("like count not enable in this service");
                return;
            }

            // The new state is the opposite of the toggle's current state; for example an
            // unchecked toggle with 4 likes gives isLike true and a count of 5.
            boolean isLike = !tb_like.isChecked();
            currentEbo.setIsLike(isLike);
            int likeCnt = currentEbo.getLikeCnt();
            if (isLike) {
                likeCnt++;
            } else {
                likeCnt--;
            }
            currentEbo.setLikeCnt(likeCnt);
            // Mirrors the new like state into the hosting screen: the fragment in
            // R.id.comment_view for BDDCustom851MActivity, or a refresh of the whole item for the
            // photo viewer.
            if (context instanceof BDDCustom851MActivity) {
                BDDCustom400M3Fragment comment = (BDDCustom400M3Fragment) context.getSupportFragmentManager().findFragmentById(R.id.comment_view);
                if (comment != null) {
                    comment.util.setLikeInfo(likeCnt, isLike);
                }
            } else if (context instanceof BDDCustom400MViewPhotosActivity) {
                if (getActivity() != null) {
                    ((BDDCustom400MViewPhotosActivity) getActivity()).util.refresh(currentEbo);
                }
            }

            // The UI is updated before the request is sent, and the request is not awaited.
            refreshLikeInfo();
            sendLike(isLike);
        }
    };

    /**
     * CompoundButton calls this for programmatic setChecked changes as well as user taps, so it
     * forwards every change of state to listener.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (listener == null) {
                return;
            }

            listener.onLikePressed(isChecked);
        }

    };

    /**
     * Runs the like request on BackgroundExecutor with an empty id and serial and no delay; any
     * Throwable is handed to the default uncaught handler instead of being dropped inside the
     * executor.
     */
    private void sendLike(final boolean isLike) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    _sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    private void _sendLike(boolean isLike) {
        if (currentEbo == null) {
            return;
        }

        // evaluateUtil.like receives the inverse of the new like state as its second argument.
        evaluateUtil.like(currentEbo, !isLike);
    }

    /**
     * Position of the row currently shown in long-press mode, or -1 for none; it is reset whenever
     * the list is reloaded.
     */
    public int onLongClickItemId = -1;

    /**
     * Oldest-first: older pages go in at index 0 and newly created comments at the end.
     */
    List<CommentData> currentList = new ArrayList<>();

    View.OnClickListener onSendClick = new Button.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The text is converted with its mention tokens into the form sent to the server;
            // empty text sends nothing.
            String msg = MentionUtils.buildMentionStringForPostToServer(etMsg, getActivity());
            if (StringUtil.isEmpty(msg)) {
                return;
            }
            // The uuid of the newest loaded comment is sent with the new one, and the returned
            // list is appended, so the returned list can contain more than one comment.
            String lastEtag = null;
            if (currentList != null && currentList.size() > 0) {
                lastEtag = currentList.get(currentList.size() - 1).commentUuid;
            }

            sendComment(msg, lastEtag);
            etMsg.requestFocus();
            imm.hideSoftInputFromWindow(etMsg.getWindowToken(), 0);
        }
    };

    /**
     * The call is made on the calling thread; a null result or a failure leaves the UI unchanged.
     */
    protected void doDeleteComment(CommentData commentData) {

        RestResult<SkyObjWrapper<Boolean>> r = evaluateUtil.deleteComment(commentData);
        if (r != null) {
            if (r.isSuccess()) {
                // The Boolean returned by the server becomes currentEbo's isComment flag.
                onCommentDeleted(r.getEntity().getValue());
            }
        }
    }

    /**
     * Decrements the count only when one is known, then reloads the first page, whose totalCount,
     * if present, replaces the decremented value.
     */
    protected void onCommentDeleted(Boolean isComment) {
        currentEbo.setIsComment(isComment);
        if (currentEbo.getCommentCnt() != null) {
            currentEbo.setCommentCnt(currentEbo.getCommentCnt() - 1);
        }

        if (listener != null) {
            listener.onDeleteComment(isComment);
        }
        refreshCommentInfo();

        getComments(null);
    }

    /**
     * While the request runs, the blocking loading dialog is shown and send is disabled; both are
     * restored at the end whether the request succeeded, failed or returned null.
     */
    protected void sendComment(String msg, String lastEtag) {
        showInSending(true);
        RestResult<SkyListWrapper<CommentData>> r = evaluateUtil.createComment2(currentEbo, msg, lastEtag);
        if (r != null) {
            if (r.isSuccess()) {
                currentEbo.setIsComment(true);
                if (currentEbo.getCommentCnt() != null) {
                    // The count grows by the size of the returned list; for example 10 comments
                    // plus a returned list of 2 gives 12.
                    currentEbo.setCommentCnt(currentEbo.getCommentCnt() + r.getEntity().getList().size());
                }
                onCommentCreateSuccess(r.getEntity().getList());

            } else {
                showHintView(null);
            }
        }
        showInSending(false);
    }

    /**
     * The target offset is the inner content height minus the visible height, clamped to 0; for
     * example 1500 and 900 scroll to 600, while 500 and 900 scroll to 0.
     */
    protected void scrollToBottom() {
        if (scroll != null && scrollInner != null) {
            int dif = scrollInner.getMeasuredHeight() - scroll.getHeight();

            if (dif < 0) {
                dif = 0;
            }
            scroll.scrollTo(0, dif);
        }
    }

    /**
     * Shows no message to the user: it hides the progress bar and logs the error only when it is
     * non-null.
     */
    protected void showHintView(String error) {
        if (isDetached() || getActivity() == null) {
            return;
        }

        progressBar.setVisibility(View.GONE);

        if (error != null) {
            logger.error(error);
        }
    }

    protected void showInSending(boolean show) {
        if (loadingDialog != null) {
            if (show) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
        send.setEnabled(!show);
    }


    /**
     * With clearList the given list object itself becomes currentList; otherwise it is inserted at
     * the front, so current [c5, c6] plus older [c3, c4] gives [c3, c4, c5, c6].
     */
    protected void refreshCommentList(List<CommentData> commentList, boolean clearList, boolean moreInfo) {
        if (isDetached() || getActivity() == null) {
            return;
        }
        // Any long-press highlight is cleared because positions shift when rows are prepended.
        onLongClickItemId = -1;
        inputBlock.setVisibility(View.VISIBLE);

        if (clearList) {
            currentList = commentList;
        } else {
            currentList.addAll(0, commentList);
        }

        commentAdapter.notifyDataSetChanged();

        // The ListView's height is reset to the sum of all row heights after every data change, so
        // every row is laid out at once.
        getTotalHeightofListView(listView);
        more.setVisibility(moreInfo ? View.VISIBLE : View.GONE);

        if (isFromComment != null && isFromComment) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }

        progressBar.setVisibility(View.GONE);

    }

    /**
     * Clears the input, appends the new comments, updates the counter and scrolls to the bottom so
     * the new comment is visible.
     */
    protected void onCommentCreateSuccess(List<CommentData> commentList) {
        if (getActivity() == null || isDetached()) {
            return;
        }
        MentionUtils.clearMessageText(etMsg);
        currentList.addAll(commentList);

        commentAdapter.notifyDataSetChanged();

        getTotalHeightofListView(listView);

        refreshCommentInfo();

        scrollToBottom();

        if (listener != null) {
            listener.onCreateComment();
        }
    }

    /**
     * Reads currentList at call time, so replacing or changing that list is picked up on the next
     * notifyDataSetChanged.
     */
    protected class CommentAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return currentList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the list is empty; otherwise the position is used directly.
            return currentList.size() > 0 ? currentList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentData commentData = (CommentData) getItem(position);
            // A recycled view is reused as a CommentItemView; a new text comment row is built only
            // when none is passed in.
            CommentItemView commentView = (CommentItemView) convertView;
            if (commentView == null) {
                commentView = (CommentItemView) TextCommentItemView_.build(getActivity(), BDDCustom400M5Fragment.this);
            }
            // Each bind creates a fresh CommentLikeUtil that connects the row to this fragment's
            // comment callbacks for this position and user.
            new CommentLikeUtil().init(BDDCustom400M5Fragment.this, commentView, BDDCustom400M5Fragment.this, (int) bam.getUserOid(), position);
            // The fourth argument marks the last row, and the fifth is true only for the row in
            // long-press mode.
            if (position == onLongClickItemId) {
                commentView.update(commentData, currentEbo.getTid(), currentEbo.getItemId(), position == currentList.size() - 1, true, false, false, false);
            } else {
                commentView.update(commentData, currentEbo.getTid(), currentEbo.getItemId(), position == currentList.size() - 1, false,false, false, false);
            }

            commentView.setTag(commentData);

            return commentView;
        }
    }

    /**
     * A null lastEtag loads the newest page and replaces the list; a uuid loads the page before
     * that comment and prepends it.
     */
    protected void getComments(String lastEtag) {

        RestResult<SkyListWrapper<CommentData>> data = evaluateUtil.commentList(currentEbo, lastEtag);

        if (data != null) {
            if (data.isSuccess()) {
                // A server totalCount replaces the local comment count and is forwarded to
                // listener; without it, the local count is left alone.
                if (data.getEntity().getTotalCount() != null) {
                    currentEbo.setCommentCnt(data.getEntity().totalCount.intValue());

                    refreshCommentInfo();

                    if (listener != null) {
                        listener.onCommentCountChanged(data.getEntity().getTotalCount());
                    }
                }

                refreshCommentList(data.getEntity().getList(), lastEtag == null, data.getEntity().getMoreInfo());
            } else {
                showHintView(null);
                // On failure the progress bar is hidden; for this specific error code,
                // evaluateUtil.send527Assertlog is also called with the item and the requested
                // etag.
                if (data.getRestException().getErrorCode() == 11703) {
                    evaluateUtil.send527Assertlog(getActivity(), currentEbo, lastEtag);
                }
            }
        }
    }

    /**
     * Hides the keyboard before dismissing so it does not remain open over the previous screen.
     */
    protected void onCloseClick() {
        imm.hideSoftInputFromWindow(etMsg.getWindowToken(), 0);
        getDialog().dismiss();
    }

    @Override
    public void onDeleteCallback(CommentData data) {
        doDeleteComment(data);
    }


    /**
     * Opens an edit dialog prefilled with the comment's parsed mention text and hides the main
     * input block while it is open; every exit path shows the block again and clears long-press
     * mode.
     */
    @Override
    public void onUpdateCallback(final CommentData commentsData) {

        final Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog_style);
        dialog.setContentView(R.layout.bdd_custom_comment_update_dialog);

        final ContactsCompletionView edit_update = (ContactsCompletionView) dialog.findViewById(R.id.edit_update);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_update_ok);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_update_cancel);
        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(edit_update.getWindowToken(), 0);
                dialog.dismiss();
                inputBlock.setVisibility(View.VISIBLE);
                onLongClickCanceledCallback();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(edit_update.getWindowToken(), 0);
                dialog.dismiss();
                inputBlock.setVisibility(View.VISIBLE);
                onLongClickCanceledCallback();
            }
        });

        // Back or outside cancellation toggles the keyboard instead of hiding it through the edit
        // field's window token.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                inputBlock.setVisibility(View.VISIBLE);
                onLongClickCanceledCallback();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text leaves the dialog open and the comment unchanged.
                String msg = MentionUtils.buildMentionStringForPostToServer(edit_update, context);
                if (StringUtil.isEmpty(msg)) {
                    return;
                }
                // The local CommentData is edited in place and marked modified before the update
                // call, and the list redraws it without reading updateComment's result.
                commentsData.content = msg;
                commentsData.modified = true;
                doUpdateComment(commentsData);
                commentAdapter.notifyDataSetChanged();
                getTotalHeightofListView(listView);
                imm.hideSoftInputFromWindow(edit_update.getWindowToken(), 0);
                dialog.dismiss();
                inputBlock.setVisibility(View.VISIBLE);
                onLongClickCanceledCallback();
            }
        });
        //以下處理mention相關資訊
        MentionUtils.buildMentionEditTextAdapterAndTokenClickListener(getActivity(), currentEbo.getTid(), null, edit_update);
        // Mention suggestions in the edit dialog drop down from R.id.mention_navi rather than the
        // main screen's anchor.
        edit_update.setDropDownAnchor(R.id.mention_navi);
        MentionUtils.parserMentionStringForEditTextView(context, edit_update, commentsData.content, commentsData.tid);
        inputBlock.setVisibility(View.GONE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        dialog.show();
    }

    /**
     * Measures every row at exactly screenWidth and unbounded height, asking the adapter for a
     * fresh view each time; for example rows of 100, 120 and 80 with a divider of 2 give 300 + 2 *
     * 2 = 304.
     */
    private void getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();

        if (mAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);

            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                            screenWidth,
                            View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count - 1, clamped to 0 for an empty list.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(0, mAdapter.getCount() - 1));
        listView.setLayoutParams(params);

    }

    protected void doUpdateComment(CommentData commentsData) {
        evaluateUtil.updateComment(commentsData);
    }


    /**
     * Only state 1 is handled and scrolls to the bottom; other states are ignored.
     */
    @Override
    public void stateChange(int state) {
        switch (state) {
            case 1:
                scrollToBottom();
                break;

        }
    }

    /**
     * Redraws every row so the chosen position shows its long-press state and any previous one is
     * cleared.
     */
    @Override
    public void onLongClickCallback(int itemId) {
        onLongClickItemId = itemId;
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLongClickCanceledCallback() {
        onLongClickItemId = -1;
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Without a tid the name comes from the user lookup for the current domain; with a tid it
     * comes from that tid's member lookup.
     */
    @Override
    public void setMentionToTextView(CommentData commentData) {
        String displayName = "";
        if (currentEbo.getTid() == null) {
            displayName = (DisplayNameRetriever.INSTANCE.obtainUserDisplayName(commentData.userInfo.userOid.intValue(), SkyMobileSetting_.getInstance_(getContext()).getCurrentDomainId(), "A1177"));
        } else {
            displayName = (DisplayNameRetriever.INSTANCE.obtainMemberDisplayName(currentEbo.getTid(), commentData.userInfo.userOid.intValue()));
        }
        // An empty display name inserts nothing; otherwise a mention token for the commenter's uid
        // is added to the main input.
        if (StringUtil.isEmpty(displayName)) {
            return;
        }
        MentionUtils.setMentionPersonToView(context, etMsg, currentEbo.getTid(), displayName, commentData.userInfo.uid);
    }

}
