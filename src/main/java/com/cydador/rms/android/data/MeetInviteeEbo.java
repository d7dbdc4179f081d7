/*
 * Concrete MeetInvitee record; all fields and toString come from MeetInviteeCoreEbo.
 */
package com.cydador.rms.android.data;

public class MeetInviteeEbo extends com.cydador.rms.android.data.MeetInviteeCoreEbo {

}
