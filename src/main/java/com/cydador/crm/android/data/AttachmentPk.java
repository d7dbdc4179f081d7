/*
 * A value key over one nullable attOid: equals and hashCode use only that value, and toString adds
 * the object's identity hash to tell instances apart.
 */
package com.cydador.crm.android.data;

/**
 * Key of a Attachment, made of its attOid.
 */
public class AttachmentPk {
    private Integer attOid = null;

    public AttachmentPk() {
    }

    public AttachmentPk(Integer attOid) {
        this.attOid = attOid;
    }

    public Integer getAttOid() {
        return attOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Objects of any other class, subclasses included, are never equal to this key.
        if (getClass() != obj.getClass())
            return false;
        AttachmentPk other = (AttachmentPk) obj;
        // Null-safe compare: two null attOids are equal, and null against a value is not.
        if (attOid == null) {
            if (other.attOid != null)
                return false;
        } else if (!attOid.equals(other.attOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For attOid 3: 31 * 1 + 3 = 34.
        result = prime * result + ((attOid == null) ? 0 : attOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("attOid=").append(attOid == null ? "<null>" : attOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
