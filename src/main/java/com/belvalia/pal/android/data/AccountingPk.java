/*
 * Key that wraps a nullable acctOid, with value-based equals and a matching hashCode, so two keys
 * holding the same id act as one in maps and sets.
 */
package com.belvalia.pal.android.data;

public class AccountingPk {
    private Integer acctOid = null;

    public AccountingPk(){}

    public AccountingPk(Integer acctOid) {
        this.acctOid = acctOid;
    }

    public Integer getAcctOid() {
        return acctOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact runtime classes, so a subclass instance never equals a plain
        // AccountingPk.
        if (getClass() != obj.getClass())
            return false;
        AccountingPk other = (AccountingPk) obj;
        // Two keys whose acctOid is null count as equal.
        if (acctOid == null) {
            if (other.acctOid != null)
                return false;
        } else if (!acctOid.equals(other.acctOid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For acctOid 7 this gives 31*1+7 = 38; a null acctOid gives 31.
        result = prime * result + ((acctOid == null) ? 0 : acctOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("acctOid=").append(this.acctOid == null ? "<null>" : this.acctOid).append(",");
        // Drops the comma left after the last field, giving for example
        // "AccountingPk@1b6d3586[acctOid=<null>]".
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }
}
