/*
 * Wraps the single Integer mapOid key so that keys compare, hash and print by that value.
 */
package com.belvalia.pal.android.data;

public class EmpInfoItemMapPk
{
    private Integer mapOid = null;

    public EmpInfoItemMapPk()
    {
    }

    public EmpInfoItemMapPk(Integer mapOid)
    {
        this.mapOid = mapOid;
    }

    public Integer getMapOid()
    {
        return this.mapOid;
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

        // This compares exact classes rather than using instanceof, so a subclass instance with
        // the same mapOid is never equal to a plain EmpInfoItemMapPk.
        if (getClass() != obj.getClass())
        {
            return false;
        }

        EmpInfoItemMapPk other = (EmpInfoItemMapPk) obj;
        // Two keys whose mapOid are both null count as equal. A key that is null on only one side
        // does not.
        if (mapOid == null)
        {
            if (other.mapOid != null)
            {
                return false;
            }
        }
        else if (!mapOid.equals(other.mapOid))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // The hash is 31 plus the key's hash: mapOid 5 gives 36 and a null mapOid gives 31, so
        // equal keys always share a hash.
        int hs = prime + (mapOid == null ? 0 : mapOid.hashCode());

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
        sb.append("mapOid=").append(mapOid == null ? "<null>" : mapOid).append(",");
        // This removes the comma appended just above, so mapOid 5 prints as
        // EmpInfoItemMapPk@<hex>[mapOid=5] and a null key prints as [mapOid=<null>].
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1)
        {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");

        return sb.toString();
    }

}
