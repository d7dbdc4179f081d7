/*
 * Wraps one nullable CashFlowTypeEnum as a value key: keys are equal when their types are equal or
 * both null, and hashCode agrees with that, so the class works as a map or set key. toString shows
 * the class name, identity hash and type.
 */
package com.belvalia.fck.android.data;

/**
 * Key of a CashFlowStat, made of its type.
 */
public class CashFlowStatPk {
    /**
     * Stays null when the no-argument constructor is used; otherwise holds the type passed in.
     */
    private CashFlowTypeEnum type = null;

    public CashFlowStatPk() {
    }

    public CashFlowStatPk(CashFlowTypeEnum type) {
        this.type = type;
    }

    public CashFlowTypeEnum getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so a subclass instance is never equal to a plain CashFlowStatPk.
        if (getClass() != obj.getClass())
            return false;
        CashFlowStatPk other = (CashFlowStatPk) obj;
        if (type == null) {
            if (other.type != null)
                return false;
        } else if (!type.equals(other.type))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null type gives 31; otherwise 31 plus the enum constant's hashCode, which can differ
        // between runs, so the value should not be stored.
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // Yields for instance CashFlowStatPk@<hex>[type=...] with the enum's string form; the
        // trailing comma added here is stripped below.
        sb.append("type=").append(type == null ? "<null>" : type).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
