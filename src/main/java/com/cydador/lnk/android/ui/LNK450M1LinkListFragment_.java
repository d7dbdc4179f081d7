/*
 * Extends the link list fragment to copy fragment arguments into its fields, supply its helper
 * objects, bind its views, and move some base methods onto the UI thread or a background thread.
 * onCreate injects arguments and helpers before the base onCreate, so the base sees did, bam and
 * mSettings already set. onCreateView keeps the root view. onViewCreated triggers onViewChanged,
 * which looks up the views and then calls afterViews. builder() collects the arguments into a
 * Bundle under the same keys that injectFragmentArguments_ reads back.
 */
package com.cydador.lnk.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydador.bdd.android.app.AppWrapper_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.ui.WallSortTypeUtils_;
import com.cydador.bdd.android.ui.WallUtils_;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.cydador.evt.android.ui.SvcCalenderUtils_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LNK450M1LinkListFragment_
    extends com.cydador.lnk.android.ui.LNK450M1LinkListFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * These argument keys are shared by FragmentBuilder_ when writing and by
     * injectFragmentArguments_ when reading.
     */
    public final static String IS_FROM_DASHBOARD_ARG = "isFromDashboard";
    public final static String DID_ARG = "did";
    public final static String TID_ARG = "tid";
    public final static String IS_MY_WALL_ARG = "isMyWall";
    public final static String IS_MY_SHELF_ARG = "isMyShelf";
    /**
     * Holds the root view. It is null before onCreateView and after onDestroyView, and
     * internalFindViewById then returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by class, so putBean replaces any earlier bean of the same class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    public LNK450M1LinkListFragment_() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this fragment with whichever notifier is current, so swapping in
        // onViewChangedNotifier_ first makes the registration land there. The previous notifier is
        // restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before super.onCreate, because the base onCreate reads bam and mSettings and
        // checks did.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // View references are cleared with the root view, so the fragment keeps no destroyed views
        // until onViewChanged assigns new ones.
        promoteButton = null;
        llTopView = null;
        llTabView = null;
        noContentImage = null;
        noContentDesc = null;
        progress_bar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before the helpers are set. Each key is copied only if present, so
        // absent keys leave the field's existing value.
        injectFragmentArguments_();
        mApp = CoreApplication_.getInstance();
        wallSortUtils = WallSortTypeUtils_.getInstance_(getActivity());
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        userExtDao = UserExtDao_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        svcCalenderUtils = SvcCalenderUtils_.getInstance_(getActivity());
        paidLockUtil = PaidLockUtil_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        appWrapper = AppWrapper_.getInstance_(getActivity());
        // settings and mSettings both get the value returned by SkyMobileSetting_.getInstance_.
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after the base onViewCreated finishes, which leads to onViewChanged and
        // then afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LNK450M1LinkListFragment_.FragmentBuilder_ builder() {
        return new LNK450M1LinkListFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for the class; the cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout lacks the id or the root view is gone. afterViews
        // runs only after all six fields are assigned.
        this.promoteButton = ((PromotedActionsMenu) hasViews.internalFindViewById(com.belvalia.bdd.R.id.btn_promote));
        this.llTopView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.service_top_view));
        this.llTabView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.ll_tab_view));
        this.noContentImage = ((ImageView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_image_sevices_list));
        this.noContentDesc = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_text_desc_sevices_list));
        this.progress_bar = ((ProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.progress_bar));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(IS_FROM_DASHBOARD_ARG)) {
                isFromDashboard = args.getBoolean(IS_FROM_DASHBOARD_ARG);
            }
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(IS_MY_WALL_ARG)) {
                isMyWall = args.getBoolean(IS_MY_WALL_ARG);
            }
            if (args.containsKey(IS_MY_SHELF_ARG)) {
                isMyShelf = args.getBoolean(IS_MY_SHELF_ARG);
            }
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Runs the base implementation through UiThreadExecutor with no delay, so callers may
        // invoke it from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNK450M1LinkListFragment_.super.notifyDataChanged();
            }
        }

        , 0);
    }

    @Override
    protected void updateActionButton(final boolean show) {
        // Same UI-thread handoff as notifyDataChanged; show is final so the Runnable can capture
        // it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNK450M1LinkListFragment_.super.updateActionButton(show);
            }
        }

        , 0);
    }

    @Override
    protected void queryGroupType() {
        // Runs the base query on BackgroundExecutor. The call returns at once, so callers must not
        // expect the query to have finished.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LNK450M1LinkListFragment_.super.queryGroupType();
                } catch (Throwable e) {
                    // Any Throwable from the base query is passed to the default
                    // uncaught-exception handler rather than thrown back to the caller.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }

        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LNK450M1LinkListFragment_.FragmentBuilder_, LNK450M1LinkListFragment>
    {


        @Override
        public LNK450M1LinkListFragment build() {
            // Creates the subclass, so that argument injection and helper setup happen, and
            // attaches the accumulated argument Bundle.
            LNK450M1LinkListFragment_ fragment_ = new LNK450M1LinkListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes one key and returns the builder for chaining. Keys that are never set
         * stay absent and are left untouched at injection.
         */
        public LNK450M1LinkListFragment_.FragmentBuilder_ isFromDashboard(boolean isFromDashboard) {
            args.putBoolean(IS_FROM_DASHBOARD_ARG, isFromDashboard);
            return this;
        }

        public LNK450M1LinkListFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public LNK450M1LinkListFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public LNK450M1LinkListFragment_.FragmentBuilder_ isMyWall(boolean isMyWall) {
            args.putBoolean(IS_MY_WALL_ARG, isMyWall);
            return this;
        }

        public LNK450M1LinkListFragment_.FragmentBuilder_ isMyShelf(boolean isMyShelf) {
            args.putBoolean(IS_MY_SHELF_ARG, isMyShelf);
            return this;
        }

    }

}
