/*
 * Builds BuddyReq cache rows from a server BuddyReqEbo, one entry point for requests received
 * (InvitedMe) and one for requests sent (RequestSent). Both delegate to a private builder that
 * differs only in the status it is given. The builder derives display fields through
 * DispBuddyReqDataCreator, picks the other party's user object, and turns it into a UserExt
 * stamped with the same update time as the request.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.cydador.bdd.android.data.DispBuddyReqData;
import com.cydador.bdd.android.data.DispBuddyReqDataCreator;
import com.cydador.bdd.android.util.DisplayName;

public class BuddyReqCreator {
	public static BuddyReq createFullReceivedReqBuddy(BuddyReqEbo buddyReqEbo, long lastUpdateTime, Context context) {
    	return createFullReqBuddy(buddyReqEbo, BuddyStatus.InvitedMe, lastUpdateTime, context);
    }

    public static BuddyReq createFullSentReqBuddy(BuddyReqEbo buddyReqEbo, long lastUpdateTime, Context context) {
    	return createFullReqBuddy(buddyReqEbo, BuddyStatus.RequestSent, lastUpdateTime, context);
    }

    private static BuddyReq createFullReqBuddy(BuddyReqEbo buddyReqEbo, BuddyStatus buddyStatus, long lastUpdateTime, Context context) {
    	DispBuddyReqData disp = DispBuddyReqDataCreator.create(buddyReqEbo, buddyStatus);
        // The other party is the invitee when the display data's other-user uid equals the
        // invitee's uid, otherwise the inviter.
        UserExt anotherUserExt = UserExtCreator.createExt(disp.getAnotherUserUid().equals(buddyReqEbo.inviteeUserEbo.uid) ? buddyReqEbo.inviteeUserEbo : buddyReqEbo.inviterUserEbo, lastUpdateTime);

        BuddyReq buddyReq = new BuddyReq();

        // A non-zero time here is what keeps the row alive: BuddyReqDao.cacheBuddyReqList resets
        // stale rows to 0 and then deletes every row still at 0.
        buddyReq.lastUpdatedTime = lastUpdateTime;
        buddyReq.anotherUserUid = disp.getAnotherUserUid();
        buddyReq.anotherUserOid = disp.getAnotherUserOid();
        buddyReq.did = disp.getDid();
        buddyReq.status = buddyStatus;
        buddyReq.displayName = DisplayName.compute(anotherUserExt);
        buddyReq.anotherStatusText = disp.getAnotherStatusText();
        buddyReq.reqCode = disp.getReqCode();
        buddyReq.userExtProfile = anotherUserExt;
        return buddyReq;
    }
}
