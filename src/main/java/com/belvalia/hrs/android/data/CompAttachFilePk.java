/*
 * Value key over one Integer, attachOid: equals() and hashCode() both depend on it alone, and
 * toString() prints it, showing <null> when it is unset.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a CompAttachFile, made of its attachOid.
 */
public class CompAttachFilePk {
    /**
     * Null when built with the no-arg constructor.
     */
    private Integer attachOid = null;

    public CompAttachFilePk() {
    }

    public CompAttachFilePk(Integer attachOid) {
        this.attachOid = attachOid;
    }

    public Integer getAttachOid() {
        return attachOid;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true before any field is read.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CompAttachFilePk other = (CompAttachFilePk) obj;
        // A null attachOid matches only a null attachOid; otherwise Integer.equals() compares
        // numeric values, so two distinct Integer objects holding 300 are equal.
        if (attachOid == null) {
            if (other.attachOid != null)
                return false;
        } else if (!attachOid.equals(other.attachOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((attachOid == null) ? 0 : attachOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // The comma appended here is the one removed just below, so the text ends in
        // [attachOid=300].
        sb.append("attachOid=").append(attachOid == null ? "<null>" : attachOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
