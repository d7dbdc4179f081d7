/*
 * Key for the service configuration entity. It holds one service name that defaults to "ccn" and
 * has no setter in this class, and equality and hashing depend only on that name.
 */
package com.belvalia.ccn.android.data;

public class SvcCfgPk {

    private String svcName = "ccn";

    public String getSvcName() {
        return this.svcName;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals a plain SvcCfgPk,
        // even with the same name.
        if(getClass() != obj.getClass())
            return false;
        final SvcCfgPk other = (SvcCfgPk)obj;
        if(this.svcName == null) {
            if(other.svcName != null)
                return false;
        } else if(!this.svcName.equals(other.svcName))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With the default name this is 31 + "ccn".hashCode(); a null name gives exactly 31.
        result = prime * result + ((this.svcName == null) ? 0 : this.svcName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("svcName=").append(null == this.svcName ? "<null>" : this.svcName).append(",");
        // Strips the trailing comma left after the last field, giving output like
        // SvcCfgPk@1b6d3586[svcName=ccn].
        if (sb.length() > 0 && sb.lastIndexOf(",") == (sb.length() - 1)) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }
}
