/*
 * Represents the identity of an EmpExWork as its Integer workOid, so keys made from equal oids
 * behave as one value in equality checks and hash-based collections.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a EmpExWork, made of its workOid.
 */
public class EmpExWorkPk {
    /**
     * Has no setter, so its value is fixed by whichever constructor ran, and it is null for the
     * no-argument one.
     */
    private Integer workOid = null;

    public EmpExWorkPk() {
    }

    public EmpExWorkPk(Integer workOid) {
        this.workOid = workOid;
    }

    public Integer getWorkOid() {
        return workOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // The cast is reached only after the exact-class check, so it cannot fail.
        EmpExWorkPk other = (EmpExWorkPk) obj;
        if (workOid == null) {
            if (other.workOid != null)
                return false;
        } else if (!workOid.equals(other.workOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // workOid 20 gives 31 * 1 + 20 = 51, and null gives 31.
        result = prime * result + ((workOid == null) ? 0 : workOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null oid prints as [workOid=<null>].
        sb.append("workOid=").append(workOid == null ? "<null>" : workOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
