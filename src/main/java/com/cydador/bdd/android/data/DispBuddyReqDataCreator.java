/*
 * Wraps a BuddyReqEbo together with the viewer's BuddyStatus, so display code can read the other
 * party of a request. Each getter named with "Another" picks the inviter's field when the status
 * is InvitedMe and the invitee's field otherwise. A null status also falls to the invitee.
 */
package com.cydador.bdd.android.data;

import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.cydador.bdd.android.data.cache.BuddyStatus;

public class DispBuddyReqDataCreator {
    public static DispBuddyReqData create(BuddyReqEbo ebo, BuddyStatus buddyStatus) {
        if (ebo == null) {
            return null;
        }
        return new BuddyReqEboWrapper(ebo, buddyStatus);
    }

    public static class BuddyReqEboWrapper implements DispBuddyReqData {

        private BuddyReqEbo data;
        private BuddyStatus buddyStatus;

        private BuddyReqEboWrapper(BuddyReqEbo data, BuddyStatus buddyStatus) {
            this.data = data;
            this.buddyStatus = buddyStatus;
        }


        @Override
        public String getAnotherStatusText() {
            String statusText = null;
            // equals is called on the constant, so a null buddyStatus does not throw and takes the
            // invitee branch.
            if (BuddyStatus.InvitedMe.equals(buddyStatus)) {
                // The chosen nested user ebo is dereferenced without a check, so it must be
                // present for the chosen side.
                statusText = data.inviterUserEbo.statusText;
            } else {
                statusText = data.inviteeUserEbo.statusText;
            }
            return statusText;
        }

        @Override
        public int getAnotherUserOid() {
            int userOid = 0;
            if (BuddyStatus.InvitedMe.equals(buddyStatus)) {
                // A missing oid becomes 0, e.g. InvitedMe with inviterUserOid null returns 0, and
                // with 7 returns 7.
                userOid = data.inviterUserOid != null ? data.inviterUserOid : 0;
            } else {
                userOid = data.inviteeUserOid != null ? data.inviteeUserOid : 0;
            }
            return userOid;
        }

        @Override
        public String getAnotherUserUid() {
            String uid = null;
            if (BuddyStatus.InvitedMe.equals(buddyStatus)) {
                uid = data.inviterUserUid;
            } else {
                uid = data.inviteeUserUid;
            }
            return uid;
        }

        @Override
        public String getReqCode() {
            return data.reqCode;
        }

        @Override
        public String getDid() {
            return data.did;
        }

    }

}
