/*
 * Extends the moment list fragment with view binding, helper lookup and threading around its
 * hooks. In onCreate it makes its own notifier current, reads the fragment arguments and fetches
 * shared helper instances, then calls afterInject before the parent onCreate runs. After the
 * parent has built its view, onViewCreated fires the notifier, which calls onViewChanged to look
 * up the child views, attach the click handler and run afterViews then afterView. onDestroyView
 * drops every view reference, and FragmentBuilder_ creates instances with their arguments packed
 * into a Bundle under the same keys that injectFragmentArguments_ reads back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.cydador.evt.android.ui.SvcCalenderUtils_;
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

public final class BDD780M1MomentListFragment_
    extends com.cydador.bdd.android.ui.BDD780M1MomentListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These Bundle keys are shared by FragmentBuilder_, which writes the arguments, and
     * injectFragmentArguments_, which reads them; renaming a key on one side only leaves the field
     * at its default without any error.
     */
    public static final String IS_FROM_DASHBOARD_ARG = "isFromDashboard";
    public static final String TID_ARG = "tid";
    public static final String FROM_DASHBOARD_ARG = "fromDashboard";
    /**
     * Root view returned by the parent onCreateView; null before the view exists and again after
     * onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored per class by putBean and returned by getBean; there is one entry per class, so
     * a later put replaces the earlier bean and an unknown class yields null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must enclose init_, because registerOnViewChangedListener adds this
        // fragment to whichever notifier is current; restoring the previous one afterwards keeps
        // other components' registrations separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookups return null until onCreateView has stored the root and again after onDestroyView, so
     * onViewChanged would leave fields null if it ran outside that window.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept so internalFindViewById can search it when onViewCreated notifies
        // listeners.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and each bound view means the fragment holds no references to a
        // destroyed view hierarchy; onViewChanged assigns them again when a new view is created.
        contentView_ = null;
        this.promoteButton = null;
        this.llTopView = null;
        this.llTabView = null;
        this.noContentImage = null;
        this.noContentDesc = null;
        this.progress_bar = null;
        this.searchBarFrame = null;
        this.my_moment = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first and afterInject is called last, so afterInject can rely on both
        // the argument fields and every helper field being set.
        injectFragmentArguments_();
        wallSortUtils = WallSortTypeUtils_.getInstance_(getActivity());
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        userExtDao = UserExtDao_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        svcCalenderUtils = SvcCalenderUtils_.getInstance_(getActivity());
        paidLockUtil = PaidLockUtil_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the parent's onViewCreated, so views are bound only once the parent has
        // finished its own setup; notifying triggers onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the layout lacks that id; my_moment is checked for null before
        // its click listener is attached.
        promoteButton = ((PromotedActionsMenu) hasViews.internalFindViewById(com.belvalia.bdd.R.id.btn_promote));
        llTopView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.service_top_view));
        llTabView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.ll_tab_view));
        noContentImage = ((ImageView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_image_sevices_list));
        noContentDesc = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_text_desc_sevices_list));
        progress_bar = ((ProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.progress_bar));
        searchBarFrame = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_bar_frame));
        my_moment = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.my_moment));
        if (my_moment!= null) {
            my_moment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD780M1MomentListFragment_.this.onMymomentClick();
                }

            }
            );
        }
        // afterViews and then afterView run only after every field above has been assigned.
        afterViews();
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Keys absent from the arguments, or a null Bundle, leave the corresponding fields at
        // whatever value they already hold.
        if (args!= null) {
            if (args.containsKey(IS_FROM_DASHBOARD_ARG)) {
                isFromDashboard = args.getBoolean(IS_FROM_DASHBOARD_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(FROM_DASHBOARD_ARG)) {
                fromDashboard = args.getBoolean(FROM_DASHBOARD_ARG);
            }
        }
    }

    protected void notifyDataChanged() {
        // Posts the parent implementation to the UI thread with no delay, so callers on a
        // background thread can trigger view updates.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD780M1MomentListFragment_.super.notifyDataChanged();
            }

        }
        , 0);
    }

    protected void updateActionButton(final boolean show) {
        // The parent method runs on the UI thread inside a task posted from another UI-thread
        // task; show is final so both runnables can capture it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UiThreadExecutor.runTask("", new Runnable() {


                    @Override
                    public void run() {
                        BDD780M1MomentListFragment_.super.updateActionButton(show);
                    }

                }
                , 0);
            }

        }
        , 0);
    }

    protected void queryGroupType() {
        // Runs the parent query on the background executor with no delay; any Throwable, errors
        // included, is passed to the default uncaught exception handler instead of being lost on
        // the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDD780M1MomentListFragment_.super.queryGroupType();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD780M1MomentListFragment>
    {


        @Override
        public BDD780M1MomentListFragment build() {
            // Each build call creates a new fragment and attaches the arguments collected by the
            // chained setters below.
            BDD780M1MomentListFragment_ fragment_ = new BDD780M1MomentListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isFromDashboard(boolean isFromDashboard) {
            args.putBoolean(IS_FROM_DASHBOARD_ARG, isFromDashboard);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public FragmentBuilder_ fromDashboard(boolean fromDashboard) {
            args.putBoolean(FROM_DASHBOARD_ARG, fromDashboard);
            return this;
        }

    }

}
