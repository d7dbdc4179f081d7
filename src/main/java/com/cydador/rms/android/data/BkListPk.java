/*
 * A value key holding one nullable Integer. equals needs the same runtime class and equal
 * disabledOid, with two nulls counting as equal. hashCode is 31 times 1 plus the Integer hash, so
 * disabledOid 3 gives 34 and null gives 31.
 */
package com.cydador.rms.android.data;

/**
 * Key of a BkList, made of its disabledOid.
 */
public class BkListPk {
    /**
     * Fixed once constructed: there is no setter, and the default constructor keeps it null.
     */
    private Integer disabledOid = null;

    public BkListPk() {
    }

    public BkListPk(Integer disabledOid) {
        this.disabledOid = disabledOid;
    }

    public Integer getDisabledOid() {
        return disabledOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // With the exact class test, subclass instances are never equal to a BkListPk.
        if (getClass() != obj.getClass())
            return false;
        BkListPk other = (BkListPk) obj;
        if (disabledOid == null) {
            if (other.disabledOid != null)
                return false;
        } else if (!disabledOid.equals(other.disabledOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((disabledOid == null) ? 0 : disabledOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // disabledOid 3 renders as BkListPk@<identity hex>[disabledOid=3]; the comma is added here
        // and stripped just below.
        sb.append("disabledOid=").append(disabledOid == null ? "<null>" : disabledOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
