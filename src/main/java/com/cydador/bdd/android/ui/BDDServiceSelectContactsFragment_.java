/*
 * Wires the contacts picker into the fragment lifecycle and routes its base-class methods onto the
 * right threads. onCreate swaps in this fragment's own view-change notifier while init_ registers
 * the fragment, reads its arguments and looks up the display, contacts and upload helpers.
 * onViewCreated then fires onViewChanged, which binds the four views and calls initViews. The
 * UI-facing overrides run the base method on the main thread, and only while a view exists. bgLoad
 * runs the base load on a background executor. The shared viewDestroyed_ flag is set in
 * onCreateView and onDestroyView, and the posted tasks read it to decide whether to run at all.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.helper.contacts.ContactsHelper_;
import com.cydador.bdd.android.util.DisplayUser;
import com.ralvovo.ama.ui.ImageUploadHelper_;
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
 * The contacts picker of an app's import (fpk, crm): injects what its base picker's own subclass does (views, beans,
 * arguments, the main and background threads of its methods) and its own arguments and upload helper.
 */
public final class BDDServiceSelectContactsFragment_ extends BDDServiceSelectContactsFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument keys are shared by FragmentBuilder_ and injectFragmentArguments_, so renaming one
     * key changes both sides together.
     */
    public final static String APP_CODE_ARG = "appCode";
    public final static String TENANT_ID_ARG = "tenantId";

    public final static String TID_ARG = "tid";
    public final static String SELECTED_TID_ARG = "selectedTid";
    public final static String DID_ARG = "did";

    private View contentView_;

    /**
     * Collects the listeners that register during init_ and notifies them once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so the registration made in init_
        // lands in onViewChangedNotifier_. Restoring the previous notifier after super.onCreate
        // leaves the current notifier as it was before this fragment was created.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the arguments and helpers are already set when the
        // base onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // This fragment has no fallback inflation, so the base onCreateView must return the layout
        // itself. Clearing viewDestroyed_ here lets the main-thread overrides run again after a
        // view is recreated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops every bound view so the fragment no longer refers to the destroyed hierarchy.
        // Setting viewDestroyed_ makes any task that is already posted skip its base call.
        super.onDestroyView();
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
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        // The contacts helper receives this fragment as well as the activity.
        helper = ContactsHelper_.getInstance_(getActivity(), this);
        uploadHelper = ImageUploadHelper_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, so onViewChanged binds views that are already
        // attached to the inflated layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Use this to create the fragment so that did, tid, selectedTid, appCode and tenantId reach
     * injectFragmentArguments_ under the matching keys.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Bean store for BeanHolder, keyed by class: getBean gives null for a class never put, and
     * putBean replaces any earlier bean of the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are bound before initViews so it can use them; an id that is missing from the
        // layout leaves its field null.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        initViews();
    }

    /**
     * A missing bundle or missing key leaves the field at its base-class value. For example,
     * builder().did("d").build() sets only did, and tid, selectedTid, appCode and tenantId stay
     * untouched.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if (args_ != null) {
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(SELECTED_TID_ARG)) {
                selectedTid = args_.getString(SELECTED_TID_ARG);
            }
            if (args_.containsKey(APP_CODE_ARG)) {
                appCode = args_.getString(APP_CODE_ARG);
            }
            if (args_.containsKey(TENANT_ID_ARG)) {
                tenantId = args_.getString(TENANT_ID_ARG);
            }
        }
    }

    /**
     * Starts true, so any UI call made before the first onCreateView is dropped. It is volatile
     * because lifecycle callbacks write it and tasks posted to the main thread read it later.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> result, final Throwable ex) {
        // On the main thread the base method runs at once if a view exists. From any other thread
        // it is posted with no delay, and the flag is checked when the task runs, so a view
        // destroyed in between drops the call.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(result, ex);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDServiceSelectContactsFragment_.super.onLoadingComplete(result, ex);
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Same thread routing as onLoadingComplete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDServiceSelectContactsFragment_.super.notifyDataChanged();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void selectAllMember() {
        // Same thread routing as onLoadingComplete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDServiceSelectContactsFragment_.super.selectAllMember();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void deSelectAllMember() {
        // Same thread routing as onLoadingComplete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.deSelectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDServiceSelectContactsFragment_.super.deSelectAllMember();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void updateSelectedCountAndCustomActionbarViews() {
        // Same thread routing as onLoadingComplete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateSelectedCountAndCustomActionbarViews();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDServiceSelectContactsFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void clearChoicesAndNotifyDataChanged() {
        // Same thread routing as onLoadingComplete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.clearChoicesAndNotifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDServiceSelectContactsFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable th) {
        // Unlike the methods above, this one always posts, even when called on the main thread, so
        // the sorted result is applied on a later turn of the main loop.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BDDServiceSelectContactsFragment_.super.doSortResult(displayUsers, th);
                }
            }
        }, 0L);
    }

    @Override
    protected void bgLoad() {
        // The base load runs on a background thread. Any Throwable is passed to the default
        // uncaught-exception handler, so a failure is reported as an uncaught exception on that
        // thread would be.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BDDServiceSelectContactsFragment_.super.bgLoad();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Each setter writes one key into args, and a repeated call overwrites the earlier value.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDDServiceSelectContactsFragment> {

        @Override
        public BDDServiceSelectContactsFragment build() {
            // Building the subclass rather than the base class is what makes init_, argument
            // injection and view binding happen.
            BDDServiceSelectContactsFragment_ fragment_ = new BDDServiceSelectContactsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ did(String did) {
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

        public FragmentBuilder_ appCode(String appCode) {
            args.putString(APP_CODE_ARG, appCode);
            return this;
        }

        public FragmentBuilder_ tenantId(String tenantId) {
            args.putString(TENANT_ID_ARG, tenantId);
            return this;
        }
    }
}
