/*
 * Shows and edits a group's privacy settings: who may invite, who may post, who may chat, how join
 * requests are auto-accepted, and whether the group is explorable. initViews loads the group and
 * its domain from the local cache through loadData, which hands off to updateData. updateData
 * fills the texts, shows or hides whole sections by tenant type, then shows rows per the user's
 * role. Owners and admins see every option with the current one marked and may tap to change it.
 * Other users see only the current value, disabled. Each tap sends one async REST request keyed by
 * gTid; on success the option markers are updated and a toast is shown.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AutoAcceptTypeEnum;
import com.belvalia.bdd.api.android.data.PostAuthorityEnum;
import com.belvalia.bdd.api.android.data.TenantExtSetExplorableArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetWhoCanInviteArgData;
import com.belvalia.bdd.api.android.data.TenantExtUpdAutoAcceptArgData;
import com.belvalia.bdd.api.android.data.TenantExtUpdCanPostArgData;
import com.belvalia.bdd.api.android.data.TenantPermTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD708MRsc;
import com.cydador.acc.android.data.ChatAuthorityEnum;
import com.cydador.acc.android.data.TenantPrivacyEnum;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LongTermApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each option row pairs a layout, enabled and shown according to role, with a button whose
 * visibility marks whether that option is the current choice.
 */
public class BDDCustom710MPrivacyFragment extends AmaFragment<ACCCustom702M1Activity> {

    private static final org.slf4j.Logger logger = LoggerFactory.getLogger(BDDCustom710MPrivacyFragment.class);

    /**
     * Supplies the domain naming used in the explore text and the check, in loadData, for whether
     * the group's domain id is a buddy or work domain.
     */
    protected SkyMobileSetting settings;

    /**
     * Tested with UserType.identifyOwnerAdmin to decide whether the options are editable or
     * read-only.
     */
    protected TenantUserTypeEnum gUserType;

    /**
     * Id used for the initial group lookup, for the cache re-reads after a save, and as tid in
     * every request payload and Ids.
     */
    protected String gTid;

    LinearLayout whoCanInvite;
    RelativeLayout whoCanInviteAdminLayout;
    RelativeLayout whoCanInviteEveryoneLayout;
    Button whoCanInviteAdminButton;
    Button whoCanInviteEveryoneButton;

    RelativeLayout whoCanPostAdminLayout;
    RelativeLayout whoCanPostEveryoneLayout;
    Button whoCanPostAdminButton;
    Button whoCanPostEveryoneButton;

    RelativeLayout whoCanChatAdminLayout;
    RelativeLayout whoCanChatEveryoneLayout;
    Button whoCanChatAdminButton;
    Button whoCanChatEveryoneButton;

    RelativeLayout autoAcceptAllLayout;
    RelativeLayout autoAcceptQRLayout;
    RelativeLayout autoAcceptNoneLayout;
    Button autoAcceptAllButton;
    Button autoAcceptQRButton;
    Button autoAcceptNoneButton;

    CheckBox exploreCheckbox;
    TextView exploreOptionsDesc;

    TextView adminCanPostText;
    TextView everyoneCanPostText;
    TextView ownerAndAdminCanInviteDesc;
    TextView everyOneCanInviteDesc;
    TextView adminCanChatText;
    TextView everyoneCanChatText;

    LinearLayout whoCanPost;
    LinearLayout whoCanChat;
    LinearLayout autoAccept;
    LinearLayout explorable;

    protected GroupDao tenantDao;
    /**
     * Shared singleton used to load the group's Domain by its did.
     */
    DomainDao domainDao = DomainDao.INSTANCE;

    /**
     * Both are filled by loadData and read by every later UI refresh, so loadData must succeed
     * before updateData or updateExplorableCheckbox can run.
     */
    private Group group;
    private Domain domain;
    /**
     * True only when the group's domain is not a buddy or work domain and the user is owner or
     * admin of that domain's root group; it lets the explore checkbox be enabled whatever the
     * domain's creation flags say.
     */
    boolean ownerOrAdminInDomain;

    private ActionBar actionBar;

    /**
     * Needs tenantDao, gTid, settings, gUserType and all view fields to be set beforehand, since
     * loadData and the UI refresh read them straight away.
     */
    protected void initViews() {
        this.loadData();

        this.setViews();
        this.setActionBar();
    }

