/*
 * Shows an event's detail page by extending EVT500M3EventDetailFragment with AndroidAnnotations
 * wiring. onCreate runs init_, which registers this fragment for view callbacks, copies the
 * fragment arguments into fields and looks up the shared helper instances. onCreateView supplies
 * the layout, and onViewCreated then fires onViewChanged, which binds the main, layout_clock and
 * tv_time views and calls initView. The volatile viewDestroyed_ flag, shared between lifecycle
 * callbacks and posted tasks, lets some overridden methods skip work while no view exists.
 * FragmentBuilder_ packs arguments under the same keys that injectFragmentArguments_ reads back.
 */
package com.cydador.evt.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.PageData;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.WallUtils_;
import com.cydador.evt.android.data.EventEbo;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.ShareLinkUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EVT500M3EventDetailFragment_
    extends EVT500M3EventDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    /**
     * Bundle keys shared by FragmentBuilder_ and injectFragmentArguments_, so a renamed key must
     * change in both places.
     */
    public final static String DEL_EBO_INDEX_ARG = "delEboIndex";
    public final static String IS_FROM_CALENDAR_LIST_ARG = "isFromCalendarList";
    public final static String IS_FROM_LIST_PAGE_ARG = "isFromListPage";
    public final static String M_EVENT_EBO_ARG = "mEventEbo";
    public final static String PAGE_DATA_ARG = "pageData";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so guarded calls made before onCreateView are dropped. It is volatile because
     * tasks posted through UiThreadExecutor read it outside the lifecycle callbacks that write it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // Installs this fragment's notifier as the current one, so the registration inside init_
        // lands on onViewChangedNotifier_. The previous notifier is put back afterwards so other
        // components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the arguments and helper fields are already set when the
        // parent's onCreate uses them.
        init_(saveInstanceState);
        super.onCreate(saveInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so view lookups in those
        // windows return null.
        View view = this.contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may build its own view. Only when it returns null is evt_500m2_event_detail
        // inflated, without being attached to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.evt_500m2_event_detail, container, false);
        }
        // From this point the guarded methods below are allowed to run.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view reference so the destroyed hierarchy is not kept alive. The flag is
        // set last, which makes later guarded calls no-ops.
        contentView_ = null;
        main = null;
        layout_clock = null;
        tv_time = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is dereferenced here, so the fragment must be attached to an activity when
        // onCreate runs.
        imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        mApp = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getActivity());
        mSkyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        shareLinkUtil = ShareLinkUtil_.getInstance_(getActivity());
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged for the listener registered in init_ once the view hierarchy exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EVT500M3EventDetailFragment_.FragmentBuilder_ builder() {
        return new EVT500M3EventDetailFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends Object > T getBean(Class<T> classType) {
        // Returns null for a class that has never been passed to putBean.
        return ((T) beans_.get(classType));
    }

    @Override
    public<T extends Object > void putBean(Class<T> classType, T bean) {
        beans_.put(classType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an id missing from the layout leaves
        // that field null. initView runs only after all three fields are bound.
        main = ((LinearLayout) hasViews.internalFindViewById(R.id.main));
        layout_clock = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_clock));
        tv_time = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        initView();
    }

    private void injectFragmentArguments_() {
        // Only keys present in the Bundle are copied. For example, a builder that never calls
        // delEboIndex leaves delEboIndex at whatever value the parent class gives it.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(PAGE_DATA_ARG)) {
                pageData = ((PageData) args_.getSerializable(PAGE_DATA_ARG));
            }
            if (args_.containsKey(DEL_EBO_INDEX_ARG)) {
                delEboIndex = args_.getInt(DEL_EBO_INDEX_ARG);
            }
            if (args_.containsKey(IS_FROM_LIST_PAGE_ARG)) {
                isFromListPage = args_.getBoolean(IS_FROM_LIST_PAGE_ARG);
            }
            if (args_.containsKey(IS_FROM_CALENDAR_LIST_ARG)) {
                isFromCalendarList = args_.getBoolean(IS_FROM_CALENDAR_LIST_ARG);
            }
            if (args_.containsKey(M_EVENT_EBO_ARG)) {
                mEventEbo = ((EventEbo) args_.getSerializable(M_EVENT_EBO_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflated before calling super, so the parent's menu code can already see the more item.
        inflater.inflate(R.menu.bdd_menu_morebutton, menu);
        more = menu.findItem(R.id.more);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the click. Any other item goes to the parent.
        if (item.getItemId() == R.id.more) {
            onMoreBtnClick();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void setQueryDetail501M1() {
        // Posts the parent's method to the main thread with no delay. The flag is checked inside
        // the task, so a call made just before the view is destroyed is skipped when the task
        // runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EVT500M3EventDetailFragment_ .super.setQueryDetail501M1();
                }
            }
        }
        , 0L);
    }

    @Override
    protected void initTopClock() {
        // Runs on the calling thread rather than being posted, but is skipped whenever no view
        // exists.
        if (!viewDestroyed_) {
            super.initTopClock();
        }
    }

    @Override
    protected void initPopupWindow() {
        // Posted to the main thread like setQueryDetail501M1, but with no viewDestroyed_ check, so
        // it runs even after the view is gone.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EVT500M3EventDetailFragment_ .super.initPopupWindow();
            }
        }
        , 0L);
    }

    @Override
    protected void onSuccessReplyRsvp() {
        // Posted to the main thread with no view check.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EVT500M3EventDetailFragment_ .super.onSuccessReplyRsvp();
            }
        }
        , 0L);
    }

    @Override
    protected void refreshAfterReply() {
        // Posted to the main thread with no view check.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EVT500M3EventDetailFragment_ .super.refreshAfterReply();
            }
        }
        , 0L);
    }

    /**
     * Each setter stores one value in the inherited args Bundle and returns the builder, so calls
     * can be chained before build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, EVT500M3EventDetailFragment>
    {




        @Override
        public EVT500M3EventDetailFragment build() {
            // Always creates this subclass so that the argument injection and view binding above
            // take effect.
            EVT500M3EventDetailFragment_ fragment_ = new EVT500M3EventDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public EVT500M3EventDetailFragment_.FragmentBuilder_ pageData(PageData pageData) {
            args.putSerializable(PAGE_DATA_ARG, pageData);
            return this;
        }

        public EVT500M3EventDetailFragment_.FragmentBuilder_ delEboIndex(int delEboIndex) {
            args.putInt(DEL_EBO_INDEX_ARG, delEboIndex);
            return this;
        }

        public EVT500M3EventDetailFragment_.FragmentBuilder_ isFromListPage(boolean isFromListPage) {
            args.putBoolean(IS_FROM_LIST_PAGE_ARG, isFromListPage);
            return this;
        }

        public EVT500M3EventDetailFragment_.FragmentBuilder_ isFromCalendarList(boolean isFromCalendarList) {
            args.putBoolean(IS_FROM_CALENDAR_LIST_ARG, isFromCalendarList);
            return this;
        }

        public EVT500M3EventDetailFragment_.FragmentBuilder_ mEventEbo(EventEbo mEventEbo) {
            args.putSerializable(M_EVENT_EBO_ARG, mEventEbo);
            return this;
        }

    }

}
