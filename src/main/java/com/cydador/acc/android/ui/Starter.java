/*
 * Launches the app's screens and dialogs from static helpers. Each helper packs its arguments into
 * a Bundle or intent extras and picks a host: the single-fragment activity, the create/edit
 * activity, the detail activity, the tabbed sub-header activity, the main tab activity or a
 * dedicated activity. The fragment to show is named by its canonical class name, and the helper
 * starts the host either plainly or for a result code from RequestCodeStore. Detail openers share
 * private builders that resolve the record's tid into a PageData before the intent is made.
 * Notification openings can start a whole intent array, so Back lands on a parent screen. Some
 * helpers first post to the main looper, check a permission or VIP status, or show a dialog.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.PhotoEbo;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AppRoleData;
import com.belvalia.bdd.api.android.data.CommonDomainData;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainInviteData;
import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.belvalia.bdd.api.android.data.KeyData;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.ui.HRSWorkHoursTypeFragment_;
import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.sft.android.ui.SFTMemberListFragment_;
import com.cydador.acc.android.data.AppEbo;
import com.cydador.acc.android.data.PageData;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.data.UserEbo;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.service.ChatRoomStatusFragment_;
import com.cydador.acc.android.service.EventBenchmarkFragment_;
import com.cydador.acc.android.service.IMStatusFragment_;
import com.cydador.acc.android.service.WebRTCStatusFragment_;
import com.cydador.acc.android.ui.chat.VideoPlayerActivity_;
import com.cydador.acc.android.ui.dashboard.BDD779MDashBoardFragment_;
import com.cydador.acc.android.ui.deeplink.DeepLinksActivity;
import com.cydador.acc.android.ui.invitefriend.BDDCustom732InviteQRActivity_;
import com.cydador.acc.android.ui.invitefriend.InviteFromOtherGroupMemberPickActivity_;
import com.cydador.acc.android.ui.invitefriend.MyQrcodeActivity_;
import com.cydador.acc.android.ui.invitefriend.QRCodeFragment_;
import com.cydador.acc.android.ui.invitefriend.QRCodeFrom;
import com.cydador.acc.android.ui.notificationCenter.BDD704M1NotificationCenterFragment_;
import com.cydador.bda.android.ui.BDDCustom400CreateEditFragment;
import com.cydador.bda.android.ui.BDDCustom400CreateEditFragment_;
import com.cydador.bda.android.ui.BDDCustom400M1Fragment_;
import com.cydador.bda.android.ui.BDDCustom400M3Fragment_;
import com.cydador.bda.android.ui.BDDCustom400MViewPhotosActivity_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.app.BelvaLiaHeaderProvider;
import com.cydador.bdd.android.data.AdvanceSearchData;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.BuddyReqDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.starter.MomentStarter;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.BDD701M1MyInoEmailVisibilityFragment_;
import com.cydador.bdd.android.ui.BDD701MEditDisplayNameFragment_;
import com.cydador.bdd.android.ui.BDD701MMyInfoAboutMeFragment_;
import com.cydador.bdd.android.ui.BDD701MMyInfoProfessionalFragment_;
import com.cydador.bdd.android.ui.BDD706MAppSettingsMethodsForFindMeFragment_;
import com.cydador.bdd.android.ui.BDD708M2AdvanceFragment_;
import com.cydador.bdd.android.ui.BDD709M1BuddySettingsFragment_;
import com.cydador.bdd.android.ui.BDD715M1BuddyProfileFragment_;
import com.cydador.bdd.android.ui.BDD710M1GroupInfoFragment_;
import com.cydador.bdd.android.ui.BDD710M1GroupInfoPreviewFragment_;
import com.cydador.bdd.android.ui.BDD712M7WorkDoPromptedDialog_;
import com.cydador.bdd.android.ui.BDD715MBuddyInfoEditFragment_;
import com.cydador.bdd.android.ui.BDD723M1GroupIDSeetingFragment_;
import com.cydador.bdd.android.ui.BDD724MChangePasswordFragment_;
import com.cydador.bdd.android.ui.BDD725M1ManageAppListFragment;
import com.cydador.bdd.android.ui.BDD726MManageAdminFragment_;
import com.cydador.bdd.android.ui.BDD730HRSCompositeFragment_;
import com.cydador.bdd.android.ui.BDD730M1GroupMembersFragment_;
import com.cydador.bdd.android.ui.BDD730M2JoinRequestsFragment_;
import com.cydador.bdd.android.ui.BDD730M2OutgoingInvitationFragment_;
import com.cydador.bdd.android.ui.BDD730ORGCompositeFragment_;
import com.cydador.bdd.android.ui.BDD733M1UserIDSettingFragment_;
import com.cydador.bdd.android.ui.BDD732MInviteFromOhterGroupFragment_;
import com.cydador.bdd.android.ui.BDD739MExplorePeopleFragment_;
import com.cydador.bdd.android.ui.BDD744M1BlockGroupMembersFragment_;
import com.cydador.bdd.android.ui.BDD749M3AdvanceSearchFragment_;
import com.cydador.bdd.android.ui.BDD749SelectSvcFragment_;
import com.cydador.bdd.android.ui.BDD753M1JoinDomainFragment_;
import com.cydador.bdd.android.ui.BDD753M7PDomainPendingJoinFragment_;
import com.cydador.bdd.android.ui.BDD754M12CalSubscriptionFragment_;
import com.cydador.bdd.android.ui.BDD754M1DomainSettingsFragment_;
import com.cydador.bdd.android.ui.BDD754M2AppSettingFragment_;
import com.cydador.bdd.android.ui.BDD754M7DomainJoinInfoPage_;
import com.cydador.bdd.android.ui.BDD756M1StartWorkDoCreateDomainFragment_;
import com.cydador.bdd.android.ui.BDD756M1StartWorkDoJoinDomainFragment_;
import com.cydador.bdd.android.ui.BDD756MJoinOrCreateWorkplaceFragment_;
import com.cydador.bdd.android.ui.BDD757M10DomainInviteRemindToInviteFragment_;
import com.cydador.bdd.android.ui.BDD757M1DomainInviteFragment_;
import com.cydador.bdd.android.ui.BDD757M5EnterEmailBySelfFragment_;
import com.cydador.bdd.android.ui.BDD757M5EnterPhoneBySelfFragment_;
import com.cydador.bdd.android.ui.BDD757M7InviteViaOtherAppFragment_;
import com.cydador.bdd.android.ui.BDD757M7InviteViaOtherAppFromShareLinkFragment_;
import com.cydador.bdd.android.ui.BDD757M7InviteViaReferralLinkFragment_;
import com.cydador.bdd.android.ui.BDD757MActionEnum;
import com.cydador.bdd.android.ui.BDD757MInvitationDialog_;
import com.cydador.bdd.android.ui.BDD757MInvitedDomainMemberActivity_;
import com.cydador.bdd.android.ui.BDD760MReadListFragment_;
import com.cydador.bdd.android.ui.BDD761MTempChatInfoFragment_;
import com.cydador.bdd.android.ui.BDD761MTempChatInfoPreviewFragment_;
import com.cydador.bdd.android.ui.BDD761MTempChatManageAdminFragment_;
import com.cydador.bdd.android.ui.BDD761MUpgradeChatroomFragment_;
import com.cydador.bdd.android.ui.BDD766M1DomainIDInfoFragment_;
import com.cydador.bdd.android.ui.BDD766M2DomainIDSettingFragment_;
import com.cydador.bdd.android.ui.BDD778MEditMemoAndLinkActivity_;
import com.cydador.bdd.android.ui.BDD779M2ApprovalsFragment_;
import com.cydador.bdd.android.ui.BDD779M2ProcessLogsFragment_;
import com.cydador.bdd.android.ui.BDD863MTodayFragment_;
import com.cydador.bdd.android.ui.BDDCUstomAppManageFragment_;
import com.cydador.bdd.android.ui.BDDCalendarViewFragment_;
import com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity_;
import com.cydador.bdd.android.ui.BDDCustom701FragmentMyAccounts_;
import com.cydador.bdd.android.ui.BDDCustom706M1FragmentNotification_;
import com.cydador.bdd.android.ui.BDDCustom706M1Fragment_;
import com.cydador.bdd.android.ui.BDDCustom706PrivacyFragment_;
import com.cydador.bdd.android.ui.BDDCustom707M1Fragment_;
import com.cydador.bdd.android.ui.BDDCustom708MInGroupSettingFragment_;
import com.cydador.bdd.android.ui.BDDCustom710MPrivacyFragment_;
import com.cydador.bdd.android.ui.BDDCustom711MFragment_;
import com.cydador.bdd.android.ui.BDDCustom714MFragment_;
import com.cydador.bdd.android.ui.BDDCustom718MCommunityFragment_;
import com.cydador.bdd.android.ui.BDDCustom718MFragment_;
import com.cydador.bdd.android.ui.BDDCustom737M1GroupsMemberListFragment_;
import com.cydador.bdd.android.ui.BDDCustom737M1InviteEmailFragment;
import com.cydador.bdd.android.ui.BDDCustom737M1InviteEmailFragment_;
import com.cydador.bdd.android.ui.BDDCustom737M1InviteFragment_;
import com.cydador.bdd.android.ui.BDDCustom761MTempChatSettingFragment_;
import com.cydador.bdd.android.ui.BDDCustom850MFragment_;
import com.cydador.bdd.android.ui.BDDCustom851MActivity_;
import com.cydador.bdd.android.ui.BDDCustom852MFragment_;
import com.cydador.bdd.android.ui.BDDCustomDomainBindingFragment_;
import com.cydador.bdd.android.ui.BDDCustomEditDetailFragment_;
import com.cydador.bdd.android.ui.BDDCustomSelectMemberFragment_;
import com.cydador.bdd.android.ui.BDDImportContactsCheckFragment_;
import com.cydador.bdd.android.ui.BDDScvCreateActivity_;
import com.cydador.bdd.android.ui.BDDSelectBuddyFragment_;
import com.cydador.bdd.android.ui.BDDSelectContactsFragment;
import com.cydador.bdd.android.ui.BDDSelectContactsFragment_;
import com.cydador.bdd.android.ui.BDDServiceSelectContactsFragment_;
import com.cydador.bdd.android.ui.BDDStartBelvaLiaFragment_;
import com.cydador.bdd.android.ui.BDDStatisticsFragment_;
import com.cydador.bdd.android.ui.ImportContactsError;
import com.cydador.bdd.android.ui.JoinDomainBaseFragment;
import com.cydador.bdd.android.ui.ShopActivity_;
import com.cydador.bdd.android.ui.SyncCacheFragment_;
import com.cydador.bdd.android.ui.TempChatInviteMemberFragment_;
import com.cydador.bdd.android.ui.TempChatSelectBuddyFragment_;
import com.cydador.bdd.android.ui.WebViewFragment;
import com.cydador.bdd.android.ui.WebViewFragment_;
import com.cydador.bdd.android.ui.feedback.BDDCustom705FeedbackDetailActivity_;
import com.cydador.bdd.android.ui.feedback.BDDCustomFeedbackActivity_;
import com.cydador.bdd.android.ui.groupInfoView.GroupInfoViewStarter;
import com.cydador.bdd.android.ui.social.SocialListPageAction;
import com.cydador.bdd.android.ui.toolCenter.BDD725M7UserRoleListFragment_;
import com.cydador.bdd.android.ui.toolCenter.BDD765M1ExploreToolsFragment_;
import com.cydador.bdd.android.ui.toolCenter.BDD765M2ToolInfoRoleDetailFragment_;
import com.cydador.bdd.android.ui.toolCenter.BDD765MToolStoreFragment_;
import com.cydador.bdd.android.ui.toolCenter.BDDCustomAllMemberFragment_;
import com.cydador.bdd.android.ui.toolCenter.BDDRoleMemberListFragment_;
import com.cydador.bdd.android.ui.toolCenter.UserRoleListData;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.ui.userinfo.BDD867MNewUserInfoFragment_;
import com.cydador.bdd.android.ui.userinfo.BDD867MUserInfoDataModel;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.Utils;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.ui.BDP600M3PollDetailFragment_;
import com.cydador.bdp.android.ui.BDP600MPollWallFragment_;
import com.cydador.bdp.android.ui.BDP605MPollCreateFragment_;
import com.cydador.bdp.android.ui.PollVoteMemberListFragment_;
import com.cydador.bdt.android.ui.BDDServiceLogFragment_;
import com.cydador.bdt.android.ui.BDT650M4TaskDetailFragment_;
import com.cydador.bdt.android.ui.BDT650M6CreateTaskFragment_;
import com.cydador.bdt.android.ui.BDT650MTaskListFragment_;
import com.cydador.common.android.widget.CustomPhotoViewActivity_;
import com.ralvovo.ama.ui.WebFragment_;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.ui.EVT500M1EventListFragment_;
import com.cydador.evt.android.ui.EVT500M2CreateEditEventFragment_;
import com.cydador.evt.android.ui.EVT500M2GuestMemberFragment_;
import com.cydador.evt.android.ui.EVT500M3EventDetailFragment_;
import com.cydador.fms.android.ui.DashBoardFileListFragment_;
import com.cydador.fms.android.ui.FMS100M3FileDetailFragment_;
import com.cydador.fms.android.ui.FMS100MCreateFileFragment_;
import com.cydador.lnk.android.ui.LNK450M1LinkListFragment_;
import com.cydador.lnk.android.ui.LNK450M3LinkDetailFragment_;
import com.cydador.lnk.android.ui.LNK450M4LinkCreateEditFragment_;
import com.cydador.logger.LoggerUtils;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.ui.NTS550M1NoteWallFragment_;
import com.cydador.nts.android.ui.NTS550M2NoteCreateEditFragment_;
import com.cydador.nts.android.ui.NTS550M3NoteDetailFragment_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.LocaleEnum;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.SkyUserInfo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.util.ActivityStackHolder;
import com.cydador.acc.android.util.DomainUtil;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.ralvovo.ama.widget.CountryPicker.CountryPickerViewActivity_;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Has no fields or instance state, and every method is static. The only state the helpers share is
 * held elsewhere, for example the static photo list that the photo viewer reads and the current
 * service saved on the main activity class before a notification stack is built.
 */
public class Starter {

