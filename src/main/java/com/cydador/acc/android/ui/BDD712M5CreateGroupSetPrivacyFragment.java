package com.cydador.acc.android.ui;

import android.app.ActionBar;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.AutoAcceptTypeEnum;
import com.cydador.acc.android.data.ChatAuthorityEnum;
import com.cydador.acc.android.data.PostAuthorityEnum;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.TenantPermTypeEnum;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.List;

/**
 * Privacy step of group creation: who may invite, post and chat, how join requests are accepted
 * and whether the group can be explored. The choices are kept in tenantEbo and sent only when
 * done is pressed, which creates the group with the chosen banner.
 */
public class BDD712M5CreateGroupSetPrivacyFragment extends AmaFragment {

    CoreApplication app;

    SkyMobileSetting mSettings;

    GroupDao groupDao;

    SkyMobileSetting setting;

    /**
     * Set only when an existing tenant is being changed; a new group has none yet.
     */
    protected String tid;

    /**
     * The group as filled in on the previous screen; the choices made here are written into it.
     */
    protected TenantEbo tenantEbo;

    /**
     * The chosen banner, or null for none.
     */
    protected Uri uri;

    protected String groupName;

    /**
     * False when the user may create only one kind of group, so the public/private choice made on
     * the previous screen cannot be changed here.
     */
    protected boolean allowCrGrpAll;

    View llautoJoin;
    View llWhoCanInvite;
    View llWhoCanPost;
    View llWhoCanChat;
    TextView openSeparator;
    View llExplorable;
    View rlNone;
    CheckBox exploreBox;
    TextView postAdmin;
    TextView postEveryOne;
    TextView chatAdmin;
    TextView chatEveryOne;
    TextView canExplore;
    RelativeLayout openGroupRl;

    /**
     * The auto-accept marks in the order of AutoAcceptTypeEnum values: none, always, QR code.
     */
    List<View> autoAcceptButtons;

    private TenantPermTypeEnum whoCanInvite = TenantPermTypeEnum.Member;
    private AutoAcceptTypeEnum autoAccept = AutoAcceptTypeEnum.Always;
    private PostAuthorityEnum canPost = PostAuthorityEnum.Allow;
    private ChatAuthorityEnum canChat = ChatAuthorityEnum.AllowAll;

    protected void afterView() {
        if (tenantEbo == null) {
            tenantEbo = new TenantEbo();
        }
        // Values already on the tenant (set from its type on the previous screen) are the
        // starting choices.
        if (tenantEbo.whoCanInvite != null) {
            whoCanInvite = tenantEbo.whoCanInvite;
        }
        if (tenantEbo.autoAccept != null) {
            autoAccept = tenantEbo.autoAccept;
        }
        if (tenantEbo.canPost != null) {
            canPost = tenantEbo.canPost;
        }
        if (tenantEbo.canChat != null) {
            canChat = tenantEbo.canChat;
        }

        UiUtils.setTitle(getActivity(), getString(R.string.bdd_system_common_header_privacy, getString(R.string.bdd_system_common_txt_groupCap)));
        setSubTitle();
        setItemDesc();

        if (tenantEbo.tenantType != null) {
            checkUIByTenantType(tenantEbo.tenantType.name());
        }

        exploreBox.setChecked(Boolean.TRUE.equals(tenantEbo.publicTenant));
        exploreBox.setEnabled(allowCrGrpAll);
        llExplorable.setEnabled(allowCrGrpAll);

        showWhoCanInvite();
        showWhoCanPost();
        showWhoCanChat();
        showAutoAccept();
    }