    private void setViews() {
        // The explore description takes the domain naming from settings as its format argument.
        this.exploreOptionsDesc.setText(this.getString(R.string.bdd_system_common_action_exploreOptions, this.settings.getLowerDomainNamingByAppType()));
    }

    private void setActionBar() {
        // The action bar is kept in a field because updateData writes the group name into its
        // subtitle.
        actionBar = this.getActivity().getActionBar();
        actionBar.setTitle(this.getString(R.string.bdd_system_common_header_privacy
                                        , this.getString(R.string.bdd_system_common_txt_groupCap)
                                        ));
    }

    /**
     * The "admin" choice in each section maps to the enum value that limits the right to owners
     * and admins, for example Deny for posting and OwnerAdmin for chat.
     */
    protected void onPermissionAdminClicked() {
        this.setWhoCanInvite(TenantPermTypeEnum.Admin);
    }

    protected void onPermissionEveryoneClicked() {
        this.setWhoCanInvite(TenantPermTypeEnum.Member);
    }

    protected void postOnPermissionAdminClicked() {
        this.setWhoCanPost(PostAuthorityEnum.Deny);
    }

    protected void postOnPermissionEveryoneClicked() {
        this.setWhoCanPost(PostAuthorityEnum.Allow);
    }

    protected void chatOnPermissionAdminClicked() {
        this.setWhoCanChat(ChatAuthorityEnum.OwnerAdmin);
    }

    protected void chatOnPermissionEveryoneClicked() {
        this.setWhoCanChat(ChatAuthorityEnum.AllowAll);
    }

    protected void onAutoAcceptAllClicked() {
        this.setAutoAccept(AutoAcceptTypeEnum.Always);
    }

    protected void onAutoAcceptQRClicked() {
        this.setAutoAccept(AutoAcceptTypeEnum.QrCode);
    }

    protected void onAutoAcceptNoneClicked() {
        this.setAutoAccept(AutoAcceptTypeEnum.None);
    }

    /**
     * Sends the checkbox's checked state as read at click time; if the request fails,
     * setExplorable's failure handler resets the box from the cached privacy.
     */
    protected void onExploreClicked() {
        this.setExplorable(this.exploreCheckbox.isChecked());
    }

    protected void loadData() {
        try {
            // Loads the group from the local cache first, because the domain lookup and the
            // owner/admin check both need its did.
            group = (Group)tenantDao.queryForId(gTid);

            domain = domainDao.queryForId(group.did);

            // For domains other than buddy or work domains, owner/admin rights come from the
            // domain's root group: the group itself if it is a root group, otherwise the cached
            // group whose id equals group.did.
            if (!settings.isBuddyOrWorkDomainId(group.did)) {

                Group grp = group.isRootGroup() ? group : (Group)tenantDao.queryForId(group.did);

                ownerOrAdminInDomain = UserType.identifyOwnerAdmin(
                        grp.getGroupUserType());
            } else {
                ownerOrAdminInDomain = false;
            }

            this.updateData();
        } catch (SQLException e) {
            // A cache read failure leaves nothing to show, so the hosting activity is closed after
            // logging.
            logger.warn("Loading group data failed", e);

            this.requireActivity().finish();
        }
    }

    protected void updateData() {
        // getString and the view calls below need the fragment to be attached, so the whole
        // refresh is skipped when it is not.
        if (UiUtils.isFragmentAttached(this)) {
            actionBar.setSubtitle(DisplayNameRetriever.INSTANCE.obtainGroupNameForActionbarSubtitle(group));

            // Order matters: the tenant-type step shows or hides whole sections, and the role step
            // that runs after it may hide the auto-accept section again.
            setItemDescByTenantType();

            checkUIByTenantType();

            checkUIByUserTypeAndSetTenantInfo();
        }
    }

