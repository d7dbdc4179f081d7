/*
 * Wires an album photo-list fragment to its arguments, helper singletons, views, options menu and
 * threads, by extending the fragment and overriding its lifecycle and work methods. Creation runs
 * init_ inside onCreate, which reads the argument bundle into fields, looks up helpers and then
 * calls afterInject. The view returned by onCreateView is kept in contentView_, and onViewCreated
 * fires the notifier so that onViewChanged binds view fields and click listeners before calling
 * afterViews. UI-touching overrides hop onto the main thread, and loading and deleting overrides
 * run on BackgroundExecutor. FragmentBuilder_ fills the argument bundle under the same keys that
 * injectFragmentArguments_ reads.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdd.R;
import com.cydador.acc.android.data.PageData;
import com.cydador.acc.android.util.TenantNameUtils_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.WallUtils_;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.ralvovo.ama.widget.PDRListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that adds lifecycle wiring to the superclass; each override either injects state or
 * reroutes a superclass method to the right thread, so the real behavior stays in the superclass.
 */
public final class BDDCustom400M3Fragment_
    extends BDDCustom400M3Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys read by injectFragmentArguments_; FragmentBuilder_ writes the same strings as
     * literals, so renaming a constant without changing its builder setter breaks that argument
     * silently.
     */
    public final static String DEL_EBO_INDEX_ARG = "delEboIndex";
    public final static String SHOW_UPDATE_PHOTO_ARG = "showUpdatePhoto";
    public final static String PAGE_DATA_ARG = "pageData";
    public final static String IS_BIZ_ADMIN_ARG = "isBizAdmin";
    public final static String ALBUM_EBO_ARG = "albumEbo";
    public final static String IS_MY_SELF_ARG = "isMySelf";
    public final static String SHOW_COMMENT_ARG = "showComment";
    public final static String IS_MY_MOMENT_ARG = "isMyMoment";
    public final static String IS_BUDDY_AT_USER_MOMENT_ARG = "isBuddyAtUserMoment";
    public final static String IS_DETAIL_PAGE_ARG = "isDetailPage";
    public final static String IS_USER_MOMENT_ARG = "isUserMoment";
    public final static String TID_ARG = "tid";
    public final static String IS_MY_WALL_ARG = "isMyWall";
    public final static String DID_ARG = "did";
    public final static String IS_BIZ_GROUP_ARG = "isBizGroup";
    public final static String IS_WALL_PAGE_ARG = "isWallPage";
    /**
     * Root view, set in onCreateView and cleared in onDestroyView; internalFindViewById returns
     * null whenever this is null.
     */
    private View contentView_;
    /**
     * Collects the listeners registered while this notifier is the active one during init_, and
     * later calls them from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class through putBean and getBean; a class with nothing stored yields null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in so that registerOnViewChangedListener inside init_
        // registers on this fragment's own notifier, then the previous one is restored so other
        // components are not affected. init_ runs before super.onCreate, so arguments and helpers
        // are already set when the superclass's onCreate runs.
        OnViewChangedNotifier onViewChangedNotifierPreviousValue = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifierPreviousValue);
    }

    /**
     * Returns null before onCreateView or after onDestroyView. The cast is unchecked, so asking
     * for the wrong view type fails with a ClassCastException at the caller's assignment, not
     * here.
     */
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view wins if it returns one. Otherwise the layout is inflated with
        // attachToRoot false, because the fragment manager adds the returned view to the container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom400m3, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping every view reference lets the old view tree be collected while the fragment
        // instance lives on. The next onViewChanged binds these fields again, so code running
        // between these two points must expect nulls.
        super.onDestroyView();
        contentView_ = null;
        pdrListView = null;
        emptyView = null;
        empty_container = null;
        updateTime = null;
        photoCnt = null;
        header = null;
        progressBar = null;
        toolBar = null;
        cmtLikeBar = null;
        itemSepId = null;
    }

    /**
     * Order matters: the listener is registered and the arguments are injected before the helpers
     * are looked up, and afterInject comes last so it can rely on all of them. getActivity() must
     * be non-null here, which holds because this runs from onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getActivity());
        tenantNameUtils = TenantNameUtils_.getInstance_(getActivity());
        paidLockUtil = PaidLockUtil_.getInstance_(getActivity());
        mSkyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        // These two helpers also receive this fragment, unlike the others, which get only the
        // activity.
        albumUtil = AlbumPhotoUtil_.getInstance_(getActivity(), this);
        uploadPhotoUtil = UploadPhotoUtil_.getInstance_(getActivity(), this);
        buddyAccountManager = BuddyAccountManager_.getInstance_(getActivity());
        afterInject();
        // Without this flag Android never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing after super.onViewCreated means contentView_ is already set, so each lookup in
        // onViewChanged resolves against the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments; see FragmentBuilder_.
     */
    public static BDDCustom400M3Fragment_.FragmentBuilder_ builder() {
        return new BDDCustom400M3Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null if the inflated layout lacks that id, and the bound fields stay
        // null in that case.
        pdrListView = ((PDRListView) hasViews.internalFindViewById(android.R.id.list));
        emptyView = ((NewPullDownRefreshView) hasViews.internalFindViewById(R.id.empty_View));
        empty_container = ((RelativeLayout) hasViews.internalFindViewById(R.id.empty_container));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.bdd_custom402m_tv_updateTime));
        photoCnt = ((TextView) hasViews.internalFindViewById(R.id.bdd_custom402m_tv_photoCnt));
        header = ((LinearLayout) hasViews.internalFindViewById(R.id.bdd_custom402m_rl_header));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.album_detail_progressbar));
        toolBar = ((View) hasViews.internalFindViewById(R.id.ll_toolBar));
        cmtLikeBar = ((View) hasViews.internalFindViewById(R.id.bdd_custom402m_fl_cmtlike_bar));
        itemSepId = ((TextView) hasViews.internalFindViewById(R.id.item_sep_id));
        // Buttons are looked up only to attach listeners and are not kept. Each null check lets
        // the layout omit a button without a crash.
        View view_deleteBtn = ((View) hasViews.internalFindViewById(R.id.iv_delete));
        View view_moveBtn = ((View) hasViews.internalFindViewById(R.id.iv_move));
        View view_downloadBtn = ((View) hasViews.internalFindViewById(R.id.iv_download));
        if (view_deleteBtn!= null) {
            view_deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDDCustom400M3Fragment_.this.onDeleteClicked();
                }

            }
            );
        }
        if (view_moveBtn!= null) {
            view_moveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDDCustom400M3Fragment_.this.onMoveToClicked();
                }

            }
            );
        }
        if (view_downloadBtn!= null) {
            view_downloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDDCustom400M3Fragment_.this.onDownloadClicked();
                }

            }
            );
        }
        // Runs last, so afterViews sees every view field bound and every button listener in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // Only keys present in the bundle overwrite a field; absent keys, or a null bundle, leave
        // the field at its declared default. For example, builder().isMySelf(true).build() stores
        // "isMySelf" = true, and this method then sets isMySelf to true.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(PAGE_DATA_ARG)) {
                pageData = ((PageData) args_.getSerializable(PAGE_DATA_ARG));
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(ALBUM_EBO_ARG)) {
                albumEbo = ((AlbumEbo) args_.getSerializable(ALBUM_EBO_ARG));
            }
            if (args_.containsKey(SHOW_UPDATE_PHOTO_ARG)) {
                // Boolean fields are read with getSerializable, so a stored null gives a null
                // field, and a stored value that is not a Boolean throws a ClassCastException. The
                // primitive flags below use getBoolean instead.
                showUpdatePhoto = ((Boolean) args_.getSerializable(SHOW_UPDATE_PHOTO_ARG));
            }
            if (args_.containsKey(SHOW_COMMENT_ARG)) {
                showComment = ((Boolean) args_.getSerializable(SHOW_COMMENT_ARG));
            }
            if (args_.containsKey(IS_DETAIL_PAGE_ARG)) {
                isDetailPage = ((Boolean) args_.getSerializable(IS_DETAIL_PAGE_ARG));
            }
            if (args_.containsKey(IS_BIZ_ADMIN_ARG)) {
                isBizAdmin = args_.getBoolean(IS_BIZ_ADMIN_ARG);
            }
            if (args_.containsKey(IS_BIZ_GROUP_ARG)) {
                isBizGroup = args_.getBoolean(IS_BIZ_GROUP_ARG);
            }
            if (args_.containsKey(IS_MY_SELF_ARG)) {
                isMySelf = args_.getBoolean(IS_MY_SELF_ARG);
            }
            if (args_.containsKey(IS_MY_MOMENT_ARG)) {
                isMyMoment = args_.getBoolean(IS_MY_MOMENT_ARG);
            }
            if (args_.containsKey(IS_USER_MOMENT_ARG)) {
                isUserMoment = args_.getBoolean(IS_USER_MOMENT_ARG);
            }
            if (args_.containsKey(IS_BUDDY_AT_USER_MOMENT_ARG)) {
                isBuddyAtUserMoment = args_.getBoolean(IS_BUDDY_AT_USER_MOMENT_ARG);
            }
            if (args_.containsKey(IS_WALL_PAGE_ARG)) {
                isWallPage = args_.getBoolean(IS_WALL_PAGE_ARG);
            }
            if (args_.containsKey(IS_MY_WALL_ARG)) {
                isMyWall = args_.getBoolean(IS_MY_WALL_ARG);
            }
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(DEL_EBO_INDEX_ARG)) {
                // Read only when the key exists, so getInt's fallback of 0 is never used here and
                // the field default stays.
                delEboIndex = args_.getInt(DEL_EBO_INDEX_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.bdd_menu_album_morebutton, menu);
        // The three items are kept so other code can show or hide them later; findItem returns
        // null for an id missing from the inflated menu.
        menu_more = menu.findItem(R.id.album_more);
        menu_uploadphoto = menu.findItem(R.id.uploadphoto);
        menu_cancel = menu.findItem(R.id.cancel);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the event, and unmatched ids fall through to super, which lets
        // the activity or other fragments handle them.
        int id = item.getItemId();
        if (id == R.id.album_more) {
            onMoreBtnClick();
            return true;
        }
        if (id == R.id.uploadphoto) {
            onPostOptionClick();
            return true;
        }
        if (id == R.id.cancel) {
            onCancelClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void rmSelectedOids(final ArrayList<Integer> oids) {
        // On the main thread the superclass runs at once and returns after it finishes. From any
        // other thread the call is posted with delay 0 and returns before the work runs, so
        // callers must not expect its effects on return.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.rmSelectedOids(oids);
        } else {
            // Empty id: the task is posted without an id under which it could be cancelled later.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    BDDCustom400M3Fragment_.super.rmSelectedOids(oids);
                }
            }
            , 0);
        }
    }

    @Override
    protected void cleanList() {
        // Same main-thread handoff as rmSelectedOids: a list clear requested from a background
        // thread happens later, on the UI thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.cleanList();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    BDDCustom400M3Fragment_.super.cleanList();
                }
            }
            , 0);
        }
    }

    @Override
    protected void refreshPhotoList(final boolean rmAll, final boolean scrollToTop) {
        // Both flags are final so the posted Runnable can capture them unchanged for the deferred
        // call.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.refreshPhotoList(rmAll, scrollToTop);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    BDDCustom400M3Fragment_.super.refreshPhotoList(rmAll, scrollToTop);
                }
            }
            , 0);
        }
    }

    @Override
    protected void hideProgress() {
        // Main-thread handoff, so a background task can hide the progress indicator directly.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    BDDCustom400M3Fragment_.super.hideProgress();
                }
            }
            , 0);
        }
    }

    @Override
    protected void updateAlbumInfo() {
        // Album info shown in the views is updated only on the main thread, whichever thread calls
        // this.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.updateAlbumInfo();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    BDDCustom400M3Fragment_.super.updateAlbumInfo();
                }
            }
            , 0);
        }
    }

    @Override
    public void showProgress(final boolean isshow) {
        // Public, so outside callers from any thread get the same handoff; if both show and hide
        // are posted, they run in posting order.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showProgress(isshow);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    BDDCustom400M3Fragment_.super.showProgress(isshow);
                }
            }
            , 0);
        }
    }

    @Override
    public void resumeBatchOptionAfterDelete() {
        // Main-thread handoff for the step that restores batch options after a delete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.resumeBatchOptionAfterDelete();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    BDDCustom400M3Fragment_.super.resumeBatchOptionAfterDelete();
                }
            }
            , 0);
        }
    }

    @Override
    protected void getAlbumDetails(final boolean clean) {
        // Runs off the main thread under the serial "SAVE_PHOTO_UPLOAD_THREAD". BackgroundExecutor
        // runs tasks that share a serial one after another, so this queues behind any earlier task
        // with that serial. Throwables go to the process-wide default handler rather than being
        // swallowed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("SAVE_PHOTO_UPLOAD_THREAD", 0, "") {
            public void execute() {
                try {
                    BDDCustom400M3Fragment_.super.getAlbumDetails(clean);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void getRetrivePhotos(final Integer oid, final Integer pageNum, final boolean needCleanAll) {
        // Shares the serial with getAlbumDetails and deleteCurrentAlbum, so a details load
        // followed by a page fetch runs in that order. Arguments are final for capture by the
        // task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("SAVE_PHOTO_UPLOAD_THREAD", 0, "") {
            public void execute() {
                try {
                    BDDCustom400M3Fragment_.super.getRetrivePhotos(oid, pageNum, needCleanAll);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void deleteCurrentAlbum() {
        // Same serial as the loads, so deleting the album cannot overlap a details or photo fetch
        // queued through these overrides.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("SAVE_PHOTO_UPLOAD_THREAD", 0, "") {
            public void execute() {
                try {
                    BDDCustom400M3Fragment_.super.deleteCurrentAlbum();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void deletePhoto() {
        // Empty serial: unlike the other three, this task is not ordered with them and may run at
        // the same time as a load.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    BDDCustom400M3Fragment_.super.deletePhoto();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Fluent argument builder; each setter writes one key into the inherited args bundle and
     * returns this for chaining.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder <BDDCustom400M3Fragment_.FragmentBuilder_, BDDCustom400M3Fragment>
    {


        @Override
        public BDDCustom400M3Fragment build() {
            // Always creates the subclass, so the injection and threading above apply; the
            // fragment receives args via setArguments.
            BDDCustom400M3Fragment_ fragment_ = new BDDCustom400M3Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom400M3Fragment_.FragmentBuilder_ pageData(PageData pageData) {
            // The key literals match the _ARG constants that injectFragmentArguments_ reads.
            args.putSerializable("pageData", pageData);
            return this;
        }

        public BDDCustom400M3Fragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDDCustom400M3Fragment_.FragmentBuilder_ albumEbo(AlbumEbo albumEbo) {
            args.putSerializable("albumEbo", albumEbo);
            return this;
        }

        /**
         * Takes a Boolean object and stores it with putSerializable, so passing null leaves a key
         * whose injected value is null, not false.
         */
        public BDDCustom400M3Fragment_ .FragmentBuilder_ showUpdatePhoto(Boolean showUpdatePhoto) {
            args.putSerializable("showUpdatePhoto", showUpdatePhoto);
            return this;
        }

        public BDDCustom400M3Fragment_ .FragmentBuilder_ showComment(Boolean showComment) {
            args.putSerializable("showComment", showComment);
            return this;
        }

        public BDDCustom400M3Fragment_ .FragmentBuilder_ isDetailPage(Boolean isDetailPage) {
            args.putSerializable("isDetailPage", isDetailPage);
            return this;
        }

        /**
         * Primitive flags use putBoolean, matching the getBoolean reads during injection.
         */
        public BDDCustom400M3Fragment_ .FragmentBuilder_ isBizAdmin(boolean isBizAdmin) {
            args.putBoolean("isBizAdmin", isBizAdmin);
            return this;
        }

        public BDDCustom400M3Fragment_ .FragmentBuilder_ isBizGroup(boolean isBizGroup) {
            args.putBoolean("isBizGroup", isBizGroup);
            return this;
        }

        public BDDCustom400M3Fragment_ .FragmentBuilder_ isMySelf(boolean isMySelf) {
            args.putBoolean("isMySelf", isMySelf);
            return this;
        }

        public BDDCustom400M3Fragment_ .FragmentBuilder_ isMyMoment(boolean isMyMoment) {
            args.putBoolean("isMyMoment", isMyMoment);
            return this;
        }

        public BDDCustom400M3Fragment_ .FragmentBuilder_ isUserMoment(boolean isUserMoment) {
            args.putBoolean("isUserMoment", isUserMoment);
            return this;
        }

        public BDDCustom400M3Fragment_ .FragmentBuilder_ isBuddyAtUserMoment(boolean isBuddyAtUserMoment) {
            args.putBoolean("isBuddyAtUserMoment", isBuddyAtUserMoment);
            return this;
        }

        public BDDCustom400M3Fragment_ .FragmentBuilder_ isWallPage(boolean isWallPage) {
            args.putBoolean("isWallPage", isWallPage);
            return this;
        }

        public BDDCustom400M3Fragment_ .FragmentBuilder_ isMyWall(boolean isMyWall) {
            args.putBoolean("isMyWall", isMyWall);
            return this;
        }

        public BDDCustom400M3Fragment_ .FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public BDDCustom400M3Fragment_ .FragmentBuilder_ delEboIndex(int delEboIndex) {
            // Stored with putInt, so the injected value is exactly this int, including 0 or
            // negative numbers.
            args.putInt("delEboIndex", delEboIndex);
            return this;
        }

    }

}
