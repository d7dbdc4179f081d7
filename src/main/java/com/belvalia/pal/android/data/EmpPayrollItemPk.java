/*
 * Wraps the Integer itemOid key so that two keys compare and hash by that value alone.
 */
package com.belvalia.pal.android.data;

public class EmpPayrollItemPk
{
    private Integer itemOid = null;

    public EmpPayrollItemPk()
    {
    }

    public EmpPayrollItemPk(Integer itemOid)
    {
        this.itemOid = itemOid;
    }

    public Integer getItemOid()
    {
        return this.itemOid;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }

        // An exact class match is required, so a subclass instance with the same itemOid is not
        // equal.
        if (getClass() != obj.getClass())
        {
            return false;
        }

        EmpPayrollItemPk other = (EmpPayrollItemPk) obj;
        // A null itemOid on both sides counts as equal. A null on one side only does not.
        if (itemOid == null)
        {
            if (other.itemOid != null)
            {
                return false;
            }
        }
        else if (!itemOid.equals(other.itemOid))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // itemOid 7 hashes to 31 + 7 = 38 and a null itemOid hashes to 31, so equal keys always
        // share a hash.
        int hs = prime + (itemOid == null ? 0 : itemOid.hashCode());

        return hs;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("itemOid=").append(itemOid == null ? "<null>" : itemOid).append(",");
        // This strips the comma appended above, giving EmpPayrollItemPk@<hex>[itemOid=7] or
        // [itemOid=<null>].
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1)
        {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");

        return sb.toString();
    }

}
