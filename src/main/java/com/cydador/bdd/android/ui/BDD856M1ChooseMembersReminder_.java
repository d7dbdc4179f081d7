/*
 * Wraps the member-reminder selection fragment so that its fields, views and threading are set up
 * around the base class's lifecycle. Arguments from the fragment bundle and helper singletons are
 * filled in during onCreate, views are looked up once the base has created its layout, and the
 * view references are dropped again when the layout is destroyed. Overridden callbacks that touch
 * the UI are moved onto the main thread and skipped once viewDestroyed_ is set, while bgLoad is
 * moved onto a background executor. The nested builder is how callers create the fragment with its
 * string arguments.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.GroupDao_;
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

public final class BDD856M1ChooseMembersReminder_ extends BDD856M1ChooseMembersReminder
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the base onCreateView; internalFindViewById searches only under it, so
     * lookups yield null before the view exists or after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that the listener registration inside init_ lands on this
        // fragment's own notifier, and whatever notifier was current before is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the base class already sees its arguments and
        // helper objects populated when its own onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as alive so that UI-thread tasks posted from now on are allowed to run.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Views bound in onViewChanged are cleared so they are not held past the view's lifetime;
        // the next onCreateView and onViewCreated bind them afresh.
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        // Set last, so from here on any UI task still queued returns without touching the cleared
        // views.
        viewDestroyed_ = true;
    }
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so the UI-thread wrappers below do nothing until onCreateView has run.
     */
    private volatile boolean viewDestroyed_ = true;
    /**
     * Bundle keys shared with the builder; the string literals used in injectFragmentArguments_
     * and the builder setters must stay equal to these.
     */
    public final static String DID_ARG = "did";
    public final static String INVITE_LINK_ARG = "inviteLink";
    public final static String SELECTED_TID_ARG = "selectedTid";
    public final static String TID_ARG = "tid";

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        contactsUtil = ContactsUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        bdd757MsgUtil = BDD757MsgUtil_.getInstance_(getActivity(), this);
        bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Notifies every registered listener, including this fragment, which binds its views from
        // the freshly created layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanType) {
        return ((T) beans_.get(beanType));
    }

    public <T> void putBean(Class<T> beanType, T bean) {
        beans_ .put(beanType, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an id missing from the layout leaves
        // the field null; initViews runs only after all four fields are bound.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Only keys present in the bundle overwrite fields, so a missing argument leaves whatever
        // value the base class already holds.
        if (args!= null) {
            if (args.containsKey("did")) {
                did = args.getString("did");
            }
            if (args.containsKey("tid")) {
                tid = args.getString("tid");
            }
            if (args.containsKey("selectedTid")) {
                selectedTid = args.getString("selectedTid");
            }
            if (args.containsKey("inviteLink")) {
                inviteLink = args.getString("inviteLink");
            }
        }
    }

    protected void onLoadingComplete(final List<SelectOptionItem>  list, final Throwable error) {
        // On the main thread the call runs immediately; from any other thread it is posted to the
        // main thread with no delay. Either way it is dropped if viewDestroyed_ is true at the
        // moment it would run. The next four wrappers follow the same pattern.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.onLoadingComplete(list, error);
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_) {
                    return ;
                }
                BDD856M1ChooseMembersReminder_.super.onLoadingComplete(list, error);
            }
        }
        , 0);
    }

    protected void notifyDataChanged() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.notifyDataChanged();
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_) {
                    return ;
                }
                BDD856M1ChooseMembersReminder_.super.notifyDataChanged();
            }
        }
        , 0);
    }

    protected void selectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.selectAllMember();
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_) {
                    return ;
                }
                BDD856M1ChooseMembersReminder_.super.selectAllMember();
            }
        }
        , 0);
    }

    protected void deSelectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.deSelectAllMember();
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_) {
                    return ;
                }
                BDD856M1ChooseMembersReminder_.super.deSelectAllMember();
            }
        }
        , 0);
    }

    protected void updateSelectedCountAndCustomActionbarViews() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.updateSelectedCountAndCustomActionbarViews();
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_) {
                    return ;
                }
                BDD856M1ChooseMembersReminder_.super.updateSelectedCountAndCustomActionbarViews();
            }
        }
        , 0);
    }

    protected void clearChoicesAndNotifyDataChanged() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.clearChoicesAndNotifyDataChanged();
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_) {
                    return ;
                }
                BDD856M1ChooseMembersReminder_.super.clearChoicesAndNotifyDataChanged();
            }
        }
        , 0);
    }

    protected void doSortResult(final ArrayList<DisplayUser>  displayUsers, final Throwable error) {
        // Always posted, even when called from the main thread, so the base method runs on a later
        // turn of the main loop and only if the view still exists.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_) {
                    return ;
                }
                BDD856M1ChooseMembersReminder_.super.doSortResult(displayUsers, error);
            }
        }
        , 0);
    }

    protected void setDefaultSelectAll() {
        // Unlike the wrappers above, viewDestroyed_ is not checked, so the base method runs
        // whether or not the view exists.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setDefaultSelectAll();
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD856M1ChooseMembersReminder_.super.setDefaultSelectAll();
            }
        }
        , 0);
    }

    protected void bgLoad() {
        // The base bgLoad runs on the background executor and this call returns at once, so
        // blocking work in the base method stays off the caller's thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDD856M1ChooseMembersReminder_.super.bgLoad();
                } catch (Throwable e) {
                    // Any throwable is handed to the process's default uncaught-exception handler
                    // instead of ending silently inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD856M1ChooseMembersReminder>
    {


        /**
         * Creates the wrapping subclass even though the declared return type is the base, so the
         * injection and threading above apply; the accumulated args bundle becomes the fragment's
         * arguments.
         */
        public BDD856M1ChooseMembersReminder build() {
            BDD856M1ChooseMembersReminder_ fragment_ = new BDD856M1ChooseMembersReminder_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter stores one string under the key injectFragmentArguments_ reads and returns
         * the builder for chaining; calling the same setter twice keeps the last value.
         */
        public FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString("selectedTid", selectedTid);
            return this;
        }

        public FragmentBuilder_ inviteLink(String inviteLink) {
            args.putString("inviteLink", inviteLink);
            return this;
        }

    }

}
