/*
 * Fetches invite link data through the base task and, when data comes back, opens the
 * invite-via-other-app screen with the link, the original content, the action, the current did and
 * the from value.
 */
package com.cydador.acc.android.util.async;

import android.content.Context;

import com.belvalia.bdd.api.android.data.InviteLinkInfoData;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.ui.BDD757MActionEnum;
import com.solrotor.abs.android.AbsCoreDataPoint;

public class OpenInviteViaOtherAppTask extends AbstractGetInviteLinkInfoDataTask {
    public OpenInviteViaOtherAppTask(Context context, BDD757MActionEnum action, AbsCoreDataPoint.FromEnum101A from) {
        super(context, action,from);
    }

    public OpenInviteViaOtherAppTask(Context context, String content, BDD757MActionEnum action, AbsCoreDataPoint.FromEnum101A from) {
        super(context, content, action, from);
    }

    @Override
    protected void success(InviteLinkInfoData result) {
        // A null result, as after a failed request, starts nothing.
        if (null != result) {
            Starter.startBDD757M7InviteViaOtherApp(getContext(), content, result.inviteLink, action, this.getCurrentDid(), from);
        }
    }
}
