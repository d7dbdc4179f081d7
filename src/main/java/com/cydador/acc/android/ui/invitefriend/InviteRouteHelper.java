/*
 * Opens the right invite screen for a domain invite link. The DomainInviteData overload converts
 * its input to DomainLinkData and delegates to the other overload. That overload chooses by code
 * type: one fragment for WD public invites, another for public invites, and otherwise either the
 * incoming-invitation screen or a target-invite fragment. Fragments are hosted by
 * NotificationListActivity_, which receives the fragment's class name and its argument bundle.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.os.Bundle;

import com.belvalia.bdd.api.android.data.DomainInviteData;
import com.belvalia.bdd.api.android.data.InviteCodeTypeEnum;
import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.ui.BDD753M5InviteFragment_;
import com.cydador.acc.android.ui.NotificationListActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.DomainUtils;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.BDD753M6InviteFragment_;
import com.cydador.bdd.android.ui.BDD757MTargetInviteFragment_;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.util.PhoneNumberFormatter;

/**
 * Route from invite domain invite or domain user invite
 */
public class InviteRouteHelper {

    public static void route(Context context, DomainInviteData domainInviteData)
    {
        // A null or no-longer-existing context, or null data, makes the call a silent no-op.
        if (context == null || !Utils.isContextExist(context) || domainInviteData == null) return;
        route(context, DomainLinkData.create(domainInviteData));
    }

    public static void route(Context context, DomainLinkData domainLinkData)
    {
        // Same guard as above, because this overload can also be called directly.
        if (context == null || !Utils.isContextExist(context) || domainLinkData == null) return;

        Bundle fragmentArgs;

        // The WD public check comes before the general public check, so a code type that passes
        // both opens the BDD753M6 fragment.
        if(DomainUtils.isWdPublicInvite(domainLinkData.codeType)){
            fragmentArgs = BDD753M6InviteFragment_.builder().domainLinkData(domainLinkData).args();
            NotificationListActivity_.intent(context).args(fragmentArgs)
                    .fragmentClass(BDD753M6InviteFragment_.class.getCanonicalName())
                    .start();
        }
        else if (DomainUtils.isPublicInvite(domainLinkData.codeType)) {
            fragmentArgs = BDD753M5InviteFragment_.builder().domainLinkData(domainLinkData).args();
            NotificationListActivity_.intent(context).args(fragmentArgs)
                    .fragmentClass(BDD753M5InviteFragment_.class.getCanonicalName())
                    .start();
        }
        else {
            String targetDid = domainLinkData.did;
            // A domain the user is already being invited to, or has a pending request for, goes to
            // the existing invitation screen instead of a new target-invite page.
            if (DomainDao.INSTANCE.isInvitingDomain(targetDid) || DomainDao.INSTANCE.isPendingDomain(targetDid)) {
                // The last two arguments are passed as null.
                Starter.start753M8IncomingInvitation4ReqMember(context, targetDid, null, null);
            }
            else{
                // Only reached for a non-public code whose domain is neither inviting nor pending.
                fragmentArgs = BDD757MTargetInviteFragment_.builder().domainLinkData(domainLinkData).args();
                NotificationListActivity_.intent(context).args(fragmentArgs)
                        .fragmentClass(BDD757MTargetInviteFragment_.class.getCanonicalName())
                        .start();
            }
        }
    }

    private static String getInviteAccount(DomainLinkData domainLinkData){
        return domainLinkData.codeType == InviteCodeTypeEnum.DomainByPhone? PhoneNumberFormatter.getInstance().format(Utils.contactWithPlus(domainLinkData.invitedPhoneNumber)) : domainLinkData.invitedEmail;
    }
}
