/*
 * Subclass of BDP600MPollWallFragment that fills in its dependencies, fragment arguments and view
 * references at runtime, and moves some inherited methods onto the UI thread or a background
 * thread. onCreate calls init_, which registers this fragment as a view-change listener, copies
 * Bundle arguments into inherited fields and fetches helper singletons. After the parent's
 * onViewCreated, the notifier calls onViewChanged, which looks up child views inside the view kept
 * by onCreateView and then runs afterViews; onDestroyView clears those references again. builder()
 * creates instances, and its setters write the same Bundle keys that injectFragmentArguments_
 * reads.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public final class BDP600MPollWallFragment_
    extends BDP600MPollWallFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys read by injectFragmentArguments_. The builder setters write the same text as
     * literals rather than using these constants, so a rename has to change both places.
     */
    public final static String IS_FROM_DASHBOARD_ARG = "isFromDashboard";
    public final static String TID_ARG = "tid";
    public final static String DID_ARG = "did";
    public final static String BTN_INDEX_ARG = "btnIndex";
    public final static String CURRENT_FILTER_ARG = "currentFilter";
    public final static String IS_MY_POLL_ARG = "isMyPoll";
    /**
     * Root view returned by the parent's onCreateView. It is null before onCreateView and after
     * onDestroyView, and internalFindViewById searches only inside it.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance; it collects the listener registered in init_ and fires it
     * once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder, keyed by class; putBean with an existing key replaces the
     * earlier value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in so that the registration in init_ goes to it. The
        // previous notifier is put back after the parent's onCreate, so notifiers used elsewhere
        // are left as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so arguments and helper fields are already set
        // when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        // With no content view yet, every lookup returns null, and the view fields set in
        // onViewChanged end up null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // View fields are cleared after the parent's teardown so the old hierarchy is no longer
        // referenced; onViewChanged fills them again for the next view.
        super.onDestroyView();
        contentView_ = null;
        promoteButton = null;
        llTopView = null;
        llTabView = null;
        noContentImage = null;
        noContentDesc = null;
        progress_bar = null;
    }

    /**
     * Each helper is fetched with getActivity() as context, so this must run while the fragment is
     * attached; settings and mSettings receive the same instance call.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // onViewChanged fires only after the parent's onViewCreated has finished, so the view
        // fields are bound after that parent code runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDP600MPollWallFragment_.FragmentBuilder_ builder() {
        return new BDP600MPollWallFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    /**
     * Each field is found by id in the content view before afterViews runs, so afterViews can use
     * them; an id missing from the layout leaves its field null.
     */
    public void onViewChanged(HasViews hasViews) {
        promoteButton = ((PromotedActionsMenu) hasViews.internalFindViewById(com.belvalia.bdd.R.id.btn_promote));
        llTopView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.service_top_view));
        llTabView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.ll_tab_view));
        noContentImage = ((ImageView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_image_sevices_list));
        noContentDesc = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_text_desc_sevices_list));
        progress_bar = ((ProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.progress_bar));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing Bundle or missing key leaves the parent's field value unchanged. The three
        // boxed values come from getSerializable, so a key stored with null yields a null field.
        if (args_!= null) {
            if (args_.containsKey(IS_FROM_DASHBOARD_ARG)) {
                isFromDashboard = args_.getBoolean(IS_FROM_DASHBOARD_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(BTN_INDEX_ARG)) {
                btnIndex = ((Integer) args_.getSerializable(BTN_INDEX_ARG));
            }
            if (args_.containsKey(CURRENT_FILTER_ARG)) {
                currentFilter = ((Integer) args_.getSerializable(CURRENT_FILTER_ARG));
            }
            if (args_.containsKey(IS_MY_POLL_ARG)) {
                isMyPoll = ((Boolean) args_.getSerializable(IS_MY_POLL_ARG));
            }
        }
    }

    protected void notifyDataChanged() {
        // The parent's notifyDataChanged is posted to the main thread with no delay, so it can be
        // called from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDP600MPollWallFragment_.super.notifyDataChanged();
            }

        }
        , 0);
    }

    protected void updateActionButton(final boolean restoredFromOrientationChanged) {
        // The flag is captured as a final parameter so the Runnable can pass it to the parent on
        // the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDP600MPollWallFragment_.super.updateActionButton(restoredFromOrientationChanged);
            }

        }
        , 0);
    }

    protected void queryGroupType() {
        // The parent's queryGroupType runs on a BackgroundExecutor thread. Any Throwable goes to
        // the default uncaught-exception handler so it is reported and not lost inside the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDP600MPollWallFragment_.super.queryGroupType();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Collects values in the inherited args Bundle; build() attaches that Bundle to a new
     * BDP600MPollWallFragment_, so setters only take effect if they are called before build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDP600MPollWallFragment_.FragmentBuilder_, BDP600MPollWallFragment>
    {


        @Override
        public BDP600MPollWallFragment build() {
            BDP600MPollWallFragment_ fragment_ = new BDP600MPollWallFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDP600MPollWallFragment_.FragmentBuilder_ isFromDashboard(boolean isFromDashboard) {
            args.putBoolean("isFromDashboard", isFromDashboard);
            return this;
        }

        public BDP600MPollWallFragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDP600MPollWallFragment_.FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        /**
         * The boxed Integer is stored with putSerializable to match the getSerializable read; null
         * is accepted and reaches the fragment as null.
         */
        public BDP600MPollWallFragment_.FragmentBuilder_ btnIndex(Integer btnIndex) {
            args.putSerializable("btnIndex", btnIndex);
            return this;
        }

        public BDP600MPollWallFragment_.FragmentBuilder_ currentFilter(Integer currentFilter) {
            args.putSerializable("currentFilter", currentFilter);
            return this;
        }

        public BDP600MPollWallFragment_.FragmentBuilder_ isMyPoll(Boolean isMyPoll) {
            args.putSerializable("isMyPoll", isMyPoll);
            return this;
        }

    }

}
