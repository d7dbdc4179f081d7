/*
 * Value key around one nullable Integer. equals and hashCode both compare only cfgOid and treat
 * two nulls as equal, so keys work in hash maps and sets. No setter exists, so a key keeps its
 * value once built.
 */
package com.belvalia.ccn.android.data;

/**
 * Key of a ClockCfg, made of its cfgOid.
 */
public class ClockCfgPk {
    private Integer cfgOid = null;

    public ClockCfgPk() {
    }

    public ClockCfgPk(Integer cfgOid) {
        this.cfgOid = cfgOid;
    }

    public Integer getCfgOid() {
        return cfgOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Class match, not instanceof, so a subclass instance never equals a plain ClockCfgPk.
        if (getClass() != obj.getClass())
            return false;
        ClockCfgPk other = (ClockCfgPk) obj;
        if (cfgOid == null) {
            if (other.cfgOid != null)
                return false;
        } else if (!cfgOid.equals(other.cfgOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 31 * 1 plus the Integer hash: cfgOid 5 gives 36, and null gives 31.
        result = prime * result + ((cfgOid == null) ? 0 : cfgOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // The comma added here is stripped below, giving ClockCfgPk@<hex>[cfgOid=7].
        sb.append("cfgOid=").append(cfgOid == null ? "<null>" : cfgOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
