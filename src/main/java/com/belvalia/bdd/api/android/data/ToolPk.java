/*
 * Value key wrapping a single app code: equals and hashCode depend only on that string, so two
 * ToolPk objects with equal app codes act as the same map key. There is no setter, so the key is
 * fixed once constructed, and the no-arg constructor leaves it null.
 */
package com.belvalia.bdd.api.android.data;

public class ToolPk 
{
    private String appCode = null;

    public ToolPk()
    {
    }

    public ToolPk(String appCode)
    {
        this.appCode = appCode;
    }

    public String getAppCode()
    {
        return this.appCode;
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
        // Runtime classes must match exactly, so an instance of a subclass never equals a plain
        // ToolPk.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ToolPk other = (ToolPk) obj;
        if (this.appCode == null)
        {
            if (other.appCode != null)
            {
                return false;
            }
        }
        else if (!this.appCode.equals(other.appCode))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() 
    {
        final int prime = 31;
        // With appCode null the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the String
        // hash, wrapping on int overflow.
        int result = 1;
        result = prime * result + ((this.appCode == null) ? 0 : this.appCode.hashCode());
        return result;
    }

    @Override
    public String toString() 
    {
        StringBuffer ret = new StringBuffer();
        ret.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        ret.append("appCode=").append((new StringBuilder().append(this.appCode==null?"<null>":this.appCode).append(",")).toString());

        // Only the final comma is removed, so an appCode that itself ends in a comma, such as
        // "a,", still prints as "appCode=a," after trimming.
        if (ret.length() > 0 && ret.lastIndexOf(",") == ret.length()-1) 
        {
            ret.delete(ret.length()-1, ret.length());
        }
        ret.append("]");
        return ret.toString();
    }
}
