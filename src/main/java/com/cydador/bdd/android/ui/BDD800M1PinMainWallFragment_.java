/*
 * Subclass of BDD800M1PinMainWallFragment that fills in its helper fields, arguments and views
 * through the AndroidAnnotations runtime, in the same way as the main wall fragment's subclass. In
 * onCreate, init_ registers the fragment with its own notifier, reads isFromDashboard and tid, and
 * fetches helpers from the activity. onViewCreated then binds six views and calls afterViews, and
 * onDestroyView clears them. notifyDataChanged and updateActionButton are posted to the UI thread,
 * queryGroupType moves to a background thread, and FragmentBuilder_ creates the instance with its
 * arguments.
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

public final class BDD800M1PinMainWallFragment_
    extends BDD800M1PinMainWallFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Gathers the listeners registered during onCreate and notifies them from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bean map for getBean and putBean; each class key holds at most one value, and the latest put
     * wins.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * These keys match the strings used by the builder and by injectFragmentArguments_.
     */
    public final static String IS_FROM_DASHBOARD_ARG = "isFromDashboard";
    public final static String TID_ARG = "tid";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current means the listener registered in init_ attaches here; the
        // previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the superclass sees the injected arguments and helpers.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is stored so later id lookups have something to search.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the registered listeners only after the superclass's own
        // onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Everything bound from the old hierarchy is released here and bound again on the next
        // onViewCreated.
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
        // Arguments are injected first, then the helpers.
        injectFragmentArguments_();
        // Helpers are fetched with getActivity() as context, so the fragment must be attached by
        // onCreate.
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
    public <T extends View> T internalFindViewById(int id) {
        // No root means null for every id, for example after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        // The unchecked cast defers any type mismatch to the caller's assignment.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout simply leaves its field null.
        promoteButton = (PromotedActionsMenu) hasViews.internalFindViewById(com.belvalia.bdd.R.id.btn_promote);
        llTopView = (LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.service_top_view);
        llTabView = (LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.ll_tab_view);
        noContentImage = (ImageView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_image_sevices_list);
        noContentDesc = (TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_text_desc_sevices_list);
        progress_bar = (ProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.progress_bar);
        // Called once all six view fields are assigned.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // Absent arguments or keys keep the superclass's existing field values.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("isFromDashboard")) {
                isFromDashboard = args_.getBoolean("isFromDashboard");
            }
            if (args_.containsKey("tid")) {
                tid = args_.getString("tid");
            }
        }
    }

    /**
     * The class which helps to instantiate BDD800M1PinMainWallFragment from an Activity or a Fragment.
     * <p>
     * Use {@code builder()} to get a new FragmentBuilder and call {@code build()} at the end of
     * the chained construction.
     * </p>
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD800M1PinMainWallFragment>
    {


        @Override
        public BDD800M1PinMainWallFragment build() {
            // Building the underscore subclass makes the argument and view injection run; the
            // builder's Bundle is attached as its arguments.
            BDD800M1PinMainWallFragment_ fragment_ = new BDD800M1PinMainWallFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isFromDashboard(boolean isFromDashboard) {
            // Written under the same key that injectFragmentArguments_ reads.
            args.putBoolean("isFromDashboard", isFromDashboard);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

    }

    @Override
    protected void notifyDataChanged() {
        // Runs the superclass call on the UI thread with no delay, whichever thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD800M1PinMainWallFragment_.super.notifyDataChanged();
            }

        }
        , 0);
    }

    @Override
    protected void updateActionButton(final boolean showDialogNotice) {
        // The captured flag is passed unchanged to the superclass call on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD800M1PinMainWallFragment_.super.updateActionButton(showDialogNotice);
            }

        }
        , 0);
    }

    @Override
    protected void queryGroupType() {
        // The superclass query runs on the background executor and this method returns
        // immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDD800M1PinMainWallFragment_.super.queryGroupType();
                } catch (Throwable e) {
                    // Failures are passed to the default uncaught-exception handler instead of
                    // being lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
