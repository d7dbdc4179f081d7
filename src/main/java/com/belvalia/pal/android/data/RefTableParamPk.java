/*
 * Wraps a parameter's Integer id as a value key. equals and hashCode compare only that id, null
 * included, so two keys with the same id match in hash maps and sets. toString prints the class's
 * simple name, identity hash and the id.
 */
package com.belvalia.pal.android.data;

public class RefTableParamPk {
    /**
     * Has no setter, so it is fixed after construction; the no-argument constructor leaves it
     * null.
     */
    private java.lang.Integer paramOid = null;

    /** default constructor */
    public RefTableParamPk() {
    }

    public RefTableParamPk(java.lang.Integer paramOid) {
        this.paramOid = paramOid;
    }

    public java.lang.Integer getParamOid() {
        return this.paramOid;
    }

    /**
     * Requires the exact same class, not a subclass; two keys with null ids are equal, and a null
     * id never equals a non-null one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (this.getClass() != obj.getClass()) return false;
        RefTableParamPk rhs = (RefTableParamPk) obj;

        if (this.paramOid == null) {
            if (rhs.paramOid != null) return false;
        } else if (!this.paramOid.equals(rhs.paramOid)) return false;

        return true;
    }

    /**
     * Follows 31 * 1 + hash of the id, so id 5 gives 36 and a null id gives 31, matching equals
     * for null.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int hashCode = 1;
        hashCode = prime * hashCode + ((this.paramOid == null) ? 0 : this.paramOid.hashCode());
        return hashCode;
    }

    /**
     * Prints a missing id as "<null>" rather than "null".
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(this.getClass().getSimpleName());
        buf.append('@');
        buf.append(Integer.toHexString(System.identityHashCode(this)));
        buf.append("[");
        buf.append("paramOid=").append(this.paramOid == null ? "<null>" : this.paramOid).append(",");

        // Drops the trailing comma left by the field loop, so the text ends as [paramOid=5] rather
        // than [paramOid=5,].
        if (buf.length() > 0 && buf.lastIndexOf(",") == buf.length() - 1) { buf.delete(buf.length() - 1, buf.length()); }
        buf.append("]");
        return buf.toString();
    }

}
