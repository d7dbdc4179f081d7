/*
 * Key class wrapping a single private String notifUuid, fixed at construction, with equals,
 * hashCode and toString all derived from it. It has the same shape as NotificationByTypePk, but
 * instances of the two classes never compare equal because equals checks the exact class.
 */
package com.belvalia.bdc.android.data;

public class NotificationPk {
    private java.lang.String notifUuid = null;

    public NotificationPk() { }

    public NotificationPk(java.lang.String notifUuid) {
        this.notifUuid = notifUuid;
    }

    public java.lang.String getNotifUuid() {
        return notifUuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        NotificationPk other = (NotificationPk) obj;
        if (notifUuid == null) {
            if (other.notifUuid != null) return false;
        } else if (!notifUuid.equals(other.notifUuid)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((notifUuid == null) ? 0 : notifUuid.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        // The value is written with a trailing comma, which the check below then strips. A null
        // notifUuid shows as "<null>", giving "NotificationPk@…[notifUuid=<null>]".
        buffer.append("notifUuid").append('=').append(new StringBuilder().append(notifUuid == null ? "<null>" : notifUuid).append(",").toString());
        // Delete the last comma
        if( buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length()-1 )
        {
            buffer.delete(buffer.length()-1 , buffer.length());
        }
        buffer.append("]");
        return buffer.toString();
    }
}
