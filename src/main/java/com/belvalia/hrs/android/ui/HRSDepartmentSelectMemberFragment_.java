/*
 * Subclass of the member picker that adds argument injection, view binding, a bean map and thread
 * routing. The builder stores arguments in a Bundle, and onCreate copies the keys that are present
 * back into the fields. After the view is created, notifyViewChanged binds the four views and
 * calls initViews. Methods that touch the UI run on the main thread and are skipped once the view
 * is destroyed, while bgLoad runs on a background executor. The viewDestroyed_ flag, set in
 * onCreateView and onDestroyView, is the state that links these paths.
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

public final class HRSDepartmentSelectMemberFragment_
    extends HRSDepartmentSelectMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by FragmentBuilder_ and injectFragmentArguments_; changing one without
     * the other would silently drop that argument.
     */
    public final static String DEP_OID_ARG = "depOid";
    public final static String DID_ARG = "did";
    public final static String SELECTED_EMP_OID_LIST_ARG = "selectedEmpOidList";
    public final static String TID_ARG = "tid";
    public final static String SELECTED_TID_ARG = "selectedTid";
    public final static String SELECTED_UID_LIST_ARG = "selectedUidList";
    /**
     * Set only between onCreateView and onDestroyView; outside that window internalFindViewById
     * returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so putBean replaces any earlier bean of the same class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so UI calls made before onCreateView are dropped. It is volatile so that a
     * value written on one thread is visible on others.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ must go to this fragment's own notifier, so it is swapped in for
        // the duration and the previous one is restored afterwards. init_ runs before
        // super.onCreate, so the arguments and singletons are already set when the base onCreate
        // runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?(null):((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view; keeping it lets internalFindViewById search it. Clearing
        // the flag allows the routed UI methods to run.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The views are released only after the base class has finished its teardown. Setting the
        // flag makes any UI task already posted skip its work.
        super.onDestroyView();
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    /**
     * Copies the arguments and fetches the app, DisplayUtil and GroupDao singletons, the last two
     * tied to the current activity.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View aContentView, Bundle savedInstanceState) {
        super.onViewCreated(aContentView, savedInstanceState);
        // Notifying after the base onViewCreated means the views are bound and initViews runs only
        // once the base class has set up the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSDepartmentSelectMemberFragment_.FragmentBuilder_ builder() {
        return new HRSDepartmentSelectMemberFragment_.FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never put.
     */
    public <T extends Object> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * initViews runs only after all four fields are assigned, and any of them can be null if its
     * id is absent from the layout.
     */
    public void onViewChanged(HasViews hasViews) {
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.member_list));
        initViews();
    }

    private void injectFragmentArguments_() {
        // Only keys present in the Bundle overwrite fields, so a missing key leaves the inherited
        // value unchanged. depOid is read with getSerializable because the builder stores it with
        // putSerializable, so it can be null.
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
            if (args_.containsKey(SELECTED_UID_LIST_ARG)) {
                selectedUidList = args_.getStringArrayList(SELECTED_UID_LIST_ARG);
            }
            if (args_.containsKey(SELECTED_EMP_OID_LIST_ARG)) {
                selectedEmpOidList = args_.getIntegerArrayList(SELECTED_EMP_OID_LIST_ARG);
            }
            if (args_.containsKey(DEP_OID_ARG)) {
                depOid = ((Integer) args_.getSerializable(DEP_OID_ARG));
            }
        }
    }

    /**
     * On the main thread the call runs at once; from any other thread it is posted with no delay.
     * The destroyed check is repeated inside the runnable because the view can be torn down
     * between posting and running.
     */
    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable error) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSDepartmentSelectMemberFragment_.super.onLoadingComplete(list, error);
                    }
                }
            }
            , 0L);
        }
    }

    /**
     * Same routing as onLoadingComplete: run at once on the main thread, post from elsewhere, skip
     * once the view is gone.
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
                        HRSDepartmentSelectMemberFragment_.super.notifyDataChanged();
                    }
                }
            }
            , 0L);
        }
    }

    /**
     * Same main-thread routing and destroyed-view check.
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
                        HRSDepartmentSelectMemberFragment_.super.selectAllMember();
                    }
                }
            }
            , 0L);
        }
    }

    /**
     * Same main-thread routing and destroyed-view check.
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
                        HRSDepartmentSelectMemberFragment_.super.deSelectAllMember();
                    }
                }
            }
            , 0L);
        }
    }

    /**
     * Same main-thread routing and destroyed-view check.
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
                        HRSDepartmentSelectMemberFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }
            }
            , 0L);
        }
    }

    /**
     * Same main-thread routing and destroyed-view check.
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
                        HRSDepartmentSelectMemberFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }
            }
            , 0L);
        }
    }

    /**
     * Unlike the methods above, this one always posts, even from the main thread, so the sort
     * result is applied after the current main-thread work finishes.
     */
    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable error) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    HRSDepartmentSelectMemberFragment_.super.doSortResult(displayUsers, error);
                }
            }
        }
        , 0L);
    }

    /**
     * Runs the base load on a background thread with no delay. Any Throwable is passed to the
     * default uncaught exception handler instead of being lost inside the executor.
     */
    protected void bgLoad() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSDepartmentSelectMemberFragment_.super.bgLoad();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Each setter writes one Bundle key, and build attaches the Bundle to a new instance. Keys
     * that were never set are absent, so injection leaves those fields unchanged.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<HRSDepartmentSelectMemberFragment_.FragmentBuilder_, HRSDepartmentSelectMemberFragment>
    {


        @Override
        public HRSDepartmentSelectMemberFragment build() {
            HRSDepartmentSelectMemberFragment_ fragment_ = new HRSDepartmentSelectMemberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public HRSDepartmentSelectMemberFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public HRSDepartmentSelectMemberFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public HRSDepartmentSelectMemberFragment_.FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }

        public HRSDepartmentSelectMemberFragment_.FragmentBuilder_ selectedUidList(ArrayList<String> selectedUidList) {
            args.putStringArrayList(SELECTED_UID_LIST_ARG, selectedUidList);
            return this;
        }

        public HRSDepartmentSelectMemberFragment_.FragmentBuilder_ selectedEmpOidList(ArrayList<Integer> selectedEmpOidList) {
            args.putIntegerArrayList(SELECTED_EMP_OID_LIST_ARG, selectedEmpOidList);
            return this;
        }

        /**
         * Stored as a Serializable to match the getSerializable read in injectFragmentArguments_.
         */
        public HRSDepartmentSelectMemberFragment_.FragmentBuilder_ depOid(Integer depOid) {
            args.putSerializable(DEP_OID_ARG, depOid);
            return this;
        }

    }

}
