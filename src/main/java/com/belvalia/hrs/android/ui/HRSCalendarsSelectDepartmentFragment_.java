/*
 * Wraps HRSCalendarsSelectDepartmentFragment with lifecycle wiring, argument injection and thread
 * hops. onCreate runs init_ under this fragment's own OnViewChangedNotifier, so the arguments and
 * the DisplayUtil_ and GroupDao_ instances are set before the parent's onCreate runs.
 * onViewCreated then fires onViewChanged, which binds the four views and calls initViews. The
 * overrides that touch the UI run on the main thread, either directly or through UiThreadExecutor,
 * and are dropped once viewDestroyed_ is set. bgLoad moves the parent's loading onto
 * BackgroundExecutor, and FragmentBuilder_ packs the five arguments into the Bundle that
 * injectFragmentArguments_ later reads.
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

public final class HRSCalendarsSelectDepartmentFragment_ extends HRSCalendarsSelectDepartmentFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys used both when FragmentBuilder_ writes the arguments and when
     * injectFragmentArguments_ reads them back.
     */
    public static final String CAL_LIST_OID_ARG = "calListOid";
    public static final String DID_ARG = "did";
    public static final String SELECTED_DEP_OID_LIST_ARG = "selectedDepOidList";
    public static final String SELECTED_TID_ARG = "selectedTid";
    public static final String TID_ARG = "tid";
    /**
     * Root view returned by onCreateView; it is null before that call and after onDestroyView,
     * which makes internalFindViewById return null.
     */
    private View contentView_;
    /**
     * Notifier belonging to this fragment; init_ registers the fragment on it, and onViewCreated
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class for getBean and putBean; a class that was never put yields null.
     */
    private final Map<Class<? extends Object> , Object> beans_ = new HashMap<Class<? extends Object> , Object>();
    /**
     * Starts true so that deferred UI work is skipped until onCreateView has run, and is set to
     * true again in onDestroyView; being volatile, every thread sees its latest value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current one, so the
        // registerOnViewChangedListener call in init_ attaches to it; the previous notifier it
        // returns is made current again after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the arguments and the injected instances are
        // already set when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked, so the caller's type parameter must match the view found under that
     * id, or a ClassCastException occurs at the call site.
     */
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // From here on, deferred UI calls are allowed to run.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view hierarchy. The view fields stay null until
        // the next onViewChanged, and viewDestroyed_ makes queued UI tasks skip their work.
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
        // Both instances are obtained from getInstance_, with the host activity as the context.
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener registered in init_, which here is this fragment
        // itself.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T extends Object >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T extends Object >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // The ids come from the com.belvalia.bdd resources; if the inflated layout lacks an id,
        // the matching field is left null.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.member_list));
        // initViews runs last, after all four view fields are bound.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Each key is read only when present, so an absent key leaves the field unchanged. For a
        // new fragment with no selectedDepOidList key, that field stays null, which refreshData
        // tolerates.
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
            if (args_.containsKey(CAL_LIST_OID_ARG)) {
                // Read with getSerializable and cast to Integer, matching putSerializable in the
                // builder.
                calListOid = ((Integer) args_.getSerializable(CAL_LIST_OID_ARG));
            }
            if (args_.containsKey(SELECTED_DEP_OID_LIST_ARG)) {
                selectedDepOidList = args_.getIntegerArrayList(SELECTED_DEP_OID_LIST_ARG);
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable error) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        HRSCalendarsSelectDepartmentFragment_.super.onLoadingComplete(list, error);
                    }
                }

            }
            , 0L);
        }
    }

    /**
     * Same main-thread hop and destroyed-view guard as onLoadingComplete.
     */
    @Override
    protected void notifyDataChanged() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        HRSCalendarsSelectDepartmentFragment_.super.notifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    /**
     * Same main-thread hop and destroyed-view guard as onLoadingComplete.
     */
    @Override
    protected void selectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        HRSCalendarsSelectDepartmentFragment_.super.selectAllMember();
                    }
                }

            }
            , 0L);
        }
    }

    /**
     * Same main-thread hop and destroyed-view guard as onLoadingComplete.
     */
    @Override
    protected void deSelectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.deSelectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        HRSCalendarsSelectDepartmentFragment_.super.deSelectAllMember();
                    }
                }

            }
            , 0L);
        }
    }

    /**
     * Same main-thread hop and destroyed-view guard as onLoadingComplete.
     */
    @Override
    protected void updateSelectedCountAndCustomActionbarViews() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateSelectedCountAndCustomActionbarViews();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        HRSCalendarsSelectDepartmentFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }

            }
            , 0L);
        }
    }

    /**
     * Same main-thread hop and destroyed-view guard as onLoadingComplete.
     */
    @Override
    protected void clearChoicesAndNotifyDataChanged() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.clearChoicesAndNotifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        HRSCalendarsSelectDepartmentFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    /**
     * Unlike the overrides above, this one always posts, even when called from the main thread, so
     * the parent's doSortResult runs on a later pass of the main loop.
     */
    @Override
    protected void doSortResult(final ArrayList<DisplayUser> userList, final Throwable e) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!viewDestroyed_) {
                    HRSCalendarsSelectDepartmentFragment_.super.doSortResult(userList, e);
                }
            }

        }
        , 0L);
    }

    @Override
    protected void bgLoad() {
        // The parent's bgLoad, which starts the department request, runs on BackgroundExecutor
        // instead of the caller's thread. Any Throwable is passed to the default
        // uncaught-exception handler rather than being lost inside the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    HRSCalendarsSelectDepartmentFragment_.super.bgLoad();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Collects arguments in the inherited args Bundle, and each setter returns the builder for
     * chaining. build creates the subclass with that Bundle attached, so injectFragmentArguments_
     * can read it in onCreate.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSCalendarsSelectDepartmentFragment>
    {


        @Override
        public HRSCalendarsSelectDepartmentFragment build() {
            HRSCalendarsSelectDepartmentFragment_ fragment_ = new HRSCalendarsSelectDepartmentFragment_();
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

        public FragmentBuilder_ calListOid(Integer calListOid) {
            // Stored as Serializable, so a null Integer can also be passed;
            // injectFragmentArguments_ reads it back with getSerializable.
            args.putSerializable(CAL_LIST_OID_ARG, calListOid);
            return this;
        }

        /**
         * Paired with getIntegerArrayList in injectFragmentArguments_.
         */
        public FragmentBuilder_ selectedDepOidList(ArrayList<Integer> selectedDepOidList) {
            args.putIntegerArrayList(SELECTED_DEP_OID_LIST_ARG, selectedDepOidList);
            return this;
        }

    }

}
