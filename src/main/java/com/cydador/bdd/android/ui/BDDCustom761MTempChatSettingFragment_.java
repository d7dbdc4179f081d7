/*
 * Subclass of BDDCustom761MTempChatSettingFragment that wires its fields and lifecycle through the
 * AndroidAnnotations API. onCreate injects the fragment arguments and the singleton beans,
 * onCreateView supplies the root view, and onViewCreated fires the notifier, which runs
 * onViewChanged to bind the view fields, attach the click handlers and finally call afterView. The
 * volatile viewDestroyed_ flag is shared by the lifecycle methods and the UI-touching overrides:
 * it is true before onCreateView and after onDestroyView, and while it is true those overrides do
 * nothing. Instances are made through builder(), whose bundle keys are the ones
 * injectFragmentArguments_ reads back.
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

public final class BDDCustom761MTempChatSettingFragment_
  extends BDDCustom761MTempChatSettingFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by FragmentBuilder_ and injectFragmentArguments_; a value put under any
     * other key is never read back into the fragment.
     */
    public final static String MOB_DISP_GROUP_DATA_ARG = "mobDispGroupData";
    public final static String TID_ARG = "tid";

    /**
     * Root view returned from onCreateView. It is null before that call and after onDestroyView,
     * and in those windows internalFindViewById returns null for every id.
     */
    private View contentView_;
    /**
     * Holds the listeners registered while this notifier is the current one during onCreate;
     * onViewCreated fires it once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class; putBean replaces an earlier bean of the same class, and getBean
     * returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true so the guarded overrides do nothing before a view exists. Volatile, so a read on
     * any thread sees the latest lifecycle write.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current one, so the
        // registerOnViewChangedListener call in init_ lands on it. The previous one is put back
        // afterwards, so later registrations by other objects are not captured here. init_ runs
        // before super.onCreate, so arguments and beans are already set when the superclass's
        // onCreate uses them.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may build the view itself; only when it returns null is
        // bdd_group_setting_list inflated. attachToRoot is false because the fragment manager adds
        // the view to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_group_setting_list, container, false);
        }
        // Cleared only after a root view exists, so guarded calls made earlier are skipped.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Every bound view field is cleared so the fragment does not keep the destroyed hierarchy
        // alive. Setting the flag afterwards makes any later guarded call, including a posted
        // updatePreference, a no-op.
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
        upgrade = null;
        lineUpgrade = null;
        lineManageApp = null;
        manageApp = null;
        favorite = null;
        privacy = null;
        linePersonalNotification = null;
        manageGroupArea = null;
        viewDestroyed_ = true;
    }

    /**
     * Arguments are injected before the beans are fetched. Every bean is a singleton looked up
     * from the host activity, so getActivity must already be non-null when onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        bam = BuddyAccountManager_.getInstance_(getActivity());
        userExtDao = UserExtDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
        tenantDao = GroupDao_.getInstance_(getActivity());
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this fragment. contentView_ was set in onCreateView, so the
        // lookups inside it search the new hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for making instances: set arguments with tid and mobDispGroupData, then call
     * build.
     */
    public static BDDCustom761MTempChatSettingFragment_.FragmentBuilder_ builder() {
        return new BDDCustom761MTempChatSettingFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null when there is no view yet or it was destroyed. The cast is unchecked, so a
        // view of another type fails with ClassCastException only where the caller assigns it.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. Each click handler below is
        // attached only when its view was found, so a layout without, say, upgrade simply has no
        // upgrade action.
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
        upgrade = hasViews.internalFindViewById(R.id.rl_temp_chat_upgrade);
        lineUpgrade = hasViews.internalFindViewById(R.id.line_temp_chat_upgrade);
        lineManageApp = hasViews.internalFindViewById(R.id.line_manager_apps);
        manageApp = hasViews.internalFindViewById(R.id.manager_apps_layout);
        favorite = hasViews.internalFindViewById(R.id.group_setting_starred_layout);
        privacy = hasViews.internalFindViewById(R.id.group_setting_privacy_layout);
        linePersonalNotification = hasViews.internalFindViewById(R.id.line_personal_notification);
        manageGroupArea = hasViews.internalFindViewById(R.id.manage_group_block);
        // These views are kept only as locals because nothing but their click handlers needs them.
        View view_group_setting_groupmember_layout = hasViews.internalFindViewById(R.id.group_setting_groupmember_layout);
        View view_activity_notification = hasViews.internalFindViewById(R.id.activity_notification);
        View view_admin_manager_layout = hasViews.internalFindViewById(R.id.admin_manager_layout);
        View view_group_setting_chat_search_layout = hasViews.internalFindViewById(R.id.group_setting_chat_search_layout);
        View view_leave_group_layout = hasViews.internalFindViewById(R.id.leave_group_layout);
        // Each handler calls the superclass's navigation method through the outer instance. A view
        // keeps one click listener, so a later setOnClickListener on the same view replaces the
        // earlier one.
        if (privacy!= null) {
            privacy.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goGroupPrivacy();
                }

            }
            );
        }
        if (mAddMember!= null) {
            mAddMember.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goInviteMember();
                }

            }
            );
            mAddMember.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goInviteMember();
                }

            }
            );
        }
        if (view_group_setting_groupmember_layout!= null) {
            view_group_setting_groupmember_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goGroupMember();
                }

            }
            );
            view_group_setting_groupmember_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goGroupMember();
                }

            }
            );
        }
        if (manageApp!= null) {
            manageApp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goManageApp();
                }

            }
            );
        }
        if (mBlockMember!= null) {
            mBlockMember.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goBlockedMember();
                }

            }
            );
        }
        if (view_activity_notification!= null) {
            view_activity_notification.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goActivityNotification();
                }

            }
            );
        }
        if (inviteQRCode!= null) {
            inviteQRCode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goInviteQRCode();
                }

            }
            );
        }
        if (view_admin_manager_layout!= null) {
            view_admin_manager_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goManagerAdmin();
                }

            }
            );
            view_admin_manager_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goManagerAdmin();
                }

            }
            );
        }
        if (mAdvance!= null) {
            mAdvance.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goAdvance();
                }

            }
            );
        }
        if (view_group_setting_chat_search_layout!= null) {
            view_group_setting_chat_search_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goChatSearch();
                }

            }
            );
        }
        if (view_leave_group_layout!= null) {
            view_leave_group_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.goLeaveGroup();
                }

            }
            );
        }
        if (upgrade!= null) {
            upgrade.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom761MTempChatSettingFragment_.this.upgradeChatRoom();
                }

            }
            );
        }
        // Called last, after every field is bound and every handler attached, so afterView can
        // rely on both.
        afterView();
    }

    /**
     * A null bundle, as when the fragment is made without the builder, leaves tid and
     * mobDispGroupData at their defaults. A key that is present but holds null injects null.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(MOB_DISP_GROUP_DATA_ARG)) {
                mobDispGroupData = ((DispGroupData) args.getSerializable(MOB_DISP_GROUP_DATA_ARG));
            }
        }
    }

    /**
     * Skipped while there is no view, because the superclass body works on the views.
     */
    protected void setActionbar() {
        if (viewDestroyed_) {
            return ;
        }
        super.setActionbar();
    }

    /**
     * Posted to the UI thread with no delay. The flag is checked when the task runs, not when it
     * is posted, so a view destroyed in between is still skipped.
     */
    protected void updatePreference(final DispGroupData groupData) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_) {
                    return ;
                }
                BDDCustom761MTempChatSettingFragment_.super.updatePreference(groupData);
            }

        }
        , 0);
    }

    protected void setMyInfo(UserExt userExt) {
        if (viewDestroyed_) {
            return ;
        }
        super.setMyInfo(userExt);
    }

    /**
     * Posted to the UI thread like updatePreference, but it runs even when the view is destroyed.
     */
    protected void onBackPressed() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDCustom761MTempChatSettingFragment_.super.onBackPressed();
            }

        }
        , 0);
    }

    /**
     * Also posted to the UI thread without a view check.
     */
    protected void setChatPreference() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDCustom761MTempChatSettingFragment_.super.setChatPreference();
            }

        }
        , 0);
    }

    /**
     * Collects arguments in the inherited args bundle; each setter returns the builder so calls
     * can be chained before build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom761MTempChatSettingFragment_.FragmentBuilder_, BDDCustom761MTempChatSettingFragment>
    {


        @Override
        public BDDCustom761MTempChatSettingFragment build() {
            BDDCustom761MTempChatSettingFragment_ fragment_ = new BDDCustom761MTempChatSettingFragment_();
            // The bundle is attached before the fragment is returned, so injectFragmentArguments_
            // sees it at onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * A null tid is still stored under its key, so it replaces the field's default with null.
         */
        public FragmentBuilder_ tid(String tid_) {
            args.putString(TID_ARG, tid_);
            return this;
        }

        /**
         * The object is stored as Serializable, and injectFragmentArguments_ casts it back to
         * DispGroupData.
         */
        public FragmentBuilder_ mobDispGroupData(DispGroupData mobDispGroupData_) {
            args.putSerializable(MOB_DISP_GROUP_DATA_ARG, mobDispGroupData_);
            return this;
        }

    }

}
