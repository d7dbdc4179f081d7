/*
 * Lifecycle wiring for BDD856AssignMembersFragment. In onCreate it copies Bundle arguments into
 * inherited fields and fetches the group and member DAOs. Once the view exists it binds four
 * inherited view fields and calls initViews, and it clears them again in onDestroyView. A static
 * builder packs the same arguments into a Bundle under the keys the injector reads back. Four
 * UI-updating methods are forced onto the main thread and skipped once the view is gone, using the
 * viewDestroyed_ flag that onCreateView clears and onDestroyView sets.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * BeanHolder stores one bean per class, HasViews lets the notifier look views up through this
 * fragment, and OnViewChangedListener receives the call that binds them.
 */
public final class BDD856AssignMembersFragment_ extends BDD856AssignMembersFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Each key must equal the literal key the matching builder setter writes, or the injector
     * never finds it and the field keeps its default.
     */
    public static final String DID_ARG = "did";
    public static final String IS_ACQUIRE_DATA_FROM_UID_LIST_ARG = "isAcquireDataFromUidList";
    public static final String IS_SELECT_ALL_MEMBER_LIST_ARG = "isSelectAllMemberList";
    public static final String IS_SHOW_DEFAULT_CELL_ARG = "isShowDefaultCell";
    public static final String IS_SINGLE_SELECTED_ARG = "isSingleSelected";
    public static final String ITEM_INDEX_ARG = "itemIndex";
    public static final String ORIGIN_UID_LIST_ARG = "originUidList";
    public static final String SELECTED_TID_ARG = "selectedTid";
    public static final String SELECTED_UID_LIST_ARG = "selectedUidList";
    public static final String TID_ARG = "tid";
    public static final String TITLE_ARG = "title";

    /**
     * Root view returned by the superclass; it is null before onCreateView and after
     * onDestroyView, and then internalFindViewById returns null.
     */
    private View contentView_;

    /**
     * Per-instance notifier, so view-changed calls reach only the listeners registered during this
     * fragment's own onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts true, so UI calls made before onCreateView, or after onDestroyView, are dropped.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the static current one and returns the
        // old one. init_ registers on whichever notifier is current, so the swap must wrap it, and
        // restoring the old one afterwards keeps other components' registrations apart.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that base onCreate already sees the argument fields and
        // both DAOs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
            "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared only after the superclass has produced the view, so queued UI calls cannot run
        // against a view that does not exist yet.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass tears down first, while the view fields are still set. The nulls
        // afterwards drop references to the destroyed views.
        super.onDestroyView();
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        // Queued runnables read this flag when they run, so tasks posted before destruction become
        // no-ops.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Uses the hosting activity as context; onCreate runs while the fragment is attached.
        this.groupDao = GroupDao_.getInstance_(getActivity());
        this.memberDao = MemberDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after base setup finishes and ends in onViewChanged below, which binds the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD856AssignMembersFragment_.FragmentBuilder_ builder() {
        return new BDD856AssignMembersFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked",
            "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean was stored for the class. The cast is unchecked, so a bean of
        // the wrong type only fails where the caller uses it.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through internalFindViewById on contentView_; an id missing from the layout
        // leaves that field null.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        // initViews runs only after all four fields have been bound.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments Bundle, every field keeps its initial value.
        if (args!= null) {
            // Only keys that are present overwrite a field, so a partially filled Bundle leaves
            // the other fields untouched.
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(SELECTED_TID_ARG)) {
                selectedTid = args.getString(SELECTED_TID_ARG);
            }
            if (args.containsKey(TITLE_ARG)) {
                title = args.getString(TITLE_ARG);
            }
            if (args.containsKey(IS_SINGLE_SELECTED_ARG)) {
                // Primitive boolean, read with getBoolean to match the builder's putBoolean.
                isSingleSelected = args.getBoolean(IS_SINGLE_SELECTED_ARG);
            }
            if (args.containsKey(IS_SELECT_ALL_MEMBER_LIST_ARG)) {
                // Boxed Boolean read through getSerializable, so a null stored by the builder
                // arrives as null. A value of another type throws ClassCastException.
                isSelectAllMemberList = (Boolean) args.getSerializable(IS_SELECT_ALL_MEMBER_LIST_ARG);
            }
            if (args.containsKey(IS_SHOW_DEFAULT_CELL_ARG)) {
                isShowDefaultCell = (Boolean) args.getSerializable(IS_SHOW_DEFAULT_CELL_ARG);
            }
            if (args.containsKey(IS_ACQUIRE_DATA_FROM_UID_LIST_ARG)) {
                isAcquireDataFromUidList = (Boolean) args.getSerializable(IS_ACQUIRE_DATA_FROM_UID_LIST_ARG);
            }
            if (args.containsKey(ORIGIN_UID_LIST_ARG)) {
                originUidList = args.getStringArrayList(ORIGIN_UID_LIST_ARG);
            }
            if (args.containsKey(SELECTED_UID_LIST_ARG)) {
                selectedUidList = args.getStringArrayList(SELECTED_UID_LIST_ARG);
            }
            if (args.containsKey(ITEM_INDEX_ARG)) {
                // Same as the boxed flags: a stored null gives a null itemIndex.
                itemIndex = (Integer) args.getSerializable(ITEM_INDEX_ARG);
            }
        }
    }

    @Override
    protected void selectAllMember() {
        // On the main thread the call runs at once, but only while the view exists. A call made
        // here after destruction is dropped, not deferred.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        } else {
            // Off the main thread the call is posted with an empty id and zero delay. The flag is
            // checked when the runnable runs, not when it is posted, so a view destroyed in
            // between cancels it.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD856AssignMembersFragment_.super.selectAllMember();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void updateSelectedCount() {
        // Same main-thread routing and destroyed-view guard as selectAllMember.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateSelectedCount();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD856AssignMembersFragment_.super.updateSelectedCount();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void updateCustomActionBar() {
        // Same main-thread routing and destroyed-view guard as selectAllMember.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateCustomActionBar();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD856AssignMembersFragment_.super.updateCustomActionBar();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void clearChoices() {
        // Same main-thread routing and destroyed-view guard as selectAllMember.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.clearChoices();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD856AssignMembersFragment_.super.clearChoices();
                    }
                }
            }, 0L);
        }
    }

    /**
     * Each setter writes one key into the shared args Bundle and returns the builder for chaining.
     * build then hands that Bundle to a new fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD856AssignMembersFragment_.FragmentBuilder_, BDD856AssignMembersFragment> {

        @Override
        public BDD856AssignMembersFragment build() {
            BDD856AssignMembersFragment_ fragment_ = new BDD856AssignMembersFragment_();
            // Arguments are attached before the fragment is added, so injectFragmentArguments_
            // finds them in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD856AssignMembersFragment_.FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public BDD856AssignMembersFragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDD856AssignMembersFragment_.FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString("selectedTid", selectedTid);
            return this;
        }

        public BDD856AssignMembersFragment_.FragmentBuilder_ title(String title) {
            args.putString("title", title);
            return this;
        }

        /**
         * The only primitive flag; the other flags and itemIndex are boxed, so callers may store
         * null.
         */
        public BDD856AssignMembersFragment_.FragmentBuilder_ isSingleSelected(boolean isSingleSelected) {
            args.putBoolean("isSingleSelected", isSingleSelected);
            return this;
        }

        public BDD856AssignMembersFragment_.FragmentBuilder_ isSelectAllMemberList(Boolean isSelectAllMemberList) {
            args.putSerializable("isSelectAllMemberList", isSelectAllMemberList);
            return this;
        }

        public BDD856AssignMembersFragment_.FragmentBuilder_ isShowDefaultCell(Boolean isShowDefaultCell) {
            args.putSerializable("isShowDefaultCell", isShowDefaultCell);
            return this;
        }

        public BDD856AssignMembersFragment_.FragmentBuilder_ isAcquireDataFromUidList(Boolean isAcquireDataFromUidList) {
            args.putSerializable("isAcquireDataFromUidList", isAcquireDataFromUidList);
            return this;
        }

        public BDD856AssignMembersFragment_.FragmentBuilder_ originUidList(ArrayList<String> originUidList) {
            // Stored as a string list, which the injector reads back with getStringArrayList.
            args.putStringArrayList("originUidList", ((ArrayList<String>) originUidList));
            return this;
        }

        public BDD856AssignMembersFragment_.FragmentBuilder_ selectedUidList(ArrayList<String> selectedUidList) {
            args.putStringArrayList("selectedUidList", ((ArrayList<String>) selectedUidList));
            return this;
        }

        public BDD856AssignMembersFragment_.FragmentBuilder_ itemIndex(Integer itemIndex) {
            args.putSerializable("itemIndex", itemIndex);
            return this;
        }

    }

}
