/*
 * Holds one nullable RmsSvcEnum constant as a key. Keys are equal when they have the same class
 * and the same constant, or both are null. The hash is 31 plus the constant's hash, or 31 for
 * null. Enum hashes are identity-based, so the hash can differ between runs but stays consistent
 * within one run.
 */
package com.cydador.rms.android.data;

/**
 * Key of a SvcBlackListMap, made of its svcType.
 */
public class SvcBlackListMapPk {
    /**
     * Fixed at construction, since there is no setter; the default constructor keeps it null.
     */
    private RmsSvcEnum svcType = null;

    public SvcBlackListMapPk() {
    }

    public SvcBlackListMapPk(RmsSvcEnum svcType) {
        this.svcType = svcType;
    }

    public RmsSvcEnum getSvcType() {
        return svcType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Because of the exact class check, subclass instances never equal a SvcBlackListMapPk.
        if (getClass() != obj.getClass())
            return false;
        SvcBlackListMapPk other = (SvcBlackListMapPk) obj;
        if (svcType == null) {
            if (other.svcType != null)
                return false;
        } else if (!svcType.equals(other.svcType))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((svcType == null) ? 0 : svcType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // The constant is printed through its toString, so with default enum behaviour this shows
        // the constant's name.
        sb.append("svcType=").append(svcType == null ? "<null>" : svcType).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
