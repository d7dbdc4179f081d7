/*
 * Key wrapping one nullable Integer, eformOid, with equality and hashing based only on that value,
 * so it works as a map or set key. No method changes eformOid after construction.
 */
package com.belvalia.bpm.android.data;

public class OrphanEformFromLvePk {
    private Integer eformOid = null;

    public OrphanEformFromLvePk() {
    }

    public OrphanEformFromLvePk(Integer eformOid) {
        this.eformOid = eformOid;
    }

    public Integer getEformOid() {
        return eformOid;
    }

    /**
     * Uses getClass, so a subclass instance never equals a base key; two null eformOids are
     * treated as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        final OrphanEformFromLvePk other = (OrphanEformFromLvePk)o;

        if (eformOid == null) {if (other.eformOid != null) return false;}
        else if (!eformOid.equals(other.eformOid)) return false;

        return true;
    }

    /**
     * Integer's hash is its value, so eformOid 5 gives 31 + 5 = 36, and null gives 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((eformOid == null) ? 0 : eformOid.hashCode());
        return result;
    }

    /**
     * With eformOid 5 this gives OrphanEformFromLvePk@<hex>[eformOid=5]; null prints as <null>,
     * and the check below strips the single trailing comma.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

        sb.append("eformOid=").append((eformOid == null)?"<null>":eformOid).append(",");


        if (sb.length() > 0 && sb.lastIndexOf(",") == (sb.length() - 1)) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");

        return sb.toString();
    }
}
