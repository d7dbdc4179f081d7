/*
 * Subclass of BDDSelectBuddyFragment that wires it into the fragment lifecycle and its threads.
 * onCreate reads the did, tid and selectedTid arguments and fetches the DAOs. Once the view
 * exists, onViewChanged looks up the empty page, progress bar, search view and list, then calls
 * initViews. bgLoad runs the parent's loading on BackgroundExecutor. The UI-facing overrides run
 * on the main thread, either directly or posted through UiThreadExecutor, and are skipped once
 * viewDestroyed_ is true, so results that arrive after the view is gone are dropped.
 * FragmentBuilder_ packs the three arguments into a Bundle for a new instance.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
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

public final class BDDSelectBuddyFragment_
        extends BDDSelectBuddyFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument keys shared by FragmentBuilder_, which writes them, and injectFragmentArguments_,
     * which reads them.
     */
    public static final String DID_ARG = "did";
    public static final String TID_ARG = "tid";
    public static final String SELECTED_TID_ARG = "selectedTid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Backs getBean and putBean; entries are keyed by class, so putting a second bean of the same
     * class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true and is true again after onDestroyView, so posted UI work is skipped until
     * onCreateView has run. It is volatile because background tasks and main-thread runnables both
     * read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers the listener, then restores
        // whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the arguments and DAOs are set by the time the base
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups outside that
        // window yield null.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared only after the base view exists, so posted UI tasks start running from this
        // point.
        this.viewDestroyed_ = false;
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so that nothing keeps the destroyed view alive.
        // viewDestroyed_ is set last and blocks any task still queued.
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate made current, which is this fragment's own
        // notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each dependency is obtained through getInstance_ with the activity as context.
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, which binds the view fields and then calls
        // initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null when no bean of that class was put.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so a missing id leaves its field null.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));

        // Called only after all four view fields are assigned, so initViews can use them.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Keys that are absent leave the current field values untouched.
        if (args != null) {
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(SELECTED_TID_ARG)) {
                selectedTid = args.getString(SELECTED_TID_ARG);
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> usrList, final Throwable error) {
        // On the main thread the parent method runs at once; from any other thread it is posted
        // with zero delay. Both paths check viewDestroyed_, so a load that finishes after the view
        // is gone is discarded.
        if (Thread.currentThread() == Looper.getMainLooper().getThread() ) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(usrList, error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDSelectBuddyFragment_.super.onLoadingComplete(usrList, error);
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Same main-thread routing and destroyed-view guard as onLoadingComplete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread() ) {
            if (!viewDestroyed_) {
                super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDSelectBuddyFragment_.super.notifyDataChanged();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void selectAllMember() {
        // Same routing as onLoadingComplete; also used by the contacts picker's select-all path
        // through its own subclass.
        if (Thread.currentThread() == Looper.getMainLooper().getThread() ) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDSelectBuddyFragment_.super.selectAllMember();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void deSelectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread() ) {
            if (!viewDestroyed_) {
                super.deSelectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDSelectBuddyFragment_.super.deSelectAllMember();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void updateSelectedCountAndCustomActionbarViews() {
        // Same routing; onItemClicked calls this on every tap.
        if (Thread.currentThread() == Looper.getMainLooper().getThread() ) {
            if (!viewDestroyed_) {
                super.updateSelectedCountAndCustomActionbarViews();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDSelectBuddyFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void clearChoicesAndNotifyDataChanged() {
        // Same routing and destroyed-view guard as onLoadingComplete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread() ) {
            if (!viewDestroyed_) {
                super.clearChoicesAndNotifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDSelectBuddyFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> dispGroups, final Throwable error) {
        // Always posted, even from the main thread, so it runs after the current message finishes
        // rather than inline.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BDDSelectBuddyFragment_.super.doSortResult(dispGroups, error);
                }
            }
        }, 0L);
    }

    @Override
    protected void bgLoad() {
        // Runs the parent's bgLoad, with its DAO queries, off the main thread. That is why
        // onLoadingComplete has to move its work back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BDDSelectBuddyFragment_.super.bgLoad();
                } catch (Throwable e) {
                    // A failure in the background task is passed to the thread's default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDDSelectBuddyFragment> {

        @Override
        public BDDSelectBuddyFragment build() {
            BDDSelectBuddyFragment_ fragment_ = new BDDSelectBuddyFragment_();
            // The builder's accumulated args become the fragment's arguments, which init_ reads in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ did(String did) {
            // Each setter stores its value under the matching *_ARG key and returns the builder so
            // calls can be chained.
            args.putString(DID_ARG, did);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }
    }

}
