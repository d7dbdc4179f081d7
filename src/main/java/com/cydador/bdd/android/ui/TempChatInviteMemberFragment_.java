/*
 * Wraps TempChatInviteMemberFragment so that its view fields, arguments and helper objects are
 * filled in during the fragment lifecycle, and so that its UI callbacks run only on the main
 * thread while a view exists. onCreate installs a private notifier, registers this class with it,
 * and copies the arguments and the three helpers before the parent's onCreate runs. onViewCreated
 * then fires that notifier, whose onViewChanged looks up the four views and calls initViews. The
 * volatile viewDestroyed_ flag, raised again in onDestroyView, makes every redirected callback
 * drop out once the view is gone, while bgLoad moves the parent's loading onto a background
 * thread. FragmentBuilder_ packs did, tid and selectedTid into the arguments Bundle that
 * injectFragmentArguments_ reads back.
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

public final class TempChatInviteMemberFragment_ extends TempChatInviteMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Listener registry that is current only while onCreate runs; onViewCreated fires it with this
     * fragment as the view source.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    /**
     * Starts true, so a redirected callback arriving before onCreateView has produced a view is
     * skipped; it turns false in onCreateView and true again in onDestroyView.
     */
    private volatile boolean viewDestroyed_ = true;

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    /**
     * Returns null for a class never stored through putBean; the cast is unchecked, so a stored
     * object of another type fails only where the caller uses it.
     */
    public <T> T getBean(Class<T> class1)
    {
        return (T)beans_.get(class1);
    }

    /**
     * Lookups search only the view kept from onCreateView; before that view exists or after
     * onDestroyView they yield null.
     */
    public <T extends View> T internalFindViewById(int i)
    {
        return ((T) ((contentView_ == null) ? null : contentView_.findViewById(i)));
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The parent's view is kept so internalFindViewById can search it, and the flag is cleared
        // only once that view exists.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        viewDestroyed_ = false;
        return contentView_;
    }

    public void onCreate(Bundle bundle)
    {
        // replaceNotifier makes the private notifier the current one and returns the previous one,
        // so the registration inside init_ lands on this fragment's notifier; restoring the
        // previous notifier afterwards stops later registrations from landing here.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent's onCreate, so the argument fields and the three helpers are
        // already set when the parent's code starts.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public void onDestroyView()
    {
        // After the parent tears down, the view references are cleared and the flag is raised, so
        // tasks that were already posted by the redirected methods find viewDestroyed_ true and
        // skip the parent call.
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
        // Pattern shared by the redirected methods: a call from another thread is posted to the
        // main thread with no delay and returns at once without waiting, while a call already on
        // the main thread runs directly. Either way the parent's method runs only while the view
        // exists; otherwise the call is dropped with no error.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run()
                {
                    if (!viewDestroyed_) {
                        TempChatInviteMemberFragment_.super.notifyDataChanged();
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
        // Fires onViewChanged for the listeners registered during onCreate, this fragment among
        // them, so the view lookups happen after the parent's onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    protected void onLoadingComplete(List<SelectOptionItem> list, Throwable throwable)
    {
        // Same main-thread redirection as notifyDataChanged; the list and throwable are captured
        // as given and passed unchanged to the parent.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run()
                {
                    if (!viewDestroyed_) {
                        TempChatInviteMemberFragment_.super.onLoadingComplete(list, throwable);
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
                        TempChatInviteMemberFragment_.super.selectAllMember();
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
                        TempChatInviteMemberFragment_.super.clearChoicesAndNotifyDataChanged();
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
                        TempChatInviteMemberFragment_.super.deSelectAllMember();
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
        // Each call hands the parent's bgLoad to the background executor with zero delay and
        // returns immediately, so loading never blocks the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute()
            {
                try
                {
                    TempChatInviteMemberFragment_.super.bgLoad();
                }
                catch (Throwable throwable)
                {
                    // Any Throwable from loading, errors included, is forwarded to the process's
                    // default uncaught-exception handler, with the worker thread as its source.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    public void onViewChanged(HasViews hasviews)
    {
        // Each lookup yields null if the inflated layout lacks that id; initViews runs only after
        // all four fields are assigned.
        emptyPage = (SimpleEmptyPageHintView)hasviews.internalFindViewById(R.id.empty_page);
        progressBar = (SmoothProgressBar)hasviews.internalFindViewById(R.id.extra_bar);
        mIconSearchView = (IconSearchView)hasviews.internalFindViewById(R.id.search_view);
        mPDRListView = (PDRListView)hasviews.internalFindViewById(R.id.member_list);
        initViews();
    }

    public <T> void putBean(Class<T> class1, T obj)
    {
        // A second put for the same class replaces the earlier object.
        beans_.put(class1, obj);
    }

    protected void updateSelectedCountAndCustomActionbarViews()
    {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run()
                {
                    if (!viewDestroyed_) {
                        TempChatInviteMemberFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }
            }, 0L);
            return;
        }
        if (!viewDestroyed_) {
            super.updateSelectedCountAndCustomActionbarViews();
        }
    }

    /**
     * Unlike the other redirected methods, this one always posts, even when already on the main
     * thread. The parent's doSortResult therefore runs after this call returns, and the view check
     * happens at that later moment.
     */
    protected void doSortResult(ArrayList<DisplayUser> arraylist, Throwable throwable)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run()
            {
                if (!viewDestroyed_) {
                    TempChatInviteMemberFragment_.super.doSortResult(arraylist, throwable);
                }
            }
        }, 0L);
    }

    private void init_(Bundle bundle)
    {
        // Registers with whichever notifier onCreate installed, which is onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each helper comes from its getInstance_ factory, with the hosting activity passed in.
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_()
    {
        Bundle bundle = getArguments();
        // With no arguments, or with a key absent, the field keeps its current value; a key
        // present with a null value sets the field to null.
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
        }
    }

    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_, which both use the
     * same literals.
     */
    public static final String DID_ARG = "did";
    public static final String SELECTED_TID_ARG = "selectedTid";
    public static final String TID_ARG = "tid";

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TempChatInviteMemberFragment>
    {
        /**
         * Builds the wrapping subclass and returns it typed as the parent, so the lifecycle
         * handling above applies; the builder's args Bundle becomes the fragment's arguments.
         */
        public TempChatInviteMemberFragment build()
        {
            TempChatInviteMemberFragment_ fragment_ = new TempChatInviteMemberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ did(String s)
        {
            // Each setter writes one key and returns the builder for chaining; calling it again
            // overwrites the earlier value.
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
    }
}
