/*
 * Extends the member-selection fragment with view binding, argument injection, helper lookup and
 * thread dispatch. onCreate swaps in this instance's view-change notifier around init_, so the
 * listener registered there attaches to this fragment's notifier. init_ then copies Bundle
 * arguments into fields and fetches the display, group and member helpers. Once the view exists,
 * onViewChanged binds the four widgets and calls initViews. bgLoad runs the parent load off the
 * main thread, and the UI-facing overrides run the parent method on the main thread only while
 * viewDestroyed_ is false, so results that arrive after onDestroyView are dropped.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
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
 * Instances are meant to come from builder(), which attaches the arguments that onCreate later
 * injects into the parent's fields.
 */
public final class SFTSelectMemberFragment_ extends SFTSelectMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by FragmentBuilder_, which writes them, and injectFragmentArguments_,
     * which reads them; renaming a key on one side only would leave the field at its default.
     */
    public static final String ORIGIN_UID_LIST_ARG = "originUidList";
    public static final String SELECT_UID_LIST_ARG = "selectUidList";
    public static final String IS_ALL_MEMBER_ARG = "isAllMember";
    public static final String SELECTED_TID_ARG = "selectedTid";
    public static final String TID_ARG = "tid";
    public static final String DID_ARG = "did";
    /**
     * Root view returned by the parent's onCreateView; it is null before that and after
     * onDestroyView, and internalFindViewById returns null in those states.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance store keyed by class; a second putBean for the same class replaces the first,
     * and getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so guarded UI callbacks that arrive before onCreateView are skipped; it becomes
     * false once the view exists and true again in onDestroyView.
     */
    private volatile boolean viewDestroyed_ = true;

    public <T extends View> T internalFindViewById(int id) {
        View view = this.contentView_;
        if (view == null) {
            return null;
        } else {
            // The cast to T is unchecked, so asking for the wrong View subtype throws
            // ClassCastException at the caller's assignment, not here.
            return ((T)((View) view.findViewById(id)));
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        this.viewDestroyed_ = false;
        return this.contentView_;
    }

    public void onDestroyView() {
        // Widget fields are nulled after the parent's teardown so this fragment does not keep the
        // old view hierarchy alive; the flag is set last and blocks any UI work still queued.
        super.onDestroyView();
        this.contentView_ = null;
        this.emptyPage = null;
        this.progressBar = null;
        this.mIconSearchView = null;
        this.mPDRListView = null;
        this.viewDestroyed_ = true;
    }

    public static SFTSelectMemberFragment_.FragmentBuilder_ builder() {
        return new SFTSelectMemberFragment_.FragmentBuilder_();
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, and onCreate has just installed
        // onViewChangedNotifier_, so this call must stay inside that swap.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected before the helpers are fetched and before super.onCreate, so the
        // parent's onCreate already sees did, tid and the uid lists.
        injectFragmentArguments_();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged after the parent's onViewCreated, so widgets are rebound and
        // initViews runs again each time the view is recreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout has no view with that id, and initViews then
        // receives a null widget.
        this.emptyPage = (SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page);
        this.progressBar = (SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar);
        this.mIconSearchView = (IconSearchView) hasViews.internalFindViewById(R.id.search_view);
        this.mPDRListView = (PDRListView) hasViews.internalFindViewById(R.id.member_list);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so listeners registered later
        // are not attached to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing Bundle or a missing key leaves the field with the value the parent gave it.
        if (args_!= null) {
            if (args_ .containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_ .containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_ .containsKey(SELECTED_TID_ARG)) {
                selectedTid = args_.getString(SELECTED_TID_ARG);
            }
            if (args_ .containsKey(IS_ALL_MEMBER_ARG)) {
                // The builder stores this value as a Serializable, so it is cast back to Boolean;
                // if null was put under the key, isAllMember becomes null.
                isAllMember = ((Boolean) args_.getSerializable(IS_ALL_MEMBER_ARG));
            }
            if (args_ .containsKey(SELECT_UID_LIST_ARG)) {
                selectUidList = args_.getStringArrayList(SELECT_UID_LIST_ARG);
            }
            if (args_ .containsKey(ORIGIN_UID_LIST_ARG)) {
                originUidList = args_.getStringArrayList(ORIGIN_UID_LIST_ARG);
            }
        }
    }

    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable error) {
        // The following overrides use the same pattern: on the main thread the parent runs at
        // once, otherwise it is posted with zero delay. In both cases it is skipped if the view is
        // destroyed, and posted calls check the flag again when they run.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        SFTSelectMemberFragment_.super.onLoadingComplete(list, error);
                    }
                }

            }
            , 0L);
        }
    }

    protected void notifyDataChanged() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        SFTSelectMemberFragment_.super.notifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SFTSelectMemberFragment_.FragmentBuilder_, SFTSelectMemberFragment>
    {


        @Override
        public SFTSelectMemberFragment build() {
            // Arguments are attached before the fragment is returned, so injection in onCreate
            // finds them.
            SFTSelectMemberFragment_ fragment_ = new SFTSelectMemberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SFTSelectMemberFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public SFTSelectMemberFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public SFTSelectMemberFragment_.FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }

        /**
         * Passing null still stores the key, so injectFragmentArguments_ assigns null to
         * isAllMember.
         */
        public SFTSelectMemberFragment_.FragmentBuilder_ isAllMember(Boolean isAllMember) {
            args.putSerializable(IS_ALL_MEMBER_ARG, isAllMember);
            return this;
        }

        public SFTSelectMemberFragment_.FragmentBuilder_ selectUidList(ArrayList<String> selectUidList) {
            args.putStringArrayList(SELECT_UID_LIST_ARG, selectUidList);
            return this;
        }

        public SFTSelectMemberFragment_.FragmentBuilder_ originUidList(ArrayList<String> originUidList) {
            args.putStringArrayList(ORIGIN_UID_LIST_ARG, originUidList);
            return this;
        }

    }

    protected void selectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        SFTSelectMemberFragment_.super.selectAllMember();
                    }
                }

            }
            , 0L);
        }
    }

    protected void deSelectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.deSelectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        SFTSelectMemberFragment_.super.deSelectAllMember();
                    }
                }

            }
            , 0L);
        }
    }

    protected void updateSelectedCountAndCustomActionbarViews() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateSelectedCountAndCustomActionbarViews();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        SFTSelectMemberFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }

            }
            , 0L);
        }
    }

    protected void clearChoicesAndNotifyDataChanged() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.clearChoicesAndNotifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        SFTSelectMemberFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable error) {
        // Unlike the other UI overrides, this one always posts, even on the main thread, so the
        // parent's doSortResult runs after the current main-thread work finishes.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!viewDestroyed_) {
                    SFTSelectMemberFragment_.super.doSortResult(displayUsers, error);
                }
            }

        }
        , 0L);
    }

    protected void bgLoad() {
        // Runs the parent load on a background thread and returns at once; the load can then call
        // the dispatching overrides above from that thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    SFTSelectMemberFragment_.super.bgLoad();
                } catch (Throwable e) {
                    // Anything the load throws is passed to the default uncaught-exception handler
                    // so it is not lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