    /**
     * The current domain was deleted while the app is in front. The user is told so (the message,
     * or the default no-access text when it is empty) and, once the dialog closes, a new current
     * domain is picked and the app starts again on it. Can be called from any thread.
     */
    public static void startWarningDomainDeleteAlertDialog(final Context context, String message) {
        // The text is resolved on the calling thread and only the dialog is posted. A non-empty
        // message is shown as given; a null or empty one becomes the no-access string, formatted
        // with the lower-case domain naming for the current app type.
        final String text = !StringUtil.isEmpty(message) ? message
                : context.getString(R.string.bdd_system_common_msg_noAccessWorkplace,
                        SkyMobileSetting_.getInstance_(context).getLowerDomainNamingByAppType());
        // Posting to the main looper lets a background thread reach the UI safely. The listener
        // passed to the dialog runs the domain reassignment and restart only when the dialog goes
        // away, so nothing changes while the user is still reading the warning.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MessageUtil_.getInstance_(context).showADialogNoTrack(context, text,
                        dialog -> DomainUtil.assignNewCurrentDomainAndRestart());
            }
        });
    }

    /**
     * The current domain was changed while the app is in the background: the screens of the old
     * domain are closed, so the app opens on the new one next time. Can be called from any thread.
     */
    public static void startNoViewActivity(Context context) {
        // Finishing activities must happen on the UI thread, so the stack clear is posted even
        // when the caller is already on it. The clear runs after whatever the main queue already
        // holds.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ActivityStackHolder.INSTANCE.clearAllActivities();
            }
        });
    }

    /**
     * Plain start of the note detail with no result. Passing -1 for delEboIndex, false for
     * isMyMoment and isHideLike, and a null did means the detail is not tied to any list position
     * and gets no did key.
     */
    public static void startBDDCustom550M3(Context context, PostEbo postEbo, String tid, Boolean isFromComment) {
        if (context == null) {
            return;
        }
        getBDDCustom550M3Builder(context, postEbo, tid, isFromComment, false, -1, false, null).start();
    }

    /**
     * Result variant: the fragment receives the outcome under RequestCodeStore.DETAIL_DELETE, and
     * delEboIndex is passed unchanged in the args so the caller can match the result to its own
     * list. isMyMoment and isHideLike stay false and no did is added.
     */
    public static void startBDDCustom550M3(Context context, Fragment fragment, PostEbo postEbo, String tid, Boolean isFromComment, int delEboIndex) {
        if (context == null) {
            return;
        }
        fragment.startActivityForResult(getBDDCustom550M3Builder(context, postEbo, tid, isFromComment, false, delEboIndex, false, null).get(), RequestCodeStore.DETAIL_DELETE);
    }

    /**
     * Full variant of the note detail opener. A non-null did is added to the args; isMyMoment and
     * isHideLike are forwarded as given, and the result goes to the fragment under DETAIL_DELETE.
     */
    public static void startBDDCustom550M3(Context context, Fragment fragment, PostEbo postEbo, String tid, Boolean isFromComment, boolean isMyMoment, int delEboIndex, boolean isHideLike, String did) {
        if (context == null) {
            return;
        }
        fragment.startActivityForResult(getBDDCustom550M3Builder(context, postEbo, tid, isFromComment, isMyMoment, delEboIndex, isHideLike, did).get(), RequestCodeStore.DETAIL_DELETE);
    }

    /**
     * Link detail counterpart of the note opener. The fragment gets the result under
     * DETAIL_DELETE, and delEboIndex rides along in the args.
     */
    public static void startBDDCustom450M3(Context context, Fragment fragment, LinkEbo linkEbo, String tid, Boolean isFromComment, int delEboIndex) {
        if (context == null) {
            return;
        }
        fragment.startActivityForResult(getBDDCustom450M3Builder(context, linkEbo, tid, isFromComment, delEboIndex).get(), RequestCodeStore.DETAIL_DELETE);
    }

    /**
     * Builds but does not start the note detail intent on the detail host, so callers can choose
     * between start() and startActivityForResult. postEbo must be non-null, because its tid is
     * read before anything else.
     */
    private static ActivityIntentBuilder getBDDCustom550M3Builder(Context context, PostEbo postEbo, String tid, Boolean isFromComment, boolean isMyMoment, int delEboIndex, boolean isHideLike, String did) {
        Bundle bundle = new Bundle();
        PageData pageData = new PageData();
        // The record's own tid wins over the caller's. For example, postEbo tid "A" with tid "B"
        // gives "A", and a null record tid gives "B". An empty but non-null record tid still wins
        // here, unlike the file builder further down, which treats empty as missing.
        pageData.tid = (postEbo.getTid() != null ? postEbo.getTid() : tid);
        // did is only written when given, so the detail fragment finds no did key at all instead
        // of a stored null.
        if (did != null) {
            bundle.putString("did", did);
        }
        bundle.putSerializable("postEbo", postEbo);
        bundle.putSerializable("pageData", pageData);
        bundle.putBoolean("isMyMoment", isMyMoment);
        bundle.putInt("delEboIndex", delEboIndex);
        bundle.putBoolean("isHideLike", isHideLike);

        // The same resolved tid is set both in the PageData inside the args and on the host's own
        // tid extra, so both read the same tenant.
        return BDDCustom851MActivity_.intent(context)
                .fragmentClass(NTS550M3NoteDetailFragment_.class.getCanonicalName())
                .args(bundle).tid(pageData.tid).isFromComment(isFromComment);
    }

    /**
     * Plain start of the link detail with delEboIndex -1, so the page is not tied to any list row
     * and no result is awaited.
     */
    public static void startLNK450MDetail(Context context, LinkEbo linkEbo, String tid, Boolean isFromComment) {
        if (context == null) {
            return;
        }
        getBDDCustom450M3Builder(context, linkEbo, tid, isFromComment, -1).start();
    }

    /**
     * Link detail builder: the same tid rule as the note builder (the record tid first, then the
     * caller's), but it adds no did, recordOid or isMyMoment. linkEbo must be non-null.
     */
    private static ActivityIntentBuilder getBDDCustom450M3Builder(Context context, LinkEbo linkEbo, String tid, Boolean isFromComment, int delEboIndex) {
        Bundle bundle = new Bundle();
        PageData pageData = new PageData();
        pageData.tid = (linkEbo.getTid() != null ? linkEbo.getTid() : tid);
        bundle.putSerializable("linkEbo", linkEbo);
        bundle.putSerializable("pageData", pageData);
        bundle.putInt("delEboIndex", delEboIndex);

        return BDDCustom851MActivity_.intent(context)
                .fragmentClass(LNK450M3LinkDetailFragment_.class.getCanonicalName())
                .args(bundle).tid(pageData.tid).isFromComment(isFromComment);
    }


    /**
     * Bulletin entry into the shared note editor. It differs from startBDDCustom570M1 only by
     * isBulletin true, and both default to request code 311.
     */
    public static void startBbsCreate(Context context, String tid, PostEbo postEbo, boolean isFromMyMoment, boolean isFromMySelf) {
        startNoteCreate(context, tid, postEbo, isFromMyMoment, isFromMySelf, true, 311);
    }

    /**
     * Regular note create/edit with isBulletin false and the default request code 311.
     */
    public static void startBDDCustom570M1(Context context, String tid, PostEbo postEbo, boolean isFromMyMoment, boolean isFromMySelf) {
        startNoteCreate(context, tid, postEbo, isFromMyMoment, isFromMySelf, false, 311);
    }

    /**
     * Same as the overload above, but the caller chooses the request code its onActivityResult
     * will receive.
     */
    public static void startBDDCustom570M1(Context context, String tid, PostEbo postEbo, boolean isFromMyMoment, boolean isFromMySelf, int requestCode) {
        startNoteCreate(context, tid, postEbo, isFromMyMoment, isFromMySelf, false, requestCode);
    }

    /**
     * Opens the note editor in the create/edit host and returns the result to the calling
     * activity. context must be an Activity, since it is cast to one to request the result, so an
     * application context fails with ClassCastException.
     */
    private static void startNoteCreate(Context context, String tid, PostEbo postEbo, boolean isFromMyMoment, boolean isFromMySelf, boolean isBulletin, int requestCode) {

        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putBoolean("isFromMyMoment", isFromMyMoment);
        bundle.putBoolean("isFromMySelf", isFromMySelf);
        bundle.putBoolean("isBulletin", isBulletin);

        // These three stay null for a new note. The editor host then starts with no preloaded
        // photos, attachments or link previews.
        T3FileSet images = null;
        T3FileSet files = null;
        T3FileSet previewUrlFiles = null;

        // When editing, the existing post travels as detailEbo, and its images, files and
        // preview-link files are also handed to the host separately so the editor starts with them
        // loaded.
        if (postEbo != null) {
            bundle.putSerializable("detailEbo", postEbo);
            images = postEbo.images;
            files = postEbo.getFiles();
            previewUrlFiles = postEbo.previewUrlFiles;
        }

        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context)
                .fragmentClass(NTS550M2NoteCreateEditFragment_.class.getCanonicalName())
                .tableName("Post").svcName("nts").fieldName("images").tid(tid).existPhoto(images).existFiles(files).existPreViewPhoto(previewUrlFiles)
                .isShowMemo(false).args(bundle);
        ((Activity) context).startActivityForResult(intentBuilder.get(), requestCode);
    }

    //for share
    @Deprecated
    public static void startBDDCustom570M1Share(Context context, String tid, PostEbo postEbo, boolean isFromMyMoment, boolean isFromMySelf, boolean isShare, String shareDid) {
        // A null tid combined with a share target that is the buddy or work domain id ends the
        // call and opens nothing. A non-null tid, or a share target that is neither, goes ahead.
        if (tid == null && SkyMobileSetting_.getInstance_(context).isBuddyOrWorkDomainId(shareDid)) {
            return;
        }

        // The same keys as startNoteCreate plus shareDid and isShare. This path always uses
        // request code 311 and never sets isBulletin.
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("shareDid", shareDid);
        bundle.putBoolean("isFromMyMoment", isFromMyMoment);
        bundle.putBoolean("isFromMySelf", isFromMySelf);
        bundle.putBoolean("isShare", isShare);

        T3FileSet images = null;
        T3FileSet files = null;
        T3FileSet previewUrlFiles = null;
        if (postEbo != null) {
            bundle.putSerializable("detailEbo", postEbo);
            images = postEbo.images;
            files = postEbo.getFiles();
            previewUrlFiles = postEbo.previewUrlFiles;
        }

        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context)
                .fragmentClass(NTS550M2NoteCreateEditFragment_.class.getCanonicalName())
                .tableName("Post").svcName("nts").fieldName("images").tid(tid).existPhoto(images).existFiles(files).existPreViewPhoto(previewUrlFiles)
                .isShowMemo(false).args(bundle);
        ((Activity) context).startActivityForResult(intentBuilder.get(), 311);
    }

    /**
     * Share into a new note from a fragment: context must be a FragmentActivity, and
     * startActivityFromFragment sends the result back to that fragment. tid and text are stored
     * with putSerializable, which getString can still read because a String is Serializable.
     */
    public static void startBDDCustom570M1ForShare(Context context, String tid, String strTitle, Integer requestCode, Fragment fragment) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("tid", tid);
        bundle.putSerializable("text", strTitle);
        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context)
                .fragmentClass(NTS550M2NoteCreateEditFragment_.class.getCanonicalName()).tid(tid)
                .tableName("Post").svcName("nts").fieldName("images").isShowMemo(false).args(bundle);
        ((FragmentActivity) context).startActivityFromFragment(fragment, intentBuilder.get(), requestCode);
    }

    /**
     * Text share: there is no postEbo, so the editor gets no preloaded files. The shared title
     * travels as text and the subject as share_subject, and isLink tells the editor whether that
     * text is a link. The same null-tid guard as the other share helpers applies.
     */
    public static void startBDDCustom570M1ForShare(Context context, String tid, String shareDid, String strTitle, Integer requestCode, boolean isFromMyMoment, String share_subject, boolean isLink) {
        if (context == null){
            return;
        }
        if (tid == null && SkyMobileSetting_.getInstance_(context).isBuddyOrWorkDomainId(shareDid)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("tid", tid);
        bundle.putString("shareDid", shareDid);
        bundle.putSerializable("text", strTitle);
        bundle.putSerializable("isFromMyMoment", isFromMyMoment);
        bundle.putSerializable("isFromShare", true);//是从分享进入
        bundle.putSerializable("isLink", isLink);
        bundle.putSerializable("share_subject", share_subject);
        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context).isShowMemo(false)
                .fragmentClass(NTS550M2NoteCreateEditFragment_.class.getCanonicalName()).tid(tid)
                .tableName("Post").svcName("nts").fieldName("images").isShowMemo(false).args(bundle);
        ((Activity) context).startActivityForResult(intentBuilder.get(), requestCode);
    }

    /**
     * Media share: the Uri goes in as a Parcelable, and share_type is an int boxed through
     * putSerializable. The editor receives the content by reference through the Uri, and nothing
     * is copied into the intent here.
     */
    public static void startBDDCustom570M1ForShare(Context context, String tid, String shareDid, Integer requestCode, boolean isFromMyMoment, int share_type, Uri share_uri) {
        if (context == null){
            return;
        }
        if (tid == null && SkyMobileSetting_.getInstance_(context).isBuddyOrWorkDomainId(shareDid)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("tid", tid);
        bundle.putString("shareDid", shareDid);
        bundle.putSerializable("isFromMyMoment", isFromMyMoment);
        bundle.putSerializable("isFromShare", true);//是从分享进入
        bundle.putSerializable("share_type", share_type);
        bundle.putParcelable("share_uri", share_uri);
        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context).isShowMemo(false)
                .fragmentClass(NTS550M2NoteCreateEditFragment_.class.getCanonicalName()).tid(tid)
                .tableName("Post").svcName("nts").fieldName("images").isShowMemo(false).args(bundle);
        ((Activity) context).startActivityForResult(intentBuilder.get(), requestCode);
    }

    /**
     * Share-in opener for the file create page. It uses the same null-tid guard as the note
     * shares. A null requestCode starts the page with no result; otherwise context must be an
     * Activity so the result can come back to it.
     */
    public static void startFMS100MCreateForShareIn(Context context, String tid, String shareDid, Integer requestCode, Uri uri) {
        if (context == null) {
            return;
        }
        if(tid == null && SkyMobileSetting_.getInstance_(context).isBuddyOrWorkDomainId(shareDid)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putParcelable("uri", uri);
        bundle.putSerializable("isFromShareIn", true);
        BDDScvCreateActivity_.IntentBuilder_ intentBuilder =
                BDDScvCreateActivity_.intent(context).fragmentClass(FMS100MCreateFileFragment_.class.getCanonicalName())
                .args(bundle).tid(tid).isShow(false);
        if(requestCode != null) {
            ((Activity) context).startActivityForResult(intentBuilder.get(), requestCode);
        } else {
            intentBuilder.start();
        }
    }

    /**
     * Plain poll detail with delEboIndex -1 and both list flags false. If context is not an
     * Activity, the builder adds FLAG_ACTIVITY_NEW_TASK so the start still works.
     */
    public static void startBDDCustom600M3(Context context, PollEbo pollEbo, String tid, Boolean isFromComment){
        if (context == null) {
            return;
        }
        getIntentBuilder600M3Detail(context, pollEbo, tid, isFromComment, -1, false, false).start();
    }

    /**
     * Result variant for list screens: the fragment gets DETAIL_DELETE back. isFromListPage and
     * isFromCalendarList tell the detail where it was opened from.
     */
    public static void startBDDCustom600M3(Context context, Fragment fragment, PollEbo pollEbo, String tid, Boolean isFromComment,
                                           int delEboIndex, boolean isFromListPage, boolean isFromCalendarList) {
        if (context == null) {
            return;
        }
        fragment.startActivityForResult(getIntentBuilder600M3Detail(context, pollEbo, tid, isFromComment, delEboIndex, isFromListPage, isFromCalendarList).get(), RequestCodeStore.DETAIL_DELETE);
    }

    /**
     * Poll detail builder. It is the only detail builder in this class that adds
     * FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity from a service or
     * application context. pollEbo must be non-null.
     */
    private static ActivityIntentBuilder getIntentBuilder600M3Detail(Context context, PollEbo pollEbo, String tid, Boolean isFromComment, int delEboIndex, boolean isFromListPage, boolean isFromCalendarList) {
        if (context == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        PageData pageData = new PageData();
        pageData.tid = (pollEbo.getTid() != null ? pollEbo.getTid() : tid);
        // recordOid carries the poll oid widened to long, for example pollOid 42 gives 42L, and
        // stays null when the poll has no oid.
        pageData.recordOid = pollEbo.pollOid != null ? pollEbo.pollOid.longValue() : null;
        bundle.putSerializable("pollEbo", pollEbo);
        bundle.putSerializable("pageData", pageData);
        bundle.putInt("delEboIndex", delEboIndex);
        bundle.putBoolean("isFromListPage", isFromListPage);
        bundle.putBoolean("isFromCalendarList", isFromCalendarList);
        BDDCustom851MActivity_.IntentBuilder_ intentBuilder = BDDCustom851MActivity_.intent(context);
        if(!(context instanceof Activity)){
            intentBuilder.flags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intentBuilder.fragmentClass(BDP600M3PollDetailFragment_.class.getCanonicalName())
                .args(bundle).tid(pageData.tid)
                .isFromComment(isFromComment);
    }

    /**
     * Album create/edit in the single-fragment host, with the result returned to the given
     * fragment under the caller's request code. fragment must be non-null, because it is the one
     * that starts the activity.
     */
    public static void startBDDCustom400CreateEditFragment(Context context,
                                                           Fragment fragment,
                                                           AlbumEbo albumEbo,
                                                           String groupTid,
                                                           BDDCustom400CreateEditFragment.FunctionType type,
                                                           boolean isMyAlbum,
                                                           boolean fromMyWall,
                                                           boolean isMyMoment,
                                                           boolean isMySelf,
                                                           boolean isFromAddButton,
                                                           int requestCode) {
        if (context == null) {
            return;
        }

        // The args come from the fragment's own args builder, so the key names match the ones that
        // fragment class declares instead of hand-written strings.
        Bundle singleFragmentBundle = BDDCustom400CreateEditFragment_.builder()
                .albumEbo(albumEbo)
                .functionType(type)
                .tid(groupTid)
                .isMyAlbum(isMyAlbum)
                .isFromWall(fromMyWall)
                .isMyMoment(isMyMoment)
                .isMySelf(isMySelf)
                .isFromAddButton(isFromAddButton)
                .args();

        fragment.startActivityForResult(
                SingleFragmentActivity_.intent(context)
                .fragmentClass(BDDCustom400CreateEditFragment_.class.getCanonicalName())
                .args(singleFragmentBundle)
                .get(), requestCode);

    }

    /**
     * Album detail from a list, where isBizAdmin is always true. The Boolean parameters are
     * unboxed by putBoolean, so passing null for any of them throws NullPointerException. The
     * result returns to the fragment under DETAIL_DELETE.
     */
    public static void startBDDCustom400M3(Context context, Fragment fragment, AlbumEbo albumEbo, String tid,
                                           Boolean showUpdatePhoto, Boolean showComment, Boolean isDetailPage, Boolean isMySelf,
                                           Boolean isMyMoment, boolean fromMyWall, int delEboIndex) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("albumEbo", albumEbo);
        bundle.putString("tid", tid);
        bundle.putBoolean("showComment", showComment);
        bundle.putBoolean("showUpdatePhoto", showUpdatePhoto);
        bundle.putBoolean("isDetailPage", isDetailPage);
        bundle.putBoolean("isBizAdmin", true);
        bundle.putInt("delEboIndex", delEboIndex);
        bundle.putBoolean("isMySelf", isMySelf);
        bundle.putBoolean("isMyMoment", isMyMoment);
        bundle.putBoolean("isWallPage", fromMyWall);

        fragment.startActivityForResult(SingleFragmentActivity_.intent(context)
                .fragmentClass(BDDCustom400M3Fragment_.class.getCanonicalName())
                .args(bundle).get(), RequestCodeStore.DETAIL_DELETE);
    }

    /**
     * Same as the overload above, plus the did key and an isMyWall flag, which is stored
     * separately from isWallPage (that one comes from fromMyWall).
     */
    public static void startBDDCustom400M3(Context context, Fragment fragment, AlbumEbo albumEbo, String tid, String did,
                                           Boolean showUpdatePhoto, Boolean showComment, Boolean isDetailPage, Boolean isMySelf,
                                           Boolean isMyMoment, boolean fromMyWall, int delEboIndex, boolean isMyWall) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("albumEbo", albumEbo);
        bundle.putString("tid", tid);
        bundle.putString("did", did);
        bundle.putBoolean("showComment", showComment);
        bundle.putBoolean("showUpdatePhoto", showUpdatePhoto);
        bundle.putBoolean("isDetailPage", isDetailPage);
        bundle.putBoolean("isBizAdmin", true);
        bundle.putInt("delEboIndex", delEboIndex);
        bundle.putBoolean("isMySelf", isMySelf);
        bundle.putBoolean("isMyMoment", isMyMoment);
        bundle.putBoolean("isWallPage", fromMyWall);
        bundle.putBoolean("isMyWall", isMyWall);

        fragment.startActivityForResult(SingleFragmentActivity_.intent(context)
                .fragmentClass(BDDCustom400M3Fragment_.class.getCanonicalName())
                .args(bundle).get(), RequestCodeStore.DETAIL_DELETE);
    }


    /**
     * Delegates with a null fragment and isBizAdmin false. The arguments line up with the
     * twelve-parameter overload below, whose null-fragment branch then starts the detail without
     * waiting for a result.
     */
    public static void startBDDCustom400M3(Context context, AlbumEbo albumEbo, String groupTid,
                                           Boolean showUpdatePhoto, Boolean showComment, Boolean isDetailPage, Boolean isMySelf, Boolean isMyMoment, boolean fromMyWall) {
        startBDDCustom400M3(context, null, albumEbo, groupTid, showUpdatePhoto, showComment, isDetailPage, false, isMySelf, isMyMoment, fromMyWall, -1);
    }

    /**
     * Album detail in which the caller controls isBizAdmin. The host is started for DETAIL_DELETE
     * through the fragment when one is given; with none it is started plainly from context.
     */
    public static void startBDDCustom400M3(Context context, Fragment fragment, AlbumEbo albumEbo, String groupTid,
                                           Boolean showUpdatePhoto, Boolean showComment,
                                           Boolean isDetailPage, Boolean isBizAdmin, Boolean isMySelf, Boolean isMyMoment,
                                           boolean fromMyWall, int delEboIndex) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("albumEbo", albumEbo);
        bundle.putString("tid", groupTid);
        bundle.putBoolean("showComment", showComment);
        bundle.putBoolean("showUpdatePhoto", showUpdatePhoto);
        bundle.putBoolean("isDetailPage", isDetailPage);
        bundle.putBoolean("isBizAdmin", isBizAdmin);
        bundle.putBoolean("isWallPage", fromMyWall);
        bundle.putInt("delEboIndex", delEboIndex);
        bundle.putBoolean("isMySelf", isMySelf);
        bundle.putBoolean("isMyMoment", isMyMoment);

        SingleFragmentActivity_.IntentBuilder_ intentBuilder = SingleFragmentActivity_.intent(context)
                .fragmentClass(BDDCustom400M3Fragment_.class.getCanonicalName())
                .args(bundle);
        if (fragment != null) {
            fragment.startActivityForResult(intentBuilder.get(), RequestCodeStore.DETAIL_DELETE);
        } else {
            intentBuilder.start();
        }

    }

    /**
     * Lists the members who voted for one poll option. optionId picks the option and tid the
     * tenant holding the poll.
     */
    public static void startPollVoteMemberListFragment(Context context, String tid, int optionId) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("optionId", optionId);
        bundle.putString("tid", tid);

        SingleFragmentActivity_.intent(context)
                .fragmentClass(PollVoteMemberListFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Opens the user's own info page for domain did. A null activity ends the call silently.
     */
    public static void startBDD700M1MyInfo(Activity activity, String did) {
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("did", did);

        SingleFragmentActivity_.intent(activity).
                fragmentClass(ACCCustom700M1Fragment_.class.getCanonicalName())
                .args(bundle).
                start();
    }

    public static void startBDDCustom707M1(Activity activity){
        if (activity == null){
            return;
        }
        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom707M1Fragment_.class.getCanonicalName())
                .start();
    }

    /**
     * Opens the notification center for did. The args come from the fragment's own builder, and
     * there is no null check on activity.
     */
    public static void startNotificationCenter(Activity activity, String did){
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD704M1NotificationCenterFragment_.class.getCanonicalName())
                .args(BDD704M1NotificationCenterFragment_.builder()
                        .did(did)
                        .args())
                .start();
    }

    /**
     * Passes the domain that is current at the moment of the call as persistentDid, so the page
     * receives a fixed id and does not have to read the setting itself.
     */
    public static void startBDDCustom706M1(Activity activity){
        if (activity == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("persistentDid", SkyMobileSetting_.getInstance_(activity).getCurrentDomainId());
        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom706M1Fragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Pending-join page for domain did. There is no null guard, so context must be usable to build
     * the intent.
     */
    public static void startPendingDomainPage(Context context, String did) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD753M7PDomainPendingJoinFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Settings entry that depends on the tenant type. data must be non-null, since its tenant type
     * is read before any branch, and a null type makes the switch throw.
     */
    public static void startBDDCustomInGroupSetting(Activity activity, String gTid, DispGroupData data){
        if (activity == null){
            return;
        }

        Bundle bundle = new Bundle();
        // Domain roots (WdRoot and OdRoot) open the domain settings with gTid as did. Temp chats
        // open the temp-chat settings, and every other type opens the in-group settings, both with
        // gTid as tid and the group data attached.
        switch (data.getTenantType()){
            case WdRoot:
            case OdRoot:
                bundle.putString("did", gTid);
                SingleFragmentActivity_.intent(activity).fragmentClass(BDD754M1DomainSettingsFragment_.class.getCanonicalName())
                        .args(bundle)
                        .start();
                break;
            case TempChat:
                bundle.putString("tid", gTid);
                bundle.putSerializable("mobDispGroupData", data);
                SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom761MTempChatSettingFragment_.class.getCanonicalName())
                        .args(bundle)
                        .start();
                break;
            default:
                bundle.putString("tid", gTid);
                bundle.putSerializable("mobDispGroupData", data);
                SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom708MInGroupSettingFragment_.class.getCanonicalName())
                        .args(bundle)
                        .start();
                break;
        }
    }

    /**
     * Shows who liked a record. keyData identifies the record, and count is passed as likeCnt so
     * the page knows the total before it loads.
     */
    public static void startLikeListFragment(Activity activity, KeyData keyData, int count) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("keyData", keyData);
        bundle.putInt("likeCnt", count);

        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom850MFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Domain join-info page for did. There is no null guard on activity.
     */
    public static void startBDDMemberJoinInfo(Activity activity, String did) {

        Bundle bundle = new Bundle();
        bundle.putString("did", did);

        SingleFragmentActivity_.intent(activity).fragmentClass(BDD754M7DomainJoinInfoPage_.class.getCanonicalName())
                .args(bundle)
                .start();

    }

    /**
     * Domain binding page for did and the user's tenant role. The title argument does not go into
     * the args.
     */
    public static void startBDDDomainBinding(Activity activity, String did, TenantUserTypeEnum userType, String title) {
        if (activity == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putSerializable("userType", userType);

        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustomDomainBindingFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Advanced group settings. Both tid and did are passed, the title goes in as tname, and the
     * user role and group data are attached.
     */
    public static void startBDDAdvance(Activity activity, String tid, String did, TenantUserTypeEnum userType, String title, DispGroupData mobDispGroupData) {
        if (activity == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("did", did);
        bundle.putString("tname", title);
        bundle.putSerializable("userType", userType);
        bundle.putSerializable("mobDispGroupData", mobDispGroupData);

        SingleFragmentActivity_.intent(activity).fragmentClass(BDD708M2AdvanceFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Read-only group info preview. It reads the keys tid and userType.
     */
    public static void startBDDCustom710GroupInfoPreview(Activity activity, String gTid, TenantUserTypeEnum gUserType){
        if (activity == null){
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("tid", gTid);
        bundle.putSerializable("userType", gUserType);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD710M1GroupInfoPreviewFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Full group info page, with the same keys as the preview above.
     */
    public static void startBDDCustom710GroupInfo(Activity activity, String gTid, TenantUserTypeEnum gUserType){
        if (activity == null){
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("tid", gTid);
        bundle.putSerializable("userType", gUserType);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD710M1GroupInfoFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Group privacy page. Unlike the two group info pages, it reads the keys gTid and gUserType,
     * so a change to the keys must match that fragment.
     */
    public static void startBDDCustom710M1Privacy(Activity activity, String gTid, TenantUserTypeEnum gUserType){
        if (activity == null){
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("gTid", gTid);
        bundle.putSerializable("gUserType", gUserType);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom710MPrivacyFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Group page with the tenant title as tname and the group data attached.
     */
    public static void startBDDCustom718M1(Activity activity, String gTid, String title, DispGroupData mobDispGroupData){
        if (activity == null){
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("tid", gTid);
        bundle.putString("tname", title);
        bundle.putSerializable("mobDispGroupData", mobDispGroupData);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom718MFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Community page for domain did.
     */
    public static void startBDDCustom718M1Community(Activity activity, String did){
        if (activity == null){
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom718MCommunityFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Opens the current user's moment wall in the domain's account group. The user extension row
     * is looked up for the current domain, while the account group comes from the did argument.
     */
    public static void startMyMoment(Context context,int delBuddyOidSize,String did){
        UserExt ext = UserExtDao_.getInstance_(context).queryByUidDid(BuddyAccountManager_.getInstance_(context).getUid(), SkyMobileSetting_.getInstance_(context).getCurrentDomainId());
        // With no extension row for the current user and domain, the call ends quietly and nothing
        // opens.
        if(ext == null)
            return;
        Domain domain;
        try {
            // A missing domain or an empty account group tid also ends the call quietly. A
            // SQLException from this lookup is printed and ends it the same way.
            domain = DomainDao.INSTANCE.queryOneForCurrentDomain(did);
            if(domain == null) {
                return;
            }
            String svcTid = domain.accountGroupTid;
            if(StringUtil.isEmpty(svcTid))
                return;
            // Uses ext.uid and the account group tid as the wall's tenant, and forwards
            // delBuddyOidSize unchanged.
            MomentStarter.viewBuddyMoment(context, ext.uid, svcTid, did, true, delBuddyOidSize,false);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Manage-admins page for a group. It reads did, gTid and the group data.
     */
    public static void startBDDCustom726M1(Activity activity, String gTid, DispGroupData mobDispGroupData, String did) {
        if(activity == null){
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putString("gTid", gTid);
        bundle.putSerializable("mobDispGroupData", mobDispGroupData);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD726MManageAdminFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Manage-admins page for temp chats, with the same keys as the group version above.
     */
    public static void startTempChatManageAdmin(Activity activity, String gTid, DispGroupData mobDispGroupData, String did) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putString("gTid", gTid);
        bundle.putSerializable("mobDispGroupData", mobDispGroupData);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD761MTempChatManageAdminFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Member picker for tenant tid within domain did. A null activity ends the call.
     */
    public static void startBDDCustomSelectMember(Activity activity, String did, String tid) {
        if(activity == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putString("tid", tid);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustomSelectMemberFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Opens the page for group gTid in domain did. There is no null guard on activity.
     */
    public static void startBDDCustom711M1(Activity activity, String gTid, String did){

        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putString("gTid", gTid);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom711MFragment_.class.getCanonicalName())
                .args(bundle)
                .start();


    }

    /**
     * Task create/edit in the create/edit host. When editing, the task's images, attachments, link
     * previews and content are preloaded, and isFromSubTask is stored only in that case.
     */
    public static void startBDT650MCreate(TaskEbo todoEbo, Integer requestCode, String tid, boolean isFromSubTask, boolean isFromMySelf, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putBoolean("isFromMySelf", isFromMySelf);

        T3FileSet images = null;
        T3FileSet attFiles = null;
        T3FileSet previewUrlFiles = null;
        String existMemo = null;
        if (todoEbo != null) {
            bundle.putSerializable("todoEbo", todoEbo);
            bundle.putSerializable("isFromSubTask", isFromSubTask);

            images = todoEbo.images;
            attFiles = todoEbo.attFiles;
            previewUrlFiles = todoEbo.previewUrlFiles;
            existMemo = todoEbo.content;
        }

        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context).fragmentClass(BDT650M6CreateTaskFragment_.class.getCanonicalName()).tableName("Task").svcName("bdt").fieldName("images").tid(tid)
                .existPhoto(images).existFiles(attFiles).existPreViewPhoto(previewUrlFiles).existMemo(existMemo)
                .isShow(true).args(bundle);
        // A null requestCode starts the page plainly. Otherwise context must be an Activity, which
        // gets the result.
        if (requestCode != null)
            ((Activity) context).startActivityForResult(intentBuilder.get(), requestCode);
        else
            intentBuilder.start();
    }

    /**
     * Link create/edit. The host shows no memo, and linkEbo is attached only when editing. The
     * result handling is the same as the task create above.
     */
    public static void startLNK450MCreate(LinkEbo linkEbo, Integer requestCode, String tid, boolean isFromMySelf, boolean isFromMyMoment, boolean isEditPage, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putBoolean("isFromMySelf", isFromMySelf);
        bundle.putBoolean("isFromMyMoment", isFromMyMoment);
        bundle.putBoolean("isEditPage", isEditPage);

        if (linkEbo != null) {
            bundle.putSerializable("linkEbo", linkEbo);
        }

        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context)
                .fragmentClass(LNK450M4LinkCreateEditFragment_.class.getCanonicalName())
                .tableName("Link").svcName("lnk").tid(tid)
                .isShow(false).args(bundle);
        if (requestCode != null)
            ((Activity) context).startActivityForResult(intentBuilder.get(), requestCode);
        else
            intentBuilder.start();
    }

    /**
     * Service log for the record in keyData, stored under the key KeyData. getName gives the same
     * string as getCanonicalName for a top-level class.
     */
    public static void startBDDServiceLogFragment(KeyData keyData, Context context) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KeyData", keyData);

        SingleFragmentActivity_.intent(context).fragmentClass(BDDServiceLogFragment_.class.getName())
                .args(bundle)
                .start();
    }

    //for share
    public static void startBDT650MCreateForShare(String tid, String strTitle, String strBody, Integer requestCode, Fragment fragment) {
        // Task create from a share. The builder is made from the fragment, so startForResult
        // returns the result to that fragment. The shared body preloads the memo and the title
        // goes in as subject.
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("subject", strTitle);
        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(fragment).fragmentClass(BDT650M6CreateTaskFragment_.class.getCanonicalName()).tid(tid)
                .tableName("Task").svcName("bdt").fieldName("images").existMemo(strBody).isShow(true).args(bundle);
        if (requestCode != null)
            intentBuilder.startForResult(requestCode);
        else
            intentBuilder.start();
    }

    /**
     * Task detail builder. It clears taskList and taskAssigneeList on the caller's TaskEbo itself
     * before serializing it, so those lists stay out of the intent and are also gone from the
     * caller's object afterwards.
     */
    public static ActivityIntentBuilder getIntentBuilderBDD650MDetail(Context context, TaskEbo taskEbo, String tid, Boolean isFromComment, boolean isFromDetail, int delEboIndex, int bottomBarIndex, boolean isFromListPage, boolean isFromCalendarList) {
        Bundle bundle = new Bundle();
        taskEbo.taskList = null;
        taskEbo.taskAssigneeList = null;
        bundle.putSerializable("ebo", taskEbo);
        bundle.putString("tid", tid);
        bundle.putBoolean("isFromDetail", isFromDetail);
        bundle.putInt("delEboIndex", delEboIndex);
        bundle.putBoolean("isFromListPage", isFromListPage);
        bundle.putInt("bottomBarIndex", bottomBarIndex);
        bundle.putBoolean("isFromCalendarList", isFromCalendarList);

        PageData pageData = new PageData();
        // The tid rule is the same as in the other detail builders: the task's own tid first, then
        // the caller's. recordOid is the task oid widened to long, or null when the task has no
        // oid.
        pageData.tid = (taskEbo.getTid() != null ? taskEbo.getTid() : tid);
        pageData.recordOid = (taskEbo.taskOid != null ? taskEbo.taskOid.longValue() : null);
        bundle.putSerializable("pageData", pageData);

        return BDDCustom851MActivity_.intent(context).fragmentClass(BDT650M4TaskDetailFragment_.class.getCanonicalName())
                .args(bundle)
                .isFromComment(isFromComment)
                .tid(pageData.tid);
    }

    /**
     * Plain task detail with no list binding: delEboIndex and bottomBarIndex are -1 and both list
     * flags are false.
     */
    public static void startBDD650MDetail(Context context, TaskEbo taskEbo, String tid, Boolean isFromComment, boolean isFromDetail) {
        ActivityIntentBuilder builder = getIntentBuilderBDD650MDetail(context, taskEbo, tid, isFromComment, isFromDetail, -1, -1,false, false);
        builder.start();
    }
    /**
     * Result variant: the fragment gets DETAIL_DELETE. Any RuntimeException thrown while building
     * or starting, for example from a null task or a detached fragment, ends the call with nothing
     * opened.
     */
    public static void startBDD650MDetail(Context context, Fragment fragment, TaskEbo taskEbo, String tid, Boolean isFromComment, boolean isFromDetail, int delEboIndex, int bottomBarIndex, boolean isFromListPage,boolean isFromCalendarList) {
        try {
            ActivityIntentBuilder builder = getIntentBuilderBDD650MDetail(context, taskEbo, tid, isFromComment, isFromDetail, delEboIndex, bottomBarIndex, isFromListPage,isFromCalendarList);
            fragment.startActivityForResult(builder.get(), RequestCodeStore.DETAIL_DELETE);
        } catch (RuntimeException e) {

        }
    }
    /**
     * Same as the overload above with isFromCalendarList fixed to false. Runtime exceptions are
     * caught in the same way.
     */
    public static void startBDD650MDetail(Context context, Fragment fragment, TaskEbo taskEbo, String tid, Boolean isFromComment, boolean isFromDetail, int delEboIndex, int bottomBarIndex, boolean isFromListPage) {
        try {
            ActivityIntentBuilder builder = getIntentBuilderBDD650MDetail(context, taskEbo, tid, isFromComment, isFromDetail, delEboIndex, bottomBarIndex, isFromListPage,false);
            fragment.startActivityForResult(builder.get(), RequestCodeStore.DETAIL_DELETE);
        } catch (RuntimeException e) {

        }
    }
    //create
    public static void startBDDCustom605M(String tid, Integer requestCode, boolean isFromMySelf, Context context) {
        // Create mode: a null poll and isEditPage false, so the editor opens empty.
        startBDDCustom605M(null, false, tid, requestCode, isFromMySelf, context);
    }


    /**
     * Poll create/edit. isEditPage is a Boolean unboxed by putBoolean, so null throws. A null
     * pollDetailEbo is allowed and means create.
     */
    public static void startBDDCustom605M(PollEbo pollDetailEbo, Boolean isEditPage, String tid, Integer requestCode,
                                          boolean isFromMySelf, Context context) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("pollDetailEbo", pollDetailEbo);
        bundle.putString("tid", tid);
        bundle.putBoolean("isEditPage", isEditPage);
        bundle.putBoolean("isFromMySelf", isFromMySelf);

        startBDDCustom605M(bundle, tid, requestCode, context);
    }

    /**
     * @param requestCode `null` means starting the activity without waiting for a result
     * @param context     calling activity
     */
    private static void startBDDCustom605M(Bundle bundle,
                                           String tid,
                                           Integer requestCode,
                                           Context context) {
        // The poll is read back from the bundle that the public overload just filled. Edit mode
        // then preloads memo, link previews, attachments and images, and create mode leaves them
        // all null.
        PollEbo pollEbo = (PollEbo) bundle.getSerializable("pollDetailEbo");
        T3FileSet images = null;
        T3FileSet filesAtt = null;
        T3FileSet previewUrlFiles = null;
        String memo = null;

        if (pollEbo != null) {
            memo = pollEbo.getMemo();
            previewUrlFiles = pollEbo.getLink();
            filesAtt = pollEbo.getFiles();
            images = pollEbo.images;
        }

        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context)
                .fragmentClass(BDP605MPollCreateFragment_.class.getCanonicalName())
                .tableName("Poll").svcName("bdp").fieldName("images")
                .tid(tid).existMemo(memo)
                .existPreViewPhoto(previewUrlFiles)
                .existPhoto(images)
                .existFiles(filesAtt)
                .args(bundle);
        // A non-null requestCode requires context to be an Activity, because of the cast.
        if (requestCode != null) {
            ((Activity) context).startActivityForResult(intentBuilder.get(), requestCode);
        } else {
            intentBuilder.start();
        }
    }

    /**
     * Opens the feedback screen with no preset service or tenant.
     */
    public static void startFeedback(Context context) {
        BDDCustomFeedbackActivity_.intent(context).start();
    }

    /**
     * Feedback preset to the app, tenant type and tenant name being asked about.
     */
    public static void startFeedback(Context context, String appCodeToAsk, String tenantType, String tenantName) {
        BDDCustomFeedbackActivity_.intent(context).applySvcName(appCodeToAsk).groupTypeName(tenantType).groupNameOrDomainName(tenantName).start();
    }

    /**
     * Routes an opened notification. Page id "402M1" opens one photo, "400M3" opens an album
     * detail, and any other id opens lastPage (a fragment class name) in the detail host.
     * pageData.pageId must be non-null, because equals is called on it.
     */
    public static void startBDDCustomFromNotification(Activity activity, PageData pageData, NotifyData notifyData, String lastPage) {
        Bundle param = new Bundle();
        param.putSerializable(NotifyData.class.getCanonicalName(), notifyData);
        param.putSerializable("pageData", pageData);
        if (pageData.pageId.equals("402M1")) {
            pageData.appCode = IntentOption.Function.Album.appCode;
            startPhotoFromNoticeCenter(activity, pageData);
        } else if (pageData.pageId.equals("400M3")) {
            pageData.appCode = IntentOption.Function.Album.appCode;
            // Both album and photo notices are stamped with the album app code before opening.
            // showComment is turned on only when the notice's event id equals 11310; getEventId
            // must be non-null here.
            startAlbumFromNoticeCenter(activity, pageData, notifyData.isForAccount(), notifyData.getEventId().intValue() == 11310);
        }  else {
            // A base stack is rebuilt under the target only when the main tab activity is not
            // already on the stack, the notice's did fails the work-domain check, and the notice
            // is not for the user themself. If any of the three fails, the target opens on its own
            // or with the deep-link parent.
            boolean isClearTop = !ActivityStackHolder.INSTANCE.containActivity(ACCCustom702M1Activity_.class.getCanonicalName()) &&
                    !SkyMobileSetting_.getInstance_(activity).isWorkDoDomain(notifyData.did)
                    && !notifyData.isForSelf();

            BDDCustom851MActivity_.IntentBuilder_ intentBuilder = BDDCustom851MActivity_.intent(activity)
                    .fragmentClass(lastPage)
                    .pageData(pageData)
                    .args(param)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Intent[] intents;
            // The order of the checks matters: the rebuilt stack from Starter713 wins over the
            // deep-link parent, and only when neither applies is the single CLEAR_TOP target
            // started.
            if (isClearTop) {
                intents = Starter713.get702and713Intent(activity, pageData, intentBuilder.get());
            } else if (needHackBackpress(activity, pageData.tid)) {
                intents = hackIntents(activity, pageData, notifyData, intentBuilder.get());
            } else {
                intents = new Intent[] {intentBuilder.get()};
            }
            // startActivities stacks the array in order with the last intent on top, so Back from
            // the target walks down to the parents placed before it.
            activity.startActivities(intents);
        }
    }

    /**
     * Builds a two-intent stack for deep links: a parent screen first, then the target. It first
     * saves tid and appCode as the current service on the main activity class, so the parent
     * screen opens on that service.
     */
    private static Intent[] hackIntents(Activity curActivity,
                                        PageData pageData,
                                        NotifyData notifyData,
                                        Intent dstIntent) {
        ACCCustom702M1Activity.saveCurSvc(pageData.tid, pageData.appCode);
        Intent accountInfoIntent;

        // Business groups, identified by the record item id, get the group moment wall as parent.
        // Otherwise account notices get the dashboard moment wall, and everything else gets the
        // in-group screen from Starter713.
        boolean isBizGroup = TenantTypeUtil.isBizGroup(pageData.recordItemId, false);

        if (isBizGroup) {
            accountInfoIntent = MomentStarter.getBizzGroupMomentIntent(curActivity, pageData.tid);
        } else {
            if (notifyData.isForAccount()) {
                accountInfoIntent = MomentStarter.getDashboardMomentIntent(curActivity);
            } else {
                accountInfoIntent = Starter713.get713Intent(curActivity, pageData);
            }
        }

        Intent[] intents = new Intent[]{
                accountInfoIntent,
                dstIntent,
        };
        return intents;
    }

    /**
     * True only when the host is the deep-link activity and tid is non-empty. Any other host, or
     * an empty tid, opens the target with no parent screen added.
     */
    private static boolean needHackBackpress(Activity hostActivity, String tid) {
        return hostActivity instanceof DeepLinksActivity && !StringUtil.isEmpty(tid);
    }

    /**
     * Builds a bare PhotoEbo from the notice's page data and opens the photo viewer in
     * notification mode.
     */
    private static void startPhotoFromNoticeCenter(Activity activity, PageData pageData) {
        PhotoEbo photoEbo = new PhotoEbo();
        photoEbo.tid = pageData.tid;
        // recordOid is narrowed with intValue, which keeps only the low 32 bits, so an oid above
        // Integer.MAX_VALUE reaches the viewer with a different value. A null recordOid leaves
        // photoOid unset.
        if(pageData.recordOid != null)
            photoEbo.photoOid = pageData.recordOid.intValue();
        photoEbo.itemId = pageData.recordItemId;
        BDDCustom400MViewPhotosActivity_.intent(activity)
                .photoEbo(photoEbo)
                .isFromNotify(true)
                .tid(photoEbo.getTid())
                .start();
    }

    /**
     * Album detail from a notice with isBizAdmin always true. isAccountSvc selects the parent
     * screen only on the deep-link path, and isNewComment opens the detail with its comments
     * shown.
     */
    private static void startAlbumFromNoticeCenter(Activity activity, PageData pageData,
                                                   boolean isAccountSvc, boolean isNewComment) {
        Bundle fragmentArgs = BDDCustom400M3Fragment_.builder()
                .tid(pageData.tid)
                .showComment(isNewComment)
                .isBizAdmin(true)
                .pageData(pageData)
                .args();

        SingleFragmentActivity_.IntentBuilder_ intentBuilder = SingleFragmentActivity_.intent(activity)
                .fragmentClass(BDDCustom400M3Fragment_.class.getCanonicalName())
                .args(fragmentArgs);

        Intent[] intents;

        // The same deep-link rule as for other notices: from the deep-link activity with a tid, a
        // parent screen goes beneath the album; otherwise the album opens alone.
        boolean needHackBackpress = needHackBackpress(activity, pageData.tid);
        if (needHackBackpress) {
            intents = hackAlbumBackpress(activity, pageData, isAccountSvc, intentBuilder);
        } else {
            intents = new Intent[]{intentBuilder.get()};
        }

        activity.startActivities(intents);
    }

    /**
     * Album version of hackIntents. It takes the account flag directly, and for non-business,
     * non-account tenants its parent is the in-group screen opened on the Other tab.
     */
    private static Intent[] hackAlbumBackpress(Activity curActivity, PageData pageData, boolean isAccountSvcFlag,
                                               SingleFragmentActivity_.IntentBuilder_ intentBuilder) {
        ACCCustom702M1Activity.saveCurSvc(pageData.tid, pageData.appCode);
        Intent accountInfoIntent;
        boolean isBizGroup = TenantTypeUtil.isBizGroup(pageData.recordItemId, false);
        if (isBizGroup) {
            accountInfoIntent = MomentStarter.getBizzGroupMomentIntent(curActivity, pageData.tid);
        } else {
            if (isAccountSvcFlag) {
                accountInfoIntent = MomentStarter.getDashboardMomentIntent(curActivity);
            } else {
                accountInfoIntent = Starter713.getIntentBuilder(curActivity, pageData.tid, BDD713M1InGroupFrameActivity.Tab.Other).get();
            }
        }

        Intent[] intents = new Intent[]{
                accountInfoIntent,
                intentBuilder.get(),
        };
        return intents;
    }

    /**
     * Plain event detail with delEboIndex -1 and no list binding. There is no null guard, so
     * eventEbo must be non-null.
     */
    public static void startBDDCustom500M3(Context context, EventEbo eventEbo, String tid, Boolean isFromComment) {
        getIntentBuilder500M3Details(context, eventEbo, tid, isFromComment, -1,false).start();
    }

    /**
     * Result variant for event lists, with isFromCalendarList left false. The fragment receives
     * DETAIL_DELETE.
     */
    public static void startBDDCustom500M3(Context context, Fragment fragment, EventEbo eventEbo, String tid, Boolean isFromComment, int delEboIndex, boolean isFromListPage) {
        fragment.startActivityForResult(getIntentBuilder500M3Details(context, eventEbo, tid, isFromComment, delEboIndex, isFromListPage).get(), RequestCodeStore.DETAIL_DELETE);
    }

    /**
     * Result variant that also passes isFromCalendarList.
     */
    public static void startBDDCustom500M3(Context context, Fragment fragment, EventEbo eventEbo, String tid, Boolean isFromComment, int delEboIndex, boolean isFromListPage,boolean isFromCalendarList) {
        fragment.startActivityForResult(getIntentBuilder500M3Details(context, eventEbo, tid, isFromComment, delEboIndex, isFromListPage, isFromCalendarList).get(), RequestCodeStore.DETAIL_DELETE);
    }

    private static ActivityIntentBuilder getIntentBuilder500M3Details(Context context, EventEbo eventEbo, String tid, Boolean isFromComment, int delEboIndex, boolean isFromListPage) {
        return getIntentBuilder500M3Details(context, eventEbo, tid, isFromComment, delEboIndex, isFromListPage, false);
    }
    /**
     * Event detail builder. Unlike the other detail builders, it also fills recordOidEnc and
     * recordItemId, and always sets the chatroom flag on the PageData.
     */
    private static ActivityIntentBuilder getIntentBuilder500M3Details(Context context, EventEbo eventEbo, String tid, Boolean isFromComment, int delEboIndex, boolean isFromListPage, boolean isFromCalendarList) {
        Bundle bundle = new Bundle();
        PageData pageData = new PageData();
        pageData.tid = (eventEbo.getTid() != null ? eventEbo.getTid() : tid);
        pageData.recordOidEnc = eventEbo.eventOidEnc;
        // The event oid goes through intValue before being widened to Long, so a value outside int
        // range wraps first. A null oid leaves recordOid null.
        pageData.recordOid = eventEbo.eventOid != null ? Long.valueOf(eventEbo.eventOid.intValue()) : null;
        pageData.chatroom = true;
        pageData.recordItemId = eventEbo.getItemId();
        bundle.putSerializable("pageData", pageData);
        bundle.putInt("delEboIndex", delEboIndex);
        bundle.putBoolean("isFromListPage", isFromListPage);
        bundle.putBoolean("isFromCalendarList", isFromCalendarList);
        bundle.putSerializable("mEventEbo", eventEbo);
        // isEventDetail takes the event's rsvp value, so the detail host receives it as an extra.
        return BDDCustom851MActivity_.intent(context)
                .fragmentClass(EVT500M3EventDetailFragment_.class.getCanonicalName())
                .args(bundle).tid(pageData.tid).isFromComment(isFromComment).isEventDetail(eventEbo.rsvp);
    }

    /**
     * Guest list for an event. The event is passed under mEventInviteeEbo, the same key the edit
     * opener uses.
     */
    public static void startEVT500M2GuestMemberFragment(Context context, String tid, EventEbo eventEbo){

        Bundle bundle = new Bundle();
        bundle.putSerializable("mEventInviteeEbo", eventEbo);
        bundle.putSerializable("tid", tid);

        SingleFragmentActivity_.intent(context).fragmentClass(EVT500M2GuestMemberFragment_.class.getCanonicalName()).args(bundle)
                .start();
    }

    /**
     * The result goes back to the fragment only when both requestCode and fragment are given. If
     * either is missing the editor starts plainly, and context must be a FragmentActivity whenever
     * the result path is taken.
     */
    public static void startBDDCustom500M2Create(Context context, String tid, Integer requestCode, boolean isFromMySelf, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mEdit", false);
        bundle.putSerializable("tid", tid);
        bundle.putBoolean("isFromMySelf", isFromMySelf);
        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context).fragmentClass(EVT500M2CreateEditEventFragment_.class.getCanonicalName())
                .tableName("Event").svcName("evt").fieldName("images").tid(tid).args(bundle);
        if (requestCode != null && fragment != null) {
            ((FragmentActivity) context).startActivityFromFragment(fragment, intentBuilder.get(), requestCode);
        } else {
            intentBuilder.start();
        }

    }


    /**
     * Activity-result variant: a non-null requestCode casts context to Activity, and a null one
     * starts plainly.
     */
    public static void startBDDCustom500M2Create(Context context, String tid, Integer requestCode, boolean isFromMySelf) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mEdit", false);
        bundle.putSerializable("tid", tid);
        bundle.putBoolean("isFromMySelf", isFromMySelf);
        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context).fragmentClass(EVT500M2CreateEditEventFragment_.class.getCanonicalName())
                .tableName("Event").svcName("evt").fieldName("images").tid(tid).args(bundle);
        if (requestCode != null) {
            ((Activity) context).startActivityForResult(intentBuilder.get(), requestCode);
        } else {
            intentBuilder.start();
        }
    }

    /**
     * Same as the fragment variant, plus calendarDate, which can carry a preset date for the new
     * event.
     */
    public static void startBDDCustom500M2Create(Context context, String tid, Integer requestCode, boolean isFromMySelf, Fragment fragment, CalDate calDate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mEdit", false);
        bundle.putSerializable("tid", tid);
        bundle.putBoolean("isFromMySelf", isFromMySelf);
        bundle.putSerializable("calendarDate", calDate);
        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context).fragmentClass(EVT500M2CreateEditEventFragment_.class.getCanonicalName())
                .tableName("Event").svcName("evt").fieldName("images").tid(tid).args(bundle);
        if (requestCode != null && fragment != null) {
            ((FragmentActivity) context).startActivityFromFragment(fragment, intentBuilder.get(), requestCode);
        } else {
            intentBuilder.start();
        }

    }

    /**
     * Always starts for a result, so context must be an Activity and requestCode non-null, since
     * it is unboxed.
     */
    public static void startBDDCustom500M2CreateForActivityResult(Context context, String tid, Integer requestCode, boolean isFromMySelf) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mEdit", false);
        bundle.putSerializable("tid", tid);
        bundle.putBoolean("isFromMySelf", isFromMySelf);
        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context).fragmentClass(EVT500M2CreateEditEventFragment_.class.getCanonicalName())
                .tableName("Event").svcName("evt").fieldName("images").tid(tid).args(bundle);
        ((Activity) context).startActivityForResult(intentBuilder.get(), requestCode);
    }

    /**
     * Event edit. A null event ends the call. The result always comes back under EDIT_SVC_DETAIL,
     * and context must be an Activity.
     */
    public static void startBDDCustom500M2Edit(Context context, String tid, EventEbo eventEbo, boolean isFromMySelf) {
        if (eventEbo == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("mEventInviteeEbo", eventEbo);
        bundle.putSerializable("mEdit", true);
        bundle.putBoolean("isFromMySelf", isFromMySelf);
        bundle.putSerializable("tid", tid);
        T3FileSet attFiles = eventEbo.getFiles();
        // Images are preloaded only when the set has at least one file. A null set, a null file
        // list and an empty list are all treated as no photos.
        T3FileSet images = null;
        if (null != eventEbo.images && null != eventEbo.images.t3Files && eventEbo.images.t3Files.size() > 0)
            images = eventEbo.images;
        BDDScvCreateActivity_.IntentBuilder_ intentBuilder = BDDScvCreateActivity_.intent(context).fragmentClass(EVT500M2CreateEditEventFragment_.class.getCanonicalName())
                .tableName("Event").svcName("evt").tid(tid).existPhoto(images).existFiles(attFiles).fieldName("images").existMemo(eventEbo.detail)
                .existPreViewPhoto(eventEbo.previewUrlFiles).args(bundle);
        ((Activity) context).startActivityForResult(intentBuilder.get(), RequestCodeStore.EDIT_SVC_DETAIL);
    }

    /**
     * Password change with explicitly null fragment args.
     */
    public static void startChangePasswordFragment(Context context) {
        SingleFragmentActivity_.intent(context).fragmentClass(BDD724MChangePasswordFragment_.class.getCanonicalName()).args(null).start();
    }

    /**
     * Opens a URL in the web-page host with the given user info and title.
     */
    public static void startSkyWebFragment(Context context, String url, String strTitle, SkyUserInfo skyUserInfo) {
        SingleWebFragmentActivity_.intent(context).skyUserInfo(skyUserInfo).url(url).title(strTitle).start();
    }

    /**
     * The help variant adds tid and the current service, plus one request header, embedded=true,
     * built with an anonymous HashMap subclass.
     */
    public static void startSkyWebFragmentForSvcHelp(Context context, String url, String strTitle,String tid, String curSvc,SkyUserInfo skyUserInfo) {
        SingleWebFragmentActivity_.intent(context).skyUserInfo(skyUserInfo).url(url).title(strTitle).tid(tid).curSvc(curSvc)
                .headers(new HashMap<String, String>() {{
                    put("embedded", "true");
                }}).start();
    }

    /**
     * Opens a URL in the plain web fragment, with its args built by that fragment's builder.
     */
    public static void startWebFragment(Context context, String url,String sTitle) {
        Bundle bundle = WebFragment_.builder().url(url).title(sTitle).args();
        SingleFragmentActivity_.intent(context).fragmentClass(WebFragment_.class.getCanonicalName()).args(bundle).start();
    }

    /**
     * Group invite QR code for tid.
     */
    public static void startGroupQRCode(Activity activity, String tid) {
        BDDCustom732InviteQRActivity_.intent(activity).mTid(tid).start();
    }

    /**
     * Domain QR code; it uses the same activity and the same mTid extra as the group QR code
     * above.
     */
    public static void startDomainQRCode(Activity activity,String tid){
        BDDCustom732InviteQRActivity_.intent(activity).mTid(tid).start();
    }

    /**
     * Shows the user's own QR code. isBrand picks the brand form of it.
     */
    public static void startMyQRCodeActivity(Activity activity, boolean isBrand) {
        MyQrcodeActivity_.intent(activity).isBrand(isBrand).start();
    }

    public static void startScanQRCodeForAddMemberInDomain(final Activity activity, final String tid) {
        // Scanner for adding members to a domain, given the domain tid.
        startScanQRCodeForOther(activity, QRCodeFrom.AddMemberInDomain, tid);
    }

    public static void startScanQRCodeForAddMember(final Activity activity, final String tid) {
        // Scanner for adding members to a group, given the group tid.
        startScanQRCodeForOther(activity, QRCodeFrom.AddMember, tid);
    }

    public static void startScanQRCodeForAddBuddy(final Activity activity) {
        // Each of the following public scanner entries passes its own QRCodeFrom source with no
        // tid.
        startScanQRCodeForOther(activity, QRCodeFrom.AddBuddy, null);
    }

    public static void startScanQRCodeForMyQRCode(final Activity activity) {
        startScanQRCodeForOther(activity, QRCodeFrom.MyQRCode, null);
    }

    public static void startScanQRCodeForOther(final Activity activity) {
        startScanQRCodeForOther(activity, QRCodeFrom.Other, null);
    }

    public static void startScanQRCodeForPromoted(final Activity activity) {
        startScanQRCodeForOther(activity, QRCodeFrom.Promoted, null);
    }

    public static void startScanQRCodeForClockingMethods(final Activity activity) {
        startScanQRCodeForOther(activity, QRCodeFrom.ClockingMethods, null);
    }

    /**
     * Shared scanner launcher. The scanner fragment starts only in onAllowed, so nothing opens
     * until the camera permission is granted.
     */
    private static void startScanQRCodeForOther(final Activity activity, final QRCodeFrom from, final String tid) {
        PermissionCheckUtil.checkWithAlert(activity, new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                Bundle bundle = QRCodeFragment_.builder().from(from).tid(tid).args();
                // With CLEAR_TOP, if a single-fragment host is already in the task, whatever
                // fragment it shows, the activities above it are closed and the intent is
                // delivered to it.
                SingleFragmentActivity_.intent(activity).fragmentClass(QRCodeFragment_.class.getCanonicalName()).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).args(bundle).start();
            }
        }, PermissionType.ACCESS_CAMERA);
    }


    /**
     * 應用中心
     */
    public static void startBDD765MToolStoreFragment(Activity activity, DispGroupData groupData,String gTid) {
        // Opens the tool store without the manage-tool entry.
        startBDD765MToolStoreFragment(activity, groupData,gTid, false);
    }

    /**
     * The group data and gTid tell the store which group it is for. showManageTool controls the
     * management entry.
     */
    public static void startBDD765MToolStoreFragment(Activity activity, DispGroupData groupData,String gTid, boolean showManageTool) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupData", groupData);
        bundle.putBoolean("showManageTool", showManageTool);
        bundle.putString("tid", gTid);

        SingleFragmentActivity_.intent(activity).fragmentClass(BDD765MToolStoreFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * 應用詳細資訊
     */
    public static void startBDD765M2ToolInfoRoleDetail(Activity activity, String appCode, T3File icon, String roleCode, String roleName, String roleInfo) {
        // Role detail inside an app's info page. The icon is a serializable file record, and the
        // other values are passed as plain strings.
        Bundle bundle = new Bundle();
        bundle.putString("appCode", appCode);
        bundle.putSerializable("icon", icon);
        bundle.putString("roleCode", roleCode);
        bundle.putString("roleName", roleName);
        bundle.putString("roleInfo", roleInfo);

        SingleFragmentActivity_.intent(activity).fragmentClass(BDD765M2ToolInfoRoleDetailFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Members holding one role in group gTid. The role's data goes in as appRoleEbo.
     */
    public static void startBDDRoleMemberFragment(Activity activity, String gTid, String roleCode, AppRoleData roleEbo, String gTname) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", gTid);
        bundle.putString("tname", gTname);
        bundle.putString("roleCode", roleCode);
        bundle.putSerializable("appRoleEbo", roleEbo);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDDRoleMemberListFragment_.class.getName())
                .args(bundle).start();
    }

    /**
     * App management page. The app entry map from the app list travels as infoMap, and a null
     * activity ends the call.
     */
    public static void startBDDAppManageFragment(Activity activity, String gTid, AppEbo appEbo, String tname, BDD725M1ManageAppListFragment.appMap uepMap) {
        if(activity == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("tid", gTid);
        bundle.putString("tname", tname);
        bundle.putSerializable("appEbo", appEbo);
        bundle.putSerializable("infoMap", uepMap);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCUstomAppManageFragment_.class.getName())
                .args(bundle).start();
    }


    /**
     * Lists every member of a group for one app. The keys are gTid, gTname and gAppCode.
     */
    public static void startBDDCustomListAllGroupMember(Activity activity, String gTid, String gAppCode, String gTname){
        Bundle bundle = new Bundle();
        bundle.putString("gTid", gTid);
        bundle.putString("gTname", gTname);
        bundle.putString("gAppCode", gAppCode);

        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustomAllMemberFragment_.class.getName())
                .args(bundle).start();
    }

    /**
     * User role list, taking all its data from one serializable object.
     */
    public static void startBDD725M7UserRoleListFragment(Context context, UserRoleListData userRoleListData){
        Bundle bundle = new Bundle();
        bundle.putSerializable("userRoleListData", userRoleListData);

        SingleFragmentActivity_.intent(context).fragmentClass(BDD725M7UserRoleListFragment_.class.getName())
                .args(bundle).start();
    }

    /**
     * Explore-tools page with no args.
     */
    public static void startBDD765M1ExploreToolsFragment(Activity activity) {
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD765M1ExploreToolsFragment_.class.getCanonicalName())
                .start();
    }

    /**
     * A null activity ends the call. The VIP check uses the listener's tid; a non-VIP domain gets
     * the paid-lock dialog and nothing opens.
     */
    public static void startBDDCustom852M(Activity activity, WallActivityIntf mBddPostEditListener, boolean mIsFromMyMoment) {
        if (activity == null) {
            return;
        }

        boolean isVIPDomain = PaidLockUtil_.getInstance_(activity).isVIPDomainByDid(mBddPostEditListener.getTid());
        if (!isVIPDomain) {// vip lock param
            PaidLockUtil_.getInstance_(activity).showNotVipDialog(activity);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("svcEbo", mBddPostEditListener);
            bundle.putBoolean("isFromMyMoment", mIsFromMyMoment);

            // The activity receives UPDATE_READ_CODE back. The listener is serialized into the
            // args as svcEbo.
            activity.startActivityForResult(SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom852MFragment_.class.getCanonicalName())
                    .args(bundle).get(), RequestCodeStore.UPDATE_READ_CODE);
        }
    }

    /**
     * Member picker for inviting people from another group. It takes the source group, the already
     * selected group and the domain.
     */
    public static void startInviteFromOtherGroupMemeberPickActivity(Activity activity,
                                                                    String sourceTid,
                                                                    String selectedTid,
                                                                    String did) {
        InviteFromOtherGroupMemberPickActivity_.intent(activity).did(did).mSelectedTid(selectedTid).mSourceTid(sourceTid).start();
    }


    /**
     * Incoming join requests for tid, under a raw tid key.
     */
    public static void start730M2JoinRequestFragment(Activity activity, String tid) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("tid", tid);
        String fcName = BDD730M2JoinRequestsFragment_.class.getCanonicalName();
        SingleFragmentActivity_.intent(activity).fragmentClass(fcName)
                .args(bundle).start();
    }

    /**
     * Opens the same join-request page, but builds the args with the fragment's own builder rather
     * than a raw key.
     */
    public static void start730M2JoinRequestFragmentBackToRoster(Activity activity, String tid) {
        if (activity == null) {
            return;
        }

        Bundle bundle = BDD730M2JoinRequestsFragment_.builder().tid(tid).args();
        String fcName = BDD730M2JoinRequestsFragment_.class.getCanonicalName();
        SingleFragmentActivity_.intent(activity).fragmentClass(fcName)
                .args(bundle).start();
    }

    /**
     * Outgoing invitations for tid.
     */
    public static void start730M2OutgoingInvitationFragment(Activity activity, String tid) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("tid", tid);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD730M2OutgoingInvitationFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Invite-from-other-group page with its page title.
     */
    public static void startBDD737MInviteFromOtherGroupFragment(Context context, String tid, String title) {
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("tid", tid);
        bundle.putSerializable("title", title);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD732MInviteFromOhterGroupFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Member list across groups for tid.
     */
    public static void startBDDCustom737M1GroupsMemberListFragment(Context context, String tid){
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("tid", tid);

        SingleFragmentActivity_.intent(context).fragmentClass(BDDCustom737M1GroupsMemberListFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Email invite page. type picks the kind of invite, and inviteLink is the link to send.
     */
    public static void startBDDCustom737M1InviteEmailFragment(Context context, String inviteLink, BDDCustom737M1InviteEmailFragment.Type type) {
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("inviteLink", inviteLink);
        bundle.putSerializable("type", type);

        SingleFragmentActivity_.intent(context).fragmentClass(BDDCustom737M1InviteEmailFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * A null source is replaced with None, so the invite page always receives a non-null from
     * value.
     */
    public static void startBDDCustom737M1InviteFragment(Context context, boolean isFromInviteMembers, AbsCoreDataPoint.FromEnum101A from) {
        if(from == null)
            from = AbsCoreDataPoint.FromEnum101A.None;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromInviteMembers", isFromInviteMembers);
        bundle.putSerializable("from", from);
        SingleFragmentActivity_.intent(context).fragmentClass(BDDCustom737M1InviteFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Buddy settings, keyed by KEY_BUDDY_DID and KEY_BUDDY_UID.
     */
    public static void startBDDCustom709M1BuddySettingsFragment(Activity activity, String did, String uid) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUDDY_DID", did);
        bundle.putString("KEY_BUDDY_UID", uid);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD709M1BuddySettingsFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Buddy profile opened from the buddy group tid.
     */
    public static void startBDD715M1BuddyProfileFragment(Activity activity, String buddyGroupTid) {
        Bundle bundle = new Bundle();
        bundle.putString("buddyGroupTid", buddyGroupTid);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD715M1BuddyProfileFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Buddy info edit, with the same keys as the buddy settings. The result returns to the
     * fragment under EDIT_BUDDY_ALIAS.
     */
    public static void startBDD715MBuddyInfoEditFragment(Fragment fragment, String did, String uid) {
        if (fragment == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUDDY_DID", did);
        bundle.putString("KEY_BUDDY_UID", uid);
        SingleFragmentActivity_.intent(fragment).fragmentClass(BDD715MBuddyInfoEditFragment_.class.getCanonicalName())
                .args(bundle).startForResult(RequestCodeStore.EDIT_BUDDY_ALIAS);
    }

    /**
     * Opens the page for one buddy, whose display data is passed under the key ebo.
     */
    public static void startBDDCustom714M1(Activity activity, DispBuddyData dispBuddyData) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("ebo", dispBuddyData);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom714MFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * User ID setting page with no args.
     */
    public static void startBDDCustom733MSetUserIDFragment(Context context) {
        if (context == null) {
            return;
        }

        SingleFragmentActivity_.intent(context).fragmentClass(BDD733M1UserIDSettingFragment_.class.getCanonicalName())
                .start();
    }

    /**
     * My-accounts page.
     */
    public static void startBDDCustom701MyAccountFragment(Activity context) {
        if (context == null) {
            return;
        }
        SingleFragmentActivity_.intent(context).fragmentClass(BDDCustom701FragmentMyAccounts_.class.getCanonicalName())
                .start();
    }

    /**
     * Shows the created and updated dates for tenant tid.
     */
    public static void startBDDCustomEditDetailFragment(Activity context, Date createDate, Date updateDate, String tid) {
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("mCreateDate", createDate);
        bundle.putSerializable("mUpdateDate", updateDate);
        bundle.putSerializable("tid", tid);

        SingleFragmentActivity_.intent(context).fragmentClass(BDDCustomEditDetailFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Wraps one photo in a one-item list. The viewer gets its list through a static setter, not
     * through the intent, so the list must be set right before start, and a later call replaces
     * it.
     */
    public static void startImagePreviewer(Context context,
                                           T3File photo,
                                           boolean downloadable) {
        ArrayList<T3File> photos = new ArrayList<>();
        photos.add(photo);
        CustomPhotoViewActivity_.setPhotos(photos);
        CustomPhotoViewActivity_.intent(context)
                .downloadable(downloadable)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }

    /**
     * Same as the single-photo version above, plus a drawable resource passed to the viewer.
     */
    public static void startImagePreviewer(Context context,
                                           T3File photo,
                                           boolean downloadable, Integer drawable) {
        ArrayList<T3File> photos = new ArrayList<>();
        photos.add(photo);
        CustomPhotoViewActivity_.setPhotos(photos);
        CustomPhotoViewActivity_.intent(context)
                .downloadable(downloadable)
                .drawable(drawable)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }

    /**
     * Multi-photo viewer that opens at index, with the same static-list handoff as above.
     */
    public static void startImagePreviewer(Context context,
                                           ArrayList<T3File> photos,
                                           Integer index,
                                           boolean downloadable) {
        CustomPhotoViewActivity_.setPhotos(photos);
        CustomPhotoViewActivity_.intent(context)
                .index(index)
                .downloadable(downloadable)
                .start();
    }

    /**
     * Same as above with a title.
     */
    public static void startImagePreviewer(Context context,
                                           ArrayList<T3File> photos,
                                           String title,
                                           Integer index,
                                           boolean downloadable) {
        CustomPhotoViewActivity_.setPhotos(photos);
        CustomPhotoViewActivity_.intent(context)
                .title(title)
                .index(index)
                .downloadable(downloadable)
                .start();
    }

    /**
     * @param originalSize   open image by original size flag
     */
    public static void startImagePreviewer(Context context,
                                           ArrayList<T3File> photos,
                                           Integer index,
                                           boolean downloadable, boolean originalSize) {
        CustomPhotoViewActivity_.setPhotos(photos);
        CustomPhotoViewActivity_.intent(context)
                .index(index)
                .downloadable(downloadable)
                .originalSize(originalSize)
                .start();
    }

    /**
     * The title version with the original-size flag.
     */
    public static void startImagePreviewer(Context context,
                                           ArrayList<T3File> photos,
                                           String title,
                                           Integer index,
                                           boolean downloadable, boolean originalSize) {
        CustomPhotoViewActivity_.setPhotos(photos);
        CustomPhotoViewActivity_.intent(context)
                .title(title)
                .index(index)
                .downloadable(downloadable)
                .originalSize(originalSize)
                .start();
    }

    /**
     * Video player for a stored file id and URL.
     */
    public static void startVideoPlayer(Context context, String foiOid,
                                        String fileUrl) {
        VideoPlayerActivity_.intent(context)
                .cmId(foiOid)
                .videoUrl(fileUrl)
                .start();
    }

    /**
     * Adds auto-finish and a display name to the player.
     */
    public static void startVideoPlayer(Context context, String foiOid,
                                        String fileUrl, boolean isAutoFinish, String videoName) {
        VideoPlayerActivity_.intent(context)
                .cmId(foiOid)
                .videoUrl(fileUrl)
                .isAutoFinish(isAutoFinish)
                .videoName(videoName)
                .start();

    }

    /**
     * Explore-people page with the event-center option shown.
     */
    public static void startBDDCustom739MemberFragment(Activity activity) {
        if (activity == null){
            return;
        }
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD739MExplorePeopleFragment_.class.getCanonicalName())
                .displayEventCenterOption(true).start();
    }



    /**
     * Privacy settings for domain did.
     */
    public static void startBDDCustom706PrivacyFragment(Activity activity,String did) {
        if (activity == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom706PrivacyFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * The roster opens the HRS composite page when HRS is enabled, otherwise the ORG composite
     * when ORG is enabled, otherwise the plain members page. HRS wins when both are enabled.
     */
    public static void startRosterPage(Activity activity, String tid, String did) {

        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("did", did);

        if(Utils.hrsEnable(activity, tid)){
            // Both composite pages share one page title string and differ only by fragment and app
            // code.
            SingleFragmentCgActivity_.intent(activity).fragmentClass(BDD730HRSCompositeFragment_.class.getCanonicalName()).cgPageTitle(activity.getString(R.string.hrs_view750m4_page_title)).appCode("hrs").args(bundle).start();
        }
        else if(Utils.orgEnable(activity, tid)){
            SingleFragmentCgActivity_.intent(activity).fragmentClass(BDD730ORGCompositeFragment_.class.getCanonicalName()).cgPageTitle(activity.getString(R.string.hrs_view750m4_page_title)).appCode("org").args(bundle).start();
        }
        else {

            bundle.putString("did", did);
            bundle.putString("tid", tid);
            // Only the plain members page gets fromRoster true.
            bundle.putBoolean("fromRoster",true);

            SingleFragmentActivity_.intent(activity).fragmentClass(BDD730M1GroupMembersFragment_.class.getCanonicalName())
                .args(bundle).start();
        }
    }

    /**
     * Notification settings page.
     */
    public static void startBDDCustom706NotifFragment(Activity activity) {
        if(activity == null)
            return;

        SingleFragmentActivity_.intent(activity).fragmentClass(BDDCustom706M1FragmentNotification_.class.getCanonicalName())
                .start();
    }

    /**
     * Settings for the ways other people can find the user.
     */
    public static void startBDD706MAppSettingsMethodsForFindMe(Context context) {
        SingleFragmentActivity_.intent(context).fragmentClass(BDD706MAppSettingsMethodsForFindMeFragment_.class.getCanonicalName()).start();
    }

    /**
     * Group ID setting for tid, with the group data attached.
     */
    public static void startBDDCustom723M1(Activity activity,String tid,DispGroupData data) {
        if (activity == null){
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putSerializable("mobDispGroupData", data);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD723M1GroupIDSeetingFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Domain ID info for did.
     */
    public static void startBDDCustom766M1DomainIdInfo(Activity activity,String did) {
        if (activity == null){
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD766M1DomainIDInfoFragment_.class.getCanonicalName()).args(bundle).start();
    }

    /**
     * Domain ID setting for did.
     */
    public static void startBDDCustom766M2DomainIdSetting(Activity activity,String did) {
        if (activity == null){
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD766M2DomainIDSettingFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Blocked-members page for tid.
     */
    public static void startBDDCustom744M1Fragment(Activity activity,String tid) {
        Bundle bundle = new Bundle();
        bundle.putString("tid",tid);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD744M1BlockGroupMembersFragment_.class.getCanonicalName()).args(bundle).start();
    }

    /**
     * Memo or link editor, with a plain Intent and extras instead of a builder. fragment must be
     * attached, because its activity is the class source, and the result returns to it under
     * requestCode.
     */
    public static void startBDD778mMemoAndLinkActivity(Fragment fragment, String tid, boolean memoOrLink, String content, int requestCode, ArrayList existUrl, String actionbarSubtitle) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), BDD778MEditMemoAndLinkActivity_.class);
        intent.putExtra("tid", tid);
        intent.putExtra("memoOrLink", memoOrLink);
        intent.putExtra("mContent", content);
        intent.putExtra("mExistUrl", existUrl);
        intent.putExtra("actionbarSubtitle", actionbarSubtitle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Each of these status pages opens in the single-fragment host with no args.
     */
    public static void startImStatusFragment(Context context) {
        SingleFragmentActivity_.intent(context).fragmentClass(IMStatusFragment_.class.getCanonicalName()).start();
    }

    public static void startWebRTCStatusFragment(Context context) {
        SingleFragmentActivity_.intent(context).fragmentClass(WebRTCStatusFragment_.class.getCanonicalName()).start();
    }

    public static void startEventBenchmarkFragment(Context context) {
        SingleFragmentActivity_.intent(context).fragmentClass(EventBenchmarkFragment_.class.getCanonicalName()).start();
    }

    public static void startChatRoomStatusFragment(Context context) {
        SingleFragmentActivity_.intent(context).fragmentClass(ChatRoomStatusFragment_.class.getCanonicalName()).start();
    }

    /**
     * Private space with four tabs whose order must match across menus, fragments and bundles:
     * notes, tasks, events, albums. Every tab receives did as its tid.
     */
    public static void startMyPrivateActivity(Context context, String did, boolean isMyShelf, String appCode) {
        int[] menus = new int[4];
        menus[0] = R.string.bdd_system_common_svcName_pNotes;
        menus[1] = R.string.bdd_system_common_svcName_pTasks;
        menus[2] = R.string.bdd_system_common_svcName_pEvents;
        menus[3] = R.string.bdd_system_common_svcName_pAlbums;

        ArrayList<String> fragments = new ArrayList<>();
        fragments.add(NTS550M1NoteWallFragment_.class.getCanonicalName());
        fragments.add(BDT650MTaskListFragment_.class.getCanonicalName());
        fragments.add(EVT500M1EventListFragment_.class.getCanonicalName());
        fragments.add(BDDCustom400M1Fragment_.class.getCanonicalName());

        //bundle setup
        ArrayList<Bundle> bundles = new ArrayList<>();
        Bundle nteBundle = new Bundle();
        nteBundle.putString("tid", did);
        // The tabs always get isMyShelf true; the isMyShelf argument only sets the activity's
        // isFromMyShelf flag.
        nteBundle.putBoolean("isMyShelf", true);
        Bundle tskBundle = new Bundle();
        tskBundle.putString("tid", did);
        tskBundle.putInt("btnIndex", 0);
        // taskType 2 and btnIndex 0 match what startDashboardTaskList passes in shelf mode.
        tskBundle.putInt("taskType", 2);
        Bundle entBundle = new Bundle();
        entBundle.putString("tid", did);
        entBundle.putBoolean("isMyShelf", true);
        Bundle albBundle = new Bundle();
        albBundle.putString("tid", did);
        albBundle.putBoolean("isMyShelf", true);

        bundles.add(nteBundle);
        bundles.add(tskBundle);
        bundles.add(entBundle);
        bundles.add(albBundle);
        int curTab = 0;
        // Maps appCode to a start tab: "bdt" gives 1, "evt" gives 2, and "nts", empty or any other
        // code gives 0. The album tab at index 3 is never chosen as the start tab here.
        if (!StringUtil.isEmpty(appCode) && !appCode.equals("nts"))
            curTab = (appCode.equals("bdt")) ? 1 : (appCode.equals("evt")) ? 2 : 0;
        BDDCommonSubHeaderActivity_.intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .displayChatOption(true)
                .displayEventCenterOption(true)
                .title(R.string.bdd_system_common_btn_myShelf)
                .curTab(curTab)
                .menus(menus)
                .isFromMyShelf(isMyShelf)
                .fragments(fragments)
                .args(bundles)
                .start();
    }

    /**
     * Shelf dashboard: a single dashboard fragment with a drawer and search, in a new task with
     * CLEAR_TOP.
     */
    public static void startMyShelfActivity(Context context) {
        int[] menus = new int[]{0};
        ArrayList<String> fragments = new ArrayList<>();
        fragments.add(BDD779MDashBoardFragment_.class.getCanonicalName());
        BDDCommonSubHeaderActivity_.intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .displaySearchOption(true)
                .displayEventCenterOption(true)
                .title(R.string.bdd_781m_1_header_myShelf)
                .isFromMyShelf(true)
                .menus(menus)
                .fragments(fragments)
                .hasDrawer(true)
                .start();
    }

    /**
     * Today view: the same fragment twice, told apart only by isToday. It opens on the first tab.
     */
    public static void startMyTodayActivity(Context context) {
        int[] menuss = new int[]{ R.string.bdd_863m_1_subheader_today, R.string.bdd_863m_1_subheader_nextSevenDays};
        ArrayList<String> fragments = new ArrayList<>();
        fragments.add(BDD863MTodayFragment_.class.getCanonicalName());
        fragments.add(BDD863MTodayFragment_.class.getCanonicalName());
        ArrayList<Bundle> bundles = new ArrayList<>();
        Bundle todayBundle = new Bundle();
        Bundle nextBundle = new Bundle();
        todayBundle.putBoolean("isToday", true);
        nextBundle.putBoolean("isToday", false);
        bundles.add(todayBundle);
        bundles.add(nextBundle);

        BDDCommonSubHeaderActivity_.intent(context)
                .displayChatOption(false)
                .displayEventCenterOption(false)
                .title(R.string.bdd_863m_1_header_myToday)
                .curTab(0)
                .menus(menuss)
                .fragments(fragments)
                .args(bundles)
                .start();
    }

    /**
     * Main tab activity on the social tab, clearing the task.
     */
    public static void startSocialListPage(Activity from) {
        genNormalSocialListPageIntentBuilder(from).start();
    }

    /**
     * Same social tab, but with the action that opens the group page for tid right after.
     */
    public static void startSocialListPageAndOpenGroupDoPage(Activity from, String tid) {
        ACCCustom702M1Activity_.intent(from)
                .checkRadio(R.id.global_social_btn)
                .forceChangeByCheckRadio(true)
                .pageAction(SocialListPageAction.START_GROUP_DO_PAGE)
                .tid(tid)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }

    /**
     * Buddy view from the social list. Nothing opens when no buddy row matches the user extension
     * oid in svcTid.
     */
    public static void startSocialListPageAndOpenBuddyView(Activity from, long userExtOid, String svcTid, String did) {
        Buddy buddy = BuddyDao_.getInstance_(from).queryByUserExtOid(userExtOid, svcTid);

        if (buddy != null) {
            MemberViewStarter.startFromSocialListOrChatList((FragmentActivity)from, svcTid, buddy.buddyUserUid);
        }
    }

    /**
     * Opens the group info view for tid.
     */
    public static void startSocialListPageAndOpenGroupView(Activity from, String tid) {
        GroupInfoViewStarter.start(from, tid, false);
    }

    /**
     * The join request's uid must still be a buddy in did or a pending request. If the uid is
     * empty, or neither row exists, the expired dialog is shown instead of a page. The lookups run
     * before the empty check.
     */
    public static void startSocialListPageAndOpenPendingBuddyView(Activity from, long renMdJoinReqOid, String did, String svcTid, Callback<DialogInterface> dialogOnDismissCallback) {
        String uid = BuddyReqDao_.getInstance_(from).queryUidByOid(renMdJoinReqOid);
        boolean existedInBuddy = (BuddyDao_.getInstance_(from).queryByUid(uid, did) != null);
        boolean existedInBuddyReq = (BuddyReqDao_.getInstance_(from).queryByUid(uid) != null);
        if (StringUtil.isEmpty(uid) || (!existedInBuddy && !existedInBuddyReq)) {
            invokeExpiredDialog(from, dialogOnDismissCallback);
            return;
        }
        if (svcTid == null) {
            // A null svcTid falls back to the domain id.
            svcTid = did;
        }
        MemberViewStarter.start((FragmentActivity)from, did, svcTid, uid, null);
    }

    /**
     * An empty tid, or a tid with no matching group row, shows the expired dialog. Otherwise the
     * group view opens.
     */
    public static void startSocialListPageAndOpenPendingGroupView(Activity from, String svcTid, Callback<DialogInterface> dialogOnDismissCallback) {
        if (StringUtil.isEmpty(svcTid) || !GroupDao_.getInstance_(from).existsNotEqRaw(svcTid)) {
            invokeExpiredDialog(from, dialogOnDismissCallback);
            return;
        }

        GroupInfoViewStarter.start(from, svcTid, false);
    }

    /**
     * Shows the client error message for code 323. onDismissCallback runs when that message is
     * dismissed.
     */
    protected static void invokeExpiredDialog(Activity from, Callback<DialogInterface> onDismissCallback) {
        ErrorMessageUtil_.getInstance_(from).showMessageByClientErrorCode(
                from, 323, null, onDismissCallback);
    }

    /**
     * Incoming requests for a domain. The did is stored under the key tid.
     */
    public static void startGroupIncomingRequest(Activity from, String did) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tid", did);
        SingleFragmentActivity_.intent(from)
                .fragmentClass(BDD730M2JoinRequestsFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Main tab activity on the More tab, clearing the task.
     */
    public static void startMoreFragment(Activity from) {
        ACCCustom702M1Activity_.intent(from)
                .checkRadio(R.id.global_more_btn)
                .forceChangeByCheckRadio(true)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }

    /**
     * Shared builder for the normal social tab. It clears the task so the main activity becomes
     * the only screen.
     */
    private static ACCCustom702M1Activity_.IntentBuilder_ genNormalSocialListPageIntentBuilder(Activity from) {
        return ACCCustom702M1Activity_
                .intent(from)
                .checkRadio(R.id.global_social_btn)
                .forceChangeByCheckRadio(true)
                .pageAction(SocialListPageAction.NORMAL)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * The buddy app type gets the join-community page, and every other app type gets the
     * join-or-create workplace page.
     */
    public static void startJoinCreateDomain(Context context) {
        if (AppType.isBuddyType(context)) {
            startBDDJoinCommunityFragment(context);
        }
        else {
            startBDD756MJoinOrCreateWorkplaceFragment(context);
        }
    }
    /**
     * First-time domain join page.
     */
    public static void startJoinDomainFirstTime(Context context) {
        SingleFragmentActivity_.intent(context).fragmentClass(BDD756JoinDomainFirstTimeFragment_.class.getCanonicalName()).start();
    }

    /**
     * NEW_TASK lets this start from a non-activity context. checkLoginStatus false lets the host
     * open before login is settled.
     */
    public static void startBDD756MJoinOrCreateWorkplaceFragment(Context context) {
        String fcName = BDD756MJoinOrCreateWorkplaceFragment_.class.getCanonicalName();
        SingleFragmentActivity_.intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .fragmentClass(fcName)
                .fragmentTag(fcName)
                .backStack(true)
                .checkLoginStatus(false)
                .start();
    }

    /**
     * Create-domain start page. type selects the email submission flow.
     */
    public static void startBDD756M1StartWorkDoCreateDomainFragment(Context context, JoinDomainBaseFragment.SubmitRegDomainEmailType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        String fcName = BDD756M1StartWorkDoCreateDomainFragment_.class.getCanonicalName();
        SingleFragmentActivity_.intent(context)
                .fragmentClass(fcName)
                .fragmentTag(fcName)
                .backStack(true)
                .checkLoginStatus(false)
                .args(bundle)
                .start();
    }

    /**
     * Join-domain start page, with the same keys as the create page.
     */
    public static void startBDD756M1StartWorkDoJoinDomainFragment(Context context, JoinDomainBaseFragment.SubmitRegDomainEmailType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        String fcName = BDD756M1StartWorkDoJoinDomainFragment_.class.getCanonicalName();
        SingleFragmentActivity_.intent(context)
                .fragmentClass(fcName)
                .fragmentTag(fcName)
                .backStack(true)
                .checkLoginStatus(false)
                .args(bundle)
                .start();
    }

    /**
     * Join-community entry in a new task, without back stack and without a login check.
     */
    public static void startBDDJoinCommunityFragment(Context context) {
        String fcName = BDDStartBelvaLiaFragment_.class.getCanonicalName();
        SingleFragmentActivity_.intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .fragmentClass(fcName)
                .fragmentTag(fcName)
                .backStack(false)
                .checkLoginStatus(false)
                .start();
    }

    /**
     * Domain join page. CLEAR_TOP together with NEW_TASK removes screens above an existing host
     * before showing it.
     */
    public static void startBDD753M1JoinDomainFragment(Context context, DomainEbo domainEbo) {
        String fcName = BDD753M1JoinDomainFragment_.class.getCanonicalName();
        Bundle bundle = new Bundle();
        bundle.putSerializable("domainEbo", domainEbo);
        SingleFragmentActivity_.intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .fragmentClass(fcName)
                .fragmentTag(fcName)
                .backStack(true)
                .checkLoginStatus(false)
                .args(bundle)
                .start();
    }

    /**
     * Main tab activity on the domain tab, clearing the task.
     */
    public static void startDomainPage(Activity from) {
        ACCCustom702M1Activity_.intent(from)
                .checkRadio(R.id.global_domain_btn)
                .forceChangeByCheckRadio(true)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }

    /**
     * Adds the first-visit demo domain flag.
     */
    public static void startDomainPage(Activity from, boolean isFirstGoDemoDomain) {
        ACCCustom702M1Activity_.intent(from)
                .checkRadio(R.id.global_domain_btn)
                .forceChangeByCheckRadio(true)
                .isFirstGoDemoDomain(isFirstGoDemoDomain)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }

    /**
     * Main tab activity on the social tab, without a page action.
     */
    public static void startBuddyPage(Activity from) {
        ACCCustom702M1Activity_.intent(from)
                .checkRadio(R.id.global_social_btn)
                .forceChangeByCheckRadio(true)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }

    /**
     * Domain settings for did.
     */
    public static void startDomainSettingPage(Activity from, String did) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        SingleFragmentActivity_.intent(from)
                .fragmentClass(BDD754M1DomainSettingsFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * did must be non-null, since equals is called on it. Settings for the current domain open the
     * domain settings; any other domain opens the app settings page for that did.
     */
    public static void startDomainSettingPageFromAppSetting(Activity from, String did) {
        boolean isDomainMatched = did.equals(SkyMobileSetting_.getInstance_(from).getCurrentDomainId());
        if (isDomainMatched) {
            startDomainSettingPage(from, did);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("did", did);
            SingleFragmentActivity_.intent(from)
                    .fragmentClass(BDD754M2AppSettingFragment_.class.getCanonicalName())
                    .args(bundle)
                    .start();
        }
    }

    /**
     * File create. The file's Uri, an optional existing record and the source flags are passed. A
     * null context ends the call, and a non-null requestCode requires an Activity.
     */
    public static void startFMS100MCreate(Context context, String tid, Uri uri, FileStorageEbo fileStorageEbo, Integer requestCode,
        boolean isFromMySelf, boolean isOpenFromDashBoard) {
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putParcelable("uri", uri);
        bundle.putSerializable("ebo", fileStorageEbo);
        bundle.putSerializable("isFromMySelf", isFromMySelf);
        bundle.putSerializable("isOpenFromDashBoard", isOpenFromDashBoard);
        BDDScvCreateActivity_.IntentBuilder_ intentBuilder =
                BDDScvCreateActivity_.intent(context).fragmentClass(FMS100MCreateFileFragment_.class.getCanonicalName())
                        .args(bundle).tid(tid).isShow(false);
        if(requestCode != null) {
            ((Activity) context).startActivityForResult(intentBuilder.get(), requestCode);
        } else {
            intentBuilder.start();
        }
    }

    /**
     * Chat variant of file create with isOpenFromChat set. The result handling is the same as
     * above.
     */
    public static void startFMS100MCreateFromChat(Context context, String tid, Uri uri, FileStorageEbo fileStorageEbo, Integer requestCode) {
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putParcelable("uri", uri);
        bundle.putSerializable("ebo", fileStorageEbo);
        bundle.putSerializable("isOpenFromChat", true);
        BDDScvCreateActivity_.IntentBuilder_ intentBuilder =
                BDDScvCreateActivity_.intent(context).fragmentClass(FMS100MCreateFileFragment_.class.getCanonicalName())
                        .args(bundle).tid(tid).isShow(false);
        if(requestCode != null) {
            ((Activity) context).startActivityForResult(intentBuilder.get(), requestCode);
        } else {
            intentBuilder.start();
        }
    }

    /**
     * Plain file detail with delEboIndex -1.
     */
    public static void startFMS100MDetail(Context context, FileStorageEbo eventEbo, String tid, Boolean isFromComment) {
        if (context == null) {
            return;
        }
        getIntentBuilder100MDetails(context, eventEbo, tid, isFromComment, -1).start();
    }

    /**
     * Result variant returning DETAIL_DELETE to the fragment.
     */
    public static void startFMS100MDetail(Context context, Fragment fragment, FileStorageEbo eventEbo, String tid, Boolean isFromComment, int delEboIndex) {
        if (context == null) {
            return;
        }
        fragment.startActivityForResult(getIntentBuilder100MDetails(context, eventEbo, tid, isFromComment, delEboIndex).get(), RequestCodeStore.DETAIL_DELETE);
    }

    private static ActivityIntentBuilder getIntentBuilder100MDetails(Context context, FileStorageEbo fileStorageEbo, String tid, Boolean isFromComment, int delEboIndex) {
        Bundle bundle = new Bundle();
        PageData pageData = new PageData();
        // An empty tid on the file falls back to the caller's tid, and the builder's tid below
        // uses this resolved value. fileOid must be non-null.
        pageData.tid = !StringUtil.isEmpty(fileStorageEbo.getTid())? fileStorageEbo.getTid() : tid;
        pageData.recordOid = fileStorageEbo.fileOid.longValue();
        bundle.putSerializable("fileStorageEbo", fileStorageEbo);
        bundle.putSerializable("pageData", pageData);
        bundle.putInt("delEboIndex", delEboIndex);
        // Tags the args with this builder's name, so the detail can tell which opener built it.
        bundle.putString("from", Starter.class.getSimpleName() + "#getIntentBuilder100MDetails()");
        return BDDCustom851MActivity_.intent(context).fragmentClass(FMS100M3FileDetailFragment_.class.getCanonicalName())
                .args(bundle).tid(pageData.tid).isFromComment(isFromComment);
    }

    /**
     * Invite-link dialog for domain did, shown on the activity's support fragment manager under
     * the tag invite_link.
     */
    public static void startBDD757mCreateLinkDialog(FragmentActivity fragment, BDD757MActionEnum actionType, String name, String content, String did) {
        BDD757MInvitationDialog_.builder()
                .actionType(actionType)
                .content(content)
                .did(did)
                .name(name)
                .build().show(fragment.getSupportFragmentManager(), "invite_link");
    }

    /**
     * A prompt dialog shown under the same invite_link tag as the invite-link dialog above.
     */
    public static void startBDD712mM7WorkDoPromptedDialog(FragmentActivity fragment, BDD757MActionEnum actionType, String name, String content) {
        BDD712M7WorkDoPromptedDialog_.builder()
                .actionType(actionType)
                .content(content)
                .name(name)
                .build()
                .show(fragment.getSupportFragmentManager(), "invite_link");
    }

    /**
     * Domain privacy page, with the group tenant as tid and the domain as did.
     */
    public static void startBDD754M6DomainSetPrivacy(Activity activity, String groupTenantId, String did) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putString("tid", groupTenantId);

        SingleFragmentActivity_.intent(activity).fragmentClass(BDD754M6DomainSetPrivacyFragment_.class.getName())
                .args(bundle).start();
    }

    public static void launch(Context context) {
        // Relaunches the app from its splash screen.
        context.startActivity(getLaunchIntent(context));
    }

    /**
     * Built like a home-screen launch (MAIN action with the LAUNCHER category), so an existing app
     * task is brought forward as the launcher would. NO_ANIMATION skips the transition.
     */
    private static Intent getLaunchIntent(Context context) {
        Intent launchIntent = new Intent(context, BDDSplashActivity.class);
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return launchIntent;
    }

    /**
     * Report page that takes all its data from one serializable object.
     */
    public static void startBDD741M1ReportFragment(Context context, BDD741M1ReportFragment.ReportData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("reportData", data);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD741M1ReportFragment_.class.getCanonicalName()).args(bundle).start();
    }

    /**
     * Tenant info web page. The placeholders take, in order, the server address, the app version
     * code, tid as did, the brand name and the system language code; loadTime is always 1.
     */
    public static void startTenantInfoPreview(Context context, String tid) {
        SkyMobileSetting skyMobileSetting = SkyMobileSetting_.getInstance_(context);
        SingleWebFragmentActivity_.intent(context)
                .url(String.format("%1$s/BizInfo.html?svrVersionNo=%2$s&did=%3$s&brandName=%4$s&userLang=%5$s&loadTime=1",
                        CurrentStatePreference.getServerAddr(), BelvaLiaHeaderProvider.buildAppVersionCode(context)
                        , tid, skyMobileSetting.getBrandName(), DeviceUtil.getSystemLanguageCode()))
                .title(context.getString(R.string.bdd_783m_2_header_domainInfo, skyMobileSetting.getDomainNamingByAppType()))
                .tid(tid)
                .showSubTitle(false)
                .showMenu(true)
                .start();
    }

    /**
     * Display-name editor with the current value, uid and did.
     */
    public static void startBDD701MEditDisplayNameFragment(Context context, String originalInfo, String uid, String did) {
        Bundle bundle = new Bundle();
        bundle.putString("originalInfo", originalInfo);
        bundle.putString("uid", uid);
        bundle.putString("did", did);
        SingleFragmentActivity_.intent(context).args(bundle).fragmentClass(BDD701MEditDisplayNameFragment_.class.getCanonicalName()).start();
    }

    /**
     * Email visibility page. The result comes back under MY_ACCOUNT_PUBLISH_EMAIL.
     */
    public static void startBDD701MUserProfileEmailSettingsFragment(Context context, UserEbo userEbo, String did) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putSerializable("userEbo", userEbo);
        SingleFragmentActivity_.intent(context).args(bundle).fragmentClass(BDD701M1MyInoEmailVisibilityFragment_.class.getCanonicalName()).startForResult(RequestCodeStore.MY_ACCOUNT_PUBLISH_EMAIL);
    }

    public static void startBDD701MMyInfoAboutMeFragment(Context context, String content, int maxSize) {
        Bundle bundle = new Bundle();
        bundle.putString("title", context.getString(R.string.bdd_701m_1_listItem_aboutMe));
        // A null or empty content is passed as "", so the editor always gets a string. maxLen
        // limits the text.
        bundle.putString("content", !StringUtil.isNonEmpty(content) ? "" : content);
        bundle.putInt("maxLen", maxSize);
        SingleFragmentActivity_.intent(context).args(bundle).fragmentClass(BDD701MMyInfoAboutMeFragment_.class.getCanonicalName()).startForResult(RequestCodeStore.MY_ACCOUNT_PROFILE);
    }

    public static void startBDD701MMyInfoProfessionalFragment(Context context, String content, int maxSize) {
        Bundle bundle = new Bundle();
        bundle.putString("title", context.getString(R.string.bdd_701m_1_listItem_Profession));
        // Same rule for the profession text. Both editors return under MY_ACCOUNT_PROFILE.
        bundle.putString("content", !StringUtil.isNonEmpty(content) ? "" : content);
        bundle.putInt("maxLen", maxSize);
        SingleFragmentActivity_.intent(context).args(bundle).fragmentClass(BDD701MMyInfoProfessionalFragment_.class.getCanonicalName()).startForResult(RequestCodeStore.MY_ACCOUNT_PROFILE);
    }

    /**
     * Cache sync page with no args.
     */
    public static void startSyncCacheFragment(Context context) {
        SingleFragmentActivity_.intent(context).fragmentClass(SyncCacheFragment_.class.getCanonicalName()).start();
    }

    /**
     * Join-community page, marked as coming from the start flow.
     */
    public static void startBDD753M9JoinCommunityFragment(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromStartBelvaLia", true);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD753M9JoinCommunityFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * The work app type opens the did-only invite page, and the buddy app type opens the invite
     * activity with groupTenantId passed as the invite code. Any other app type opens nothing.
     */
    public static void startBDD757M1DomainInvite(Context context, String groupTenantId, String inviteUrl, BDD757MActionEnum actionEnum, String did, AbsCoreDataPoint.FromEnum101A from) {
        if (AppType.isWorkType(context)) {
            startBDD757M1DomainInvite(context, did);
        }
        else if (AppType.isBuddyType(context)) {
            startBDD757MInviteMemberActivity(context, groupTenantId, inviteUrl, actionEnum, did,from);
        }
    }

    /**
     * Domain invite page, keyed only by did.
     */
    public static void startBDD757M1DomainInvite(Context context, String did) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD757M1DomainInviteFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Same invite fragment, but hosted in the notification list activity and with the source
     * attached.
     */
    public static void startBDD757M1DomainInviteFromRemindToInvite(Context context, String did, AbsCoreDataPoint.FromEnum101A from) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putSerializable("from", from);
        NotificationListActivity_.intent(context).fragmentClass(BDD757M1DomainInviteFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Invite via another app. A null source becomes None, and inviteCode is passed as content.
     */
    public static void startBDD757M7InviteViaOtherApp(Context context, String inviteCode, String inviteUrl, BDD757MActionEnum actionEnum, String did, AbsCoreDataPoint.FromEnum101A from) {
        if(from == null)
            from = AbsCoreDataPoint.FromEnum101A.None;
        Bundle bundle = new Bundle();
        bundle.putString("content", inviteCode);
        bundle.putString("inviteLink", inviteUrl);
        bundle.putString("did", did);
        bundle.putSerializable("actionType", actionEnum);
        bundle.putSerializable("from", from);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD757M7InviteViaOtherAppFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Invite-member activity. Its extras are set straight on the builder.
     */
    public static void startBDD757MInviteMemberActivity(Context context, String inviteCode, String inviteUrl, BDD757MActionEnum actionEnum, String did, AbsCoreDataPoint.FromEnum101A from) {
        BDD757MInvitedDomainMemberActivity_.intent(context).did(did).content(inviteCode).inviteLink(inviteUrl).actionType(actionEnum).from(from).start();
    }

    /**
     * Domain URL sharing: content is empty, the action is DOMAIN_URL and the source is None.
     */
    public static void startBDD757M7InviteViaOtherAppFromDomainUrl(Context context, String inviteUrl, String did) {
        Bundle bundle = new Bundle();
        bundle.putString("content", "");
        bundle.putString("inviteLink", inviteUrl);
        bundle.putString("did", did);
        bundle.putSerializable("actionType", BDD757MActionEnum.DOMAIN_URL);
        bundle.putSerializable("from", AbsCoreDataPoint.FromEnum101A.None);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD757M7InviteViaOtherAppFromShareLinkFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Referral link sharing: no did, the REFERRAL_LINK action and the ReferralLink source.
     */
    public static void startBDD757M7InviteViaReferralLink(Context context, String inviteUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("content", "");
        bundle.putString("inviteLink", inviteUrl);
        bundle.putSerializable("actionType", BDD757MActionEnum.REFERRAL_LINK);
        bundle.putSerializable("from", AbsCoreDataPoint.FromEnum101A.ReferralLink);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD757M7InviteViaReferralLinkFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Remind-to-invite page for did and its source.
     */
    public static void startBDD757M10DomainInviteRemindToInvite(Context context, String did, AbsCoreDataPoint.FromEnum101A from) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putSerializable("from", from);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD757M10DomainInviteRemindToInviteFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Email entry for a single invitee.
     */
    public static void startBDD757M5EnterEmailBySelfFragment(Activity activity, String did) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putBoolean("isSingleSelected", true);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD757M5EnterEmailBySelfFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Phone entry for a single invitee.
     */
    public static void startBDD757M5EnterPhoneBySelfFragment(Activity activity, String did) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putBoolean("isSingleSelected", true);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD757M5EnterPhoneBySelfFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * -1 is passed when no domain type is preselected.
     */
    public static void startBDD759MCreateDomainFragment(Context context) {
        startBDD759MCreateDomainFragment(context, -1);
    }

    /**
     * domainTypeInt is boxed and stored through putSerializable.
     */
    public static void startBDD759MCreateDomainFragment(Context context, int domainTypeInt) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("domainTypeInt", domainTypeInt);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD759MCreateDomainFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Advanced search. The did is stored under the key tid, and the three Boolean flags are
     * unboxed, so null throws. The result returns to the activity under requestCode.
     */
    public static void startAdvanceSearchFragmentForResult(Activity activity, int requestCode, String did, Boolean isFromMyWall, Boolean isFromMoment, Boolean isFromMyself, AdvanceSearchData defaultEbo, String key, String code) {
        if (activity == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("appCode", code);
        bundle.putBoolean("isFromMyWall", isFromMyWall);
        bundle.putBoolean("isFromMoment", isFromMoment);
        bundle.putBoolean("isFromMyself", isFromMyself);
        bundle.putSerializable("defaultEbo", defaultEbo);
        bundle.putString("tid", did);

        SingleFragmentActivity_.intent(activity).fragmentClass(BDD749M3AdvanceSearchFragment_.class.getCanonicalName())
                .args(bundle)
                .startForResult(requestCode);
    }

    /**
     * Service picker. It returns its result to the fragment under requestCode, and a null fragment
     * ends the call.
     */
    public static void startSelectSvcFragmentForResult(Fragment fragment, int requestCode, Boolean isFromMoment, Boolean isFromMyself, String code) {
        if (fragment == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("code", code);
        bundle.putBoolean("isFromMoment", isFromMoment);
        bundle.putBoolean("isFromMyself", isFromMyself);

        SingleFragmentActivity_.intent(fragment).fragmentClass(BDD749SelectSvcFragment_.class.getCanonicalName())
                .args(bundle)
                .startForResult(requestCode);
    }

    /**
     * Does nothing if the activity is null, finishing or destroyed. It builds the community dialog
     * from the invite data.
     */
    public static void startCommunityInfoDialog(FragmentActivity fragment, DomainInviteData mData, DialogInterface.OnDismissListener listener) {
        if (fragment == null || fragment.isFinishing() || fragment.isDestroyed()) {
            return;
        }
        BDD753M9ExploreCommunityDialog dialog = BDD753M9ExploreCommunityDialog_.builder()
                .domainInviteData(mData)
                .build();

        FragmentTransaction fragmentTransaction = fragment.getSupportFragmentManager().beginTransaction();
        String dialogTag = "exploreCommunityDialog";
        // Any dialog already under this tag is removed in the same transaction, so only one of
        // these dialogs is ever showing.
        Fragment prev = fragment.getSupportFragmentManager().findFragmentByTag(dialogTag);
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }

        dialog.setOnDismissListener(listener);
        fragmentTransaction.add(dialog, dialogTag);
        // commitAllowingStateLoss lets the dialog be added even after the state is saved. The
        // dialog may then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void startCommunityInfoDialog(FragmentActivity fragment, DomainEbo domainEbo, DialogInterface.OnDismissListener listener) {
        // Delegates with isFromPublicPage false.
        startCommunityInfoDialog(fragment, domainEbo, listener, false);
    }

    /**
     * Builds the dialog from domain data instead of invite data. The guard and the single-dialog
     * handling are the same.
     */
    public static void startCommunityInfoDialog(FragmentActivity fragment, DomainEbo domainEbo, DialogInterface.OnDismissListener listener, boolean isFromPublicPage) {
        if (fragment == null || fragment.isFinishing() || fragment.isDestroyed()) {
            return;
        }
        BDD753M9ExploreCommunityDialog dialog = BDD753M9ExploreCommunityDialog_.builder()
                .ebo(domainEbo)
                .isFromPublicPage(isFromPublicPage)
                .build();

        FragmentTransaction fragmentTransaction = fragment.getSupportFragmentManager().beginTransaction();
        String dialogTag = "exploreCommunityDialog";
        Fragment prev = fragment.getSupportFragmentManager().findFragmentByTag(dialogTag);
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }

        dialog.setOnDismissListener(listener);
        fragmentTransaction.add(dialog, dialogTag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * An empty or unknown group tenant shows the expired dialog only when the context is an
     * Activity; any other Context gets nothing. A known tenant opens the join-request page.
     */
    public static void start753M8OutGoingRequest4ReqMember(Context fragment, String groupTenantId, Callback dialogOnDismissCallback) {
        if (StringUtil.isEmpty(groupTenantId) || !DomainDao.INSTANCE.isDomainExist(groupTenantId)) {
            if (fragment instanceof Activity) {
                invokeExpiredDialog((Activity)fragment, dialogOnDismissCallback);
                return;
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("tid", groupTenantId);
            SingleFragmentActivity_.intent(fragment).fragmentClass(BDD753M8RequestJoin4ReqMemberFragment_.class.getCanonicalName())
                    .args(bundle).start();
        }
    }

    /**
     * Admin view of a join request. The result returns to the fragment under requestCode.
     */
    public static void startBDD753M8RequestJoin4Admin(Fragment fragment, DomainJoinReqData data, String tid, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putSerializable("reqData", data);
        SingleFragmentActivity_.intent(fragment).fragmentClass(BDD753M8RequestJoin4AdminFragment_.class.getCanonicalName())
                .args(bundle).startForResult(requestCode);
    }

    /**
     * Same page without a result, started from any Context.
     */
    public static void startBDD753M8RequestJoin4Admin(Context fragment, DomainJoinReqData data, String tid) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putSerializable("reqData", data);
        SingleFragmentActivity_.intent(fragment).fragmentClass(BDD753M8RequestJoin4AdminFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Incoming invitation for a member, with the same guard as the outgoing-request page above.
     * data is passed as itemId.
     */
    public static void start753M8IncomingInvitation4ReqMember(Context fragment, String groupTenantId, String data, Callback dialogOnDismissCallback) {
        if (StringUtil.isEmpty(groupTenantId) || !DomainDao.INSTANCE.isDomainExist(groupTenantId)) {
            if (fragment instanceof Activity) {
                invokeExpiredDialog((Activity)fragment, dialogOnDismissCallback);
                return;
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("tid", groupTenantId);
            bundle.putString("itemId", data);
            SingleFragmentActivity_.intent(fragment).fragmentClass(BDD753M8DomainIncomingInvitation4ReqMemberFragment_.class.getCanonicalName())
                    .args(bundle).start();
        }

    }

    /**
     * Admin view of an outgoing invitation. Only this variant sets forceDisplayByCommentData, and
     * the result goes to the fragment.
     */
    public static void start753M8OutGoingInvitation4Admin(Fragment fragment, DomainJoinReqData data, String tid, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putSerializable("reqData", data);
        bundle.putBoolean("forceDisplayByCommentData", true);
        SingleFragmentActivity_.intent(fragment).fragmentClass(BDD753M8DomainOutgingInvitation4AdminFragment_.class.getCanonicalName())
                .args(bundle).startForResult(requestCode);
    }

    /**
     * Plain start of the same page without forceDisplayByCommentData.
     */
    public static void start753M8OutGoingInvitation4Admin(Context context, DomainJoinReqData data, String tid) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putSerializable("reqData", data);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD753M8DomainOutgingInvitation4AdminFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Process log page. corrId is stored as procInstId and closeBizNo as tid.
     */
    public static void startBDD779M2ProcessLog(Activity activity, String corrId, String closeBizNo, String appCode) {
        Bundle bundle = new Bundle();
        bundle.putString("procInstId", corrId);
        bundle.putString("tid", closeBizNo);
        bundle.putString("appCode", appCode);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD779M2ProcessLogsFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Web view driven by a base path under basePath.
     */
    public static void startWebViewFragment(Context context, String title, String basePath) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("basePath", basePath);
        SingleFragmentActivity_.intent(context)
                .fragmentClass(WebViewFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Web view driven by a full URL, serialized under urlpath.
     */
    public static void startWebViewFragment(Context context, String title, URL url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("urlpath", url);
        SingleFragmentActivity_.intent(context)
                .fragmentClass(WebViewFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Web view driven by one data object under webViewData.
     */
    public static void startWebViewFragment(Context context, WebViewFragment.BaseWebViewData webViewData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("webViewData", webViewData);
        SingleFragmentActivity_.intent(context)
                .fragmentClass(WebViewFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    /**
     * Opens the shop screen.
     */
    public static void startShop(Context context) {
        ShopActivity_.intent(context).start();
    }

    public static void openPdfByInfoType(Context context, String appSystemCodeClassName) {
        if (context == null) {
            return;
        }
        // The URL is the server root, then the given class name, then the locale enum for the
        // current locale.
        String url = String.format("%1$s/%2$s/%3$s", CoreApplication_.getInstance().getGeneralRsc().getServerRootPath(),
                appSystemCodeClassName, LocaleEnum.getEnum(context.getResources().getConfiguration().locale.toString()).toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The intent is started only when some app can handle it; otherwise the call ends silently
        // instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) { // 检查是否有应用可以响应
            context.startActivity(intent);
        }
    }

    public static void startDashboardApprovals(Context context,DashboardData dashboardData) {
        Bundle bundle = new Bundle();
        // A null dashboard gives false. Otherwise the approval count, passed through
        // Utils.safeGet, must be above zero.
        bundle.putBoolean("hasApprovals", dashboardData != null && Utils.safeGet(dashboardData.eformAsnCount) > 0);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD779M2ApprovalsFragment_.class.getCanonicalName())
                .displayEventCenterOption(true)
                .displayChatOption(true)
                .args(bundle)
                .start();
    }

    /**
     * File list on the dashboard wall. The chat option is shown only outside the shelf.
     */
    public static void startDashboardFileList(Context context,String did,boolean isMyShelf) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putBoolean("isMyShelf", isMyShelf);
        bundle.putBoolean("isMyWall", true);
        bundle.putBoolean("isFromDashboard", true);
        SingleFragmentActivity_.intent(context).fragmentClass(DashBoardFileListFragment_.class.getCanonicalName())
                .displayChatOption(!isMyShelf)
                .displayEventCenterOption(true)
                .args(bundle)
                .start();
    }

    public static void startDashboardNoteList(Context context,String did,boolean isMyShelf) {
        startDashboardNtsBbs(context, did, isMyShelf, false);
    }

    public static void startDashboardBbsList(Context context,String did,boolean isMyShelf) {
        startDashboardNtsBbs(context, did, isMyShelf, true);
    }

    /**
     * The note list and the bulletin board share one fragment, with isBulletin telling them apart.
     * isFromDashboard is the opposite of isBulletin, so the board is never marked as coming from
     * the dashboard.
     */
    private static void startDashboardNtsBbs(Context context,String did,boolean isMyShelf,boolean isBulletin) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putBoolean("isMyWall", true);
        bundle.putBoolean("isMyShelf", isMyShelf);
        bundle.putBoolean("isBulletin", isBulletin);
        bundle.putBoolean("isFromDashboard", !isBulletin);
        SingleFragmentActivity_.intent(context).fragmentClass(NTS550M1NoteWallFragment_.class.getCanonicalName())
                .displayChatOption(!isMyShelf)
                .displayEventCenterOption(true)
                .args(bundle)
                .start();
    }

    /**
     * Album list. showCreate controls the create entry.
     */
    public static void startDashboardAlbumList(Context context,String did,boolean isMyShelf,boolean showCreate) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putBoolean("isMyWall", true);
        bundle.putBoolean("isMyShelf", isMyShelf);
        bundle.putBoolean("showCreate", showCreate);
        bundle.putBoolean("isFromDashboard", true);
        SingleFragmentActivity_.intent(context).fragmentClass(BDDCustom400M1Fragment_.class.getCanonicalName())
                .displayChatOption(!isMyShelf)
                .displayEventCenterOption(true)
                .args(bundle)
                .start();
    }

    /**
     * Calendar view with the same shelf rule for the chat option.
     */
    public static void startDashboardCalendarList(Context context, String did, boolean isMyShelf) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putBoolean("isMyShelf", isMyShelf);
        bundle.putBoolean("isFromDashboard", true);
        SingleFragmentActivity_.intent(context).fragmentClass(BDDCalendarViewFragment_.class.getCanonicalName())
                .displayChatOption(!isMyShelf)
                .displayEventCenterOption(true)
                .args(bundle)
                .start();
    }

    /**
     * Wall page for did.
     */
    public static void startDashboardWallList(Context context,String did,boolean isMyShelf) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putBoolean("isMyShelf", isMyShelf);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD721M1MyWallFragment_.class.getCanonicalName())
                .displayChatOption(!isMyShelf)
                .displayEventCenterOption(true)
                .args(bundle)
                .start();
    }

    /**
     * Link list on the dashboard wall.
     */
    public static void startDashboardLinkList(Context context,String did,boolean isMyShelf) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putBoolean("isMyShelf", isMyShelf);
        bundle.putBoolean("isMyWall", true);
        bundle.putBoolean("isFromDashboard", true);
        SingleFragmentActivity_.intent(context).fragmentClass(LNK450M1LinkListFragment_.class.getCanonicalName())
                .displayChatOption(!isMyShelf)
                .displayEventCenterOption(true)
                .args(bundle)
                .start();
    }

    public static void startDashboardTaskList(Context context,String did,boolean isMyShelf) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        // Shelf mode uses task type 2 and button 0, and the normal dashboard uses 1 and 1.
        bundle.putInt("taskType", isMyShelf ? 2 : 1);
        bundle.putInt("btnIndex", isMyShelf ? 0 : 1);
        bundle.putBoolean("isFromDashboard", true);
        SingleFragmentActivity_.intent(context).fragmentClass(BDT650MTaskListFragment_.class.getCanonicalName())
                .displayChatOption(!isMyShelf)
                .displayEventCenterOption(true)
                .args(bundle)
                .start();
    }

    public static void startDashboardPollList(Context context,String did,DashboardData dashboardData) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMyPoll", true);
        bundle.putBoolean("isFromDashboard", true);
        bundle.putString("did", did);

        // The list opens on filter 2 only when there are unvoted polls; otherwise no filter key is
        // set.
        if (dashboardData != null && dashboardData.unvotedCount > 0)
            bundle.putInt("currentFilter", 2);

        SingleFragmentActivity_.intent(context).fragmentClass(BDP600MPollWallFragment_.class.getCanonicalName())
                .displayChatOption(true)
                .displayEventCenterOption(true)
                .args(bundle)
                .start();
    }

    public static void startDashboardEventList(Context context,String did,DashboardData dashboardData,boolean isMyShelf) {
        // In shelf mode, or with no dashboard data, the tab is 0. Otherwise going events pick tab
        // 2, else maybe events pick tab 4, else 0. For example, going 0 and maybe 3 gives 4.
        int defaultTabIndex = 0;
        if (!isMyShelf && dashboardData != null){
            defaultTabIndex = dashboardData.goingCount > 0 ? 2 :
                    dashboardData.maybeCount > 0 ? 4 : 0;
        }

        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putInt("filterTab",defaultTabIndex);
        bundle.putBoolean("isMyEvent", true);
        bundle.putBoolean("isMyShelf",isMyShelf);
        bundle.putBoolean("isFromDashboard", true);
        SingleFragmentActivity_.intent(context).fragmentClass(EVT500M1EventListFragment_.class.getCanonicalName())
                .displayChatOption(!isMyShelf)
                .displayEventCenterOption(true)
                .args(bundle)
                .start();
    }

    /**
     * Statistics page for did.
     */
    public static void startDashboardStatisticsList(Context context,String did) {
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        SingleFragmentActivity_.intent(context).fragmentClass(BDDStatisticsFragment_.class.getCanonicalName())
                .displayChatOption(true)
                .displayEventCenterOption(true)
                .args(bundle)
                .start();
    }

    /**
     * Contact picker. The result returns to the fragment under SELECT_CONTACTS.
     */
    public static void startSelectContactsForResult(Fragment fragment) {
        SingleFragmentActivity_.intent(fragment).fragmentClass(BDDSelectContactsFragment_.class.getCanonicalName()).startForResult(RequestCodeStore.SELECT_CONTACTS);
    }

    /**
     * Opens any subclass of the contact picker, named by its class, with no args.
     */
    public static void startSelectContacts(Context context, Class<? extends BDDSelectContactsFragment> clazz) {
        SingleFragmentActivity_.intent(context).fragmentClass(clazz.getCanonicalName()).start();
    }

    /**
     * Service contact picker. The did is stored as tenantId, and the result goes to the fragment.
     */
    public static void startSelectContacts(Fragment fragment, String appCode, String did) {
        Bundle bundle = new Bundle();
        bundle.putString("tenantId", did);
        bundle.putString("appCode", appCode);

        SingleFragmentActivity_.intent(fragment).fragmentClass(BDDServiceSelectContactsFragment_.class.getCanonicalName())
                .args(bundle)
                .startForResult(RequestCodeStore.SELECT_CONTACTS);
    }

    /**
     * Temp-chat buddy picker. The result comes back under SELECT_BUDDY.
     */
    public static void startSelectBuddy(Fragment fragment, String did) {
        Bundle arg = new Bundle();
        arg.putString("did", did);
        SingleFragmentActivity_.intent(fragment).fragmentClass(TempChatSelectBuddyFragment_.class.getCanonicalName())
                .args(arg).startForResult(RequestCodeStore.SELECT_BUDDY);
    }

    /**
     * Same picker with uids preselected.
     */
    public static void startSelectBuddy(Fragment fragment, String did, ArrayList<String> preSelectedUidList) {
        Bundle arg = new Bundle();
        arg.putString("did", did);
        arg.putStringArrayList("preSelectedUidList", preSelectedUidList);
        SingleFragmentActivity_.intent(fragment).fragmentClass(TempChatSelectBuddyFragment_.class.getCanonicalName())
                .args(arg).startForResult(RequestCodeStore.SELECT_BUDDY);
    }

    /**
     * The general buddy picker for a selected tenant, returning under the same SELECT_BUDDY code.
     */
    public static void startSelectBuddy(Fragment fragment, String did, String selectedTid) {
        Bundle arg = new Bundle();
        arg.putString("did", did);
        arg.putString("selectedTid", selectedTid);
        SingleFragmentActivity_.intent(fragment).fragmentClass(BDDSelectBuddyFragment_.class.getCanonicalName())
                .args(arg).startForResult(RequestCodeStore.SELECT_BUDDY);
    }

    /**
     * Upgrade a temp chat, given its tid and tenant type.
     */
    public static void upgradeChatroom(Activity activity, String gTid, TenantTypeEnum gTenantType) {
        Bundle arg = new Bundle();
        arg.putString("tid", gTid);
        arg.putSerializable("type", gTenantType);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD761MUpgradeChatroomFragment_.class.getCanonicalName())
                .args(arg).start();
    }

    /**
     * Temp-chat invite. The result also comes back under SELECT_BUDDY.
     */
    public static void tempChatRoomInviteMember(Fragment fragment, String did, String selectedTid) {
        Bundle arg = new Bundle();
        arg.putString("did", did);
        arg.putString("selectedTid", selectedTid);
        SingleFragmentActivity_.intent(fragment).fragmentClass(TempChatInviteMemberFragment_.class.getCanonicalName())
                .args(arg).startForResult(RequestCodeStore.SELECT_BUDDY);
    }

    /**
     * Temp-chat info preview. A null activity ends the call.
     */
    public static void startTempChatInfoPreview(Activity activity, String tid, TenantUserTypeEnum userType) {
        if (activity == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putSerializable("userType", userType);

        SingleFragmentActivity_.intent(activity).fragmentClass(BDD761MTempChatInfoPreviewFragment_.class.getCanonicalName())
                .args(bundle).start();
    }

    /**
     * Full temp-chat info page.
     */
    public static void startTempChatInfo(Context context, String tid, TenantUserTypeEnum userType) {
        Bundle arg = new Bundle();
        arg.putString("tid", tid);
        arg.putSerializable("userType", userType);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD761MTempChatInfoFragment_.class.getCanonicalName())
                .args(arg).start();
    }

    /**
     * Finds the uid for a user extension oid within the current domain.
     */
    public static String getUidFromUserOid(Context context, long userExtOid) {
        SkyMobileSetting setting = SkyMobileSetting_.getInstance_(context);
        String uid = UserExtDao_.getInstance_(context).queryUidFromUserOid(setting.getCurrentDomainId(), userExtOid);
        return uid;
    }

    /**
     * Read-receipt list. The VIP check uses the tenant; a non-VIP domain gets the paid-lock dialog
     * and opens nothing.
     */
    public static void startBDD760MReadList(Activity activity, String groupTenantId, String mContectNeedToId, int readCount) {
        boolean isVipDomain = PaidLockUtil_.getInstance_(activity).isVIPDomainByDid(groupTenantId);
        if(!isVipDomain) {
            PaidLockUtil_.getInstance_(activity).showNotVipDialog(activity);
        } else {
            Bundle arg = new Bundle();
            arg.putString("tid", groupTenantId);
            arg.putString("msgId", mContectNeedToId);
            arg.putInt("readCount", readCount);
            SingleFragmentActivity_.intent(activity).fragmentClass(BDD760MReadListFragment_.class.getCanonicalName())
                    .args(arg).start();
        }
    }

    /**
     * Work-hours type page for one employee.
     */
    public static void startHRSWorkHoursTypeFragment(Context context, EmployeeEbo employeeEbo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("employeeEbo",employeeEbo);
        SingleFragmentActivity_.intent(context).fragmentClass(HRSWorkHoursTypeFragment_.class.getCanonicalName()).args(bundle).start();
    }

    /**
     * Member list for the given uids under a title.
     */
    public static void startSFTMemberListFragment(Context context, ArrayList<String> uids, String title, String tid) {
        Bundle arg = new Bundle();
        arg.putSerializable("uidList", uids);
        arg.putString("tid", tid);
        arg.putString("title", title);
        SingleFragmentActivity_.intent(context).fragmentClass(SFTMemberListFragment_.class.getCanonicalName())
                .args(arg).start();
    }

    /**
     * Import results: the number imported and the failed rows.
     */
    public static void startBDDImportContactsCheckFragment(Context context, int successData, ArrayList<ImportContactsError.Data> errorDatas) {
        Bundle arg = new Bundle();
        arg.putInt("importedRecords", successData);
        arg.putSerializable("failContactList", errorDatas);
        SingleFragmentActivity_.intent(context).fragmentClass(BDDImportContactsCheckFragment_.class.getCanonicalName())
                .args(arg).start();
    }

    /**
     * Calendar subscription page. The result returns to the activity under requestCode.
     */
    public static void startBDD754M12CalSubscriptionFragment(Activity activity, String groupTenantId, int requestCode) {
        Bundle arg = new Bundle();
        arg.putString("did", groupTenantId);
        SingleFragmentActivity_.intent(activity).fragmentClass(BDD754M12CalSubscriptionFragment_.class.getCanonicalName())
                .args(arg).startForResult(requestCode);
    }

    /**
     * Feedback detail opened with a plain Intent carrying the feedback id.
     */
    public static void start705FeedbackDetailActivity(Activity activity,String feedbackid){
        Intent intent = new Intent();
        intent.putExtra("feedbackid", feedbackid);
        intent.setClass(activity, BDDCustom705FeedbackDetailActivity_.class);
        activity.startActivity(intent);
    }

    public static void startBDD867MUserInfoFragment(Fragment fragment, String toId, FragmentManager fragmentManager, String uid) {
        // Delegates with no data model.
        startBDD867MUserInfoFragment(fragment, toId, fragmentManager, uid, null);
    }

    /**
     * Opens the new user info page for uid, started from the fragment's host activity, so the
     * fragment must be attached.
     */
    public static void startBDD867MUserInfoFragment(Fragment fragment, String toId, FragmentManager fragmentManager, String uid, BDD867MUserInfoDataModel dataModel) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        SingleFragmentActivity_.intent(fragment.getActivity()).fragmentClass(BDD867MNewUserInfoFragment_.class.getCanonicalName()).args(bundle).start();
    }

    public static void startBDD867UserInfoCollaborativeDomainFragment(Context context, String buddyUid, List<CommonDomainData> commonDomainDataList) {
        // The common domain list is handed over through a static setter before start, so it must
        // be set before the page reads it.
        BDD867MUserInfoCollaborativeDomainFragment.setCommonDomainDataList(commonDomainDataList);
        Bundle bundle = new Bundle();
        bundle.putString("uid", buddyUid);
        SingleFragmentActivity_.intent(context).fragmentClass(BDD867MUserInfoCollaborativeDomainFragment_.class.getCanonicalName()).args(bundle).start();
    }

    /**
     * Country picker. The result comes back under RESULT_COUNTRY_PICKER.
     */
    public static void startCountryPicker(Context context, Boolean isShowCountryCode, String regionCode) {
        CountryPickerViewActivity_.intent(context)
                .defaultRegionCode(regionCode)
                .isNeedShowCountryCode(isShowCountryCode).startForResult(RequestCodeStore.RESULT_COUNTRY_PICKER);
    }

    /**
     * An unavailable activity ends the call.
     */
    public static void startLoggerActivity(final Activity activity) {
        if(UiUtils.isActivityUnavailable(activity))
            return;

        // The logger gets the client OS, model, hardware id and CC list before the permission
        // prompt, so they are set whatever the user answers.
        LoggerUtils.setClientOS(DeviceUtil.getClientOS());
        LoggerUtils.setClientModel(DeviceUtil.getClientModel());
        LoggerUtils.setClientHwId(DeviceUtil.getClientHwId(activity));
        LoggerUtils.setEmailCC(activity.getResources().getStringArray(R.array.email_cc_send_log));

        PermissionCheckUtil.checkWithAlert(
                activity
                , new OnPermCheckCallback() {
                    @Override
                    public void onAllowed() {
                        // An implicit action limited to this app's package opens the logger
                        // screen, and only after the storage and overlay permissions are allowed.
                        Intent intent = new Intent("com.belvalia.bdd.ACTION_LOGGER");
                        intent.setPackage(activity.getPackageName());
                        activity.startActivity(intent);
                    }
                }
                , PermissionType.ACCESS_STORAGE, PermissionType.DRAW_OVERLAY);

    }
}
