/*
 * Key for a payroll item built on one Integer, itemOid, which is fixed at construction and read
 * back through getItemOid. equals and hashCode both depend only on itemOid, so equal keys hash
 * alike.
 */
package com.belvalia.pal.android.data;

public class PayrollItemPk {
    public PayrollItemPk() {
    }

    public PayrollItemPk(
            Integer itemOid
    )
    {
        this.itemOid = itemOid;
    }

    private Integer itemOid = null;
    public Integer getItemOid() { return itemOid; }

    @Override
    public boolean equals(
            Object obj
    )
    {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the same runtime class, so a subclass instance is never equal to this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PayrollItemPk other = (PayrollItemPk) obj;
        // Two null itemOids count as equal; a null matches nothing else.
        if (this.itemOid == null) {
            if (other.itemOid != null) {
                return false;
            }
        } else if (!this.itemOid.equals(other.itemOid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime           = 31;
        int       result          = 1;
        // itemOid 12 hashes to 31+12 = 43, and null hashes to 31.
        result = prime * result + ((this.itemOid == null) ? 0 : this.itemOid.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // The trailing comma added here is removed below, giving for example
        // PayrollItemPk@<hex>[itemOid=<null>] when itemOid is unset.
        sb.append("itemOid=").append(new StringBuilder().append(null != itemOid ? itemOid : "<null>").append(",").toString());
        if (sb.length() > 0 && sb.lastIndexOf(",") == (sb.length() - 1)) {
            sb.delete(sb.length()-1, sb.length());
        }
        sb.append("]");

        return sb.toString();
    }

}
