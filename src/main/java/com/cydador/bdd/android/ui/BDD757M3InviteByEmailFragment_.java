/*
 * Supplies the email-invite fragment's setup: argument injection, helper lookup and view binding.
 * It also controls on which thread each list operation runs. bgLoad is moved onto a background
 * executor. List and selection updates from any thread are delivered on the main thread and
 * dropped once the view is gone, as tracked by viewDestroyed_. The flag is false only between
 * onCreateView and onDestroyView, so results that arrive after teardown never touch released
 * views. FragmentBuilder_ writes the did, tid, selectedTid and from arguments that onCreate reads
 * back.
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

public final class BDD757M3InviteByEmailFragment_
    extends BDD757M3InviteByEmailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys shared with injectFragmentArguments_ and FragmentBuilder_, which use the same
     * literal strings.
     */
    public static final String DID_ARG = "did";
    public static final String FROM_ARG = "from";
    public static final String SELECTED_TID_ARG = "selectedTid";
    public static final String TID_ARG = "tid";
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier around init_ so that the listener registration lands
        // here, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null whenever there is no content view, so onViewChanged may receive null views.
        if (contentView_ == null) {
            return null;
        }
        return ((T)(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated here; the content view comes entirely from the base class.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as alive so results posted from background work are applied from now on.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        // Set last, after all references are cleared, so tasks already queued on the main thread
        // skip their work instead of using the released views.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        contactsUtil = ContactsUtil_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        // groupDao must be set here before the base onCreate and before prepare reads the tenant
        // name through it.
        groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the list views and then calls initViews once they
        // are available.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD757M3InviteByEmailFragment_ .FragmentBuilder_ builder() {
        return new BDD757M3InviteByEmailFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        // initViews runs only after all four view fields have been assigned.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A key that is absent leaves its field unchanged; "from" keeps its default of None in
        // that case.
        if (args_!= null) {
            if (args_.containsKey("did")) {
                did = args_.getString("did");
            }
            if (args_.containsKey("tid")) {
                tid = args_.getString("tid");
            }
            if (args_.containsKey("selectedTid")) {
                selectedTid = args_.getString("selectedTid");
            }
            if (args_.containsKey("from")) {
                from = ((AbsCoreDataPoint.FromEnum101A) args_.getSerializable("from"));
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable error) {
        // On the main thread the update runs at once; from any other thread it is posted to the
        // main thread, and in both cases it is skipped if the view has been destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!(viewDestroyed_ == true)) {
                super.onLoadingComplete(list, error);
            }
        } else {
            // The destroyed flag is checked again inside the runnable because the view may be torn
            // down between posting and running.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!(viewDestroyed_ == true)) {
                        // The qualified super call is needed because a plain super inside the
                        // anonymous Runnable would refer to Runnable's parent, not to the
                        // fragment's base class.
                        BDD757M3InviteByEmailFragment_ .super.onLoadingComplete(list, error);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void notifyDataChanged() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!(viewDestroyed_ == true)) {
                super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!(viewDestroyed_ == true)) {
                        BDD757M3InviteByEmailFragment_ .super.notifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void selectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!(viewDestroyed_ == true)) {
                super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!(viewDestroyed_ == true)) {
                        BDD757M3InviteByEmailFragment_ .super.selectAllMember();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void deSelectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!(viewDestroyed_ == true)) {
                super.deSelectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!(viewDestroyed_ == true)) {
                        BDD757M3InviteByEmailFragment_ .super.deSelectAllMember();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void updateSelectedCountAndCustomActionbarViews() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!(viewDestroyed_ == true)) {
                super.updateSelectedCountAndCustomActionbarViews();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!(viewDestroyed_ == true)) {
                        BDD757M3InviteByEmailFragment_ .super.updateSelectedCountAndCustomActionbarViews();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void clearChoicesAndNotifyDataChanged() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!(viewDestroyed_ == true)) {
                super.clearChoicesAndNotifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!(viewDestroyed_ == true)) {
                        BDD757M3InviteByEmailFragment_ .super.clearChoicesAndNotifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> list, final Throwable error) {
        // Unlike the methods above, this one does not check the current thread and always goes
        // through the main-thread executor.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!(viewDestroyed_ == true)) {
                    BDD757M3InviteByEmailFragment_ .super.doSortResult(list, error);
                }
            }

        }
        , 0L);
    }

    /**
     * Starts true so nothing posted before onCreateView runs can touch views; volatile because
     * background threads read it while the main thread writes it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    protected void bgLoad() {
        // Runs the base bgLoad, with the permission check and contact loading, on a background
        // thread; its results reach the screen through the main-thread handling of
        // onLoadingComplete above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDD757M3InviteByEmailFragment_ .super.bgLoad();
                } catch (Throwable e) {
                    // Anything thrown during loading is passed to the default uncaught-exception
                    // handler with the worker thread as its source.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Fluent builder for the four arguments; build returns the subclass with the builder's args
     * bundle attached.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD757M3InviteByEmailFragment_.FragmentBuilder_, BDD757M3InviteByEmailFragment>
    {


        @Override
        public BDD757M3InviteByEmailFragment build() {
            BDD757M3InviteByEmailFragment_ fragment_ = new BDD757M3InviteByEmailFragment_();
            // The arguments are attached before the fragment is used, since onCreate reads them
            // back.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD757M3InviteByEmailFragment_ .FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public BDD757M3InviteByEmailFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDD757M3InviteByEmailFragment_ .FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString("selectedTid", selectedTid);
            return this;
        }

        public BDD757M3InviteByEmailFragment_ .FragmentBuilder_ from(AbsCoreDataPoint.FromEnum101A from) {
            args.putSerializable("from", from);
            return this;
        }

    }

}
