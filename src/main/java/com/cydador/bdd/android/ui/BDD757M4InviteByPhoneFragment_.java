/*
 * Extends the invite-by-phone fragment with dependency injection, view binding and thread routing.
 * onCreate injects the arguments and singletons before the base onCreate runs, and onViewCreated
 * binds views by id and then calls initViews. bgLoad moves to a background executor, so the
 * contacts query runs off the main thread. Its result comes back through onLoadingComplete, which
 * switches to the UI thread. UI-updating methods are dropped once the view is destroyed.
 * FragmentBuilder_ creates instances whose did, tid, selectedTid and from arguments are read back
 * by injectFragmentArguments_.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.util.DisplayUser;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;
import com.solrotor.abs.android.AbsCoreDataPoint;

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

public final class BDD757M4InviteByPhoneFragment_
    extends BDD757M4InviteByPhoneFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys match the literal strings the builder writes, so the values written by the
     * builder are the ones injectFragmentArguments_ reads.
     */
    public final static String DID_ARG = "did";
    public final static String TID_ARG = "tid";
    public final static String SELECTED_TID_ARG = "selectedTid";
    public final static String FROM_ARG = "from";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True until onCreateView and again after onDestroyView, so UI work posted outside that window
     * is skipped.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ runs, so the registration in init_
        // attaches to it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that groupDao, setting and the arguments are already set
        // when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, because contentView_ is null
        // then.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout itself comes from the superclass; this method only keeps a reference and
        // marks the view alive.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every bound view reference so that the destroyed view hierarchy is not kept alive
        // by the fragment.
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each helper is obtained per activity via getInstance_ before any lifecycle code that
        // uses them.
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        contactsUtil = ContactsUtil_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the base class has set up the view, which binds the widgets
        // and then runs initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD757M4InviteByPhoneFragment_.FragmentBuilder_ builder() {
        return new BDD757M4InviteByPhoneFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the layout uses these ids with these widget types; any other type
        // throws ClassCastException here.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        // initViews runs only after all four widgets are assigned, so it can use them.
        initViews();
    }

    private void injectFragmentArguments_() {
        // Absent keys leave fields at their defaults; for example, with no "from" key, from stays
        // None.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(SELECTED_TID_ARG)) {
                selectedTid = args_.getString(SELECTED_TID_ARG);
            }
            if (args_.containsKey(FROM_ARG)) {
                // Read back as the Serializable that FragmentBuilder_.from stored.
                from = ((AbsCoreDataPoint.FromEnum101A) args_.getSerializable(FROM_ARG));
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable error) {
        // On the main thread it runs at once; elsewhere it is posted with zero delay. In both
        // cases it is skipped if the view is gone. For example, if the contacts load finishes
        // after the user leaves, viewDestroyed_ is true and the list is dropped.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD757M4InviteByPhoneFragment_.super.onLoadingComplete(list, error);
                    }
                }
            }, 0L);
        }
    }

    /**
     * Same routing as onLoadingComplete: runs inline on the main thread, otherwise posts, and does
     * nothing after the view is destroyed.
     */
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
                        BDD757M4InviteByPhoneFragment_.super.notifyDataChanged();
                    }
                }
            }, 0L);
        }
    }

    /**
     * Same main-thread routing and destroyed-view check as onLoadingComplete.
     */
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
                        BDD757M4InviteByPhoneFragment_.super.selectAllMember();
                    }
                }
            }, 0L);
        }
    }

    /**
     * Same main-thread routing and destroyed-view check as onLoadingComplete.
     */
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
                        BDD757M4InviteByPhoneFragment_.super.deSelectAllMember();
                    }
                }
            }, 0L);
        }
    }

    /**
     * Same main-thread routing and destroyed-view check, so action bar updates never touch a
     * destroyed view.
     */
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
                        BDD757M4InviteByPhoneFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }
            }, 0L);
        }
    }

    /**
     * Same main-thread routing and destroyed-view check as onLoadingComplete.
     */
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
                        BDD757M4InviteByPhoneFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }
            }, 0L);
        }
    }

    /**
     * Unlike the methods above, this one always posts, even from the main thread, so the base
     * doSortResult runs later in the queue rather than inline.
     */
    @Override
    protected void doSortResult(final ArrayList<DisplayUser> list, final Throwable error) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BDD757M4InviteByPhoneFragment_.super.doSortResult(list, error);
                }
            }
        }, 0L);
    }

    @Override
    protected void bgLoad() {
        // Runs the base bgLoad, and with it the permission check and contacts query, on a
        // background executor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L , "") {


            @Override
            public void execute() {
                try {
                    BDD757M4InviteByPhoneFragment_.super.bgLoad();
                } catch (Throwable e) {
                    // Errors from the base bgLoad are passed to the default uncaught exception
                    // handler, so they are not silently lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Collects fragment arguments through chained setters before build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD757M4InviteByPhoneFragment_.FragmentBuilder_, BDD757M4InviteByPhoneFragment>
    {


        @Override
        public BDD757M4InviteByPhoneFragment build() {
            // Always creates this subclass, so built fragments get the injection and thread
            // routing above, even though the return type is the base class.
            BDD757M4InviteByPhoneFragment_ fragment_ = new BDD757M4InviteByPhoneFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD757M4InviteByPhoneFragment_.FragmentBuilder_ did(String did) {
            // Stored under the key DID_ARG reads, so injectFragmentArguments_ picks it up.
            args.putString("did", did);
            return this;
        }

        public BDD757M4InviteByPhoneFragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDD757M4InviteByPhoneFragment_.FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString("selectedTid", selectedTid);
            return this;
        }

        public BDD757M4InviteByPhoneFragment_.FragmentBuilder_ from(AbsCoreDataPoint.FromEnum101A from) {
            // Stored as Serializable because injectFragmentArguments_ reads it with
            // getSerializable and casts it back.
            args.putSerializable("from", from);
            return this;
        }

    }

}
