/*
 * Key object holding one service name, which starts as "bdd". Equality, hash and text form all
 * come from that one field, so keys with the same name act as a single entry in hash-based maps
 * and sets.
 */
package com.belvalia.bdd.api.android.data;

public class SizeCfgPk {

    private String svcName = "bdd";

    public String getSvcName() {
        return svcName;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The classes must match exactly rather than pass an instanceof test, so a subclass never
        // equals a SizeCfgPk, even with the same name.
        if (getClass() != obj.getClass())
            return false;
        SizeCfgPk subObj = (SizeCfgPk) obj;

        if (svcName == null) {
            if (subObj.svcName != null)
                return false;
        } else if (!svcName.equals(subObj.svcName))
            return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // A null name yields 31; otherwise the result is 31 plus the string's hash.
        result = prime * result + ((svcName == null) ? 0 : svcName.hashCode());
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName()).append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[");
        sb.append("svcName")
            .append("=")
            .append((this.svcName == null ? "<null>"
            : this.svcName)).append(",");
        // Strips the comma left after the last field, so "...[svcName=bdd," becomes
        // "...[svcName=bdd" before the closing bracket.
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }
}
