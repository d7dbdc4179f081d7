/*
 * Runtime wiring for the wall fragment through AndroidAnnotations. onCreate swaps in this
 * instance's notifier while init_ reads the did, isMyShelf and isFromDashboard arguments and
 * fetches helper singletons, all before the parent's onCreate. After the view exists,
 * onViewCreated fires the notifier, which runs onViewChanged to bind views and then afterViews.
 * notifyDataChanged and updateActionButton are reposted to the UI thread, and queryGroupType runs
 * on a background thread. FragmentBuilder_ puts the arguments into a bundle and builds this
 * subclass.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.ui.WallSortTypeUtils_;
import com.cydador.bdd.android.ui.WallUtils_;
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

public final class BDD721M1MyWallFragment_
  extends BDD721M1MyWallFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_.
     */
    public final static String IS_FROM_DASHBOARD_ARG = "isFromDashboard";
    public final static String DID_ARG = "did";
    public final static String IS_MY_SHELF_ARG = "isMyShelf";

    /**
     * Root view returned by the parent; it is null before onCreateView and after onDestroyView, so
     * internalFindViewById returns null then.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Per-fragment bean store behind getBean and putBean; a missing class gives null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration in init_ goes to this instance's notifier, and the previous global
        // notifier is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the arguments and helpers are already in place when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) ((contentView_ == null)?null:contentView_ .findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every bound view reference so none is held after the view is destroyed;
        // onViewChanged binds them again for the next view.
        contentView_ = null;
        promoteButton = null;
        llTopView = null;
        llTabView = null;
        noContentImage = null;
        noContentDesc = null;
        progress_bar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each helper comes from its getInstance_ lookup with the hosting activity, so getActivity
        // must be non-null here.
        wallSortUtils = WallSortTypeUtils_.getInstance_(getActivity());
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        userExtDao = UserExtDao_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        svcCalenderUtils = SvcCalenderUtils_.getInstance_(getActivity());
        paidLockUtil = PaidLockUtil_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the parent's setup, so view binding and afterViews run only
        // once the root view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null; afterViews checks promoteButton
        // for that.
        promoteButton = ((PromotedActionsMenu) hasViews.internalFindViewById(R.id.btn_promote));
        llTopView = ((LinearLayout) hasViews.internalFindViewById(R.id.service_top_view));
        llTabView = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_tab_view));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.no_image_sevices_list));
        noContentDesc = ((TextView) hasViews.internalFindViewById(R.id.no_text_desc_sevices_list));
        progress_bar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        // afterViews runs only after all six fields are bound.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Missing keys leave the fields at their defaults; for example, no isMyShelf entry keeps
        // it false, which adds the poll action.
        if (args_!= null) {
            if (args_.containsKey(IS_FROM_DASHBOARD_ARG)) {
                isFromDashboard = args_.getBoolean(IS_FROM_DASHBOARD_ARG);
            }
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(IS_MY_SHELF_ARG)) {
                isMyShelf = args_.getBoolean(IS_MY_SHELF_ARG);
            }
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Posts the parent call to the UI thread with zero delay, so callers on any thread can use
        // it.
        UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDD721M1MyWallFragment_.super.notifyDataChanged();
                }

        }
        , 0);
    }

    @Override
    protected void updateActionButton(final boolean isCreateGroupAllowed) {
        UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDD721M1MyWallFragment_.super.updateActionButton(isCreateGroupAllowed);
                }

        }
        , 0);
    }

    @Override
    protected void queryGroupType() {
        // Runs the parent query on a background thread; any throwable goes to the default uncaught
        // exception handler, not to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDD721M1MyWallFragment_.super.queryGroupType();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD721M1MyWallFragment>
    {


        @Override
        public BDD721M1MyWallFragment build() {
            // Always builds the generated subclass, so injection and view binding happen for
            // fragments made through the builder.
            BDD721M1MyWallFragment_ fragment_ = new BDD721M1MyWallFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isFromDashboard(boolean isFromDashboard) {
            args.putBoolean(IS_FROM_DASHBOARD_ARG, isFromDashboard);
            return this;
        }

        public FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public FragmentBuilder_ isMyShelf(boolean isMyShelf) {
            args.putBoolean(IS_MY_SHELF_ARG, isMyShelf);
            return this;
        }

    }

}
