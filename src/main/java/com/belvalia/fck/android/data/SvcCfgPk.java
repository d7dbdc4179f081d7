/*
 * Primary key for a SvcCfg row, holding only svcName, which the no-argument constructor sets to
 * "fck" and no setter changes. equals and hashCode both use only svcName and treat null as a
 * value, so equal keys always hash alike in hash maps.
 */
package com.belvalia.fck.android.data;

public class SvcCfgPk {
    
    /**
     * Create default primary key for SvcCfg instance.
     */
    public SvcCfgPk() {
        // Set svcName to "fck"
        this.svcName = "fck";
    }
    
    /**
     * The null initializer runs before the constructor body, so it does not overwrite the "fck"
     * default.
     */
    private String svcName = null;
    public String getSvcName() {
        return svcName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain SvcCfgPk.
        if (getClass() != o.getClass()) return false;
        SvcCfgPk p = (SvcCfgPk) o;
        if (this.svcName == null) {
            if (p.svcName != null) return false;
        } else if (!this.svcName.equals(p.svcName))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With seed 1 and prime 31 the result is 31 plus the svcName hash, or 31 when svcName is
        // null.
        result = prime * result
                + ((svcName == null) ? 0 : this.svcName.hashCode())
        ;
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[");
        sb.append("svcName=").append((this.svcName == null) ? "<null>" : this.svcName).append(",");
            // Drops the comma left after the last field, giving output like
            // SvcCfgPk@1b6d3586[svcName=fck].
            if ( (sb.length() > 0) && (sb.lastIndexOf(",") == (sb.length() - 1)) ) {
                sb.delete(sb.length() - 1, sb.length());
            }
            sb.append("]");
            return sb.toString();
    }
}
