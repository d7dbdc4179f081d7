/*
 * Holds one nullable Integer as a value key. equals requires the same class and equal inviteeOid,
 * and two nulls are treated as equal. hashCode is 31 plus the Integer's own hash: inviteeOid 10
 * gives 41, and null gives 31.
 */
package com.cydador.rms.android.data;

/**
 * Key of a MeetInvitee, made of its inviteeOid.
 */
public class MeetInviteePk {
    /**
     * There is no setter, so this is fixed at construction; the default constructor leaves it
     * null.
     */
    private Integer inviteeOid = null;

    public MeetInviteePk() {
    }

    public MeetInviteePk(Integer inviteeOid) {
        this.inviteeOid = inviteeOid;
    }

    public Integer getInviteeOid() {
        return inviteeOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class match is required, so a subclass instance never equals a MeetInviteePk.
        if (getClass() != obj.getClass())
            return false;
        MeetInviteePk other = (MeetInviteePk) obj;
        if (inviteeOid == null) {
            if (other.inviteeOid != null)
                return false;
        } else if (!inviteeOid.equals(other.inviteeOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((inviteeOid == null) ? 0 : inviteeOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // inviteeOid 10 becomes MeetInviteePk@<identity hex>[inviteeOid=10]; the trailing comma is
        // removed below.
        sb.append("inviteeOid=").append(inviteeOid == null ? "<null>" : inviteeOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
