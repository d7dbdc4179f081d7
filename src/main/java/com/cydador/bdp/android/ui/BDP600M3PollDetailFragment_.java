/*
 * Sets up a poll detail fragment by filling its fields from the fragment arguments and app-wide
 * helpers, finding its views and attaching an options menu, all layered over the lifecycle of the
 * base fragment. onCreate installs this instance's view-change notifier while init_ registers the
 * fragment as a listener, copies the argument bundle into fields and fetches the singleton
 * helpers. After onViewCreated, that notifier calls onViewChanged, which looks up the main layout
 * and then runs initAfterViews. The nested builder writes the same argument keys that
 * injectFragmentArguments_ reads back. The viewDestroyed_ flag is shared between view teardown and
 * the UI-thread task that syncDataToUi posts.
 */
package com.cydador.bdp.android.ui;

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

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.PageData;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.WallUtils_;
import com.cydador.bdp.android.data.PollEbo;
import com.ralvovo.ama.CoreApplication_;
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

public final class BDP600M3PollDetailFragment_
    extends com.cydador.bdp.android.ui.BDP600M3PollDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this fragment; listeners registered while it is installed receive
     * onViewChanged once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true, so a syncDataToUi task that runs before onCreateView or after onDestroyView
     * does nothing; volatile so a write made on one thread is seen by the posted task.
     */
    private volatile boolean viewDestroyed_ = true;
    /**
     * Argument keys shared by the FragmentBuilder_ setters and injectFragmentArguments_; both
     * sides must use the same string or the value is silently not injected.
     */
    public final static String PAGE_DATA_ARG = "pageData";
    public final static String DEL_EBO_INDEX_ARG = "delEboIndex";
    public final static String IS_FROM_LIST_PAGE_ARG = "isFromListPage";
    public final static String IS_FROM_CALENDAR_LIST_ARG = "isFromCalendarList";
    public final static String POLL_EBO_ARG = "pollEbo";

    /**
     * We use fragment arguments to persist the Fragment state. This is only a
     * utility method to initialize the arguments, but nothing prevents
     * developers to create the fragment instance and then call setArguments
     * manually.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous global notifier, which is put back once
        // super.onCreate returns, so only the registration made inside init_ lands on this
        // fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the arguments and helpers are already set when the base
        // class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns the view with the passed id inside the content view, or null if
     * the content view has not been created or has been destroyed.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        return ((view == null)?null:((T) view.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class takes priority; the bdd_custom600m3 layout is inflated
        // only when it returns null, with attachToRoot false because the fragment manager attaches
        // the view.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom600m3, container, false);
        }
        // Cleared only once a content view exists, which lets queued syncDataToUi tasks apply
        // their updates.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references makes internalFindViewById return null and stops the
        // fragment from holding on to destroyed views.
        this.contentView_ = null;
        this.main = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Needs an attached activity; getActivity is called directly here and on each following
        // line.
        imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        mApp = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getActivity());
        mSkyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        shareLinkUtil = ShareLinkUtil_.getInstance_(getActivity());
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because init_ registered this fragment, this call comes back into onViewChanged with the
        // fragment itself as the HasViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> beanType) {
        // Unchecked cast of whatever putBean stored for the type; returns null when nothing was
        // stored.
        return ((T) beans_.get(beanType));
    }

    @Override
    public <T> void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // main is null if the content view has no R.id.main; it is assigned before initAfterViews
        // runs, so that method can use it.
        main = ((LinearLayout) hasViews.internalFindViewById(R.id.main));
        initAfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Each field is overwritten only when its key is present, so an absent argument leaves the
        // value the field already holds.
        if (args!= null) {
            if (args.containsKey(PAGE_DATA_ARG)) {
                pageData = ((PageData) args.getSerializable(PAGE_DATA_ARG));
            }
            if (args.containsKey(DEL_EBO_INDEX_ARG)) {
                delEboIndex = args.getInt(DEL_EBO_INDEX_ARG);
            }
            if (args.containsKey(IS_FROM_LIST_PAGE_ARG)) {
                isFromListPage = args.getBoolean(IS_FROM_LIST_PAGE_ARG);
            }
            if (args.containsKey(IS_FROM_CALENDAR_LIST_ARG)) {
                isFromCalendarList = args.getBoolean(IS_FROM_CALENDAR_LIST_ARG);
            }
            if (args.containsKey(POLL_EBO_ARG)) {
                pollEbo = ((PollEbo) args.getSerializable(POLL_EBO_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bdd_menu_morebutton, menu);
        // Keeps the inflated menu item in more before the base class's menu callback runs.
        more = (menu.findItem(R.id.more));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The more item is consumed here by returning true; any other item id goes to the base
        // class.
        if (item.getItemId() == R.id.more) {
            onMoreBtnClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDP600M3PollDetailFragment_.FragmentBuilder_, com.cydador.bdp.android.ui.BDP600M3PollDetailFragment>
    {


        @Override
        public com.cydador.bdp.android.ui.BDP600M3PollDetailFragment build() {
            // The builder creates this subclass rather than the base class, so the hooks above
            // run; args is the bundle the setters below fill.
            BDP600M3PollDetailFragment_ fragment_ = new BDP600M3PollDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDP600M3PollDetailFragment_.FragmentBuilder_ pageData(PageData pageData) {
            args.putSerializable(PAGE_DATA_ARG, pageData);
            return this;
        }

        public BDP600M3PollDetailFragment_.FragmentBuilder_ delEboIndex(int delEboIndex) {
            args.putInt(DEL_EBO_INDEX_ARG, delEboIndex);
            return this;
        }

        public BDP600M3PollDetailFragment_.FragmentBuilder_ isFromListPage(boolean isFromListPage) {
            args.putBoolean(IS_FROM_LIST_PAGE_ARG, isFromListPage);
            return this;
        }

        public BDP600M3PollDetailFragment_.FragmentBuilder_ isFromCalendarList(boolean isFromCalendarList) {
            args.putBoolean(IS_FROM_CALENDAR_LIST_ARG, isFromCalendarList);
            return this;
        }

        public BDP600M3PollDetailFragment_.FragmentBuilder_ pollEbo(PollEbo pollEbo) {
            args.putSerializable(POLL_EBO_ARG, pollEbo);
            return this;
        }

    }

    /**
     * Posts the update with no delay; viewDestroyed_ is checked when the task runs, so an update
     * queued just before onDestroyView is dropped.
     */
    @Override
    protected void syncDataToUi() {
        // runs on the UI thread and skips the update once the view is destroyed
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BDP600M3PollDetailFragment_.super.syncDataToUi();
                }
            }
        }, 0L);
    }

}
