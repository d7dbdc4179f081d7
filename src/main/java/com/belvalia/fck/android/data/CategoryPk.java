/*
 * Wraps one nullable categoryOid as a value key: two keys are equal when their categoryOid values
 * are equal or both null, and hashCode follows the same rule, so the keys behave in hash
 * collections. toString prints the class name, identity hash and the field.
 */
package com.belvalia.fck.android.data;

/**
 * Key of a Category, made of its categoryOid.
 */
public class CategoryPk {
    /**
     * Null when built with the no-argument constructor; otherwise the value given to the other
     * constructor.
     */
    private Integer categoryOid = null;

    public CategoryPk() {
    }

    public CategoryPk(Integer categoryOid) {
        this.categoryOid = categoryOid;
    }

    public Integer getCategoryOid() {
        return categoryOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Only keys of exactly the same class can match, so a subclass instance is never equal to
        // a plain CategoryPk.
        if (getClass() != obj.getClass())
            return false;
        CategoryPk other = (CategoryPk) obj;
        if (categoryOid == null) {
            if (other.categoryOid != null)
                return false;
        } else if (!categoryOid.equals(other.categoryOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: categoryOid 12 gives 31 * 1 + 12 = 43; a null categoryOid gives 31.
        result = prime * result + ((categoryOid == null) ? 0 : categoryOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // Yields for instance CategoryPk@<hex>[categoryOid=12]; the comma appended here ends the
        // buffer and is deleted by the check below.
        sb.append("categoryOid=").append(categoryOid == null ? "<null>" : categoryOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
