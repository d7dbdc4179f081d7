/*
 * Key class wrapping one String, notifUuid, which is set only by the constructor and read through
 * a getter, so it does not change after construction. equals and hashCode depend on notifUuid
 * alone, which keeps them consistent when instances serve as map or set keys.
 */
package com.belvalia.bdc.android.data;

public class NotificationByTypePk {
    private java.lang.String notifUuid = null;

    public NotificationByTypePk() { }

    public NotificationByTypePk(java.lang.String notifUuid) {
        this.notifUuid = notifUuid;
    }

    public java.lang.String getNotifUuid() {
        return notifUuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // This compares the exact class rather than using instanceof, so a subclass instance never
        // equals a NotificationByTypePk, even with the same notifUuid.
        if (getClass() != obj.getClass()) return false;
        NotificationByTypePk other = (NotificationByTypePk) obj;
        if (notifUuid == null) {
            if (other.notifUuid != null) return false;
        } else if (!notifUuid.equals(other.notifUuid)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The result is 31 * 1 + hash, so a null notifUuid hashes to 31 and a non-null one to 31
        // plus its String hash, with int overflow wrapping silently.
        result = prime * result + ((notifUuid == null) ? 0 : notifUuid.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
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
