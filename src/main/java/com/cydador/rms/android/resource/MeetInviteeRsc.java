/*
 * Invitee resource that adds only a constructor to MeetInviteeCoreRsc.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

public class MeetInviteeRsc
    extends MeetInviteeCoreRsc
{

    public MeetInviteeRsc(Context context) {
        super(context);
    }
}
