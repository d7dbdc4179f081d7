/*
 * Wraps the mapOid key of a PrjEmpMap row as a value object whose equals and hashCode depend only
 * on mapOid.
 */
package com.belvalia.hrs.android.data;

public class PrjEmpMapPk {
    private Integer         mapOid = null;

    /**
     * Leaves mapOid null, and with no setter such a key stays null.
     */
    public PrjEmpMapPk() {
    }

    public PrjEmpMapPk(Integer mapOid){
        this.mapOid = mapOid;
    }

    public Integer getMapOid() {
        return mapOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the same runtime class, and a null mapOid equals only another null mapOid.
        if (getClass() != obj.getClass())
            return false;
        PrjEmpMapPk other = (PrjEmpMapPk) obj;
        if (mapOid == null) {
            if (other.mapOid != null)
                return false;
        } else if (!mapOid.equals(other.mapOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // mapOid 7 gives 31 + 7 = 38, while null gives 31, which agrees with equals treating nulls
        // as equal.
        result = prime * result + ((mapOid == null) ? 0 : mapOid.hashCode());
        return result;
    }

    @Override
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        // Null prints as <null>, and the trailing comma is then trimmed, giving for example
        // PrjEmpMapPk@<hash>[mapOid=7].
        buffer.append("mapOid="); buffer.append((mapOid == null ? "<null>" : mapOid)).append(",");
        if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1){
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        buffer.append("]");
        return buffer.toString();
    }
}
