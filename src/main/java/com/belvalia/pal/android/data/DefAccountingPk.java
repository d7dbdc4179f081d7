/*
 * Key for a DefAccounting row, made of a single DefAcctEnum value. Both equals and hashCode use
 * only that value, so equal keys match in hash maps and sets.
 */
package com.belvalia.pal.android.data;

public class DefAccountingPk {
    /**
     * Null after the no-arg constructor. There is no setter, so the value is fixed at
     * construction.
     */
    private DefAcctEnum defAcct = null;


    public DefAccountingPk() {
    }

    public DefAccountingPk(DefAcctEnum defAcct) {
        this.defAcct = defAcct;
    }


    public DefAcctEnum getDefAcct() {
        return defAcct;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes, so an instance of a subclass never equals a plain
        // DefAccountingPk.
        if (getClass() != obj.getClass())
            return false;
        DefAccountingPk other = (DefAccountingPk) obj;

        if (defAcct == null) {
            if (other.defAcct != null)
                return false;
        } else if (!defAcct.equals(other.defAcct))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // Gives 31 plus the enum's hash, or exactly 31 when defAcct is null.
        result = prime * result + ((defAcct == null) ? 0 : defAcct.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(this.getClass().getSimpleName());
        strBuf.append('@');
        strBuf.append(Integer.toHexString( System.identityHashCode(this) ));
        strBuf.append("[");
        strBuf.append("defAcct=");
        strBuf.append(
                new StringBuilder().append(
                        (defAcct == null) ? "<null>" : defAcct)
                        .append(",").toString());
        // Strips the trailing comma added above, so the text reads like
        // DefAccountingPk@1b6d3586[defAcct=Salary], with <null> for a missing value.
        if (strBuf.length()>0 && strBuf.lastIndexOf(",")==strBuf.length()-1) {
            strBuf.delete(strBuf.length()-1,strBuf.length());
        }
        strBuf.append("]");
        return strBuf.toString();
    }
}
