/*
 * Empty subclass of RMSMeetInvitee4RMS701MCoreRsc that only passes the context through.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

public class RMSMeetInvitee4RMS701MRsc extends RMSMeetInvitee4RMS701MCoreRsc {
    public RMSMeetInvitee4RMS701MRsc(Context context) {
        super(context);
    }

}
