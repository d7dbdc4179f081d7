/*
 * Resolves scanned or clicked links: invite links for members, buddies, groups and domains, plus
 * referral links, object links and face-device URLs. Most handle* overrides start one AccAsyncTask
 * that fetches the link's details with a synchronous REST call in doInBackground and, in
 * onPostExecute, opens a member, group, community or device screen. Task failures reach
 * onCancelled and go through handleGetInviteInfoError into handleQrCodeErrorCode, which turns
 * service error codes into client messages. The tasks share the outer handler's settings, dao
 * objects, tid, handleType and dialogOkCallback. Screens opened from results report dismissal
 * through onDismissListener.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdc.android.data.DeviceInfoData;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyCodeReqGetBuddyInfoByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqGetGroupInviteInfoByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyLinkInfoData;
import com.belvalia.bdd.api.android.data.BuddyStatusEnum;
import com.belvalia.bdd.api.android.data.DomainInviteData;
import com.belvalia.bdd.api.android.data.GetFaceDevInfoByUrlArgData;
import com.belvalia.bdd.api.android.data.GroupInviteInfoData;
import com.belvalia.bdd.api.android.data.InviteCodeReqConfirmReferralArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetInviteInfoByLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetTenantByInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD731MRsc;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.belvalia.ccn.android.ui.ccn101m3.CCN101M3InsertFaceDoDeviceFragment_;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.ui.deeplink.DeepLinksActivity;
import com.cydador.acc.android.util.DomainUtil;
import com.cydador.acc.android.util.FetchNotifyDataHandler_;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.DispGroupDataCreator;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.exception.UserBeBlockedException;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.BDD757MActionEnum;
import com.cydador.bdd.android.ui.groupInfoView.ExtraGroupInfoViewData;
import com.cydador.bdd.android.ui.groupInfoView.GroupInfoViewStarter;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.AbstractUrlLinkHandler;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.UserType;
import com.google.common.base.Preconditions;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ActivityStackHolder;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UrlLinkHandler extends AbstractUrlLinkHandler {

    private static final Logger logger = LoggerFactory.getLogger(UrlLinkHandler.class);

    /**
     * Neither field is assigned in this class, yet every handle* path reads app or setting, so
     * both must be set before any link is handled.
     */
    CoreApplication app;
    SkyMobileSetting setting;

    /**
     * Shared singleton used by checkDomain and handleQrCodeErrorCode for existence and pending
     * checks. DomainQRCodeTask and FetchCommunityByLinkTask keep their own reference to the same
     * INSTANCE.
     */
    DomainDao domainDao = DomainDao.INSTANCE;

    /**
     * Like app and setting, these have no initializer here and must be supplied before use;
     * groupDao is read only for error codes 11884 and 13884.
     */
    ErrorMessageUtil errorMessageUtil;
    GroupDao groupDao;

    /**
     * showDialog and showDialogWithTwoButton return early while this dialog is showing, so no
     * second message opens on top of it. The two-button listeners dismiss it.
     */
    private DialogHelper dialogUtil;
    /**
     * Sent by GetInfoByLinkTask both as the request's tid and as the resource id. It is changed
     * only through setTid.
     */
    private String tid;

    /**
     * Stays null until init or setDialogOkCallback assigns it. Tasks copy it when they are
     * constructed. onDismissListener and some error paths read this field at call time instead, so
     * they see the newest value.
     */
    private Callback<DialogInterface> dialogOkCallback;

    /**
     * Set by handleGroup, handleBuddy, handleMember and handleMemberInDomain before their task
     * starts. checkDomain switches on it to pick its message, and switching on a null enum throws
     * NullPointerException.
     */
    private HandleType handleType;

    /**
     * Singleton that supplies the top activity each task is bound to and that screens are launched
     * from; it can return null.
     */
    private ActivityStackHolder stackHolder = ActivityStackHolder.INSTANCE;
    /**
     * Reads the dialogOkCallback field when the dialog is dismissed, not when the listener is
     * created, so a later setDialogOkCallback still takes effect here.
     */
    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface di) {
            dialogOkCallback.call(di);
        }
    };

    /**
     * Default callback that only dismisses. The null check matters because
     * FetchCommunityByLinkTask calls its callback with null when no dialog exists.
     */
    static Callback<DialogInterface> defaultDialogClick = new Callback<DialogInterface>() {
        public void call(DialogInterface di) {
            if (di != null) {
                di.dismiss();
            }
        }
    };

    /**
     * Installs the default dismiss-only callback. A later setDialogOkCallback replaces it. Tasks
     * already constructed keep the callback they copied.
     */
    void init() {
        dialogOkCallback = defaultDialogClick;
    }

    @SuppressWarnings("unused")
    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setDialogOkCallback(Callback<DialogInterface> dialogOkCallback) {
        this.dialogOkCallback = dialogOkCallback;
    }

    @Override
    protected void handleInvalidLink(String inviteLink) {
        errorMessageUtil.showMessageByClientErrorCode(app, 302, null);
    }

    @Override
    protected void handleDomain(final String inviteLink) {
        if (userIsClickUrl && AppType.isBuddyType(app)) {
            new FetchCommunityByLinkTask(stackHolder.getTopAvailableActivity(), inviteLink, dialogOkCallback).execute();
        } else {
            new DomainQRCodeTask(stackHolder.getTopAvailableActivity(), inviteLink, dialogOkCallback).execute();
        }
    }

    @Override
    protected void handleGroup(final String inviteLink) {
        handleType = HandleType.Group;
        GetTenantByInviteLinkTask task = new GetTenantByInviteLinkTask(stackHolder.getTopAvailableActivity(), inviteLink, dialogOkCallback);
        task.setDid(setting.getCurrentDomainId());
        if (!StringUtil.isEmpty(task.getDid())) {
            task.execute();
        }
    }

    @Override
    protected void handleBuddy(String inviteLink, boolean isInApp) {
        handleType = HandleType.Buddy;
        if (setting.getCurrentDomainIdCheckedS33() == null) {
            String domainId = setting.getBuddyOrDomainIdByAppType();
            logger.warn("currentDomainId is null, will change domainId to default domain: " + domainId);
            setting.setCurrentDomainId(domainId);
            return;
        }
        new GetBuddyInfoByLinkTask(stackHolder.getTopAvailableActivity(), inviteLink, isInApp, dialogOkCallback).execute();
    }

    @Override
    protected void handleObjectLink(String link) {
        FetchNotifyDataHandler_.getInstance_(app).handle(link);
    }

    @Override
    protected void handleReferralLink(String inviteLink) {
        new HandleReferralLinkTask(stackHolder.getTopAvailableActivity(), inviteLink).execute();
    }

    @Override
    protected void handleFaceDo(String url, QRCodeFrom from) {
        if (AppType.isWorkType(app)) {
            new HandleFaceDoTask(stackHolder.getTopAvailableActivity(), setting.getCurrentDomainId(), url, from).executeParallel();
        } else {
            errorMessageUtil.showMessageByClientErrorCode(app, 317, null);
        }
    }

    @Override
    protected void onNoNetwork() {
        showDialog(dialogOkCallback, 320);

    }

    @Override
    protected void handleMember(final String inviteLink) {
        handleType = HandleType.Member;
        new GetGroupInfoByLinkTask(stackHolder.getTopAvailableActivity(), inviteLink, dialogOkCallback).execute();
    }

    @Override
    protected void handleMemberInDomain(String inviteLink) {
        handleType = HandleType.Member;
        new GetDomainInfoByLinkTask(stackHolder.getTopAvailableActivity(), inviteLink, dialogOkCallback).execute();
    }

    /**
     * Returns true when the domain is stored locally. Otherwise it shows a message chosen by
     * handleType and returns false so the calling task stops. For example,
     * GetTenantByInviteLinkTask with an unknown did runs with handleType Group, shows 313 and
     * returns false before any group view opens.
     */
    private boolean checkDomain(String did) {
        if (domainDao.isDomainExist(did)) {
            return true;
        }
        // All three HandleType constants are covered below, so the 0 is always replaced once the
        // switch runs.
        int message = 0;
        switch (handleType) {
            case Member:
            case Buddy:
                message = 312;
                break;
            case Group:
                message = 313;
                break;
        }
        showDialog(dialogOkCallback, message);

        return false;
    }

    /**
     * Dispatches on the exception type and always returns true. A RestException passes its own
     * error code to handleQrCodeErrorCode. A UserBeBlockedException shows 152 with the lower-case
     * domain naming. Anything else, including a null exception since instanceof fails on null, is
     * logged and shows 302 without the callback. Guava's checkNotNull throws NullPointerException
     * first when dialogOkCallback is null.
     */
    public boolean handleGetInviteInfoError(Exception exception, String inviteLink, Callback<DialogInterface> dialogOkCallback) {

        Preconditions.checkNotNull(dialogOkCallback, "dialogOkCallback should be not null");
        if (exception instanceof RestException) {
            RestException restException = (RestException) exception;
            handleQrCodeErrorCode(restException, restException.getErrorCode(), inviteLink, dialogOkCallback);
        } else if (exception instanceof UserBeBlockedException) {
            errorMessageUtil.showMessageByClientErrorCode(app, 152, new String[] {setting.getLowerDomainNamingByAppType()}, dialogOkCallback);
        } else {
            logger.error("", exception);
            ErrorMessageUtil_.getInstance_(app).showMessageByClientErrorCode(app, 302, null);
        }

        return true;
    }

    public void handleQrCodeErrorCode(RestException restException, int serviceErrorCode, String inviteLink,
                                      Callback<DialogInterface> dialogOkCallback) {
        // Maps a service error code to a client reaction. For example, 11884 with cached group
        // data that allows inviting offers an invite dialog, while 11884 with no cached data shows
        // 157. The restException parameter may be null, which only case 1994 checks.
        switch (serviceErrorCode) {
            case 11868:
                errorMessageUtil.showRestExceptionMessage(app, restException, true, dialogOkCallback);
                break;
            case 11884:
            case 13884:
                final String did = setting.getCurrentDomainId();
                DispGroupData data = groupDao.queryMyDispGroupData(setting.getCurrentDomainId());
                // With no cached group data for the current domain, data is null and
                // defaultCanInvite is false, so the plain 157 message is shown.
                boolean defaultCanInvite = data != null && UserType.identifyCanInvite(data.getWhoCanInvite(), data.getGroupUserType());
                if (defaultCanInvite) {
                    showDialogWithTwoButton(app.getString(R.string.bdd_737m_0_ppContent_notInDomainInvite, DisplayNameRetriever.INSTANCE.obtainDomainName(did),
                            setting.getLowerDomainNamingByAppType()),
                            app.getString(R.string.bdd_system_common_btn_invite), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the public domain invite flow for the same link in the
                                    // current domain, then closes the prompt. The dismiss callback
                                    // is not run on this path.
                                    Starter.startBDD757M1DomainInvite(stackHolder.getTopAvailableActivity(), null, inviteLink, BDD757MActionEnum.Public,
                                            did, AbsCoreDataPoint.FromEnum101A.None);
                                    dialogUtil.dismiss();
                                }
                            },
                            app.getString(R.string.bdd_system_common_btn_cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogUtil.dismiss();
                                    // Uses the handler's current dialogOkCallback field, not the
                                    // dialogOkCallback parameter passed into this method.
                                    UrlLinkHandler.this.dialogOkCallback.call(dialogUtil);
                                }
                            });
                } else {
                    errorMessageUtil.showMessageByClientErrorCode(app, 157, new String[] {setting.getLowerDomainNamingByAppType()}, dialogOkCallback);
                }
                break;
            case 1994:
                // This is the only case that guards against a null restException. Without one it
                // falls back to the generic client message 302.
                if (restException != null) {
                    errorMessageUtil.showRestExceptionMessage(app, restException, true, dialogOkCallback);
                } else {
                    ErrorMessageUtil_.getInstance_(app).showMessageByClientErrorCode(app, 302, null);
                }
                break;
            case 11867:
            case 11885:
            case 11886:
            case 13867:
                // If the current domain is still pending, the app restarts instead of showing
                // message 158.
                if (domainDao.isPendingDomain(setting.getCurrentDomainId())) {
                    app.restart();
                } else {
                    errorMessageUtil.showMessageByClientErrorCode(app, 158, new String[] {setting.getDomainNamingByAppType()}, dialogOkCallback);
                }
                break;
            case 11869:
            case 4921:
                errorMessageUtil.showMessageByClientErrorCode(app, 306, new String[] {setting.getDomainNamingByAppType()}, dialogOkCallback);
                break;
            default:
                // The default branch splits on the exception's own code. For example, 500 is below
                // 1000 and goes to SkyServiceUtil.handleException, while 12000 shows the service's
                // message through showRestExceptionMessage.
                if (restException.getErrorCode() < 1000) {
                    SkyServiceUtil.handleException(app, restException);
                } else {
                    errorMessageUtil.showRestExceptionMessage(app, restException, true, dialogOkCallback);
                }
        }

    }


    /**
     * When the result allows inviting, it opens the add-member view in the current domain, read
     * from the settings singleton, with onDismissListener. Otherwise it shows message 202 with the
     * task's copied callback.
     */
    private class GetDomainInfoByLinkTask extends GetInfoByLinkTask {

        public GetDomainInfoByLinkTask(Context context, String inviteLink, Callback<DialogInterface> dialogOkCallback) {
            super(context, inviteLink, dialogOkCallback);
        }

        @Override
        protected void success(GroupInviteInfoData restResult) {
            if (restResult.canInvite) {
                MemberViewStarter.startFromAddMember((FragmentActivity) stackHolder.getTopAvailableActivity(), SkyMobileSetting_.getInstance_(CoreApplication_.getInstance()).getCurrentDomainId(),
                        restResult.tid, restResult.uid, restResult, getInviteLink(), onDismissListener);
            } else {
                showDialog(getDialogOkCallback(), 202);
            }
        }
    }


    /**
     * Same success handling as GetDomainInfoByLinkTask. It also routes failures to
     * handleGetInviteInfoError.
     */
    private class GetGroupInfoByLinkTask extends GetInfoByLinkTask {
        public GetGroupInfoByLinkTask(Context context, String inviteLink, Callback<DialogInterface> dialogOkCallback) {
            super(context, inviteLink, dialogOkCallback);
        }

        @Override
        protected void success(GroupInviteInfoData restResult) {
            if (restResult.canInvite) {
                MemberViewStarter.startFromAddMember((FragmentActivity) stackHolder.getTopAvailableActivity(), SkyMobileSetting_.getInstance_(CoreApplication_.getInstance()).getCurrentDomainId(),
                        restResult.tid, restResult.uid, restResult, getInviteLink(), onDismissListener);
            } else {
                showDialog(getDialogOkCallback(), 202);
            }
        }

        @Override
        protected void onCancelled(Exception e) {
            // Passes the handler's current field rather than the task's copied callback, so a
            // callback set after construction is used for errors.
            handleGetInviteInfoError(e, getInviteLink(), UrlLinkHandler.this.dialogOkCallback);
        }
    }

    /**
     * Shared lookup of member invite info by link. onPostExecute stops on a null result, then
     * stops again if checkDomain rejects the result's did, and only then calls the subclass's
     * success.
     */
    private abstract class GetInfoByLinkTask extends AccAsyncTask<Void, Void, GroupInviteInfoData> {

        private final String inviteLink;
        private final Callback<DialogInterface> dialogOkCallback;

        public String getInviteLink() {
            return inviteLink;
        }

        public Callback<DialogInterface> getDialogOkCallback() {
            return dialogOkCallback;
        }

        public GetInfoByLinkTask(Context context, String inviteLink, Callback<DialogInterface> dialogOkCallback) {
            super(context);
            this.inviteLink = inviteLink;
            this.dialogOkCallback = dialogOkCallback;
        }

        @Override
        protected GroupInviteInfoData doInBackground(Void... params) {
            BuddyCodeReqGetGroupInviteInfoByLinkArgData reqData = new BuddyCodeReqGetGroupInviteInfoByLinkArgData();
            // The handler's tid is read here in doInBackground and used twice, as the request
            // field and as the resource id.
            reqData.tid = tid;
            reqData.inviteLink = inviteLink;
            Ids rscIds = new Ids().tid(tid);

            RestResult<GroupInviteInfoData> objRestResult = RestRscHolder.getObjectMap(BDD731MRsc.class).getGroupInviteInfoByLinkSync(reqData, rscIds);
            // A null RestResult becomes a null entity, which onPostExecute treats as "do nothing".
            return objRestResult != null ? objRestResult.getEntity() : null;
        }

        @Override
        protected void onPostExecute(GroupInviteInfoData groupInviteInfoByLinkRestResult) {
            super.onPostExecute(groupInviteInfoByLinkRestResult);
            if (groupInviteInfoByLinkRestResult == null) {
                return;
            }
            String did = groupInviteInfoByLinkRestResult.did;
            if (!checkDomain(did)) {
                return;
            }

            success(groupInviteInfoByLinkRestResult);

        }

        protected abstract void success(GroupInviteInfoData restResult);

    }

    /**
     * Resolves a buddy link in the current domain. The signed-in user's own link shows 321, a
     * blocked buddy shows 252 with that user's display name, and any other buddy opens the
     * add-buddy view.
     */
    private class GetBuddyInfoByLinkTask extends AccAsyncTask<Void, Void, BuddyLinkInfoData> {
        private String did;
        private String inviteLink;
        private boolean isInApp;
        private final Callback<DialogInterface> dialogOkCallback;
        private BuddyAccountManager bam;

        public GetBuddyInfoByLinkTask(Activity context, String inviteLink, boolean isInApp, Callback<DialogInterface> dialogOkCallback) {
            super(context);
            this.inviteLink = inviteLink;
            this.dialogOkCallback = dialogOkCallback;
            this.isInApp = isInApp;
            this.bam = BuddyAccountManager_.getInstance_(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The domain id is captured in onPreExecute, before doInBackground, so the request
            // uses the domain that was current when the task started.
            this.did = setting.getCurrentDomainId();
        }

        @Override
        protected BuddyLinkInfoData doInBackground(Void... params) {
            BuddyCodeReqGetBuddyInfoByLinkArgData reqData = new BuddyCodeReqGetBuddyInfoByLinkArgData();
            reqData.inviteLink = inviteLink;
            reqData.inAppAction = true;
            Ids rscIds = new Ids().did(did);

            RestResult<BuddyLinkInfoData> objRestResult = RestRscHolder.getObjectMap(BDD750MRsc.class).getBuddyInfoByLinkSync(reqData, rscIds);
            return objRestResult != null ? objRestResult.getEntity() : null;
        }

        @Override
        protected void onPostExecute(BuddyLinkInfoData buddyLinkInfoByLinkRestResult) {
            super.onPostExecute(buddyLinkInfoByLinkRestResult);
            // Returns early when no activity is available, since the add-buddy view below casts
            // the top activity to FragmentActivity.
            if (stackHolder.getTopAvailableActivity() == null) {
                return;
            }
            if (buddyLinkInfoByLinkRestResult == null) {
                return;
            }
            String did = buddyLinkInfoByLinkRestResult.did;
            String toMzUserId = buddyLinkInfoByLinkRestResult.buddyUid;
            String tid = buddyLinkInfoByLinkRestResult.domainName;
            String buddyDispNickname = buddyLinkInfoByLinkRestResult.buddyDispNickname;
            String buddyPhotoUrl = buddyLinkInfoByLinkRestResult.buddyPhotoUrl;

            // The self check runs before the block check, so scanning your own code always shows
            // 321 and never the blocked message.
            if (isSelf(toMzUserId)) {
                scanOwnQrDomain();
                return;
            }
            if (isBlock(buddyLinkInfoByLinkRestResult)) {
                getErrorMessageUtil().showMessageByClientErrorCode(getContext(), 252,
                        new String[] {DisplayNameRetriever.INSTANCE.obtainUserDisplayName(toMzUserId, did, "A1199")},
                        di -> UrlLinkHandler.this.dialogOkCallback.call(di));
                return;
            }
            // The result's did is passed for both domain arguments. Dismissal of the opened view
            // reaches dialogOkCallback through onDismissListener.
            MemberViewStarter.startFromAddBuddy((FragmentActivity) stackHolder.getTopAvailableActivity(), did, did, toMzUserId, buddyLinkInfoByLinkRestResult, inviteLink, onDismissListener);
        }

        private boolean isBlock(BuddyLinkInfoData buddyLinkInfoByLinkRestResult) {
            return BuddyStatusEnum.Blocked.equals(buddyLinkInfoByLinkRestResult.buddyStatus);
        }

        private boolean isSelf(String toMzUserId) {
            // Compares the signed-in account's uid with the buddy uid returned for the link.
            return bam.getUid().equals(toMzUserId);
        }

        private void scanOwnQrDomain() {
            errorMessageUtil.showMessageByClientErrorCode(app, 321, null);
        }

        @Override
        protected void onCancelled(Exception e) {
            handleGetInviteInfoError(e, inviteLink, dialogOkCallback);
        }
    }

    /**
     * Looks up the group behind an invite link. handleGroup must call setDid before execute,
     * because the did is the resource id of the request. A failed result cancels the task with its
     * RestException, which then goes through handleGetInviteInfoError. A successful result passes
     * checkDomain, is converted to DispGroupData and opens the group info view.
     */
    private class GetTenantByInviteLinkTask extends AccAsyncTask<Void, Void, MobDispGroupData> {

        private String did;
        private final String inviteLink;
        private Callback<DialogInterface> dialogOkCallback;

        public GetTenantByInviteLinkTask(Context context, String inviteLink, Callback<DialogInterface> dialogOkCallback) {
            super(context);
            this.inviteLink = inviteLink;
            this.dialogOkCallback = dialogOkCallback;
        }

        @SuppressWarnings("unused")
        public void setDid(String did) {
            this.did = did;
        }

        @Override
        protected MobDispGroupData doInBackground(Void... params) {
            InviteCodeReqGetTenantByInviteLinkArgData reqData = new InviteCodeReqGetTenantByInviteLinkArgData();
            reqData.inviteLink = inviteLink;
            Ids rscIds = new Ids().did(did);

            RestResult<MobDispGroupData> objRestResult = null;

            objRestResult = RestRscHolder.getObjectMap(BDD771MRsc.class).getTenantByInviteLinkSync(reqData, rscIds);

            if (objRestResult.isSuccess()) {
                return objRestResult.getEntity();
            } else {
                // Cancelling with the service's exception is how failures reach onCancelled.
                // Returning null also stops onPostExecute at its null check.
                cancelOnException(objRestResult.getRestException());
                return null;
            }
        }

        @Override
        protected void onPostExecute(MobDispGroupData mobDispGroupData) {
            super.onPostExecute(mobDispGroupData);
            if (mobDispGroupData == null) {
                return;
            }

            // This local did is the group's own domain. startBddGroupInfoDialog looks up the owner
            // name with the field did instead, which is the domain that was current when
            // handleGroup ran.
            String did = mobDispGroupData.groupInfos.did;
            if (!checkDomain(did)) {
                return;
            }

            DispGroupData dispGroupData = DispGroupDataCreator.create(mobDispGroupData);
            startBddGroupInfoDialog(dispGroupData);
        }

        @Override
        protected void onCancelled(Exception e) {
            handleGetInviteInfoError(e, inviteLink, dialogOkCallback);
        }

        protected String getDid() {
            return did;
        }

        private void startBddGroupInfoDialog(DispGroupData data) {
            ExtraGroupInfoViewData extraViewData = new ExtraGroupInfoViewData().setInviteLink(inviteLink).setJoinType(GroupInfoViewStarter.JoinType.LINK);
            // The owner's oid is narrowed with intValue for the display-name lookup.
            String ownerName = DisplayNameRetriever.INSTANCE.obtainUserDisplayName(data.getOwnerUserOid().intValue(), did, "A1198");
            GroupInfoViewStarter.start(stackHolder.getTopAvailableActivity(), data.getTid(), true,
                    extraViewData, onDismissListener, ownerName);
        }
    }

    /**
     * Resolves a domain invite link with no resource ids. An active domain is switched to, with a
     * restart. A pending domain opens its pending page. Any other domain is routed to the invite
     * page, and then the calling activity is finished.
     */
    private class DomainQRCodeTask extends AccAsyncTask<Void, Void, DomainInviteData> {
        private final Activity context;
        private String inviteLink;
        private DomainDao domainDao;
        private final Callback<DialogInterface> dialogOkCallback;

        public DomainQRCodeTask(Activity context, String inviteLink, Callback<DialogInterface> dialogOkCallback) {
            super(context);
            this.context = context;
            this.inviteLink = inviteLink;
            this.dialogOkCallback = dialogOkCallback;
            domainDao = DomainDao.INSTANCE;
        }

        @Override
        protected DomainInviteData doInBackground(Void... params) {
            BDD771MRsc bdd771mRsc = RestRscHolder.getObjectMap(BDD771MRsc.class);
            InviteCodeReqGetInviteInfoByLinkArgData inviteCodeReqGetInviteInfoByLinkArgData = new InviteCodeReqGetInviteInfoByLinkArgData();
            inviteCodeReqGetInviteInfoByLinkArgData.inviteLink = inviteLink;

            try {
                RestResult<DomainInviteData> result = bdd771mRsc.getInviteInfoByLinkSync(inviteCodeReqGetInviteInfoByLinkArgData, null);

                if (!result.isSuccess()) {
                    cancelOnException(result.getRestException());
                    return null;
                }

                DomainInviteData dataResult = result.getEntity();

                // A blocked flag is thrown as UserBeBlockedException and caught just below. It
                // then reaches onCancelled the same way as a REST failure and ends in client
                // message 152.
                if (dataResult.userBlocked) {
                    throw new UserBeBlockedException();
                }

                return dataResult;

            } catch (UserBeBlockedException e1) {
                cancelOnException(e1);
                return null;
            }
        }

        @Override
        protected void onPostExecute(DomainInviteData restResult) {
            super.onPostExecute(restResult);
            // Active is tested before pending, so a domain that passes both checks is switched to,
            // not shown as pending.
            if (domainDao.isActiveDomain(restResult.did)) {
                DomainUtil.switchAndRestart(restResult.did);
            } else if (domainDao.isPendingDomain(restResult.did)) {
                Starter.startPendingDomainPage(context, restResult.did);
            } else {
                InviteRouteHelper.route(context, restResult);
                // The activity taken from stackHolder at construction can be null, so finish is
                // guarded here.
                if (context != null) {
                    context.finish();
                }
            }
        }

        @Override
        protected void onCancelled(Exception e) {
            handleGetInviteInfoError(e, inviteLink, dialogOkCallback);
        }
    }


    /**
     * Same lookup as DomainQRCodeTask but without the blocked-user check. Active domains are
     * switched to. Email or phone invites are routed to their invite page and then run the
     * callback. All other invites open a community info dialog whose dismissal goes through
     * onDismissListener.
     */
    private class FetchCommunityByLinkTask extends AccAsyncTask<Void, Void, DomainInviteData> {
        private DomainDao domainDao;
        private final Callback<DialogInterface> dialogOkCallback;
        private String inviteLink;
        private InviteCodeTypeEnum codeType;


        public FetchCommunityByLinkTask(Activity context, String inviteLink, Callback<DialogInterface> dialogOkCallback) {
            super(context);
            this.inviteLink = inviteLink;
            this.dialogOkCallback = dialogOkCallback;
            this.domainDao = DomainDao.INSTANCE;
        }

        @Override
        protected DomainInviteData doInBackground(Void... params) {
            BDD771MRsc bdd771mRsc = RestRscHolder.getObjectMap(BDD771MRsc.class);
            InviteCodeReqGetInviteInfoByLinkArgData reqData = new InviteCodeReqGetInviteInfoByLinkArgData();
            reqData.inviteLink = inviteLink;
            RestResult<DomainInviteData> result = bdd771mRsc.getInviteInfoByLinkSync(reqData, null);

            if (!result.isSuccess()) {
                cancelOnException(result.getRestException());
                return null;
            }
            DomainInviteData dataResult = result.getEntity();

            return dataResult;
        }

        @Override
        protected void onPostExecute(DomainInviteData dataResult) {
            super.onPostExecute(dataResult);
            codeType = dataResult.codeType;
            if (domainDao.isActiveDomain(dataResult.did)) {
                DomainUtil.switchAndRestart(dataResult.did);
            } else if (codeType == InviteCodeTypeEnum.DomainByEmail || codeType == InviteCodeTypeEnum.DomainByPhone) {
                // an invite aimed at an email or phone number goes to its own page, which checks the invited account
                InviteRouteHelper.route(stackHolder.getTopAvailableActivity(), dataResult);
                // No dialog exists on this path, so the callback gets null. defaultDialogClick
                // ignores a null argument.
                dialogOkCallback.call(null);
            } else {
                Starter.startCommunityInfoDialog((FragmentActivity) stackHolder.getTopAvailableActivity(), dataResult, onDismissListener);
            }
        }

        @Override
        protected void onCancelled(Exception e) {
            handleGetInviteInfoError(e, inviteLink, dialogOkCallback);
        }
    }

    /**
     * Confirms a referral link with empty resource ids and ignores the response. Afterwards it
     * closes the context only when that context is a DeepLinksActivity.
     */
    private class HandleReferralLinkTask extends AccAsyncTask<Void, Void, Void> {
        private final String inviteLink;

        public HandleReferralLinkTask(Context context, String inviteLink) {
            super(context);
            this.inviteLink = inviteLink;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            InviteCodeReqConfirmReferralArgData data = new InviteCodeReqConfirmReferralArgData();
            data.referralLink = inviteLink;
            RestRscHolder.getObjectMap(BDD771MRsc.class).confirmReferralSync(data, new Ids());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (getContext() instanceof DeepLinksActivity) {
                // The helper below skips a null activity or one already finishing, so a second
                // finish is not requested.
                finish((Activity) getContext());
            }
        }
    }

    /**
     * Fetches device info for a face-device URL, with the current domain id sent as tid. A
     * non-success result returns null, and then nothing is shown, not even an error message.
     */
    private class HandleFaceDoTask extends AccAsyncTask<Void, Void, DeviceInfoData> {
        private final String did;
        private final String url;
        private final QRCodeFrom from;


        public HandleFaceDoTask(Context context, String did, String url, QRCodeFrom from) {
            super(context);
            this.did = did;
            this.url = url;
            this.from = from;
        }

        @Override
        protected DeviceInfoData doInBackground(Void... voids) {
            GetFaceDevInfoByUrlArgData data = new GetFaceDevInfoByUrlArgData();
            data.url = url;
            RestResult<DeviceInfoData> result = RestRscHolder.getObjectMap(BDD771MRsc.class).getFaceDevInfoByUrlSync(data, new Ids().tid(did));
            if (result.isSuccess()) {
                return result.getEntity();
            }
            return null;
        }

        @Override
        protected void onPostExecute(DeviceInfoData data) {
            super.onPostExecute(data);
            if (data != null) {
                // The flag depends on where the scan came from. From ClockingMethods,
                // launchClockingMethodsPage is false and the calling activity is finished below.
                // From any other source, the flag is true and the caller stays open.
                SingleFragmentActivity_.intent(getContext()).fragmentClass(CCN101M3InsertFaceDoDeviceFragment_.class.getCanonicalName())
                        .args(CCN101M3InsertFaceDoDeviceFragment_.builder()
                                .tid(did).deviceInfoData(data).launchClockingMethodsPage(
                                        from != QRCodeFrom.ClockingMethods).args()).start();
                if (from == QRCodeFrom.ClockingMethods && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        }
    }

    /**
     * Skipped while dialogUtil is showing. Otherwise it shows the message for code, with the
     * lower-case domain naming as its only argument, and passes dialogDismissCallback on to the
     * message.
     */
    protected void showDialog(Callback<DialogInterface> dialogDismissCallback, int code) {
        if (dialogUtil != null && dialogUtil.isShowing()) {
            return;
        }
        errorMessageUtil.showMessageByClientErrorCode(
                app, code, new String[] {setting.getLowerDomainNamingByAppType()}, dialogDismissCallback);
    }

    private void showDialogWithTwoButton(String message, String positiveBtnText, View.OnClickListener positiveOnClick,
                                         String negativeBtnText, View.OnClickListener negativeOnClick) {
        if (dialogUtil != null && dialogUtil.isShowing()) {
            return;
        }
    }

    private void finish(Activity context) {
        if (context != null && !context.isFinishing()) {
            context.finish();
        }
    }

    /**
     * Records which lookup is in progress so checkDomain can pick message 312 for Member and
     * Buddy, or 313 for Group.
     */
    private enum HandleType {
        Buddy, Member, Group
    }
}
