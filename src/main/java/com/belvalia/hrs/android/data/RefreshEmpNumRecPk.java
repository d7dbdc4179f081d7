/*
 * Holds one nullable Integer record id as a key value: equals and hashCode depend only on that id,
 * treating two nulls as equal, and toString shows the simple class name, the identity hash in hex
 * and the id.
 */
package com.belvalia.hrs.android.data;

public class RefreshEmpNumRecPk {
    private Integer recOid = null;

    public RefreshEmpNumRecPk() {

    }

    public RefreshEmpNumRecPk(Integer recOid) {
        this.recOid = recOid;
    }

    public Integer getRecOid() {
        return recOid;
    }

    /**
     * Equality needs the exact same runtime class, so a subclass instance never equals this one
     * even when it holds the same recOid.
     */
    public boolean equals(java.lang.Object arg1) {
        if (this == arg1)
            return true;
        else if (arg1 == null)
            return false;
        else if (getClass() != arg1.getClass())
            return false;
        RefreshEmpNumRecPk pk = (RefreshEmpNumRecPk) arg1;
        if (recOid == null) {
            if (pk.recOid != null)
                return false;
        }
        else if (!recOid.equals(pk.recOid))
            return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null id hashes to 31*1+0 = 31, and an id of 5 hashes to 31+5 = 36, which keeps the
        // hash consistent with equals.
        result = prime * result + ((recOid == null) ? 0 : recOid.hashCode());
        return result;
    }

    public java.lang.String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        buffer.append("recOid=");
        buffer.append(new StringBuilder().append(recOid == null ? "<null>" : recOid).append(",").toString());
        if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1)
            buffer.delete(buffer.length() - 1, buffer.length());
        buffer.append("]");
        return (buffer.toString());
    }
}
