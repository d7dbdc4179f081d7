/*
 * Concrete fragment created through builder(). It reads gTid, gTname and gAppCode from the
 * arguments, obtains the DAO and settings singletons, inflates the member-list layout, binds the
 * list and search views and then runs initViews. It also moves notifyDataChanged,
 * onMemberLoadingCompleted and updateRoleStatus onto the main thread, and drops the first two once
 * the view has been destroyed.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantUserRoleEbo;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleSearchView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustomAllMemberFragment_ extends BDDCustomAllMemberFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily installs this instance's notifier so that the listener registration inside
        // init_ attaches here; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that the arguments, DAOs and settings are in place before
        // any base-class lifecycle code.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (T) (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates the member-list layout only when the base class supplies no view of its
            // own.
            contentView_ = inflater.inflate(R.layout.bdd_list_all_group_member, container, false);
        }
        // Clearing the flag lets the UI callbacks run again for the new view.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the view references and setting the flag makes any callbacks already posted
        // return without touching the old views.
        super.onDestroyView();
        contentView_ = null;
        mPDRListView = null;
        mSearchView = null;
        viewDestroyed_ = true;
    }

    /**
     * The order matters: arguments first, then the singletons, and afterInject last because it
     * reads settings.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        buddyDao = BuddyDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged, which binds the views and calls initViews once per created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustomAllMemberFragment_.FragmentBuilder_ builder() {
        return new BDDCustomAllMemberFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T o) {
        beans_.put(beanClass, o);
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onViewChanged(HasViews hasViews) {
        mPDRListView = (PDRListView) hasViews.internalFindViewById(R.id.bdd_member_list);
        mSearchView = (SimpleSearchView) hasViews.internalFindViewById(R.id.search);
        initViews();
    }

    /**
     * Arguments that are missing leave the matching fields unchanged.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(G_TID_ARG)) {
                gTid = args_.getString(G_TID_ARG);
            }
            if (args_.containsKey(G_TNAME_ARG)) {
                gTname = args_.getString(G_TNAME_ARG);
            }
            if (args_.containsKey(G_APP_CODE_ARG)) {
                gAppCode = args_.getString(G_APP_CODE_ARG);
            }
        }
    }

    public static final String G_APP_CODE_ARG = "gAppCode";
    public static final String G_TNAME_ARG = "gTname";
    public static final String G_TID_ARG = "gTid";
    /**
     * Starts true, so callbacks return early until a view exists. It is volatile because posted
     * runnables read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    protected void notifyDataChanged() {
        // On the main thread the call runs at once; from any other thread it is posted to the main
        // thread, and it is skipped either way once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return;
            }
            super.notifyDataChanged();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (viewDestroyed_) {
                        return;
                    }
                    BDDCustomAllMemberFragment_.super.notifyDataChanged();
                }
            }, 0L);
        }
    }

    @Override
    protected void onMemberLoadingCompleted(final List<MemberData> datas) {
        // Always posted, even from the main thread, so the rows are filled after the current
        // message finishes.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (viewDestroyed_) {
                    return;
                }
                BDDCustomAllMemberFragment_.super.onMemberLoadingCompleted(datas);
            }
        }, 0L);
    }

    @Override
    protected void updateRoleStatus(final TenantUserRoleEbo data) {
        // Always posted to the main thread, so the adapter and the role counts are touched only
        // there.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDDCustomAllMemberFragment_.super.updateRoleStatus(data);
            }
        }, 0L);
    }

    /**
     * Typical use is builder().gTid(t).gTname(n).gAppCode(c).build(); the keys match the argument
     * constants read in injectFragmentArguments_.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<BDDCustomAllMemberFragment_.FragmentBuilder_, BDDCustomAllMemberFragment> {

        @Override
        public BDDCustomAllMemberFragment build() {
            BDDCustomAllMemberFragment_ fragment_ = new BDDCustomAllMemberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustomAllMemberFragment_.FragmentBuilder_ gTid(String gTid) {
            args.putString("gTid", gTid);
            return this;
        }

        public BDDCustomAllMemberFragment_.FragmentBuilder_ gTname(String gTname) {
            args.putString("gTname", gTname);
            return this;
        }

        public BDDCustomAllMemberFragment_.FragmentBuilder_ gAppCode(String gAppCode) {
            args.putString("gAppCode", gAppCode);
            return this;
        }
    }

}
