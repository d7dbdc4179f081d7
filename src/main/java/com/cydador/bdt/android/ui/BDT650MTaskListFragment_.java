/*
 * Wraps BDT650MTaskListFragment so it is ready to use once created. onCreate registers it as a
 * view listener, copies the fragment arguments into fields and fills the helper singletons, all
 * before the parent's onCreate runs. After the view exists, onViewChanged looks up six views and
 * calls afterViews. notifyDataChanged and updateActionButton are posted to the UI thread, and
 * queryGroupType is moved to a background thread. FragmentBuilder_ writes the five arguments under
 * the same keys that injectFragmentArguments_ reads back.
 */
package com.cydador.bdt.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvalia.bdd.R;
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
import com.ralvovo.ama.widget.PromotedActionsMenu;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDT650MTaskListFragment_
    extends BDT650MTaskListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * View returned by the parent's onCreateView. internalFindViewById searches only inside it, so
     * lookups return null before onCreateView and after onDestroyView.
     */
    private View contentView_;
    /**
     * Installed as the static current notifier while onCreate runs, so the listener registration
     * in init_ lands on this fragment's own notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage for BeanHolder, keyed by class. Each class holds one value, and a later putBean for
     * the same class replaces the earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Each key is shared by the builder setters and injectFragmentArguments_. Changing it on one
     * side only means the argument is silently never read.
     */
    public final static String IS_FROM_DASHBOARD_ARG = "isFromDashboard";
    public final static String TID_ARG = "tid";
    public final static String DID_ARG = "did";
    public final static String TASK_TYPE_ARG = "taskType";
    public final static String BTN_INDEX_ARG = "btnIndex";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and restored afterwards, so a registration made during
        // this onCreate cannot reach another component's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the arguments and helpers are already in place when the
        // parent's onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. If the caller's expected type differs from the real view, the
        // ClassCastException appears at the caller's assignment, not here.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Nothing is inflated here. If the parent returns null, every later view lookup yields
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so a fragment that outlives its view, for example on the back
        // stack, does not hold the old hierarchy.
        contentView_ = null;
        promoteButton = null;
        llTopView = null;
        llTabView = null;
        noContentImage = null;
        noContentDesc = null;
        progress_bar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is attached during onCreate, so each getInstance_ call receives a live
        // context.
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
        // Called after the parent's onViewCreated, so the parent has finished its own setup before
        // onViewChanged binds views and calls afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDT650MTaskListFragment_.FragmentBuilder_ builder() {
        return new BDT650MTaskListFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class never put, and the cast is unchecked.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. afterViews runs only after all six
        // fields are assigned.
        this.promoteButton = ((PromotedActionsMenu) hasViews.internalFindViewById(R.id.btn_promote));
        this.llTopView = ((LinearLayout) hasViews.internalFindViewById(R.id.service_top_view));
        this.llTabView = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_tab_view));
        this.noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.no_image_sevices_list));
        this.noContentDesc = ((TextView) hasViews.internalFindViewById(R.id.no_text_desc_sevices_list));
        this.progress_bar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A field is overwritten only when its key is present. Otherwise the parent's own
            // initial value stays.
            if (args_.containsKey(IS_FROM_DASHBOARD_ARG)) {
                isFromDashboard = args_.getBoolean(IS_FROM_DASHBOARD_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(TASK_TYPE_ARG)) {
                // Read with getSerializable because the builder stores the Integer with
                // putSerializable, so a null Integer survives the round trip as null.
                taskType = ((Integer) args_.getSerializable(TASK_TYPE_ARG));
            }
            if (args_.containsKey(BTN_INDEX_ARG)) {
                btnIndex = ((Integer) args_.getSerializable(BTN_INDEX_ARG));
            }
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Posted with zero delay through UiThreadExecutor, so a call from any thread runs the
        // parent's body on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // The qualified super call reaches the parent's body. A plain notifyDataChanged()
                // here would post itself again without end.
                BDT650MTaskListFragment_.super.notifyDataChanged();
            }
        }
        , 0L);
    }

    @Override
    protected void updateActionButton(final boolean create) {
        // create is final so the Runnable can capture it. The value seen at call time is the one
        // passed on.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDT650MTaskListFragment_.super.updateActionButton(create);
            }
        }
        , 0L);
    }

    @Override
    protected void queryGroupType() {
        // BackgroundExecutor runs the parent's queryGroupType off the UI thread, and the call
        // returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    BDT650MTaskListFragment_.super.queryGroupType();
                } catch (final Throwable e) {
                    // A Throwable from the task goes to the thread's default uncaught-exception
                    // handler, so it surfaces like any other uncaught failure.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Each setter adds to the builder's args Bundle and returns the builder for chaining. build
     * then creates this subclass so the wiring above applies.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDT650MTaskListFragment_.FragmentBuilder_, BDT650MTaskListFragment>
    {

        @Override
        public BDT650MTaskListFragment build() {
            BDT650MTaskListFragment_ fragment_ = new BDT650MTaskListFragment_();
            // Arguments are attached before the fragment is added, so injectFragmentArguments_
            // finds them in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDT650MTaskListFragment_.FragmentBuilder_ isFromDashboard(boolean isFromDashboard) {
            args.putBoolean(IS_FROM_DASHBOARD_ARG, isFromDashboard);
            return this;
        }

        public BDT650MTaskListFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDT650MTaskListFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public BDT650MTaskListFragment_.FragmentBuilder_ taskType(Integer taskType) {
            args.putSerializable(TASK_TYPE_ARG, taskType);
            return this;
        }

        public BDT650MTaskListFragment_.FragmentBuilder_ btnIndex(Integer btnIndex) {
            args.putSerializable(BTN_INDEX_ARG, btnIndex);
            return this;
        }

    }

}
