/*
 * Subclass of BDD726MManageAdminFragment that supplies its arguments, services and views, and
 * moves two data calls onto the main thread. onCreate installs this fragment's notifier while
 * init_ registers the listener, reads the arguments and fetches the singletons. onCreateView
 * inflates a fallback layout when the parent returns no view, and onViewCreated then fires
 * onViewChanged, which binds the list and add button and calls initViews. onDestroyView clears the
 * view references and sets viewDestroyed_, which updateHeaderWarning checks so that it does
 * nothing while no view exists.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.widget.CircleImageView;
import com.ralvovo.ama.widget.SwipeListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD726MManageAdminFragment_ extends BDD726MManageAdminFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument keys; the same literals are written by FragmentBuilder_ and read by
     * injectFragmentArguments_, so a renamed key must change in all three places.
     */
    public static final String DID_ARG = "did";

    public static final String G_TID_ARG = "gTid";

    public static final String MOB_DISP_GROUP_DATA_ARG = "mobDispGroupData";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Starts true so updateHeaderWarning is skipped until onCreateView has run; volatile so a
     * write on one thread is seen by reads on any other.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration inside init_ go to this fragment's own notifier; init_
        // runs before super.onCreate so the parent already sees its fields, and the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so every lookup made through
        // onViewChanged can yield null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's own layout is inflated only when the parent returns no view; attachToRoot
        // is false because the returned view is attached by the fragment machinery.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_manager_admin, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the destroyed views be collected; a later onCreateView
        // and onViewCreated rebind them.
        contentView_ = null;
        mListView = null;
        addAdmin = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Goes into onViewChangedNotifier_ because onCreate installed it just before calling
        // init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.mApp = CoreApplication_.getInstance();
        // Each DAO and the account manager come from its getInstance_ with the current activity,
        // so getActivity must be non-null when this runs.
        this.memberDao = MemberDao_.getInstance_(getActivity());
        this.tenantDao = GroupDao_.getInstance_(getActivity());
        this.bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated and calls onViewChanged on this fragment, which
        // binds the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; a class that was never stored with putBean gives null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives null here; addAdmin is null-checked before the listener is set, but
        // mListView is passed on as is, and initViews runs only after both fields are set.
        mListView = ((SwipeListView) hasViews.internalFindViewById(R.id.bdd_admin_list));
        addAdmin = ((CircleImageView) hasViews.internalFindViewById(R.id.bdd_add_admin));
        if (addAdmin!= null) {
            addAdmin.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD726MManageAdminFragment_.this.addMember();
                }
            });
        }
        initViews();
    }

    private void injectFragmentArguments_() {
        // With no arguments, or with a key absent, the matching field keeps its current value.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("gTid")) {
                gTid = args.getString("gTid");
            }
            if (args.containsKey("did")) {
                did = args.getString("did");
            }
            if (args.containsKey("mobDispGroupData")) {
                mobDispGroupData = ((DispGroupData) args.getSerializable("mobDispGroupData"));
            }
        }
    }

    @Override
    protected void updateHeaderWarning() {
        // After onDestroyView the parent's header update is skipped, because the views it would
        // touch have been cleared.
        if (viewDestroyed_) {
            return ;
        }
        super.updateHeaderWarning();
    }

    @Override
    protected void updateData(final RestResult<Page<TenantMember>> result) {
        // Queues the parent's updateData on the main thread with no delay, so a caller on a
        // background thread can deliver the result; even a main-thread caller gets the update
        // later, not inline.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD726MManageAdminFragment_.super.updateData(result);
            }
        }, 0L);
    }

    @Override
    protected void freshData(final boolean useCache) {
        // Same handoff as updateData; useCache is final so the runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD726MManageAdminFragment_.super.freshData(useCache);
            }
        }, 0L);
    }

    /**
     * Fluent builder; each setter writes into the inherited args Bundle under the keys read by
     * injectFragmentArguments_.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD726MManageAdminFragment>
    {


        @Override
        public BDD726MManageAdminFragment build() {
            // Each build makes a new fragment and hands it the builder's args Bundle as its
            // arguments.
            BDD726MManageAdminFragment_ fragment_ = new BDD726MManageAdminFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ gTid(String gTid) {
            args.putString("gTid", gTid);
            return this;
        }

        public FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public FragmentBuilder_ mobDispGroupData(DispGroupData mobDispGroupData) {
            args.putSerializable("mobDispGroupData", mobDispGroupData);
            return this;
        }
    }

}
