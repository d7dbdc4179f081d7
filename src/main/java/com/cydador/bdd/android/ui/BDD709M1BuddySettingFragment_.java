/*
 * Completes the buddy-setting fragment at runtime. During onCreate, and before the superclass
 * onCreate runs, it registers itself for view-change callbacks, copies the tid, buddy and
 * tenant-user-map arguments from the fragment's Bundle into fields, and fills in its service
 * dependencies. Once onViewCreated fires, onViewChanged looks up the widgets, attaches click
 * listeners that route to the Go* methods, and then calls AfterViews. The volatile viewDestroyed_
 * flag is cleared in onCreateView and set in onDestroyView. It gates initPreference, which is
 * re-posted to the UI thread and dropped if the view is gone by the time it runs. FragmentBuilder_
 * packs the same argument keys so a built instance can read them back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyNotifStatusData;
import com.cydador.acc.android.data.TenantUserMapEbo;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.common.android.widget.BuddyStatusView;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD709M1BuddySettingFragment_ extends BDD709M1BuddySettingFragment implements HasViews, OnViewChangedListener {

    /**
     * Bundle keys read by injectFragmentArguments_; FragmentBuilder_ writes the same strings as
     * literals, so a change here must be mirrored there.
     */
    public final static String TID_ARG = "tid";
    public final static String BUDDY_EBO_ARG = "buddyEbo";
    public final static String TENANT_USER_MAP_EBO_ARG = "tenantUserMapEbo";

    /**
     * Per-fragment notifier; onCreate installs it as the current one so the registration in init_
     * lands here, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Starts true so no posted initPreference work runs before a view exists; volatile so a write
     * on one thread is seen by a read on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier for the duration of init_ and super.onCreate, then
        // restore whatever notifier was installed before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments and dependencies are already in place
        // when the superclass onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while there is no content view, such as before onCreateView or after
        // onDestroyView, which is why onViewChanged null-checks each layout before attaching
        // listeners.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // the superclass supplied no view, so inflate the layout here
            contentView_ = inflater.inflate(R.layout.bdd_709m1_buddy_setting, container, false);
        }
        // From here on, posted initPreference tasks are allowed to run.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop every view reference so the destroyed hierarchy is not kept alive, and set the flag
        // so pending initPreference tasks return without touching the nulled fields.
        contentView_ = null;
        buddyStatusView = null;
        mChatNoti = null;
        starredCheckBox = null;
        manageAppLayout = null;
        blockLayout = null;
        unBuddyLayout = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        // Context-bound singletons are fetched with getActivity(), so init_ relies on the fragment
        // already being attached when onCreate runs.
        buddyDao = BuddyDao_.getInstance_(getActivity());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        roomDao = RoomDao.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is absent from the inflated layout, and the casts then
        // simply yield null too.
        buddyStatusView = ((BuddyStatusView) hasViews.internalFindViewById(R.id.buddy_status));
        mChatNoti = ((CheckBox) hasViews.internalFindViewById(R.id.group_chat_notification));
        starredCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.starred_checkbox));
        manageAppLayout = hasViews.internalFindViewById(R.id.buddy_setting_manage_app_layout);
        blockLayout = hasViews.internalFindViewById(R.id.buddy_setting_block_layout);
        unBuddyLayout = hasViews.internalFindViewById(R.id.buddy_setting_un_buddy_layout);
        // The moment row is only needed for its click listener, so it is kept in a local rather
        // than a field.
        View view_moment_layout = hasViews.internalFindViewById(R.id.buddy_setting_moment_layout);
        if (manageAppLayout!= null) {
            manageAppLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD709M1BuddySettingFragment_.this.GoManageApp();
                }
            });
        }
        if (view_moment_layout!= null) {
            view_moment_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD709M1BuddySettingFragment_.this.GoMoment();
                }
            });
        }
        if (blockLayout!= null) {
            blockLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD709M1BuddySettingFragment_.this.GoBlock();
                }
            });
        }
        if (unBuddyLayout!= null) {
            unBuddyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD709M1BuddySettingFragment_.this.GoUnBuddy();
                }
            });
        }
        // AfterViews runs last, after every field and listener above is set.
        AfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A key that is absent leaves its field at its current value; a missing Bundle leaves all
        // three untouched.
        if (args!= null) {
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(BUDDY_EBO_ARG)) {
                buddyEbo = ((DispBuddyData) args.getSerializable(BUDDY_EBO_ARG));
            }
            if (args.containsKey(TENANT_USER_MAP_EBO_ARG)) {
                tenantUserMapEbo = ((TenantUserMapEbo) args.getSerializable(TENANT_USER_MAP_EBO_ARG));
            }
        }
    }

    @Override
    protected void initPreference(final BuddyNotifStatusData mBuddyNotifStatusData) {
        // The superclass logic is posted to the UI thread with zero delay instead of running on
        // the caller's thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, not when it was posted, so a view torn down in
                // between is never updated.
                if (viewDestroyed_) {
                    return;
                }
                BDD709M1BuddySettingFragment_.super.initPreference(mBuddyNotifStatusData);
            }
        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD709M1BuddySettingFragment> {


        @Override
        public BDD709M1BuddySettingFragment build() {
            // Creating the subclass, not the base fragment, is what makes the argument injection
            // and view wiring above happen.
            BDD709M1BuddySettingFragment_ fragment_ = new BDD709M1BuddySettingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public FragmentBuilder_ buddyEbo(DispBuddyData buddyEbo) {
            args.putSerializable("buddyEbo", buddyEbo);
            return this;
        }

        public FragmentBuilder_ tenantUserMapEbo(TenantUserMapEbo tenantUserMapEbo) {
            args.putSerializable("tenantUserMapEbo", tenantUserMapEbo);
            return this;
        }

    }

}
