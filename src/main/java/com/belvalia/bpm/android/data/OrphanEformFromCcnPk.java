/*
 * Key class for OrphanEformFromCcn records, wrapping a single Integer eformOid. equals and
 * hashCode both use only eformOid and count two null oids as equal, so equal keys always share a
 * hash in maps and sets. toString renders the oid for logging.
 */
package com.belvalia.bpm.android.data;

public class OrphanEformFromCcnPk {

    private Integer eformOid = null;

    public OrphanEformFromCcnPk() {
    }

    public OrphanEformFromCcnPk(Integer eformOid) {
        this.eformOid = eformOid;
    }

    public Integer getEformOid()
    {
        return eformOid;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Requires an exact class match, so a subclass instance with the same oid is never equal.
        if (getClass() != obj.getClass()) {
            return false;
        }

        OrphanEformFromCcnPk other = (OrphanEformFromCcnPk)obj;

        if (eformOid == null) {
            if (other.eformOid != null) {
                return false;
            }
        } else if (!eformOid.equals(other.eformOid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;

        int result = 1;

        // Gives 31 plus the oid's int value, so 7 becomes 38 and null becomes 31.
        result = prime * result + ((eformOid == null) ? 0 : eformOid.hashCode());

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer result = new StringBuffer();
        result.append(this.getClass().getSimpleName());
        result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
        result.append("[");
        // A null oid prints as <null>; after the comma below is removed, output reads like
        // OrphanEformFromCcnPk@1b6d3586[eformOid=7].
        result.append("eformOid=").append((eformOid == null) ? "<null>" : eformOid).append(",");

        // Drop the trailing separator
        if (result.length() > 0) {
            if (result.lastIndexOf(",") == result.length() - 1) {
                result.delete(result.length() - 1, result.length());
            }
        }

        result.append("]");
        return result.toString();
    }

}
