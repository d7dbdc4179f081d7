/*
 * Wraps TempChatSelectBuddyFragment so that its lifecycle fills in views, arguments and helper
 * objects, and so that its UI callbacks, including the parent's preselection in onLoadingComplete,
 * run on the main thread and only while a view exists. onCreate swaps in a private notifier,
 * registers this class and injects the arguments and helpers before the parent's onCreate.
 * onViewCreated fires the notifier, and onViewChanged binds the four views and calls initViews.
 * The volatile viewDestroyed_ flag, raised in onDestroyView, cancels late callbacks, and bgLoad
 * runs the parent's loading on a background thread. FragmentBuilder_ writes did, tid, selectedTid
 * and preSelectedUidList into the Bundle that injectFragmentArguments_ reads back.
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

public final class TempChatSelectBuddyFragment_ extends TempChatSelectBuddyFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier that receives this fragment's registration during onCreate and is fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    /**
     * Starts true, so calls made before a view exists are dropped; it is false only between
     * onCreateView and onDestroyView.
     */
    private volatile boolean viewDestroyed_ = true;

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> class1)
    {
        // Returns null for a class that has no stored object; the cast is unchecked.
        return (T)beans_.get(class1);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        // Yields null while no view is kept, that is, before onCreateView or after onDestroyView.
        return ((T) ((contentView_ == null) ? null : contentView_.findViewById(i)));
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Keeps the parent's view for lookups and marks the view as alive only after it exists.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        viewDestroyed_ = false;
        return contentView_;
    }

    public void onCreate(Bundle bundle)
    {
        // Makes the private notifier current so that init_'s registration attaches to it, then
        // restores the previous notifier once the parent's onCreate has returned.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public void onDestroyView()
    {
        // Clears every bound view and raises the flag after the parent's teardown, so a task
        // already queued on the main thread skips the parent call.
        super.onDestroyView();
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    protected void notifyDataChanged()
    {
        // Off the main thread the call is posted with no delay and returns at once; on the main
        // thread it runs directly. In both cases the parent runs only if the view has not been
        // destroyed.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run()
                {
                    if (!viewDestroyed_) {
                        TempChatSelectBuddyFragment_.super.notifyDataChanged();
                    }
                }
            }, 0L);
            return;
        }
        if (!viewDestroyed_) {
            super.notifyDataChanged();
        }
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs the view binding in onViewChanged once the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    protected void onLoadingComplete(List<SelectOptionItem> list, Throwable throwable)
    {
        // Redirection matters here because the parent override marks preselected buddies before
        // passing the result on; that marking then also runs on the main thread with a live view.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run()
                {
                    if (!viewDestroyed_) {
                        TempChatSelectBuddyFragment_.super.onLoadingComplete(list, throwable);
                    }
                }
            }, 0L);
            return;
        }
        if (!viewDestroyed_) {
            super.onLoadingComplete(list, throwable);
        }
    }

    protected void selectAllMember()
    {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run()
                {
                    if (!viewDestroyed_) {
                        TempChatSelectBuddyFragment_.super.selectAllMember();
                    }
                }
            }, 0L);
            return;
        }
        if (!viewDestroyed_) {
            super.selectAllMember();
        }
    }

    protected void clearChoicesAndNotifyDataChanged()
    {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run()
                {
                    if (!viewDestroyed_) {
                        TempChatSelectBuddyFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }
            }, 0L);
            return;
        }
        if (!viewDestroyed_) {
            super.clearChoicesAndNotifyDataChanged();
        }
    }

    protected void deSelectAllMember()
    {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run()
                {
                    if (!viewDestroyed_) {
                        TempChatSelectBuddyFragment_.super.deSelectAllMember();
                    }
                }
            }, 0L);
            return;
        }
        if (!viewDestroyed_) {
            super.deSelectAllMember();
        }
    }

    protected void bgLoad()
    {
        // Runs the parent's bgLoad on the background executor with zero delay; the caller returns
        // without waiting.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute()
            {
                try
                {
                    TempChatSelectBuddyFragment_.super.bgLoad();
                }
                catch (Throwable throwable)
                {
                    // Failures inside loading go to the default uncaught-exception handler,
                    // reported against the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    public void onViewChanged(HasViews hasviews)
    {
        // The four fields are bound from the kept view, and any id absent from the layout leaves
        // its field null; initViews follows the binding.
        emptyPage = (SimpleEmptyPageHintView)hasviews.internalFindViewById(R.id.empty_page);
        progressBar = (SmoothProgressBar)hasviews.internalFindViewById(R.id.extra_bar);
        mIconSearchView = (IconSearchView)hasviews.internalFindViewById(R.id.search_view);
        mPDRListView = (PDRListView)hasviews.internalFindViewById(R.id.member_list);
        initViews();
    }

    public <T> void putBean(Class<T> class1, T obj)
    {
        // Storing again under the same class replaces the earlier object.
        beans_.put(class1, obj);
    }

    protected void updateSelectedCountAndCustomActionbarViews()
    {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run()
                {
                    if (!viewDestroyed_) {
                        TempChatSelectBuddyFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }
            }, 0L);
            return;
        }
        if (!viewDestroyed_) {
            super.updateSelectedCountAndCustomActionbarViews();
        }
    }

    protected void doSortResult(ArrayList<DisplayUser> arraylist, Throwable throwable)
    {
        // Always posted, even from the main thread, so the parent's doSortResult runs after this
        // call has returned, with the view checked at that time.
        UiThreadExecutor.runTask("", new Runnable() {
            public void run()
            {
                if (!viewDestroyed_) {
                    TempChatSelectBuddyFragment_.super.doSortResult(arraylist, throwable);
                }
            }
        }, 0L);
    }

    private void init_(Bundle bundle)
    {
        // Attaches this fragment to the notifier installed by onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Helpers are obtained from their getInstance_ factories, with the hosting activity passed
        // in.
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_()
    {
        Bundle bundle = getArguments();
        // Each field is assigned only if its key is present; a missing Bundle or key leaves the
        // field unchanged.
        if (bundle != null) {
            if (bundle.containsKey("did")) {
                did = bundle.getString("did");
            }
            if (bundle.containsKey("tid")) {
                tid = bundle.getString("tid");
            }
            if (bundle.containsKey("selectedTid")) {
                selectedTid = bundle.getString("selectedTid");
            }
            if (bundle.containsKey("preSelectedUidList")) {
                // The list read here is what the parent's onLoadingComplete compares uids against;
                // when the key is missing the field keeps its prior value.
                preSelectedUidList = bundle.getStringArrayList("preSelectedUidList");
            }
        }
    }

    public static final String DID_ARG = "did";
    public static final String PRE_SELECTED_UID_LIST_ARG = "preSelectedUidList";
    public static final String SELECTED_TID_ARG = "selectedTid";
    public static final String TID_ARG = "tid";

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TempChatSelectBuddyFragment>
    {
        public TempChatSelectBuddyFragment build()
        {
            // Creates the wrapping subclass so the handling above applies, and attaches the
            // builder's args Bundle as the fragment's arguments.
            TempChatSelectBuddyFragment_ fragment_ = new TempChatSelectBuddyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ did(String s)
        {
            args.putString("did", s);
            return this;
        }

        public FragmentBuilder_ tid(String s)
        {
            args.putString("tid", s);
            return this;
        }

        public FragmentBuilder_ selectedTid(String s)
        {
            args.putString("selectedTid", s);
            return this;
        }

        public FragmentBuilder_ preSelectedUidList(ArrayList<String> list)
        {
            // Stored under the same key that injectFragmentArguments_ reads; a null list is
            // written as given.
            args.putStringArrayList("preSelectedUidList", list);
            return this;
        }
    }
}
