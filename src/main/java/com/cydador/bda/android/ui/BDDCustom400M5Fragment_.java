/*
 * Extends BDDCustom400M5Fragment so that its arguments, system services and shared instances are
 * set before the superclass onCreate runs, its view fields are bound once the view exists, and
 * several superclass methods run on the main thread or a background executor. The call order
 * matters: onCreate installs this fragment's notifier so init_ registers the fragment as a view
 * listener; onCreateView supplies the root view; onViewCreated fires the notifier, which calls
 * onViewChanged to look up views, attach click handlers and then call afterView. onDestroyView
 * clears the view fields and sets viewDestroyed_, which the guarded UI methods check before
 * touching views. FragmentBuilder_ creates instances carrying the argument Bundle that
 * injectFragmentArguments_ reads back.
 */
package com.cydador.bda.android.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.widget.MeasureLayout;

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

public final class BDDCustom400M5Fragment_
  extends BDDCustom400M5Fragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder's setters and injectFragmentArguments_, so both sides must
     * use these constants.
     */
    public final static String CURRENT_EBO_ARG = "currentEbo";
    public final static String IS_FROM_COMMENT_ARG = "isFromComment";

    /**
     * Root view that internalFindViewById searches; null before onCreateView and again after
     * onDestroyView.
     */
    private View contentView_;
    /**
     * Per-instance notifier that holds the listener registered in init_ and is fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class: a second putBean for the same class replaces the first, and getBean
     * returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Volatile because it is read inside runnables posted from other threads; it starts true so
     * guarded UI methods called before onCreateView do nothing.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps in this fragment's notifier so the registration in init_ lands
        // here; the previous one is put back afterwards. init_ runs before super.onCreate so the
        // superclass sees its fields already set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // With no view this returns null, so the lookups in onViewChanged yield null and the null
        // checks there skip attaching the click listeners.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is used as is; the layout is inflated only when it
        // returns null. Passing false leaves attaching to the container to the fragment system.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom400m5, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are cleared after super.onDestroyView so the superclass teardown can still reach
        // them.
        contentView_ = null;
        mainLayout = null;
        listView = null;
        scroll = null;
        scrollInner = null;
        more = null;
        etMsg = null;
        send = null;
        inputBlock = null;
        progressBar = null;
        tv_like_count = null;
        tv_comment_count = null;
        tb_like = null;
        tb_comment = null;
        layout_textcount = null;
        layout_btn_like = null;
        layout_btn_comment = null;
        // Set last, so guarded tasks posted from this point on skip their UI work.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier onCreate installed, which is this fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Relies on getActivity() being non-null, which holds here because init_ is called only
        // from onCreate.
        this.mLayoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.clipboardManager = ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
        this.imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        this.app = CoreApplication_.getInstance();
        this.bam = BuddyAccountManager_.getInstance_(getActivity());
        this.userExtDao = UserExtDao_.getInstance_(getActivity());
        // afterInject is called only after the arguments, services and shared instances above have
        // all been set.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment once super.onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Example: builder().currentEbo(ebo).isFromComment(true).build() returns a fragment whose
     * arguments hold both keys.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public<T> T getBean(Class<T> beanClass) {
        // Unchecked cast: a bean stored under the wrong class only fails, with ClassCastException,
        // where the caller uses it.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * The Builder for the {@link BDDCustom400M5Fragment} fragment.
     * It provides a fluent interface for constructing an instance.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDCustom400M5Fragment>
    {


        @Override
        public BDDCustom400M5Fragment build() {
            // The subclass is created so that the injection in onCreate happens, though the return
            // type is the base class.
            BDDCustom400M5Fragment_ fragment_ = new BDDCustom400M5Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ currentEbo(WallActivityIntf currentEbo) {
            args.putSerializable(CURRENT_EBO_ARG, currentEbo);
            return this;
        }

        /**
         * A null Boolean is still stored under the key, so injection then sets isFromComment to
         * null instead of leaving its default.
         */
        public FragmentBuilder_ isFromComment(Boolean isFromComment) {
            args.putSerializable(IS_FROM_COMMENT_ARG, isFromComment);
            return this;
        }

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is missing from the inflated layout.
        mainLayout = ((MeasureLayout) hasViews.internalFindViewById(R.id.custom400m5_main));
        listView = ((ListView) hasViews.internalFindViewById(R.id.bda400m5_content));
        scroll = ((ScrollView) hasViews.internalFindViewById(R.id.bda400m5_scroll));
        scrollInner = ((View) hasViews.internalFindViewById(R.id.bda400m5_main_view));
        more = ((Button) hasViews.internalFindViewById(R.id.bda400m5_more));
        etMsg = ((ContactsCompletionView) hasViews.internalFindViewById(R.id.bda400m5_et_message));
        send = ((Button) hasViews.internalFindViewById(R.id.bda400m5_send));
        inputBlock = ((LinearLayout) hasViews.internalFindViewById(R.id.bda400m5_input_block));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.bda400m5_pb));
        tv_like_count = ((TextView) hasViews.internalFindViewById(R.id.tv_like_count));
        tv_comment_count = ((TextView) hasViews.internalFindViewById(R.id.tv_comment_count));
        tb_like = ((ToggleButton) hasViews.internalFindViewById(R.id.tb_like));
        tb_comment = ((ToggleButton) hasViews.internalFindViewById(R.id.tb_comment));
        layout_textcount = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_textcount));
        layout_btn_like = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_btn_like));
        layout_btn_comment = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_btn_comment));
        // The close view is kept only in a local, since it is needed just to attach its click
        // listener.
        View view_iv_close = hasViews.internalFindViewById(R.id.iv_close);
        if (more!= null) {
            more.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onMoreClick();
                }

            }
            );
        }
        if (view_iv_close!= null) {
            view_iv_close.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onCloseClick();
                }

            }
            );
        }
        // afterView runs after every field is bound and both listeners are attached.
        afterView();
    }

    private void injectFragmentArguments_() {
        // Keys absent from the Bundle, or no Bundle at all, leave the superclass fields at their
        // defaults.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(CURRENT_EBO_ARG)) {
                currentEbo = ((WallActivityIntf) args_.getSerializable(CURRENT_EBO_ARG));
            }
            if (args_.containsKey(IS_FROM_COMMENT_ARG)) {
                isFromComment = ((Boolean) args_.getSerializable(IS_FROM_COMMENT_ARG));
            }
        }
    }

    @Override
    protected void showInSending(final boolean isSending) {
        // On the main thread the call runs at once; from any other thread it is posted to the main
        // thread. Both paths skip it once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showInSending(isSending);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDCustom400M5Fragment_.super.showInSending(isSending);
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void onCommentCreateSuccess(final List<CommentData> item) {
        // Always posted, even from the main thread, so the superclass method runs after the
        // current message finishes, and is skipped if by then the view has been destroyed.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BDDCustom400M5Fragment_.super.onCommentCreateSuccess(item);
                }
            }

        }, 0L);
    }

    @Override
    protected void refreshLikeInfo() {
        // Posted to the main thread with no viewDestroyed_ check, so the superclass method runs
        // even after onDestroyView.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDCustom400M5Fragment_.super.refreshLikeInfo();
            }

        }, 0L);
    }

    @Override
    protected void refreshCommentInfo() {
        // Same posting as refreshLikeInfo: no viewDestroyed_ check.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDCustom400M5Fragment_.super.refreshCommentInfo();
            }

        }, 0L);
    }

    @Override
    protected void onCommentDeleted(final Boolean hasComment) {
        // Posted, not run inline, so a caller on the main thread sees its effect only later.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDCustom400M5Fragment_.super.onCommentDeleted(hasComment);
            }

        }, 0L);
    }

    @Override
    protected void scrollToBottom() {
        // Deferring the scroll to a later main-thread message lets it run after the current
        // message has finished.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDCustom400M5Fragment_.super.scrollToBottom();
            }

        }, 0L);
    }

    @Override
    protected void showHintView(final String hint) {
        // Runs inline on the main thread, else posted; unlike showInSending there is no
        // viewDestroyed_ check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showHintView(hint);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDDCustom400M5Fragment_.super.showHintView(hint);
                }

            }, 0L);
        }
    }

    @Override
    protected void refreshCommentList(final List<CommentData> list, final boolean isClear, final boolean isMore) {
        // Same thread rule as showHintView; the list and both flags are passed through unchanged.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.refreshCommentList(list, isClear, isMore);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDDCustom400M5Fragment_.super.refreshCommentList(list, isClear, isMore);
                }

            }, 0L);
        }
    }

    @Override
    protected void doDeleteComment(final CommentData data) {
        // Returns at once while the deletion runs on a background thread, so callers cannot assume
        // it has finished; any Throwable is handed to the default uncaught exception handler
        // instead of vanishing in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDDCustom400M5Fragment_.super.doDeleteComment(data);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void sendComment(final String cmt, final String uuid) {
        // Sending runs off the main thread; UI updates from the superclass must go through the
        // posted methods above, such as onCommentCreateSuccess or showInSending.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDDCustom400M5Fragment_.super.sendComment(cmt, uuid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void getComments(final String uuid) {
        // Fetches on a background thread; results reach the screen through refreshCommentList,
        // which moves itself to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDDCustom400M5Fragment_.super.getComments(uuid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void doUpdateComment(final CommentData data) {
        // Same background handling and error forwarding as doDeleteComment.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDDCustom400M5Fragment_.super.doUpdateComment(data);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
