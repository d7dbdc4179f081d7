/*
 * Wires up the member-choice fragment: onCreate injects the arguments and the singleton helpers
 * before the parent's onCreate runs. After onViewCreated, onViewChanged binds the four views and
 * calls initViews, and onDestroyView clears them again. bgLoad runs the parent's load on
 * BackgroundExecutor. The UI methods it reaches run directly when already on the main thread and
 * are otherwise posted there through UiThreadExecutor. Every UI call is dropped while
 * viewDestroyed_ is true. FragmentBuilder_ stores the arguments in a Bundle that
 * injectFragmentArguments_ reads back on create.
 */
package com.belvalia.conference.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayUser;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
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

public final class BDD856MChooseMembersCreateGroupCallFragment_
        extends BDD856MChooseMembersCreateGroupCallFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by FragmentBuilder_ and injectFragmentArguments_, so a key must be
     * changed in both places together.
     */
    public static final String CANCEL_WHEN_USER_LEAVE_HINT_ARG = "cancelWhenUserLeaveHint";
    public static final String DID_ARG = "did";
    public static final String DO_ENTER_CHAT_ARG = "doEnterChat";
    public static final String FIXED_UIDS_ARG = "fixedUids";
    public static final String SELECTED_TID_ARG = "selectedTid";
    public static final String TID_ARG = "tid";

    /**
     * Holds the listeners registered while init_ runs; here that is this fragment itself.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Starts true, so a UI call made before onCreateView or after onDestroyView is skipped rather
     * than touching views that do not exist.
     */
    private volatile boolean viewDestroyed_ = true;
    /**
     * Backs getBean/putBean, with one bean per class key; a later put for the same class replaces
     * the earlier one.
     */
    private Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one, so the registerOnViewChangedListener
        // call in init_ registers on it; the previous notifier is restored after onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first, so the arguments, memberDao, bam and setting are already set when the
        // parent's onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null before onCreateView and after onDestroyView, because contentView_ is
        // null then.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the parent's inflated view so internalFindViewById can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so nothing keeps the destroyed view tree alive. The flag set
        // last blocks any UI task still queued.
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
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged below, which binds the views and calls initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById on contentView_ and yields null if the
        // layout lacks that id.
        emptyPage = (SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page);
        progressBar = (SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar);
        mIconSearchView = (IconSearchView) hasViews.internalFindViewById(R.id.search_view);
        mPDRListView = (PDRListView) hasViews.internalFindViewById(R.id.member_list);
        // Runs only after all four view fields are assigned.
        initViews();
    }

    private void injectFragmentArguments_() {
        // Only keys that are present overwrite fields; missing keys leave the defaults, for
        // example false for the two flags and null for fixedUids.
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(SELECTED_TID_ARG)) {
                selectedTid = args_.getString(SELECTED_TID_ARG);
            }
            if (args_.containsKey(DO_ENTER_CHAT_ARG)) {
                doEnterChat = args_.getBoolean(DO_ENTER_CHAT_ARG);
            }
            if (args_.containsKey(CANCEL_WHEN_USER_LEAVE_HINT_ARG)) {
                cancelWhenUserLeaveHint = args_.getBoolean(CANCEL_WHEN_USER_LEAVE_HINT_ARG);
            }
            if (args_.containsKey(FIXED_UIDS_ARG)) {
                fixedUids = args_.getStringArray(FIXED_UIDS_ARG);
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> data, final Throwable e) {
        // On the main thread the parent is called right away; from any other thread the call is
        // posted with a zero delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(data, e);
            }
        } else {
            // The flag is checked again when the task runs, since the view may be destroyed
            // between posting and running.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD856MChooseMembersCreateGroupCallFragment_.super.onLoadingComplete(data, e);
                    }
                }
            }, 0L);
        }
    }

    @Override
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
                        BDD856MChooseMembersCreateGroupCallFragment_.super.notifyDataChanged();
                    }
                }
            }, 0L);
        }
    }

    @Override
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
                        BDD856MChooseMembersCreateGroupCallFragment_.super.selectAllMember();
                    }
                }
            }, 0L);
        }
    }

    @Override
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
                        BDD856MChooseMembersCreateGroupCallFragment_.super.deSelectAllMember();
                    }
                }
            }, 0L);
        }
    }

    @Override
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
                        BDD856MChooseMembersCreateGroupCallFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }
            }, 0L);
        }
    }

    @Override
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
                        BDD856MChooseMembersCreateGroupCallFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> result, final Throwable e) {
        // Always posted, even from the main thread, so the parent's doSortResult runs after the
        // current main-thread work.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BDD856MChooseMembersCreateGroupCallFragment_.super.doSortResult(result, e);
                }
            }
        }, 0L);
    }

    @Override
    protected void bgLoad() {
        // Runs the parent's bgLoad, with its DAO and name lookups, off the main thread; its UI
        // follow-ups come back through the overrides above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BDD856MChooseMembersCreateGroupCallFragment_.super.bgLoad();
                } catch (Throwable e) {
                    // A failure in the background load is handed to the default uncaught-exception
                    // handler instead of being lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDD856MChooseMembersCreateGroupCallFragment> {

        @Override
        public BDD856MChooseMembersCreateGroupCallFragment build() {
            // Always creates this subclass, so the injection and threading overrides apply; the
            // arguments are read back in onCreate.
            BDD856MChooseMembersCreateGroupCallFragment_ fragment_ =
                    new BDD856MChooseMembersCreateGroupCallFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }

        public FragmentBuilder_ doEnterChat(boolean doEnterChat) {
            args.putBoolean(DO_ENTER_CHAT_ARG, doEnterChat);
            return this;
        }

        public FragmentBuilder_ cancelWhenUserLeaveHint(boolean cancelWhenUserLeaveHint) {
            args.putBoolean(CANCEL_WHEN_USER_LEAVE_HINT_ARG, cancelWhenUserLeaveHint);
            return this;
        }

        /**
         * Read back with getStringArray under the same key and used to mark members as fixed.
         */
        public FragmentBuilder_ fixedUids(String[] fixedUids) {
            args.putStringArray(FIXED_UIDS_ARG, fixedUids);
            return this;
        }
    }
}
