/*
 * Subclass of BDDCustom851MFragment that supplies the superclass's injected fields, view bindings
 * and thread switching on top of the AndroidAnnotations runtime. onCreate installs a private
 * notifier while init_ registers the fragment, reads the Bundle arguments and fetches the
 * singletons; onCreateView produces the root view, and onViewCreated fires the notifier so that
 * onViewChanged binds the widgets and calls afterView. Network and upload methods are re-posted to
 * BackgroundExecutor, and UI callbacks are re-posted to the main thread, where most of them are
 * dropped once the view is gone. The volatile viewDestroyed_ flag links the lifecycle methods to
 * those wrappers, and FragmentBuilder_ writes the same argument keys that injectFragmentArguments_
 * reads back.
 */
package com.cydador.bdt.android.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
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
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.app.UrlPreviewLoaderImpl_;
import com.cydador.bdd.android.service.StickerService_;
import com.cydador.bdd.android.ui.emoji.StickerVo;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.CommentArgs;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.ImageUploadHelper_;
import com.ralvovo.ama.util.ErrorMessageUtil_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements HasViews so the notifier can look up widgets through internalFindViewById, and
 * OnViewChangedListener so it receives onViewChanged once the view exists.
 */
public final class BDDCustom851MFragment_
    extends BDDCustom851MFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by FragmentBuilder_ and injectFragmentArguments_. A key changed on only
     * one side is not an error: containsKey fails and the field silently keeps its default.
     */
    public final static String EBO_DATA_ARG = "eboData";
    public final static String COMMENT_ARGS_ARG = "commentArgs";
    public final static String IS_FROM_COMMENT_ARG = "isFromComment";
    public final static String IS_FROM_FEEDBACK_WITH_CLOSED_STATUS_ARG = "isFromFeedbackWithClosedStatus";
    public final static String FROM_REQ_ARG = "fromReq";
    /**
     * Root view, held only from onCreateView until onDestroyView. Outside that window
     * internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Per-fragment notifier. It is installed as the current notifier only during onCreate, so
     * registration in init_ lands here and not on a notifier owned by some other component.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true so UI callbacks that arrive before onCreateView are ignored. Declared volatile
     * so a write is visible to whichever thread reads it next.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments and singletons are already set when the
        // superclass's onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type T. The result is null before onCreateView and after
        // onDestroyView, and also when the layout has no view with that id.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may build its own view. Only when it returns null is the bdd_custom851m
        // layout inflated, with attachToRoot false because the fragment manager adds the view to
        // the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom851m, container, false);
        }
        // Cleared only after the view exists, so the UI-thread wrappers start applying results
        // from here on.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References to the destroyed hierarchy are dropped so the fragment does not keep it alive
        // while it sits on the back stack. The flag is set last so later callbacks skip the
        // now-null widgets.
        contentView_ = null;
        more = null;
        moreLine = null;
        progressBar = null;
        listView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Attaches this fragment to whichever notifier is current, which is the private one while
        // onCreate is running.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The singletons are looked up with getActivity() as context, so the fragment must already
        // be attached to an activity when onCreate runs.
        app = CoreApplication_.getInstance();
        uploader = ImageUploadHelper_.getInstance_(getActivity());
        evaluateUtil = ContentEvaluateUtil_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        urlPreviewLoader = UrlPreviewLoaderImpl_.getInstance_(getActivity());
        stickerService = StickerService_.getInstance_(getActivity());
        buddyAccountManager = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment as the HasViews source. It works only because onCreateView has
        // already set contentView_; before that every lookup would return null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom851MFragment_.FragmentBuilder_ builder() {
        return new BDDCustom851MFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Any of these four lookups can yield null if the layout lacks the id. Only more is
        // null-checked before a listener is attached, and afterView runs once all four fields are
        // assigned.
        more = ((Button) hasViews.internalFindViewById(R.id.bdd_custom851m_more));
        moreLine = hasViews.internalFindViewById(R.id.bdd_custom851m_more_line);
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.bdd_custom851m_pb));
        listView = ((ListView) hasViews.internalFindViewById(R.id.bdd_custom851m_content));
        if (more!= null) {
                // A click calls onMoreClick on this instance.
                more.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        BDDCustom851MFragment_.this.onMoreClick();
                    }

                }
                );
        }
        afterView();
    }

    /**
     * Each field is written only when its key is present, so arguments the builder never set leave
     * the field's declared default. A key set with a null Boolean is still present, so the field
     * becomes null. The Boolean and data arguments are read as Serializable and cast, while
     * fromReq uses getBoolean, matching the putBoolean in the builder.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(IS_FROM_COMMENT_ARG)) {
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
            if (args_.containsKey(FROM_REQ_ARG)) {
                fromReq = args_.getBoolean(FROM_REQ_ARG);
            }
        }
    }

    @Override
    protected void refreshList(final android.content.Intent dataObject) {
        // A list refresh that arrives with no view is dropped, not queued.
        if (viewDestroyed_) {
            return ;
        }
        super.refreshList(dataObject);
    }

    @Override
    protected void doDeleteComment(final CommentData data) {
        // The superclass's delete runs on a background thread. The activity check happens when the
        // task runs, not when it is queued, so a fragment detached in the meantime skips the call.
        // Any Throwable goes to the default uncaught-exception handler instead of stopping inside
        // the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    if (getActivity() == null) {
                        return ;
                    }
                    BDDCustom851MFragment_.super.doDeleteComment(data);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void requestCreateTextComment(final String cmt, final String uuid) {
        // Same background pattern as doDeleteComment: the superclass's text comment request runs
        // off the main thread and is skipped if the activity is gone when the task starts.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    if (getActivity() == null) {
                        return ;
                    }
                    BDDCustom851MFragment_.super.requestCreateTextComment(cmt, uuid);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void requestCreateUrlComment(final String msg, final String firstUrl, final String uuid) {
        // The URL comment request runs in the background with the same detach check, passing msg,
        // firstUrl and uuid unchanged.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    if (getActivity() == null) {
                        return ;
                    }
                    BDDCustom851MFragment_.super.requestCreateUrlComment(msg, firstUrl, uuid);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void requestCreateStickerComment(@NonNull final StickerVo sticker, @NonNull final String uuid) {
        // The sticker and uuid arguments are marked NonNull and are passed through to the
        // superclass's background call without being checked here.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    if (getActivity() == null) {
                        return ;
                    }
                    BDDCustom851MFragment_.super.requestCreateStickerComment(sticker, uuid);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void requestCreatePhotoComment(final java.util.List<UploadFileInfo> infos, final String uuid) {
        // The photo upload list is captured by reference. Changes the caller makes to infos before
        // the task runs are seen by the superclass call.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    if (getActivity() == null) {
                        return ;
                    }
                    BDDCustom851MFragment_.super.requestCreatePhotoComment(infos, uuid);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void requestCreateVideoComment(final java.util.List<UploadFileInfo> infos, final String uuid) {
        // Background video comment request, with the same at-run-time activity check and error
        // forwarding as the other create requests.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    if (getActivity() == null) {
                        return ;
                    }
                    BDDCustom851MFragment_.super.requestCreateVideoComment(infos, uuid);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void requestCreateLocationComment(final MapPickerResult mapPickerResult, final String uuid) {
        // The location result is handed to the superclass on a background thread, and the call is
        // skipped if the fragment has no activity by then.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    if (getActivity() == null) {
                        return ;
                    }
                    BDDCustom851MFragment_.super.requestCreateLocationComment(mapPickerResult, uuid);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void requestCreateAudioComment(final java.util.List<UploadFileInfo> infos, final int duration, final String uuid) {
        // Unlike the other create requests, this one runs synchronously on the calling thread.
        // Only the activity check is added.
        if (getActivity() == null) {
            return ;
        }
        super.requestCreateAudioComment(infos, duration, uuid);
    }

    @Override
    protected void onCreateCommentSuccess(final List<CommentData> comments, final boolean isClearMsg) {
        // Always posted with zero delay, even when already on the main thread. viewDestroyed_ is
        // checked when the runnable runs, so a view destroyed while it was queued is respected.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_) {
                    return ;
                }
                superOnCreateCommentSuccess(comments, isClearMsg);
            }
        }, 0);
    }

    @Override
    protected void showInSending(final boolean isSending) {
        // On the main thread the call runs at once. From any other thread it is posted. Both paths
        // skip the update when the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.showInSending(isSending);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (viewDestroyed_) {
                        return ;
                    }
                    superShowInSending(isSending);
                }
            }, 0);
        }
    }

    @Override
    protected void refreshCommentView(final List<CommentData> list, final boolean isClear, final boolean isMore, final boolean isReqFocus) {
        // Same direct-or-post choice as showInSending. For example, a background caller with
        // isClear true gets its list applied only if the view still exists when the post executes.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.refreshCommentView(list, isClear, isMore, isReqFocus);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (viewDestroyed_) {
                        return ;
                    }
                    superRefreshCommentView(list, isClear, isMore, isReqFocus);
                }
            }, 0);
        }
    }

    @Override
    void showRestExceptionMessage(final RestException e) {
        // Always posted to the main thread and run without a viewDestroyed_ check, so the error
        // message is shown even after onDestroyView.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                superShowRestExceptionMessage(e);
            }
        }, 0);
    }

    @Override
    void onUpdateCommentSuccess(final CommentData processedCommentData) {
        // Posted to the main thread with no view check. The processed comment reaches the
        // superclass regardless of view state.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                superOnUpdateCommentSuccess(processedCommentData);
            }
        }, 0);
    }

    @Override
    protected void onCommentDeleted(final Boolean hasComment) {
        // Posted without a view check. hasComment is a boxed Boolean and is passed on as is, null
        // included.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                superOnCommentDeleted(hasComment);
            }
        }, 0);
    }

    @Override
    protected void showHintView(final String hint) {
        // Runs directly on the main thread and is posted otherwise. Neither path checks
        // viewDestroyed_.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showHintView(hint);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    superShowHintView(hint);
                }
            }, 0);
        }
    }

    @Override
    void uploadAudioFile(final Uri audioUri, final int duration, final String uuid) {
        // Background upload with no activity check, so it proceeds even if the fragment is
        // detached before the task starts.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    BDDCustom851MFragment_.super.uploadAudioFile(audioUri, duration, uuid);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void doUpdateComment(final CommentData data) {
        // Background update without the detach check that doDeleteComment has.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    BDDCustom851MFragment_.super.doUpdateComment(data);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void requestComments(final String objUuid) {
        // Public entry point. It returns immediately, and loading the comments for objUuid happens
        // on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    BDDCustom851MFragment_.super.requestComments(objUuid);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void computeTotalHeightOfListView(ListView listView) {
        // checkUiThread fails when called off the main thread, so this height measurement must be
        // called from the UI thread.
        BackgroundExecutor.checkUiThread();
        super.computeTotalHeightOfListView(listView);
    }

    @Override
    List<CommentData> preProcess(List<CommentData> dataList) {
        // Both preProcess overloads assert a background thread, so callers on the main thread fail
        // instead of doing this processing there.
        BackgroundExecutor.checkBgThread();
        return super.preProcess(dataList);
    }

    @Override
    CommentData preProcess(CommentData commentData) {
        BackgroundExecutor.checkBgThread();
        return super.preProcess(commentData);
    }

    /**
     * The super* helpers let the posted runnables reach the superclass's implementation directly.
     * Calling the overridden method from inside a runnable would go through the thread check and
     * post again.
     */
    private void superOnCreateCommentSuccess(List<CommentData> comments, boolean isClearMsg) {
        super.onCreateCommentSuccess(comments, isClearMsg);
    }

    private void superShowInSending(boolean isSending) {
        super.showInSending(isSending);
    }

    private void superRefreshCommentView(List<CommentData> list, boolean isClear, boolean isMore, boolean isReqFocus) {
        super.refreshCommentView(list, isClear, isMore, isReqFocus);
    }

    private void superShowRestExceptionMessage(RestException e) {
        super.showRestExceptionMessage(e);
    }

    private void superOnUpdateCommentSuccess(CommentData processedCommentData) {
        super.onUpdateCommentSuccess(processedCommentData);
    }

    private void superOnCommentDeleted(Boolean hasComment) {
        super.onCommentDeleted(hasComment);
    }

    private void superShowHintView(String hint) {
        super.showHintView(hint);
    }

    /**
     * Fluent builder for the fragment. Each setter writes one key into the inherited args Bundle
     * and returns the builder for chaining.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom851MFragment_.FragmentBuilder_, BDDCustom851MFragment>
    {


        @Override
        public BDDCustom851MFragment build() {
            // The arguments are attached before the instance is returned, so
            // injectFragmentArguments_ finds them in onCreate. For example,
            // builder().fromReq(true).build() gives a Bundle whose fromReq entry sets the field to
            // true.
            BDDCustom851MFragment_ fragment_ = new BDDCustom851MFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom851MFragment_.FragmentBuilder_ isFromComment(Boolean isFromComment) {
            // A null Boolean is stored as a present key with a null value, which later makes the
            // field null instead of leaving its default.
            args.putSerializable(IS_FROM_COMMENT_ARG, isFromComment);
            return this;
        }

        public BDDCustom851MFragment_.FragmentBuilder_ eboData(WallActivityIntf eboData) {
            args.putSerializable(EBO_DATA_ARG, eboData);
            return this;
        }

        public BDDCustom851MFragment_.FragmentBuilder_ commentArgs(CommentArgs commentArgs) {
            args.putSerializable(COMMENT_ARGS_ARG, commentArgs);
            return this;
        }

        public BDDCustom851MFragment_.FragmentBuilder_ isFromFeedbackWithClosedStatus(Boolean isFromFeedbackWithClosedStatus) {
            args.putSerializable(IS_FROM_FEEDBACK_WITH_CLOSED_STATUS_ARG, isFromFeedbackWithClosedStatus);
            return this;
        }

        public BDDCustom851MFragment_.FragmentBuilder_ fromReq(boolean fromReq) {
            // Stored as a primitive boolean, which is why injection reads it with getBoolean and
            // not getSerializable.
            args.putBoolean(FROM_REQ_ARG, fromReq);
            return this;
        }

    }

}
