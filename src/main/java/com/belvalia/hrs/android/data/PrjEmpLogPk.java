/*
 * Wraps the single logOid key of a PrjEmpLog row as a value object. Equal keys compare and hash
 * alike, so a key works in hash-based maps and sets.
 */
package com.belvalia.hrs.android.data;

public class PrjEmpLogPk {
    /**
     * There is no setter, so the key is fixed at construction, and the no-arg constructor leaves
     * it null.
     */
    private Integer         logOid = null;

    public PrjEmpLogPk() {
    }

    public PrjEmpLogPk(Integer logOid){
        this.logOid = logOid;
    }

    public Integer getLogOid() {
        return logOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The runtime class must match exactly, so a subclass instance never equals a PrjEmpLogPk.
        // Two null keys count as equal.
        if (getClass() != obj.getClass())
            return false;
        PrjEmpLogPk other = (PrjEmpLogPk) obj;
        if (logOid == null) {
            if (other.logOid != null)
                return false;
        } else if (!logOid.equals(other.logOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Integer hashes to its own value, so logOid 5 gives 31 + 5 = 36 and null gives 31.
        result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());
        return result;
    }

    @Override
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        buffer.append("logOid="); buffer.append((logOid == null ? "<null>" : logOid)).append(",");
        // Drops the comma after the last field, giving for example PrjEmpLogPk@<hash>[logOid=5].
        if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1){
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        buffer.append("]");
        return buffer.toString();
    }
}
