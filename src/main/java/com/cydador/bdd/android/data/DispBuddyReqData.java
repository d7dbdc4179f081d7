/*
 * Read-only view of a buddy request: its code, did, and the other party's oid, uid and status
 * text.
 */
package com.cydador.bdd.android.data;

import java.io.Serializable;

public interface DispBuddyReqData extends Serializable {

    String getReqCode();

    String getDid();

    int getAnotherUserOid();

    String getAnotherUserUid();

    String getAnotherStatusText();
}
