/*
 * Wraps the member-selection fragment with AndroidAnnotations plumbing. A builder packs arguments
 * into a Bundle. onCreate unpacks them into the parent's fields and looks up the DisplayUtil,
 * group and member singletons, and once the view exists a notifier binds four widgets and calls
 * initViews. UI-facing overrides are forced onto the main thread and dropped once the view is
 * gone, while bgLoad runs on a background executor. Lifecycle order matters: onCreate handles
 * arguments and beans, onCreateView keeps the view and clears the flag, onViewCreated binds views,
 * and onDestroyView clears references and sets the flag.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.sft.android.data.DayShiftEbo;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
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
 * Adds argument injection, view binding, a bean map and thread dispatch around the parent's
 * behaviour; the parent's fields and methods are filled or wrapped here rather than reimplemented.
 */
public final class SFTSelectMemberM2Fragment_
    extends SFTSelectMemberM2Fragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Holds the root view returned by the parent's onCreateView; it is null before creation and
     * after onDestroyView, and in those periods internalFindViewById returns null for every id.
     */
    private View contentView_;
    /**
     * The Bundle key for Fragment argument did
     */
    public final static String DID_ARG = "did";
    /**
     * Each instance has its own notifier so that the registration made in init_ attaches only this
     * fragment, and only this fragment's onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The Bundle key for Fragment argument tid
     */
    public final static String TID_ARG = "tid";
    /**
     * The Bundle key for Fragment argument selectedTid
     */
    public final static String SELECTED_TID_ARG = "selectedTid";
    /**
     * The Bundle key for Fragment argument isAllMember
     */
    public final static String IS_ALL_MEMBER_ARG = "isAllMember";
    /**
     * The Bundle key for Fragment argument selectUidList
     */
    public final static String SELECT_UID_LIST_ARG = "selectUidList";
    /**
     * The Bundle key for Fragment argument originUidList
     */
    public final static String ORIGIN_UID_LIST_ARG = "originUidList";
    /**
     * The Bundle key for Fragment argument dayShiftEbo
     */
    public final static String DAY_SHIFT_EBO_ARG = "dayShiftEbo";
    /**
     * Backs getBean and putBean, keyed by class, so at most one bean is stored per class and a
     * second put for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();
    /**
     * Starts true so any UI call arriving before onCreateView is dropped; it is cleared in
     * onCreateView and set again in onDestroyView, and every main-thread wrapper below checks it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(
        Bundle savedInstanceState) {
        // Makes this instance's notifier the current static one and keeps the previous one, so the
        // registerOnViewChangedListener call inside init_ lands on this fragment's notifier.
        final OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the argument fields and the three singletons are already
        // set when the parent's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so registrations made by other components after this
        // point do not attach to this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked, so a caller that asks for the wrong view type gets a
        // ClassCastException at its own assignment, not here.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Clearing the flag only after the parent has built the view keeps queued UI tasks from
        // touching widgets that do not exist yet.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root view and the four bound widgets releases the destroyed hierarchy, and
        // setting the flag afterwards makes any task still queued on the main thread skip its
        // work.
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    /**
     * Registers first, then injects arguments, then fetches singletons through getInstance_ with
     * the hosting activity; getActivity() must be non-null here, which holds during onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(
        View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling super first lets the parent finish its own setup; the notification then reaches
        // onViewChanged, which binds widgets from contentView_ and calls initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SFTSelectMemberM2Fragment_.FragmentBuilder_ builder() {
        return new SFTSelectMemberM2Fragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_ .get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so a missing id or a null contentView_
        // leaves the field null; initViews runs only after all four are assigned.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        initViews();
    }

    /**
     * A null Bundle or a missing key leaves the matching field at whatever value the parent gave
     * it, so every argument is optional at this level.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(SELECTED_TID_ARG)) {
                selectedTid = args.getString(SELECTED_TID_ARG);
            }
            if (args.containsKey(IS_ALL_MEMBER_ARG)) {
                // Read as Serializable to match the builder's putSerializable; a stored null
                // leaves isAllMember null rather than false.
                isAllMember = ((Boolean) args.getSerializable(IS_ALL_MEMBER_ARG));
            }
            if (args.containsKey(SELECT_UID_LIST_ARG)) {
                selectUidList = args.getStringArrayList(SELECT_UID_LIST_ARG);
            }
            if (args.containsKey(ORIGIN_UID_LIST_ARG)) {
                originUidList = args.getStringArrayList(ORIGIN_UID_LIST_ARG);
            }
            if (args.containsKey(DAY_SHIFT_EBO_ARG)) {
                dayShiftEbo = ((DayShiftEbo) args.getSerializable(DAY_SHIFT_EBO_ARG));
            }
        }
    }

    /**
     * Runs the parent method directly on the main thread if the view is alive; from any other
     * thread it posts to the main thread with zero delay and checks the flag again at run time,
     * because the view may be destroyed between posting and running. The next five overrides
     * follow the same pattern.
     */
    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> list, final java.lang.Throwable error) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, error);
            }
        } else {
            // When posted, the call runs later on the main thread, so the caller on the background
            // thread does not wait for it.
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SFTSelectMemberM2Fragment_.super.onLoadingComplete(list, error);
                    }
                }
            }, 0L);
        }
    }

    @Override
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
                        SFTSelectMemberM2Fragment_.super.notifyDataChanged();
                    }
                }
            }, 0L);
        }
    }

    @Override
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
                        SFTSelectMemberM2Fragment_.super.selectAllMember();
                    }
                }
            }, 0L);
        }
    }

    @Override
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
                        SFTSelectMemberM2Fragment_.super.deSelectAllMember();
                    }
                }
            }, 0L);
        }
    }

    @Override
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
                        SFTSelectMemberM2Fragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }
            }, 0L);
        }
    }

    @Override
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
                        SFTSelectMemberM2Fragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }
            }, 0L);
        }
    }

    /**
     * Always posts, even from the main thread, so the parent's doSortResult runs after the current
     * main-thread work has finished and is skipped if the view has been destroyed by then.
     */
    @Override
    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final java.lang.Throwable error) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed_) {
                    SFTSelectMemberM2Fragment_.super.doSortResult(displayUsers, error);
                }
            }
        }, 0L);
    }

    /**
     * Moves the parent's bgLoad onto a BackgroundExecutor thread and returns at once.
     */
    @Override
    protected void bgLoad() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    SFTSelectMemberM2Fragment_.super.bgLoad();
                } catch (Throwable e) {
                    // Any failure inside the load is handed to the default uncaught-exception
                    // handler, so it is reported as if it had escaped the thread instead of being
                    // lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Chain the setters and then call build; each setter writes exactly one key, and an unset key
     * is simply absent, which injectFragmentArguments_ tolerates.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder <SFTSelectMemberM2Fragment_.FragmentBuilder_ , SFTSelectMemberM2Fragment >
    {


        @Override
        public SFTSelectMemberM2Fragment build() {
            SFTSelectMemberM2Fragment_ fragment_ = new SFTSelectMemberM2Fragment_();
            // The Bundle is attached before the fragment is returned, so injectFragmentArguments_
            // finds these values when onCreate runs.
            fragment_.setArguments(args);
            return fragment_;
        }

        public SFTSelectMemberM2Fragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public SFTSelectMemberM2Fragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public SFTSelectMemberM2Fragment_.FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }

        /**
         * Stored as Serializable so the getSerializable read in injectFragmentArguments_ sees the
         * same Boolean, including a null.
         */
        public SFTSelectMemberM2Fragment_.FragmentBuilder_ isAllMember(Boolean isAllMember) {
            args.putSerializable(IS_ALL_MEMBER_ARG, isAllMember);
            return this;
        }

        public SFTSelectMemberM2Fragment_.FragmentBuilder_ selectUidList(ArrayList<String> selectUidList) {
            args.putStringArrayList(SELECT_UID_LIST_ARG, selectUidList);
            return this;
        }

        public SFTSelectMemberM2Fragment_.FragmentBuilder_ originUidList(ArrayList<String> originUidList) {
            args.putStringArrayList(ORIGIN_UID_LIST_ARG, originUidList);
            return this;
        }

        public SFTSelectMemberM2Fragment_.FragmentBuilder_ dayShiftEbo(DayShiftEbo dayShiftEbo) {
            args.putSerializable(DAY_SHIFT_EBO_ARG, dayShiftEbo);
            return this;
        }

    }

}
