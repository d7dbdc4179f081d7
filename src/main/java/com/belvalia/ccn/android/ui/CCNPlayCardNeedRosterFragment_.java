/*
 * Extends CCNPlayCardNeedRosterFragment to fill its dependencies, read its fragment arguments,
 * bind its views and move its calls onto the UI thread or a background executor. onCreate runs
 * init_, which registers this fragment with its own notifier and injects arguments and singletons.
 * onViewCreated then fires that notifier, so onViewChanged looks up every view, attaches the
 * default-cell click handler and calls initViews. The viewDestroyed_ flag links the view lifecycle
 * to the thread wrappers, which drop UI work once the view is gone. FragmentBuilder_ writes
 * arguments under the same keys that injectFragmentArguments_ reads back.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.service.MemberService_;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.DisplayUserRetriever_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.RoundedImageView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNPlayCardNeedRosterFragment_
    extends CCNPlayCardNeedRosterFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle keys used by both FragmentBuilder_ and injectFragmentArguments_, so a value written
     * by the builder is only read back if both sides use the same constant.
     */
    public final static String DID_ARG = "did";
    public final static String TID_ARG = "tid";
    public final static String SELECTED_TID_ARG = "selectedTid";
    public final static String ALREADY_NEED_SIGN_UID_LIST_ARG = "alreadyNeedSignUidList";
    private View contentView_;
    /**
     * Notifier owned by this instance, so the listener registration in init_ cannot reach another
     * component's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true so UI wrappers skip their work before onCreateView has run; volatile so a write
     * made on one thread is visible to reads on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier for the duration of init_ and keeps the previous one,
        // which is restored afterwards. init_ runs before super.onCreate so arguments and
        // dependencies are already set when the superclass's onCreate uses them.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups made outside
        // that window give null rather than a stale view.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout; the root is kept here because internalFindViewById
        // searches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass teardown runs first, while the views are still assigned. Then every bound
        // view is released and the flag is set last, so queued UI tasks that run afterwards see
        // the view as destroyed.
        super.onDestroyView();
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mDefaultCell = null;
        mDefaultIcon = null;
        mDefaultTitle = null;
        mDefaultCheckbox = null;
        mDefaultArrowView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    /**
     * Called only from onCreate, while this fragment's notifier is installed. Singletons are taken
     * from the hosting activity, so this must run after the fragment is attached.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mApp = CoreApplication_.getInstance();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        mDisplayUserRetriever = DisplayUserRetriever_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
        memberService = MemberService_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass's onViewCreated, which triggers onViewChanged below and binds
        // the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an id missing from the layout leaves
        // its field null; casting null does not throw.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mDefaultCell = hasViews.internalFindViewById(R.id.default_cell);
        mDefaultIcon = ((RoundedImageView) hasViews.internalFindViewById(R.id.default_icon));
        mDefaultTitle = ((TextView) hasViews.internalFindViewById(R.id.default_title));
        mDefaultCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.default_check_button));
        mDefaultArrowView = hasViews.internalFindViewById(R.id.default_arrow_view);
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        {
            // The click handler is attached only if the layout contains the default cell;
            // otherwise tapping it has no effect.
            View view = hasViews.internalFindViewById(R.id.default_cell);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CCNPlayCardNeedRosterFragment_.this.defaultCellClicked();
                    }

                }
                );
            }
        }
        // Runs after every field above is assigned, so initViews can use the bound views.
        initViews();
    }

    private void injectFragmentArguments_() {
        // A missing key leaves that field unchanged, and a null bundle leaves all four unchanged.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(SELECTED_TID_ARG)) {
                selectedTid = args_.getString(SELECTED_TID_ARG);
            }
            if (args_.containsKey(ALREADY_NEED_SIGN_UID_LIST_ARG)) {
                alreadyNeedSignUidList = args_.getStringArrayList(ALREADY_NEED_SIGN_UID_LIST_ARG);
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable error) {
        // On the main thread the superclass runs at once. From any other thread the call is posted
        // to the UI thread with no delay and checks viewDestroyed_ again when it runs. For
        // example, if a load finishes after the view is torn down, the flag is true and the result
        // is dropped.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!CCNPlayCardNeedRosterFragment_.this.viewDestroyed_) {
                        CCNPlayCardNeedRosterFragment_.super.onLoadingComplete(list, error);
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Same dispatch as onLoadingComplete: it runs inline on the main thread, is posted
        // otherwise, and is skipped once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!CCNPlayCardNeedRosterFragment_.this.viewDestroyed_) {
                        CCNPlayCardNeedRosterFragment_.super.notifyDataChanged();
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void selectAllMember() {
        // Same main-thread dispatch and destroyed-view guard, so selection changes never touch
        // released views.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!CCNPlayCardNeedRosterFragment_.this.viewDestroyed_) {
                        CCNPlayCardNeedRosterFragment_.super.selectAllMember();
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void deSelectAllMember() {
        // Same dispatch and guard as selectAllMember.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.deSelectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!CCNPlayCardNeedRosterFragment_.this.viewDestroyed_) {
                        CCNPlayCardNeedRosterFragment_.super.deSelectAllMember();
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void updateSelectedCountAndCustomActionbarViews() {
        // Same dispatch and guard, so the count and action-bar views are only updated while the
        // view exists.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateSelectedCountAndCustomActionbarViews();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!CCNPlayCardNeedRosterFragment_.this.viewDestroyed_) {
                        CCNPlayCardNeedRosterFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void clearChoicesAndNotifyDataChanged() {
        // Same dispatch and guard as the other UI wrappers.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.clearChoicesAndNotifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!CCNPlayCardNeedRosterFragment_.this.viewDestroyed_) {
                        CCNPlayCardNeedRosterFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable error) {
        // Always posted, even from the main thread, so the superclass runs on a later pass of the
        // UI loop rather than inside the caller. It is still skipped once the view is destroyed.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!CCNPlayCardNeedRosterFragment_.this.viewDestroyed_) {
                    CCNPlayCardNeedRosterFragment_.super.doSortResult(displayUsers, error);
                }
            }

        }, 0);
    }

    @Override
    protected void loadingAsyncTask() {
        // Posted to the UI thread with no viewDestroyed_ check, so the superclass runs even after
        // the view has been torn down.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNPlayCardNeedRosterFragment_.super.loadingAsyncTask();
            }

        }, 0);
    }

    @Override
    protected void doQueryResult(final List<String> list) {
        // Like loadingAsyncTask, this is posted without a destroyed-view check, so the result is
        // delivered whatever the view state.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNPlayCardNeedRosterFragment_.super.doQueryResult(list);
            }

        }, 0);
    }

    @Override
    protected void bgLoad() {
        // Moves the superclass load off the calling thread; the task is queued with zero delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CCNPlayCardNeedRosterFragment_.super.bgLoad();
                } catch (Throwable e) {
                    // Any Throwable, errors included, is passed to the thread's default
                    // uncaught-exception handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Fluent builder: each setter stores one value in the shared args bundle, and build attaches
     * that bundle to a new fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNPlayCardNeedRosterFragment>
    {


        @Override
        public CCNPlayCardNeedRosterFragment build() {
            // Creates this subclass and returns it as the base type. Its arguments are then read
            // in onCreate, so values set after build is called do not reach this instance.
            CCNPlayCardNeedRosterFragment_ fragment_ = new CCNPlayCardNeedRosterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder for chaining; calling a setter twice overwrites the earlier value
         * under the same key.
         */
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

        /**
         * Stored with putStringArrayList, so it is read back with getStringArrayList in
         * injectFragmentArguments_.
         */
        public FragmentBuilder_ alreadyNeedSignUidList(ArrayList<String> alreadyNeedSignUidList) {
            args.putStringArrayList(ALREADY_NEED_SIGN_UID_LIST_ARG, alreadyNeedSignUidList);
            return this;
        }

    }

}
