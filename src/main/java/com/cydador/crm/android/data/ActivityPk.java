/*
 * Wraps one nullable actOid as a key whose equality and hash depend only on that value; with no
 * setter it is fixed once built.
 */
package com.cydador.crm.android.data;

/**
 * Key of a Activity, made of its actOid.
 */
public class ActivityPk {
    private Integer actOid = null;

    /**
     * Leaves actOid null; two such keys are equal and hash to 31.
     */
    public ActivityPk() {
    }

    public ActivityPk(Integer actOid) {
        this.actOid = actOid;
    }

    public Integer getActOid() {
        return actOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ActivityPk other = (ActivityPk) obj;
        if (actOid == null) {
            if (other.actOid != null)
                return false;
        } else if (!actOid.equals(other.actOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // An actOid of 12 hashes to 31 + 12 = 43.
        result = prime * result + ((actOid == null) ? 0 : actOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        // The identity hash makes two equal keys print differently, so toString cannot be used to
        // compare keys.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("actOid=").append(actOid == null ? "<null>" : actOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
