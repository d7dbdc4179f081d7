/*
 * Subclass of NTS550M1NoteWallFragment that fills in its helpers, arguments and views, and moves
 * several of its methods onto other threads. onCreate first installs this fragment's own
 * OnViewChangedNotifier so that init_ registers the fragment there. init_ then copies Bundle
 * arguments into the superclass fields and fetches the singleton helpers, all before the
 * superclass onCreate runs. Once the superclass has built the view, onViewCreated fires that
 * notifier, and onViewChanged looks up six child views and calls afterViews. UI-update overrides
 * are posted to the main thread through UiThreadExecutor, while queryGroupType and loadDataInfo
 * run on BackgroundExecutor.
 */
package com.cydador.nts.android.ui;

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

public final class NTS550M1NoteWallFragment_
    extends NTS550M1NoteWallFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys used by FragmentBuilder_ to store arguments and by injectFragmentArguments_ to
     * read them back, so both sides share the same strings.
     */
    public static final String BIZ_GROUP_TID_ARG = "bizGroupTid";
    public static final String BTN_INDEX_ARG = "btnIndex";
    public static final String BUDDY_TID_ARG = "buddyTid";
    public static final String BUDDY_UID_ARG = "buddyUid";
    public static final String DID_ARG = "did";
    public static final String IS_BULLETIN_ARG = "isBulletin";
    public static final String IS_FROM_DASHBOARD_ARG = "isFromDashboard";
    public static final String IS_MY_MOMENT_ARG = "isMyMoment";
    public static final String IS_MY_SHELF_ARG = "isMyShelf";
    public static final String IS_MY_WALL_ARG = "isMyWall";
    public static final String IS_USER_PUBLIC_MOMENT_ARG = "isUserPublicMoment";
    public static final String TID_ARG = "tid";
    /**
     * Holds only this fragment's listener registration; onViewCreated fires it so onViewChanged
     * runs each time a view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing map for BeanHolder; getBean returns null for any class never passed to putBean.
     */
    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object > ();
    /**
     * Starts true, becomes false in onCreateView and true again in onDestroyView; it is volatile
     * so Runnables queued by updateActionButtons see the latest lifecycle value when they finally
     * run.
     */
    private volatile boolean viewDestroyed_ = true;
    /**
     * Root view from the superclass's onCreateView; it is null before that and after
     * onDestroyView, and while null internalFindViewById returns null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier so the registerOnViewChangedListener(this) call in
        // init_ lands on it; the previous notifier is restored afterwards so other components keep
        // their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments and helpers are already in place if the
        // superclass's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookup that onViewChanged uses through HasViews; the unchecked cast means a wrong view type
     * only fails at the caller's own cast.
     */
    @SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater_, ViewGroup viewGroup, Bundle savedInstanceState) {
        // There is no fallback layout, so the view is whatever the superclass builds, including
        // null.
        contentView_ = super.onCreateView(layoutInflater_, viewGroup, savedInstanceState);
        // Marks the view as live again, so tasks posted by updateActionButtons call the superclass
        // once more.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The view fields are cleared only after super.onDestroyView, so the superclass can still
        // use them during its teardown.
        super.onDestroyView();
        contentView_ = null;
        promoteButton = null;
        llTopView = null;
        llTabView = null;
        noContentImage = null;
        noContentDesc = null;
        progress_bar = null;
        // Set last; any updateActionButtons task still queued returns early instead of touching
        // the cleared views.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier that onCreate installed, not on the one it replaced.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected first; a field whose key is absent keeps the superclass default.
        injectFragmentArguments_();
        mApp = CoreApplication_.getInstance();
        // getActivity() is called from onCreate, when the fragment is attached, and each helper is
        // fetched with that activity.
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
        // mSettings is fetched the same way as settings above, through
        // SkyMobileSetting_.getInstance_ with the same activity.
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing after super.onViewCreated means onViewChanged and afterViews run only once the
        // superclass has finished its own view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a new builder on each call; build attaches that builder's args Bundle to a new
     * NTS550M1NoteWallFragment_.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
	public <T> T getBean(Class<T> beanClass) {
        // The unchecked cast holds because putBean's signature ties each bean to its own class
        // key.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id not in the view, so any of these six fields may be
        // null if the layout lacks that id.
        promoteButton = ((PromotedActionsMenu) hasViews.internalFindViewById(com.belvalia.bdd.R.id.btn_promote));
        llTopView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.service_top_view));
        llTabView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.ll_tab_view));
        noContentImage = ((ImageView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_image_sevices_list));
        noContentDesc = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_text_desc_sevices_list));
        progress_bar = ((ProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.progress_bar));
        // Called only after all six fields are assigned, so afterViews can use every one of them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // With no arguments Bundle nothing is injected and every field keeps its default.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(IS_FROM_DASHBOARD_ARG)) {
                isFromDashboard = args_.getBoolean(IS_FROM_DASHBOARD_ARG);
            }
            if (args_.containsKey(IS_MY_MOMENT_ARG)) {
                isMyMoment = args_.getBoolean(IS_MY_MOMENT_ARG);
            }
            if (args_.containsKey(IS_MY_SHELF_ARG)) {
                isMyShelf = args_.getBoolean(IS_MY_SHELF_ARG);
            }
            if (args_.containsKey(IS_MY_WALL_ARG)) {
                isMyWall = args_.getBoolean(IS_MY_WALL_ARG);
            }
            if (args_.containsKey(BTN_INDEX_ARG)) {
                // Read as a Serializable Integer to match FragmentBuilder_.btnIndex; a null stored
                // there comes back as null.
                btnIndex = ((Integer) args_.getSerializable(BTN_INDEX_ARG));
            }
            if (args_.containsKey(BIZ_GROUP_TID_ARG)) {
                // containsKey is true even for a key stored with a null String, so a builder call
                // with null sets the field to null here.
                bizGroupTid = args_.getString(BIZ_GROUP_TID_ARG);
            }
            if (args_.containsKey(BUDDY_TID_ARG)) {
                buddyTid = args_.getString(BUDDY_TID_ARG);
            }
            if (args_.containsKey(BUDDY_UID_ARG)) {
                buddyUid = args_.getString(BUDDY_UID_ARG);
            }
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(IS_BULLETIN_ARG)) {
                isBulletin = args_.getBoolean(IS_BULLETIN_ARG);
            }
            if (args_.containsKey(IS_USER_PUBLIC_MOMENT_ARG)) {
                isUserPublicMoment = args_.getBoolean(IS_USER_PUBLIC_MOMENT_ARG);
            }
        }
    }

    @Override
    protected void updateActionButtons() {
        // Posted to the main thread with delay 0; the viewDestroyed_ check below is evaluated when
        // the task runs, not when it is posted.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Skips the superclass call before onCreateView and after onDestroyView, when the
                // view fields may be null.
                if (viewDestroyed_ ) {
                    return ;
                }
                NTS550M1NoteWallFragment_.super.updateActionButtons();
            }

        }
        , 0);
    }

    @Override
    protected void notifyDataChanged() {
        // Runs the superclass method on the main thread later, so callers cannot count on it
        // having run when this method returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                NTS550M1NoteWallFragment_.super.notifyDataChanged();
            }

        }
        , 0);
    }

    @Override
    protected void updateActionButton(final boolean enabled) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                NTS550M1NoteWallFragment_.super.updateActionButton(enabled);
            }

        }
        , 0);
    }

    @Override
    protected void updateViewByData() {
        // Same main-thread posting as notifyDataChanged, here for updateViewByData.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                NTS550M1NoteWallFragment_.super.updateViewByData();
            }

        }
        , 0);
    }

    @Override
    protected void queryGroupType() {
        // The superclass query runs on a background thread, so this method returns at once and the
        // work finishes later.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    NTS550M1NoteWallFragment_.super.queryGroupType();
                } catch (Throwable e) {
                    // Any Throwable, errors included, is passed to the default uncaught-exception
                    // handler instead of ending silently inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void loadDataInfo() {
        // Same background pattern as queryGroupType: the superclass load runs off the calling
        // thread, and failures go to the default handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    NTS550M1NoteWallFragment_.super.loadDataInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Each setter puts one value into the inherited args Bundle under its matching key and returns
     * this for chaining.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, NTS550M1NoteWallFragment>
    {


        @Override
        public NTS550M1NoteWallFragment build() {
            // build always creates the subclass, so the new fragment gets the injection and thread
            // handling above.
            NTS550M1NoteWallFragment_ fragment_ = new NTS550M1NoteWallFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isFromDashboard(boolean isFromDashboard) {
            args.putBoolean(IS_FROM_DASHBOARD_ARG, isFromDashboard);
            return this;
        }

        public FragmentBuilder_ isMyMoment(boolean isMyMoment) {
            args.putBoolean(IS_MY_MOMENT_ARG, isMyMoment);
            return this;
        }

        public FragmentBuilder_ isMyShelf(boolean isMyShelf) {
            args.putBoolean(IS_MY_SHELF_ARG, isMyShelf);
            return this;
        }

        public FragmentBuilder_ isMyWall(boolean isMyWall) {
            args.putBoolean(IS_MY_WALL_ARG, isMyWall);
            return this;
        }

        public FragmentBuilder_ btnIndex(Integer btnIndex) {
            // putSerializable lets a null Integer be stored and read back as null by
            // injectFragmentArguments_.
            args.putSerializable(BTN_INDEX_ARG, btnIndex);
            return this;
        }

        public FragmentBuilder_ bizGroupTid(String bizGroupTid) {
            args.putString(BIZ_GROUP_TID_ARG, bizGroupTid);
            return this;
        }

        public FragmentBuilder_ buddyTid(String buddyTid) {
            args.putString(BUDDY_TID_ARG, buddyTid);
            return this;
        }

        public FragmentBuilder_ buddyUid(String buddyUid) {
            args.putString(BUDDY_UID_ARG, buddyUid);
            return this;
        }

        public FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public FragmentBuilder_ isBulletin(boolean isBulletin) {
            args.putBoolean(IS_BULLETIN_ARG, isBulletin);
            return this;
        }

        public FragmentBuilder_ isUserPublicMoment(boolean isUserPublicMoment) {
            args.putBoolean(IS_USER_PUBLIC_MOMENT_ARG, isUserPublicMoment);
            return this;
        }

    }

}
