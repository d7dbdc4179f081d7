/*
 * Holds one nullable Integer id as a value key. Keys of exactly the same class with equal ids, or
 * both ids null, are equal, and hashCode uses only that id.
 */
package com.cydador.gbs.android.data;

/**
 * Key of a Category, made of its catOid.
 */
public class CategoryPk {
    private Integer catOid = null;

    public CategoryPk() {
    }

    public CategoryPk(Integer catOid) {
        this.catOid = catOid;
    }

    public Integer getCatOid() {
        return catOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass equality rules out subclasses, so a CategoryPk subclass with the same catOid is
        // never equal to this one.
        if (getClass() != obj.getClass())
            return false;
        CategoryPk other = (CategoryPk) obj;
        if (catOid == null) {
            if (other.catOid != null)
                return false;
        } else if (!catOid.equals(other.catOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: catOid 12 gives 31*1+12 = 43, and null gives 31.
        result = prime * result + ((catOid == null) ? 0 : catOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("catOid=").append(catOid == null ? "<null>" : catOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // With one field the text always ends in a comma, so this branch always runs; catOid
            // null prints CategoryPk@<hex>[catOid=<null>].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
