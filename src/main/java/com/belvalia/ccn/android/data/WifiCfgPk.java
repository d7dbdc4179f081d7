/*
 * Value key holding one nullable Integer, wifiOid. equals and hashCode use only that field, so
 * keys built from the same id are interchangeable in hash maps and sets. toString shows the id, or
 * "<null>" when it is unset.
 */
package com.belvalia.ccn.android.data;

/**
 * Key of a WifiCfg, made of its wifiOid.
 */
public class WifiCfgPk {
    /**
     * Set only by the one-argument constructor. The no-argument constructor leaves it null.
     */
    private Integer wifiOid = null;

    public WifiCfgPk() {
    }

    public WifiCfgPk(Integer wifiOid) {
        this.wifiOid = wifiOid;
    }

    public Integer getWifiOid() {
        return wifiOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class equality means a subclass never matches, even with the same wifiOid.
        if (getClass() != obj.getClass())
            return false;
        WifiCfgPk other = (WifiCfgPk) obj;
        // A null wifiOid equals only another null wifiOid. This is consistent with hashCode
        // treating null as 0.
        if (wifiOid == null) {
            if (other.wifiOid != null)
                return false;
        } else if (!wifiOid.equals(other.wifiOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For wifiOid 5: 31*1+5 = 36. For null: 31*1+0 = 31. Equal keys therefore always hash
        // alike.
        result = prime * result + ((wifiOid == null) ? 0 : wifiOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // The comma appended here is removed just below, so one field renders as
        // "WifiCfgPk@<hex>[wifiOid=5]".
        sb.append("wifiOid=").append(wifiOid == null ? "<null>" : wifiOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
