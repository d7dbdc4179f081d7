/*
 * Decides which user-information dialog to show for a uid and shows it in the calling activity,
 * with separate entry points for QR-code invites. start resolves the domain id from the group,
 * falling back to the current domain, and then picks exactly one dialog. The member dialog wins
 * when tid is one of my groups. The buddy dialog is next, for a buddy, a buddy group or the
 * account's own uid. Otherwise the user-intro dialog is shown. Every show is skipped when a
 * fragment with the same tag is already present, and every path casts the context to
 * FragmentActivity.
 */
package com.cydador.bdd.android.ui.userInfoView;

import android.content.Context;
import android.content.DialogInterface;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.api.android.data.GroupInviteInfoData;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.BuddyStatus;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.ui.userInfoView.viewData.InfoViewEboCreator;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserInfoViewStarer {
    /**
     * Used only to log the SQLException swallowed in isMyGroup.
     */
    private static final Logger logger = LoggerFactory.getLogger(UserInfoViewStarer.class);

    public static void startQrCodeAddMemberInDomain(Context context, DialogInterface.OnDismissListener onDismissListener, GroupInviteInfoData groupInviteInfoData, String inviteLink) {

        // groupInviteInfoData must be non-null, because its fields are read directly.
        String uid = groupInviteInfoData.uid;
        String tid = groupInviteInfoData.tid;

        // GLOBAL_USER variant: unlike startQrCodeAddMember, it also passes the official domain id
        // as outsideDid and does not set fromAddMember.
        BaseUserInfoDialog infoDialog = BDD746M2UserIntroDialog_
                .builder()
                .viewType(InfoViewEboCreator.Type.GLOBAL_USER)
                .did(SkyMobileSetting_.getInstance_(CoreApplication_.getInstance()).getCurrentDomainId())
                .outsideDid(SkyMobileSetting_.getInstance_(context).getCurrentOfficialDidByAppType())
                .tid(tid)
                .uid(uid)
                .groupInviteInfoData(groupInviteInfoData)
                .inviteLink(inviteLink)
                .fromQR(true)
                .build();

        infoDialog.setOnDismissListener(onDismissListener);

        // Shows the dialog only if no USER_INTRO fragment is already present. The dismiss listener
        // is set beforehand either way.
        if (((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(UserInfoTags.USER_INTRO.toString()) == null) {
            infoDialog.show(((FragmentActivity) context).getSupportFragmentManager(), UserInfoTags.USER_INTRO.toString());
        }
    }

    public static void startQrCodeAddMember(Context context, DialogInterface.OnDismissListener onDismissListener, GroupInviteInfoData groupInviteInfoData, String inviteLink) {

        String uid = groupInviteInfoData.uid;
        String tid = groupInviteInfoData.tid;

        // USER variant with fromAddMember true and no outsideDid. Otherwise it has the same
        // arguments as the in-domain version.
        BaseUserInfoDialog infoDialog = BDD746M2UserIntroDialog_
                .builder()
                .viewType(InfoViewEboCreator.Type.USER)
                .did(SkyMobileSetting_.getInstance_(CoreApplication_.getInstance()).getCurrentDomainId())
                .tid(tid)
                .uid(uid)
                .groupInviteInfoData(groupInviteInfoData)
                .inviteLink(inviteLink)
                .fromQR(true)
                .fromAddMember(true)
                .build();

        infoDialog.setOnDismissListener(onDismissListener);

        if (((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(UserInfoTags.USER_INTRO.toString()) == null) {
            infoDialog.show(((FragmentActivity) context).getSupportFragmentManager(), UserInfoTags.USER_INTRO.toString());
        }
    }

    public static void startQrCodeAddBuddy(Context context, DialogInterface.OnDismissListener onDismissListener, String uid, String did, String inviteLink, String domainName, String nickName, String photoUrl) {

        // When isBuddy is true, its own query returned a row. The repeated query below therefore
        // yields a buddy whose stored did and tid replace the passed did.
        if (isBuddy(context, uid, did)) {
            Buddy buddy = BuddyDao_.getInstance_(context).queryByUid(uid, did);
            BaseUserInfoDialog infoDialog = BDD855MBuddyInfoDialog_.builder().viewType(InfoViewEboCreator.Type.BUDDY).did(buddy.getDid()).tid(buddy.getTid()).uid(uid).fromQR(true).inviteLink(inviteLink).build();
            infoDialog.setOnDismissListener(onDismissListener);
            if (((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(UserInfoTags.BUDDY_INFO.toString()) == null) {
                infoDialog.show(((FragmentActivity) context).getSupportFragmentManager(), UserInfoTags.BUDDY_INFO.toString());
            }

        } else {
            // Not a buddy, so there is no group: tid is "". The caller's domain name, nickname and
            // photo url are passed on to the intro dialog.
            BaseUserInfoDialog infoDialog = BDD746MUserIntroDialog_.builder().viewType(InfoViewEboCreator.Type.USER).did(did).tid("").uid(uid).fromQR(true).inviteLink(inviteLink).domainName(domainName).nickName(nickName).photoUrl(photoUrl).build();
            infoDialog.setOnDismissListener(onDismissListener);
            if (((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(UserInfoTags.USER_INTRO.toString()) == null) {
                infoDialog.show(((FragmentActivity) context).getSupportFragmentManager(), UserInfoTags.USER_INTRO.toString());
            }
        }
    }

    public static void start(Context context, String uid, String tid) {
        // An empty uid is reported and nothing is shown.
        if (isUidInvalidate(context, uid)) {
            return;
        }

        String did = null;

        // Example: a tid whose group is found gives that group's did. A null tid, or a group not
        // found, falls back to the current domain id below.
        if (tid != null) {
            DispGroupData group = GroupDao_.getInstance_(context).queryMyDispGroupData(tid);
            if (group != null) did = group.getDid();
        }

        if (did == null) {
            did = SkyMobileSetting_.getInstance_(CoreApplication_.getInstance()).getCurrentDomainId();
        }

        // Order matters here. A uid that is both a buddy and in one of my groups, with that
        // group's tid, gets the member dialog.
        if (tid != null && isMyGroup(context, tid)) {
            startMemberInfoDialog(context, did, tid, uid);        //member
        } else if (isBuddy(context, uid, did) || isBuddyGroup(context, tid) || isSelf(context, uid)) {
            startBuddyInfoDialog(context, did, tid, uid);   // buddy
        } else {
            startUserIntroDialog(context, did, tid, uid);      // user
        }
    }

    private static boolean isMyGroup(Context context, String tid) {
        try {
            // A SQLException is logged at debug level and treated as "not my group", which moves
            // start on to the buddy checks.
            return GroupDao_.getInstance_(context).queryMyGroup(tid) != null;
        } catch (SQLException ex) {
            logger.debug(ex.getLocalizedMessage());
        }
        return false;
    }

    private static boolean isSelf(Context context, String uid) {
        BuddyAccountManager bam = BuddyAccountManager_.getInstance_(context);

        // uid has already passed the empty check in start. The comparison uses the account's uid
        // as the receiver.
        return bam.getUid().equals(uid);
    }

    private static boolean isBuddy(Context context, String uid, String did) {
        Buddy buddy = BuddyDao_.getInstance_(context).queryByUid(uid, did);

        // Only a stored buddy whose status is MyBuddy counts. A row with any other status falls
        // through to the intro dialog.
        return (buddy != null && buddy.status == BuddyStatus.MyBuddy);
    }

    private static boolean isBuddyGroup(Context context, String tid) {
        // A null tid returns false without a query.
        return tid != null && BuddyDao_.getInstance_(context).isBuddyGroup(tid);
    }

    private static void startMemberInfoDialog(Context context, String did, String tid, String uid) {
        BaseUserInfoDialog infoDialog = BDD854MMemberInfoDialog_.builder().viewType(InfoViewEboCreator.Type.MEMBER).did(did).tid(tid).uid(uid).build();

        if (((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(UserInfoTags.MEMBER_INFO.toString()) == null) {
            infoDialog.show(((FragmentActivity) context).getSupportFragmentManager(), UserInfoTags.MEMBER_INFO.toString());
        }
    }

    private static void startBuddyInfoDialog(Context context, String did, String tid, String uid) {
        BaseUserInfoDialog infoDialog = BDD855MBuddyInfoDialog_.builder().viewType(InfoViewEboCreator.Type.BUDDY).did(did).tid(tid).uid(uid).build();

        if (((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(UserInfoTags.BUDDY_INFO.toString()) == null) {
            infoDialog.show(((FragmentActivity) context).getSupportFragmentManager(), UserInfoTags.BUDDY_INFO.toString());
        }
    }

    private static void startUserIntroDialog(Context context, String did, String tid, String uid) {
        startUserIntroDialog(context, did, tid, uid, null);
    }

    /**
     * Public overload. The listener is attached only when it is non-null, and an empty uid returns
     * before any dialog is built.
     */
    public static void startUserIntroDialog(Context context, String did, String tid, String uid, BaseUserInfoDialog.BaseUserInfoDialogListener listener) {
        if (isUidInvalidate(context, uid)) {
            return;
        }
        BaseUserInfoDialog infoDialog = BDD746MUserIntroDialog_.builder().viewType(InfoViewEboCreator.Type.USER).did(did).tid(tid).uid(uid).build();

        if (((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(UserInfoTags.USER_INTRO.toString()) == null) {
            infoDialog.show(((FragmentActivity) context).getSupportFragmentManager(), UserInfoTags.USER_INTRO.toString());
        }

        if (infoDialog != null && listener != null) {
            infoDialog.setBDDUserInfoDialogListener(listener);
        }
    }

    private static boolean isUidInvalidate(Context context, String uid) {
        return !isUidValidate(context, uid);
    }

    private static boolean isUidValidate(Context context, String uid) {
        // When StringUtil.isEmpty reports the uid as empty, an assertion report with code "528"
        // and the uid value is sent, and false is returned.
        if (StringUtil.isEmpty(uid)) {
            Map<String, String> valMap = new HashMap<String, String>();
            valMap.put("uid", uid);
            AssertReportService.report(context, new Exception("Uid invalidate"), "528", valMap);
            return false;
        }
        return true;
    }

    /**
     * One fragment tag per dialog kind. All QR intro paths and the plain intro share USER_INTRO,
     * so only one of them can be showing at a time.
     */
    private enum UserInfoTags {
        MEMBER_INFO,
        BUDDY_INFO,
        USER_INTRO
    }
}
