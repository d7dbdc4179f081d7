/*
 * Primary key holding one nullable Integer log OID, with value-based equality, a matching hash and
 * a short debug string.
 */
package com.belvalia.lvs.android.data;

public class EmpLveBlnChgLogPk {
    /**
     * Stays null after the no-argument constructor; equals and hashCode both treat null as an
     * ordinary value.
     */
    private Integer logOid = null;

    public EmpLveBlnChgLogPk() {
    }

    public EmpLveBlnChgLogPk(Integer logOid) {
        this.logOid = logOid;
    }

    public Integer getLogOid() {
        return this.logOid;
    }

    public boolean equals(Object target) {
        if (this == target) {
            return true;
        }
        if (target == null) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals this key.
        if (getClass() != target.getClass()) {
            return false;
        }

        EmpLveBlnChgLogPk tar = (EmpLveBlnChgLogPk) target;
        if (this.logOid == null) {
            if (tar.logOid != null) {
                return false;
            }
        } else if (!logOid.equals(tar.logOid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // For logOid 5 the result is 31*1+5 = 36; a null logOid gives 31.
        result = PRIME * result + ((this.logOid == null) ? 0 : this.logOid.hashCode());
        return result;
    }

    public String toString() {
        StringBuffer str = new StringBuffer();

        str.append(this.getClass().getSimpleName());
        str.append('@');
        str.append(Integer.toHexString(System.identityHashCode(this)));
        str.append("[");

        str.append("logOid=");
        // A null OID prints as <null>. The comma is always appended and then trimmed below, giving
        // e.g. EmpLveBlnChgLogPk@1a2b[logOid=5].
        str.append((this.logOid == null ? "<null>" : this.logOid) + ",");
        // remove the last comma
        if (str.length() > 0 && str.lastIndexOf(",") == str.length()-1) {
            str.delete(str.length()-1, str.length());
        }

        return str.append("]").toString();
    }
}
