/*
 * Reads the did, tid and selectedTid arguments and the display, user-retriever and settings
 * singletons before the parent's onCreate runs. It binds the list views in onViewChanged, which
 * onViewCreated triggers, then calls initViews and afterViews. viewDestroyed_ is false only
 * between onCreateView and onDestroyView. The UI methods run on the main thread and are skipped
 * outside that window, so late callbacks after the view is gone do nothing. bgLoad runs on a
 * background executor, and its results come back through the UI-thread methods.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.DisplayUserRetriever_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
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
 * Generated subclass of BDD732M15SelectMyBuddiesFragment: injects the arguments and beans, binds the
 * list views and moves loading and list updates to the right threads.
 */
public final class BDD732M15SelectMyBuddiesFragment_
    extends BDD732M15SelectMyBuddiesFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument bundle keys, shared by the builder's setters and injectFragmentArguments_.
     */
    public final static String DID_ARG = "did";
    public final static String TID_ARG = "tid";
    public final static String SELECTED_TID_ARG = "selectedTid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored through putBean, keyed by class; getBean gives null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true because no view exists yet. It is volatile because background work reads it
     * through the main-thread checks.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current while init_ and the parent's onCreate run, so
        // listeners registered there attach to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // Gives null before onCreateView or after onDestroyView, so bound fields stay null outside
        // the view's lifetime.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // From here the UI-thread methods may touch the views.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The bound views are dropped along with the content view; viewDestroyed_ then makes
        // pending UI calls return without running.
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before the parent's onCreate, so the parent sees did, tid and
        // selectedTid already set.
        injectFragmentArguments_();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        userRetriever = DisplayUserRetriever_.getInstance_(getActivity());
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, so the view fields are bound only after the parent's onViewCreated
        // has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD732M15SelectMyBuddiesFragment_.FragmentBuilder_ builder() {
        return new BDD732M15SelectMyBuddiesFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        // initViews runs before afterViews, both with the views bound.
        initViews();
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Only keys present in the bundle overwrite the fields; missing ones keep their defaults.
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
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable ex) {
        // On the main thread the parent runs at once. From any other thread it is posted with no
        // delay, and viewDestroyed_ is checked again when the task runs, because the view may be
        // gone by then.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, ex);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD732M15SelectMyBuddiesFragment_.super.onLoadingComplete(list, ex);
                    }
                }
            }
            , 0L);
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
                        BDD732M15SelectMyBuddiesFragment_.super.notifyDataChanged();
                    }
                }
            }
            , 0L);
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
                        BDD732M15SelectMyBuddiesFragment_.super.selectAllMember();
                    }
                }
            }
            , 0L);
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
                        BDD732M15SelectMyBuddiesFragment_.super.deSelectAllMember();
                    }
                }
            }
            , 0L);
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
                        BDD732M15SelectMyBuddiesFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }
            }
            , 0L);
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
                        BDD732M15SelectMyBuddiesFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }
            }
            , 0L);
        }
    }

    /**
     * Unlike the methods above, this always posts, even when called on the main thread, so the
     * sort result is delivered on a later pass of the main loop.
     */
    @Override
    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable ex) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BDD732M15SelectMyBuddiesFragment_.super.doSortResult(displayUsers, ex);
                }
            }
        }
        , 0L);
    }

    @Override
    protected void bgLoad() {
        // Runs the parent's loading off the main thread with no delay; the empty id and serial put
        // it in no named group.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BDD732M15SelectMyBuddiesFragment_.super.bgLoad();
                } catch (Throwable e) {
                    // Failures are handed to the default uncaught-exception handler instead of
                    // being lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent's menu handling runs first; home and done are only handled when it returns
        // false.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == android.R.id.home) {
            homeSelected();
            return true;
        }
        if (itemId_ == R.id.done) {
            doneSelected();
            return true;
        }
        return false;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD732M15SelectMyBuddiesFragment_.FragmentBuilder_, BDD732M15SelectMyBuddiesFragment>
    {


        @Override
        public BDD732M15SelectMyBuddiesFragment build() {
            BDD732M15SelectMyBuddiesFragment_ fragment_ = new BDD732M15SelectMyBuddiesFragment_();
            // The builder's accumulated arguments become the fragment's arguments, which init_
            // later reads into the fields.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD732M15SelectMyBuddiesFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public BDD732M15SelectMyBuddiesFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDD732M15SelectMyBuddiesFragment_.FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }

    }

}
