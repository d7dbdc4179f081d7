/*
 * Extends BDD750M1SocialListFragment with argument injection, collaborator lookup, view binding
 * and thread dispatch. In onCreate, init_ registers this object as a view-change listener, copies
 * arguments into fields and fetches collaborators, all while this fragment's notifier is current.
 * onCreateView then supplies the root, and onViewCreated fires the notifier, whose onViewChanged
 * binds widgets and calls afterViews. Overridden hooks send UI work to the main thread and data
 * work to BackgroundExecutor. viewDestroyed_ tracks whether a view exists so notifyDataChanged can
 * be skipped when it does not.
 */
package com.cydador.bdd.android.ui.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.util.NoteInfoUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.social.tab.TenantTabView;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.PDRListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD750M1SocialListFragment_ extends BDD750M1SocialListFragment implements HasViews, BeanHolder, OnViewChangedListener
{

    /**
     * These keys are shared by the builder's setters and injectFragmentArguments_, so each value
     * is written and read under the same name.
     */
    public final static String PAGE_ACTION_ARG = "pageAction";
    public final static String USER_OID_ARG = "userOid";
    public final static String TID_ARG = "tid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so notifyDataChanged does nothing until the first onCreateView. It is volatile,
     * so a write on one thread is visible to reads on any other.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ must happen while this notifier is current; otherwise this
        // fragment would attach to the previous notifier and onViewChanged would never run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_ .findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the base class returns no view, the fragment inflates its own list layout without
        // attaching it, and the container attaches it later.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_750m1_social_list_page, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Every widget bound in onViewChanged is cleared here, so no reference to the destroyed
        // view tree survives. Setting the flag makes later notifyDataChanged calls return early.
        super.onDestroyView();
        contentView_ = null;
        progressBar = null;
        pdrListView = null;
        empty_image = null;
        empty_hint = null;
        empty_container = null;
        emptyFrameLayout = null;
        fakeTenantTypeTab = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are copied before super.onCreate runs, so the base onCreate already sees
        // pageAction, userOid and tid.
        injectFragmentArguments_();
        // getActivity is already attached at this point in onCreate, and each collaborator is
        // fetched with it.
        noteInfoUtil = NoteInfoUtil_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        socialListLoader = SocialListLoader_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD750M1SocialListFragment_ .FragmentBuilder_ builder() {
        return new BDD750M1SocialListFragment_ .FragmentBuilder_();
    }

    public<T > T getBean(Class<T> clazz) {
        return ((T) beans_ .get(clazz));
    }

    public<T > void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so it depends on contentView_ having been
        // set by onCreateView. afterViews runs only after all seven fields are assigned.
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        pdrListView = ((PDRListView) hasViews.internalFindViewById(R.id.content_list));
        empty_image = ((ImageView) hasViews.internalFindViewById(R.id.empty_image));
        empty_hint = ((TextView) hasViews.internalFindViewById(R.id.empty_hint));
        empty_container = ((LinearLayout) hasViews.internalFindViewById(R.id.empty_container));
        emptyFrameLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.empty_frame_layout));
        fakeTenantTypeTab = ((TenantTabView) hasViews.internalFindViewById(R.id.fake_tab));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Only keys that are present are copied; a missing key leaves the field at its current
            // value. For example, a bundle holding only "tid" sets tid and leaves userOid
            // untouched.
            if (args_.containsKey(PAGE_ACTION_ARG)) {
                pageAction = ((SocialListPageAction) args_.getSerializable(PAGE_ACTION_ARG));
            }
            if (args_.containsKey(USER_OID_ARG)) {
                userOid = args_.getLong(USER_OID_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
        }
    }

    protected void notifyDataChanged() {
        // Skips the base refresh whenever no view exists, such as before onCreateView or after
        // onDestroyView, when the bound widgets are null.
        if ((viewDestroyed_)) {
            return ;
        }
        super.notifyDataChanged();
    }

    protected void afterDeleteBuddy() {
        // The base afterDeleteBuddy runs on the main thread through UiThreadExecutor with zero
        // delay, whatever thread calls this method.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                BDD750M1SocialListFragment_.super.afterDeleteBuddy();
            }

        }
        , 0L);
    }

    protected void handleError(final Throwable t) {
        // The Throwable is captured and passed to the base handleError on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                BDD750M1SocialListFragment_.super.handleError(t);
            }

        }
        , 0L);
    }

    protected void blockBuddy(final DispBuddyData buddy) {
        // The base blockBuddy runs through BackgroundExecutor rather than on the calling thread.
        // Any Throwable is forwarded to the default uncaught exception handler instead of staying
        // inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    BDD750M1SocialListFragment_.super.blockBuddy(buddy);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    protected void bgUnmarkBuddyIsNew(final String tn, final String uid) {
        // Same dispatch as blockBuddy: the base call runs through BackgroundExecutor, and failures
        // go to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    BDD750M1SocialListFragment_.super.bgUnmarkBuddyIsNew(tn, uid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    protected void bgUnmarkGroupIsNew(final String tn, final String gid) {
        // Same dispatch as bgUnmarkBuddyIsNew, with the group id passed through.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    BDD750M1SocialListFragment_.super.bgUnmarkGroupIsNew(tn, gid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD750M1SocialListFragment_.FragmentBuilder_, BDD750M1SocialListFragment > {


        @Override
        public BDD750M1SocialListFragment build() {
            BDD750M1SocialListFragment_ fragment_ = new BDD750M1SocialListFragment_();
            // The bundle filled by the setters becomes the fragment's arguments. For example,
            // builder().userOid(42L).build() yields a fragment whose onCreate sets userOid to 42.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns this, so calls can be chained before build.
         */
        public BDD750M1SocialListFragment_.FragmentBuilder_ pageAction(SocialListPageAction pageAction) {
            args.putSerializable(PAGE_ACTION_ARG, pageAction);
            return this;
        }

        public BDD750M1SocialListFragment_.FragmentBuilder_ userOid(long userOid) {
            args.putLong(USER_OID_ARG, userOid);
            return this;
        }

        public BDD750M1SocialListFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

    }

}
