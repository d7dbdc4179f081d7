/*
 * Turns CommonSelectMemberFragment into a working fragment. In onCreate it reads the did, tid,
 * selectedTid and uid arguments and looks up the application, display helper, group store and
 * member store. After the view is created it binds four widgets and calls initViews. UI hooks are
 * sent to the main thread and skipped once the view is gone. bgLoad moves the member query onto a
 * background executor. The call order is onCreate, then onCreateView, then onViewCreated, and
 * view-dependent work is valid only between onCreateView and onDestroyView.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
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

public final class CommonSelectMemberFragment_
    extends CommonSelectMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key names that the builder writes and injectFragmentArguments_ reads; both sides must use
     * the same constant.
     */
    public final static String TID_ARG = "tid";
    public final static String DID_ARG = "did";
    private View contentView_;
    /**
     * The notifier is made current during onCreate so init_ registers this fragment with it;
     * onViewCreated later triggers it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are held per class; a second putBean for the same class overwrites the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();
    public final static String UID_ARG = "uid";
    public final static String SELECTED_TID_ARG = "selectedTid";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier notifier is saved and restored so only the registration made by init_ goes
        // to this fragment's notifier. Injection precedes super.onCreate so the base class sees
        // filled fields.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null outside the lifetime of the view, so widgets bound at the wrong time are null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Guarded hooks start running from here, after the view tree exists.
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * True until the first onCreateView, so hooks that arrive early are discarded.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the old view tree be collected. The flag is set last so
        // later runnables skip the base calls.
        this.contentView_ = null;
        this.emptyPage = null;
        this.progressBar = null;
        this.mIconSearchView = null;
        this.mPDRListView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The application instance is fetched without the activity, unlike the other helpers,
        // which receive getActivity().
        mApp = CoreApplication_.getInstance();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls back into onViewChanged with this as the view source, binding widgets through
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings(value = "unchecked")
    public<T extends Object> T getBean(Class<T> beanClass) {
        // Unchecked cast; it returns null when no bean is stored for the class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves that field null. initViews is called only after all four lookups.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        initViews();
    }

    private void injectFragmentArguments_() {
        // Only keys present in the Bundle overwrite fields; a null Bundle leaves all four
        // untouched.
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
        // In this class the base bgLoad calls this method from the background thread, so its
        // result goes through the posted branch. It reaches the base onLoadingComplete only if the
        // view still exists when the post runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // Checked at run time, so a view torn down while the post waited drops the
                    // call.
                    if (!viewDestroyed_) {
                        CommonSelectMemberFragment_ .super.onLoadingComplete(list, error);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Runs inline on the main thread, otherwise posted with zero delay; either way the call is
        // skipped if the view is gone.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CommonSelectMemberFragment_ .super.notifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void selectAllMember() {
        // Same routing as the other hooks, so calls from any thread touch the list only on the
        // main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CommonSelectMemberFragment_ .super.selectAllMember();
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
                        CommonSelectMemberFragment_ .super.deSelectAllMember();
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
                        CommonSelectMemberFragment_ .super.updateSelectedCountAndCustomActionbarViews();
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
                        CommonSelectMemberFragment_ .super.clearChoicesAndNotifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable error) {
        // Posted even when already on the main thread, so the base doSortResult always runs on a
        // later pass of the main loop.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    CommonSelectMemberFragment_ .super.doSortResult(displayUsers, error);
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
                        CommonSelectMemberFragment_ .super.updateSelectCount();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void bgLoad() {
        // The member query in the base bgLoad runs here off the main thread. Exceptions are caught
        // inside that method and reported through onLoadingComplete.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CommonSelectMemberFragment_ .super.bgLoad();
                } catch (Throwable e) {
                    // The base bgLoad already catches Exception, so this handler sees other
                    // Throwables such as Errors.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * build() creates the wiring subclass and attaches the collected arguments. Each setter
     * returns the builder so calls can be chained.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CommonSelectMemberFragment>
    {


        @Override
        public CommonSelectMemberFragment build() {
            CommonSelectMemberFragment_ fragment_ = new CommonSelectMemberFragment_();
            // Arguments must be attached here because init_ reads them through getArguments()
            // during onCreate.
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
