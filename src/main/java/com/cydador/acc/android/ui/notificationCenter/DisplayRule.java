/*
 * Builds the short context label shown for a notification or chat room: a bracketed group name, a
 * my-moments label, a buddy-moment label or a buddy-and-me label, chosen by the kind of item.
 * calculateInfo(NotifyData) and calculateInfoForSync test the buddy, account and self flags in the
 * same order and hand off to private helpers. The sync variants use the sync lookups of
 * DisplayNameRetriever and can return an empty string for hidden temp chats. The account and buddy
 * helpers fall back to the group's did found by tid, and log and report when no such group exists.
 * It is a singleton, so the context and DAO fields are shared by all callers.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.content.Context;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EBean(scope = EBean.Scope.Singleton)
public class DisplayRule {

    /**
     * Both templates wrap a name in square brackets, e.g. "Team" becomes "[Team]".
     */
    public static final String TPL_TENANTNAME = "[%s]";
    public static final String TPL_MYMONENT = "[%s]";
    private static final Logger logger = LoggerFactory.getLogger(DisplayRule.class);
    @RootContext
    Context context;

    @Bean
    BuddyAccountManager bam;

    @Bean
    GroupDao groupDao;

    /**
     * Taken from the INSTANCE constant rather than injected like the fields above.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;



    /**
     * The order of the checks matters: an item flagged both for buddy and for account is labelled
     * as a buddy item, and an item matching none of the three flags gets the tenant label.
     */
    public String calculateInfo(NotifyData item) {
        if (item.isForBuddy()) {
            return getForBuddyInfo(item);
        }
        else if (item.isForAccount()) {
            return getForAccountInfo(item);
        }
        else if (item.isForSelf()) {
            return getForSelfInfo(item);
        }
        else {
            return getTenantInfo(item);
        }
    }

    private String getForSelfInfo(NotifyData item) {
        // Uses the tenant name carried in the item; a null name is formatted as "[null]".
        return String.format(TPL_TENANTNAME, item.getTenantName());
    }

    private String getTenantInfo(NotifyData item) {
        String result;
        final String tid = item.getTid();
        // The group name from the retriever wins; the sender's tenant name is used only when that
        // lookup is empty and a sender exists.
        result = displayNameRetriever.obtainGroupName(tid);
        final NotifyData.Sender sender = item.getSender();
        if (StringUtil.isEmpty(result) && sender != null) {
            result = sender.getTenantName();
        }
        // A temp-chat tenant whose name is not customized shows the generic chatroom string
        // without brackets; every other case is bracketed.
        if (TenantTypeEnum.TempChat.name().equals(item.getTenantType())
                && !Group.isTempChatTenantNameCustomized(result)) {
            result = context.getString(R.string.bdd_system_common_txt_chatroomCap);
        } else {
            result = String.format(TPL_TENANTNAME, result);
        }
        return result;
    }

    private String getForAccountInfo(NotifyData item) {
        String result = "";

        Long creatorUserOid = item.getCreatorUserOid();
        // With no creator oid, it is recovered from the "tenantName" parameter: for "x-42" the
        // second hyphen-separated part gives 42. A value without a hyphen, or with a non-numeric
        // second part, makes split or parseLong throw.
        if (creatorUserOid == null) {
            String str = item.getNotifParamValue("tenantName");
            if (str == null) {
                logger.debug("tenantName from ForAccount NotifyData is null " + item.toJson());
                // A missing parameter yields the empty string after a debug log.
                return result;
            }
            final String[] split = str.split("-");
            creatorUserOid = Long.parseLong(split[1]);
        }

        // The current user's own posts get the bracketed my-moments label; any other creator gets
        // the buddy-moment string formatted with that creator's display name.
        if (creatorUserOid == bam.getUserOid()) {
            result = String.format(TPL_MYMONENT, context.getString(R.string.bdd_system_common_btn_myMoments));
        }
        else {
            String userDid = item.getDid();
            // Without a did on the item, the group stored for the tid supplies it; if there is no
            // group, the error is logged and reported and the name lookup goes ahead with the
            // empty did.
            if (StringUtil.isEmpty(userDid)) {
                String tid = item.getTid();
                Group group = groupDao.queryGroup(tid);
                if (group != null) {
                    userDid = group.getDid();
                }
                else {
                    logger.error("getForAccountInfo(): Tid not found inNotifyData:" + item.toJson());
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("notifyData", item.toJson());
                    AssertReportService.report(context, new Exception("getForAccountInfo(): Tid not found inNotifyData:"), "529", params);
                }
            }
            String userName = displayNameRetriever.obtainUserDisplayName(creatorUserOid, userDid, "A1207");
            result = context.getString(R.string.bdd_system_common_txt_buddyMoment, userName);
        }

        return result;
    }

    private String getForBuddyInfo(NotifyData item) {
        String userDid = item.getDid();

        // Same did fallback as for account items: the group by tid, otherwise log and report.
        if (StringUtil.isEmpty(userDid) && StringUtil.isEmpty(userDid)) {
            String tid = item.getTid();
            Group group = groupDao.queryGroup(tid);
            if (group != null) {
                userDid = group.getDid();
            }
            else {
                logger.error("getForBuddyInfo(): Tid not found in NotifyData:" + item.toJson());
                Map<String, String> params = new HashMap<String, String>();
                params.put("notifyData", item.toJson());
                AssertReportService.report(context, new Exception("getForBuddyInfo(): Tid not found inNotifyData:"), "529", params);
            }
        }

        String userName;
        // A tid means the buddy name is looked up by tid; only without one is the sender oid used,
        // narrowed to int, together with the did found above, and that oid must then be non-null
        // or intValue throws.
        if (item.getTid() != null) {
            userName = displayNameRetriever.obtainBuddyDisplayName(item.getTid());
        }
        else {
            userName = displayNameRetriever.obtainUserDisplayName(item.getSenderUserOid().intValue(), userDid, "A1208");
        }
        return context.getString(R.string.bdd_system_common_txt_buddyAndMe, userName);
    }

    /**
     * Group, member P2P and biz rooms get the bracketed group name, and buddy P2P gets
     * buddy-and-me with the buddy's name. Temp chats get the bracketed name only when showTempChat
     * is true, and an empty string otherwise. A null room, or a type not listed, returns null.
     */
    public String calculateInfo(Room room, boolean showTempChat){
        String roomName = null;
        if(room != null){
            switch (room.type){
                case Group:
                case GroupMemberP2P:
                    roomName = String.format(TPL_TENANTNAME, displayNameRetriever.obtainGroupName(room.tid));
                    break;
                case TempChat:
                    if (showTempChat) {
                        roomName = String.format(TPL_TENANTNAME, displayNameRetriever.obtainGroupName(room.tid));
                    } else {
                        roomName = "";
                    }
                    break;
                case BuddyP2P:
                    String buddyName = displayNameRetriever.obtainBuddyDisplayName(room.tid);
                    roomName = context.getString(R.string.bdd_system_common_txt_buddyAndMe, buddyName);
                    break;
                case BizMember:
                case BizAdmin:
                case BizGroup:
                    roomName = String.format(TPL_TENANTNAME, displayNameRetriever.obtainGroupName(room.tid));
                    break;
            }
        }
        return roomName;
    }

    //===========================
    //  sync use
    //===========================
    public String calculateInfoForSync(NotifyData item, boolean showTempChat) {
        // Same dispatch as calculateInfo, except that a temp-chat item becomes an empty string
        // when showTempChat is false; this check comes after buddy and account, so those items are
        // still labelled.
        if (item.isForBuddy()) {
            return getForBuddyInfoForSync(item);
        }
        else if (item.isForAccount()) {
            return getForAccountInfoForSync(item);
        } else if (item.isTempChat() && !showTempChat) {
            return "";
        } else if (item.isForSelf()) {
            return getForSelfInfo(item);
        } else {
            return getTenantInfoForSync(item);
        }
    }

    private String getTenantInfoForSync(NotifyData item) {

        String result;
        final String tid = item.getTid();
        // Uses the sync group-name lookup and, unlike getTenantInfo, always brackets the result,
        // so a temp chat that reaches here is shown like any tenant.
        result = displayNameRetriever.syncObtainGroupName(tid);
        final NotifyData.Sender sender = item.getSender();
        if (StringUtil.isEmpty(result) && sender != null) {
            result = sender.getTenantName();
        }

        result = String.format(TPL_TENANTNAME, result);

        return result;
    }

    private String getForAccountInfoForSync(NotifyData item) {
        String result = "";

        Long creatorUserOid = item.getCreatorUserOid();
        // Same oid recovery from the "tenantName" parameter as getForAccountInfo, with the same
        // need for a numeric part after a hyphen.
        if (creatorUserOid == null) {
            String str = item.getNotifParamValue("tenantName");
            if (str == null) {
                logger.debug("tenantName from ForAccount NotifyData is null " + item.toJson());
                return result;
            }
            final String[] split = str.split("-");
            creatorUserOid = Long.parseLong(split[1]);
        }

        if (creatorUserOid == bam.getUserOid()) {
            result = String.format(TPL_MYMONENT, context.getString(R.string.bdd_system_common_btn_myMoments));
        }
        else {
            String userDid = item.getDid();
            if (StringUtil.isEmpty(userDid)) {
                String tid = item.getTid();
                Group group = groupDao.queryGroup(tid);
                if (group != null) {
                    userDid = group.getDid();
                }
                else {
                    logger.error("getForAccountInfoForSync(): Tid not found in NotifyData:" + item.toJson());
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("notifyData", item.toJson());
                    AssertReportService.report(context, new Exception("getForAccountInfoForSync(): Tid not found inNotifyData:"), "529", params);
                }
            }
            // Differs from getForAccountInfo only in using the sync user-name lookup.
            String userName = displayNameRetriever.syncObtainUserDisplayName(creatorUserOid, userDid);
            result = context.getString(R.string.bdd_system_common_txt_buddyMoment, userName);
        }

        return result;
    }

    private String getForBuddyInfoForSync(NotifyData item) {
        String userDid = item.getDid();
        if (StringUtil.isEmpty(userDid)) {
            String tid = item.getTid();
            Group group = groupDao.queryGroup(tid);
            if (group != null) {
                userDid = group.getDid();
            }
            else {
                logger.error("getForBuddyInfoForSync(): Tid not found in NotifyData:" + item.toJson());
                Map<String, String> params = new HashMap<String, String>();
                params.put("notifyData", item.toJson());
                AssertReportService.report(context, new Exception("getForBuddyInfoForSync(): Tid not found inNotifyData:"), "529", params);
            }
        }

        String userName;
        if (item.getTid() != null) {
            userName = displayNameRetriever.obtainBuddyDisplayName(item.getTid());
        }
        else {
            userName = displayNameRetriever.syncObtainUserDisplayName(item.getSenderUserOid().intValue(), userDid);
        }
        // If the tid or sync lookup gives nothing, it falls back to the non-sync lookup by sender
        // oid, which also needs a non-null sender oid.
        if(StringUtil.isEmpty(userName)){
            userName = displayNameRetriever.obtainUserDisplayName(item.getSenderUserOid().intValue(), userDid, "A1209");
        }

        return context.getString(R.string.bdd_system_common_txt_buddyAndMe, userName);
    }

}
