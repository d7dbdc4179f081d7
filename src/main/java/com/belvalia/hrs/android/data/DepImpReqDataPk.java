/*
 * Value key over one Integer, dataOid. equals() and hashCode() use only that field, so equal keys
 * always share a hash; toString() prints the field with the simple class name.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a DepImpReqData, made of its dataOid.
 */
public class DepImpReqDataPk {
    /**
     * Null after the no-arg constructor; a null dataOid equals only another null one.
     */
    private Integer dataOid = null;

    public DepImpReqDataPk() {
    }

    public DepImpReqDataPk(Integer dataOid) {
        this.dataOid = dataOid;
    }

    public Integer getDataOid() {
        return dataOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Needs the exact same class, so a subclass instance never matches.
        if (getClass() != obj.getClass())
            return false;
        DepImpReqDataPk other = (DepImpReqDataPk) obj;
        if (dataOid == null) {
            if (other.dataOid != null)
                return false;
        } else if (!dataOid.equals(other.dataOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // dataOid 42 gives 31 + 42 = 73.
        result = prime * result + ((dataOid == null) ? 0 : dataOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // Null prints as <null>. The trailing comma appended here is removed just below, so the
        // text ends in [dataOid=42].
        sb.append("dataOid=").append(dataOid == null ? "<null>" : dataOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
