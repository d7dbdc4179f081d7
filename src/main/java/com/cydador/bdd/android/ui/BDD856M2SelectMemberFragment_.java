/*
 * Wraps the member-selection fragment with argument injection, collaborator lookup, view binding
 * and thread dispatch. onCreate registers this instance with its own view-changed notifier and
 * reads the "did", "tid", "selectedTid" and "ebo" arguments before the superclass's onCreate runs.
 * onViewCreated then fires that notifier, so onViewChanged binds four views and calls initViews.
 * The UI-facing hooks run their superclass bodies on the main thread, all but doQueryResult
 * skipping the body once the view is destroyed, while bgLoad runs its body on a background
 * executor. FragmentBuilder_ fills the argument bundle that the injection step later reads.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.DisplayUserRetriever_;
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
 * Each override here keeps the superclass's behaviour and adds only wiring or thread handling
 * around it.
 */
public final class BDD856M2SelectMemberFragment_
    extends BDD856M2SelectMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These bundle keys are shared by FragmentBuilder_ and injectFragmentArguments_, so renaming
     * one on a single side silently stops that argument from arriving.
     */
    public final static String DID_ARG = "did";
    public final static String EBO_ARG = "ebo";
    public final static String TID_ARG = "tid";
    public final static String SELECTED_TID_ARG = "selectedTid";
    /**
     * Root view returned by the superclass's onCreateView; internalFindViewById searches only
     * inside it, so lookups return null before creation and after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so a UI task that runs before onCreateView or after onDestroyView skips its
     * superclass body; volatile so a write on one thread is seen by tasks reading it on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed around init_ and super.onCreate so the listener
        // registration inside init_ lands on onViewChangedNotifier_; restoring the previous
        // notifier afterwards leaves the static registration target as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the arguments and collaborators are already set when
        // the superclass's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The field is read once into a local, so a concurrent onDestroyView nulling it cannot
        // slip in between the null check and findViewById.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is cleared only after the superclass has produced the view, so posted tasks
        // never run against a half-built view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the superclass tears down, every bound view reference is dropped so the destroyed
        // tree is not retained, and the flag is set last.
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
        // The three collaborators come from their getInstance_ factories with the hosting
        // activity, after the arguments are injected.
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        mDisplayUserRetriever = DisplayUserRetriever_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated, once contentView_ is set, lets onViewChanged find
        // the views; this call is what triggers onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast; a class that was never put returns null.
        return((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is not in contentView_; initViews runs only after all
        // four fields are assigned.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A field is overwritten only when its key is present, so missing keys, or a null bundle,
        // leave the superclass's defaults in place.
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
            if (args.containsKey(EBO_ARG)) {
                // A stored value that is not a WallActivityIntf makes this cast throw
                // ClassCastException during onCreate.
                ebo = ((WallActivityIntf) args.getSerializable(EBO_ARG));
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable error) {
        // On the main thread the body runs inline; from any other thread it is posted with zero
        // delay and the destroyed check is repeated when it runs, since the view may be torn down
        // in between. The next five hooks follow the same pattern.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD856M2SelectMemberFragment_.super.onLoadingComplete(list, error);
                    }
                }
            }
            , 0);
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
                        BDD856M2SelectMemberFragment_.super.notifyDataChanged();
                    }
                }
            }
            , 0);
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
                        BDD856M2SelectMemberFragment_.super.selectAllMember();
                    }
                }
            }
            , 0);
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
                        BDD856M2SelectMemberFragment_.super.deSelectAllMember();
                    }
                }
            }
            , 0);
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
                        BDD856M2SelectMemberFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }
            }
            , 0);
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
                        BDD856M2SelectMemberFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }
            }
            , 0);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable e) {
        // Always posted, even when called on the main thread, so the sort result is applied on a
        // later main-loop turn rather than inline.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BDD856M2SelectMemberFragment_.super.doSortResult(displayUsers, e);
                }
            }
        }
        , 0);
    }

    @Override
    protected void doQueryResult(final List<String> ids) {
        // Always posted to the main thread; unlike the other posted hooks it runs the superclass
        // body regardless of viewDestroyed_.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD856M2SelectMemberFragment_.super.doQueryResult(ids);
            }
        }
        , 0);
    }

    @Override
    protected void bgLoad() {
        // The superclass's loading body runs as a zero-delay BackgroundExecutor task, so the
        // caller returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDD856M2SelectMemberFragment_.super.bgLoad();
                } catch (Throwable e) {
                    // Any throwable, errors included, is handed to the default uncaught exception
                    // handler with the worker thread, rather than being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Collects arguments in the inherited args bundle; build instantiates this subclass so the
     * injection and binding above take effect.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD856M2SelectMemberFragment_.FragmentBuilder_, BDD856M2SelectMemberFragment>
    {


        @Override
        public BDD856M2SelectMemberFragment build() {
            BDD856M2SelectMemberFragment_ fragment_ = new BDD856M2SelectMemberFragment_();
            // Arguments are attached before the fragment is returned, so injectFragmentArguments_
            // finds them when onCreate runs.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns the builder for chaining; passing null still stores the key, so
         * injection then assigns null to the field.
         */
        public BDD856M2SelectMemberFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public BDD856M2SelectMemberFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDD856M2SelectMemberFragment_.FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }

        public BDD856M2SelectMemberFragment_.FragmentBuilder_ ebo(WallActivityIntf ebo) {
            args.putSerializable(EBO_ARG, ebo);
            return this;
        }

    }

}
