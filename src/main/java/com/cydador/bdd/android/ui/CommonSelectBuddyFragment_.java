/*
 * Turns CommonSelectBuddyFragment into a working fragment by filling its inherited fields and
 * running its hooks on the right thread. In onCreate it copies up to four string arguments into
 * fields and fetches singleton helpers. After the view exists it finds four widgets by id and
 * calls initViews. The UI hooks run on the main thread and are dropped once the view is destroyed,
 * while bgLoad runs on a background executor. The nested builder puts did, tid, selectedTid and
 * uid into the Bundle that injectFragmentArguments_ later reads, so the key constants must stay
 * the same on both sides.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.util.DisplayUser;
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

public final class CommonSelectBuddyFragment_
    extends CommonSelectBuddyFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by FragmentBuilder_ and injectFragmentArguments_; renaming one side
     * silently leaves the matching field unset.
     */
    public final static String TID_ARG = "tid";
    public final static String DID_ARG = "did";
    private View contentView_;
    /**
     * Owned by this instance; onCreate makes it the current notifier so init_'s listener
     * registration lands here, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class; putBean replaces any earlier bean of the same class and getBean
     * returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();
    public final static String UID_ARG = "uid";
    public final static String SELECTED_TID_ARG = "selectedTid";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, which is put back once
        // onCreate finishes. init_ runs before super.onCreate so arguments and helpers are already
        // set when the base class's onCreate uses them.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView has run or after onDestroyView, so widget lookups in
        // that window produce null fields.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared only after the base class has built the view, so guarded hooks start running
        // once there is a view to touch.
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * Starts true, so any hook that arrives before the first onCreateView is skipped. It is
     * volatile so a value written on one thread is seen by the runnables that check it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view and widget references after the base teardown so the destroyed view tree
        // is not kept alive; setting the flag last makes queued runnables skip their work.
        this.contentView_ = null;
        this.emptyPage = null;
        this.progressBar = null;
        this.mIconSearchView = null;
        this.mPDRListView = null;
        viewDestroyed_ = true;
    }

    /**
     * Runs inside onCreate, when getActivity() already returns the host activity that each
     * getInstance_ call receives.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        userExtDao = UserExtDao_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notifyViewChanged calls onViewChanged on the listener registered in init_, passing this
        // as HasViews so lookups go through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings(value = "unchecked")
    public<T extends Object> T getBean(Class<T> beanClass) {
        // The cast is unchecked. It is correct only if every bean was stored through putBean under
        // its own class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout lacks that id. initViews runs only after all four
        // fields are assigned.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        initViews();
    }

    private void injectFragmentArguments_() {
        // With no arguments, or a missing key, the field keeps whatever value it already had.
        Bundle args = getArguments();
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
            if (args.containsKey(UID_ARG)) {
                uid = args.getString(UID_ARG);
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable error) {
        // On the main thread the call runs at once. From any other thread it is posted with zero
        // delay. For example, a call made while super.bgLoad runs on the background thread takes
        // the posted branch.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // The flag is read when the runnable runs, not when it is posted, so a view
                    // destroyed in between causes the call to be dropped.
                    if (!viewDestroyed_) {
                        CommonSelectBuddyFragment_ .super.onLoadingComplete(list, error);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Uses the same main-thread routing and destroyed-view guard as onLoadingComplete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CommonSelectBuddyFragment_ .super.notifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void selectAllMember() {
        // Routed like the other hooks: runs inline on the main thread and is posted from other
        // threads.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CommonSelectBuddyFragment_ .super.selectAllMember();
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
                        CommonSelectBuddyFragment_ .super.deSelectAllMember();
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
                        CommonSelectBuddyFragment_ .super.updateSelectedCountAndCustomActionbarViews();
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
                        CommonSelectBuddyFragment_ .super.clearChoicesAndNotifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable error) {
        // Always posted, even from the main thread, so the base doSortResult runs after the
        // current main-thread work rather than inline.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    CommonSelectBuddyFragment_ .super.doSortResult(displayUsers, error);
                }
            }

        }
        , 0L);
    }

    @Override
    protected void updateSelectCount() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateSelectCount();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CommonSelectBuddyFragment_ .super.updateSelectCount();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void bgLoad() {
        // The base bgLoad runs on BackgroundExecutor with zero delay, so the caller returns before
        // loading finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CommonSelectBuddyFragment_ .super.bgLoad();
                } catch (Throwable e) {
                    // A Throwable escaping the base bgLoad goes to the thread's default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds the wiring subclass, so the returned fragment gets argument injection and thread
     * routing. Each setter returns the builder so calls can be chained.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CommonSelectBuddyFragment>
    {


        @Override
        public CommonSelectBuddyFragment build() {
            CommonSelectBuddyFragment_ fragment_ = new CommonSelectBuddyFragment_();
            // The arguments are attached before the fragment is returned because onCreate reads
            // them through getArguments().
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

        public FragmentBuilder_ uid(String uid) {
            args.putString(UID_ARG, uid);
            return this;
        }

    }

}
