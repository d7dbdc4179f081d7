/*
 * Wires the temp chat admin management fragment into the Android lifecycle and the main thread.
 * onCreate reads the gTid, did and mobDispGroupData arguments and looks up the app, member DAO,
 * group DAO and account manager. Once the view exists, onViewChanged binds the admin list and add
 * button, routes the button to addMember and calls initViews. viewDestroyed_ tracks whether a view
 * exists, so updateHeaderWarning is skipped without one, while updateData and freshData are posted
 * to the UI thread before reaching the base. FragmentBuilder_ writes the argument keys that
 * injectFragmentArguments_ reads.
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

public final class BDD761MTempChatManageAdminFragment_
        extends BDD761MTempChatManageAdminFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys. The builder and injector use the same literals, so a rename must change all
     * three places.
     */
    public static final String DID_ARG = "did";
    public static final String G_TID_ARG = "gTid";
    public static final String MOB_DISP_GROUP_DATA_ARG = "mobDispGroupData";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    // True while no view exists, so view updates can be skipped
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ lands on it, then
        // restores the previous one. init_ runs before super.onCreate, so the fields are ready for
        // the base.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null :((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the bdd_manager_admin layout when the base supplies no view, leaving
            // attachment to the fragment manager.
            contentView_ = inflater.inflate(R.layout.bdd_manager_admin, container, false);
        }
        // From here on, header updates are allowed; onDestroyView resets the flag.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the list and button lets the old view be collected, and the flag set right
        // after blocks later header updates.
        contentView_ = null;
        mListView = null;
        addAdmin = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected before the DAOs and account manager are looked up, and all of
        // this runs before the base onCreate.
        injectFragmentArguments_();
        mApp = CoreApplication_.getInstance();
        memberDao = MemberDao_.getInstance_(getActivity());
        tenantDao = GroupDao_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged to bind widgets after the base onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD761MTempChatManageAdminFragment_.FragmentBuilder_ builder() {
        return new BDD761MTempChatManageAdminFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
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
        mListView = ((SwipeListView) hasViews.internalFindViewById(R.id.bdd_admin_list));
        addAdmin = ((CircleImageView) hasViews.internalFindViewById(R.id.bdd_add_admin));
        // The click handler is attached only when the layout provides the add button.
        if (addAdmin != null) {
            addAdmin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD761MTempChatManageAdminFragment_.this.addMember();
                }
            });
        }
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        if (args!= null) {
            // Absent keys leave fields unchanged. A mobDispGroupData value of another type throws
            // ClassCastException on the cast.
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
        // Skips the base call whenever viewDestroyed_ is true, that is, before onCreateView or
        // after onDestroyView.
        if (!viewDestroyed_) {
            super.updateHeaderWarning();
        }
    }

    @Override
    protected void updateData(final RestResult<Page<TenantMember>> result) {
        // Posts the base updateData to the main thread with zero delay, so it runs there whichever
        // thread calls this override. The qualified super call is needed because a plain call
        // inside the Runnable would re-enter this override.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDD761MTempChatManageAdminFragment_.super.updateData(result);
            }
        }, 0L);
    }

    @Override
    protected void freshData(final boolean removeSelf) {
        // Same hand-off for freshData: removeSelf is captured as final and passed unchanged to the
        // base on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDD761MTempChatManageAdminFragment_.super.freshData(removeSelf);
            }
        }, 0L);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BDD761MTempChatManageAdminFragment_.FragmentBuilder_, BDD761MTempChatManageAdminFragment>
    {


        @Override
        public BDD761MTempChatManageAdminFragment build() {
            // Each build makes a new fragment carrying the builder's args bundle.
            BDD761MTempChatManageAdminFragment_ fragment_ = new BDD761MTempChatManageAdminFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD761MTempChatManageAdminFragment_.FragmentBuilder_ gTid(String gTid) {
            args.putString("gTid", gTid);
            return this;
        }

        public BDD761MTempChatManageAdminFragment_.FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public BDD761MTempChatManageAdminFragment_.FragmentBuilder_ mobDispGroupData(DispGroupData mobDispGroupData) {
            args.putSerializable("mobDispGroupData", mobDispGroupData);
            return this;
        }

    }

}
