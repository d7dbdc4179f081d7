/*
 * Wraps BDDCustom851MFragment, a comment list screen: it reads the fragment arguments, injects
 * helper singletons, inflates a default layout, binds views and moves many superclass calls onto
 * background or main-thread executors. The lifecycle order is onCreate, which swaps in the
 * notifier and runs init_, then onCreateView, which inflates the view and clears viewDestroyed_,
 * then onViewCreated, which fires the notifier so that onViewChanged binds views and calls
 * afterView. viewDestroyed_ is the shared state: it is set in onCreateView and onDestroyView and
 * checked by several UI callbacks so that they do not touch views after teardown. Request and
 * upload methods run as BackgroundExecutor tasks, and their results come back through
 * UiThreadExecutor posts. FragmentBuilder_ builds an instance whose arguments use the same keys
 * that injectFragmentArguments_ reads.
 */
package com.cydador.bdd.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.map.MapPickerResult;
import com.cydador.acc.android.util.ContentEvaluateUtil_;
import com.cydador.bdd.android.service.StickerService_;
import com.cydador.bdd.android.ui.emoji.StickerVo;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.CommentArgs;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.ui.ImageUploadHelper_;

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

public final class BDDCustom851MFragment_
    extends BDDCustom851MFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These argument keys are shared by injectFragmentArguments_ and the FragmentBuilder_ setters,
     * so both sides must use the same strings.
     */
    public final static String COMMENT_ARGS_ARG = "commentArgs";
    public final static String EBO_DATA_ARG = "eboData";
    public final static String FORCE_DISPLAY_BY_COMMENT_DATA_ARG = "forceDisplayByCommentData";
    public final static String FROM_REQ_ARG = "fromReq";
    public final static String IS_FROM_COMMENT_ARG = "isFromComment";
    public final static String IS_FROM_FEEDBACK_ARG = "isFromFeedback";
    public final static String IS_FROM_FEEDBACK_WITH_CLOSED_STATUS_ARG = "isFromFeedbackWithClosedStatus";
    /**
     * Root view used for lookups; it is null before onCreateView and again after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();
    /**
     * Starts as true so that UI callbacks arriving before the view exists are dropped. It is
     * volatile because background callers such as refreshList read it while the main thread writes
     * it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so that the registration inside init_ attaches here; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and helpers are set before super.onCreate so that the superclass can use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public<T extends View> T internalFindViewById(int id) {
        // Lookups before the view exists or after it is destroyed return null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T)(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; the default layout is inflated only when it
        // returns null. attachToRoot is false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom851m, container, false);
        }
        // From here on, the guarded UI callbacks are allowed to run.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so that destroyed views are not kept alive. Any guarded task
        // already posted will see the flag and skip its work.
        contentView_ = null;
        more = null;
        moreLine = null;
        progressBar = null;
        listView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before the helpers are fetched; when getArguments is null, every
        // argument field keeps its default.
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        // The upload and evaluation helpers are handed both the activity and this fragment, while
        // the sticker service gets only the activity.
        uploader = ImageUploadHelper_.getInstance_(getActivity(), this);
        evaluateUtil = ContentEvaluateUtil_.getInstance_(getActivity(), this);
        stickerService = StickerService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass onViewCreated, so the view binding and afterView follow it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        more = ((Button) hasViews.internalFindViewById(R.id.bdd_custom851m_more));
        moreLine = hasViews.internalFindViewById(R.id.bdd_custom851m_more_line);
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.bdd_custom851m_pb));
        listView = ((ListView) hasViews.internalFindViewById(R.id.bdd_custom851m_content));
        // The button is looked up again only to attach the click handler; a layout without it
        // simply gets no listener.
        View view_more = hasViews.internalFindViewById(R.id.bdd_custom851m_more);
        if (view_more!= null) {
            view_more.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    BDDCustom851MFragment_.this.onMoreClick();
                }

            }
            );
        }
        // Runs once all four view fields are assigned, or set to null when their ids are missing.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(IS_FROM_COMMENT_ARG)) {
                // Boolean arguments are read with getSerializable, matching the builder's
                // putSerializable; fromReq and forceDisplayByCommentData use getBoolean, matching
                // the builder's putBoolean.
                isFromComment = ((Boolean) args_.getSerializable(IS_FROM_COMMENT_ARG));
            }
            if (args_.containsKey(EBO_DATA_ARG)) {
                eboData = ((WallActivityIntf) args_.getSerializable(EBO_DATA_ARG));
            }
            if (args_.containsKey(COMMENT_ARGS_ARG)) {
                commentArgs = ((CommentArgs) args_.getSerializable(COMMENT_ARGS_ARG));
            }
            if (args_.containsKey(IS_FROM_FEEDBACK_WITH_CLOSED_STATUS_ARG)) {
                isFromFeedbackWithClosedStatus = ((Boolean) args_.getSerializable(IS_FROM_FEEDBACK_WITH_CLOSED_STATUS_ARG));
            }
            if (args_.containsKey(IS_FROM_FEEDBACK_ARG)) {
                isFromFeedback = ((Boolean) args_.getSerializable(IS_FROM_FEEDBACK_ARG));
            }
            if (args_.containsKey(FROM_REQ_ARG)) {
                fromReq = args_.getBoolean(FROM_REQ_ARG);
            }
            if (args_.containsKey(FORCE_DISPLAY_BY_COMMENT_DATA_ARG)) {
                forceDisplayByCommentData = args_.getBoolean(FORCE_DISPLAY_BY_COMMENT_DATA_ARG);
            }
        }
    }

    @Override
    protected void refreshList(final Intent intent) {
        // Runs on the caller's thread and is skipped entirely once the view has been destroyed.
        if (!viewDestroyed_) {
            super.refreshList(intent);
        }
    }

    @Override
    protected void doDeleteComment(final CommentData data) {
        // Runs the deletion as a BackgroundExecutor task with no delay, so the caller returns at
        // once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    // Checked when the task runs rather than when it is queued, so a fragment
                    // detached in the meantime skips the work.
                    if (getActivity() != null) {
                        BDDCustom851MFragment_.super.doDeleteComment(data);
                    }
                } catch (Throwable e) {
                    // A failure is passed to the default uncaught exception handler, so it is
                    // reported the same way as an uncaught throw on that thread rather than
                    // disappearing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void requestCreateTextComment(final String cmt, final String uuid) {
        // Same background pattern as doDeleteComment: the request is queued, checks the activity
        // at run time and reports failures to the default handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    if (getActivity() != null) {
                        BDDCustom851MFragment_.super.requestCreateTextComment(cmt, uuid);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void requestCreateUrlComment(final String msg, final String firstUrl, final String uuid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    if (getActivity() != null) {
                        BDDCustom851MFragment_.super.requestCreateUrlComment(msg, firstUrl, uuid);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void requestCreateStickerComment(final StickerVo sticker, final String uuid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    if (getActivity() != null) {
                        BDDCustom851MFragment_.super.requestCreateStickerComment(sticker, uuid);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void requestCreatePhotoComment(final List<UploadFileInfo> infos, final String uuid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    if (getActivity() != null) {
                        BDDCustom851MFragment_.super.requestCreatePhotoComment(infos, uuid);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void requestCreateVideoComment(final List<UploadFileInfo> infos, final String uuid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    if (getActivity() != null) {
                        BDDCustom851MFragment_.super.requestCreateVideoComment(infos, uuid);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void requestCreateLocationComment(final MapPickerResult mapPickerResult, final String uuid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    if (getActivity() != null) {
                        BDDCustom851MFragment_.super.requestCreateLocationComment(mapPickerResult, uuid);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void requestCreateAudioComment(final List<UploadFileInfo> list, final int duration, final String uuid) {
        // Unlike the other create requests, this one runs synchronously on the caller's thread;
        // its only guard is that the fragment is attached.
        if (getActivity()!= null) {
            super.requestCreateAudioComment(list, duration, uuid);
        }
    }

    @Override
    protected void onCreateCommentSuccess(final List<CommentData> comments, final boolean isClearMsg) {
        // Posted to the main thread so that background request code can call it. The
        // viewDestroyed_ check happens when the task runs, which may come after the view is gone.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BDDCustom851MFragment_.super.onCreateCommentSuccess(comments, isClearMsg);
                }
            }

        }
        , 0);
    }

    @Override
    protected void showInSending(final boolean isSending) {
        // On the main thread the method runs at once; from any other thread it is posted. In both
        // paths it is skipped once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showInSending(isSending);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDCustom851MFragment_.super.showInSending(isSending);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void refreshCommentView(final List<CommentData> list, final boolean isClear, final boolean isMore, final boolean isReqFocus) {
        // Same thread dispatch as showInSending: the list, clear, more and focus flags are passed
        // unchanged to the superclass once on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.refreshCommentView(list, isClear, isMore, isReqFocus);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDCustom851MFragment_.super.refreshCommentView(list, isClear, isMore, isReqFocus);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    void onUpdateCommentSuccess(final CommentData processedCommentData) {
        // Always posted to the main thread, even when called from it, so the update is applied
        // after the current main-thread work finishes.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDCustom851MFragment_.super.onUpdateCommentSuccess(processedCommentData);
            }

        }
        , 0);
    }

    @Override
    protected void onCommentDeleted(final Boolean hasComment) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDCustom851MFragment_.super.onCommentDeleted(hasComment);
            }

        }
        , 0);
    }

    @Override
    protected void showHintView(final String hint) {
        // Runs directly on the main thread and is posted otherwise; there is no view-state check
        // on this path.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showHintView(hint);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDDCustom851MFragment_.super.showHintView(hint);
                }

            }
            , 0);
        }
    }

    @Override
    void uploadAudioFile(final Uri audioUri, final int duration, final String uuid) {
        // The audio upload runs on a background thread; failures go to the default uncaught
        // exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    BDDCustom851MFragment_.super.uploadAudioFile(audioUri, duration, uuid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void doUpdateComment(final CommentData data) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    BDDCustom851MFragment_.super.doUpdateComment(data);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void requestComments(final String refreshUUID) {
        // Fetching comments runs in the background, and the refreshUUID is passed to the
        // superclass unchanged.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    BDDCustom851MFragment_.super.requestComments(refreshUUID);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void computeTotalHeightOfListView(final ListView listView) {
        // Fails fast when called off the main thread, since it works on a ListView.
        BackgroundExecutor.checkUiThread();
        super.computeTotalHeightOfListView(listView);
    }

    @Override
    List<CommentData> preProcess(List<CommentData> list) {
        // Rejects calls made on the main thread; the list preprocessing is expected to run inside
        // one of the background tasks above.
        BackgroundExecutor.checkBgThread();
        return super.preProcess(list);
    }

    @Override
    CommentData preProcess(CommentData data) {
        BackgroundExecutor.checkBgThread();
        return super.preProcess(data);
    }

    /**
     * Fluent builder that collects arguments and returns a new BDDCustom851MFragment_ typed as its
     * base class.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDCustom851MFragment>
    {


        @Override
        public BDDCustom851MFragment build() {
            BDDCustom851MFragment_ fragment_ = new BDDCustom851MFragment_();
            // The arguments collected by the setters are attached before the instance is returned,
            // so injectFragmentArguments_ finds them in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes under the key that injectFragmentArguments_ reads and returns this
         * builder so that calls can be chained.
         */
        public FragmentBuilder_ isFromComment(Boolean isFromComment) {
            args.putSerializable(IS_FROM_COMMENT_ARG, isFromComment);
            return this;
        }

        public FragmentBuilder_ eboData(WallActivityIntf eboData) {
            args.putSerializable(EBO_DATA_ARG, eboData);
            return this;
        }

        public FragmentBuilder_ commentArgs(CommentArgs commentArgs) {
            args.putSerializable(COMMENT_ARGS_ARG, commentArgs);
            return this;
        }

        public FragmentBuilder_ isFromFeedbackWithClosedStatus(Boolean isFromFeedbackWithClosedStatus) {
            args.putSerializable(IS_FROM_FEEDBACK_WITH_CLOSED_STATUS_ARG, isFromFeedbackWithClosedStatus);
            return this;
        }

        public FragmentBuilder_ isFromFeedback(Boolean isFromFeedback) {
            args.putSerializable(IS_FROM_FEEDBACK_ARG, isFromFeedback);
            return this;
        }

        public FragmentBuilder_ fromReq(boolean fromReq) {
            args.putBoolean(FROM_REQ_ARG, fromReq);
            return this;
        }

        public FragmentBuilder_ forceDisplayByCommentData(boolean forceDisplayByCommentData) {
            args.putBoolean(FORCE_DISPLAY_BY_COMMENT_DATA_ARG, forceDisplayByCommentData);
            return this;
        }

    }

}
