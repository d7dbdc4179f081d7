/*
 * Key for a DefInfoItem row, built from one DefVarEnum. Both equals and hashCode depend only on
 * that value, so equal keys collide in hashed collections.
 */
package com.belvalia.pal.android.data;

public class DefInfoItemPk {
    /**
     * Set once through the constructor. The no-arg form leaves it null, and no setter exists.
     */
    private DefVarEnum defVar = null;


    public DefInfoItemPk() {
    }

    public DefInfoItemPk(DefVarEnum defVar) {
        this.defVar = defVar;
    }


    public DefVarEnum getDefVar() {
        return defVar;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so subclass instances never equal this one.
        if (getClass() != obj.getClass())
            return false;
        DefInfoItemPk other = (DefInfoItemPk) obj;

        if (defVar == null) {
            if (other.defVar != null)
                return false;
        } else if (!defVar.equals(other.defVar))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // Yields 31 plus the enum hash, or 31 for a null defVar.
        result = prime * result + ((defVar == null) ? 0 : defVar.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(this.getClass().getSimpleName());
        strBuf.append('@');
        strBuf.append(Integer.toHexString( System.identityHashCode(this) ));
        strBuf.append("[");
        strBuf.append("defVar=");
        strBuf.append(
                new StringBuilder().append(
                        (defVar == null) ? "<null>" : defVar)
                        .append(",").toString());
        // Removes the comma appended after the value, giving text such as
        // DefInfoItemPk@6d06d69c[defVar=<null>].
        if (strBuf.length()>0 && strBuf.lastIndexOf(",")==strBuf.length()-1) {
            strBuf.delete(strBuf.length()-1,strBuf.length());
        }
        strBuf.append("]");
        return strBuf.toString();
    }
}
