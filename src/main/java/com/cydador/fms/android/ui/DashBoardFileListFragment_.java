/*
 * Subclass that injects arguments, helper singletons and views into the fragment, and moves some
 * calls onto the right thread. onCreate installs its own OnViewChangedNotifier around init_, which
 * registers this fragment as a listener, copies Bundle arguments into fields and fetches helper
 * instances. onViewCreated then fires onViewChanged, which looks up the views by id and calls
 * afterViews. onDestroyView clears those view references so they are found again on the next view
 * creation. FragmentBuilder_ writes the same argument keys that injectFragmentArguments_ reads
 * back; notifyDataChanged and updateActionButton are posted to the UI thread, and queryGroupType
 * runs on a background executor.
 */
package com.cydador.fms.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public final class DashBoardFileListFragment_
        extends DashBoardFileListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String DID_ARG = "did";
    public static final String ERR_EBO_ARG = "errEbo";
    public static final String IS_FROM_DASHBOARD_ARG = "isFromDashboard";
    public static final String IS_MY_SHELF_ARG = "isMyShelf";
    public static final String IS_MY_WALL_ARG = "isMyWall";
    public static final String TID_ARG = "tid";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must bracket init_: registration adds this fragment to whichever notifier is
        // current, so it lands on onViewChangedNotifier_, and restoring previousNotifier keeps
        // other components' registrations apart.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that did, tid and the helper fields are already set when
        // the base class onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView; the unchecked cast means a view
        // of the wrong type fails with ClassCastException only at the caller's assignment.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; the root is kept so internalFindViewById can search
        // it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        // Arguments are read first, then the helpers are fetched using getActivity(), which is why
        // this runs from onCreate rather than from the constructor.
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
        // settings and mSettings get the same getInstance_ call.
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dispatched after super so the view tree exists; onViewChanged binds the views and then
        // calls afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the inflated layout lacks that id.
        promoteButton = ((PromotedActionsMenu) hasViews.internalFindViewById(com.belvalia.bdd.R.id.btn_promote));
        llTopView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.service_top_view));
        llTabView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.ll_tab_view));
        noContentImage = ((ImageView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_image_sevices_list));
        noContentDesc = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_text_desc_sevices_list));
        progress_bar = ((ProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.progress_bar));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A null Bundle skips injection entirely, and an absent key leaves that field at its
        // current value.
        if (args != null) {
            if (args.containsKey("isFromDashboard")) {
                isFromDashboard = args.getBoolean("isFromDashboard");
            }
            if (args.containsKey("tid")) {
                tid = args.getString("tid");
            }
            if (args.containsKey("did")) {
                did = args.getString("did");
            }
            if (args.containsKey("isMyWall")) {
                isMyWall = args.getBoolean("isMyWall");
            }
            if (args.containsKey("isMyShelf")) {
                isMyShelf = args.getBoolean("isMyShelf");
            }
            if (args.containsKey("errEbo")) {
                // The cast throws ClassCastException if something other than a FileStorageEbo was
                // stored under this key.
                errEbo = ((FileStorageEbo) args.getSerializable("errEbo"));
            }
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Posts the base call to the UI thread with no delay, so it can be triggered from any
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DashBoardFileListFragment_.super.notifyDataChanged();
            }
        }, 0);
    }

    /**
     * Per-instance bean store keyed by class: getBean returns null for an absent class, and
     * putBean replaces any earlier bean of the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    protected void updateActionButton(final boolean show) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DashBoardFileListFragment_.super.updateActionButton(show);
            }
        }, 0);

    }

    @Override
    protected void queryGroupType() {
        // Runs the base call off the main thread; any Throwable is passed to the default
        // uncaught-exception handler instead of being dropped by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    DashBoardFileListFragment_.super.queryGroupType();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Build returns the injecting subclass, though it is typed as the base fragment.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, DashBoardFileListFragment> {

        @Override
        public DashBoardFileListFragment build() {
            DashBoardFileListFragment_ fragment_ = new DashBoardFileListFragment_();
            // Arguments are attached before the fragment is returned, so injectFragmentArguments_
            // can find them during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isFromDashboard(boolean isFromDashboard) {
            args.putBoolean("isFromDashboard", isFromDashboard);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public FragmentBuilder_ isMyWall(boolean isMyWall) {
            args.putBoolean("isMyWall", isMyWall);
            return this;
        }

        public FragmentBuilder_ isMyShelf(boolean isMyShelf) {
            args.putBoolean("isMyShelf", isMyShelf);
            return this;
        }

        public FragmentBuilder_ errEbo(FileStorageEbo errEbo) {
            args.putSerializable("errEbo", errEbo);
            return this;
        }
    }
}
