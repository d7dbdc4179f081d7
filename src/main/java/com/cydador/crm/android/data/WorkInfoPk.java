/*
 * Wraps a work record's Integer id as a value key. equals and hashCode both depend only on that
 * id, with null equal to null, so equal keys always hash alike in maps and sets. toString prints
 * the class, identity hash and id.
 */
package com.cydador.crm.android.data;

/**
 * Key of a WorkInfo, made of its workInfoOid.
 */
public class WorkInfoPk {
    private Integer workInfoOid = null;

    public WorkInfoPk() {
    }

    public WorkInfoPk(Integer workInfoOid) {
        this.workInfoOid = workInfoOid;
    }

    public Integer getWorkInfoOid() {
        return workInfoOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class match is required, so subclass instances are never equal to this class
        // and equality stays symmetric.
        if (getClass() != obj.getClass())
            return false;
        WorkInfoPk other = (WorkInfoPk) obj;
        if (workInfoOid == null) {
            if (other.workInfoOid != null)
                return false;
        } else if (!workInfoOid.equals(other.workInfoOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For id 20 the hash is 31 + 20 = 51. A null id gives 31.
        result = prime * result + ((workInfoOid == null) ? 0 : workInfoOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null id is shown as <null>. The trailing comma is stripped below, leaving
        // WorkInfoPk@hash[workInfoOid=20].
        sb.append("workInfoOid=").append(workInfoOid == null ? "<null>" : workInfoOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
