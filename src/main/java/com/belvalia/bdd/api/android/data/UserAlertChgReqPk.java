/*
 * Value key around one Integer reqOid: equals and hashCode read only that field, and with no
 * setter the key is fixed after construction; the no-arg constructor yields a null reqOid.
 */
package com.belvalia.bdd.api.android.data;

public class UserAlertChgReqPk 
{
    private Integer reqOid = null;

    public UserAlertChgReqPk() 
    {
    }

    public UserAlertChgReqPk(Integer reqOid) 
    {
        this.reqOid = reqOid;
    }

    public Integer getReqOid()
    {
        return this.reqOid;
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        UserAlertChgReqPk other = (UserAlertChgReqPk) obj;
        // Integer.equals compares the values, so two distinct Integer objects both holding 5 count
        // as equal here, unlike a == check.
        if (this.reqOid == null)
        {
            if (other.reqOid != null)
            {
                return false;
            }
        }
        else if (!this.reqOid.equals(other.reqOid))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Integer.hashCode is its int value, so reqOid 5 gives 31 + 5 = 36 and null gives 31.
        result = prime * result + ((this.reqOid == null) ? 0 : this.reqOid.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer ret = new StringBuffer();
        ret.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        ret.append("reqOid=").append((new StringBuilder().append(this.reqOid==null?"<null>":this.reqOid).append(",")).toString());

        // The comma added after reqOid is removed, so the output reads
        // "UserAlertChgReqPk@<hex>[reqOid=5]", or "[reqOid=<null>]" when unset.
        if (ret.length() > 0 && ret.lastIndexOf(",") == ret.length()-1) 
        {
            ret.delete(ret.length()-1, ret.length());
        }
        ret.append("]");
        return ret.toString();
    }
}
