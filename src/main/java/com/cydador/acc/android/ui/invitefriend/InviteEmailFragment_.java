/*
 * Extends InviteEmailFragment to wire its arguments, views and threads. onCreate fills the
 * argument fields and the display helper before the parent's onCreate runs, and registers the
 * fragment with its own notifier. Once the parent's view exists, onViewCreated fires that
 * notifier, so onViewChanged looks up the four views and then calls initViews. Overridden UI
 * methods run the parent code on the main thread and, for most of them, only while the view is
 * alive. The two loading methods run the parent code on a background executor. FragmentBuilder_
 * packs the string arguments that injectFragmentArguments_ later reads back.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.os.Bundle;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayUser;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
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

public final class InviteEmailFragment_
    extends InviteEmailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String DID_ARG = "did";
    public final static String TID_ARG = "tid";
    public final static String SELECTED_TID_ARG = "selectedTid";
    public final static String ARG_INVITE_SUBJECT_ARG = "argInviteSubject";
    public final static String ARG_INVITE_MESSAGE_ARG = "argInviteMessage";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true, so UI callbacks that arrive before onCreateView are dropped. onDestroyView sets
     * it back to true.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is static. Swapping ours in makes registerOnViewChangedListener in
        // init_ add this fragment to onViewChangedNotifier_. Restoring the previous one afterwards
        // leaves other components unaffected. init_ runs before super.onCreate, so the arguments
        // and displayUtil are already set when the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView, or after onDestroyView clears contentView_, every lookup returns
        // null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // From here on, queued UI tasks are allowed to reach the parent methods.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The view fields are cleared only after the parent's teardown, so that teardown can still
        // use them. Setting viewDestroyed_ last turns any UI task still queued into a no-op.
        super.onDestroyView();
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is used here, in onCreate, where the fragment is already attached to its
        // activity.
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged after the parent has finished its own onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InviteEmailFragment_.FragmentBuilder_ builder() {
        return new InviteEmailFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id missing from the layout leaves its field null. initViews runs only after all
        // four fields are assigned.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Only keys present in the bundle overwrite fields. For example, a bundle holding just did
        // and tid leaves selectedTid and both invite texts at their declared defaults.
        if (args!= null) {
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(SELECTED_TID_ARG)) {
                selectedTid = args.getString(SELECTED_TID_ARG);
            }
            if (args.containsKey(ARG_INVITE_SUBJECT_ARG)) {
                argInviteSubject = args.getString(ARG_INVITE_SUBJECT_ARG);
            }
            if (args.containsKey(ARG_INVITE_MESSAGE_ARG)) {
                argInviteMessage = args.getString(ARG_INVITE_MESSAGE_ARG);
            }
        }
    }

    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable ex) {
        // On the main thread the parent runs inline. From any other thread it is posted with no
        // delay. In both paths the call is skipped once the view is destroyed. For example, if a
        // background load finishes after the user has left the screen, viewDestroyed_ is true and
        // the parent never touches the nulled views.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, ex);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        InviteEmailFragment_.super.onLoadingComplete(list, ex);
                    }
                }
            }
            , 0L);
        }
    }

    /**
     * Uses the same main-thread routing and destroyed-view guard as onLoadingComplete.
     */
    protected void notifyDataChanged() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        InviteEmailFragment_.super.notifyDataChanged();
                    }
                }
            }
            , 0L);
        }
    }

    /**
     * Uses the same routing and guard, so selecting all members has no effect once the view is
     * gone.
     */
    protected void selectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        InviteEmailFragment_.super.selectAllMember();
                    }
                }
            }
            , 0L);
        }
    }

    /**
     * Uses the same routing and guard as selectAllMember.
     */
    protected void deSelectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.deSelectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        InviteEmailFragment_.super.deSelectAllMember();
                    }
                }
            }
            , 0L);
        }
    }

    /**
     * Uses the same routing and guard, so the count and action bar are updated only while the view
     * exists.
     */
    protected void updateSelectedCountAndCustomActionbarViews() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateSelectedCountAndCustomActionbarViews();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        InviteEmailFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }
            }
            , 0L);
        }
    }

    /**
     * Uses the same routing and guard as the other list updates.
     */
    protected void clearChoicesAndNotifyDataChanged() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.clearChoicesAndNotifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        InviteEmailFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }
            }
            , 0L);
        }
    }

    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable ex) {
        // Always posts, even when already on the main thread. The parent therefore runs after the
        // current main-thread work finishes, not inline, and is skipped if the view has been
        // destroyed by then.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    InviteEmailFragment_.super.doSortResult(displayUsers, ex);
                }
            }
        }
        , 0L);
    }

    void refreshMemberData(final SparseBooleanArray checkedItems, final Map<String, MemberReqStateFsm> resultData) {
        // Always posted to the main thread. Unlike the guarded methods, it does not check
        // viewDestroyed_, so the parent runs whenever the task is dequeued.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                InviteEmailFragment_.super.refreshMemberData(checkedItems, resultData);
            }
        }
        , 0L);
    }

    void onFinishSendInviteFG(final boolean success, final List<String> emailList) {
        // Runs inline on the main thread and is posted from other threads. It has no
        // viewDestroyed_ check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onFinishSendInviteFG(success, emailList);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    InviteEmailFragment_.super.onFinishSendInviteFG(success, emailList);
                }
            }
            , 0L);
        }
    }

    protected void bgLoad() {
        // The parent's bgLoad runs on a BackgroundExecutor thread with no delay, so the caller
        // returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InviteEmailFragment_.super.bgLoad();
                } catch (Throwable e) {
                    // Any Throwable goes to the process-wide default handler, so a failure
                    // surfaces like an uncaught exception on that thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    void sendInviteToServerBG(final List<String> uidList, final List<String> emailList) {
        // Sends the invites off the main thread in the same way as bgLoad, with the same error
        // forwarding.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InviteEmailFragment_.super.sendInviteToServerBG(uidList, emailList);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Each setter stores a string under the key that injectFragmentArguments_ reads back. For
     * example, builder().did("d1").tid("t1").build() yields a fragment whose did and tid fields
     * are "d1" and "t1" after onCreate.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<InviteEmailFragment_.FragmentBuilder_, InviteEmailFragment>
    {


        @Override
        public InviteEmailFragment build() {
            // Creates the subclass rather than the parent, because argument injection, view
            // binding and thread routing only happen here.
            InviteEmailFragment_ fragment_ = new InviteEmailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public InviteEmailFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public InviteEmailFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public InviteEmailFragment_.FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }

        public InviteEmailFragment_.FragmentBuilder_ argInviteSubject(String argInviteSubject) {
            args.putString(ARG_INVITE_SUBJECT_ARG, argInviteSubject);
            return this;
        }

        public InviteEmailFragment_.FragmentBuilder_ argInviteMessage(String argInviteMessage) {
            args.putString(ARG_INVITE_MESSAGE_ARG, argInviteMessage);
            return this;
        }

    }

}
