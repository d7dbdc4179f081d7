/*
 * Shows and edits a domain's privacy settings in one of two modes, chosen by whether tid is set.
 * In create mode, choices stay in fields until onDonePressed hands them to BDDCreateCommunityTask.
 * In update mode, each click sends one REST call at once, and on success the new value is written
 * into the local DomainDao or GroupDao cache. afterView loads cached domain and group data and
 * passes it to updateUI, which fills the texts and calls the long updateUi to set highlights and
 * decide which options the user's role may see or change. The fields autoAccept, chooseType,
 * canPost, canChat and nameDispRuleEnum hold the current choice, shared by click handlers,
 * updaters and the done action.
 */
package com.cydador.acc.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AutoAcceptTypeEnum;
import com.belvalia.bdd.api.android.data.CreateGroupPrivacyData;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainSetCrGrpPrivacyArgData;
import com.belvalia.bdd.api.android.data.DomainSetNameDispRuleArgData;
import com.belvalia.bdd.api.android.data.DomainTypeEnum;
import com.belvalia.bdd.api.android.data.NameDispRuleEnum;
import com.belvalia.bdd.api.android.data.PostAuthorityEnum;
import com.belvalia.bdd.api.android.data.TenantExtSetPubTntWhoInvtArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetPublicTenantArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetWhoCanInviteArgData;
import com.belvalia.bdd.api.android.data.TenantExtUpdAutoAcceptArgData;
import com.belvalia.bdd.api.android.data.TenantExtUpdCanPostArgData;
import com.belvalia.bdd.api.android.data.TenantPermTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD708MRsc;
import com.belvalia.bdd.api.android.resource.BDD754MRsc;
import com.cydador.acc.android.data.ChatAuthorityEnum;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.UserType;
import com.cydador.bdd.android.util.Utils;
import com.google.common.collect.Iterables;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.LongTermApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.FeatureUtils;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import java.sql.SQLException;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.ViewsById;
import org.androidannotations.api.BackgroundExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragment whose views, clicks, arguments and background methods are wired by AndroidAnnotations;
 * the annotated members are filled before afterView runs.
 */
public class BDD754M6DomainSetPrivacyFragment extends AmaFragment {

    private final static Logger logger = LoggerFactory.getLogger(BDD754M6DomainSetPrivacyFragment.class);

    //constant
    private static final String UPDATEEXPLORE = "UPDATEEXPLORE";

    @App
    CoreApplication app;

    @ViewById(resName = "group_user_is_explorable")
    View explorable;

    /**
     * Open (public) domain switch; its checked state decides which REST call updateOpenGroup uses
     * and whether invite rights are forced to everyone.
     */
    @ViewById(resName = "check_box_openGroup")
    CheckBox openGroupBox;

    @ViewById(resName = "anyone_can_explore_this_org")
    TextView canExploreTv;

    @ViewById(resName = "view_open_separator")
    View openSeparator;

    @ViewById(resName = "relative_not_openGroup")
    RelativeLayout openRelative;

    @ViewById(resName = "everyone_can_post_textview")
    TextView everyoneCanPostText;

    @ViewById(resName = "admin_can_post_textview")
    TextView adminCanPostText;

    @ViewById(resName = "ll_auto_join")
    View llautoJoin;

    @ViewById(resName = "who_can_chat_layout")
    View whoCanChatLayout;

    @ViewById(resName = "who_can_post_layout")
    View whoCanPostLayout;

    @ViewById(resName = "who_can_post_admin_layout")
    RelativeLayout whoCanPostAdminLayout;

    @ViewById(resName = "who_can_post_everyone_layout")
    RelativeLayout whoCanPostEveryoneLayout;

    @ViewById(resName = "who_can_chat_admin_layout")
    RelativeLayout whoCanChatAdminLayout;

    @ViewById(resName = "who_can_chat_everyone_layout")
    RelativeLayout whoCanChatEveryoneLayout;

    /**
     * Every view in the layout carrying this id, so several copies of the admin-only invite row
     * can be shown or hidden together.
     */
    @ViewsById(resName = "ll_who_can_invite_admins")
    List<View> vWhoCanInviteAdminsLayout;

    @ViewById(resName = "ll_who_can_crGrp_setting")
    LinearLayout whoCanCrGrpLl;

    @ViewById(resName = "rel_who_can_ch_name_admin")
    View useDisnameOrTeamNameLayout;

    @ViewById(resName = "everyone_can_chat_textview")
    TextView everyoneCanChatText;

    @ViewById(resName = "admin_can_chat_textview")
    TextView adminCanChatText;

    @ViewById(resName = "ll_who_can_invite_everyone")
    View vWhoCanInviteEveryoneLayout;

    /**
     * Per-option view lists for the auto-accept rows; for non-admin users only the list matching
     * the current auto-accept value stays visible.
     */
    @ViewsById(resName = "ll_qrcode")
    List<View> vQrCodesLayout;

    @ViewsById(resName = "ll_none")
    List<View> vNonesLayout;

    @ViewsById(resName = "ll_always")
    List<View> vAlwaysLayout;

    @ViewById(resName = "team_name_title")
    TextView teamNameTitle;

    @ViewById(resName = "team_name_detail")
    TextView teamNameDetail;

    @ViewById(resName = "displayname_title")
    TextView displayNameTitle;

    @ViewById(resName = "displayname_detail")
    TextView displayNameDetail;

    /**
     * Whether members may create private groups; enabled only for owners and admins, and kept in
     * step with the server reply and with broadcast notifications.
     */
    @ViewById(resName = "cb_private_group_can_custom_setting")
    CheckBox createPrivateGroupCb;

    @ViewById(resName = "cb_public_group_can_custom_setting")
    CheckBox createPublicGroupCb;

    /**
     * Tenant id of an existing domain; a non-empty value switches the fragment into update mode
     * (see isUpdateDomain) and is the key for the group and domain cache lookups.
     */
    @FragmentArg
    String tid;

    /**
     * Domain id sent in the Ids of every REST call and used for the subtitle and the name-rule
     * cache update.
     */
    @FragmentArg
    String did;

    @FragmentArg
    int domainTypeInt;

