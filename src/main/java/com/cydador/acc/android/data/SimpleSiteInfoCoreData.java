/*
 * Serializable holder for basic site details: URL, multi-site flag and IM server host and port. A
 * copy constructor duplicates them, and toString delegates to dbgstr for a bracketed debug string.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class SimpleSiteInfoCoreData extends AmaData implements Serializable
{
    private static final long serialVersionUID = 1L;

    public SimpleSiteInfoCoreData()
    {

    }

    /**
     * Copies each of the four fields by reference, so the two objects start equal; a null src
     * throws NullPointerException.
     */
    public SimpleSiteInfoCoreData(SimpleSiteInfoCoreData src) throws Exception
    {
        this.url = src.url;
        this.multiSiteEnabled = src.multiSiteEnabled;
        this.imServerHost = src.imServerHost;
        this.imServerPort = src.imServerPort;
    }

    /** URL */
    public String url = null;
    /** Multi-site enabled */
    public Boolean multiSiteEnabled = null;
    /** IM server host */
    public String imServerHost = null;
    /** IM server port */
    public Integer imServerPort = null;

    public String dbgstr()
    {
        StringBuilder buf = new java.lang.StringBuilder();
        try
        {
            // Uses the identity hash so the tag ignores any hashCode override; fields follow as
            // name=value, with null printed as null.
            buf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buf.append("[");
            buf.append("url").append("=").append(this.url).append(",");
            buf.append("multiSiteEnabled").append("=").append(this.multiSiteEnabled).append(",");
            buf.append("imServerHost").append("=").append(this.imServerHost).append(",");
            buf.append("imServerPort").append("=").append(this.imServerPort);
            buf.append("]");
        }
        catch (Exception e)
        {
            // Logged at debug level only, and whatever text was built so far is returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return buf.toString();
    }

    public String toString()
    {
        return dbgstr();
    }
}
