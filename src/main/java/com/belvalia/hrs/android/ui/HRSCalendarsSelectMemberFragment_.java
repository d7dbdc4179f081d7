/*
 * Generated AndroidAnnotations subclass of the member-selection fragment. onCreate injects the
 * arguments and singleton beans before the base class runs, and onViewCreated fires onViewChanged,
 * which binds four views and calls initViews. The overrides send base-class work either to the
 * background executor (bgLoad) or to the main thread. The viewDestroyed_ flag is cleared in
 * onCreateView and set in onDestroyView, and every main-thread wrapper reads it so that late
 * results are dropped instead of touching nulled view fields. FragmentBuilder_ writes the argument
 * keys that injectFragmentArguments_ reads back.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayUser;
import com.ralvovo.ama.CoreApplication_;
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

public final class HRSCalendarsSelectMemberFragment_ extends HRSCalendarsSelectMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * These Bundle keys are shared by the FragmentBuilder_ setters and injectFragmentArguments_;
     * renaming one side alone would leave the field unset.
     */
    public final static java.lang.String DID_ARG = "did";

    public final static java.lang.String CAL_LIST_OID_ARG = "calListOid";

    public final static java.lang.String SELECTED_EMP_OID_LIST_ARG = "selectedEmpOidList";

    public final static java.lang.String SELECTED_TID_ARG = "selectedTid";

    public final static java.lang.String SELECTED_UID_LIST_ARG = "selectedUidList";

    public final static java.lang.String TID_ARG = "tid";

    /**
     * Holds the listener that init_ registers, so onViewCreated can trigger onViewChanged on this
     * fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Backing store for getBean/putBean; it is keyed by class, so a second putBean with the same
     * class replaces the first bean.
     */
    private final Map<java.lang.Class<?> , java.lang.Object > beans_ = new HashMap<java.lang.Class<?>, java.lang.Object >();
    private View contentView_;

    /**
     * Starts true, so a wrapper called before onCreateView skips the base-class UI work; it is
     * volatile so a write on one thread is seen by a read on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public final void onCreate(Bundle bundle) {
        // Makes this fragment's notifier current while init_ registers its listener; the previous
        // notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the arguments and beans are in place when the base
        // class's onCreate runs.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is null
        // then.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the fragment keeps no views after destruction; the flag is
        // set last, so tasks that are already posted skip their work.
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // Arguments are copied first, then the application singleton and the two beans are looked
        // up against the host activity.
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged (registered in init_), which binds the view fields and then calls
        // initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSCalendarsSelectMemberFragment_.FragmentBuilder_ builder() {
        return new HRSCalendarsSelectMemberFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends java.lang.Object> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends java.lang.Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.empty_page) );
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.extra_bar) );
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_view) );
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.member_list) );
        // initViews runs only after all four fields are assigned; an id that is missing from the
        // layout leaves its field null.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Copies only the keys that are present, so a field keeps its prior value when its
        // argument was not given; with no arguments at all, nothing changes.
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
            if (args_.containsKey(SELECTED_UID_LIST_ARG)) {
                selectedUidList = args_.getStringArrayList(SELECTED_UID_LIST_ARG);
            }
            if (args_.containsKey(SELECTED_EMP_OID_LIST_ARG)) {
                selectedEmpOidList = args_.getIntegerArrayList(SELECTED_EMP_OID_LIST_ARG);
            }
            if (args_.containsKey(CAL_LIST_OID_ARG)) {
                // calListOid is passed with putSerializable so that a null Integer can travel; the
                // cast then yields null.
                calListOid = ((Integer) args_.getSerializable(CAL_LIST_OID_ARG));
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> selectOptionItems,final Throwable error) {
        // On the main thread the base method runs at once; from any other thread it is posted with
        // zero delay. In both cases it is skipped once the view is destroyed, and inside run() the
        // flag is checked when the task executes, not when it was posted.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                HRSCalendarsSelectMemberFragment_.super.onLoadingComplete(selectOptionItems, error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSCalendarsSelectMemberFragment_.super.onLoadingComplete(selectOptionItems, error);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Uses the same main-thread dispatch and destroyed-view guard as onLoadingComplete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                HRSCalendarsSelectMemberFragment_.super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSCalendarsSelectMemberFragment_.super.notifyDataChanged();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void selectAllMember() {
        // Same dispatch as above: run directly on the main thread, posted otherwise, skipped after
        // the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                HRSCalendarsSelectMemberFragment_.super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSCalendarsSelectMemberFragment_.super.selectAllMember();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void deSelectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                HRSCalendarsSelectMemberFragment_.super.deSelectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSCalendarsSelectMemberFragment_.super.deSelectAllMember();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void updateSelectedCountAndCustomActionbarViews() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                HRSCalendarsSelectMemberFragment_.super.updateSelectedCountAndCustomActionbarViews();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSCalendarsSelectMemberFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void clearChoicesAndNotifyDataChanged() {
        // Uses the same dispatch and guard as the other main-thread wrappers.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                HRSCalendarsSelectMemberFragment_.super.clearChoicesAndNotifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSCalendarsSelectMemberFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> sortGroupMembers,final Throwable error) {
        // Unlike the other wrappers, this one always posts, even when it is already on the main
        // thread, so the base method runs on a later turn of the main loop.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    HRSCalendarsSelectMemberFragment_.super.doSortResult(sortGroupMembers, error);
                }
            }

        }
        , 0);
    }

    @Override
    protected void bgLoad() {
        // The base loading runs on the background executor; any Throwable goes to the default
        // uncaught-exception handler instead of being swallowed by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSCalendarsSelectMemberFragment_.super.bgLoad();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSCalendarsSelectMemberFragment_.FragmentBuilder_, HRSCalendarsSelectMemberFragment>
    {


        @Override
        public HRSCalendarsSelectMemberFragment build() {
            // Builds the generated subclass, so the injection and thread routing above apply; the
            // args bundle filled by the setters becomes its arguments.
            HRSCalendarsSelectMemberFragment_ fragment_ = new HRSCalendarsSelectMemberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public HRSCalendarsSelectMemberFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public HRSCalendarsSelectMemberFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public HRSCalendarsSelectMemberFragment_.FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }

        public HRSCalendarsSelectMemberFragment_.FragmentBuilder_ selectedUidList(ArrayList<String> selectedUidList) {
            args.putStringArrayList(SELECTED_UID_LIST_ARG, selectedUidList);
            return this;
        }

        public HRSCalendarsSelectMemberFragment_.FragmentBuilder_ selectedEmpOidList(ArrayList<Integer> selectedEmpOidList) {
            args.putIntegerArrayList(SELECTED_EMP_OID_LIST_ARG, selectedEmpOidList);
            return this;
        }

        public HRSCalendarsSelectMemberFragment_.FragmentBuilder_ calListOid(Integer calListOid) {
            // Stored with putSerializable, which matches the getSerializable cast in
            // injectFragmentArguments_.
            args.putSerializable(CAL_LIST_OID_ARG, calListOid);
            return this;
        }

    }

}
