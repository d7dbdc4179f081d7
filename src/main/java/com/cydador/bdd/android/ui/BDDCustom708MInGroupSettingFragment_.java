/*
 * Group-settings fragment that feeds the parent fragment its arguments, dependencies, views and
 * click handlers. onCreate installs this fragment's notifier, reads the "tid" and
 * "mobDispGroupData" arguments and resolves the account manager, DAOs and settings. onCreateView
 * keeps the parent's view or inflates the settings layout. onViewCreated then fires the notifier,
 * so onViewChanged binds the fields, attaches a click handler per row and calls afterView. The
 * viewDestroyed_ flag, cleared in onCreateView and set in onDestroyView, makes the guarded
 * overrides skip work when no view exists; several overrides are posted to the UI thread.
 * FragmentBuilder_ packs the same arguments before the fragment is created.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.sft.android.ui.SFTMemberPhotoView;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.common.android.widget.GroupStatusView;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom708MInGroupSettingFragment_
    extends BDDCustom708MInGroupSettingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them.
     */
    public final static String MOB_DISP_GROUP_DATA_ARG = "mobDispGroupData";
    public final static String TID_ARG = "tid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class; getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so guarded calls made before onCreateView are dropped; volatile so a change made
     * on one thread is seen on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate so arguments and dependencies are already set when the
        // parent's onCreate executes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups then return null and the
        // null checks in onViewChanged skip those listeners.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins; the layout is inflated only when the parent returns null,
        // without attaching it to container, since the returned view is added for the fragment.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_group_setting_list, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops every view reference so the destroyed hierarchy is not held, and sets the flag
        // only after clearing them.
        super.onDestroyView();
        contentView_ = null;
        groupStatusView = null;
        progress = null;
        mChatNoti = null;
        starredCheckBox = null;
        mAdvance = null;
        mBlockMember = null;
        mAddMember = null;
        inviteQRCode = null;
        lineAddMember = null;
        lineActivityNotification = null;
        lineGroupQRCode = null;
        lineMemberList = null;
        privacyText = null;
        photoView = null;
        manageAdminWarningIcon = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before dependencies are resolved; all singletons come from the
        // hosting activity.
        injectFragmentArguments_();
        bam = BuddyAccountManager_.getInstance_(getActivity());
        userExtDao = UserExtDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
        tenantDao = GroupDao_.getInstance_(getActivity());
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's handling so the view is ready; this triggers onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom708MInGroupSettingFragment_ .FragmentBuilder_ builder() {
        return new BDDCustom708MInGroupSettingFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public <T extends Object> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds fields by id against contentView_; an id absent from the layout leaves its field
        // null.
        groupStatusView = ((GroupStatusView) hasViews.internalFindViewById(R.id.group_status_view));
        progress = hasViews.internalFindViewById(R.id.progress);
        mChatNoti = ((CheckBox) hasViews.internalFindViewById(R.id.group_chat_notification));
        starredCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.starred_checkbox));
        mAdvance = hasViews.internalFindViewById(R.id.advance_layout);
        mBlockMember = hasViews.internalFindViewById(R.id.block_member_layout);
        mAddMember = hasViews.internalFindViewById(R.id.group_setting_add_member_layout);
        inviteQRCode = hasViews.internalFindViewById(R.id.invite_qrcode_layout);
        lineAddMember = hasViews.internalFindViewById(R.id.line_add_member);
        lineActivityNotification = hasViews.internalFindViewById(R.id.line_activity_notification);
        lineGroupQRCode = hasViews.internalFindViewById(R.id.line_invite_qrcode);
        lineMemberList = hasViews.internalFindViewById(R.id.line_member_list);
        privacyText = ((TextView) hasViews.internalFindViewById(R.id.group_setting_privacy_text));
        photoView = ((SFTMemberPhotoView) hasViews.internalFindViewById(R.id.photo_view));
        manageAdminWarningIcon = hasViews.internalFindViewById(R.id.manager_member_warning_icon);
        // Views needed only to receive clicks are kept as locals instead of fields.
        View view_group_setting_privacy_layout = hasViews.internalFindViewById(R.id.group_setting_privacy_layout);
        View view_group_setting_groupmember_layout = hasViews.internalFindViewById(R.id.group_setting_groupmember_layout);
        View view_manager_apps_layout = hasViews.internalFindViewById(R.id.manager_apps_layout);
        View view_activity_notification = hasViews.internalFindViewById(R.id.activity_notification);
        View view_admin_manager_layout = hasViews.internalFindViewById(R.id.admin_manager_layout);
        View view_group_setting_chat_search_layout = hasViews.internalFindViewById(R.id.group_setting_chat_search_layout);
        View view_leave_group_layout = hasViews.internalFindViewById(R.id.leave_group_layout);
        // Each handler is attached only when its view exists, and delegates to the matching
        // navigation method of the parent.
        if (view_group_setting_privacy_layout!= null) {
            view_group_setting_privacy_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom708MInGroupSettingFragment_ .this.goGroupPrivacy();
                }

            }
            );
        }
        if (mAddMember!= null) {
            mAddMember.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom708MInGroupSettingFragment_ .this.goInviteMember();
                }

            }
            );
        }
        if (view_group_setting_groupmember_layout!= null) {
            view_group_setting_groupmember_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom708MInGroupSettingFragment_ .this.goGroupMember();
                }

            }
            );
        }
        if (view_manager_apps_layout!= null) {
            view_manager_apps_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom708MInGroupSettingFragment_ .this.goManageApp();
                }

            }
            );
        }
        if (mBlockMember!= null) {
            mBlockMember.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom708MInGroupSettingFragment_ .this.goBlockedMember();
                }

            }
            );
        }
        if (view_activity_notification!= null) {
            view_activity_notification.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom708MInGroupSettingFragment_ .this.goActivityNotification();
                }

            }
            );
        }
        if (inviteQRCode!= null) {
            inviteQRCode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom708MInGroupSettingFragment_ .this.goInviteQRCode();
                }

            }
            );
        }
        if (view_admin_manager_layout!= null) {
            view_admin_manager_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom708MInGroupSettingFragment_ .this.goManagerAdmin();
                }

            }
            );
        }
        if (mAdvance!= null) {
            mAdvance.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom708MInGroupSettingFragment_ .this.goAdvance();
                }

            }
            );
        }
        if (view_group_setting_chat_search_layout!= null) {
            view_group_setting_chat_search_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom708MInGroupSettingFragment_ .this.goChatSearch();
                }

            }
            );
        }
        if (view_leave_group_layout!= null) {
            view_leave_group_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom708MInGroupSettingFragment_ .this.goLeaveGroup();
                }

            }
            );
        }
        // Runs last, once every field and handler is in place.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves the field at its existing value.
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(MOB_DISP_GROUP_DATA_ARG)) {
                // Cast from the serialized value; a value of another type throws
                // ClassCastException here.
                mobDispGroupData = ((DispGroupData) args_.getSerializable(MOB_DISP_GROUP_DATA_ARG));
            }
        }
    }

    @Override
    protected void setActionbar() {
        // Checked on the calling thread; with no view the parent method is not called at all.
        if (viewDestroyed_) {
            return ;
        }
        super.setActionbar();
    }

    @Override
    protected void updatePreference(final DispGroupData groupData) {
        // Posted to the UI thread with no delay; the flag is checked inside the task because the
        // view can be destroyed between posting and running.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_) {
                    return ;
                }
                BDDCustom708MInGroupSettingFragment_ .super.updatePreference(groupData);
            }

        }
        , 0);
    }

    @Override
    protected void setMyInfo(UserExt me) {
        // Same guard as setActionbar, run directly rather than posted.
        if (viewDestroyed_) {
            return ;
        }
        super.setMyInfo(me);
    }

    @Override
    protected void onBackPressed() {
        // Posted to the UI thread with no view check, so it runs even after the view is gone.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDCustom708MInGroupSettingFragment_ .super.onBackPressed();
            }

        }
        , 0);
    }

    @Override
    protected void setChatPreference() {
        // Posted to the UI thread like onBackPressed, with no view check.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDCustom708MInGroupSettingFragment_ .super.setChatPreference();
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_ , BDDCustom708MInGroupSettingFragment>
    {


        /**
         * Creates the concrete fragment and gives it the collected arguments, which onCreate reads
         * back.
         */
        @Override
        public BDDCustom708MInGroupSettingFragment build() {
            BDDCustom708MInGroupSettingFragment_ fragment_ = new BDDCustom708MInGroupSettingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder itself so tid and mobDispGroupData calls can be chained before
         * build.
         */
        public BDDCustom708MInGroupSettingFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDDCustom708MInGroupSettingFragment_ .FragmentBuilder_ mobDispGroupData(DispGroupData mobDispGroupData) {
            args.putSerializable(MOB_DISP_GROUP_DATA_ARG, mobDispGroupData);
            return this;
        }

    }

}
