/*
 * Keeps one UUID string as a value key; equals, hashCode and toString all derive from that single
 * field, and a null UUID is allowed throughout.
 */
package com.belvalia.bdd.api.android.data;

public class ReadPk {
    private String readUuid = null;

    public ReadPk() { }

    public ReadPk(String readUuid) {
        this.readUuid = readUuid;
    }

    public String getReadUuid() {
        return this.readUuid;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReadPk pk = (ReadPk)o;

        // A null UUID matches only another null; otherwise String.equals decides.
        if (readUuid == null) { if (pk.readUuid != null) return false; }
        else if (!readUuid.equals(pk.readUuid)) return false;

        return true;
    }

    public int hashCode() {
        int result = 31 + ((readUuid == null) ? 0 : readUuid.hashCode());

        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        // A null UUID prints as <null>, and the trailing comma is removed just below, giving text
        // like ReadPk@1f[readUuid=abc].
        sb.append("readUuid=").append(((readUuid == null) ? "<null>" : (Object)readUuid)).append(",");

        //Remove the redundant comma.
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }


        sb.append("]");
        return sb.toString();
    }
}
