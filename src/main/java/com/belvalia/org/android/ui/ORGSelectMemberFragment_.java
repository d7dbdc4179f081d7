/*
 * Extends ORGSelectMemberFragment by injecting fragment arguments, two singletons and four views
 * into its fields, and by moving some of its methods onto other threads. onCreate runs init_ while
 * this fragment's notifier is installed, so the view-changed listener lands there; onCreateView
 * stores the root; onViewCreated fires the notifier, which binds the views and calls initViews.
 * Calls that touch the UI run on the main thread and are dropped once the view is destroyed.
 * bgLoad runs on a background executor. FragmentBuilder_ packs arguments under the same keys that
 * injectFragmentArguments_ reads back.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.bdd.android.data.cache.GroupDao_;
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

public final class ORGSelectMemberFragment_
    extends ORGSelectMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These argument keys are shared by FragmentBuilder_ and injectFragmentArguments_, so renaming
     * one side silently leaves the matching field unset.
     */
    public final static String DID_ARG = "did";
    public final static String TID_ARG = "tid";
    public final static String SELECTED_TID_ARG = "selectedTid";
    public final static String TEAM_OID_ARG = "teamOid";
    public final static String SELECTED_UID_LIST_ARG = "selectedUidList";
    /**
     * Root view from super.onCreateView; it is null before onCreateView and after onDestroyView,
     * so internalFindViewById returns null outside that span.
     */
    private View contentView_;
    /**
     * Collects the listeners registered in init_ and fires them from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();
    /**
     * Starts true, so UI tasks are skipped until onCreateView runs; volatile because it is written
     * on the main thread and read inside posted runnables.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped so registerOnViewChangedListener in init_ targets
        // this fragment's notifier, then restored after super.onCreate; init_ runs first so the
        // injected fields are set before the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller, not here.
     */
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared only after the view exists, so posted UI tasks may run from here on.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first while the view fields are still set; the flag is raised
        // last, so any UI runnable that runs later skips its call.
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
        // Both singletons are obtained from the hosting activity, so getActivity must be non-null
        // when onCreate runs.
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the parent's onViewCreated; this reaches onViewChanged through the listener
        // registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Binds all four views before initViews runs, so initViews can use them; an id missing from
     * the layout leaves that field null.
     */
    public void onViewChanged(HasViews hasViews) {
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.member_list));
        initViews();
    }

    private void injectFragmentArguments_() {
        // With no arguments bundle every field keeps its default; with a bundle, only keys that
        // are present overwrite their field.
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
            if (args_.containsKey(TEAM_OID_ARG)) {
                // Read back as Serializable because the builder stores teamOid with
                // putSerializable; a null stored there yields a null Integer.
                teamOid = ((Integer) args_.getSerializable(TEAM_OID_ARG));
            }
            if (args_.containsKey(SELECTED_UID_LIST_ARG)) {
                selectedUidList = args_.getStringArrayList(SELECTED_UID_LIST_ARG);
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable error) {
        // Direct call when already on the main thread, else posted to it with zero delay; both
        // paths skip the call when the view is gone. Example: a load that finishes on a worker
        // after the user leaves posts a runnable, sees viewDestroyed_ true, and does nothing.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, error);
            }
        }
        else {
            // Empty task id and zero delay; the runnable checks viewDestroyed_ again because the
            // view may be destroyed between posting and running.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ORGSelectMemberFragment_.super.onLoadingComplete(list, error);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Same main-thread routing and destroyed-view guard as onLoadingComplete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.notifyDataChanged();
            }
        }
        else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ORGSelectMemberFragment_.super.notifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void selectAllMember() {
        // Same routing as onLoadingComplete, so selecting all members from a worker thread is
        // applied on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        }
        else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ORGSelectMemberFragment_.super.selectAllMember();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void deSelectAllMember() {
        // Same routing and guard as selectAllMember.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.deSelectAllMember();
            }
        }
        else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ORGSelectMemberFragment_.super.deSelectAllMember();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void updateSelectedCountAndCustomActionbarViews() {
        // Same routing, so the count and action bar are only touched on the main thread while the
        // view exists.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateSelectedCountAndCustomActionbarViews();
            }
        }
        else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ORGSelectMemberFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void clearChoicesAndNotifyDataChanged() {
        // Same routing and guard as notifyDataChanged.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.clearChoicesAndNotifyDataChanged();
            }
        }
        else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ORGSelectMemberFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable error) {
        // Unlike the wrappers above, this always posts, even from the main thread, so the parent's
        // doSortResult runs on a later pass of the main looper.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    ORGSelectMemberFragment_.super.doSortResult(displayUsers, error);
                }
            }

        }
        , 0L);
    }

    @Override
    protected void bgLoad() {
        // The parent's bgLoad runs on the background executor with empty id and serial and zero
        // delay; any Throwable it throws is handed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ORGSelectMemberFragment_.super.bgLoad();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Chain the setters, then call build, which returns a new ORGSelectMemberFragment_ typed as
     * the base class with the collected bundle as its arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ORGSelectMemberFragment>
    {


        @Override
        public ORGSelectMemberFragment build() {
            ORGSelectMemberFragment_ fragment_ = new ORGSelectMemberFragment_();
            // Arguments are set before the fragment is returned, so onCreate can read them through
            // injectFragmentArguments_.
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

        /**
         * Stored as Serializable so a null Integer can be passed and read back by the matching
         * getSerializable.
         */
        public FragmentBuilder_ teamOid(Integer teamOid) {
            args.putSerializable(TEAM_OID_ARG, teamOid);
            return this;
        }
        
        public FragmentBuilder_ selectedUidList(ArrayList<String> selectedUidList) {
            args.putStringArrayList(SELECTED_UID_LIST_ARG, selectedUidList);
            return this;
        }
    }

}
