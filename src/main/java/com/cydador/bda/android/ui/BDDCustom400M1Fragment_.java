/*
 * Wraps BDDCustom400M1Fragment so that its fields are filled in and some of its methods are moved
 * onto the right thread. During onCreate it reads the fragment arguments into fields and fetches
 * helper singletons from the activity. During view creation it keeps the inflated root view, looks
 * up the child views by id and then calls afterViews. Methods that change the UI are queued on the
 * main thread, and the three loading methods run on a background executor. FragmentBuilder_ packs
 * the same argument keys into a Bundle, so the builder and the reader must use matching strings.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvalia.bda.android.data.AlbumEbo;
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

public final class BDDCustom400M1Fragment_
    extends BDDCustom400M1Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-fragment notifier; init_ registers this fragment with it, and onViewCreated fires it to
     * bind the views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by the base onCreateView; it is null before view creation and after
     * onDestroyView.
     */
    private View contentView_;
    /**
     * Holds one bean per class key; a second putBean with the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static register call in init_ goes to whichever notifier is current, so this
        // fragment's notifier is swapped in first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the base class already sees the argument fields and
        // helpers set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists yet, so lookups made too early or after destruction
        // give null views rather than throwing.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so internalFindViewById can search this hierarchy later, when onViewCreated
        // triggers onViewChanged.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every reference into the destroyed hierarchy; onViewChanged assigns them again if
        // a new view is created.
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
        // Relies on getActivity() being non-null, which holds because this runs from onCreate.
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = CoreApplication_.getInstance();
        wallSortUtils = com.cydador.bdd.android.ui.WallSortTypeUtils_.getInstance_(getActivity());
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = com.cydador.bdd.android.data.cache.GroupDao_.getInstance_(getActivity());
        buddyDao = com.cydador.bdd.android.data.cache.BuddyDao_.getInstance_(getActivity());
        userExtDao = com.cydador.bdd.android.data.cache.UserExtDao_.getInstance_(getActivity());
        wallUtils = com.cydador.bdd.android.ui.WallUtils_.getInstance_(getActivity());
        svcCalenderUtils = com.cydador.evt.android.ui.SvcCalenderUtils_.getInstance_(getActivity());
        paidLockUtil = com.cydador.bdd.android.util.PaidLockUtil_.getInstance_(getActivity());
        // settings and mSettings are both filled by the same getInstance_ call on the activity.
        settings = SkyMobileSetting_.getInstance_(getActivity());
        appWrapper = com.cydador.bdd.android.app.AppWrapper_.getInstance_(getActivity());
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        bam = com.cydador.bdd.android.app.BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment; contentView_ is already set by onCreateView at
        // this point, so the lookups find real views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom400M1Fragment_.FragmentBuilder_ builder() {
        return new BDDCustom400M1Fragment_.FragmentBuilder_();
    }

    /**
     * Each key below must match the literal used in injectFragmentArguments_ and in
     * FragmentBuilder_; renaming only one side makes the argument silently ignored.
     */
    public static final String IS_FROM_DASHBOARD_ARG = "isFromDashboard";

    public static final String IS_MY_MOMENT_ARG = "isMyMoment";

    public static final String BIZ_GROUP_TID_ARG = "bizGroupTid";

    public static final String SHOW_CREATE_ARG = "showCreate";

    public static final String SHOW_CREATE_DIALOG_FROM_ADD_BUTTON_ARG = "showCreateDialogFromAddButton";

    public static final String BUDDY_TID_ARG = "buddyTid";

    public static final String BUDDY_UID_ARG = "buddyUid";

    public static final String PROGRESS_BAR_ID_ARG = "progressBarId";

    public static final String TID_ARG = "tid";

    public static final String DID_ARG = "did";

    public static final String IS_MY_SHELF_ARG = "isMyShelf";

    public static final String IS_MY_WALL_ARG = "isMyWall";

    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> clazz) {
        // Gives null for a class that was never put, and the unchecked cast trusts that putBean
        // stored a matching type.
        return ((T) beans_.get(clazz));
    }

    public <T extends Object> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout gives a null field, and a view of the wrong type throws
        // ClassCastException here.
        promoteButton = ((PromotedActionsMenu) hasViews.internalFindViewById(com.belvalia.bdd.R.id.btn_promote));
        llTopView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.service_top_view));
        llTabView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.ll_tab_view));
        noContentImage = ((ImageView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_image_sevices_list));
        noContentDesc = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_text_desc_sevices_list));
        progress_bar = ((ProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.progress_bar));
        // Called only after all six view fields are assigned, so afterViews can use any of them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // A fragment with no arguments keeps every field at the value the base class gives it.
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Each key is copied only if present, so an absent key leaves its field untouched; for
            // example builder().tid("a").build() sets only tid.
            if (args_.containsKey("isFromDashboard")) {
                isFromDashboard = args_.getBoolean("isFromDashboard");
            }
            if (args_.containsKey("isMyMoment")) {
                isMyMoment = args_.getBoolean("isMyMoment");
            }
            if (args_.containsKey("bizGroupTid")) {
                bizGroupTid = args_.getString("bizGroupTid");
            }
            if (args_.containsKey("showCreate")) {
                showCreate = args_.getBoolean("showCreate");
            }
            if (args_.containsKey("showCreateDialogFromAddButton")) {
                showCreateDialogFromAddButton = args_.getBoolean("showCreateDialogFromAddButton");
            }
            if (args_.containsKey("buddyTid")) {
                buddyTid = args_.getString("buddyTid");
            }
            if (args_.containsKey("buddyUid")) {
                buddyUid = args_.getString("buddyUid");
            }
            if (args_.containsKey("progressBarId")) {
                // getInt is used, so progressBarId must be written with putInt, as the builder
                // does.
                progressBarId = args_.getInt("progressBarId");
            }
            if (args_.containsKey("tid")) {
                tid = args_.getString("tid");
            }
            if (args_.containsKey("did")) {
                did = args_.getString("did");
            }
            if (args_.containsKey("isMyShelf")) {
                isMyShelf = args_.getBoolean("isMyShelf");
            }
            if (args_.containsKey("isMyWall")) {
                isMyWall = args_.getBoolean("isMyWall");
            }
        }
    }

    @Override
    protected void notifyDataChanged() {
Runnable r = new Runnable() {
            public void run() {
                BDDCustom400M1Fragment_.super.notifyDataChanged();
            }
        }
;
        // The base method is queued on the main thread with no delay rather than run inline, so it
        // runs after the caller returns, even when the caller is already on the main thread.
        UiThreadExecutor.runTask("", r, 0L);
    }

    @Override
    protected void updateActionButton(final boolean showActionNewButton) {
Runnable r = new Runnable() {
            public void run() {
                BDDCustom400M1Fragment_.super.updateActionButton(showActionNewButton);
            }
        }
;
        UiThreadExecutor.runTask("", r, 0L);
    }

    @Override
    protected void updateActionButtons() {
Runnable r = new Runnable() {
            public void run() {
                BDDCustom400M1Fragment_.super.updateActionButtons();
            }
        }
;
        UiThreadExecutor.runTask("", r, 0L);
    }

    @Override
    protected void updateViewByData() {
Runnable r = new Runnable() {
            public void run() {
                BDDCustom400M1Fragment_.super.updateViewByData();
            }
        }
;
        UiThreadExecutor.runTask("", r, 0L);
    }

    @Override
    protected void updateBuddyInfo() {
Runnable r = new Runnable() {
            public void run() {
                BDDCustom400M1Fragment_.super.updateBuddyInfo();
            }
        }
;
        UiThreadExecutor.runTask("", r, 0L);
    }

    @Override
    protected void afterCreateAlbum() {
        Looper mainLooper = Looper.getMainLooper();
        // Unlike the queued methods above, this runs at once when already on the main thread and
        // posts only from other threads.
        if (Thread.currentThread() == mainLooper.getThread()) {
            super.afterCreateAlbum();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDDCustom400M1Fragment_.super.afterCreateAlbum();
                }
            }, 0L);
        }
    }

    @Override
    protected void queryGroupType() {
// The base query runs on a background thread; the caller returns at once and gets no result or
// exception back.
BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    BDDCustom400M1Fragment_.super.queryGroupType();
                } catch (Throwable e) {
                    // Any throwable is passed to the default uncaught-exception handler rather
                    // than being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
;
        BackgroundExecutor.execute(task_);
    }

    @Override
    protected void loadDataInfo() {
// Same background handoff as queryGroupType; any UI work the loader needs has to go through the
// main-thread wrappers above.
BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    BDDCustom400M1Fragment_.super.loadDataInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
;
        BackgroundExecutor.execute(task_);
    }

    @Override
    public void onCreateAlbum(final AlbumEbo album) {
// album is captured as final so the background task passes the same object to the base method.
BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    BDDCustom400M1Fragment_.super.onCreateAlbum(album);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
;
        BackgroundExecutor.execute(task_);
    }

    /**
     * Chainable builder; each setter writes one key into the inherited args Bundle, and a repeated
     * setter keeps the last value.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom400M1Fragment_.FragmentBuilder_, BDDCustom400M1Fragment>
    {


        @Override
        public BDDCustom400M1Fragment build() {
            // Creates this subclass, not the base class, so the returned fragment gets the
            // argument injection and thread routing above.
            BDDCustom400M1Fragment_ fragment_ = new BDDCustom400M1Fragment_();
            // Arguments are attached before the fragment is returned, which is before onCreate
            // reads them in injectFragmentArguments_.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom400M1Fragment_.FragmentBuilder_ isFromDashboard(boolean isFromDashboard) {
            args.putBoolean("isFromDashboard", isFromDashboard);
            return this;
        }

        public BDDCustom400M1Fragment_.FragmentBuilder_ isMyMoment(boolean isMyMoment) {
            args.putBoolean("isMyMoment", isMyMoment);
            return this;
        }

        public BDDCustom400M1Fragment_.FragmentBuilder_ bizGroupTid(String bizGroupTid) {
            args.putString("bizGroupTid", bizGroupTid);
            return this;
        }

        public BDDCustom400M1Fragment_.FragmentBuilder_ showCreate(boolean showCreate) {
            args.putBoolean("showCreate", showCreate);
            return this;
        }

        public BDDCustom400M1Fragment_.FragmentBuilder_ showCreateDialogFromAddButton(boolean showCreateDialogFromAddButton) {
            args.putBoolean("showCreateDialogFromAddButton", showCreateDialogFromAddButton);
            return this;
        }

        public BDDCustom400M1Fragment_.FragmentBuilder_ buddyTid(String buddyTid) {
            args.putString("buddyTid", buddyTid);
            return this;
        }

        public BDDCustom400M1Fragment_.FragmentBuilder_ buddyUid(String buddyUid) {
            args.putString("buddyUid", buddyUid);
            return this;
        }

        /**
         * Stored with putInt to match the getInt used when the arguments are read back.
         */
        public BDDCustom400M1Fragment_.FragmentBuilder_ progressBarId(int progressBarId) {
            args.putInt("progressBarId", progressBarId);
            return this;
        }

        public BDDCustom400M1Fragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDDCustom400M1Fragment_.FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public BDDCustom400M1Fragment_.FragmentBuilder_ isMyShelf(boolean isMyShelf) {
            args.putBoolean("isMyShelf", isMyShelf);
            return this;
        }

        public BDDCustom400M1Fragment_.FragmentBuilder_ isMyWall(boolean isMyWall) {
            args.putBoolean("isMyWall", isMyWall);
            return this;
        }

    }

}