    /**
     * Initial value for the open switch: 0 means checked, any other value means unchecked; in
     * update mode the cached publicTenant value replaces it.
     */
    @FragmentArg
    int privacySelected;

    /**
     * Domain data for create mode; passed to the create task and used for the action bar subtitle.
     */
    @FragmentArg
    DomainEbo domainEbo;

    @FragmentArg
    Uri photoUri;

    DomainDao domainDao = DomainDao.INSTANCE;

    @Bean
    GroupDao groupDao;

    @Bean
    SkyMobileSetting setting;

    //Default setting
    private AutoAcceptTypeEnum    autoAccept = AutoAcceptTypeEnum.Always;
    /**
     * Who may invite members; updateUi overwrites it from cached data in update mode, and an open
     * domain forces it back to Member.
     */
    private TenantPermTypeEnum    chooseType = TenantPermTypeEnum.Member;
    /**
     * Post permission: Allow means everyone may post, Deny means only owners and admins.
     */
    private PostAuthorityEnum     canPost = PostAuthorityEnum.Allow;
    /**
     * Chat permission; converted to the API enum by translate before it is sent.
     */
    private ChatAuthorityEnum     canChat = ChatAuthorityEnum.AllowAll;
    /**
     * Stores a NameDispRuleEnum value() as an int; it starts at the int default until afterView
     * copies it from the cached domain.
     */
    private int nameDispRuleEnum;
    /**
     * One dialog created lazily by showProgressDialog and reused by every pending update.
     */
    private LoadingIndicatorDialog loadingDialog = null;

    /**
     * Create-mode action: copies the field choices into a new task, converting the chat setting to
     * the API enum. Only the buddy app type sends the open switch state, so other app types leave
     * the task's public flag as the task sets it.
     */
    protected void onDonePressed() {
        BDDCreateCommunityTask task = new BDDCreateCommunityTask(getActivity());
        task.setAutoAccept(autoAccept);
        task.setWhoCanInvite(chooseType);
        task.setPhotoUri(photoUri);
        task.setWhoCanPost(canPost);
        task.setWhoCanChat(translate(canChat));
        task.setDomainTypeEnum(DomainTypeEnum.getEnum(domainTypeInt));
        if (AppType.isBuddyType(getActivity())) {
            task.setDomainPublic(openGroupBox.isChecked());
        }
        task.execute(domainEbo);
    }

    /**
     * Negation of UserType.identifyOwnerAdmin, so it is true for members and any other non-owner,
     * non-admin type.
     */
    private boolean notOwnerOrAdmin(TenantUserTypeEnum userType) {
        boolean b = !UserType.identifyOwnerAdmin(userType);
        return b;
    }

    /**
     * Disables every view in this fragment's tree, starting from the root returned by getView().
     */
    private void disableAllView() {
        View rootView = getView();
        disableAllView(rootView);
    }

