/*
 * A value key over one nullable Integer. equals requires the same runtime class and equal resOid,
 * and treats two nulls as equal. The hash is 31 plus the Integer hash, so resOid 9 gives 40 and
 * null gives 31.
 */
package com.cydador.rms.android.data;

/**
 * Key of a Resource, made of its resOid.
 */
public class ResourcePk {
    /**
     * Fixed at construction because there is no setter; it stays null with the default
     * constructor.
     */
    private Integer resOid = null;

    public ResourcePk() {
    }

    public ResourcePk(Integer resOid) {
        this.resOid = resOid;
    }

    public Integer getResOid() {
        return resOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // With the exact class test, a subclass never equals a ResourcePk.
        if (getClass() != obj.getClass())
            return false;
        ResourcePk other = (ResourcePk) obj;
        if (resOid == null) {
            if (other.resOid != null)
                return false;
        } else if (!resOid.equals(other.resOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((resOid == null) ? 0 : resOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // resOid 9 prints as ResourcePk@<identity hex>[resOid=9]; null prints as <null>.
        sb.append("resOid=").append(resOid == null ? "<null>" : resOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