    /**
     * Sets the same group-specific descriptions for every tenant type; the invite texts take the
     * group word as their format argument.
     */
    private void setItemDescByTenantType() {
        this.ownerAndAdminCanInviteDesc.setText(this.getString(R.string.bdd_system_common_info_ownerAdmin, this.getString(R.string.bdd_system_common_txt_group)));
        this.everyOneCanInviteDesc.setText(this.getString(R.string.bdd_system_common_info_everyone, this.getString(R.string.bdd_system_common_txt_group)));

        this.adminCanPostText.setText(this.getString(R.string.bdd_system_common_info_ownerAdminPostForGroup));
        this.everyoneCanPostText.setText(this.getString(R.string.bdd_system_common_info_everyonePostForGroup));
        this.adminCanChatText.setText(this.getString(R.string.bdd_system_common_info_ownerAdminChatForGroup));
        this.everyoneCanChatText.setText(this.getString(R.string.bdd_system_common_info_everyoneChatForGroup));
    }

    private void checkUIByTenantType() {
        // General groups show only auto-accept; WdGeneral and OdGeneral show every section; any
        // other type shows invite, post and chat but hides auto-accept and explorable.
        switch(group.tenantType) {
            case General:
                this.whoCanInvite.setVisibility(View.GONE);
                this.whoCanPost.setVisibility(View.GONE);
                this.whoCanChat.setVisibility(View.GONE);
                this.autoAccept.setVisibility(View.VISIBLE);
                this.explorable.setVisibility(View.GONE);
                break;
            case WdGeneral:
            case OdGeneral:
                this.whoCanInvite.setVisibility(View.VISIBLE);
                this.whoCanPost.setVisibility(View.VISIBLE);
                this.whoCanChat.setVisibility(View.VISIBLE);
                this.autoAccept.setVisibility(View.VISIBLE);
                this.autoAcceptNoneLayout.setVisibility(View.GONE); // do NOT show AutoConfirm:none for OD & WD groups
                this.explorable.setVisibility(View.VISIBLE);
                break;
            default:
                this.whoCanInvite.setVisibility(View.VISIBLE);
                this.whoCanPost.setVisibility(View.VISIBLE);
                this.whoCanChat.setVisibility(View.VISIBLE);
                this.autoAccept.setVisibility(View.GONE);
                this.explorable.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * The explore checkbox is enabled for owners and admins only when the change is allowed:
     * always if they are owner or admin in the domain, otherwise only if the domain allows
     * creating groups of the type the change would produce.
     */
    private void updateExplorableCheckbox() {
        if (UserType.identifyOwnerAdmin(gUserType)) {
            // && binds tighter than ||, so this is three alternatives. Example: allowCrPublicGrp
            // true, allowCrPrivateGrp false, not domain owner/admin; a private group gives true,
            // so it can be made public, while a public group gives false, so it cannot be made
            // private.
            boolean enabled = this.ownerOrAdminInDomain
                    || this.domain.allowCrPublicGrp && !this.group.isPublicTenant()
                    || this.domain.allowCrPrivateGrp && this.group.isPublicTenant();
            this.exploreCheckbox.setEnabled(enabled);
        } else {
            this.exploreCheckbox.setEnabled(false); // non-editable
        }
        // The checked state always mirrors the cached group privacy, which lets the failure
        // handler in setExplorable revert a rejected tap.
        this.exploreCheckbox.setChecked(group.isPublicTenant());
    }

    private void checkUIByUserTypeAndSetTenantInfo() {
        // Editors see both choices of each section; the current one is marked by its button, and
        // the other button is INVISIBLE rather than GONE so the rows keep their layout.
        if (UserType.identifyOwnerAdmin(gUserType)) {
            this.whoCanInviteAdminLayout.setEnabled(true);
            this.whoCanInviteEveryoneLayout.setEnabled(true);
            this.whoCanPostAdminLayout.setEnabled(true);
            this.whoCanPostEveryoneLayout.setEnabled(true);
            this.whoCanChatAdminLayout.setEnabled(true);
            this.whoCanChatEveryoneLayout.setEnabled(true);
            this.autoAcceptAllLayout.setEnabled(true);
            this.autoAcceptQRLayout.setEnabled(true);
            this.autoAcceptNoneLayout.setEnabled(true);

            this.whoCanInviteAdminLayout.setVisibility(View.VISIBLE);
            this.whoCanInviteEveryoneLayout.setVisibility(View.VISIBLE);
            this.whoCanPostAdminLayout.setVisibility(View.VISIBLE);
            this.whoCanPostEveryoneLayout.setVisibility(View.VISIBLE);
            this.whoCanChatAdminLayout.setVisibility(View.VISIBLE);
            this.whoCanChatEveryoneLayout.setVisibility(View.VISIBLE);

            // Cached Group fields use the acc enums, so the fully qualified acc types are needed
            // here; the imported enums of the same name belong to the request payloads.
            if (com.cydador.acc.android.data.TenantPermTypeEnum.Admin == group.whoCanInvite) {
                this.whoCanInviteAdminButton.setVisibility(View.VISIBLE);
                this.whoCanInviteEveryoneButton.setVisibility(View.INVISIBLE);
            } else {
                this.whoCanInviteAdminButton.setVisibility(View.INVISIBLE);
                this.whoCanInviteEveryoneButton.setVisibility(View.VISIBLE);
            }

            if (com.cydador.acc.android.data.PostAuthorityEnum.Deny == group.canPost) {
                this.whoCanPostAdminButton.setVisibility(View.VISIBLE);
                this.whoCanPostEveryoneButton.setVisibility(View.INVISIBLE);
            } else {
                this.whoCanPostAdminButton.setVisibility(View.INVISIBLE);
                this.whoCanPostEveryoneButton.setVisibility(View.VISIBLE);
            }
            // canChat is compared through value() rather than as an enum.
            if (ChatAuthorityEnum.OwnerAdmin.value() == group.canChat) {
                this.whoCanChatAdminButton.setVisibility(View.VISIBLE);
                this.whoCanChatEveryoneButton.setVisibility(View.INVISIBLE);
            } else {
                this.whoCanChatAdminButton.setVisibility(View.INVISIBLE);
                this.whoCanChatEveryoneButton.setVisibility(View.VISIBLE);
            }
            this.autoAcceptAllLayout.setVisibility(View.VISIBLE);
            this.autoAcceptQRLayout.setVisibility(View.VISIBLE);
            this.autoAcceptNoneLayout.setVisibility(View.VISIBLE);
            // Any value other than Always or QrCode, None included, marks the none option.
            switch (group.autoAccept) {
                case Always:
                    this.autoAcceptAllButton.setVisibility(View.VISIBLE);
                    this.autoAcceptQRButton.setVisibility(View.INVISIBLE);
                    this.autoAcceptNoneButton.setVisibility(View.INVISIBLE);
                    break;
                case QrCode:
                    this.autoAcceptAllButton.setVisibility(View.INVISIBLE);
                    this.autoAcceptQRButton.setVisibility(View.VISIBLE);
                    this.autoAcceptNoneButton.setVisibility(View.INVISIBLE);
                    break;
                default:
                    this.autoAcceptAllButton.setVisibility(View.INVISIBLE);
                    this.autoAcceptQRButton.setVisibility(View.INVISIBLE);
                    this.autoAcceptNoneButton.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Read-only users get disabled rows, and only the row matching the current value is
            // shown; every other row and button is GONE.
            this.whoCanInviteAdminLayout.setEnabled(false);
            this.whoCanInviteEveryoneLayout.setEnabled(false);
            this.whoCanPostAdminLayout.setEnabled(false);
            this.whoCanPostEveryoneLayout.setEnabled(false);
            this.whoCanChatAdminLayout.setEnabled(false);
            this.whoCanChatEveryoneLayout.setEnabled(false);
            this.autoAcceptAllLayout.setEnabled(false);
            this.autoAcceptQRLayout.setEnabled(false);
            this.autoAcceptNoneLayout.setEnabled(false);

            if (com.cydador.acc.android.data.TenantPermTypeEnum.Admin == group.whoCanInvite) {
                this.whoCanInviteAdminLayout.setVisibility(View.VISIBLE);
                this.whoCanInviteAdminButton.setVisibility(View.VISIBLE);
                this.whoCanInviteEveryoneLayout.setVisibility(View.GONE);
                this.whoCanInviteEveryoneButton.setVisibility(View.GONE);
            } else {
                this.whoCanInviteAdminLayout.setVisibility(View.GONE);
                this.whoCanInviteAdminButton.setVisibility(View.GONE);
                this.whoCanInviteEveryoneLayout.setVisibility(View.VISIBLE);
                this.whoCanInviteEveryoneButton.setVisibility(View.VISIBLE);
            }

            if (com.cydador.acc.android.data.PostAuthorityEnum.Deny == group.canPost) {
                this.whoCanPostAdminLayout.setVisibility(View.VISIBLE);
                this.whoCanPostAdminButton.setVisibility(View.VISIBLE);
                this.whoCanPostEveryoneLayout.setVisibility(View.GONE);
                this.whoCanPostEveryoneButton.setVisibility(View.GONE);
            } else {
                this.whoCanPostAdminLayout.setVisibility(View.GONE);
                this.whoCanPostAdminButton.setVisibility(View.GONE);
                this.whoCanPostEveryoneLayout.setVisibility(View.VISIBLE);
                this.whoCanPostEveryoneButton.setVisibility(View.VISIBLE);
            }

            if (ChatAuthorityEnum.OwnerAdmin.value() == group.canChat) {
                this.whoCanChatAdminLayout.setVisibility(View.VISIBLE);
                this.whoCanChatAdminButton.setVisibility(View.VISIBLE);
                this.whoCanChatEveryoneLayout.setVisibility(View.GONE);
                this.whoCanChatEveryoneButton.setVisibility(View.GONE);
            } else {
                this.whoCanChatAdminLayout.setVisibility(View.GONE);
                this.whoCanChatAdminButton.setVisibility(View.GONE);
                this.whoCanChatEveryoneLayout.setVisibility(View.VISIBLE);
                this.whoCanChatEveryoneButton.setVisibility(View.VISIBLE);
            }

            switch (group.autoAccept) {
                case Always:
                    this.autoAcceptAllLayout.setVisibility(View.VISIBLE);
                    this.autoAcceptAllButton.setVisibility(View.VISIBLE);
                    this.autoAcceptQRLayout.setVisibility(View.GONE);
                    this.autoAcceptQRButton.setVisibility(View.GONE);
                    this.autoAcceptNoneLayout.setVisibility(View.GONE);
                    this.autoAcceptNoneButton.setVisibility(View.GONE);
                    break;
                case QrCode:
                    this.autoAcceptAllLayout.setVisibility(View.GONE);
                    this.autoAcceptAllButton.setVisibility(View.GONE);
                    this.autoAcceptQRLayout.setVisibility(View.VISIBLE);
                    this.autoAcceptQRButton.setVisibility(View.VISIBLE);
                    this.autoAcceptNoneLayout.setVisibility(View.GONE);
                    this.autoAcceptNoneButton.setVisibility(View.GONE);
                    break;
                default:
                    this.autoAcceptAllLayout.setVisibility(View.GONE);
                    this.autoAcceptAllButton.setVisibility(View.GONE);
                    this.autoAcceptQRLayout.setVisibility(View.GONE);
                    this.autoAcceptQRButton.setVisibility(View.GONE);
                    this.autoAcceptNoneLayout.setVisibility(View.VISIBLE);
                    this.autoAcceptNoneButton.setVisibility(View.VISIBLE);

                    // For WdGeneral and OdGeneral groups set to none, the whole auto-accept
                    // section is hidden, overriding the VISIBLE set earlier by
                    // checkUIByTenantType.
                    if (TenantTypeEnum.WdGeneral == group.tenantType || TenantTypeEnum.OdGeneral == group.tenantType) {
                        this.autoAccept.setVisibility(View.GONE); // do NOT show setting for OD & WD groups
                    }

                    break;
            }
        }

        // Runs for both roles, since the checkbox rule makes its own owner/admin check.
        updateExplorableCheckbox();

        // the "none" auto-accept option is always hidden
        this.autoAcceptNoneLayout.setVisibility(View.GONE);
    }

    /**
     * On success only the two invite markers are switched; nothing changes on failure, so the old
     * marker stays.
     */
    private void setWhoCanInvite(final TenantPermTypeEnum tenantPermTypeEnum) {
        TenantExtSetWhoCanInviteArgData data = new TenantExtSetWhoCanInviteArgData();
        data.tid = gTid;
        data.permType = tenantPermTypeEnum;

        // The tenant id goes both into the payload and into Ids for the call.
        Ids ids = new Ids().tid(gTid);

        RestRscHolder.getObjectMap(BDD708MRsc.class).setWhoCanInviteAsync(data, ids, new LongTermApiCallback<Void>(this) {
            @Override
            public void onSuccess(RestResult<Void> result) {
                if (TenantPermTypeEnum.Admin == tenantPermTypeEnum) {
                    BDDCustom710MPrivacyFragment.this.whoCanInviteAdminButton.setVisibility(View.VISIBLE);
                    BDDCustom710MPrivacyFragment.this.whoCanInviteEveryoneButton.setVisibility(View.INVISIBLE);
                } else {
                    BDDCustom710MPrivacyFragment.this.whoCanInviteAdminButton.setVisibility(View.INVISIBLE);
                    BDDCustom710MPrivacyFragment.this.whoCanInviteEveryoneButton.setVisibility(View.VISIBLE);
                }

                onSaveCompleted();
            }

        });
    }

    /**
     * After a successful save the markers are switched and the cached group, re-read by gTid, gets
     * the new value so later screens see it.
     */
    private void setWhoCanPost(final PostAuthorityEnum postAuthorityEnum) {
        TenantExtUpdCanPostArgData data = new TenantExtUpdCanPostArgData();
        data.tid = gTid;
        data.canPost = postAuthorityEnum;

        Ids ids = new Ids().tid(gTid);

        RestRscHolder.getObjectMap(BDD708MRsc.class).updCanPostAsync(data, ids, new LongTermApiCallback<Void>(this) {
            @Override
            public void onSuccess(RestResult<Void> result) {
                if (PostAuthorityEnum.Deny == postAuthorityEnum) {
                    BDDCustom710MPrivacyFragment.this.whoCanPostAdminButton.setVisibility(View.VISIBLE);
                    BDDCustom710MPrivacyFragment.this.whoCanPostEveryoneButton.setVisibility(View.INVISIBLE);
                } else {
                    BDDCustom710MPrivacyFragment.this.whoCanPostAdminButton.setVisibility(View.INVISIBLE);
                    BDDCustom710MPrivacyFragment.this.whoCanPostEveryoneButton.setVisibility(View.VISIBLE);
                }
                //update tenant cache
                Group tenant = tenantDao.queryGroup(gTid);

                if(tenant != null) {
                    // The request uses the api enum while the cached Group holds the acc enum, so
                    // the value is converted via translate.
                    tenant.canPost = translate(postAuthorityEnum);
                    try {
                        tenantDao.createOrUpdate(tenant);
                    } catch (SQLException e) {
                        // A failed cache write is reported to the user, yet onSaveCompleted still
                        // runs because the server change already succeeded.
                        ErrorMessageUtil.handleException(requireActivity(), e);
                    }
                }
                onSaveCompleted();
            }
        });
    }

    /**
     * Converts between the two enum families by their numeric value(): this overload maps an api
     * PostAuthorityEnum to the acc one, and the next maps an acc ChatAuthorityEnum to the api one.
     */
    private com.cydador.acc.android.data.PostAuthorityEnum translate(PostAuthorityEnum p) {
        return com.cydador.acc.android.data.PostAuthorityEnum.getEnum(p.value());
    }

    private com.belvalia.bdd.api.android.data.ChatAuthorityEnum translate(ChatAuthorityEnum c) {
        return com.belvalia.bdd.api.android.data.ChatAuthorityEnum.getEnum(c.value());
    }

    /**
     * Builds the chat payload in a TenantExtUpdCanPostArgData, filling canChat with the api enum,
     * and sends it through updCanPostAsync; tid and Ids are set as in the other setters.
     */
    private void setWhoCanChat(final ChatAuthorityEnum chatAuthorityEnum) {
        TenantExtUpdCanPostArgData data = new TenantExtUpdCanPostArgData();
        data.tid = gTid;
        data.canChat = this.translate(chatAuthorityEnum);

        Ids ids = new Ids().tid(gTid);

        RestRscHolder.getObjectMap(BDD708MRsc.class).updCanPostAsync(data, ids, new LongTermApiCallback<Void>(this) {
            @Override
            public void onSuccess(RestResult<Void> result) {
                if (ChatAuthorityEnum.OwnerAdmin == chatAuthorityEnum) {
                    BDDCustom710MPrivacyFragment.this.whoCanChatAdminButton.setVisibility(View.VISIBLE);
                    BDDCustom710MPrivacyFragment.this.whoCanChatEveryoneButton.setVisibility(View.INVISIBLE);
                } else {
                    BDDCustom710MPrivacyFragment.this.whoCanChatAdminButton.setVisibility(View.INVISIBLE);
                    BDDCustom710MPrivacyFragment.this.whoCanChatEveryoneButton.setVisibility(View.VISIBLE);
                }
                //update tenant cache
                Group tenant = tenantDao.queryGroup(gTid);

                if(tenant != null) {
                    tenant.setCanChat(chatAuthorityEnum);
                    try {
                        tenantDao.createOrUpdate(tenant);
                    } catch (SQLException e) {
                        ErrorMessageUtil.handleException(requireActivity(), e);
                    }
                }
                onSaveCompleted();
            }
        });
    }

    /**
     * On success one of the three auto-accept markers is shown and the other two are made
     * INVISIBLE; the cached group is not touched here.
     */
    private void setAutoAccept(final AutoAcceptTypeEnum autoAcceptTypeEnum) {
        TenantExtUpdAutoAcceptArgData data = new TenantExtUpdAutoAcceptArgData();
        data.tid = gTid;
        data.autoAccept = autoAcceptTypeEnum;

        Ids ids = new Ids().tid(gTid);

        RestRscHolder.getObjectMap(BDD708MRsc.class).updAutoAcceptAsync(data, ids, new LongTermApiCallback<Void>(this) {
            @Override
            public void onSuccess(RestResult<Void> result) {
                // The default case covers None and any other value, as in the initial display.
                switch (autoAcceptTypeEnum) {
                    case Always:
                        BDDCustom710MPrivacyFragment.this.autoAcceptAllButton.setVisibility(View.VISIBLE);
                        BDDCustom710MPrivacyFragment.this.autoAcceptQRButton.setVisibility(View.INVISIBLE);
                        BDDCustom710MPrivacyFragment.this.autoAcceptNoneButton.setVisibility(View.INVISIBLE);
                        break;
                    case QrCode:
                        BDDCustom710MPrivacyFragment.this.autoAcceptAllButton.setVisibility(View.INVISIBLE);
                        BDDCustom710MPrivacyFragment.this.autoAcceptQRButton.setVisibility(View.VISIBLE);
                        BDDCustom710MPrivacyFragment.this.autoAcceptNoneButton.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        BDDCustom710MPrivacyFragment.this.autoAcceptAllButton.setVisibility(View.INVISIBLE);
                        BDDCustom710MPrivacyFragment.this.autoAcceptQRButton.setVisibility(View.INVISIBLE);
                        BDDCustom710MPrivacyFragment.this.autoAcceptNoneButton.setVisibility(View.VISIBLE);
                        break;
                }

                onSaveCompleted();
            }

        });
    }

    /**
     * On success the cached privacy is updated before the checkbox is refreshed; on failure the
     * refresh alone reverts the box to the unchanged privacy.
     */
    private void setExplorable(final boolean explorable) {
        TenantExtSetExplorableArgData data = new TenantExtSetExplorableArgData();
        data.tid = gTid;
        data.explorable = explorable;

        Ids ids = new Ids().tid(gTid);

        RestRscHolder.getObjectMap(BDD708MRsc.class)
            .setExplorableAsync(data, ids, new LongTermApiCallback<Void>(this) {

                @Override
                public void onSuccess(RestResult<Void> result) {
                    // Writing privacy here makes isPublicTenant match the new state, so the enable
                    // rule is checked again. Example: a private group made public in a domain that
                    // allows only public creation turns the box disabled, unless the user is owner
                    // or admin in the domain.
                    group.privacy = explorable ? TenantPrivacyEnum.Public : TenantPrivacyEnum.Private;

                    updateExplorableCheckbox();
                    onSaveCompleted();
                }

                @Override
                public void onFailed(RestResult<Void> result) {
                    // super.onFailed keeps the callback's standard failure handling; the checkbox
                    // refresh is added after it.
                    super.onFailed(result);

                    updateExplorableCheckbox();
                }
            });
    }

    /**
     * Shared success step for every setter: a debug log and a short toast, run only from the
     * onSuccess callbacks.
     */
    protected void onSaveCompleted() {
        logger.debug("Save success");

        MessageUtil.showToastNoTrack(this.getActivity(), R.string.update_success);
    }

}
