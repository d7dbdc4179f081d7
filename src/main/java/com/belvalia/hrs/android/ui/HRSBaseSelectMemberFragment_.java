/*
 * Hooks HRSBaseSelectMemberFragment into the Android fragment lifecycle using the
 * AndroidAnnotations API. In onCreate it reads the fragment arguments into fields and obtains the
 * application, display utility and group cache. Once the view is created, a notifier calls
 * onViewChanged, which looks up the empty page, progress bar, search view and list view and then
 * runs initViews. The viewDestroyed_ flag is set false in onCreateView and true in onDestroyView.
 * It guards every UI override, so work arriving after the view is gone is dropped. UI calls made
 * off the main thread are posted to it, and bgLoad is moved to a background executor.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayUser;
import com.ralvovo.ama.CoreApplication_;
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

public final class HRSBaseSelectMemberFragment_
    extends HRSBaseSelectMemberFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Bundle keys shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them.
     */
    public final static String DID_ARG = "did";

    public final static String SELECTED_EMP_OID_LIST_ARG = "selectedEmpOidList";

    public final static String SELECTED_TID_ARG = "selectedTid";

    public final static String SELECTED_UID_LIST_ARG = "selectedUidList";

    public final static String TID_ARG = "tid";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Starts true, so UI calls before onCreateView are ignored; it is volatile, so a change made
     * on one thread is visible to reads on any other.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ runs, so the listener registration inside
        // it lands on this notifier, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no content view is held.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view; keeping it here is what lets internalFindViewById search
        // it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the destroyed view can be released; the callback's
        // onFinished checks mPDRListView for null for this reason.
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Arguments are injected before the beans are fetched, and both happen before
        // super.onCreate, so did, tid and the selected lists are already set when it runs.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the registered listener, which is this fragment, so the view
        // fields are bound only once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Beans are stored per class in a plain map, and getBean returns null for a class that was
     * never put.
     */
    @SuppressWarnings({
        "unchecked"
    }
    )
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings({
        "unchecked"
    }
    )
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        // initViews is called after the four views are assigned, so it can use them.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Only keys present in the bundle overwrite a field; missing keys leave the field as it
        // was, and a null bundle changes nothing.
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
            if (args_.containsKey(SELECTED_UID_LIST_ARG)) {
                selectedUidList = args_.getStringArrayList(SELECTED_UID_LIST_ARG);
            }
            if (args_.containsKey(SELECTED_EMP_OID_LIST_ARG)) {
                selectedEmpOidList = args_.getIntegerArrayList(SELECTED_EMP_OID_LIST_ARG);
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> simpleDataList, final Throwable ex) {
        // On the main thread the base method runs at once unless the view is gone. From any other
        // thread it is posted to the main thread with no delay, and the flag is checked again when
        // it runs, since the view may be destroyed in between. The four methods below follow the
        // same pattern.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(simpleDataList, ex);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSBaseSelectMemberFragment_.super.onLoadingComplete(simpleDataList, ex);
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
                        HRSBaseSelectMemberFragment_.super.notifyDataChanged();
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
                        HRSBaseSelectMemberFragment_.super.selectAllMember();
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
                        HRSBaseSelectMemberFragment_.super.deSelectAllMember();
                    }
                }


            }, 0L);
        }
    }

    @Override
    protected void updateSelectedCountAndCustomActionbarViews() {
        // Action bar count updates are likewise skipped after onDestroyView, even when called on
        // the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateSelectedCountAndCustomActionbarViews();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        HRSBaseSelectMemberFragment_.super.updateSelectedCountAndCustomActionbarViews();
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
                        HRSBaseSelectMemberFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }


            }, 0L);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable ex) {
        // Unlike the methods above, this always posts, even from the main thread, so the sort
        // result is applied on a later pass of the main loop.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    HRSBaseSelectMemberFragment_.super.doSortResult(displayUsers, ex);
                }
            }


        }, 0L);
    }

    @Override
    protected void bgLoad() {
        // Runs the superclass bgLoad on a BackgroundExecutor thread instead of the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSBaseSelectMemberFragment_.super.bgLoad();
                } catch (Throwable e) {
                    // Anything thrown is handed to the default uncaught exception handler, so a
                    // failure in the task is not silently lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }


        });
    }

    /**
     * Collects arguments into a Bundle; each setter returns the builder, so calls can be chained
     * before build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSBaseSelectMemberFragment>
    {


        @Override
        public HRSBaseSelectMemberFragment build() {
            // build always creates this subclass, so the injection and thread guards above apply
            // to the fragment it returns.
            HRSBaseSelectMemberFragment_ fragment_ = new HRSBaseSelectMemberFragment_();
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

        public FragmentBuilder_ selectedUidList(ArrayList<String> selectedUidList) {
            args.putStringArrayList(SELECTED_UID_LIST_ARG, selectedUidList);
            return this;
        }

        public FragmentBuilder_ selectedEmpOidList(ArrayList<Integer> selectedEmpOidList) {
            args.putIntegerArrayList(SELECTED_EMP_OID_LIST_ARG, selectedEmpOidList);
            return this;
        }

    }

}