    protected void setSubTitle() {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar == null) {
            return;
        }
        if (StringUtil.isNonEmpty(groupName)) {
            actionBar.setSubtitle(StringUtil.decorateSubTitle(groupName));
        } else if (StringUtil.isNonEmpty(tid)) {
            actionBar.setSubtitle(groupDao.getTenantName(tid));
        }
    }

    private void setItemDesc() {
        String group = getString(R.string.bdd_system_common_txt_group);
        TextView adminCanInviteDesc = (TextView) findInView(R.id.tv_admin_can_invite_desc);
        TextView everyoneCanInviteDesc = (TextView) findInView(R.id.tv_every_can_invite_desc);
        if (adminCanInviteDesc != null) {
            adminCanInviteDesc.setText(getString(R.string.bdd_system_common_info_ownerAdmin, group));
        }
        if (everyoneCanInviteDesc != null) {
            everyoneCanInviteDesc.setText(getString(R.string.bdd_system_common_info_everyone, group));
        }
        postAdmin.setText(R.string.bdd_system_common_info_ownerAdminPostForGroup);
        postEveryOne.setText(R.string.bdd_system_common_info_everyonePostForGroup);
        chatAdmin.setText(R.string.bdd_system_common_info_ownerAdminChatForGroup);
        chatEveryOne.setText(R.string.bdd_system_common_info_everyoneChatForGroup);
        canExplore.setText(getString(R.string.bdd_system_common_action_exploreOptions, setting.getLowerDomainNamingByAppType()));
    }

    /**
     * Plain General groups only choose how join requests are accepted; work and other-domain
     * general groups choose everything except accepting nobody automatically; any other type
     * chooses the three permissions only.
     */
    protected void checkUIByTenantType(String tenantTypeName) {
        boolean explorable;
        if (TenantTypeEnum.General.name().equals(tenantTypeName)) {
            llWhoCanInvite.setVisibility(View.GONE);
            llWhoCanPost.setVisibility(View.GONE);
            llWhoCanChat.setVisibility(View.GONE);
            llautoJoin.setVisibility(View.VISIBLE);
            rlNone.setVisibility(View.VISIBLE);
            explorable = false;
        } else if (TenantTypeEnum.WdGeneral.name().equals(tenantTypeName)
                || TenantTypeEnum.OdGeneral.name().equals(tenantTypeName)) {
            llWhoCanInvite.setVisibility(View.VISIBLE);
            llWhoCanPost.setVisibility(View.VISIBLE);
            llWhoCanChat.setVisibility(View.VISIBLE);
            llautoJoin.setVisibility(View.VISIBLE);
            rlNone.setVisibility(View.GONE);
            explorable = true;
        } else {
            llWhoCanInvite.setVisibility(View.VISIBLE);
            llWhoCanPost.setVisibility(View.VISIBLE);
            llWhoCanChat.setVisibility(View.VISIBLE);
            llautoJoin.setVisibility(View.GONE);
            explorable = false;
        }
        int explorableVisibility = explorable ? View.VISIBLE : View.GONE;
        openSeparator.setVisibility(explorableVisibility);
        openGroupRl.setVisibility(explorableVisibility);
        llExplorable.setVisibility(explorableVisibility);
        // A hidden "none" row cannot stay chosen.
        if (rlNone.getVisibility() != View.VISIBLE && autoAccept == AutoAcceptTypeEnum.None) {
            autoAccept = AutoAcceptTypeEnum.Always;
            showAutoAccept();
        }
    }

    void onAdminClicked() {
        whoCanInvite = TenantPermTypeEnum.Admin;
        showWhoCanInvite();
    }

    void onEveryOneClicked() {
        whoCanInvite = TenantPermTypeEnum.Member;
        showWhoCanInvite();
    }

    void postOnAdminClicked() {
        canPost = PostAuthorityEnum.Deny;
        showWhoCanPost();
    }

    void postOnEveryOneClicked() {
        canPost = PostAuthorityEnum.Allow;
        showWhoCanPost();
    }

    void chatOnAdminClicked() {
        canChat = ChatAuthorityEnum.OwnerAdmin;
        showWhoCanChat();
    }

    void chatOnEveryOneClicked() {
        canChat = ChatAuthorityEnum.AllowAll;
        showWhoCanChat();
    }

    void onNoneClicked() {
        autoAccept = AutoAcceptTypeEnum.None;
        showAutoAccept();
    }

    void onAlwaysClicked() {
        autoAccept = AutoAcceptTypeEnum.Always;
        showAutoAccept();
    }

    void onQrCodeClicked() {
        autoAccept = AutoAcceptTypeEnum.QrCode;
        showAutoAccept();
    }

    void onExploreClicked() {
        if (!allowCrGrpAll) {
            return;
        }
        exploreBox.setChecked(!exploreBox.isChecked());
    }

    private void showWhoCanInvite() {
        mark(R.id.permission_admin, whoCanInvite == TenantPermTypeEnum.Admin);
        mark(R.id.permission_everyone, whoCanInvite != TenantPermTypeEnum.Admin);
    }

    private void showWhoCanPost() {
        mark(R.id.post_permission_admin, canPost == PostAuthorityEnum.Deny);
        mark(R.id.post_permission_everyone, canPost != PostAuthorityEnum.Deny);
    }

    private void showWhoCanChat() {
        mark(R.id.chat_permission_admin, canChat == ChatAuthorityEnum.OwnerAdmin);
        mark(R.id.chat_permission_everyone, canChat != ChatAuthorityEnum.OwnerAdmin);
    }

    private void showAutoAccept() {
        if (autoAcceptButtons == null) {
            return;
        }
        for (int i = 0; i < autoAcceptButtons.size(); i++) {
            autoAcceptButtons.get(i).setBackgroundResource(i == autoAccept.value() ? R.drawable.checkbox_active : R.drawable.checkbox);
        }
    }

    private void mark(int markId, boolean chosen) {
        View view = findInView(markId);
        if (view != null) {
            view.setBackgroundResource(chosen ? R.drawable.checkbox_active : R.drawable.checkbox);
        }
    }

    private View findInView(int id) {
        return getView() != null ? getView().findViewById(id) : null;
    }

    void onDonePressed() {
        tenantEbo.whoCanInvite = whoCanInvite;
        tenantEbo.canPost = canPost;
        tenantEbo.canChat = canChat;
        tenantEbo.autoAccept = autoAccept;
        tenantEbo.publicTenant = exploreBox.isChecked();
        startPostResult();
    }

    /**
     * Creates the group; the task opens the invite screen for it and closes this one.
     */
    protected void startPostResult() {
        new BDDCreateGroupTask(getActivity(), tenantEbo, uri).execute();
    }
}
