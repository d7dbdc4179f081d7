/*
 * Holds one notification UUID string as a key whose equality and hash code depend only on that
 * string, with null allowed and equal to another null; toString renders the key for logging
 * without throwing on a null UUID.
 */
package com.belvalia.bdd.api.android.data;

public class NotificationPk {
    private String notifUuid = null;

    public NotificationPk() { }

    public NotificationPk(String notifUuid) {
        this.notifUuid = notifUuid;
    }

    public String getNotifUuid() {
        return this.notifUuid;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof means a subclass instance is never
        // equal to a NotificationPk, even when it has the same UUID.
        if (o == null || getClass() != o.getClass()) return false;

        NotificationPk pk = (NotificationPk)o;

        if (notifUuid == null) { if (pk.notifUuid != null) return false; }
        else if (!notifUuid.equals(pk.notifUuid)) return false;

        return true;
    }

    public int hashCode() {
        // A null UUID hashes to 31, which matches equals treating two null keys as equal.
        int result = 31 + ((notifUuid == null) ? 0 : notifUuid.hashCode());

        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        sb.append("notifUuid=").append(((notifUuid == null) ? "<null>" : (Object)notifUuid)).append(",");

        //Remove the redundant comma.
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }


        sb.append("]");
        return sb.toString();
    }
}
