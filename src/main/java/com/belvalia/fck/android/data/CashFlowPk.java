/*
 * Wraps one nullable flowOid as a value key: two keys are equal when their flowOid values are
 * equal or both null, and hashCode follows the same rule, so keys work in hash maps and sets.
 * toString prints the class name, identity hash and the field.
 */
package com.belvalia.fck.android.data;

/**
 * Key of a CashFlow, made of its flowOid.
 */
public class CashFlowPk {
    /**
     * Null unless the one-argument constructor supplies a value; the no-argument constructor
     * leaves it null.
     */
    private Integer flowOid = null;

    public CashFlowPk() {
    }

    public CashFlowPk(Integer flowOid) {
        this.flowOid = flowOid;
    }

    public Integer getFlowOid() {
        return flowOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so a subclass instance never equals a plain CashFlowPk
        // even with the same flowOid.
        if (getClass() != obj.getClass())
            return false;
        CashFlowPk other = (CashFlowPk) obj;
        if (flowOid == null) {
            if (other.flowOid != null)
                return false;
        } else if (!flowOid.equals(other.flowOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: flowOid 5 gives 31 * 1 + 5 = 36; a null flowOid gives 31.
        result = prime * result + ((flowOid == null) ? 0 : flowOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // Yields for instance CashFlowPk@<hex>[flowOid=5]; the comma appended here is the last
        // character, so the check below removes it.
        sb.append("flowOid=").append(flowOid == null ? "<null>" : flowOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
