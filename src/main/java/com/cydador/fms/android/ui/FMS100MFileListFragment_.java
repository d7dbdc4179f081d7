/*
 * Subclass, built on the AndroidAnnotations API, that sets up the file-list fragment before its
 * lifecycle runs. In onCreate it copies the arguments into fields and fetches the shared helper
 * instances. Once the view exists, it looks up the view fields by id and calls afterViews.
 * notifyDataChanged and updateActionButton are posted to the UI thread, and queryGroupType runs on
 * a background executor. FragmentBuilder_ stores arguments under the same keys that
 * injectFragmentArguments_ reads back.
 */
package com.cydador.fms.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.cydador.bdd.android.app.AppWrapper_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.ui.WallSortTypeUtils_;
import com.cydador.bdd.android.ui.WallUtils_;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.cydador.evt.android.ui.SvcCalenderUtils_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FMS100MFileListFragment_
    extends FMS100MFileListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view kept from onCreateView and cleared in onDestroyView; view lookups return null
     * while it is null.
     */
    private View contentView_;
    /**
     * Swapped in around init_ so that listener registration during init_ goes to this fragment's
     * own notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class; putBean replaces any earlier entry for that class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * These keys are shared by the builder setters and injectFragmentArguments_, so both sides
     * must change together.
     */
    public final static String IS_FROM_DASHBOARD_ARG = "isFromDashboard";
    public final static String TID_ARG = "tid";
    public final static String DID_ARG = "did";
    public final static String IS_MY_WALL_ARG = "isMyWall";
    public final static String IS_MY_SHELF_ARG = "isMyShelf";
    public final static String ERR_EBO_ARG = "errEbo";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the notifier is swapped, init_ injects arguments and helpers, then the
        // base onCreate runs with those fields set, and the previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast: asking for the wrong view type surfaces as ClassCastException at the
        // caller's assignment.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // View fields are nulled after base teardown so they do not point at destroyed views until
        // the next onViewChanged.
        super.onDestroyView();
        contentView_ = null;
        this.promoteButton = null;
        this.llTopView = null;
        this.llTabView = null;
        this.noContentImage = null;
        this.noContentDesc = null;
        this.progress_bar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected first; the helpers below each come from their getInstance_ call,
        // and settings and mSettings receive the same accessor's result.
        injectFragmentArguments_();
        mApp = CoreApplication_.getInstance();
        wallSortUtils = WallSortTypeUtils_.getInstance_(getActivity());
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        userExtDao = UserExtDao_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        svcCalenderUtils = SvcCalenderUtils_.getInstance_(getActivity());
        paidLockUtil = PaidLockUtil_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        appWrapper = AppWrapper_.getInstance_(getActivity());
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the registered listener, so views are bound and afterViews runs
        // after every view creation, not once per fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null.
        this.promoteButton = hasViews.internalFindViewById(R.id.btn_promote);
        this.llTopView = hasViews.internalFindViewById(R.id.service_top_view);
        this.llTabView = hasViews.internalFindViewById(R.id.ll_tab_view);
        this.noContentImage = hasViews.internalFindViewById(R.id.no_image_sevices_list);
        this.noContentDesc = hasViews.internalFindViewById(R.id.no_text_desc_sevices_list);
        this.progress_bar = hasViews.internalFindViewById(R.id.progress_bar);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Only keys present overwrite fields, so absent arguments keep the field defaults; for
        // example, without "did", afterViews falls back to the current domain.
        if (args!= null) {
            if (args.containsKey(IS_FROM_DASHBOARD_ARG)) {
                isFromDashboard = args.getBoolean(IS_FROM_DASHBOARD_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
            if (args.containsKey(IS_MY_WALL_ARG)) {
                isMyWall = args.getBoolean(IS_MY_WALL_ARG);
            }
            if (args.containsKey(IS_MY_SHELF_ARG)) {
                isMyShelf = args.getBoolean(IS_MY_SHELF_ARG);
            }
            if (args.containsKey(ERR_EBO_ARG)) {
                errEbo = ((FileStorageEbo) args.getSerializable(ERR_EBO_ARG));
            }
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Posted to the UI thread, so the receiver, the delayed check and the load path can all
        // call it from wherever they run.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FMS100MFileListFragment_.super.notifyDataChanged();
            }
        }
        , 0L);
    }

    @Override
    protected void updateActionButton(final boolean show) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FMS100MFileListFragment_.super.updateActionButton(show);
            }
        }
        , 0L);
    }

    @Override
    protected void queryGroupType() {
        // Runs the base query on a background executor; any Throwable is handed to the default
        // uncaught exception handler instead of being dropped inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, ""){


            @Override
            public void execute() {
                try {
                    FMS100MFileListFragment_.super.queryGroupType();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Chain setters such as builder().tid(t).did(d).build(); build returns this subclass with the
     * collected arguments attached.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder <FragmentBuilder_, FMS100MFileListFragment> {


        @Override
        public FMS100MFileListFragment build() {
            FMS100MFileListFragment_ fragment_ = new FMS100MFileListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isFromDashboard(boolean isFromDashboard) {
            args.putBoolean(IS_FROM_DASHBOARD_ARG, isFromDashboard);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public FragmentBuilder_ isMyWall(boolean isMyWall) {
            args.putBoolean(IS_MY_WALL_ARG, isMyWall);
            return this;
        }

        public FragmentBuilder_ isMyShelf(boolean isMyShelf) {
            args.putBoolean(IS_MY_SHELF_ARG, isMyShelf);
            return this;
        }

        public FragmentBuilder_ errEbo(FileStorageEbo errEbo) {
            args.putSerializable(ERR_EBO_ARG, errEbo);
            return this;
        }

    }

}
