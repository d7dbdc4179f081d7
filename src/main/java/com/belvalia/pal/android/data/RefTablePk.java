/*
 * Wraps a reference table's Integer id as a value key. equals and hashCode depend only on that id,
 * null included, so equal ids match as map or set keys. toString gives the simple class name,
 * identity hash and id.
 */
package com.belvalia.pal.android.data;

public class RefTablePk {
    /**
     * No setter exists, so the id is fixed once built; the no-argument constructor leaves it null.
     */
    private java.lang.Integer tblOid = null;

    /** default constructor */
    public RefTablePk() {
    }

    public RefTablePk(java.lang.Integer tblOid) {
        this.tblOid = tblOid;
    }

    public java.lang.Integer getTblOid() {
        return this.tblOid;
    }

    /**
     * Equal only for the exact same class; two null ids count as equal, and null never equals a
     * set id.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (this.getClass() != obj.getClass()) return false;
        RefTablePk rhs = (RefTablePk) obj;

        if (this.tblOid == null) {
            if (rhs.tblOid != null) return false;
        } else if (!this.tblOid.equals(rhs.tblOid)) return false;

        return true;
    }

    /**
     * Computes 31 * 1 + the id's hash: id 7 gives 38, and a null id gives 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int hashCode = 1;
        hashCode = prime * hashCode + ((this.tblOid == null) ? 0 : this.tblOid.hashCode());
        return hashCode;
    }

    /**
     * A null id prints as "<null>".
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(this.getClass().getSimpleName());
        buf.append('@');
        buf.append(Integer.toHexString(System.identityHashCode(this)));
        buf.append("[");
        buf.append("tblOid=").append(this.tblOid == null ? "<null>" : this.tblOid).append(",");

        // Strips the trailing comma so the output ends [tblOid=7] rather than [tblOid=7,].
        if (buf.length() > 0 && buf.lastIndexOf(",") == buf.length() - 1) { buf.delete(buf.length() - 1, buf.length()); }
        buf.append("]");
        return buf.toString();
    }

}