    /**
     * Depth-first walk: each view is disabled, then, if it is a ViewGroup, each child is visited
     * recursively, so nested layouts are covered too.
     */
    private void disableAllView(View rootView) {
        rootView.setEnabled(false);
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            int childCount = viewGroup.getChildCount();
            for(int i=0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                disableAllView(childAt);
            }
        }
    }

    /**
     * Hides the done item in update mode, because changes there are saved on each click; updateUI
     * calls invalidateOptionsMenu so this runs again once the mode is known.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (isUpdateDomain()) {
            menu.findItem(R.id.done).setVisible(false);
        }
    }
    /**
     * Update mode means an existing tenant id was passed in; with a null or empty tid the fragment
     * is creating a domain.
     */
    private boolean isUpdateDomain() {
        return !StringUtil.isEmpty(tid);
    }

    @Click(resName = "admin_layout")
    void onAdminClicked() {
        if (chooseType != TenantPermTypeEnum.Admin) {
            requireActivity().findViewById(R.id.permission_admin).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            requireActivity().findViewById(R.id.permission_everyone).setBackground(getResources().getDrawable(R.drawable.checkbox));
            chooseType = TenantPermTypeEnum.Admin;
            if (isUpdateDomain()) {
                updateWhoCanInvite();
                showProgressDialog();
            }
        }
    }

    /**
     * Same as onAdminClicked but selects everyone (Member) as the invite permission.
     */
    @Click(resName = "every_layout")
    void onEveryClicked() {
        if (chooseType != TenantPermTypeEnum.Member) {
            requireActivity().findViewById(R.id.permission_admin).setBackground(getResources().getDrawable(R.drawable.checkbox));
            requireActivity().findViewById(R.id.permission_everyone).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            chooseType = TenantPermTypeEnum.Member;
            if (isUpdateDomain()) {
                updateWhoCanInvite();
                showProgressDialog();
            }
        }
    }

    /**
     * Applies the open-group rule to the invite choice first. In update mode, pending tasks under
     * UPDATEEXPLORE are cancelled (interrupting if running) before a new update is started.
     */
    @Click(resName="check_box_openGroup")
    void isOpenCheckBoxClick(){
        forceWhoCanInviteToAll();
        if (isUpdateDomain()) {
            // Passing true lets a running task under this id be interrupted, not only queued ones.
            BackgroundExecutor.cancelAll(UPDATEEXPLORE, true);
            updateOpenGroup();
            showProgressDialog();
        }
    }

    /**
     * The three auto-accept handlers share autoAcceptUiChange, which ignores a click on the option
     * already chosen.
     */
    @Click(resName = "qr_code_layout")
    void onQrCodeClicked() {
        autoAcceptUiChange(AutoAcceptTypeEnum.QrCode);
    }

    @Click(resName = "always_layout")
    void onAlwaysClicked() {
        autoAcceptUiChange(AutoAcceptTypeEnum.Always);
    }

    @Click(resName = "none_layout")
    void onNoneClicked() {
        autoAcceptUiChange(AutoAcceptTypeEnum.None);
    }

    /**
     * tempDisableView briefly blocks the row against repeated taps; Deny is stored as "admins
     * only" and the two radio-style backgrounds swap.
     */
    @Click(resName = "who_can_post_admin_layout")
    void onWhoCanPostAdminClicked() {
        UiUtils.tempDisableView(whoCanPostAdminLayout);
        if (canPost != PostAuthorityEnum.Deny) {
            requireActivity().findViewById(R.id.post_permission_everyone).setBackground(getResources().getDrawable(R.drawable.checkbox));
            requireActivity().findViewById(R.id.post_permission_admin).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            canPost = PostAuthorityEnum.Deny;
            if (isUpdateDomain()) {
                updateWhoCanPost();
                showProgressDialog();
            }
        }
    }

    /**
     * Mirror of the admin handler: selects Allow, meaning everyone may post.
     */
    @Click(resName = "who_can_post_everyone_layout")
    void onWhoCanPostEveryOneClicked() {
        UiUtils.tempDisableView(whoCanPostEveryoneLayout);
        if (canPost != PostAuthorityEnum.Allow) {
            requireActivity().findViewById(R.id.post_permission_everyone).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            requireActivity().findViewById(R.id.post_permission_admin).setBackground(getResources().getDrawable(R.drawable.checkbox));
            canPost = PostAuthorityEnum.Allow;
            if (isUpdateDomain()) {
                updateWhoCanPost();
                showProgressDialog();
            }
        }
    }


    /**
     * Chat changes show no progress dialog, and updateWhoCanChat uses an async callback rather
     * than a background thread.
     */
    @Click(resName = "who_can_chat_admin_layout")
    void onWhoCanChatAdminClicked() {
        UiUtils.tempDisableView(whoCanChatAdminLayout);
        if (canChat != ChatAuthorityEnum.OwnerAdmin) {
            requireActivity().findViewById(R.id.chat_permission_everyone).setBackground(getResources().getDrawable(R.drawable.checkbox));
            requireActivity().findViewById(R.id.chat_permission_admin).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            canChat = ChatAuthorityEnum.OwnerAdmin;
            if (isUpdateDomain()) {
                updateWhoCanChat();
            }
        }
    }

    @Click(resName = "who_can_chat_everyone_layout")
    void onWhoCanChatEveryOneClicked() {
        UiUtils.tempDisableView(whoCanChatEveryoneLayout);
        if (canChat != ChatAuthorityEnum.AllowAll) {
            requireActivity().findViewById(R.id.chat_permission_everyone).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            requireActivity().findViewById(R.id.chat_permission_admin).setBackground(getResources().getDrawable(R.drawable.checkbox));
            canChat = ChatAuthorityEnum.AllowAll;
            if (isUpdateDomain()) {
                updateWhoCanChat();
            }
        }
    }

    /**
     * Toggles to the user display name rule only when the team-name rule is current. If the field
     * holds neither rule's value, the click does nothing.
     */
    @Click(resName = "displayname_layout")
    void onDisplayNameClicked() {
        UiUtils.tempDisableView(displayNameLayout);
        if (nameDispRuleEnum == NameDispRuleEnum.UserTeamName.value()) {
            displaynameButton.setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            teamnameButton.setBackground(getResources().getDrawable(R.drawable.checkbox));
            nameDispRuleEnum = NameDispRuleEnum.UserDispName.value();
            if (isUpdateDomain()) {
                updateNameDisplayMethod();
                showProgressDialog();
            }
        }
    }

    /**
     * Mirror of onDisplayNameClicked: switches to the team-name rule only from the display-name
     * rule.
     */
    @Click(resName = "teamname_layout")
    void onTeamNameClicked() {
        UiUtils.tempDisableView(teamnameLayout);
        if (nameDispRuleEnum == NameDispRuleEnum.UserDispName.value()) {
            teamnameButton.setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            displaynameButton.setBackground(getResources().getDrawable(R.drawable.checkbox));
            nameDispRuleEnum = NameDispRuleEnum.UserTeamName.value();
            if (isUpdateDomain()) {
                updateNameDisplayMethod();
                showProgressDialog();
            }
        }
    }

    /**
     * Runs on a background thread. When the switch is checked, the public flag goes through the
     * combined public-tenant/who-can-invite call. When it is unchecked, it goes through the plain
     * public-tenant call. Any failed call closes the dialog and skips the cache update.
     */
    @Background
    void updateOpenGroup() {
        boolean updatePublicTenant = openGroupBox.isChecked();
        boolean isUpdateSuccess = true;
        // The switch is read once into updatePublicTenant, so the cached domain gets the value
        // that was actually sent.
        if (updatePublicTenant) {
            TenantExtSetPubTntWhoInvtArgData m1 = new TenantExtSetPubTntWhoInvtArgData();
            m1.tid        = this.tid;
            m1.publicTenant = openGroupBox.isChecked();

            Ids ids = new Ids().did(did);

            RestResult<Object> res = RestRscHolder.getObjectMap(BDD708MRsc.class).setPubTntWhoInvtSync(m1, ids);

            if (!res.isSuccess()) {
                isUpdateSuccess = false;
                closeProgressDialog();
            }
        } else {
            TenantExtSetPublicTenantArgData m2 = new TenantExtSetPublicTenantArgData();
            m2.tid        = this.tid;
            m2.publicTenant = openGroupBox.isChecked();

            Ids ids = new Ids().did(did);

            RestResult<Object> res = RestRscHolder.getObjectMap(BDD708MRsc.class).setPublicTenantSync(m2, ids);

            if (!res.isSuccess()) {
                isUpdateSuccess = false;
                closeProgressDialog();
            }
        }
        // After success, the cached domain row is updated only if one exists for tid. Then event
        // 11886 is broadcast and the dialog is closed; an SQLException also just closes the
        // dialog.
        try {
            if (isUpdateSuccess) {
                if (domainDao.idExists(this.tid)) {
                    Domain domain = domainDao.queryDomainByDid(this.tid);
                    if (domain != null) {
                        domain.publicTenant = updatePublicTenant;
                        domainDao.createOrUpdate(domain);
                    }
                    NotifyData event = new NotifyData();
                    DeviceEventBroadcastUtil.notify(app, 11886, event);
                    closeProgressDialog();
                }
            }
        } catch (SQLException e) {
            closeProgressDialog();
        }
    }

    /**
     * Background call that saves chooseType on the server. The cached Group is changed only when
     * the call succeeds with HTTP 204 (no content), and then gets the local enum from translate.
     * The dialog is closed whether or not it succeeded.
     */
    @Background
    void updateWhoCanInvite() {
        Ids ids = new Ids().did(did);

        TenantExtSetWhoCanInviteArgData m = new TenantExtSetWhoCanInviteArgData();
        m.tid        = this.tid;
        m.permType = chooseType;

        try {
            RestResult<Object> res = RestRscHolder.getObjectMap(BDD708MRsc.class).setWhoCanInviteSync(m, ids);

            // Both checks must pass: a success result with any status other than 204 leaves the
            // cache unchanged.
            if (res.isSuccess() && res.getStatus() == 204) {
                Group group = groupDao.queryGroup(this.tid);
                if (group != null) {
                    group.whoCanInvite = translate(chooseType);
                    groupDao.createOrUpdate(group);
                }
            }
            closeProgressDialog();
        } catch (SQLException e) {
            ErrorMessageUtil.handleException(getActivity(), e);
            closeProgressDialog();
        }

    }

    /**
     * Same pattern as updateWhoCanInvite, for the post permission: server call, cache update on
     * 204, then close the dialog.
     */
    @Background
    void updateWhoCanPost() {
        Ids ids = new Ids().did(did);

        TenantExtUpdCanPostArgData m = new TenantExtUpdCanPostArgData();
        m.tid        = this.tid;
        m.canPost = canPost;

        try {
            RestResult<Object> res = RestRscHolder.getObjectMap(BDD708MRsc.class).updCanPostSync(m, ids);

            if (res.isSuccess() && res.getStatus() == 204) {
                Group group = groupDao.queryGroup(this.tid);
                if (group != null) {
                    group.canPost = translate(canPost);
                    groupDao.createOrUpdate(group);
                }
            }
            closeProgressDialog();
        } catch (SQLException e) {
            ErrorMessageUtil.handleException(getActivity(), e);
            closeProgressDialog();
        }
    }

    /**
     * Not a background method: the async call returns at once and onSuccess runs later. It reuses
     * the can-post argument type but fills only tid and canChat.
     */
    void updateWhoCanChat() {
        Ids ids = new Ids().did(did);

        TenantExtUpdCanPostArgData m = new TenantExtUpdCanPostArgData();
        m.tid        = this.tid;
        m.canChat = translate(canChat);

        // LongTermApiCallback is bound to this fragment; on success the cached group gets canChat
        // as it is when the callback runs, and a cache write failure is reported through
        // ErrorMessageUtil.
        RestRscHolder.getObjectMap(BDD708MRsc.class).updCanPostAsync(m, ids, new LongTermApiCallback<Void>(this) {

            @Override
            public void onSuccess(RestResult<Void> result) {
                Group group = groupDao.queryGroup(tid);
                if (group != null) {
                    group.setCanChat(canChat);
                    try {
                        groupDao.createOrUpdate(group);
                    } catch (SQLException e) {
                        ErrorMessageUtil.handleException(requireActivity(), e);
                    }
                }
            }
        });

    }

    /**
     * Sends the name rule converted back from its int form. On success the local domain row for
     * did is updated; the dialog closes either way.
     */
    @Background
    void updateNameDisplayMethod() {
        Ids ids = new Ids().did(did);
        DomainSetNameDispRuleArgData dataIn = new DomainSetNameDispRuleArgData();
        dataIn.dispRule = NameDispRuleEnum.getEnum(nameDispRuleEnum);
        RestResult<?> result = RestRscHolder.getObjectMap(BDD754MRsc.class).setNameDispRuleSync(dataIn, ids);
        if (result.isSuccess()) {
            domainDao.updateTeamNameEnabled(did, nameDispRuleEnum);
        }
        closeProgressDialog();
    }

    /**
     * Takes the value as a parameter rather than reading the field, so it sends the value chosen
     * when the click was handled.
     */
    @Background
    void updateAutoAccept(AutoAcceptTypeEnum autoAccept) {
        //update server
        Ids ids = new Ids().did(did);

        TenantExtUpdAutoAcceptArgData m = new TenantExtUpdAutoAcceptArgData();
        m.tid        = this.tid;
        m.autoAccept = autoAccept;

        try {
            RestResult<Object> res = RestRscHolder.getObjectMap(BDD708MRsc.class).updAutoAcceptSync(m, ids);

            if (res.isSuccess() && res.getStatus() == 204) {
                Group group = groupDao.queryGroup(this.tid);
                if (group != null) {
                    group.autoAccept = translate(autoAccept);
                    groupDao.createOrUpdate(group);
                }
            }
            closeProgressDialog();
        } catch (SQLException e) {
            ErrorMessageUtil.handleException(getActivity(), e);
            closeProgressDialog();
        }
    }

    /**
     * Radio-button views indexed by option. For invites, posts and chats, index 0 is the
     * admin-only choice and index 1 is the everyone choice.
     */
    List<View> whoCanInviteButtons;
    List<View> vWhoCanPostButtons;
    List<View> vWhoCanChatButtons;

    @ViewById(resName = "relative_general_teamname")
    View teamnameLayout;

    @ViewById(resName = "relative_general_displayname")
    View displayNameLayout;

    @ViewById(resName = "ic_general_name_teamname")
    View teamnameButton;

    @ViewById(resName = "ic_general_name_displayname")
    View displaynameButton;

    /**
     * Auto-accept buttons indexed by AutoAcceptTypeEnum.value(), so the list order must match the
     * enum values.
     */
    List<View> autoAcceptButtons;

    /**
     * Runs once the views are bound. It shows the create-group settings when the feature flag is
     * on, then loads the cached domain and display group for tid. Update mode fills the UI only if
     * both are found; create mode fills it from defaults. Last, it starts listening for event
     * 11849.
     */
    @AfterViews
    protected void afterView() {
        if (FeatureUtils.isMemberCreatingGroupLimitationEnabled(getActivity())) {
            whoCanCrGrpLl.setVisibility(View.VISIBLE);
        }

        Domain domain = domainDao.queryDomainByDid(tid);
        DispGroupData groupData = groupDao.queryMyDispGroupData(tid);
        // Copies the cached name rule into the field, so later toggles and updateUi start from the
        // stored value.
        if (domain != null && !StringUtil.isEmpty(domain.nameDispRule + "")) {
            nameDispRuleEnum = domain.nameDispRule;
        }
        WrapperData data = new WrapperData(domain, groupData);
        if (isUpdateDomain()) {
            if (domain != null && groupData != null) {
                updateUI(data);
            }
        } else {
            updateUI(null);
        }

        // Registration pairs with the unregister in onDestroy; the receiver only reacts to the
        // same event id.
        DeviceEventBroadcastUtil.register(getActivity(), mDataEventReceiver, 11849);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceEventBroadcastUtil.unregister(getActivity(), mDataEventReceiver);
    }

    /**
     * Handles create-group setting notifications. It ignores events for other tenants, then sets
     * each checkbox from its string parameter. An absent or empty value leaves that box untouched,
     * and Boolean.parseBoolean turns any text other than "true" (any case) into false.
     */
    private final BroadcastReceiver mDataEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int eventId = intent.getIntExtra("EVENT_ID", 0);
            if (eventId == 11849) {
                NotifyData data = (NotifyData) intent.getSerializableExtra("NOTIFY_DATA");

                if (data.getTid() == null || !data.getTid().equals(tid)) {
                    return;
                }

                String allowPriGroupSetting = (String) data.getNotifParams().get("allowCrPrivateGrp");
                String allowPubGroupSetting = (String) data.getNotifParams().get("allowCrPublicGrp");

                if (!StringUtil.isEmpty(allowPriGroupSetting)) {
                    createPrivateGroupCb.setChecked(Boolean.parseBoolean(allowPriGroupSetting));
                }

                if (!StringUtil.isEmpty(allowPubGroupSetting)) {
                    createPublicGroupCb.setChecked(Boolean.parseBoolean(allowPubGroupSetting));
                }
            }
        }
    };

    /**
     * Same value is a no-op. Otherwise the field changes, update mode sends it in the background,
     * and the highlight moves. Example: choosing QrCode resets every button to the plain checkbox,
     * then activates the one at QrCode.value().
     */
    private void autoAcceptUiChange(
            AutoAcceptTypeEnum autoAccept) {
        if (this.autoAccept == autoAccept) {
            return;
        }
        this.autoAccept = autoAccept;
        if (isUpdateDomain()) {
            showProgressDialog();
            updateAutoAccept(this.autoAccept);
        }

        for(View view : autoAcceptButtons){
            view.setBackground(getResources().getDrawable(R.drawable.checkbox));
        }

        autoAcceptButtons.get(autoAccept.value()).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
    }

    /**
     * Shortcut used by the create path through the three-argument overload. Null post and chat
     * authorities keep the canPost and canChat defaults and highlight the everyone buttons; the
     * empty naming is replaced by the lower-case domain naming from settings.
     */
    private void updateUi(AutoAcceptTypeEnum autoAccept, TenantPermTypeEnum chooseType, TenantUserTypeEnum tenantUserType, int nameDispRuleEnum) {
        updateUi(autoAccept, chooseType, tenantUserType, null, null, "", nameDispRuleEnum);
    }

    /**
     * Applies the loaded or default settings to the view. The role decides what is editable:
     * owners and admins see and can use every option, while members see only the current choice,
     * disabled. App type chooses between the work-style layout (no auto-join) and the buddy layout
     * (auto-join rows, and a fully disabled tree for non-admins).
     */
    private void updateUi(AutoAcceptTypeEnum autoAccept, TenantPermTypeEnum chooseType, TenantUserTypeEnum tenantUserType,
                          PostAuthorityEnum postAuthority, ChatAuthorityEnum canChat, String naming, int nameDispRuleEnum) {
        this.autoAccept = autoAccept;
        this.chooseType = chooseType;

        // Create-group boxes are usable only when a user type is known and it is owner or admin;
        // create mode, which passes null, leaves them disabled.
        if (tenantUserType != null && !notOwnerOrAdmin(tenantUserType)) {
            createPrivateGroupCb.setEnabled(true);
            createPublicGroupCb.setEnabled(true);
        } else {
            createPrivateGroupCb.setEnabled(false);
            createPublicGroupCb.setEnabled(false);
        }

        // Work type hides auto-join entirely and shows non-admins only the invite and name rows
        // that match the current values.
        if (AppType.isWorkType(getActivity())) {
            llautoJoin.setVisibility(View.GONE);
            if (tenantUserType != null && notOwnerOrAdmin(tenantUserType)) {
                if (this.chooseType == TenantPermTypeEnum.Admin) {
                    UiUtils.setVisibility(View.VISIBLE, vWhoCanInviteAdminsLayout);
                    UiUtils.setVisibility(View.GONE, vWhoCanInviteEveryoneLayout);
                } else {
                    UiUtils.setVisibility(View.GONE, vWhoCanInviteAdminsLayout);
                    UiUtils.setVisibility(View.VISIBLE, vWhoCanInviteEveryoneLayout);
                }
            }

            if (tenantUserType != null && notOwnerOrAdmin(tenantUserType)) {
                if (NameDispRuleEnum.UserDispName.value() == nameDispRuleEnum) {
                    displayNameLayout.setVisibility(View.VISIBLE);
                    teamnameLayout.setVisibility(View.GONE);
                } else if (NameDispRuleEnum.UserTeamName.value() == nameDispRuleEnum) {
                    displayNameLayout.setVisibility(View.GONE);
                    teamnameLayout.setVisibility(View.VISIBLE);
                }
            }
            teamNameTitle.setText(getString(R.string.bdd_system_common_listItem_hrName));
            teamNameDetail.setText(getString(R.string.bdd_system_common_info_hrName));
        } else if (AppType.isBuddyType(getActivity())) {

            // For a buddy-type non-admin, every auto-accept row is hidden first, then only the one
            // matching autoAccept is shown. The same is done for invites, and the whole fragment
            // tree is then disabled.
            if (tenantUserType != null && notOwnerOrAdmin(tenantUserType)) {
                UiUtils.setVisibility(View.GONE, Iterables.concat(vAlwaysLayout, vQrCodesLayout, vNonesLayout));
                switch(autoAccept) {
                    case None:
                        UiUtils.setVisibility(View.VISIBLE, vNonesLayout);
                        break;
                    case Always:
                        UiUtils.setVisibility(View.VISIBLE, vAlwaysLayout);
                        break;
                    case QrCode:
                        UiUtils.setVisibility(View.VISIBLE, vQrCodesLayout);
                        break;
                }

                autoAcceptButtons.get(autoAccept.value()).setBackground(getResources().getDrawable(R.drawable.checkbox_active));

                if (this.chooseType == TenantPermTypeEnum.Admin) {
                    UiUtils.setVisibility(View.VISIBLE, vWhoCanInviteAdminsLayout);
                    UiUtils.setVisibility(View.GONE, vWhoCanInviteEveryoneLayout);
                } else {
                    UiUtils.setVisibility(View.GONE, vWhoCanInviteAdminsLayout);
                    UiUtils.setVisibility(View.VISIBLE, vWhoCanInviteEveryoneLayout);
                }

                // Disables every view, including those the later steps make visible, so a
                // non-admin buddy user can only read these settings.
                disableAllView();
            }

            if (tenantUserType != null && notOwnerOrAdmin(tenantUserType)) {
                if(NameDispRuleEnum.UserDispName.value() == nameDispRuleEnum) {
                    displayNameLayout.setVisibility(View.VISIBLE);
                    teamnameLayout.setVisibility(View.GONE);
                }else if(NameDispRuleEnum.UserTeamName.value() == nameDispRuleEnum) {
                    displayNameLayout.setVisibility(View.GONE);
                    teamnameLayout.setVisibility(View.VISIBLE);
                }
            }
            teamNameTitle.setText(getString(R.string.bdd_system_common_listItem_orgName));
            teamNameDetail.setText(getString(R.string.bdd_system_common_info_orgName));
            llautoJoin.setVisibility(View.VISIBLE);
            for (int i = 0; i < autoAcceptButtons.size(); i++) {
                autoAcceptButtons.get(i).setVisibility(View.VISIBLE);
                if (i == autoAccept.value()) {
                    autoAcceptButtons.get(i).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
                } else {
                    autoAcceptButtons.get(i).setBackground(getResources().getDrawable(R.drawable.checkbox));
                }
            }
        }

        // Both texts take the app-type domain naming as a format argument.
        displayNameTitle.setText(getString(R.string.bdd_system_common_listItem_domainName,setting.getDomainNamingByAppType()));
        displayNameDetail.setText(getString(R.string.bdd_system_common_info_domainName,setting.getLowerDomainNamingByAppType()));

        // The invite buttons are hidden first, and one of the two is then highlighted from
        // chooseType.
        UiUtils.setVisibility(View.GONE, getActivity(), whoCanInviteButtons);

        if (this.chooseType == TenantPermTypeEnum.Admin) {
            whoCanInviteButtons.get(0).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            whoCanInviteButtons.get(1).setBackground(getResources().getDrawable(R.drawable.checkbox));
        } else if (this.chooseType == TenantPermTypeEnum.Member) {
            whoCanInviteButtons.get(0).setBackground(getResources().getDrawable(R.drawable.checkbox));
            whoCanInviteButtons.get(1).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
        }

        // Post and chat sections are always shown. For owners and admins both options stay
        // visible. A member sees only the current option, with its rows disabled. Other user types
        // fall to the last branch, which the log labels as creating a domain.
        whoCanPostLayout.setVisibility(View.VISIBLE);
        whoCanChatLayout.setVisibility(View.VISIBLE);

        //whoCanPost;
        if (UserType.identifyOwnerAdmin(tenantUserType)) {
            logger.debug("it's admin or owner , " + naming);
            whoCanPostAdminLayout.setVisibility(View.VISIBLE);
            whoCanPostEveryoneLayout.setVisibility(View.VISIBLE);
            whoCanChatAdminLayout.setVisibility(View.VISIBLE);
            whoCanChatEveryoneLayout.setVisibility(View.VISIBLE);
        } else if (TenantUserTypeEnum.Member.equals(tenantUserType)) {
            logger.debug("it's member");
            if (PostAuthorityEnum.Allow == postAuthority) {
                whoCanPostAdminLayout.setVisibility(View.GONE);
                whoCanPostEveryoneLayout.setVisibility(View.VISIBLE);
            } else {
                whoCanPostAdminLayout.setVisibility(View.VISIBLE);
                whoCanPostEveryoneLayout.setVisibility(View.GONE);
            }

            if (ChatAuthorityEnum.AllowAll == canChat) {
                whoCanChatAdminLayout.setVisibility(View.GONE);
                whoCanChatEveryoneLayout.setVisibility(View.VISIBLE);
            } else {
                whoCanChatAdminLayout.setVisibility(View.VISIBLE);
                whoCanChatEveryoneLayout.setVisibility(View.GONE);
            }

            whoCanPostAdminLayout.setEnabled(false);
            whoCanPostEveryoneLayout.setEnabled(false);
            whoCanChatAdminLayout.setEnabled(false);
            whoCanChatEveryoneLayout.setEnabled(false);
        } else {
            // Both post and chat options stay visible and enabled, so the creator can pick either.
            logger.debug("it's creating domain");
            whoCanPostAdminLayout.setVisibility(View.VISIBLE);
            whoCanPostEveryoneLayout.setVisibility(View.VISIBLE);

            whoCanChatLayout.setVisibility(View.VISIBLE);

            whoCanChatAdminLayout.setVisibility(View.VISIBLE);
            whoCanChatEveryoneLayout.setVisibility(View.VISIBLE);
        }

        // A null postAuthority (the create path) highlights the everyone button but keeps the
        // current canPost, so the Allow default stays in effect.
        UiUtils.setVisibility(View.GONE, requireActivity(), vWhoCanPostButtons);
        // Index 1 is the everyone button, index 0 the admin-only one.
        if (PostAuthorityEnum.Allow == postAuthority) {
            vWhoCanPostButtons.get(1).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            this.canPost = postAuthority;
        } else if (PostAuthorityEnum.Deny == postAuthority) {
            vWhoCanPostButtons.get(0).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            this.canPost = postAuthority;
        } else {
            vWhoCanPostButtons.get(1).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
        }

        // Same rule for chat: null highlights everyone and leaves canChat at its current value.
        UiUtils.setVisibility(View.GONE, requireActivity(), vWhoCanChatButtons);
        if (ChatAuthorityEnum.AllowAll == canChat) {
            vWhoCanChatButtons.get(1).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            this.canChat = canChat;
        } else if (ChatAuthorityEnum.OwnerAdmin == canChat) {
            vWhoCanChatButtons.get(0).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            this.canChat = canChat;
        } else {
            vWhoCanChatButtons.get(1).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
        }

        // An empty naming falls back to the lower-case domain naming, so the four permission texts
        // always get a format argument.
        if (StringUtil.isEmpty(naming)) {
            naming = setting.getLowerDomainNamingByAppType();
        }
        adminCanPostText.setText(getString(R.string.bdd_system_common_info_ownerAdminPost, naming));
        everyoneCanPostText.setText(getString(R.string.bdd_system_common_info_everyonePost, naming));
        adminCanChatText.setText(getString(R.string.bdd_system_common_info_ownerAdminChat, naming));
        everyoneCanChatText.setText(getString(R.string.bdd_system_common_info_everyoneChat, naming));

        // The team-name/display-name choice appears only in update mode with the feature enabled,
        // and only if org (buddy) or HR (work) support is enabled for this did. In update mode
        // with neither enabled, the row's visibility is left as it was.
        if(isUpdateDomain() && FeatureUtils.isUserTeamNameEnabled(requireActivity())) {
            if((AppType.isBuddyType(getActivity()) && Utils.orgEnable(getActivity(), this.did))
                    || (AppType.isWorkType(getActivity()) && Utils.hrsEnable(getActivity(), this.did))) {
                useDisnameOrTeamNameLayout.setVisibility(View.VISIBLE);
                if(NameDispRuleEnum.UserTeamName.value() == nameDispRuleEnum) {
                    teamnameButton.setBackground(getResources().getDrawable(R.drawable.checkbox_active));
                    displaynameButton.setBackground(getResources().getDrawable(R.drawable.checkbox));
                } else{
                    teamnameButton.setBackground(getResources().getDrawable(R.drawable.checkbox));
                    displaynameButton.setBackground(getResources().getDrawable(R.drawable.checkbox_active));
                }
            }
        }else {
            useDisnameOrTeamNameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Three-argument shortcut with no user type; it forwards null so the role-based branches treat
     * the user as neither owner, admin nor known member.
     */
    private void updateUi(AutoAcceptTypeEnum autoAccept, TenantPermTypeEnum chooseType, int nameDispRuleEnum) {
        updateUi(autoAccept, chooseType, null, nameDispRuleEnum);
    }

    /**
     * Each translate pair converts between the API enum and the local enum of the same name by
     * matching value(). Calling value() on a null argument throws NullPointerException, except in
     * the overload below.
     */
    private com.cydador.acc.android.data.AutoAcceptTypeEnum translate(AutoAcceptTypeEnum type) {
        return com.cydador.acc.android.data.AutoAcceptTypeEnum.getEnum(type.value());
    }

    private com.cydador.acc.android.data.TenantPermTypeEnum translate(TenantPermTypeEnum type) {
        return com.cydador.acc.android.data.TenantPermTypeEnum.getEnum(type.value());
    }

    private com.cydador.acc.android.data.PostAuthorityEnum translate(PostAuthorityEnum type) {
        return com.cydador.acc.android.data.PostAuthorityEnum.getEnum(type.value());
    }

    private com.belvalia.bdd.api.android.data.ChatAuthorityEnum translate(ChatAuthorityEnum type) {
        return com.belvalia.bdd.api.android.data.ChatAuthorityEnum.getEnum(type.value());
    }

    private AutoAcceptTypeEnum translate(com.cydador.acc.android.data.AutoAcceptTypeEnum type) {
        return AutoAcceptTypeEnum.getEnum(type.value());
    }

    /**
     * A null stored invite permission is read as Admin, the stricter choice.
     */
    private TenantPermTypeEnum translate(com.cydador.acc.android.data.TenantPermTypeEnum type) {
        if (type == null) return TenantPermTypeEnum.Admin;
        return TenantPermTypeEnum.getEnum(type.value());
    }

    private PostAuthorityEnum translate(com.cydador.acc.android.data.PostAuthorityEnum type) {
        return PostAuthorityEnum.getEnum(type.value());
    }

    /**
     * Fills title, subtitle and texts. In update mode it converts the cached group fields and
     * hands them to updateUi; in create mode it uses the field defaults. It then applies the
     * open-switch rule and the separator rule. The data argument is null only in create mode.
     */
    private void updateUI(WrapperData data) {
        // Initial switch state from the argument; in update mode it is later overwritten by the
        // cached publicTenant flag.
        openGroupBox.setChecked(privacySelected == 0);

        UiUtils.setTitle(getActivity(), getString(R.string.bdd_system_common_header_privacy, setting.getDomainNamingByAppType()));
        ActionBar actionBar = requireActivity().getActionBar();
        // In update mode the subtitle is the cached tenant name, looked up only if a group for did
        // exists; in create mode it is the decorated domain name from domainEbo.
        if (isUpdateDomain()) {
            if (groupDao.queryGroup(did) != null && actionBar != null) {
                actionBar.setSubtitle(groupDao.getTenantName(did));
            }
        } else if (domainEbo != null && actionBar != null) {
            actionBar.setSubtitle(StringUtil.decorateSubTitle(domainEbo.domainName));
        }
        // Lower-case name of the domain kind ("community" for buddy type, otherwise workplace),
        // used as the format argument in the invite, permission and explore texts.
        String naming = AppType.isBuddyType(getActivity())
                ? getString(R.string.bdd_system_common_txt_lowerCaseCommunity)
                : getString(R.string.bdd_system_common_txt_lowerCaseWorkplace);

        TextView tvEveryCanInviteDesc = (TextView)requireActivity().findViewById(R.id.tv_every_can_invite_desc);
        TextView tvAdminCanInvteDesc = (TextView)requireActivity().findViewById(R.id.tv_admin_can_invite_desc);
        tvEveryCanInviteDesc.setText(getString(R.string.bdd_system_common_info_everyone, naming));
        tvAdminCanInvteDesc.setText(getString(R.string.bdd_system_common_info_ownerAdmin, naming));
        // data is non-null here because afterView only calls this in update mode when both the
        // domain and the group were found.
        if (isUpdateDomain()) {
            updateUi(translate(data.groupData.getAutoAccept()),
                    translate(data.groupData.getWhoCanInvite()),
                    data.groupData.getGroupUserType(),
                    translate(data.groupData.getCanPost()),
                    data.groupData.getCanChat(), naming, nameDispRuleEnum);
            createPrivateGroupCb.setChecked(data.domain.allowCrPrivateGrp);
            createPublicGroupCb.setChecked(data.domain.allowCrPublicGrp);
            invalidateOptionsMenu();
        } else {
            updateUi(autoAccept, chooseType, nameDispRuleEnum);
            autoAcceptButtons.get(autoAccept.value()).setVisibility(View.VISIBLE);
        }

        // Overrides the initial switch state with the cached server value.
        if ( isUpdateDomain() && data!= null ) {
            openGroupBox.setChecked(data.domain.publicTenant);
        }

        // Work type hides the open option. Otherwise an enabled, checked switch forces invites to
        // everyone, as forceWhoCanInviteToAll does, without any server call.
        if (AppType.isWorkType(getActivity())) {
            openRelative.setVisibility(View.GONE);
        } else {
            // Sets chooseType to Member locally only; it is sent on done in create mode or through
            // a later invite change.
            if(openGroupBox.isEnabled() && openGroupBox.isChecked()){
                UiUtils.setVisibility(View.GONE, vWhoCanInviteAdminsLayout);
                requireActivity().findViewById(R.id.permission_admin).setBackground(getResources().getDrawable(R.drawable.checkbox));
                requireActivity().findViewById(R.id.permission_everyone).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
                chooseType = TenantPermTypeEnum.Member;
            }
        }

        // The separator is shown only for the three tenant types listed (matched by value()) and
        // hidden for all others; create mode leaves it unchanged.
        if (data != null) {
            if(TenantTypeEnum.WdGeneral.value()==data.groupData.getTenantType().value()
                    ||TenantTypeEnum.OdRoot.value()==data.groupData.getTenantType().value()
                    ||TenantTypeEnum.OdGeneral.value()==data.groupData.getTenantType().value())
            {
                openSeparator.setVisibility(View.VISIBLE);
            }
            else
            {
                openSeparator.setVisibility(View.GONE);
            }
        }

        // Explore option text uses the same lower-case naming as the invite texts.
        canExploreTv.setText(getString(R.string.bdd_system_common_action_exploreOptions, naming));
    }

    /**
     * Open domains allow only "everyone can invite": when checked, it hides the admin-only row,
     * highlights everyone and sets chooseType to Member. Unchecking shows the admin row again but
     * keeps chooseType as it is.
     */
    private void forceWhoCanInviteToAll(){
        if(openGroupBox.isChecked()){
            UiUtils.setVisibility(View.GONE, vWhoCanInviteAdminsLayout);
            requireActivity().findViewById(R.id.permission_admin).setBackground(getResources().getDrawable(R.drawable.checkbox));
            requireActivity().findViewById(R.id.permission_everyone).setBackground(getResources().getDrawable(R.drawable.checkbox_active));
            chooseType = TenantPermTypeEnum.Member;
        }else{
            UiUtils.setVisibility(View.VISIBLE, vWhoCanInviteAdminsLayout);
        }
    }

    /**
     * Pairs the cached domain and display group so updateUI receives both in one argument.
     */
    private static class WrapperData {
        Domain        domain;
        DispGroupData groupData;

        WrapperData(Domain domain, DispGroupData groupData) {
            this.domain    = domain;
            this.groupData = groupData;
        }
    }

    /**
     * The dialog is created once and made non-cancelable so the user cannot dismiss it while an
     * update runs. If it is already showing, it is dismissed and shown again, so repeated updates
     * share one dialog rather than stacking them.
     */
    private void showProgressDialog() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingIndicatorDialog(getActivity());
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The null checks cannot fail after the lazy creation above; the dismiss-then-show
        // sequence restarts the visible dialog.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (this.loadingDialog != null)
            this.loadingDialog.show();
    }

    /**
     * Dismisses only a showing dialog, so calling it twice, or before any show, has no effect.
     */
    private void closeProgressDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Sends only the flag for the box that was clicked (public or private), leaving the other
     * field unset in the request. On success the box takes the server's returned value, so a
     * rejected change is undone on screen.
     */
    private void setWhoCanCreateGroupSettings(boolean isTypePublic) {
        Ids ids = new Ids().did(did);

        DomainSetCrGrpPrivacyArgData dataIn = new DomainSetCrGrpPrivacyArgData();

        if (isTypePublic) {
            dataIn.allowCrPublicGrp = createPublicGroupCb.isChecked();
        } else {
            dataIn.allowCrPrivateGrp = createPrivateGroupCb.isChecked();
        }

        // LifecycleAwareApiCallback is bound to this fragment; onSuccess ignores a null entity,
        // leaving the box as the user set it.
        RestRscHolder.getObjectMap(BDD754MRsc.class).setCrGrpPrivacyAsync(dataIn, ids, new LifecycleAwareApiCallback<CreateGroupPrivacyData>(this) {
            @Override
            public void onSuccess(RestResult<CreateGroupPrivacyData> result) {
                CreateGroupPrivacyData entity = result.getEntity();

                if (entity != null) {
                    if (isTypePublic) {
                        createPublicGroupCb.setChecked(entity.allowCrPublicGrp);
                    } else {
                        createPrivateGroupCb.setChecked(entity.allowCrPrivateGrp);
                    }
                }
            }

            // Runs after the call ends, success or not, so the dialog opened by the click handler
            // is always closed.
            @Override
            public void onFinished() {
                super.onFinished();
                closeProgressDialog();
            }
        });
    }

    /**
     * One handler for both create-group boxes. The view id decides which setting is sent, and the
     * dialog is shown after the async call has been started.
     */
    @Click(resName =  {"cb_private_group_can_custom_setting", "cb_public_group_can_custom_setting"})
    void onWhoCanPostPrivateGroupClicked(View view) {
        // A view whose id matches create_public_group_cb is the public setting; any other id is
        // treated as the private one.
        if (view.getId() == R.id.create_public_group_cb) {
            setWhoCanCreateGroupSettings(true);
        } else {
            setWhoCanCreateGroupSettings(false);
        }

        showProgressDialog();
    }
}
