/*
 * Concrete MeetInvitee query type inheriting all criteria from MeetInviteeCoreQueryBean.
 */
package com.cydador.rms.android.data;

public class MeetInviteeQueryBean extends com.cydador.rms.android.data.MeetInviteeCoreQueryBean {

}
