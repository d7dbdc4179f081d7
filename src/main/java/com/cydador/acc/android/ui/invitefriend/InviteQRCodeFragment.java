/*
 * Shows the invite QR code of a group or domain identified by mTid. initViews builds the overflow
 * menu, chooses the description, and fills the action bar and header from the local group cache.
 * It then starts requestInviteLinkTask, which fetches the invite link and the current user's
 * member record off the UI thread. onPostExecute draws the code and runs the role check that
 * decides whether the overflow menu is offered. Renewing goes from the menu through a confirmation
 * dialog to an async call that replaces inviteCodeReqEbo and redraws. inviteCodeReqEbo is shared
 * between the background task and the UI callbacks, and link keeps the trimmed link used for
 * copying.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.app.ActionBar;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InviteCodeReqEbo;
import com.belvalia.bdd.api.android.data.InviteCodeReqExpireInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetGroupInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqRenewInviteLinkArgData;
import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.QRCodeUtil;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.CustomDialog;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.TimeUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InviteQRCodeFragment extends Fragment {

    /**
     * Label attached to the ClipData that onCopyClick puts on the clipboard.
     */
    public static final String COPY_INVITE_CODE_LABEL = "copy_invite_code_label";

    private static final Logger logger = LoggerFactory.getLogger(InviteQRCodeFragment.class);
    String mTid;
    DisplayNameRetriever   displayNameRetriever = DisplayNameRetriever.INSTANCE;
    CacheRevampUtil        cacheRevampUtil = CacheRevampUtil.INSTANCE;
    InviteQrCodeView           inviteQrCodeView;
    LinearLayout               tvScanQRCode;
    BuddyAccountManager    bam;

    MemberDao memberDao;

    protected GroupDao groupDao;


    TextView                   tvExpireTime;
    View                       llExpireTime;
    ClipboardManager           clipboardManager;
    SkyMobileSetting           setting;

    QRCodePopupWindow overflowMenu;
    MenuItem                   more;

    private String             link;
    private String             desc;

    InviteCodeReqEbo           inviteCodeReqEbo;

    /**
     * The renew item of this menu opens the renew confirmation.
     */
    private QRCodePopupWindow initPopupWindow() {
        return new QRCodePopupWindow(getActivity()) {
            @Override
            void onRenewClick(View v) {
                showRenewConfirmDialog();
            }

            @Override
            void onExpireClick(View v) {
            }
            @Override
            void onExtendClick(View v) {
            }


            // The request asks for the opposite of the current noExpire value. On success the
            // shared entity is replaced, and the menu switch and the expiry row are redrawn from
            // the returned value.
            @Deprecated
            private void showExpireConfirmDialog() {
                PopupItemView.State onOff = getExpireView().getItemOnOff();
                CustomDialog dialog = new CustomDialog(getActivity());
                dialog.setMessage(QRCodeUtil.getExpirationDialogMessage(getActivity(), onOff));
                dialog.setGravity(Gravity.CENTER);
                dialog.events = new CustomDialog.Events() {

                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog) {
                        super.onPositiveButtonClick(dialog);

                        InviteCodeReqExpireInviteLinkArgData arg = new InviteCodeReqExpireInviteLinkArgData();
                        arg.tid = mTid;
                        arg.noExpire = !inviteCodeReqEbo.noExpire;
                        final Ids ids = new Ids().tid(mTid);

                        RestRscHolder.getObjectMap(BDD732MRsc.class).expireInviteLinkAsync(arg, ids, new LifecycleAwareApiCallback<InviteCodeReqEbo>(InviteQRCodeFragment.this) {

                            @Override
                            public void onSuccess(RestResult<InviteCodeReqEbo> result) {
                                inviteCodeReqEbo = result.getEntity();

                                Boolean noExpire = inviteCodeReqEbo.noExpire;
                                // noExpire true turns the switch ON, and updateExtendView then
                                // hides the extend item and the expiry row.
                                PopupItemView.State onOff = noExpire ? PopupItemView.State.ON : PopupItemView.State.OFF;
                                getExpireView().setItemOnOff(onOff);
                                updateExtendView(noExpire);
                            }
                        });
                    }

                };
                dialog.show();
            }
        };
    }

    @Deprecated
    private void updateExpireTime(Date expireTime) {
        // A null expiry time leaves the previously shown text unchanged.
        if (expireTime != null) {
            tvExpireTime.setText(TimeUtil.getGuiDateTimeFormat().format(expireTime));
        }
    }

    /**
     * Only Admin and Owner see the overflow item, and only they have renew enabled. A null
     * userType or any other role hides the item. overflowMenu and more must already exist when
     * this runs.
     */
    void uiPermissionCheck(TenantUserTypeEnum userType, boolean feedback) {
        if (userType != null && (userType.equals(TenantUserTypeEnum.Admin) || userType
                .equals(TenantUserTypeEnum.Owner))) {
            more.setVisible(true);
            overflowMenu.showRenew(true);
        } else {
            more.setVisible(false);
        }
    }

    @Deprecated
    private void updateExtendView(boolean noExpire) {
        // Links that never expire hide the extend option and the expiry row. INVISIBLE keeps the
        // row's space. Otherwise the expiry time comes from the shared inviteCodeReqEbo.
        if (noExpire) {
            overflowMenu.showExtend(false);
            llExpireTime.setVisibility(View.INVISIBLE);
        } else {
            overflowMenu.showExtend(true);
            updateExpireTime(inviteCodeReqEbo.expireTime);
            llExpireTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the request body and the Ids carry mTid.
     */
    private void renewInviteLinkOnBackground(LifecycleAwareApiCallback<InviteCodeReqEbo> callback) {
        InviteCodeReqRenewInviteLinkArgData arg = new InviteCodeReqRenewInviteLinkArgData();
        arg.tid = mTid;
        final Ids ids = new Ids().tid(mTid);
        RestRscHolder.getObjectMap(BDD732MRsc.class).renewInviteLinkAsync(arg, ids, callback);
    }


    /**
     * The first listener only dismisses the dialog. The second dismisses it and then renews. On
     * success the shared entity is replaced, the QR code is redrawn, the menu is closed and a
     * toast is shown. On failure updateQRCodeView(null) returns at its empty check, so the old
     * code stays on screen.
     */
    private void showRenewConfirmDialog() {
        final DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                getActivity().getString(R.string.bdd_745m_0_ppContent_renew));

        dialog.setButtonListeners(v -> dialog.dismiss(), v -> {
            dialog.dismiss();
            renewInviteLinkOnBackground(new LifecycleAwareApiCallback<InviteCodeReqEbo>(InviteQRCodeFragment.this) {

                @Override
                public void onSuccess(RestResult<InviteCodeReqEbo> result) {
                    inviteCodeReqEbo = result.getEntity();
                    InviteCodeReqEbo inviteCodeReqEbo = result.getEntity();

                    updateQRCodeView(inviteCodeReqEbo.inviteLink);
                    overflowMenu.dismiss();
                    MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
                }

                @Override
                public void onFailed(RestResult<InviteCodeReqEbo> result) {
                    super.onFailed(result);
                    updateQRCodeView(null);
                }

            });
        });
        dialog.show();
    }

    /**
     * A null or empty link is ignored, so the current QR code stays. link keeps the trimmed form
     * for copying, while the QR view receives the untrimmed string.
     */
    protected void updateQRCodeView(String inviteLink) {
        if (StringUtil.isEmpty(inviteLink)) {
            return;
        }
        link = QRCodeUtil.trim(inviteLink);
        inviteQrCodeView.setQrcode(inviteLink);
    }

    void initViews() {
        if (overflowMenu == null) {
            overflowMenu = initPopupWindow();
        }

        String currentDomainId = setting.getCurrentDomainId();

        // The match ignores case. When mTid is the current domain, the scan entry is hidden and
        // the description names the domain. Any other tenant gets the group description with the
        // scan entry shown.
        if (currentDomainId.equalsIgnoreCase(mTid)) {
            tvScanQRCode.setVisibility(View.GONE);
            desc = getString(R.string.bdd_745m_0_info_domainQrCode, setting.getLowerDomainNamingByAppType());
        } else {
            tvScanQRCode.setVisibility(View.VISIBLE);
            desc = getString(R.string.bdd_745m_0_info_groupQrCode);
        }

        // Starting the fetch here lets the title and header below, which come from the local
        // cache, fill in without waiting for the network.
        new requestInviteLinkTask(getActivity()).execute();

        final ActionBar actionBar = getActivity().getActionBar();
        // Tenant types are compared by enum name. WdRoot and OdRoot both get the domain QR title,
        // and every other type gets the group title.
        if (TenantTypeEnum.WdRoot.name().equals(groupDao.queryGroup(mTid).getTenantType().name())){
            actionBar.setTitle(
                    getString(R.string.bdd_754m_1_listItem_domainQrCode, setting.getDomainNamingByAppType()));
        } else if (TenantTypeEnum.OdRoot.name().equals(groupDao.queryGroup(mTid).getTenantType().name())){
            actionBar.setTitle(
                    getString(R.string.bdd_754m_1_listItem_domainQrCode, setting.getDomainNamingByAppType()));
        } else {
            actionBar.setTitle(
                    getString(R.string.bdd_745m_0_header_groupQrCode, setting.getDomainNamingByAppType()));
        }
        actionBar.setSubtitle(groupDao.getTenantName(mTid));

        String groupName = groupDao.queryGroup(mTid).getTenantName();
        GroupPhotoSource groupPhotoSource = new GroupPhotoSource(mTid, ImageSizeEnum.Tiny);
        logger.debug("groupPhotoSource="+groupPhotoSource);

        inviteQrCodeView.setData(groupName, groupPhotoSource, desc, false);
    }

    void onSaveQrCodeClick() {
        // The on-screen QR view is captured as a bitmap, which QRCodeUtil then saves in the
        // background.
        Bitmap bitmap = QRCodeUtil.createViewBitmap(inviteQrCodeView);
        QRCodeUtil.saveBitmapOnBackground(getActivity(), bitmap);
    }

    void onScanBtnClick() {
        Starter.startScanQRCodeForAddMember(getActivity(), mTid);
    }

    /**
     * Copies link, the trimmed value from the last successful updateQRCodeView. Before the first
     * load it is null.
     */
    void onCopyClick() {
        ClipData clipData = ClipData.newPlainText(
                COPY_INVITE_CODE_LABEL, link);
        clipboardManager.setPrimaryClip(clipData);

        MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
    }

    void onMoreClick() {
        overflowMenu.fixLocation();

    }



    /**
     * Skips work once the fragment is detached. Unlike onPostExecute, this path does not check
     * self for null, so callers must pass a resolved member.
     */
    void onRequestInviteLinkSuccessOnUi(InviteCodeReqEbo result, Member self) {
        if (getActivity() == null) {
            return;
        }
        updateQRCodeView(result.inviteLink);
        this.uiPermissionCheck(self.userType, true);
    }

    /**
     * The member record is the task's result, while the invite-link entity is handed over through
     * the shared inviteCodeReqEbo field.
     */
    private class requestInviteLinkTask extends AccAsyncTask<String,Void,Member> {

        requestInviteLinkTask(Context context){
            super(context);
        }

        @Override
        protected Member doInBackground(String... params) {
            InviteCodeReqGetGroupInviteLinkArgData arg = new InviteCodeReqGetGroupInviteLinkArgData();
            arg.tid = mTid;
            Ids ids = new Ids().tid(mTid);
            // A blocking call is acceptable here because doInBackground runs off the UI thread. On
            // failure inviteCodeReqEbo keeps its earlier value, which is null on the first load,
            // so onPostExecute then draws nothing.
            RestResult<InviteCodeReqEbo> rlt = RestRscHolder.getObjectMap(BDD732MRsc.class).getGroupInviteLinkSync(arg,ids);
            if (rlt.isSuccess()){
                inviteCodeReqEbo = rlt.getEntity();
            }

            Member self = memberDao.self(mTid);

            // Not cached locally: fetch the member from the server
            if (self == null){
                self = cacheRevampUtil.forceRetrieveMember(mTid,
                        bam.getUid(), "A1063");
            }

            return self;
        }

        @Override
        protected void onPostExecute(Member member) {
            super.onPostExecute(member);
            // With no activity or no entity, neither the QR code nor the permission check runs. A
            // null member leaves the menu visibility as it was.
            if (getActivity() == null || inviteCodeReqEbo == null ) return;

            updateQRCodeView(inviteCodeReqEbo.inviteLink);

            if (member!=null)
                uiPermissionCheck(member.userType, true);
        }
    }
}
