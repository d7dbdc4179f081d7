/*
 * Extends HRSWorkHoursSelectDepartmentFragment with AndroidAnnotations wiring: fragment arguments
 * are copied into inherited fields, view fields are bound once the layout exists, and list and
 * selection callbacks are moved onto the main thread. onCreate makes this fragment's
 * OnViewChangedNotifier the current one while init_ registers the listener, injects arguments and
 * obtains the DisplayUtil_ and GroupDao_ instances. onViewCreated then fires onViewChanged, which
 * binds four views and calls initViews. viewDestroyed_, cleared in onCreateView and set in
 * onDestroyView, gates each main-thread callback, and bgLoad runs the inherited load on a
 * background executor.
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

/**
 * BeanHolder lets the library keep per-class objects in beans_, HasViews supplies
 * internalFindViewById to onViewChanged, and OnViewChangedListener receives the notification fired
 * from onViewCreated.
 */
public final class HRSWorkHoursSelectDepartmentFragment_ extends HRSWorkHoursSelectDepartmentFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by the FragmentBuilder_ setters and injectFragmentArguments_; a value
     * written under one key and read under another would leave its field untouched.
     */
    public final static java.lang.String DID_ARG = "did";

    public final static java.lang.String NEW_CUST_WORK_TIME_SLOT_OID_ARG = "newCustWorkTimeSlotOid";

    public final static java.lang.String SELECTED_DEP_OID_LIST_ARG = "selectedDepOidList";

    public final static java.lang.String SELECTED_TID_ARG = "selectedTid";

    public final static java.lang.String TID_ARG = "tid";

    /**
     * Owned by this instance; onCreate makes it current so init_ registers this fragment on it,
     * and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Nothing in this class puts entries, so getBean returns null for any class until putBean has
     * stored one.
     */
    private final Map<java.lang.Class<?> , java.lang.Object > beans_ = new HashMap<java.lang.Class<?>, java.lang.Object >();
    /**
     * Root view returned by the parent's onCreateView; null before that and after onDestroyView,
     * which makes internalFindViewById return null in both cases.
     */
    private View contentView_;

    /**
     * Starts true so a gated callback arriving before onCreateView, or after onDestroyView, is
     * skipped instead of touching null view fields.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public final void onCreate(Bundle bundle) {
        // replaceNotifier returns the notifier that was current so it can be restored after
        // super.onCreate; init_ must run while this one is current, or the listener would be
        // attached to another notifier and onViewChanged would never be called.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the inherited onCreate already sees the injected
        // arguments, displayUtil and groupDao.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller's target type decides; a view of another type fails
        // with ClassCastException where the result is assigned.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeping the inflated root here is what lets onViewChanged find child views; the flag is
        // cleared only after it is set, so gated callbacks run from this point on.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first while the view fields are still set; afterwards this
        // fragment drops its references to the detached views and marks the view as gone.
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

        // Arguments are read on every onCreate, so a fragment recreated by the framework gets the
        // same values back from its saved argument Bundle.
        injectFragmentArguments_();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated, so onViewChanged and initViews run with
        // contentView_ already set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSWorkHoursSelectDepartmentFragment_.FragmentBuilder_ builder() {
        return new HRSWorkHoursSelectDepartmentFragment_.FragmentBuilder_();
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
        // Each lookup searches contentView_; an id missing from the inflated layout leaves its
        // field null. initViews runs last, after all four fields are bound.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.empty_page) );
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.extra_bar) );
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_view) );
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.member_list) );
        initViews();
    }

    private void injectFragmentArguments_() {
        // Only keys that are present overwrite a field. Example:
        // builder().tid("t1").newCustWorkTimeSlotOid(5).build() yields two keys, so onCreate sets
        // tid to "t1" and newCustWorkTimeSlotOid to 5 while did, selectedTid and
        // selectedDepOidList keep their current values; with no arguments at all nothing is set.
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
            if (args_.containsKey(NEW_CUST_WORK_TIME_SLOT_OID_ARG)) {
                // The builder stores this with putSerializable, so it comes back as a boxed
                // Integer and is null if null was passed.
                newCustWorkTimeSlotOid = ((Integer) args_.getSerializable(NEW_CUST_WORK_TIME_SLOT_OID_ARG));
            }
            if (args_.containsKey(SELECTED_DEP_OID_LIST_ARG)) {
                selectedDepOidList = args_.getIntegerArrayList(SELECTED_DEP_OID_LIST_ARG);
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> selectOptionItems,final Throwable error) {
        // On the main thread the parent runs at once; from any other thread it is posted with zero
        // delay, and the flag is checked only when the task runs, so a view destroyed in between
        // drops the result.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                HRSWorkHoursSelectDepartmentFragment_.super.onLoadingComplete(selectOptionItems, error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSWorkHoursSelectDepartmentFragment_.super.onLoadingComplete(selectOptionItems, error);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Same routing as onLoadingComplete: called from the main thread it runs inline, otherwise
        // it is posted and skipped if the view is gone by then.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                HRSWorkHoursSelectDepartmentFragment_.super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSWorkHoursSelectDepartmentFragment_.super.notifyDataChanged();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void selectAllMember() {
        // Selection changes follow the same routing, so a worker thread may call these and the
        // list is still updated only on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                HRSWorkHoursSelectDepartmentFragment_.super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSWorkHoursSelectDepartmentFragment_.super.selectAllMember();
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
                HRSWorkHoursSelectDepartmentFragment_.super.deSelectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSWorkHoursSelectDepartmentFragment_.super.deSelectAllMember();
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
                HRSWorkHoursSelectDepartmentFragment_.super.updateSelectedCountAndCustomActionbarViews();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSWorkHoursSelectDepartmentFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void clearChoicesAndNotifyDataChanged() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                HRSWorkHoursSelectDepartmentFragment_.super.clearChoicesAndNotifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSWorkHoursSelectDepartmentFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> sortGroupMembers,final Throwable error) {
        // Unlike the methods above this always posts, even from the main thread, so the sorted
        // members are applied on a later pass of the main loop rather than inside the caller.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    HRSWorkHoursSelectDepartmentFragment_.super.doSortResult(sortGroupMembers, error);
                }
            }

        }
        , 0);
    }

    @Override
    protected void bgLoad() {
        // The parent's load runs on a BackgroundExecutor thread, so a caller on the main thread
        // returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSWorkHoursSelectDepartmentFragment_.super.bgLoad();
                } catch (Throwable e) {
                    // Any Throwable goes to the default uncaught-exception handler, so a failed
                    // load is reported like a crash on an ordinary thread instead of ending inside
                    // the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Setters write into the inherited args Bundle and return the builder for chaining; build()
     * hands that Bundle to a new fragment, where injectFragmentArguments_ reads it in onCreate.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<HRSWorkHoursSelectDepartmentFragment_.FragmentBuilder_, HRSWorkHoursSelectDepartmentFragment>
    {


        @Override
        public HRSWorkHoursSelectDepartmentFragment build() {
            // Creates this subclass rather than the parent, so the wiring above is in place,
            // though the declared return type is the parent.
            HRSWorkHoursSelectDepartmentFragment_ fragment_ = new HRSWorkHoursSelectDepartmentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public HRSWorkHoursSelectDepartmentFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public HRSWorkHoursSelectDepartmentFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public HRSWorkHoursSelectDepartmentFragment_.FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }

        public HRSWorkHoursSelectDepartmentFragment_.FragmentBuilder_ newCustWorkTimeSlotOid(Integer newCustWorkTimeSlotOid) {
            args.putSerializable(NEW_CUST_WORK_TIME_SLOT_OID_ARG, newCustWorkTimeSlotOid);
            return this;
        }

        public HRSWorkHoursSelectDepartmentFragment_.FragmentBuilder_ selectedDepOidList(ArrayList<Integer> selectedDepOidList) {
            args.putIntegerArrayList(SELECTED_DEP_OID_LIST_ARG, selectedDepOidList);
            return this;
        }

    }

}
